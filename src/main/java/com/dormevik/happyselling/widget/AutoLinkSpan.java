/*
 * Makes a URLSpan that opens its URL in ArticleWebViewActivity instead of the default handler, and
 * draws links in a fixed blue with no underline.
 */
package com.dormevik.happyselling.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ArticleWebViewActivity;

/**
 * 自动识别的超链接，点击后在内置网页中打开
 */
public class AutoLinkSpan extends URLSpan
{
    public AutoLinkSpan(String url)
    {
        super(url);
    }

    public void onClick(View widget) {
        // A non-null tag under chatting_content_itv swallows this one click, and clearing it lets
        // the next click open the page.
        if(widget.getTag(R.id.chatting_content_itv)!=null){
            widget.setTag(R.id.chatting_content_itv,null);
            return;
        }
        Bundle b = new Bundle();
        b.putString("url", getURL());
        b.putString("tag", "for_share");
        Intent intent = new Intent(widget.getContext(), ArticleWebViewActivity.class);
        intent.putExtras(b);
        // Needed so startActivity works when the view's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        widget.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) { // 去掉下划线
        ds.setColor(Color.parseColor("#4990e2"));
        ds.setUnderlineText(false);
    }
}
