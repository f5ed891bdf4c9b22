/*
 * Acts as the Android side of a bridge between a Unity game, native code reached through CJni, and
 * the ad, analytics and billing features of its parent activity. Native code posts integer message
 * codes through cppMsgSendToJava into a Handler, which turns them into ad displays, store intents,
 * share sheets and purchase calls on the UI thread. The same Handler also runs a one-second tick
 * that polls ad and offerwall readiness and pushes the results to Unity through UnitySendMessage.
 * onCreate reads stored ad ids, starts that tick, schedules a daily reminder alarm and starts the
 * analytics SDKs, and onDestroy stops the tick.
 */
package rising.solitaire.dessert.cooking;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.nvnewvinny.adstatistics.ADCtrl;
import com.nvnewvinny.adstatistics.NewAdCtrl;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.tianti.AppLogger;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.cpp.pack_exercise;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Game logic in Unity calls the static methods, and native code calls the instance methods; both
 * routes meet at the CheckJniHandler instance created in onCreate.
 */
public class Game extends GooglePlayGameServiceActivity {

	static {
		// Runs when the class loads, before onCreate; if the library is missing, the load throws
		// UnsatisfiedLinkError and the activity never starts.
		System.loadLibrary("logger");
	}

	/**
	 * Counts the handler's one-second ticks since onCreate and serves as the clock for ad
	 * throttling and the reward test schedule.
	 */
	int count = 0;
	/**
	 * Tick count at the last interstitial shown; zero means none has been shown yet.
	 */
	int lastShowAd = 0;
	/**
	 * Tick count at the last tap ad shown; zero means none has been shown yet.
	 */
	int lastShowTapAd = 0;
	/**
	 * Set by a video request and read on the next tick, so the video starts up to about one second
	 * after the request.
	 */
	boolean showVideo = false;

    /**
     * Every message to Unity goes to the GameObject "SystemNotify", naming a method there and
     * passing a single string argument; here the argument is empty.
     */
    public static void notifyVideoComplete() {
		Log.e("fff", "SystemNotify addGold");
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyVideoWatched", "");
	}

	/**
	 * Sends 1 for ready and 0 for not ready, converted to a string.
	 */
	public static void sendVideoStatus(int status) {
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyVideoReady", status + "");
	}


	public static void notifyItemBought(int id) {
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyItemBought", id + "");
	}


	/**
	 * Passes the value straight to native code; onCreate calls it with a message constant rather
	 * than a level.
	 */
	public static void saveParam(int level) {
		Log.e("fff", "saveParam " + level);
		CJni.saveParam(level);
	}

	/**
	 * The stored level is appended as a string to each AppLogger event sent afterwards.
	 */
	public static void setCurrentLevel(int level) {
		Log.e("fff", "setCurrentLevel " + level);
		AD.currentLevel = level;
	}


	public static void onExchange(String currencyName, int count) {
		Log.e("fff", "onExchange  " + currencyName);
		Log.e("fff", "onExchange  " + count);
		AppLogger.onExchange(currencyName, count, AD.currentLevel + "");
	}

	public static void onUse(String itemName, int itemCount) {
		Log.e("fff", "onUse  " + itemName);
		Log.e("fff", "onUse  " + itemCount);
		AppLogger.onUse(itemName, itemCount, AD.currentLevel + "");
	}

	public static void onReward(String desp, int count) {
		Log.e("fff", "onReward  " + desp);
		Log.e("fff", "onReward  " + count);
		AppLogger.onReward(desp, count, AD.currentLevel + "");
	}

	/**
	 * Uses the event name itself as the "type" attribute in the map sent to TalkingData, while the
	 * overload below lets the caller choose it.
	 */
	public static void onEvent(String str) {
		Log.e("fff", "onEvent  " + str);
		AppLogger.onEvent(str, AD.currentLevel + "");
		Map<String, Object> keyValue1 = new HashMap<String, Object>();
		keyValue1.put("type", str);
		TalkingDataGA.onEvent(str, keyValue1);
	}

