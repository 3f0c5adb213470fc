/*
 * Stores settings in the private SharedPreferences file "com.dormevik.happyselling_im", keyed by
 * ECPreferenceSettings ids. Both methods get their Context from MApplication, so they work only
 * once that context is available.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevik.happyselling.common.MApplication;

import java.io.InvalidClassException;

/**
 * IM 相关设置的存取（ECPreferenceSettings 为键）
 */
public class ECPreferences {

    public static SharedPreferences getSharedPreferences() {
        return MApplication.getContext().getSharedPreferences("com.dormevik.happyselling_im", Context.MODE_PRIVATE);
    }

    /**
     * 保存设置项；值只能是 Boolean 或 String
     *
     * @param commit true 时同步写入，否则异步 apply
     */
    public static void savePreference(ECPreferenceSettings setting, Object value, boolean commit) throws InvalidClassException {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        String key = setting.getId();
        // Only Boolean and String values are written; any other type, and null as well, throws
        // InvalidClassException before anything is stored.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new InvalidClassException("unsupported preference value: " + value);
        }
        if (commit) {
            // commit blocks until the value is written to disk; apply updates memory at once and
            // writes to disk in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
