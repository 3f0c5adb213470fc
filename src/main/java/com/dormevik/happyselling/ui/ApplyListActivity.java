/*
 * Shows the current user's applications in two tabs and offers a popup menu for starting a new
 * application of one of four kinds. On creation it builds its presenter, registers on the default
 * EventBus, binds views, sets up the tabs and popup, and then asks the presenter for in-progress
 * applications. If that list comes back empty, the callback asks for the finished list, and that
 * second reply decides whether the data area or the empty-state area is shown. A NotifyUpdateEvent
 * whose style equals REFRESH_DATA restarts the same request chain. The activity unregisters from
 * EventBus in onDestroy, which pairs with the register call in onCreate.
 */
package com.dormevik.happyselling.ui;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.ApplyContract;
import com.dormevik.happyselling.fragment.ApplyFragment;
import com.dormevik.happyselling.presenter.TravelApplyPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyListActivity extends BaseActivity implements ApplyContract.View,View.OnClickListener{
    /**
     * Assigned only in setPresenter, so every presenter call here relies on the presenter having
     * registered itself before it is used.
     */
    private ApplyContract.Presenter Presenter;
    @BindView(R.id.ll_has_data)
    LinearLayout ll_has_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    /**
     * Style value that onEvent compares against. Only events carrying exactly this string trigger
     * a reload.
     */
    public static final String REFRESH_DATA  = "refresh_data";

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Override
    public int getContentViewId() {
        return R.layout.activity_travel_applicate;
    }
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    private PopupWindow addPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter instance is not kept here; the Presenter field is filled only when
        // setPresenter is called back, and the request at the end of onCreate depends on that
        // having happened.
        new TravelApplyPresenter(this,this);
        EventBus.getDefault().register(this);
        // Must run before initView and initTabLayout, because both use bound views such as
        // iv_right_icon, tab_layout and viewpager.
        ButterKnife.bind(this);
        initView();
        initTabLayout();
        onCreatePopupWindow();
        //在进行审批
        Presenter.requestApplying("10","");

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // equals is called on getStyle(), so an event posted without a style would throw here.
        // Other style strings are ignored.
        if (event.getStyle().equals(REFRESH_DATA)){
            Presenter.requestApplying("10","");
        }
    }

    private void initView() {
        setTitle("申请");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        iv_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPopup != null){
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    // The offsets are given in dp and scaled by the screen density. For example,
                    // at density 2.0 the popup sits 24 px from the right edge and 140 px from the
                    // top.
                    addPopup.showAtLocation(v, Gravity.RIGHT |Gravity.TOP, (int) (12 * metric.density), (int)(70 * metric.density));
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the whole activity window while the popup is open. The popup's dismiss
                    // listener puts alpha back to 1.0.
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
            }
        });
    }

    @Override
    public void requestCancelSuccess(String msg) {

    }

    @Override
    public void requestCancelError(String msg) {

    }

    @Override
    public void requestApplySuccess(List<Apply> apply) {

    }

    @Override
    public void requestApplyError(String msg) {

    }

    @Override
    public void requestApplyingSuccess(List<Apply> apply) {
        // A non-empty in-progress list is enough to show the data area; the finished list is then
        // not requested.
        if (apply != null && apply.size()>0){
            ll_has_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            //进行中的数据为空  再去请求进行结束中的数据
            Presenter.requestApplyed("10","");
        }
    }

    @Override
    public void requestApplyingError(String msg) {

    }

    @Override
    public void requestApplyedSuccess(List<Apply> apply) {
        // This reply is reached only after an empty in-progress list, so an empty result here
        // means both lists are empty and the empty state is shown.
        if (apply != null && apply.size()>0){
            ll_has_data.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            ll_has_data.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestApplyedError(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Each popup entry closes the popup and opens its form. Closing fires the dismiss
        // listener, which restores the window alpha.
        switch (v.getId()){
            case R.id.tv_new_travel:
                switchToActivity(NewTravelApplyActivity.class);
                addPopup.dismiss();
                break;
            case R.id.tv_new_cost:
                addPopup.dismiss();
                switchToActivity(NewCostApplyActivity.class);
                break;
            case R.id.tv_new_Coordination:
                addPopup.dismiss();
                switchToActivity(NewCoordinateApplyActivity.class);
                break;
            case R.id.tv_new_leave:
                addPopup.dismiss();
                switchToActivity(NewLeaveApplyActivity.class);
                break;
        }
    }
    private void onCreatePopupWindow(){
        // Built once in onCreate and reused on every tap of the right icon.
        View contentView = View.inflate(mContext,R.layout.popuwindow_apply,null);
        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background. Together with focusable and outside-touchable, it lets a
        // touch outside the popup or the back key dismiss it.
        ColorDrawable cd = new ColorDrawable(0x0000);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        TextView tv_new_travel = (TextView) contentView.findViewById(R.id.tv_new_travel);
        TextView tv_new_cost = (TextView) contentView.findViewById(R.id.tv_new_cost);
        TextView tv_new_Coordination = (TextView) contentView.findViewById(R.id.tv_new_Coordination);
        TextView tv_new_leave = (TextView) contentView.findViewById(R.id.tv_new_leave);
        tv_new_leave.setOnClickListener(this);
        tv_new_Coordination.setOnClickListener(this);
        tv_new_cost.setOnClickListener(this);
        tv_new_travel.setOnClickListener(this);
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a menu entry, an outside touch or the back
                // key, so the alpha reset below always follows a close.
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void initTabLayout() {
        ApplyFragment fragment1 = new ApplyFragment();
        ApplyFragment fragment2 = new ApplyFragment();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        // The key is used exactly as written, with one value per tab, and each ApplyFragment reads
        // it to tell which list it belongs to.
        bundle1.putString("tyle","1");
        bundle2.putString("tyle","2");
        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        List<String> titles = new ArrayList<>();
        titles.add("申请中");
        titles.add("已完成");
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mAdapter.setFragments(fragments);
        viewpager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // below depend on the adapter holding two fragments.
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.getTabAt(0).setText(titles.get(0));
        tab_layout.getTabAt(1).setText(titles.get(1));
        // Posting defers the call until the tab strip's children exist and the first layout pass
        // has run; calling it directly could find no tab views to resize.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                //我们就拿到了TabLayout当中的LinearLayout的这个Layout，来实例化我们写的方法
                setIndicator(tab_layout, 15, 15);
            }
        });
    }
    /**
     * Gives every tab equal width and insets it by the left and right margins, which narrows what
     * the indicator spans. Reads TabLayout's private field slidingTabIndicator by reflection.
     */
    public void setIndicator (TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the exact runtime class, so tabs must be an instance
            // whose own class declares slidingTabIndicator. Otherwise tabStrip stays null and the next step
            // throws NullPointerException.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts with the system display metrics. For example, 15 dp at density 3.0 gives 45 px
        // of margin on each side of every tab.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab the same share of the strip, whatever the
            // length of its title.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void setPresenter(ApplyContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
