/*
 * Static entry points that turn integer codes and strings into app actions, using the shared
 * sContext as the Game activity. saveParam is the dispatcher. Most codes are handed to
 * Game.cppMsgSendToJava, and a few only set public static flags that other code reads. Codes from
 * 20000 to 49999 carry a level number, which is reported as a start, win or fail to TalkingData
 * missions and AppLogger. openUrl opens a link through a view intent, and the two sendStatistics
 * methods record named events tagged with the current level.
 */
package rising.solitaire.dessert.cooking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.tianti.AppLogger;

import org.cocos2dx.cpp.AppOpenManager;

import java.util.HashMap;

public class CJni
{
    /**
     * Shared context for every method here. The forwarding branches of saveParam cast it to Game
     * without a null check, so it must hold a Game before those codes arrive. openUrl and the
     * statistics methods skip their work while it is null.
     */
    static Context sContext;

    static boolean isVideoReady;
    /**
     * Only code 100 in saveParam sets this to true, and nothing in this class clears it.
     */
    public static boolean openOurGame = false;
    public static boolean bOpenShareDetail = false;

    //java_message类型
    static final int ANDROID_MSG_GOOD = 0;//评价
    static final int ANDROID_MSG_SHARE = 1;//分享
    static final int ANDROID_MSG_SHOW_DIALOG = 2;//输出对话框
    static final int ANDROID_MSG_SHOW_AD = 3;//显示广告

    static final int ANDROID_MSG_SHOW_RATE = 6;//显示提示评价
    static final int ANDROID_MSG_SHOW_MORE = 7;//显示更多游戏

    static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;//显示视频广告
    static final int ANDROID_MSG_SHOW_TAP_AD = 9;//显示弹窗广告

    static final int ANDROID_MSG_SHOW_OFFWALL = 10;//显示积分墙
    static final int ANDROID_MSG_SHOW_AD_NOADMOB = 11;//显示非admob的广告

    /**
     * No branch of saveParam names code 30, so it reaches the final else and is forwarded like the
     * listed codes.
     */
    static final int ANDROID_MSG_GOTO_RATE = 30;//评论按钮点中了

    static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;//显示 mid原生广告
    static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;//隐藏 mid原生广告
    static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;//显示 左侧原生广告
    static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;//隐藏 左侧原生广告
    /**
     * Codes 24 to 27, like 10, have no branch of their own in saveParam and are forwarded by its
     * final else.
     */
    static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;//显示 small原生广告
    static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;//隐藏 small原生广告
    static final int ANDROID_MSG_SHOW_BANNER = 26;//显示 banner广告
    static final int ANDROID_MSG_HIDE_BANNER = 27;//隐藏 banner广告

    /**
     * saveParam does not match purchase codes 51 to 79 one by one; each reaches cppMsgSendToJava
     * unchanged through the final else.
     */
    static final int ANDROID_MSG_BUY_ITEM1 = 51;
    static final int ANDROID_MSG_BUY_ITEM2 = 52;
    static final int ANDROID_MSG_BUY_ITEM3 = 53;
    static final int ANDROID_MSG_BUY_ITEM4 = 54;
    static final int ANDROID_MSG_BUY_ITEM5 = 55;
    static final int ANDROID_MSG_BUY_ITEM6 = 56;
    static final int ANDROID_MSG_BUY_ITEM7 = 57;
    static final int ANDROID_MSG_BUY_ITEM8 = 58;
    static final int ANDROID_MSG_BUY_ITEM9 = 59;
    static final int ANDROID_MSG_BUY_ITEM10 = 60;
    static final int ANDROID_MSG_BUY_ITEM11 = 61;
    static final int ANDROID_MSG_BUY_ITEM12 = 62;
    static final int ANDROID_MSG_BUY_ITEM13 = 63;
    static final int ANDROID_MSG_BUY_ITEM14 = 64;
    static final int ANDROID_MSG_BUY_ITEM15 = 65;
    static final int ANDROID_MSG_BUY_ITEM16 = 66;
    static final int ANDROID_MSG_BUY_ITEM17 = 67;
    static final int ANDROID_MSG_BUY_ITEM18 = 68;
    static final int ANDROID_MSG_BUY_ITEM19 = 69;
    static final int ANDROID_MSG_BUY_ITEM20 = 70;
    static final int ANDROID_MSG_BUY_ITEM21 = 71;
    static final int ANDROID_MSG_BUY_ITEM22 = 72;
    static final int ANDROID_MSG_BUY_ITEM23 = 73;
    static final int ANDROID_MSG_BUY_ITEM24 = 74;
    static final int ANDROID_MSG_BUY_ITEM25 = 75;
    static final int ANDROID_MSG_BUY_ITEM26 = 76;
    static final int ANDROID_MSG_BUY_ITEM27 = 77;
    static final int ANDROID_MSG_BUY_ITEM28 = 78;
    static final int ANDROID_MSG_BUY_ITEM29 = 79;

    /**
     * Unlike most codes, 100 is not forwarded: saveParam only sets openOurGame to true.
     */
    static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;//显示我们游戏广告界面

    /**
     * Code 101 also falls to the final else of saveParam and is forwarded.
     */
    static final int ANDROID_MSG_SHOW_LEADERBOARDS = 101;//排行

    public static boolean isShowChartboost = false;
    public static boolean isShowOtherAd = false;

