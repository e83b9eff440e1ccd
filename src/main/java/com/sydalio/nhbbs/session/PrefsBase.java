/*
 * Wraps one named SharedPreferences file with typed get and put helpers that give 0, false or null
 * for missing keys.
 */
package com.sydalio.nhbbs.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public abstract class PrefsBase {

	/**
	 * The editor is created once in initPrefs and is shared by every put and remove, each of which
	 * commits right away.
	 */
	protected SharedPreferences prefs;
	protected SharedPreferences.Editor editor;

	public PrefsBase(Context context,String prefsName) {
		initPrefs(context,prefsName);
	}
	public void remove(String key){
		editor.remove(key);
		// commit writes synchronously on the calling thread, and its success result is discarded.
		editor.commit();
	}

	@SuppressLint({"WorldWriteableFiles", "CommitPrefEdits"})
	void initPrefs(Context context,String prefsName) {
		// Uses MODE_MULTI_PROCESS on API levels above 8 and MODE_PRIVATE below that.
		prefs = context.getSharedPreferences(prefsName, Build.VERSION.SDK_INT > 8 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public float getFloat(String key) {
		return prefs.getFloat(key, 0);
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public boolean contains(String key){
		return prefs.contains(key);
	}

	public void putString(String key,
						  String value) {
		editor.putString(key, value).commit();
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value).commit();
	}

	public void putLong(String key, long value) {
		editor.putLong(key, value).commit();
	}

	public void putFloat(String key, Float value) {
		editor.putFloat(key, value).commit();
	}

	/**
	 * The Boolean is unboxed, so a null value throws NullPointerException.
	 */
	public void putBoolean(String key, Boolean value) {
		editor.putBoolean(key, value).commit();
	}

	public Boolean getBooleanValue(String key) {
		return prefs.getBoolean(key, false);
	}

	public Boolean getBooleanOrDefault(String key,boolean def) {
		return prefs.getBoolean(key, def);
	}


}
