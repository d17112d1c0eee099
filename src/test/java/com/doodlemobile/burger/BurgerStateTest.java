/*
 * Unit tests of BurgerState's saving and its rules. Each test starts from preferences cleared by
 * GdxTest. Values are changed in memory, then reloaded, to show what was saved and what each rule
 * allows.
 */
package com.doodlemobile.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BurgerStateTest extends GdxTest {

	@Test
	public void coinsAndLevelsSurviveANewStart() {
		BurgerState.addScore(300);
		BurgerState.addScore(45);
		BurgerState.levelMask[2] = 7;
		BurgerState.save();
		BurgerState.saveIsland(1);

		// The restart keeps the same folder. The in-memory values are then overwritten, so only
		// load can bring back 300 + 45 = 345 and level 7.
		restart();
		BurgerState.totalMoney = 0;
		BurgerState.levelMask[2] = 1;
		BurgerState.load();
		assertEquals(345, BurgerState.totalMoney);
		assertEquals(7, BurgerState.levelMask[2]);
		assertFalse(BurgerState.islandLocked[1]);
		// saveIsland(1) unlocks only island 1; the cake island stays locked.
		assertTrue(BurgerState.islandLocked[2]);
	}

	@Test
	public void skillUpgradesCostByLevelAndStopAtEight() {
		BurgerState.totalMoney = 3500;
		// firstSkillup is false on its first call and true after that.
		assertFalse(BurgerState.firstSkillup());
		assertTrue(BurgerState.firstSkillup());
		assertEquals(3, BurgerState.getSkillNum());

		assertTrue(BurgerState.useMoney(0));
		BurgerState.saveSkillState(0);
		// The first upgrade of skill 0 costs 1000: 3500 leaves 2500.
		assertEquals(2500, BurgerState.totalMoney);
		assertEquals(1.2f, BurgerState.patienceTimeCoefficient, 1e-5f);
		assertTrue(BurgerState.useMoney(0));
		assertEquals("level 2 costs 2000", 500, BurgerState.totalMoney);
		// The next one costs 2000 (2500 leaves 500), so a third is refused with 500 left.
		assertFalse(BurgerState.useMoney(0));
		assertEquals(0, BurgerState.getSkillNum());

		for (int i = 0; i < 10; ++i) {
			// Ten upgrades of skill 2 stop at level 8.
			BurgerState.saveSkillState(2);
		}
		assertEquals(8, BurgerState.getSkillState(2));
		BurgerState.load();
		// After a reload, tipCoefficient reflects skill 2 at level 8, and patience keeps the 1.2
		// from the single saved upgrade of skill 0.
		assertEquals(1.5f, BurgerState.tipCoefficient, 1e-5f);
		assertEquals(1.2f, BurgerState.patienceTimeCoefficient, 1e-5f);
		assertEquals(1.0f, BurgerState.levelTimeCoefficient, 1e-5f);
	}

	@Test
	public void recordsAndFirstVisits() {
		// A score of 120 sets the record for (1, 4); a lower 90 does not replace it. A slot with
		// no record reads 0.
		assertTrue(BurgerState.newRecored(1, 4, 120));
		assertFalse(BurgerState.newRecored(1, 4, 90));
		assertEquals(120, BurgerState.getRecored(1, 4));
		assertEquals(0, BurgerState.getRecored(1, 5));

		// A first visit reads true only once.
		assertTrue(BurgerState.getfirstVisit(2, 3));
		assertFalse(BurgerState.getfirstVisit(2, 3));
		BurgerState.setIslandFirstVisit(1);
		assertFalse(prefs().getBoolean("ifv_1", true));
	}

	@Test
	public void skillsLastOneLevel() {
		// Skills are bit flags combined with |. levelEnd clears them all.
		BurgerState.useSkills(BurgerState.AUTOTIP | BurgerState.GUIDANCE);
		assertTrue(BurgerState.autoTip && BurgerState.guidance);
		assertFalse(BurgerState.allowMistake || BurgerState.crazy);
		BurgerState.levelEnd();
		assertFalse(BurgerState.autoTip || BurgerState.guidance);
		BurgerState.useSkills(BurgerState.ALLOWMISTAKE);
		assertTrue(BurgerState.allowMistake);
		assertFalse(BurgerState.crazy);
	}

	@Test
	public void musicAndSoundToggleAndPersist() {
		// Starting from cleared preferences, music toggled once ends off, and sound toggled twice
		// ends on.
		BurgerState.saveMusic();
		BurgerState.saveSound();
		BurgerState.saveSound();
		BurgerState.load();
		assertFalse(BurgerState.musicState);
		assertTrue(BurgerState.soundState);
	}

	@Test
	public void challengeUnlocksAfterLevelSixtyAndFlagsStick() {
		assertFalse(BurgerState.isChallengUnlocked(0));
		// With level 61 reached, the first check still says locked and the second says unlocked.
		BurgerState.levelMask[0] = 61;
		assertFalse(BurgerState.isChallengUnlocked(0));
		assertTrue(BurgerState.isChallengUnlocked(0));

		assertFalse(BurgerState.isChallengIntroduced());
		BurgerState.setChallengIntroduced();
		assertTrue(BurgerState.isChallengIntroduced());
		assertFalse(BurgerState.rated());
		BurgerState.doRate();
		assertTrue(BurgerState.rated());
	}
}
