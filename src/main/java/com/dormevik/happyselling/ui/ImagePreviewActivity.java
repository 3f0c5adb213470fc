/*
 * Previews the cropped image whose path is kept in shared preferences. Tapping 发送 writes a true
 * selection flag to the same preferences and returns RESULT_OK without extras, so the opening
 * screen learns the choice from the preference. Leaving by back gives no RESULT_OK and leaves the
 * flag untouched.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.ECPreferenceSettings;
import com.dormevik.happyselling.util.ECPreferences;

import java.io.File;
import java.io.InvalidClassException;

/**
 * Shows the image stored under SETTINGS_CROPIMAGE_OUTPUTPATH; 发送 marks it selected
 * (SETTINGS_PREVIEW_SELECTED) for the screen that opened this one.
 */
public class ImagePreviewActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("预览");
        setLeftIconVisble();
        setRightTextVisible("发送");
        String path = ECPreferences.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_CROPIMAGE_OUTPUTPATH.getId(), "");
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.iv_preview));
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The flag is written before setResult so it is already stored when the caller
                    // handles the result. A failed write is only logged, and RESULT_OK is still
                    // returned.
                    ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED, Boolean.TRUE, true);
                } catch (InvalidClassException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
