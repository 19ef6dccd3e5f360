package com.renvenix.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserInfoStore {
	private Context context;
	private static UserInfoStore instance = null;
	private SharedPreferences preferences = null;

	
	public UserInfoStore(Context context,boolean isCommit) {
		this.context = context;
		preferences = context.getSharedPreferences(
				"USERINFO_NAME", Context.MODE_PRIVATE);
		
		if (isCommit) {
			commit2(15);
		}
	}

	/**
	 * The context and isCommit from the first call are kept for the singleton's lifetime. Later
	 * arguments are ignored.
	 */
	public static UserInfoStore getInstance(
			Context context, boolean isCommit) {
		if (instance == null) {
			synchronized (UserInfoStore.class) {
				if (instance == null) {
					instance = new UserInfoStore(context,isCommit);
				}
			}
		}
		return instance;
	}

	// The mode argument is not used; this only commits an empty edit.
	public void commit2(int mode) {
		preferences.edit().commit();
	}

	/**
	 * A missing key returns an empty string.
	 */
	public String getString(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * A null or empty value writes nothing, so a stored value cannot be cleared here. time is not
	 * used. commit writes synchronously.
	 */
	public void putString(String key, String time, String value) {
		if (!TextUtils.isEmpty(value)) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}
}
