/*
 * Shows a QR code image that Glide loads from the qrstring argument, with a spinner while it loads
 * and a caption that depends on the result. newInstance stores qrstring and name in the arguments,
 * and onViewCreated reads them back and starts the load.
 */
package com.dormevik.happyselling.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.widget.GlideRoundTransform;

public class MyCardQrFragment extends BaseFragment {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_qr_tips)
    TextView tvQrTips;
    @BindView(R.id.loading)
    ProgressBar loading;
    private static final String TYPE = "type";
    String qrstring;
    String name = "";

    /**
     * The values go into the arguments as well as the fields because initData reads them from the
     * arguments. Arguments come back when the fragment is recreated; fields set here do not.
     */
    public static MyCardQrFragment newInstance(String qrstring, String name) {
        Bundle args = new Bundle();
        MyCardQrFragment fragment = new MyCardQrFragment();
        args.putString("qrstring", qrstring);
        args.putString("name", name);
        fragment.setArguments(args);
        fragment.name = name;
        fragment.qrstring = qrstring;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        qrstring = getArguments().getString("qrstring");
        name = getArguments().getString("name");
        // With a null qrstring no load starts, so the spinner and caption stay as the layout
        // defines them.
        if (qrstring != null)
            Glide.with(getContext())
                    .load(qrstring)
                    .fitCenter()
                    .transform(new GlideRoundTransform(getActivity(), 5.0F))
                    .placeholder(R.color.bg_all)//设置占位图
                    .into(new GlideDrawableImageViewTarget(ivQr) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // Each override calls super first so Glide still shows the placeholder
                            // and result; the overrides only add the spinner and caption.
                            super.onLoadStarted(placeholder);
                            loading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            loading.setVisibility(View.GONE);
                            // On failure the caption says there is no QR card yet.
                            tvQrTips.setText("还没有二维码名片哦");
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            loading.setVisibility(View.GONE);
                            // On success the caption asks the user to scan or long-press the code
                            // to add the named person's card to the phone's contacts.
                            tvQrTips.setText("扫描或长按识别通讯录二维码\n将" + name + "的名片添加到你的手机通讯录中");
                        }
                    });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_qr_img;
    }


}
