/*
 * Static helpers for screen size, the soft keyboard, image URL lists and emoji handling. The three
 * emoji methods share isEmoji, which decides one code point at a time, so they agree on what
 * counts as emoji. decodeIfEncoded keeps a URL-decoded form only when that form contains emoji.
 * The keyboard helpers need a Context that offers the input method service, and hideKeyboardA uses
 * the application context from MApplication.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dormevik.happyselling.common.MApplication;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, which truncates to 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the default display of the activity's window.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            hideKeyboard(activity, view);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard that the caller knows to be showing. */
    public static void hideKeyboardA() {
        InputMethodManager imm = (InputMethodManager) MApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so if the keyboard is hidden this call shows
        // it instead.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Makes the field focusable so that requestFocus can succeed before the keyboard is
        // requested.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Shows the keyboard once the screen has laid out. */
    public static void delayShowKeyboard(final Context context, final EditText editText) {
        // The no-argument Handler binds to the calling thread's looper, so call this from the main
        // thread; the keyboard is requested 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(context, editText);
            }
        }, 300);
    }

    /** Splits a comma-separated list of image URLs, dropping empty items. */
    public static String[] getImgString(String imgs) {
        List<String> list = new ArrayList<>();
        if (imgs != null) {
            // Example: " a.jpg, ,b.jpg" gives {"a.jpg", "b.jpg"}; null or blank input gives an
            // empty array.
            for (String s : imgs.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list.toArray(new String[list.size()]);
    }

    public static boolean isContainsEmoji(String s) {
        if (s == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair is tested as one character and the index
        // advances by 1 or 2.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * Card text is saved URL-encoded only when it contains emoji, so the decoded form is used only
     * when it contains emoji. Otherwise the value is returned as stored.
     */
    public static String decodeIfEncoded(String value) {
        // Text without a percent sign cannot contain an escape, so it is returned without
        // decoding.
        if (value == null || !value.contains("%")) {
            return value;
        }
        try {
            // The one-argument decode uses the platform default charset and turns '+' into a
            // space; a malformed escape throws IllegalArgumentException, which is caught below.
            String decoded = URLDecoder.decode(value);
            // Example: "50%25 off" decodes to "50% off", which has no emoji, so the stored text is
            // returned.
            return isContainsEmoji(decoded) ? decoded : value;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** Removes emoji from the text. */
    public static String getStringFilter(String s) {
        // s must not be null; unlike isContainsEmoji, this method does not check for null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int cp) {
        // Every code point above 0xFFFF counts, including rare CJK characters. So do the ranges
        // 0x2190–0x21FF, 0x2600–0x27BF and 0x2B00–0x2BFF, the zero-width joiner 0x200D and the
        // variation selector 0xFE0F.
        return cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0xFE0F || (cp >= 0x2190 && cp <= 0x21FF);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
