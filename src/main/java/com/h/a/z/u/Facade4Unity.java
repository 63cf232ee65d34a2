/*
 * A static bridge between a Unity game and the Android-side Facade singleton. Calls from the
 * script side mostly forward straight to Facade.Instance(), after turning int codes into IAd or
 * IMyCloud enums with their valueOf methods. Asynchronous results come back through listener
 * objects built here. Each listener flattens its payload into one string (colon- or pipe-joined
 * values, "1"/"0", JSON, or text passed through unchanged) and sends it under a fixed event name
 * with UnityMessenger.Send. OnCreate passes the activity to Facade.onCreate on the UI thread and
 * registers the init, activity and optional payment callbacks; OnStart through OnDestroy forward
 * the activity lifecycle.
 */
package com.h.a.z.u;

import android.app.Activity;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.JSONHelper;
import com.h.a.z.u.u.UnityMessenger;

import java.util.Arrays;

/**
 * Holds only static members, and the private constructor blocks instances, so Unity reaches every
 * method through the class itself.
 */
public class Facade4Unity {
	private static final String TAG = "Facade4Unity";

	/**
	 * Shared by both ShowBanner overloads, so every banner sends under the same four event names.
	 * The payload is Arrays.toString of the callback arguments: (1, "x") becomes "[1, x]", no
	 * arguments give "[]", and a null array gives "null".
	 */
	private static final IAdListener bannerListener = new IAdListener() {
        @Override
        public void onAdShow(Object... args) {
            UnityMessenger.Send("OnBannerShow", Arrays.toString(args));
        }

        @Override
        public void onAdHide(Object... args) {
            UnityMessenger.Send("OnBannerHide", Arrays.toString(args));
        }

        @Override
        public void onAdFailed(Object... args) {
            UnityMessenger.Send("OnBannerFailed", Arrays.toString(args));
        }

        @Override
        public void onAdClick(Object... args) {
            UnityMessenger.Send("OnBannerClick", Arrays.toString(args));
        }
    };

	/**
	 * Same format as the banner listener but with Interstitial event names; ShowInterstitial is
	 * its only user here.
	 */
	private static final IAdListener interstitialListener = new IAdListener() {
        @Override
        public void onAdShow(Object... args) {
            UnityMessenger.Send("OnInterstitialShow", Arrays.toString(args));
        }

        @Override
        public void onAdHide(Object... args) {
            UnityMessenger.Send("OnInterstitialHide", Arrays.toString(args));
        }

        @Override
        public void onAdFailed(Object... args) {
            UnityMessenger.Send("OnInterstitialFailed", Arrays.toString(args));
        }

        @Override
        public void onAdClick(Object... args) {
            UnityMessenger.Send("OnInterstitialClick", Arrays.toString(args));
        }
    };

	private Facade4Unity() {
	}

	public static int GetAppId() {
		return Facade.Instance().getAppId();
	}

	/**
	 * Lower-case alias that delegates to OnCreate, so the script side can call either spelling and
	 * get the same setup.
	 */
	public static void onCreate(final Activity context) {
		Facade4Unity.OnCreate(context);
	}

