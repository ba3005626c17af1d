/*
 * Reads and writes single typed values in one named shared preferences file. Each call looks the
 * file up again from the stored context, name and mode. Getters return the caller's default when
 * the key is absent. Every write, including removal, goes through a synchronous commit.
 */
package com.ats.android.qassim.student.app.common.session;

import android.content.Context;

/**
 * Helper around a named shared preferences file.
 */
public class UserPreferences {
    // region Inner Attributes
    private int prefMode;
    private String prefName;
    private Context mContext;
    // endregion

    //region Configurations
    public UserPreferences(Context context, String name, int mode) {
        this.mContext = context;
        this.prefName = name;
        this.prefMode = mode;
    }
    //endregion

    //region Getter & Save Methods (Base)
    public String getSave(String key, String defVal) {
        // Returns defVal when the key is absent. Reading a key that was stored under a different
        // type throws ClassCastException from SharedPreferences.
        return mContext.getSharedPreferences(prefName, prefMode).getString(key, defVal);
    }

    public boolean getSave(String key, boolean defVal) {
        return mContext.getSharedPreferences(prefName, prefMode).getBoolean(key, defVal);
    }

    public int getSave(String key, int defVal) {
        return mContext.getSharedPreferences(prefName, prefMode).getInt(key, defVal);
    }

    public void save(String key, String val) {
        // commit writes to disk on the calling thread before returning, and its boolean success
        // result is discarded here.
        mContext.getSharedPreferences(prefName, prefMode)
                .edit()
                .putString(key, val)
                .commit();
    }

    public void save(String key, boolean val) {
        mContext.getSharedPreferences(prefName, prefMode)
                .edit()
                .putBoolean(key, val)
                .commit();
    }

    public void save(String key, int val) {
        mContext.getSharedPreferences(prefName, prefMode)
                .edit()
                .putInt(key, val)
                .commit();
    }

    public void remove(String key) {
        mContext.getSharedPreferences(prefName, prefMode)
                .edit()
                .remove(key)
                .commit();
    }
    // endregion
}
