/*
 * Keeps the game's persistent state in static fields backed by one libGDX Preferences store:
 * money, per-island level progress, island locks, skill upgrade counts and several flags. load
 * copies stored values into the fields and rebuilds the skill multipliers from the saved upgrade
 * counts, so it must run before those fields are read; save writes money and progress back. Most
 * other setters write one key and flush at once, while records and one-time flags are read from
 * the store on each call. The four skill booleans apply to one level: useSkills sets them from a
 * bit mask and levelEnd clears them.
 */
package com.doodlemobile.burger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class BurgerState {

	private static final String prefrences = "burger_prefrences";

	/**
	 * Progress value per island, with index 0 burger, 1 sushi and 2 cake to match the keys used in
	 * load and save; isChallengUnlocked treats a value above 60 as enough to unlock that island's
	 * challenge.
	 */
	public static int levelMask[] = { 1, 1, 1 };

	public static volatile int totalMoney;

	public static volatile boolean isAdFree;

	/**
	 * These multipliers start at 1.0 and grow with each purchased skill level. load rebuilds them
	 * from scratch and saveSkillState adds one step per purchase, so save never writes them.
	 */
	public static float tipCoefficient = 1.0f;

	public static float levelTimeCoefficient = 1.0f;

	public static float patienceTimeCoefficient = 1.0f;

	private static boolean islandFirstVisit[] = { true, true, true };

	/**
	 * load overwrites only entries 1 and 2, each defaulting to locked, and leaves entry 0 as it
	 * is.
	 */
	public static boolean islandLocked[] = { false, false, true };
	
	// 辅助技能
	
	public static boolean autoTip = false; // 0b10
	
	public static boolean guidance = false; // 0b01
	
	public static boolean allowMistake = false; // 0b100
	
	public static boolean crazy = false;  // 0b1000

	/**
	 * Bit values tested by useSkills; for example a mask of 6 (2|4) turns on autoTip and
	 * allowMistake.
	 */
	public static final int AUTOTIP = 2;

	public static final int GUIDANCE = 1;

	public static final int ALLOWMISTAKE = 4;
	
	public static final int CRAZY = 8;
	

	public static void addScore(int s) {
		totalMoney += s;
	}

	/**
	 * Reads the best score that newRecored stores under the key "island_level", for example "1_5";
	 * returns 0 when none is stored.
	 */
	public static int getRecored(int island, int level) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		return prefs.getInteger(island + "_" + level, 0);
	}

	/**
	 * Writes the flag only when it is not already set in memory, but always flushes.
	 */
	private static void setAdFree() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		if (!isAdFree) {
			prefs.putBoolean("isAdFree", true);
			isAdFree = true;
		}
		prefs.flush();
	}

	/**
	 * Refreshes the isAdFree field from the store, defaulting to false; the method shares its name
	 * with the field.
	 */
	public static void isAdFree() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		isAdFree = prefs.getBoolean("isAdFree", false);
	}

	/**
	 * Read-then-clear: the first call for an island/level pair returns true and stores false, so
	 * every later call returns false.
	 */
	public static boolean getfirstVisit(int island, int level) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		boolean b = prefs.getBoolean("lfv" + island + "_" + level, true);
		if (b) {
			prefs.putBoolean("lfv" + island + "_" + level, false);
			prefs.flush();
		}
		return b;
	}

	/**
	 * Only islands 0 to 2 are recorded; any other index changes nothing but still flushes.
	 */
	public static void setIslandFirstVisit(int island) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		switch (island) {
		case 0:
			islandFirstVisit[0] = false;
			prefs.putBoolean("ifv_" + 0, false);
			break;
		case 1:
			islandFirstVisit[1] = false;
			prefs.putBoolean("ifv_" + 1, false);
			break;
		case 2:
			islandFirstVisit[2] = false;
			prefs.putBoolean("ifv_" + 2, false);
			break;
		}
		prefs.flush();
	}

	public static void load() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		totalMoney = prefs.getInteger("totalMoney", 0);

		levelMask[0] = prefs.getInteger("levelMask_burger", 1);
		levelMask[1] = prefs.getInteger("levelMask_sushi", 1);
		levelMask[2] = prefs.getInteger("levelMask_cake", 1);

		tipCoefficient = 1.0f;
		levelTimeCoefficient = 1.0f;
		patienceTimeCoefficient = 1.0f;

		// Each purchased level adds its own step, so two levels of skill 0 give 1.0 + 0.2 + 0.1 =
		// 1.3.
		for (int i = 0; i < getSkillState(0); i++) {
			patienceTimeCoefficient += patienceTime[i];
		}
		for (int i = 0; i < getSkillState(1); i++) {
			levelTimeCoefficient += DurationTime[i];
		}
		for (int i = 0; i < getSkillState(2); i++) {
			tipCoefficient += moreTip[i];
		}

		islandLocked[1] = prefs.getBoolean("island_locked_1", true);
		islandLocked[2] = prefs.getBoolean("island_locked_2", true);
		
		musicState = prefs.getBoolean("music", true);
		soundState = prefs.getBoolean("sound", true);
	}

	/**
	 * Toggles the music flag and persists the new value.
	 */
	public static void saveMusic() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		if(musicState){
			musicState = false;
		}else{
			musicState = true;
		}
		prefs.putBoolean("music", musicState);
		prefs.flush();
	}
	
	public static void saveSound() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		if(soundState){
			soundState = false;
		}else{
			soundState = true;
		}
		prefs.putBoolean("sound", soundState);
		prefs.flush();
	}
	
	/**
	 * Skill counts, locks and flags are persisted by their own methods, so only money and level
	 * progress are written here.
	 */
	public static void save() {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		prefs.putInteger("totalMoney", totalMoney);

		prefs.putInteger("levelMask_burger", levelMask[0]);
		prefs.putInteger("levelMask_sushi", levelMask[1]);
		prefs.putInteger("levelMask_cake", levelMask[2]);
		prefs.flush();
	}

	/**
	 * The parameter is an island index; that island is unlocked both in memory and in the store.
	 */
	public static void saveIsland(int level){
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		islandLocked[level] = false;
		prefs.putBoolean("island_locked_" + level, false);
		prefs.flush();
	}
	
	public static void levelEnd(){
		//使用过的技能自动失效
		autoTip = false;
		guidance = false;
		allowMistake = false;
		crazy = false;
	}
	
	public static void useSkills(int skills){
		// Clears every skill first so that none carry over from an earlier call.
		levelEnd();
		
		if((skills & AUTOTIP) != 0)
			autoTip = true;
		if((skills & GUIDANCE) != 0)
			guidance = true;
		if((skills & ALLOWMISTAKE) != 0)
			allowMistake = true;
		if((skills & CRAZY) != 0)
			crazy = true;
	}
	
	/**
	 * Stores the score only when it strictly beats the saved one; an equal score leaves the record
	 * unchanged and returns false.
	 */
	public static boolean newRecored(int island, int level, int score) {
		boolean newRecored = false;
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		int s = prefs.getInteger(island + "_" + level, 0);
		if (score > s) {
			prefs.putInteger(island + "_" + level, score);
			prefs.flush();
			newRecored = true;
		}
		return newRecored;
	}

	public static boolean isChallengUnlocked(int island) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		boolean unlocked = prefs.getBoolean("Challenge_unlocked" + island, false);
		// Returns the value read before this write, so the call that first records the unlock
		// returns false and later calls return true.
		if (!unlocked && levelMask[island] > 60) {
			prefs.putBoolean("Challenge_unlocked" + island, true);
			prefs.flush();
		}
		return unlocked;
	}
	public static boolean firstSkillup(){
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		boolean recorded = prefs.getBoolean("firstSkillup", false);
		// Same pattern: returns the earlier stored value, so this is true only after an earlier
		// call has already seen at least 1000 money.
		if(!recorded && totalMoney >= 1000){
			prefs.putBoolean("firstSkillup", true);
			prefs.flush();
		}
		return recorded;
	}
	
	/**
	 * Per-level increments for skills 0, 1 and 2, matching the three multipliers; entry i is added
	 * when the (i+1)th level is bought, eight levels each.
	 */
	private static final float patienceTime[] = { 0.2f, 0.1f, 0.1f, 0.1f, 0.1f,
			0.1f, 0.1f, 0.2f };
	private static final float DurationTime[] = { 0.05f, 0.05f, 0.05f, 0.1f,
			0.1f, 0.15f, 0.2f, 0.30f };
	private static final float moreTip[] = { 0.05f, 0.05f, 0.05f, 0.05f, 0.05f,
			0.05f, 0.1f, 0.1f };

	/**
	 * The row is the skill index and the column the number of levels already owned; for example
	 * skill 2 with 3 levels costs 12000 for the next one.
	 */
	public static final int skillprice[][] = {
			{ 1000, 2000, 4000, 6000, 12000, 18000, 28000, 40000 },
			{ 3000, 6000, 10000, 15000, 22000, 30000, 40000, 55000 },
			{ 1500, 3000, 7000, 12000, 18000, 25000, 35000, 60000 } };

	public static void saveSkillState(int index) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		if (index >= 0 && index <= 2) {
			// The count is stored before the multiplier changes, and once it reaches 8 further
			// calls do nothing. For example, skill 1 at 2 levels becomes 3 and adds
			// DurationTime[2], which is 0.05.
			int num = prefs.getInteger("skill_" + index, 0) + 1;
			if (num <= 8) {
				prefs.putInteger("skill_" + index, num);
				prefs.flush();

				if (num >= 1 && num <= 8) {
					switch (index) {
					case 0:
						patienceTimeCoefficient += patienceTime[num - 1];
						break;
					case 1:
						levelTimeCoefficient += DurationTime[num - 1];
						break;
					case 2:
						tipCoefficient += moreTip[num - 1];
						break;
					}
				}

			}
		}

	}

	public static int getSkillState(int index) {
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		return prefs.getInteger("skill_" + index, 0);
	}

	/**
	 * For products 0 to 2 the price is that skill's next level; any other value is taken as the
	 * amount itself. Money is deducted and saved only when enough is held; otherwise nothing
	 * changes and false is returned.
	 */
	public static boolean useMoney(int product) {
		int mon = product;
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		switch (product) {
		case 0:
		case 1:
		case 2:
			mon = skillprice[product][getSkillState(product)];
			break;
		}
		if (totalMoney >= mon) {
			totalMoney -= mon;
			prefs.putInteger("totalMoney", totalMoney);
			prefs.flush();
			return true;
		}

		return false;
	}

	public static int getSkillNum() {
		int cnt = 0;
		for (int i = 0; i < 3; i++) {
			// Counts skills that are below the eight-level cap and affordable now; the cap check
			// comes first so that the price lookup stays in bounds.
			if (getSkillState(i) < 8
					&& totalMoney >= skillprice[i][getSkillState(i)])
				cnt++;
		}
		return cnt;
	}

	// -----------------level_time--------------

	public static int[] levelTime[] = {
			{ 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45,
					45, 45, 45, 45, 50, 50, 50, 50, 50, 55, 55, 55, 55, 55, 60,
					60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 65, 65, 65, 65,
					65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, },
			{ 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45,
					45, 45, 45, 45, 50, 50, 50, 50, 50, 55, 55, 55, 55, 55, 60,
					60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 65, 65, 65, 65,
					65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, },
			{ 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45,
					45, 45, 45, 45, 50, 50, 50, 50, 50, 55, 55, 55, 55, 55, 60,
					60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 65, 65, 65, 65,
					65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, } };

	//-------------------high_scores-----------------
	
	public static final int[][][] highScores = {
		{{60,90,120},
		 {120,150,180},
		 {125,155,190},
		 {130,160,190},
		 {140,170,200},
		 {150,180,210},
		 {160,190,220},
		 {170,200,230},
		 {180,210,240},
		 {180,210,240},
		 {190,230,280},
		 {190,230,290},
		 {200,230,280},
		 {200,240,290},
		 {210,250,300},
		 {210,250,310},
		 {220,260,310},
		 {220,260,320},
		 {230,270,320},
		 {230,270,330},
		 {240,280,330},
		 {240,280,340},
		 {250,290,340},
		 {250,290,350},
		 {260,300,350},
		 {260,300,360},
		 {270,310,360},
		 {280,320,380},
		 {290,330,380},
		 {300,340,400},
		 {300,340,390},
		 {315,355,415},
		 {330,370,420},
		 {345,380,414},
		 {360,400,450},
		 {375,400,460},
		 {390,430,480},
		 {400,440,490},
		 {410,450,500},
		 {420,460,510},
		 {430,470,520},
		 {440,480,530},
		 {450,490,540},
		 {460,500,550},
		 {470,510,550},
		 {480,520,560},
		 {490,530,570},
		 {500,540,560},
		 {510,550,590},
		 {520,560,600},
		 {530,570,610},
		 {545,585,625},
		 {560,600,640},
		 {575,615,655},
		 {590,630,670},
		 {605,645,685},
		 {620,660,700},
		 {635,675,715},
		 {650,690,730},
		 {670,710,750},
		 {0,0,0},
		 },
		 
		{{50,75,90},
		 {120,150,180},
		 {125,155,190},
		 {130,160,190},
		 {140,170,200},
		 {150,180,210},
		 {160,190,220},
		 {170,200,230},
		 {180,210,240},
		 {180,210,240},
		 {190,230,280},
		 {190,230,290},
		 {200,230,280},
		 {200,240,290},
		 {210,250,300},
		 {210,250,310},
		 {220,260,310},
		 {220,260,320},
		 {230,270,320},
		 {230,270,330},
		 {240,280,330},
		 {240,280,340},
		 {250,290,340},
		 {250,290,350},
		 {260,300,350},
		 {260,300,360},
		 {270,310,360},
		 {280,320,380},
		 {290,330,380},
		 {300,340,400},
		 {300,340,390},
		 {315,355,415},
		 {330,370,420},
		 {345,380,414},
		 {360,400,450},
		 {375,400,460},
		 {390,430,480},
		 {400,440,490},
		 {410,450,500},
		 {420,460,510},
		 {430,470,520},
		 {440,480,530},
		 {450,490,540},
		 {460,500,550},
		 {470,510,550},
		 {480,520,560},
		 {490,530,570},
		 {500,540,560},
		 {510,550,590},
		 {520,560,600},
		 {530,570,610},
		 {545,585,625},
		 {560,600,640},
		 {575,615,655},
		 {590,630,670},
		 {605,645,685},
		 {620,660,700},
		 {635,675,715},
		 {650,690,730},
		 {670,710,750},
		 {0,0,0},
		 },
		 
		 
		 
		{{40,55,70},
		 {90,130,180},
		 {100,140,190},
		 {110,150,200},
		 {120,170,220},
		 {120,170,220},
		 {120,170,220},
		 {130,180,220},
		 {140,190,230},
		 {150,200,240},
		 {160,210,240},
		 {170,210,240},
		 {170,220,260},
		 {170,220,280},
		 {190,230,280},
		 {190,230,280},
		 {190,230,290},
		 {200,240,280},
		 {200,240,290},
		 {200,240,290},
		 {210,250,300},
		 {210,260,300},
		 {220,260,310},
		 {220,260,320},
		 {240,280,330},
		 {260,300,350},
		 {270,310,350},
		 {280,320,360},
		 {300,330,380},
		 {310,350,390},
		 {320,360,410},
		 {320,370,420},
		 {330,380,430},
		 {340,390,430},
		 {340,400,440},
		 {350,410,460},
		 {350,410,460},
		 {350,410,470},
		 {370,420,470},
		 {370,420,490},
		 {380,430,490},
		 {380,430,500},
		 {400,450,500},
		 {400,450,510},
		 {410,460,510},
		 {410,460,530},
		 {420,470,530},
		 {420,470,540},
		 {430,490,540},
		 {440,510,570},
		 {450,510,580},
		 {460,510,580},
		 {460,520,590},
		 {470,520,590},
		 {470,530,600},
		 {480,540,600},
		 {490,560,610},
		 {500,550,610},
		 {510,560,620},
		 {520,560,650},
		 {0,0,0},
		 },
		 
		};
	
	/**
	 * Money added by buyMoney for purchase indexes 0 to 5.
	 */
	public static final int goldValue[] = { 5000, 12500, 25000, 50000, 125000, 250000 };
	
	public static boolean musicState = true;
	public static boolean soundState = true;
	
	public static void buyMoney(int index){
		System.out.println("purchase success id:" + index);
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		if (index >= 0 && index <= 5) {
			totalMoney += goldValue[index];
			// Every purchase except index 0 also sets the ad-free flag.
			if(index > 0)
				setAdFree();
			prefs.putInteger("totalMoney", totalMoney);
			prefs.flush();
		}
	}
	
	//------------challenge------------
	public static boolean isChallengIntroduced(){
		// Set by setChallengIntroduced and never cleared by this class.
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		return prefs.getBoolean("Challenge_introduced", false);
	}
	
	public static void setChallengIntroduced(){
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		prefs.putBoolean("Challenge_introduced", true);
		prefs.flush();
	}
	
	//--------------rate-----------------------
	
	public static boolean rated(){
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		return prefs.getBoolean("rated", false);
	}
	
	public static void doRate(){
		Preferences prefs = Gdx.app.getPreferences(prefrences);
		// Once stored, nothing here resets the flag, so rated returns true from then on.
		prefs.putBoolean("rated", true);
		prefs.flush();
	}
}
