/*
 * Holds public static settings shared across the app, with no methods: on/off flags, ad unit and
 * placement id strings, analytics and app keys, and counters. Any class can read or write these
 * fields directly, so a change made in one place is seen everywhere in the same process. In the
 * shown code, the splash activity sets pa_PreventWrite_aheadAds and startTimes at launch.
 */
package org.cocos2dx.cpp;

public class pack_exercise {
	public static boolean pa_RomeModifier = true;
	public static boolean pa_Loose = false;
	public static String pa_LookExpressPrice = "YOUR_PLACEMENT_ID_A";
	public static String pa_ReferVideoDelegation = "YOUR_PLACEMENT_ID_B";
	public static String pa_NoneImmutable = "YOUR_PLACEMENT_ID_C";
	public static boolean pa_MutexEscape = false;

	/**Set once ads have been removed by a purchase*/
	public static boolean pa_PreventWrite_aheadAds = false;
	public static int pa_Gatekeeper = 2;
	public static int pa_Exercise = 0;
	public static String pa_DefaultApp = "YOUR_AD_UNIT_ID_1";
	public static String pa_Dictionaries = "YOUR_AD_UNIT_ID_2";
	public static String pa_AlthoughNurse = "YOUR_AD_UNIT_ID_3";
	public static String pa_VoronoiGenericity = "YOUR_AD_UNIT_ID_4";
	public static String appOpenAdUnitId = "YOUR_AD_UNIT_ID_5";
	public static String pa_Unusual = "YOUR_AD_UNIT_ID_6";
	public static String pa_LinkExperience = "YOUR_AD_UNIT_ID_7";
	/**
	 * Starts with the same text as pa_Dictionaries, but the two are separate fields, so assigning
	 * one leaves the other unchanged.
	 */
	public static String id = "YOUR_AD_UNIT_ID_2";
	public static int pa_Matrix = 0;
	/**
	 * Set by the splash activity from the stored "start_times" value before the increment is
	 * saved, so it counts earlier launches and is 0 on the first launch.
	 */
	public static int startTimes = 0;
	public static int pa_Farther = 0;
	public static int pa_Shared = 1;
	public static String pa_WalnutCd = "";
	public static String pa_CreateParallel = "";
	public static String pa_IntegrityThriller = "";
	public static String pa_Subobject = "";
	public static String pa_Exit = "";
	public static String pa_NumericalBecome = "";
	public static String pa_Data = "124";
	public static String pa_Feedback = "YOUR_ANALYTICS_APP_ID";
	public static String pa_SourceEggTall = "YOUR_APP_KEY";
	public static String pa_DhtmlTravelingId = "YOUR_GAME_ID";
	public static String pa_Fast ="";

}