	public static void OnCreate(final Activity context) {
		// runOnUiThread runs the body at once on the UI thread; from any other thread it queues
		// the body, and OnCreate may return before Facade.onCreate and the payment registration
		// have happened.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Facade facade = Facade.Instance();
				facade.onCreate(context, new Facade.ICallbackListener() {
					@Override
					public void callback(String msg) {
						// Activity messages from the facade are forwarded unchanged under one
						// event name, so Unity must tell them apart by content.
						UnityMessenger.Send("ActivityCallback", msg);
					}
				}, new Facade.ICompleteListener() {
					@Override
					public void success() {
						// Init success carries GetXData() as its payload, the same string Unity
						// would get by calling GetXData itself.
						UnityMessenger.Send("SdkInitSuccess", GetXData());
					}
				}, true);
				// The payment callback is registered only when PluginConfig.HAS_PAYMENT is set.
				// Without it, this class sends no Payment* events from OnCreate, though DoBilling
				// still forwards to the facade.
				if (PluginConfig.HAS_PAYMENT) {
					facade.setPaymentCallback(new IPaymentResult() {
						@Override
						public void onTimesOut(int billingId, Object... extras) {
							// Every payment event has the payload "billingId:params" built by
							// getParams: billing id 3 with extras ("a", 5) gives "3:a|5", and with
							// no extras gives "3:0".
							UnityMessenger.Send("PaymentOnTimesOut", billingId + ":" + Facade4Unity.getParams(extras));
						}

						@Override
						public void onSuccess(int billingId, Object... extras) {
							UnityMessenger.Send("PaymentOnSuccess", billingId + ":" + Facade4Unity.getParams(extras));
						}

						@Override
						public void onFailure(int billingId, Object... extras) {
							UnityMessenger.Send("PaymentOnFailure", billingId + ":" + Facade4Unity.getParams(extras));
						}

						@Override
						public void onCancel(int billingId, Object... extras) {
							UnityMessenger.Send("PaymentOnCancel", billingId + ":" + Facade4Unity.getParams(extras));
						}
					});
				}
			}
		});
	}

	public static String GetProperty(String key) {
		return Facade.Instance().getProperty(key);
	}

	public static void SetAdEnabled(boolean enabled) {
		Facade.Instance().setAdEnabled(enabled);
	}

	public static boolean GetAdEnabled() {
		return Facade.Instance().getAdEnabled();
	}

	public static void ShowInterstitial(int ad_pos) {
		// The int position is mapped to IAd.AD_POS before forwarding, and the call is made on the
		// caller's thread, unlike ShowAd.
		Facade.Instance().showInterstitial(IAd.AD_POS.valueOf(ad_pos), interstitialListener);
	}

	public static void ShowBanner(int ad_pos) {
		Facade.Instance().showBanner(IAd.AD_POS.valueOf(ad_pos), bannerListener);
	}

	/**
	 * This overload takes the banner size as an enum rather than an int code, so only Java-side
	 * callers that hold an IAd.BANNER_SIZE value can pass one.
	 */
	public static void ShowBanner(IAd.BANNER_SIZE size, int ad_pos) {
		Facade.Instance().showBanner(size, IAd.AD_POS.valueOf(ad_pos), bannerListener);
	}

	public static void CloseBanner() {
		Facade.Instance().closeBanner();
	}

	public static void HideAd(int ad_mode) {
		// The int mode is converted with IAd.AD_MODE.valueOf; the position is not needed to hide.
		Facade.Instance().hideAd(IAd.AD_MODE.valueOf(ad_mode));
	}

	/**
	 * The show call runs on the UI thread of Facade.context(). A new listener is built on each
	 * call and captures the requested mode and position, so every event echoes the request: mode 1
	 * at position 2 reports "1:2". The arguments the ad code passes to the listener are ignored.
	 */
	public static void ShowAd(final int ad_mode, final int ad_pos) {
		Facade.context().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Facade.Instance().showAd(IAd.AD_MODE.valueOf(ad_mode), IAd.AD_POS.valueOf(ad_pos), new IAdListener() {
					@Override
					public void onAdShow(Object... args) {
						UnityMessenger.Send("AdOnShow", ad_mode + ":" + ad_pos);
					}

					@Override
					public void onAdHide(Object... args) {
						UnityMessenger.Send("AdOnHide", ad_mode + ":" + ad_pos);
					}

					@Override
					public void onAdFailed(Object... args) {
						UnityMessenger.Send("AdOnFailed", ad_mode + ":" + ad_pos);
					}

					@Override
					public void onAdClick(Object... args) {
						UnityMessenger.Send("AdOnClick", ad_mode + ":" + ad_pos);
					}
				});
			}
		});
	}

	public static boolean IsMusicOn() {
		return Facade.Instance().isMusicOn();
	}

	public static void ShowMoreGame(boolean self) {
		Facade.Instance().showMoreGame(self);
	}

	public static void ShowInWebView(String url) {
		Facade.Instance().showInWebView(url);
	}

	public static boolean IsHasMoreGame() {
		return Facade.Instance().isHasMoreGame();
	}

	public static String GetMoreUrl() {
		return Facade.Instance().getMoreUrl();
	}

	public static String GetLangCode() {
		return Facade.getLangCode();
	}

	public static String GetCountryCode() {
		// Takes the country from the facade's stored context rather than from an activity passed
		// in.
		return Facade.getCountryCode(Facade.context());
	}

	public static String GetUniqueIdentifier() {
		return Facade.Instance().getUniqueIdentifier();
	}

	public static boolean HasFreeCoin() {
		return Facade.Instance().hasFreeCoin();
	}

	public static void ShowFreeCoin() {
		Facade.Instance().showFreeCoin();
	}

	/**
	 * Builds a new listener on each call. It reports the granted amount as a decimal string, so 50
	 * sends "50" under GetFreeGoldSuccess. OnResume is the only caller.
	 */
	private static IFreeResultListener GetFreeGold() {
		return new IFreeResultListener() {
			@Override
			public void onResult(int money) {
				UnityMessenger.Send("GetFreeGoldSuccess", money + "");
			}
		};
	}

	/**
	 * Joins extras with "|" after the first. A null or empty array yields "0", so Unity always
	 * gets a non-empty field after the colon. Each element is converted by string conversion, so a
	 * null element appears as "null". Example: ("a", 2, null) becomes "a|2|null".
	 */
	private static String getParams(Object[] extras) {
		String result = "0";
		if (extras != null && extras.length >= 1) {
			result = String.valueOf(extras[0]);
			for (int i = 1; i < extras.length; i++) {
				result += "|" + extras[i];
			}
		}
		return result;
	}

	public static void OnStart() {
		Facade.Instance().onStart();
	}

	public static void OnResume() {
		// A fresh free-gold listener is handed over on every resume together with the facade's
		// stored context.
		Facade.Instance().onResume(Facade.context(), GetFreeGold());
	}

	public static void OnPause() {
		Facade.Instance().onPause();
	}

	public static void OnStop() {
		Facade.Instance().onStop();
	}

	public static void OnDestroy() {
		Facade.Instance().onDestroy();
	}

	public static boolean OnQuit() {
		// Passes the facade's answer back unchanged.
		return Facade.Instance().onQuit();
	}

	public static boolean IsBillingPurchased(int billingId) {
		return Facade.Instance().isBillingPurchased(billingId);
	}

  public static boolean IsBillingSupported() {
  	return Facade.Instance().isBillingSupported();
  }

	public static int GetPaymentType() {
		return Facade.Instance().getPaymentType();
	}

	public static void DoBilling(int billingId) {
		Facade.Instance().doBilling(billingId);
	}

	public static void DoBilling(int billingId, int coinNum, String coinName) {
		Facade.Instance().doBilling(billingId, coinNum, coinName);
	}

	public static String PaymentJson() {
		return Facade.Instance().paymentJson();
	}

	public static void ShowAlertDialog(String title, String msg, String btnOne, String btnLeft, String btnRight, boolean cancelable) {
		CommonUtil.ShowAlertDialog(title, msg, btnOne, btnLeft, btnRight, cancelable);
	}

	public static void Toast(String msg, boolean isLong) {
		CommonUtil.Toast(msg, isLong);
	}

	public static boolean HasAuthorised() {
		return Facade.Instance().hasAuthorised();
	}

	public static void SignIn() {
		Facade.Instance().signIn();
	}

	public static void SignOut() {
		Facade.Instance().signOut();
	}

	public static void ShowLeaderBoards(String id) {
		Facade.Instance().showLeaderBoards(id);
	}

	public static void ShowAllLeaderBoards() {
		Facade.Instance().showAllLeaderBoards();
	}

	public static void SubmitScore(String id, long score) {
		Facade.Instance().submitScore(id, score);
	}

	public static void LoadAchievements() {
		// The loaded achievement array is serialized to JSON by JSONHelper before sending, so
		// Unity receives one string for the whole array.
		Facade.Instance().loadAchievements(new ICloudService.OnAchievementLoadedListener() {
			@Override
			public void onAchievementsLoaded(ICloudService.AchievementItem[] achievements) {
				UnityMessenger.Send("OnLoadAchievementsComplete", JSONHelper.toJSON(achievements));
			}
		});
	}

	public static void ShowAchievements() {
		Facade.Instance().showAchievements();
	}

	public static void UnlockAchievement(String id) {
		Facade.Instance().unlockAchievement(id);
	}

	public static void RevealAchievement(String id) {
		Facade.Instance().revealAchievement(id);
	}

	public static void IncrementAchievement(String id, int numsteps) {
		Facade.Instance().incrementAchievement(id, numsteps);
	}

	public static void SaveToCloud(int idx, String data) {
		Facade.Instance().saveToCloud(idx, data);
	}

	public static void LoadFromCloud(int idx) {
		Facade.Instance().loadFromCloud(idx);
	}

	public static void Share(String label, String title, boolean isPicShare) {
		Facade.Instance().share(label, title, isPicShare);
	}

	public static void Share(boolean isPicShare) {
		Facade.Instance().share(isPicShare);
	}

	public static String GetXData() {
		return Facade.Instance().getXData();
	}

	public static String GetXData(String appid) {
		return Facade.Instance().getXData(appid);
	}

	public static void TrackView(String screenName) {
		Facade.Instance().trackView(screenName);
	}

	public static void TrackEvent(String category, String action, Long value) {
		Facade.Instance().trackEvent(category, action, value);
	}

	public static void TrackEvent(String category, String action, String label, Long value) {
		Facade.Instance().trackEvent(category, action, label, value);
	}

	public static void TrackException(String description, boolean isFatal) {
		Facade.Instance().trackException(description, isFatal);
	}

	public static void TrackSocial(String action, String network, String target) {
		Facade.Instance().trackSocial(action, network, target);
	}

	public static void TrackTiming(String name, long value, String category, String label) {
		Facade.Instance().trackTiming(name, value, category, label);
	}

	public static void SendTJEvent(String action) {
		Facade.Instance().sendTJEvent(action);
	}
	
	public static String GetConfData(){
		// Reads configuration from PluginConfig directly instead of going through the facade.
		return PluginConfig.getConfData();	
	}
	
	public static void Boost() {
		Facade.Instance().boost();
	}
	
	public static String GetHLUID() {
		return Facade.Instance().getHLUID();
	}

	public static void ShowHLLeaderBoards(String id) {
		Facade.Instance().showHLLeaderBoards(id);
	}

	public static void ShowHLAllLeaderBoards() {
		Facade.Instance().showHLAllLeaderBoards();
	}

	public static void SubmitHLScore(String id, long score) {
		Facade.Instance().submitHLScore(id, score);
	}
	
	public static void SubmitHLScore(String id, long score, String msg) {
		// Only IMyCloud.SUBMIT_RESULT.SUCCESS counts as success; every other result goes to the
		// failure event. Both events carry result.getType() as a string, so Unity can still tell
		// failure kinds apart.
		Facade.Instance().submitHLScore(id, score, msg, 
			new IMyCloud.OnSubmitListener() {
				@Override
				public void onResult(IMyCloud.SUBMIT_RESULT result) {
					if (result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
						UnityMessenger.Send("OnHLCSubmitScoreSuccess", result.getType() + "");
					} else {
						UnityMessenger.Send("OnHLCSubmitScoreFailure", result.getType() + "");
					}
				}
			}
		);
	}
	
	public static void RequestHLLeaderBoardsData(String id, int from, int to) {
		// Like the other data requests below, the success data and the failure message are
		// forwarded as received, under a pair of event names tied to this request.
		Facade.Instance().requestHLLeaderBoardsData(id, from, to,
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsFailure", message);
				}
			}
		);
	}
	
	public static void RequestHLAllLeaderBoardsData(int from, int to) {
		// Same range pattern as the single-board request, but covers all boards and uses its own
		// AllLeaderBoards event names.
		Facade.Instance().requestHLAllLeaderBoardsData(from, to,
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetAllLeaderBoardsSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetAllLeaderBoardsFailure", message);
				}
			}
		);
	}
	
	public static void RequestHLLeaderBoardsCount(String id) {
		// The count arrives as the listener's string data and is forwarded without parsing.
		Facade.Instance().requestHLLeaderBoardsCount(id,
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsCountSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsCountFailure", message);
				}
			}
		);
	}
	
	public static void RequestHLLeaderBoardsTitle(String id, String lang) {
		// Titles for one board in the given language; the language string is passed to the facade
		// unchanged.
		Facade.Instance().requestHLLeaderBoardsTitle(id, lang,
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsTitlesSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetLeaderBoardsTitlesFailure", message);
				}
			}
		);
	}
	
	public static void RequestHLAllLeaderBoardsTitles(String lang) {
		Facade.Instance().requestHLAllLeaderBoardsTitles(lang,
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetAllLeaderBoardsTitlesSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetAllLeaderBoardsTitlesFailure", message);
				}
			}
		);
	}
	
	public static void SignInHLCloud(String jdata) {
		Facade.Instance().signInHLCloud(jdata, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCSignInSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCSignInFailure", message);
				}
			});
	}
	
	public static void FeedbackHLCloud(int type, String tag, String content) {
		// The int type is converted to IMyCloud.CONTACT_TYPE before the tag and content are
		// forwarded.
		Facade.Instance().feedbackHLCloud(IMyCloud.CONTACT_TYPE.valueOf(type), tag, content, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCFeedbackSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCFeedbackFailure", message);
				}
			});
	}
	
	public static void RequestHLMail(int start, int end) {
		Facade.Instance().requestHLMail(start, end, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetMailSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetMailFailure", message);
				}
			});
	}
	
	public static void RequestHLHasNewMail() {
		// The boolean answer is sent as "1" or "0", because UnityMessenger.Send carries only
		// strings.
		Facade.Instance().requestHLHasNewMail(new IMyCloud.OnVerifiedListener(){
			public void onVerified(boolean result) {
				UnityMessenger.Send("OnHLCHasNewMail", result ? "1" : "0");
			}
		});
	}
	
	public static void VerifyHLMail(int version) {
		// Uses the same "1"/"0" encoding as the new-mail check, under its own event name.
		Facade.Instance().verifyHLMail(version, new IMyCloud.OnVerifiedListener(){
			public void onVerified(boolean result) {
				UnityMessenger.Send("OnHLCVerifyMail", result ? "1" : "0");
			}
		});
	}
	
	public static void RequestHLNotice() {
		Facade.Instance().requestHLNotice(new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetNoticeSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetNoticeFailure", message);
				}
			});
	}

	public static void SetOnHLSalesClick(Facade.ICallbackListener callback) {
		// The caller's listener goes to the facade as given; no UnityMessenger event is attached
		// here.
		Facade.Instance().setOnHLSalesClick(callback);
	}

	public static void RequestHLSales(int idx, boolean auto) {
		// Derives the numeric language from the device language via
		// LANG_CODE.parse(...).getCode(), then calls the int overload, which converts it back with
		// LANG_CODE.valueOf. Both overloads therefore end in the same facade call.
		RequestHLSales(idx, IMyCloud.LANG_CODE.parse(Facade.getLangCode()).getCode(), auto);
	}
	
	public static void RequestHLSales(int idx, int lang, boolean auto) {
		// Two listeners are passed: one for the sales data and one for purchases made from it.
		// Unlike the main payment callback, the purchase events carry only the billing id, such as
		// "7", and drop any extras.
		Facade.Instance().requestHLSales(idx, IMyCloud.LANG_CODE.valueOf(lang), auto, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetSalesSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetSalesFailure", message);
				}
			},
			new IPaymentResult() {
				@Override
				public void onTimesOut(int billingId, Object... extras) {
					UnityMessenger.Send("OnHLCSalesPaymentTimeout", "" + billingId);
				}
				@Override
				public void onSuccess(int billingId, Object... extras) {
					UnityMessenger.Send("OnHLCSalesPaymentSuccess", "" + billingId);
				}
				@Override
				public void onFailure(int billingId, Object... extras) {
					UnityMessenger.Send("OnHLCSalesPaymentFailure", "" + billingId);
				}
				@Override
				public void onCancel(int billingId, Object... extras) {
					UnityMessenger.Send("OnHLCSalesPaymentCancel", "" + billingId);
				}
			});
	}
	
	public static void RequestHLMSecTime() {
		// The time value arrives as the listener's string data and is forwarded without parsing.
		Facade.Instance().requestHLMSecTime(
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetMSecTimeSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetMSecTimeFailure", message);
				}
			});
	}
	
	public static void RequestHLExtra(int version) {
		// Both RequestHLExtra overloads send the same event names, so Unity cannot tell which
		// overload produced a reply.
		Facade.Instance().requestHLExtra(version, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetExtraSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetExtraFailure", message);
				}
			});
	}
	
	public static void RequestHLExtra(int version, String httpHeader) {
		// Same as the version-only overload but also passes the given header string to the facade.
		Facade.Instance().requestHLExtra(version, httpHeader, 
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetExtraSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetExtraFailure", message);
				}
			});
	}
	
	public static void RequestHLName() {
		Facade.Instance().requestHLName(
			new IMyCloud.OnDataLoadedListener() {
				@Override
				public void onSuccess(String data) {
					UnityMessenger.Send("OnHLCGetNameSuccess", data);
				}
				@Override
				public void onFailure(String message) {
					UnityMessenger.Send("OnHLCGetNameFailure", message);
				}
			});
	}
	
	public static void SubmitHLName(String name) {
		// Follows the same SUCCESS-or-failure split as SubmitHLScore, sending the result type as
		// text.
		Facade.Instance().submitHLName(name, 
			new IMyCloud.OnSubmitListener() {
				@Override
				public void onResult(IMyCloud.SUBMIT_RESULT result) {
					if (result == IMyCloud.SUBMIT_RESULT.SUCCESS) {
						UnityMessenger.Send("OnHLCSubmitNameSuccess", result.getType() + "");
					} else {
						UnityMessenger.Send("OnHLCSubmitNameFailure", result.getType() + "");
					}
				}
			}
		);
	}
	
	public static void VerifyHLCode(String code) {
		// The verification result for the code is reported as "1" or "0" under OnHLCVerified.
		Facade.Instance().verifyHLCode(code, 
			new IMyCloud.OnVerifiedListener(){
				public void onVerified(boolean result) {
					UnityMessenger.Send("OnHLCVerified", result ? "1" : "0");
				}
			}
		);
	}
	
	public static void GotoGooglePlay() {
		Facade.Instance().gotoGooglePlay();
	}
}
