/*
 * Keeps one process-wide instance that onCreate must set up before any other call. onCreate stores
 * the activity in a static field and opens the private preference file behind the ad switch,
 * purchases, the device id and the HL cloud user id. It also builds the ad, offer wall and
 * optional game-service objects that most other methods delegate to. Billing goes through a
 * wrapper that records each success before the caller's listener hears of it. HL cloud calls pass
 * through request, which prepends the app id and the stored HLUID. signInHLCloud is what stores
 * that HLUID, so calls needing login fail until a sign-in succeeds.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.ad.PlaceholderAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.CarrierBilling;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.free.OfferWall;
import com.h.a.z.u.gs.GameServices;
import com.h.a.z.u.track.Analytics;
import com.h.a.z.u.u.HttpHelper;
import com.h.a.z.u.u.PluginUtils;
import com.h.a.z.u.umeng.UMengHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's single entry point: ads, payment, free coins, analytics, game services, the HL cloud,
 * more games, device data, share and quit, for the activity given to onCreate.
 */
public class Facade implements IMyCloud {
	/**
	 * Used both as the log tag and as the name of the SharedPreferences file opened in onCreate.
	 */
	private static final String TAG = "Facade";
	private static final String KEY_AD_ENABLED = "ad_enabled";
	/**
	 * Prefix of one key per billing id: id 7 is kept as "purchased_7", and paymentJson parses the
	 * suffix back into the int 7.
	 */
	private static final String KEY_PURCHASED = "purchased_";
	private static final String KEY_UNIQUE_ID = "unique_id";
	/**
	 * Written only by signInHLCloud; until then getHLUID returns "" and request treats the user as
	 * not logged in.
	 */
	private static final String KEY_HLUID = "hluid";

	public interface ICallbackListener {
		void callback(String msg);
	}

	public interface ICompleteListener {
		void success();
	}

	/**
	 * Created lazily by Instance and never replaced.
	 */
	private static Facade _instance = null;
	/**
	 * Static and overwritten by every onCreate; context() and most methods here read it, so they
	 * need onCreate to have run first.
	 */
	private static Activity context = null;

	private ICallbackListener callbackListener;
	/**
	 * Set by setOnHLSalesClick; it receives the JSON text of the sales item clicked in showSales.
	 */
	private ICallbackListener salesClick;
	/**
	 * Listener for doBilling; it may stay null, and bill's wrapper still records a success.
	 */
	private IPaymentResult paymentCallback;
	private SharedPreferences prefs;
	private IAd ad;
	private OfferWall offerWall;
	/**
	 * Null when the config has no game service; every game-service method then does nothing and
	 * hasAuthorised returns false.
	 */
	private ICloudService cloudService;

	private Facade() {
	}

	/**
	 * synchronized so two threads racing on the first call cannot create two instances.
	 */
	public static synchronized Facade Instance() {
		if (_instance == null) {
			_instance = new Facade();
		}
		return _instance;
	}

	public static Activity context() {
		return context;
	}

	public static String getLangCode() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * The SIM's country, else the default Locale's, in upper case.
	 */
	public static String getCountryCode(Context ctx) {
		String country = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
		// No SIM, or a SIM without a country, gives an empty string, so the default Locale's
		// country is used instead.
		if (country == null || country.length() == 0) {
			country = Locale.getDefault().getCountry();
		}
		// Locale.US keeps the upper-casing independent of the device language, so a SIM value of
		// "us" always becomes "US".
		return country.toUpperCase(Locale.US);
	}

	public void onCreate(Activity activity, ICallbackListener listener) {
		// Shows the start ad and runs no completion listener.
		onCreate(activity, listener, null, true);
	}

