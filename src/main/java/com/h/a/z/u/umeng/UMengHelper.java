/*
 * Analytics entry points covering lifecycle, page tracking, timed and key-value events, player
 * level and info, payments, purchases, bonuses and profile sign-in. Every body is empty, so any
 * call, with any arguments including null, records nothing, returns nothing and throws nothing.
 */
package com.h.a.z.u.umeng;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class UMengHelper {

	public static void onPause(Context c) {
	}

	public static void onResume(Context c) {
	}

	/**
	 * channelInfo is taken but never read, and no setup happens here, so the other methods do not
	 * depend on this being called first.
	 */
	public static void onCreate(Context c, JSONObject channelInfo) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onEventBegin(Context c, String eventId) {
	}

	public static void onEventBegin(Context c, String eventId, String label) {
	}

	public static void onEventEnd(Context c, String eventId) {
	}

	public static void onEventEnd(Context c, String eventId, String label) {
	}

	public static void onEvent(Context c, String eventId) {
	}

	public static void onEvent(Context c, String eventId, Map<String, String> map) {
	}

	/**
	 * The duration du is ignored, like every other argument in this class.
	 */
	public static void onEvent(Context c, String eventId, Map<String, String> map, int du) {
	}

	public static void onEvent(Context c, String eventId, String label) {
	}
	
	public static void onKVEventBegin(Context c, String eventId, Map<String, String> map, String labelId) {
	}

	public static void onKVEventEnd(Context c, String eventId, String labelId) {
	}

	public static void onKillProcess(Context c) {
	}

	public static void setPlayerLevel(String level) {
	}

	public static void setPlayerInfo(String id, int birthdayYear, int gender, String source) {
	}

	public static void startLevel(String level) {
	}

	public static void failLevel(String level) {
	}

	public static void finishLevel(String level) {
	}

	/**
	 * The pay overloads differ only in parameter types; Java picks one at compile time, and all of
	 * them discard their arguments.
	 */
	public static void pay(int value, double coin) {
	}

	public static void pay(double currency, double coin, int source) {
	}

	public static void buy(String item, int amount, double price) {
	}

	public static void use(String item, int amount, double price) {
	}

	public static void pay(int type, String item, int amount, double value) {
	}

	public static void pay(double currency, String item, int amount, double value, int source) {
	}

	public static void bonus(double coin, int source) {
	}

	public static void bonus(String item, int amount, double value, int source) {
	}
	
	/**
	 * Sign-in and sign-off keep no profile state, so their order and pairing have no effect.
	 */
	public static void onProfileSignIn(String userId)
	{
	}

	public static void onProfileSignOff()
	{
	}
}
