/*
 * Base class for tests that need Gdx.app. One HeadlessApplication runs per test class, made before
 * the first test, exited after the last, with its preferences in the class's temporary folder.
 * Before every test the burger_prefrences file is emptied and BurgerState reloaded, so no test
 * sees another's coins or flags.
 */
package com.doodlemobile.burger;

import java.nio.file.Paths;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/** Runs each test class in a HeadlessApplication whose Preferences live in a temporary folder, cleared before each test. */
public abstract class GdxTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static HeadlessApplication app;

	/** A new start of the application on the same saved preferences. */
	protected static void restart() {
		if (app != null) {
			// The previous application is exited first; Gdx.app then points to the new one.
			app.exit();
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// the headless backend takes the folder relative to the user's home
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(folder.getRoot().toPath()).toString();
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
	}

	protected static Preferences prefs() {
		// The name must match the file BurgerState saves to, because tests read and seed its keys
		// here.
		return Gdx.app.getPreferences("burger_prefrences");
	}

	@Before
	public void clearState() {
		if (app == null) {
			restart();
		}
		prefs().clear();
		prefs().flush();
		// The reload puts BurgerState's static fields back to what the empty preferences give.
		BurgerState.load();
		BurgerState.isAdFree();
	}

	@AfterClass
	public static void stop() {
		// Setting app to null makes the next test class start a fresh application in its own
		// folder.
		app.exit();
		app = null;
	}
}
