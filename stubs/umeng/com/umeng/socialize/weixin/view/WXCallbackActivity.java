// Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.socialize.weixin.view, not
// served). WeChat is not present, so no callback arrives; the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