	/**
	 * Order matters: the context, prefs, config and ad object are all set before the start ad,
	 * because showAd reads the ad switch from prefs and the position setting from PluginConfig.
	 * complete.success runs only after that ad has been requested. A second call replaces every
	 * object built here.
	 */
	public void onCreate(Activity activity, ICallbackListener listener, ICompleteListener complete, boolean showStartAd) {
		context = activity;
		callbackListener = listener;
		prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		PluginConfig.load(activity);
		ad = new PlaceholderAd(activity);
		offerWall = new OfferWall(activity);
		cloudService = PluginConfig.HAS_GOOGLE_SERVICE ? new GameServices(listener) : null;
		if (cloudService != null) {
			cloudService.init(activity);
		}
		if (showStartAd) {
			showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_START, null);
		}
		if (complete != null) {
			complete.success();
		}
	}

	/**
	 * Hands a message to the game through the listener given to onCreate.
	 */
	public void callback(String msg) {
		// Messages sent before onCreate, or with a null listener, are dropped without notice.
		if (callbackListener != null) {
			callbackListener.callback(msg);
		}
	}

	public int getAppId() {
		return PluginConfig.CONF_APPID;
	}

	public String getProperty(String key) {
		// optString yields "" for a key that is absent from the config object.
		return PluginConfig.getConfObject().optString(key);
	}

	// ---- Ads

	public void setAdEnabled(boolean enabled) {
		prefs.edit().putBoolean(KEY_AD_ENABLED, enabled).commit();
	}

	public boolean getAdEnabled() {
		// Defaults to true, so ads stay on until setAdEnabled(false) is stored.
		return prefs.getBoolean(KEY_AD_ENABLED, true);
	}

	/**
	 * Shows the ad unless ads are off or the position's setting is DISABLE; then the listener's
	 * onAdFailed is called instead.
	 */
	public void showAd(IAd.AD_MODE mode, IAd.AD_POS pos, IAdListener listener) {
		// Example: INTERSTITIAL at GAME_PAUSE reads the PAUSE_AD setting; if that setting equals
		// DISABLE's mode, or ads are switched off, the ad object is not touched and only the
		// listener, if any, hears onAdFailed.
		if (getAdEnabled() && PluginConfig.getSetting(settingOf(mode, pos)) != IAd.INTERSTITIAL_MODE.DISABLE.getMode()) {
			ad.showAd(mode, pos, listener);
		} else if (listener != null) {
			listener.onAdFailed(mode, pos);
		}
	}

	/**
	 * A banner maps to the BANNER setting whatever its position. Interstitials map by position,
	 * and any position other than the four named ones falls to CUSTOM_AD.
	 */
	private static PluginConfig.SETTING_IDX settingOf(IAd.AD_MODE mode, IAd.AD_POS pos) {
		if (mode == IAd.AD_MODE.BANNER) {
			return PluginConfig.SETTING_IDX.BANNER;
		}
		switch (pos) {
		case GAME_START:
			return PluginConfig.SETTING_IDX.START_AD;
		case GAME_PAUSE:
			return PluginConfig.SETTING_IDX.PAUSE_AD;
		case GAME_PASSLEVEL:
			return PluginConfig.SETTING_IDX.PASSLEVEL_AD;
		case GAME_EXIT:
			return PluginConfig.SETTING_IDX.EXIT_AD;
		default:
			return PluginConfig.SETTING_IDX.CUSTOM_AD;
		}
	}

	public void showInterstitial(IAd.AD_POS pos, IAdListener listener) {
		showAd(IAd.AD_MODE.INTERSTITIAL, pos, listener);
	}

	public void showBanner(IAd.AD_POS pos, IAdListener listener) {
		showAd(IAd.AD_MODE.BANNER, pos, listener);
	}

	/**
	 * The size is not used; this behaves exactly like the two-argument showBanner.
	 */
	public void showBanner(IAd.BANNER_SIZE size, IAd.AD_POS pos, IAdListener listener) {
		showBanner(pos, listener);
	}

	public void hideAd(IAd.AD_MODE mode) {
		ad.hideAd(mode);
	}

	public void closeBanner() {
		hideAd(IAd.AD_MODE.BANNER);
	}

	// ---- Payment

	public void setPaymentCallback(IPaymentResult callback) {
		paymentCallback = callback;
	}

	public void doBilling(int billingId) {
		// Bills one unit with an empty coin name.
		doBilling(billingId, 1, "");
	}

	public void doBilling(int billingId, int coinNum, String coinName) {
		bill(billingId, coinNum, coinName, paymentCallback);
	}

	/**
	 * Bills through the carrier, keeps a success for isBillingPurchased and reports to result.
	 */
	private void bill(int billingId, int coinNum, String coinName, final IPaymentResult result) {
		IPaymentResult kept = new IPaymentResult() {
			@Override
			public void onTimesOut(int id, Object... extras) {
				if (result != null) result.onTimesOut(id, extras);
			}

			@Override
			public void onSuccess(int id, Object... extras) {
				// The purchase is stored before forwarding, so isBillingPurchased(id) is already
				// true while the caller's onSuccess runs.
				prefs.edit().putBoolean(KEY_PURCHASED + id, true).commit();
				if (result != null) result.onSuccess(id, extras);
			}

			@Override
			public void onFailure(int id, Object... extras) {
				if (result != null) result.onFailure(id, extras);
			}

			@Override
			public void onCancel(int id, Object... extras) {
				if (result != null) result.onCancel(id, extras);
			}
		};
		// When billing is unsupported, failure is reported at once on this thread, with no extras.
		if (isBillingSupported()) {
			CarrierBilling.pay(context, billingId, coinNum, coinName, kept);
		} else {
			kept.onFailure(billingId);
		}
	}

	public boolean isBillingPurchased(int billingId) {
		return prefs.getBoolean(KEY_PURCHASED + billingId, false);
	}

	public boolean isBillingSupported() {
		return PluginConfig.HAS_PAYMENT;
	}

	public int getPaymentType() {
		return PluginConfig.getSetting(PluginConfig.SETTING_IDX.CMB_TYPE);
	}

	/**
	 * Builds e.g. {"type":2,"supported":true,"purchased":[3,7]} from keys "purchased_3" and
	 * "purchased_7". Other keys such as "ad_enabled" are skipped. The ids come in whatever order
	 * the preference map yields them.
	 */
	public String paymentJson() {
		JSONObject json = new JSONObject();
		JSONArray purchased = new JSONArray();
		for (String key : prefs.getAll().keySet()) {
			if (key.startsWith(KEY_PURCHASED)) {
				purchased.put(Integer.parseInt(key.substring(KEY_PURCHASED.length())));
			}
		}
		try {
			json.put("type", getPaymentType()).put("supported", isBillingSupported()).put("purchased", purchased);
		} catch (JSONException e) {
			Log.e(TAG, e.toString());
		}
		return json.toString();
	}

	// ---- Free coins

	public boolean hasFreeCoin() {
		// Reads the FREECOIN setting against the same DISABLE mode value that showAd uses for ads.
		return PluginConfig.getSetting(PluginConfig.SETTING_IDX.FREECOIN) != IAd.INTERSTITIAL_MODE.DISABLE.getMode();
	}

	public void showFreeCoin() {
		offerWall.show();
	}

	public void sendTJEvent(String action) {
		offerWall.sendEvent(action);
	}

	// ---- Lifecycle

	public void onStart() {
		Analytics.startSession();
	}

	public void onStop() {
		Analytics.stopSession();
	}

	public void onPause() {
		UMengHelper.onPause(context);
	}

	public void onResume(Activity activity) {
		onResume(activity, null);
	}

	/**
	 * Hands the coins earned on the offer wall since the last resume to the listener.
	 */
	public void onResume(Activity activity, IFreeResultListener listener) {
		UMengHelper.onResume(context);
		// Without a listener offerWall.takeCoins is not called at all. With one, a total of zero
		// or less is not reported.
		if (listener != null) {
			int coins = offerWall.takeCoins();
			if (coins > 0) {
				listener.onResult(coins);
			}
		}
	}

	public void onDestroy() {
		// Hides both ad kinds so neither outlives the activity.
		ad.hideAd(IAd.AD_MODE.BANNER);
		ad.hideAd(IAd.AD_MODE.INTERSTITIAL);
	}

	/**
	 * Shows the exit dialog, with the exit ad; its OK finishes the activity.
	 */
	public boolean onQuit() {
		// The ad and dialog are built on the UI thread. This method returns true at once, before
		// the user answers, so the result does not mean the user chose to exit. Cancel only
		// dismisses the dialog.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAd(IAd.AD_MODE.INTERSTITIAL, IAd.AD_POS.GAME_EXIT, null);
				new AlertDialog.Builder(context).setTitle("Exit").setMessage("Exit the game?")
						.setNegativeButton("Cancel", null)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								context.finish();
							}
						}).show();
			}
		});
		return true;
	}

	// ---- Analytics

	public void trackView(String screenName) {
		Analytics.send("view", screenName);
	}

	public void trackEvent(String category, String action, Long value) {
		trackEvent(category, action, null, value);
	}

	public void trackEvent(String category, String action, String label, Long value) {
		Analytics.send("event", category, action, label, value);
	}

	public void trackException(String description, boolean isFatal) {
		Analytics.send("exception", description, isFatal);
	}

	public void trackSocial(String action, String network, String target) {
		// The network is sent before the action, unlike the order of this method's own parameters.
		Analytics.send("social", network, action, target);
	}

	public void trackTiming(String name, long value, String category, String label) {
		// Sent as category, name, value, label, again not in parameter order.
		Analytics.send("timing", category, name, value, label);
	}

	// ---- Game services

	public boolean hasAuthorised() {
		return cloudService != null && cloudService.hasAuthorised();
	}

	public void signIn() {
		if (cloudService != null) cloudService.signIn();
	}

	public void signOut() {
		if (cloudService != null) cloudService.signOut();
	}

	public void submitScore(String id, long score) {
		if (cloudService != null) cloudService.submitScore(id, score);
	}

	public void showLeaderBoards(String id) {
		if (cloudService != null) cloudService.showLeaderBoards(id);
	}

	public void showAllLeaderBoards() {
		if (cloudService != null) cloudService.showAllLeaderBoards();
	}

	public void loadAchievements(ICloudService.OnAchievementLoadedListener listener) {
		if (cloudService != null) cloudService.loadAchievements(listener);
	}

	public void showAchievements() {
		if (cloudService != null) cloudService.showAchievements();
	}

	public void unlockAchievement(String id) {
		if (cloudService != null) cloudService.unlockAchievement(id);
	}

	public void revealAchievement(String id) {
		if (cloudService != null) cloudService.revealAchievement(id);
	}

	public void incrementAchievement(String id, int numSteps) {
		if (cloudService != null) cloudService.incrementAchievement(id, numSteps);
	}

	public void saveToCloud(int idx, String data) {
		if (cloudService != null) cloudService.saveToCloud(idx, data);
	}

	public void loadFromCloud(int idx) {
		if (cloudService != null) cloudService.loadFromCloud(idx);
	}

	// ---- More games, web view and store

	public String getMoreUrl() {
		return PluginConfig.CONF_MORE_URL;
	}

	public boolean isHasMoreGame() {
		// An empty configured URL means there are no more games.
		return getMoreUrl().length() > 0;
	}

	public void showMoreGame() {
		showMoreGame(PluginConfig.SHOW_MORE_IN_WEBVIEW);
	}

	/**
	 * true opens the page in an in-app web view dialog; false hands the URL to
	 * PluginUtils.loadUrl.
	 */
	public void showMoreGame(boolean self) {
		if (self) {
			showInWebView(getMoreUrl());
		} else {
			PluginUtils.loadUrl(context, getMoreUrl());
		}
	}

	public void showInWebView(final String url) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebView webView = new WebView(context);
				// Setting any WebViewClient keeps link navigation inside this web view rather than
				// handing it to another app.
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(url);
				new AlertDialog.Builder(context).setView(webView).setPositiveButton("Close", null).show();
			}
		});
	}

	public void gotoGooglePlay() {
		String details = "details?id=" + context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// If the store app is installed, the market-scheme link is aimed at that package;
		// otherwise the https form is opened by whatever handles it.
		if (PluginUtils.hasPackage(context, PluginConfig.GOOGLE_PLAY_STORE_PACKAGE)) {
			intent.setData(Uri.parse(PluginConfig.GOOGLE_MARKET + details));
			intent.setPackage(PluginConfig.GOOGLE_PLAY_STORE_PACKAGE);
		} else {
			intent.setData(Uri.parse(PluginConfig.GOOGLE_MARKET_HTTPS + details));
		}
		context.startActivity(intent);
	}

	// ---- Device

	/**
	 * An id made on first use and kept.
	 */
	public String getUniqueIdentifier() {
		// A random UUID is made once and stored, so it changes only if the stored preferences are
		// lost.
		String id = prefs.getString(KEY_UNIQUE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_UNIQUE_ID, id).commit();
		}
		return id;
	}

	public String getXData() {
		return getXData(String.valueOf(PluginConfig.CONF_APPID));
	}

	public String getXData(String appid) {
		JSONObject json = new JSONObject();
		try {
			// appid goes out as a string here, and hluid is "" before sign-in, e.g.
			// {"appid":"12","uid":"…","hluid":"","lang":"en","country":"US",…}.
			json.put("appid", appid).put("uid", getUniqueIdentifier()).put("hluid", getHLUID())
					.put("lang", getLangCode()).put("country", getCountryCode(context))
					.put("platform", PluginConfig.CONF_PLATFORM);
		} catch (JSONException e) {
			Log.e(TAG, e.toString());
		}
		return json.toString();
	}

	public boolean isMusicOn() {
		// Only the normal ringer mode counts; silent and vibrate both give false.
		return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	/**
	 * Frees memory by killing the background processes of the other installed apps.
	 */
	public void boost() {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
			// Skips this app's own package so its own processes are left alone.
			if (!app.packageName.equals(context.getPackageName())) {
				am.killBackgroundProcesses(app.packageName);
			}
		}
	}

	// ---- Share

	public void share(boolean isPicShare) {
		String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		// The app's label becomes the title, and the store URL plus the package name becomes the
		// text.
		share(name, PluginConfig.GOOGLE_URL + context.getPackageName(), isPicShare);
	}

	/**
	 * Sends the text, and for a picture share a PNG of the activity's window, to a chooser.
	 */
	public void share(String title, String text, boolean isPicShare) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The share starts as plain text and switches to image/png only after the PNG is written;
		// if writing fails it stays a text share.
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (isPicShare) {
			View view = context.getWindow().getDecorView();
			// createBitmap rejects a zero width or height, so this needs the window already laid
			// out; this step is outside the try block.
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			// The same file name is reused, so each picture share overwrites the previous one.
			File file = new File(PluginUtils.autoSetRootPath(context, "share"), "share.png");
			try {
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
		context.startActivity(Intent.createChooser(intent, title));
	}

	// ---- HL cloud

	public String getHLUID() {
		return prefs.getString(KEY_HLUID, "");
	}

	/**
	 * Posts an action to the HL cloud with the app id, the HLUID and params; an empty answer is
	 * ERROR_CONTENT_INVALID.
	 */
	private void request(String action, boolean needLogin, final OnDataLoadedListener listener, String... params) {
		// Checks run in order: first the network, then login; either failure reaches the listener
		// at once as the error code turned into a string.
		if (!PluginUtils.isNetworkAvailable(context)) {
			listener.onFailure(ERROR_NETWORK_INVALID + "");
			return;
		}
		if (needLogin && getHLUID().length() == 0) {
			listener.onFailure(ERROR_NOT_LOGIN + "");
			return;
		}
		// Builds a flat key/value list, so params must come in pairs. For example,
		// submitHLScore("board1", 1200, "first run") gives appid, the id, uid, the HLUID, board,
		// board1, score, 1200, extra, first run. The "uid" key carries the HLUID, not
		// getUniqueIdentifier.
		String[] data = new String[params.length + 4];
		data[0] = "appid";
		data[1] = String.valueOf(PluginConfig.CONF_APPID);
		data[2] = "uid";
		data[3] = getHLUID();
		System.arraycopy(params, 0, data, 4, params.length);
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL + action, new HttpReceiveHandler(new OnDataLoadedListener() {
			@Override
			public void onSuccess(String content) {
				// An empty body is turned into a failure, so listeners only ever get non-empty
				// success content from this path.
				if (content.length() == 0) {
					listener.onFailure(ERROR_CONTENT_INVALID + "");
				} else {
					listener.onSuccess(content);
				}
			}

			@Override
			public void onFailure(String message) {
				listener.onFailure(message);
			}
		}), data);
	}

	/**
	 * The server body goes through SUBMIT_RESULT.parseString. Any failure, whether network, login
	 * or empty body, becomes FAILURE. A null listener is allowed.
	 */
	private static OnDataLoadedListener submitted(final OnSubmitListener listener) {
		return new OnDataLoadedListener() {
			@Override
			public void onSuccess(String data) {
				if (listener != null) listener.onResult(SUBMIT_RESULT.parseString(data));
			}

			@Override
			public void onFailure(String message) {
				if (listener != null) listener.onResult(SUBMIT_RESULT.FAILURE);
			}
		};
	}

	/**
	 * Only the exact body "1" counts as verified; "0", "true" or any failure give false. Unlike
	 * submitted, this needs a non-null listener.
	 */
	private static OnDataLoadedListener verified(final OnVerifiedListener listener) {
		return new OnDataLoadedListener() {
			@Override
			public void onSuccess(String data) {
				listener.onVerified("1".equals(data));
			}

			@Override
			public void onFailure(String message) {
				listener.onVerified(false);
			}
		};
	}

	@Override
	public void signInHLCloud(String account, final OnDataLoadedListener listener) {
		// No login is required, because this call is what sets the HLUID. The body must be JSON
		// with "uid": {"uid":"u42"} stores "u42" and hands it back. A body without it, or one that
		// is not JSON, reports ERROR_CONTENT_INVALID.
		request("signin", false, new OnDataLoadedListener() {
			@Override
			public void onSuccess(String data) {
				try {
					String uid = new JSONObject(data).getString("uid");
					prefs.edit().putString(KEY_HLUID, uid).commit();
					listener.onSuccess(uid);
				} catch (JSONException e) {
					listener.onFailure(ERROR_CONTENT_INVALID + "");
				}
			}

			@Override
			public void onFailure(String message) {
				listener.onFailure(message);
			}
		}, "account", account);
	}

	@Override
	public void submitHLScore(String leaderboardId, long score, String extra, OnSubmitListener listener) {
		// Needs a prior sign-in; extra and listener may be null, as the two-argument form passes
		// both as null.
		request("submitscore", true, submitted(listener), "board", leaderboardId, "score", String.valueOf(score), "extra", extra);
	}

	@Override
	public void submitHLScore(String leaderboardId, long score) {
		submitHLScore(leaderboardId, score, null, null);
	}

	@Override
	public void showHLLeaderBoards(String leaderboardId) {
		// Both the board id and the HLUID are percent-encoded, e.g. board "board 1" gives
		// ...?appid=12&uid=u42&board=board%201.
		showInWebView(rankUrl() + "&board=" + Uri.encode(leaderboardId));
	}

	@Override
	public void showHLAllLeaderBoards() {
		showInWebView(rankUrl());
	}

	private String rankUrl() {
		return PluginConfig.RANK_URL + "?appid=" + PluginConfig.CONF_APPID + "&uid=" + Uri.encode(getHLUID());
	}

	@Override
	public void requestHLLeaderBoardsData(String leaderboardId, int pageIndex, int pageSize, OnDataLoadedListener listener) {
		request("rank", false, listener, "board", leaderboardId, "page", String.valueOf(pageIndex), "size", String.valueOf(pageSize));
	}

	@Override
	public void requestHLLeaderBoardsTitle(String leaderboardId, String lang, OnDataLoadedListener listener) {
		request("ranktitle", false, listener, "board", leaderboardId, "lang", lang);
	}

	@Override
	public void requestHLAllLeaderBoardsData(int pageIndex, int pageSize, OnDataLoadedListener listener) {
		request("allrank", false, listener, "page", String.valueOf(pageIndex), "size", String.valueOf(pageSize));
	}

	@Override
	public void requestHLAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener) {
		request("alltitles", false, listener, "lang", lang);
	}

	@Override
	public void requestHLLeaderBoardsCount(String name, OnDataLoadedListener listener) {
		request("rankcount", false, listener, "board", name);
	}

	@Override
	public void feedbackHLCloud(CONTACT_TYPE contactType, String contact, String msg, OnDataLoadedListener listener) {
		request("feedback", false, listener, "type", contactType.toString(), "contact", contact, "msg", msg);
	}

	@Override
	public void requestHLMail(int pageIndex, int pageSize, OnDataLoadedListener listener) {
		request("mail", true, listener, "page", String.valueOf(pageIndex), "size", String.valueOf(pageSize));
	}

	@Override
	public void requestHLHasNewMail(OnVerifiedListener listener) {
		request("hasnewmail", true, verified(listener));
	}

	@Override
	public void verifyHLMail(int mailId, OnVerifiedListener listener) {
		request("verifymail", true, verified(listener), "id", String.valueOf(mailId));
	}

	@Override
	public void requestHLNotice(OnDataLoadedListener listener) {
		request("notice", false, listener);
	}

	@Override
	public void requestHLSales(int type, boolean isAnalog, OnDataLoadedListener listener, IPaymentResult resultListener) {
		// Maps the default Locale's language to a LANG_CODE before calling the full form.
		requestHLSales(type, LANG_CODE.parse(getLangCode()), isAnalog, listener, resultListener);
	}

	/**
	 * Hands the sales data to the listener; with isAnalog the items also show in a dialog, where a
	 * click calls the setOnHLSalesClick listener and bills the item, reporting to resultListener.
	 */
	@Override
	public void requestHLSales(int type, LANG_CODE lang, final boolean isAnalog, final OnDataLoadedListener listener,
			final IPaymentResult resultListener) {
		request("sales", false, new OnDataLoadedListener() {
			@Override
			public void onSuccess(String data) {
				// The listener gets the raw data first; the dialog is only attempted afterwards,
				// and only with isAnalog.
				listener.onSuccess(data);
				if (isAnalog) {
					showSales(data, resultListener);
				}
			}

			@Override
			public void onFailure(String message) {
				listener.onFailure(message);
			}
		}, "type", String.valueOf(type), "lang", lang.toString());
	}

	/**
	 * Expects a JSON array of objects with title, price and id; each row reads "title  price",
	 * with missing fields shown as "". A parse error is only logged, after the listener already
	 * had its success. A click first passes the item to salesClick, then bills its id through
	 * bill, so a success is recorded too; an item without an id bills id 0.
	 */
	private void showSales(String data, final IPaymentResult resultListener) {
		try {
			final JSONArray items = new JSONArray(data);
			final String[] titles = new String[items.length()];
			for (int i = 0; i < titles.length; i++) {
				JSONObject item = items.getJSONObject(i);
				titles[i] = item.optString("title") + "  " + item.optString("price");
			}
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(context).setTitle("Sales").setItems(titles, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							JSONObject item = items.optJSONObject(which);
							if (salesClick != null) {
								salesClick.callback(item.toString());
							}
							bill(item.optInt("id"), 1, "", resultListener);
						}
					}).setNegativeButton("Close", null).show();
				}
			});
		} catch (JSONException e) {
			Log.e(TAG, "sales: " + e);
		}
	}

	@Override
	public void setOnHLSalesClick(ICallbackListener callback) {
		salesClick = callback;
	}

	@Override
	public void requestHLMSecTime(OnDataLoadedListener listener) {
		request("time", false, listener);
	}

	@Override
	public void requestHLExtra(int type, OnDataLoadedListener listener) {
		// Sends a null gid.
		requestHLExtra(type, null, listener);
	}

	@Override
	public void requestHLExtra(int type, String gid, OnDataLoadedListener listener) {
		request("extra", false, listener, "type", String.valueOf(type), "gid", gid);
	}

	@Override
	public void submitHLName(String name, OnSubmitListener listener) {
		request("submitname", true, submitted(listener), "name", name);
	}

	@Override
	public void requestHLName(OnDataLoadedListener listener) {
		request("name", true, listener);
	}

	@Override
	public void verifyHLCode(String code, OnVerifiedListener listener) {
		// Unlike mail verification, checking a code needs no sign-in.
		request("verifycode", false, verified(listener), "code", code);
	}
}
