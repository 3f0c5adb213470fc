/*
 * Applies a character style to each occurrence of a substring in the current text and then sets
 * the text again; styles added before are kept, so calls can be combined.
 */
package com.dormevik.happyselling.widget.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that styles or colours every occurrence of a piece of its current text.
 */
public class CSSTextView extends TextView {

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** style is a Typeface style (1 = bold). */
    public void setTextArrStyle(String part, int style) {
        span(part, new StyleSpan(style));
    }

    public void setTextArrColor(String part, int color) {
        span(part, new ForegroundColorSpan(color));
    }

    private void span(String part, CharacterStyle style) {
        SpannableString s = SpannableString.valueOf(getText());
        String text = s.toString();
        // The search restarts after each match, so overlapping matches are skipped ("aaa" with
        // "aa" styles only the first two characters), and an empty part styles nothing. wrap gives
        // every range its own span, because one span object set twice would only move.
        for (int i = text.indexOf(part); !part.isEmpty() && i >= 0; i = text.indexOf(part, i + part.length())) {
            s.setSpan(CharacterStyle.wrap(style), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(s);
    }
}
