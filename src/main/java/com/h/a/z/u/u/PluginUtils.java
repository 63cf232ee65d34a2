/*
 * Static helpers for an Android host app. They open URLs and store pages, check for installed
 * packages, pick a writable directory and test connectivity. They also report the language and
 * device identifiers, show toasts and dialogs from any thread, and hash strings. The methods keep
 * no state, and rate builds on hasGooglePlay, hasAmazon and hasPackage, picking its store from
 * PluginConfig.CONF_PLATFORM.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.h.a.z.u.df.PluginConfig;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public class PluginUtils {

	public static void loadUrl(Context mctx, String url) {
		mctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean hasGooglePlay(Context context)
	{
		return hasPackage(context, PluginConfig.GOOGLE_PLAY_PACKAGE_NAME);
	}

	public static boolean hasAmazon(Context context)
	{
		return hasPackage(context, PluginConfig.AMAZON_PACKAGE_NAME);
	}

	public static boolean hasPackage(Context context, String pkg)
	{
		boolean status;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// in practice the catch, not the null check, is what yields false.
			PackageInfo info = context.getPackageManager().getPackageInfo(pkg,PackageManager.GET_ACTIVITIES);
			if (info != null) {
				status = true;
			} else {
				status = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			status = false;
		}

		return status;
	}
	
	/**
	 * Returns a path ending in "/". On mounted external storage this is the external root plus
	 * path, with its directories created; otherwise it is the app's internal files directory, and
	 * path is ignored.
	 */
	public static String autoSetRootPath(Context mctx,String path){
		String fullPath = null;
		if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) ) {			
			fullPath = Environment.getExternalStorageDirectory().getPath() + "/" + path + "/";
			File dir = new File(fullPath);
			// The mkdirs result is ignored, so an existing directory and a failed creation both
			// return the same path.
			dir.mkdirs();
		} else {			
			fullPath = mctx.getFilesDir().getPath() + "/";
		}
		return fullPath;
	}
	
	public static boolean isNetworkAvailable(Context mctx){
		
		ConnectivityManager manager = (ConnectivityManager)mctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		
		// No active network gives null and so false; otherwise the network must be both available
		// and connected.
		return (info != null && info.isAvailable() && info.isConnected());
	}
	
	public static String lang(){
		String lang = Locale.getDefault().getLanguage();
		
		 // Only Chinese is split by country: zh with CN gives "zh-CN", and zh with any other
		 // country gives "zh-TW". Other languages return the bare code, such as "en".
		 if (lang.equals("zh")){
			 if (Locale.getDefault().getCountry().equals("CN")){
					lang = "zh-CN";
			 }else{
					lang = "zh-TW";
			}
		 }
		
		return lang;
	}
	
	public static void rate(Context context) {
		Intent i = new Intent(Intent.ACTION_VIEW);

		String url = context.getPackageName();

		if (PluginConfig.CONF_PLATFORM.equals("android")) {
			if (hasGooglePlay(context)) {
				url = PluginConfig.GOOGLE_SCHEME + url;
				i.setPackage(PluginConfig.GOOGLE_PLAY_PACKAGE_NAME);
			} else {
				url = PluginConfig.GOOGLE_URL + url;
			}
		} else if (PluginConfig.CONF_PLATFORM.equals("amazon")) {
			if (hasAmazon(context)) {
				url = PluginConfig.AMAZON_SCHEME + url;
				i.setPackage(PluginConfig.AMAZON_PACKAGE_NAME);
			} else {
				url = PluginConfig.AMAZON_URL + url;
			}
		}

		i.setData(Uri.parse(url));
		context.startActivity(i);
	}
	
	public static void toast(final Activity context,final String text,final boolean longTime) {
		// A thread with no Looper cannot make a Toast, so the work is posted to the activity's UI
		// thread; a thread that has a Looper shows the toast directly.
		if (Looper.myLooper() == null){
			context.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					Toast.makeText(context, text, longTime?Toast.LENGTH_LONG:Toast.LENGTH_SHORT)
					.show();
				}
			});
		}else
		Toast.makeText(context, text, longTime?Toast.LENGTH_LONG:Toast.LENGTH_SHORT)
					.show();
	}
	
	public static void println(String log){
		if (log != null)
		System.out.println("[Sdk] >> " + log);
	}
	
	public static HashMap<String, String> getPhoneInfo(Context mctx) {
		TelephonyManager tm = (TelephonyManager)mctx.getSystemService(Context.TELEPHONY_SERVICE);
		
		HashMap<String, String> phoneInfo = new HashMap<String, String>(6);
		// A null subscriber ID is stored as an empty string, while the device ID and ANDROID_ID
		// are stored exactly as returned.
		phoneInfo.put("imsi", tm.getSubscriberId() == null ? "" : tm.getSubscriberId());
		phoneInfo.put("imei", tm.getDeviceId());
		phoneInfo.put("android_id",android.provider.Settings.Secure.getString(mctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) );
	
		return phoneInfo;
	}
	
	public static void alert(final Activity context,final String title,final String... items) {
		// Uses the same Looper check as toast. The items are listed with no click handler, and
		// only an "Ok" button closes the dialog.
		if (Looper.myLooper() == null){
			context.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					new AlertDialog.Builder(context)
				    .setTitle(title)
				    .setItems(items, null)
				    .setPositiveButton("Ok", null)
					.create().show();
				}
			});
		}else
		new AlertDialog.Builder(context)
	    .setTitle(title)
	    .setItems(items, null)
	    .setPositiveButton("Ok", null)
		.create().show();
	}
	
	public static String md5(String s) {
		try {
			MessageDigest nds = MessageDigest.getInstance("md5");
			
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that charset.
			byte[] digest = nds.digest(s.getBytes());
						
			StringBuilder ret = new StringBuilder(digest.length << 1);
			for (int i = 0;i < digest.length;i ++) {
				// Each byte becomes two lowercase hex digits, high nibble first; for example, byte
				// 0x3A gives "3a", so a 16-byte digest yields 32 characters. The & 0x0F drops the
				// sign extension of negative bytes.
				ret.append(Character.forDigit((digest[i] >> 4) & 0x0F, 16));
				ret.append(Character.forDigit(digest[i] & 0x0F, 16));
			}			
			return ret.toString();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		
		// Reached only when hashing throws: the stack trace is printed and this fixed literal is
		// returned in place of a digest.
		return "111111test111111";
	}
}
