/*
 * Exposes the Umeng WeChat callback activity under this package and adds no behaviour of its own.
 */
package com.zennolio.yuexiao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{

}