	public static void onEvent(String str, String type) {
		Log.e("fff", "onEvent  " + str);
		AppLogger.onEvent(str, AD.currentLevel + "");
		Map<String, Object> keyValue1 = new HashMap<String, Object>();
		keyValue1.put("type", type);
		TalkingDataGA.onEvent(str, keyValue1);
	}



	/**
	 * Sends 1 or 0; the tick sends 1 only when CJni.bCanShowOfferwall also allows it.
	 */
	public static void sendOfferwallStatus(int status) {
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyOfferwallStatus", status + "");
	}

	public static void notifyOfferwallCoinsGot(int coins) {
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyOfferwallCoinsGot",
				 coins + "");
	}

	public static void openUrl(String url) {
		Log.e("openUrl", url);
		CJni.openUrl(url);
	}

	public static void sendStatistics(String jsonStr) {
		Log.e("fff", "sendStatistics" + jsonStr);
		CJni.sendStatistics(jsonStr);
	}

	public static void sendStatisticsNew(String jsonStr) {
		Log.e("fff", "sendStatistics" + jsonStr);
		CJni.sendStatisticsNew(jsonStr);
	}

	public static void showOurBigAd() {
		UnityPlayer.UnitySendMessage("SystemNotify", "NotifyShowOurBigAd", "");
	}

	/**
	 * Created in onCreate; cppMsgSendToJava and onDestroy dereference it, so neither may run
	 * before onCreate.
	 */
	CheckJniHandler mHandler1;

	/**
	 * Only logs the purchase details; it starts no purchase.
	 */
	public static void buy(String productId, int count, int price) {
		Log.e("fff", "buy " + productId + " count = " + count + " price = " + price);
	}


	public static void use(String name, int count, int price) {
		Log.e("fff", "use " + name + " count = " + count + " price = " + price);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad ids and the no-ads flag come from a preferences file named after the package,
		// while start_time below is written to a separate "config" file.
		SharedPreferences prf = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		AD.inId = prf.getString("inId", "");
		AD.id = prf.getString("id", "");
		// The flag is set only when the stored value is exactly 10000; any other value, including
		// the default 0, leaves it as it was.
		if (prf.getInt("no_ads", 0) == 10000) {
			pack_exercise.pa_PreventWrite_aheadAds = true;
		}
		// The no-argument Handler constructor binds to the looper of the calling thread, so every
		// message, native ones included, is handled on the UI thread.
		mHandler1 = new CheckJniHandler();

		// Starts the self-rescheduling tick; each run of the 20000 branch posts the next one.
		Message msg = new Message();
		msg.what = 20000; // 1 秒
		mHandler1.sendMessageDelayed(msg, 1000);
		// Gives the native bridge a context to use.
		CJni.sContext = this;
		float width, height;
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float density = metrics.densityDpi;
		Log.e("fff", "width = " + width + " densityDpi = " + density + " width/densityDpi = " + (width/density));
		saveParam(CJni.ANDROID_MSG_SHOW_NATIVE_AD_SMALL);

		Calendar cal = Calendar.getInstance();

		// Saved before the alarm time is derived and used as the reference for whether today's
		// reminder time has already passed.
		long startTime = cal.getTimeInMillis();
		final SharedPreferences settings1 = getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor1 = settings1.edit();
		localEditor1.putLong("start_time", startTime);
		localEditor1.commit();

		createNotificationChannel();

		// Daily reminder: 10:00 if it is still early morning, otherwise 20:00, tomorrow if that has passed
		if (cal.get(Calendar.HOUR_OF_DAY) < 8) {
			cal.set(Calendar.HOUR_OF_DAY, 10);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
		} else {
			cal.set(Calendar.HOUR_OF_DAY, 20);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
		}
		// Only the 20:00 branch can move the time to the next day, because a start before 08:00
		// always lies before 10:00 that day. For example, a launch at 21:30 sets 20:00 today,
		// which has passed, so the first reminder fires at 20:00 tomorrow; a launch at 07:00 fires
		// at 10:00 today.
		if (cal.getTimeInMillis() < startTime) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
		intent.setAction("124_NOTIFICATION_MESSAGE");
		PendingIntent pendingIntent;
		// The fixed request code and action yield the same PendingIntent on each launch, so the
		// alarm set below replaces the earlier one rather than adding a second.
		pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Repeats every day from the first trigger time, and RTC_WAKEUP wakes the device for the
		// broadcast.
		am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);


		// Starts both analytics SDKs and ties TalkingData to an anonymous account keyed by its
		// device id.
		AppLogger.init(this, AD.tiantiKey, "google play");
		TalkingDataGA.init(this, AD.talkingKey, "play.google.com");
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);

	}

	/**
	 * The channel id and name both come from app_name, so a notification posted for this channel
	 * has to use that string as its channel id.
	 */
	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = getString(R.string.app_name);
			String description = getString(R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}
	/**
	 * Runs the parent's handling first and then tells Unity that the video was watched.
	 */
	@Override
	public void videoAdComplete() {
		super.videoAdComplete();
		Log.e("videoAdComplete","videoAdComplete");
		notifyVideoComplete();
	}

	class CheckJniHandler extends Handler {
		public CheckJniHandler() {

		}

		/**
		 * Message 20000 is the periodic tick and returns early; every other code falls through to
		 * the switch of one-shot native commands.
		 */
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			if (msg.what == 20000) {
				count++;
				// In the reward test, the readiness reports follow count: ticks 1 to 9 report 1,
				// 10 to 19 report 0, 20 to 29 report 1, and 30 to 39 report 0. The real status is
				// still sent later in the same tick, so Unity gets both messages, with the real
				// one last.
				if (AD.doRewardTest) {

					if (count == 15) {
						Log.e("fff", "#####get money");
						notifyVideoComplete();
					}
					if (count < 10) {
						Log.e("fff", "#####v is ready");
						sendVideoStatus(1);
					} else if (count < 20) {
						Log.e("fff", "#####v is not ready");
						sendVideoStatus(0);
					} else if (count < 30) {
						Log.e("fff", "#####v is ready");
						sendVideoStatus(1);
					} else if (count < 40) {
						Log.e("fff", "#####v is not ready");
						sendVideoStatus(0);
					}
				}
				// In the reward test, items 1 to 7 are reported bought at ticks 20, 25, 30, 35,
				// 40, 45 and 50.
				if (AD.doRewardTest) {
					if (count == 20) {
						Log.e("fff", "#####get money 1");
						notifyBuyItem(1);
					}
					if (count == 25) {
						Log.e("fff", "#####get money 2");
						notifyBuyItem(2);
					}
					if (count == 30) {
						Log.e("fff", "#####get money 3");
						notifyBuyItem(3);
					}
					if (count == 35) {
						Log.e("fff", "#####get money 4");
						notifyBuyItem(4);
					}
					if (count == 40) {
						Log.e("fff", "#####get money 5");
						notifyBuyItem(5);
					}
					if (count == 45) {
						Log.e("fff", "#####get money 7");
						notifyBuyItem(6);
					}
					if (count == 50) {
						Log.e("fff", "#####get money 7");
						notifyBuyItem(7);
					}
				}
				// Because of the else, when both flags are set only the store page opens this
				// tick, and the other ad waits for the next tick with isShowOtherAd still true.
				if (CJni.openOurGame) {
					CJni.openOurGame = false;
					Log.e("openOurGame", ADCtrl.ourAppGamePackage);
					openPlayApp(ADCtrl.ourAppGamePackage);
				}else if (CJni.isShowOtherAd) {
					Log.e("fff", "show otherAd");
					showBetterOtherAd();
					CJni.isShowOtherAd = false;
				}
				if (isVideoAdReady()) {
					sendVideoStatus(1);
				} else {
					sendVideoStatus(0);
				}
				// When the offerwall is ready but bCanShowOfferwall is false, nothing is sent, and
				// Unity keeps the last status it got.
				if (isOfferwallReady()) {
					if(CJni.bCanShowOfferwall) {
						sendOfferwallStatus(1);
					}
				} else {
					sendOfferwallStatus(0);
				}

				// Clearing the flag first means a single request starts only one video.
				if (showVideo) {
					showVideo = false;
					showBetterVideoAd();
				}
				// A fresh Message is needed because the system recycles the current one once this
				// method returns.
				msg = new Message();
				msg.what = 20000; // 1 秒
				mHandler1.sendMessageDelayed(msg, 1000);
				return;
			}
			switch(msg.what) {
			case CJni.ANDROID_MSG_GOOD:
				Log.e("fff","##### show good");
				String goodPackage = getPackageName();
				Intent goodIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + goodPackage));
				startActivity(goodIntent);
				break;
			case CJni.ANDROID_MSG_SHARE:
				Log.e("fff","##### show share");
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
				share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content) 
									 + " " + getResources().getString(R.string.app_name)
				                     + " \n https://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(Intent.createChooser(share, getResources().getString(R.string.title)));
			    break;
			case CJni.ANDROID_MSG_SHOW_DIALOG:
				NewAdCtrl.dialog();
				break;
			case CJni.ANDROID_MSG_SHOW_AD:
				Log.e("fff","##### show ad");
				// Shows an interstitial at most once per 20 ticks: after one at tick 5, a request
				// at tick 25 is skipped because 20 is not above 20, and one at tick 26 is shown. A
				// show at tick 0 leaves lastShowAd at 0, so the next request is not throttled.
				if(count - lastShowAd > 20 || lastShowAd == 0) {
					showBetterInterstitialAd();
					lastShowAd = count;
				}
				break;
			case CJni.ANDROID_MSG_SHOW_VIDEO_AD:
				Log.e("fff","##### show video ad");
				// The video is started on the next tick, not here.
				showVideo = true;
				break;
			case CJni.ANDROID_MSG_SHOW_TAP_AD:
				// Tap ads use a 30-tick gap with the same zero rule as the interstitial.
				if(count - lastShowTapAd > 30 || lastShowTapAd == 0) {
					showTapAd();
					lastShowTapAd = count;
				}
				break;
			case CJni.ANDROID_MSG_SHOW_BANNER:
				Log.e("fff","##### show Banner ####");
				break;
			case CJni.ANDROID_MSG_HIDE_BANNER:
				Log.e("fff","##### hide Banner ####");
				break;
			case CJni.ANDROID_MSG_GOTO_RATE:
				String str = getPackageName();
				Uri uri = Uri.parse("market://details?id=" + str);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				break;
			case CJni.ANDROID_MSG_SHOW_RATE:
				Log.e("fff","##### show rate");
				NewAdCtrl.dialogRate();
				break;
			case CJni.ANDROID_MSG_SHOW_MORE:
				Log.e("fff","##### show more");
					// Exceptions from showBetterMore are swallowed, so a failure there does not
					// crash the handler.
					try {
						showBetterMore();
					}catch (Exception ex) {

				}
				break;

			case CJni.ANDROID_MSG_SHOW_LEADERBOARDS:
				onShowLeaderboardsRequested();
				break;
			case CJni.ANDROID_MSG_SHOW_OFFWALL:
				Log.e("fff","#####  ANDROID_MSG_SHOW_OFFWALL");
				showOfferwall();
				break;
			case CJni.ANDROID_MSG_SHOW_NATIVE_AD_MID:
				Log.e("fff","##### showNativeMid1");
				break;
			case CJni.ANDROID_MSG_HIDE_NATIVE_AD_MID:
				Log.e("fff","##### hideNativeMid1");
				break;
			case CJni.ANDROID_MSG_SHOW_NATIVE_AD_LEFT:
				Log.e("fff","##### showNativeLeft1");
				break;
			case CJni.ANDROID_MSG_HIDE_NATIVE_AD_LEFT:
				Log.e("fff","##### hideNativeLeft1");
				break;

				case CJni.ANDROID_MSG_BUY_ITEM1:
					onBuyGasButtonClicked(null);
					// The order id is the offset from ANDROID_MSG_BUY_ITEM1 plus one, which is "1"
					// in this case. This item alone goes through onBuyGasButtonClicked instead of
					// buyItem, and each case reports its own price, currency and virtual amount to
					// TalkingData.
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 1.99f, "USD", 150, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM2:
					buyItem(2);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 5.99f, "USD", 500, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM3:
					buyItem(3);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 9.99f, "USD", 1000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM4:
					buyItem(4);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 22.99f, "USD", 2500, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM5:
					buyItem(5);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 39.99f, "USD", 5000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM6:
					buyItem(6);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins", 79.99, "USD", 10000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM7:
					buyItem(7);
					Log.e("fff","##### buy item 7");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM8:
					buyItem(8);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 1.99, "USD", 200, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM9:
					buyItem(9);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 5.99, "USD", 500, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM10:
					buyItem(10);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 15.99, "USD", 1000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM11:
					buyItem(11);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 32.99, "USD", 2500, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM12:
					buyItem(12);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 59.99, "USD", 5000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM13:
					buyItem(13);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "coins & booster", 99.99, "USD", 10000, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM14:
					buyItem(14);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "first purchase", 0.99, "USD", 150, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM15:
					buyItem(15);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "piggy", 2.99, "USD", 500, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM16:
					buyItem(16);
					TDGAVirtualCurrency.onChargeRequest(""+(msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1), "sweet gift", 2.99, "USD", 2, "google play");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM17:
					buyItem(17);
					Log.e("fff","##### buy item 17");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM18:
					buyItem(18);
					Log.e("fff","##### buy item 18");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM19:
					buyItem(19);
					Log.e("fff","##### buy item 19");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM20:
					buyItem(20);
					Log.e("fff","##### buy item 20");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM21:
					buyItem(21);
					Log.e("fff","##### buy item 21");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM22:
					buyItem(22);
					Log.e("fff","##### buy item 22");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM23:
					buyItem(23);
					Log.e("fff","##### buy item 23");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM24:
					buyItem(24);
					Log.e("fff","##### buy item 24");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM25:
					buyItem(25);
					Log.e("fff","##### buy item 25");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM26:
					buyItem(26);
					Log.e("fff","##### buy item 26");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM27:
					buyItem(27);
					Log.e("fff","##### buy item 27");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM28:
					buyItem(28);
					Log.e("fff","##### buy item 28");
					break;
				case CJni.ANDROID_MSG_BUY_ITEM29:
					buyItem(29);
					Log.e("fff","##### buy item 29");
					break;
			}
		}
	}



	public void openPlayApp(String packageName){

		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + packageName)));

	}

	public void onResume() {
		super.onResume();
		AppLogger.onStart();
	}

	public void onPause() {
		super.onPause();
		AppLogger.onEnd();

	}

	/**
	 * Removing every pending message ends the tick loop, which would otherwise keep rescheduling
	 * itself and keep this activity reachable after it is destroyed.
	 */
	public void onDestroy() {
		super.onDestroy();
		mHandler1.removeCallbacksAndMessages(null);
		AppLogger.onExit();

	}
	/**
	 * Safe to call from any thread, because it only posts to the UI-thread handler; the code is
	 * handled later, not before this returns.
	 */
	public void cppMsgSendToJava(int msg) {
		Message _msg = new Message();
		_msg.what = msg;
		mHandler1.sendMessage(_msg);
	}

	/**
	 * The level number itself is submitted as the score.
	 */
	public void winLevel(int level) {
		submitScoreToLeaderboards(level);
	}



	/**
	 * Divides by the display density and adds 0.5 before truncating, so it rounds to the nearest
	 * dip: 300 px at density 2.0 gives 150.5, which truncates to 150, and 301 px gives 151.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}


	/**
	 * Logs the id and then reports it to Unity as bought; the reward test calls it too.
	 */
	public static void notifyBuyItem(int id) {
		Log.e("fff", "#####notifyBuyItem = " + id);
		notifyItemBought(id);
	}

	public static void notifyGameOfferwallCoins(int coins) {
		Log.e("fff", "#####notifyGameOfferwallCoins = " + coins);
		notifyOfferwallCoinsGot(coins);
	}

}
