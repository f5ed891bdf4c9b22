/*
 * Holds mutable static settings with no logic: a current level, analytics keys, a leaderboard id,
 * and interstitial and rewarded placement ids for the high, mid and low tiers.
 */
package rising.solitaire.dessert.cooking;

/** Settings shared by Game and FacebookAd; the ids are placeholders to be replaced with real ones. */
public class AD {
	/**
	 * Public and non-final, so any class can change it at run time. It starts at 0.
	 */
	public static int currentLevel = 0;
	public static String inId = "";
	public static String id = "";
	public static String tiantiKey = "YOUR_ANALYTICS_APP_ID";
	public static String talkingKey = "YOUR_TALKINGDATA_APP_ID";
	public static boolean doRewardTest = false;

	public static String facebookIn = "YOUR_PLACEMENT_ID_IN_HIGH";
	public static String facebookMidIn = "YOUR_PLACEMENT_ID_IN_MID";
	public static String facebookLowIn = "YOUR_PLACEMENT_ID_IN_LOW";
	public static String facebookReward = "YOUR_PLACEMENT_ID_REWARD_HIGH";
	public static String facebookMidReward = "YOUR_PLACEMENT_ID_REWARD_MID";
	public static String facebookLowReward = "YOUR_PLACEMENT_ID_REWARD_LOW";

	public static String leaderboardId = "YOUR_LEADERBOARD_ID";
}
