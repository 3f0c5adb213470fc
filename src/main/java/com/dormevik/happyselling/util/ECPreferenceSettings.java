/*
 * Keys and default values for the settings that ECPreferences stores. Each constant pairs a
 * SharedPreferences key with a default that is either a Boolean or a String, the only two types
 * savePreference accepts. A reader must cast getDefaultValue to its constant's type, because the
 * value is typed as Object.
 */
package com.dormevik.happyselling.util;

/**
 * ECPreferences 中的设置项：键与缺省值
 */
public enum ECPreferenceSettings {

    SETTINGS_FIRST_USE("com.dormevik.happyselling_first_use", Boolean.TRUE),
    SETTINGS_FULLY_EXIT("com.dormevik.happyselling_fully_exit", Boolean.FALSE),
    SETTINGS_REGIST_AUTO("com.dormevik.happyselling_account", ""),
    SETTINGS_SERVER_CUSTOM("com.dormevik.happyselling_server_custom", Boolean.FALSE),
    SETTINGS_CUSTOM_APPKEY("com.dormevik.happyselling_custom_appkey", ""),
    SETTINGS_CUSTOM_TOKEN("com.dormevik.happyselling_custom_token", ""),
    SETTINGS_APPKEY("com.dormevik.happyselling_appkey", ""),
    SETTINGS_TOKEN("com.dormevik.happyselling_token", ""),
    SETTINGS_CROPIMAGE_OUTPUTPATH("com.dormevik.happyselling_crop_image_output_path", ""),
    SETTINGS_PREVIEW_SELECTED("com.dormevik.happyselling_preview_selected", Boolean.FALSE);

    private final String mId;
    /**
     * Boolean for flags and an empty string for text settings, so one enum can hold both kinds.
     */
    private final Object mDefaultValue;

    ECPreferenceSettings(String id, Object defaultValue) {
        mId = id;
        mDefaultValue = defaultValue;
    }

    /**
     * The SharedPreferences key under which ECPreferences stores this setting.
     */
    public String getId() {
        return mId;
    }

    public Object getDefaultValue() {
        return mDefaultValue;
    }
}