    /**
     * Becomes true once a level above 7 is started (code 20008 or higher in the start range), and
     * the shown code never sets it back to false.
     */
    public static boolean bCanShowOfferwall = false;

    // app-open ad state shared with AppOpenManager
    public static AppOpenManager appOpenManager;
    public static int appOpenAdBlocked = 0;
    public static int appOpenAdLoaded = 0;

    /**
     * Dispatches one code. The explicit branches for 0 to 3, 6 to 9 and 20 to 23 mostly only add a
     * log line before forwarding. Any other code outside 11, 100 and the 20000 to 50000 block is
     * forwarded by the final else, so a new code needs its own branch only if it should behave
     * differently.
     */
    public static void saveParam(int msg)
    {
        Log.e("fff","##### saveParam  "+msg);

        if(msg == ANDROID_MSG_GOOD )
        {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_GOOD");
        }
        else if(msg == ANDROID_MSG_SHARE)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHARE");
        }
        else if(msg == ANDROID_MSG_SHOW_AD)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_AD");
        }
        else if(msg == ANDROID_MSG_SHOW_RATE)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_RATE");
        }
        else if(msg == ANDROID_MSG_SHOW_MORE)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_MORE");
        }
        else if(msg == ANDROID_MSG_SHOW_DIALOG)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_DIALOG");
        }
        else if(msg == ANDROID_MSG_SHOW_VIDEO_AD)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_VIDEO_AD");
        }
        else if(msg == ANDROID_MSG_SHOW_TAP_AD)
        {
            ((Game)sContext).cppMsgSendToJava(msg);
        }
        else if(msg == ANDROID_MSG_SHOW_OUR_APP_GAME)
        {
            openOurGame = true;
        }
        else if(msg == ANDROID_MSG_SHOW_NATIVE_AD_MID)
        {
            ((Game)sContext).cppMsgSendToJava(msg);

            Log.e("fff","##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
        }
        else if(msg == ANDROID_MSG_HIDE_NATIVE_AD_MID)
        {
            Log.e("fff","##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
            ((Game)sContext).cppMsgSendToJava(msg);

        }
        else if(msg == ANDROID_MSG_SHOW_NATIVE_AD_LEFT)
        {
            Log.e("fff","##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
            ((Game)sContext).cppMsgSendToJava(msg);

        }
        else if(msg == ANDROID_MSG_HIDE_NATIVE_AD_LEFT)
        {
            Log.e("fff","##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
            ((Game)sContext).cppMsgSendToJava(msg);
        }
        else if(msg == ANDROID_MSG_SHOW_AD_NOADMOB)
        {
            // Code 11 is kept on the Java side as a flag instead of being forwarded.
            isShowOtherAd = true;
        }
        else if(msg >= 20000 && msg <= 50000) {
            // 20000+: level start, 30000+: level win, 40000+: level fail
            if (msg >= 30000 && msg < 40000) {
                // The level number is the offset from 30000: 30012 gives 12, and the mission id is
                // that number zero-padded to four digits, "0012".
                int itemID = msg - 30000;
                Game g = (Game) sContext;
                g.winLevel(itemID);

                TDGAMission.onCompleted(String.format("%04d", itemID));

                AppLogger.onPassFail(true);
                AppLogger.onSubEnd("" + itemID);
            } else if (msg < 30000) {
                // For 20008, itemID is 8, which is above 7 and turns on bCanShowOfferwall; 20007
                // leaves the flag unchanged.
                int itemID = msg - 20000;
                Log.e("fff", "startLevel " +itemID);

                AppLogger.onSubStart(""+itemID);

                TDGAMission.onBegin(String.format("%04d", itemID));
                if(itemID > 7)
                {
                    bCanShowOfferwall = true;
                }
            } else if (msg < 50000) {
                // 40005 reports level 5 as failed with the reason "quit"; unlike the win branch,
                // Game.winLevel is not called.
                int itemID = msg - 40000;
                Log.e("fff", "failLevel " +itemID);

                AppLogger.onPassFail(false);
                TDGAMission.onFailed(String.format("%04d", itemID), "quit");
                AppLogger.onSubEnd(""+itemID);
            }
        }
        else {
            ((Game) sContext).cppMsgSendToJava(msg);
        }

    }

    /**
     * Wraps the string in an ACTION_VIEW intent and starts it from sContext. When sContext is null
     * the intent is built but never started.
     */
    public static void openUrl(String str) {
        Log.e("openUrl", str);
        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (sContext != null) {
            sContext.startActivity(intent);
            Log.e("openUrl", str);
        }
    }

    /**
     * Sends the event name with the current level as its value, turned into text by concatenation
     * with an empty string. Nothing is sent while sContext is null.
     */
    public static void sendStatistics(String str) {
        Log.e("fff", "sendStatistics" + str);
        if (sContext != null) {
            AppLogger.onEvent(str, AD.currentLevel + "");
        }
    }

    /**
     * Works like sendStatistics but also skips empty names and copies the event to TalkingDataGA
     * with an empty parameter map. A null str throws at the length check.
     */
    public static void sendStatisticsNew(String str) {
        Log.e("fff", "sendStatistics" + str);
        if (sContext != null && str.length() > 0) {
            AppLogger.onEvent(str, AD.currentLevel + "");
            TalkingDataGA.onEvent(str, new HashMap());

        }
    }
}
