/*
 * Binds the fields of MyCardNativeInfoActivity to views found by id under a root view, and sends
 * clicks on seven of those views to the activity's single onClick method through debouncing
 * listeners. The constructor does all lookups and wiring at once. unbind undoes it: it clears the
 * activity's fields, then detaches each listener using the copies kept in this class. A binding
 * may be unbound only once, because a second unbind throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dormevik.happyselling.R;
import com.youth.banner.Banner;

public class MyCardNativeInfoActivity_ViewBinding implements Unbinder {
    private MyCardNativeInfoActivity target;

    /**
     * Private copies of the clickable views, kept so unbind can still detach their listeners after
     * the matching fields on the activity have been set to null.
     */
    private View tvMylocationView;
    private View addTextView;
    private View addLinkView;
    private View layoutGoalView;
    private View lIvQrView;
    private View lShareView;
    private View tvCoplyView;
    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * activity window; the content view must already be set when this runs.
     */
    @UiThread
    public MyCardNativeInfoActivity_ViewBinding(MyCardNativeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCardNativeInfoActivity_ViewBinding(final MyCardNativeInfoActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.my_img_banner, "field 'banner'", Banner.class);
        target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMypostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvMypostion'", TextView.class);
        target.tvMycompany = Utils.findRequiredViewAsType(source, R.id.tv_mycompany, "field 'tvMycompany'", TextView.class);
        target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
        target.tvMytips = Utils.findRequiredViewAsType(source, R.id.tv_mytips, "field 'tvMytips'", TextView.class);
        target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
        target.tvMobliephone = Utils.findRequiredViewAsType(source, R.id.tv_mobliephone, "field 'tvMobliephone'", TextView.class);
        target.layoutMobliephone = Utils.findRequiredViewAsType(source, R.id.layout_mobliephone, "field 'layoutMobliephone'", LinearLayout.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        target.layoutTelephone = Utils.findRequiredViewAsType(source, R.id.layout_telephone, "field 'layoutTelephone'", LinearLayout.class);
        target.tvMywechat = Utils.findRequiredViewAsType(source, R.id.tv_mywechat, "field 'tvMywechat'", TextView.class);
        target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
        target.tvMyqq = Utils.findRequiredViewAsType(source, R.id.tv_myqq, "field 'tvMyqq'", TextView.class);
        target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
        target.tvMyEmail = Utils.findRequiredViewAsType(source, R.id.tv_myemail, "field 'tvMyEmail'", TextView.class);
        target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
        target.tvMywebsite = Utils.findRequiredViewAsType(source, R.id.tv_mywebsite, "field 'tvMywebsite'", TextView.class);
        target.layoutWebsite = Utils.findRequiredViewAsType(source, R.id.layout_website, "field 'layoutWebsite'", LinearLayout.class);
        // Scratch variable reused for each clickable view, because the untyped View is needed for
        // the listener and the private copy while the typed result goes into the field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_mylocation, "field 'tvMylocation' and method 'onClick'");
        target.tvMylocation = Utils.castView(view, R.id.tv_mylocation, "field 'tvMylocation'", TextView.class);
        tvMylocationView = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until its re-enable step
        // runs on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share this one target method, so onClick has to tell
                // them apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_map, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.add_text, "field 'addText' and method 'onClick'");
        target.addText = Utils.castView(view, R.id.add_text, "field 'addText'", TextView.class);
        addTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_link, "field 'addLink' and method 'onClick'");
        target.addLink = Utils.castView(view, R.id.add_link, "field 'addLink'", TextView.class);
        addLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutLink = Utils.findRequiredViewAsType(source, R.id.layout_link, "field 'layoutLink'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_goal, "field 'layout_goal' and method 'onClick'");
        target.layout_goal = Utils.castView(view, R.id.layout_goal, "field 'layout_goal'", LinearLayout.class);
        layoutGoalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_iv_qr, "field 'lIvQr' and method 'onClick'");
        target.lIvQr = Utils.castView(view, R.id.l_iv_qr, "field 'lIvQr'", LinearLayout.class);
        lIvQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_share, "field 'lShare' and method 'onClick'");
        target.lShare = Utils.castView(view, R.id.l_share, "field 'lShare'", LinearLayout.class);
        lShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a method, such as this one and layoutBu below, get only a field and
        // no listener, so unbind has nothing to detach for them.
        target.lButtom = Utils.findRequiredViewAsType(source, R.id.l_buttom, "field 'lButtom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_coply, "field 'tvCoply' and method 'onClick'");
        target.tvCoply = Utils.castView(view, R.id.tv_coply, "field 'tvCoply'", TextView.class);
        tvCoplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBu = Utils.findRequiredViewAsType(source, R.id.layout_bu, "field 'layoutBu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardNativeInfoActivity target = this.target;
        // Clearing this.target before anything else makes any later unbind call fail here instead
        // of working on half-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's bound fields are null, so the activity must not use them
        // once unbind has run.
        target.banner = null;
        target.tvPager = null;
        target.tv_size = null;
        target.tvMyName = null;
        target.tvMypostion = null;
        target.tvMycompany = null;
        target.layoutCompany = null;
        target.tvMytips = null;
        target.layoutTips = null;
        target.tvMobliephone = null;
        target.layoutMobliephone = null;
        target.tvTelephone = null;
        target.layoutTelephone = null;
        target.tvMywechat = null;
        target.layoutWechat = null;
        target.tvMyqq = null;
        target.layoutQq = null;
        target.tvMyEmail = null;
        target.layoutEmail = null;
        target.tvMywebsite = null;
        target.layoutWebsite = null;
        target.tvMylocation = null;
        target.layoutLocation = null;
        target.mapView = null;
        target.addText = null;
        target.layoutContent = null;
        target.addLink = null;
        target.layoutLink = null;
        target.layout_goal = null;
        target.lIvQr = null;
        target.lShare = null;
        target.lButtom = null;
        target.tvCoply = null;
        target.layoutBu = null;

        // Each listener's inner class holds the activity, so removing the listeners drops those
        // references along with the views kept here.
        tvMylocationView.setOnClickListener(null);
        tvMylocationView = null;
        addTextView.setOnClickListener(null);
        addTextView = null;
        addLinkView.setOnClickListener(null);
        addLinkView = null;
        layoutGoalView.setOnClickListener(null);
        layoutGoalView = null;
        lIvQrView.setOnClickListener(null);
        lIvQrView = null;
        lShareView.setOnClickListener(null);
        lShareView = null;
        tvCoplyView.setOnClickListener(null);
        tvCoplyView = null;
    }
}
