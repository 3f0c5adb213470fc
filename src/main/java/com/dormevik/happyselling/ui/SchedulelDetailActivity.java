/*
 * Shows one schedule, chosen by the "oid" extra, and lets its owner edit or delete it while anyone
 * can post feedback. onCreate registers with EventBus and asks the presenter for the detail.
 * getSuccess stores the result in bean, fills the header through setData, and only then builds the
 * two tabs, because the info tab is made from bean. The right icon opens a popup whose items lead
 * to the edit screen or to a delete confirmation, and the feedback input row is shown only on the
 * second tab. Presenter results come back through the ScheduleDetailContract.View callbacks, which
 * post String events that this activity's own XXX subscriber also receives.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ScheduleDetailContract;
import com.dormevik.happyselling.fragment.ScheduleFeedBackFragment;
import com.dormevik.happyselling.fragment.ScheduleInfoFragment;
import com.dormevik.happyselling.presenter.ScheduleDetailPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchedulelDetailActivity extends BaseActivity implements ScheduleDetailContract.View ,View.OnClickListener {
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.iv_schedule_head)
    ImageView ivScheduleHead;
    @BindView(R.id.tv_schedule_name)
    TextView tvScheduleName;
    @BindView(R.id.tv_show_or_hit)
    TextView tvShowOrHit;
    @BindView(R.id.id_stickynavlayout_header)
    LinearLayout idStickynavlayoutHeader;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout tab_layout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.layout_join_topic)
    LinearLayout ll_comment;
    @BindView(R.id.tv_line)
    TextView tvLine;

    @BindView(R.id.et_editText)
    EditText editText;

    @BindView(R.id.btn_send)
    Button sendButton;
    /**
     * Built once in onCreatePopupWindow during initView and reused on every tap of the right icon.
     */
    PopupWindow addPopup;
    private ArrayList<Fragment> fragments;
    /**
     * Stays null until the first successful detail load, and the popup's edit item does nothing
     * while it is null.
     */
    ScheduleResponse.ResultBean bean;


    /**
     * Id of the schedule on screen, read from the launching intent and sent with every detail,
     * feedback and delete request.
     */
    private String oid = "";

    /**
     * Assigned only in setPresenter, and every request this class makes goes through it.
     */
    public ScheduleDetailContract.Presenter Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so XXX receives String events posted in that time,
        // including the ones this class posts itself.
        EventBus.getDefault().register(this);
        // The launching intent must carry extras that contain an "oid" entry.
        this.oid = getIntent().getExtras().getString("oid");
        // initView calls Presenter right after this, and Presenter is assigned only in
        // setPresenter, so this construction must end with setPresenter being called on this view.
        new ScheduleDetailPresenter(this, this);
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        setTitle("日程");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_more_default);
        // The popup is created once here, and edit only shows it.
        onCreatePopupWindow();
        // Starts the detail load; the tabs are not built until getSuccess delivers the result.
        Presenter.ScheduleDetail(oid);
        // The send button is hidden before every edit and shown again only if text remains, so
        // clearing the field, as addFeedBackSuccess does, leaves it hidden.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                sendButton.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initTabLayout() {
        // The info tab is built from bean, which is why this runs only from getSuccess after bean
        // is set; the feedback tab needs only oid.
        ScheduleInfoFragment scheduleInfoFragment = ScheduleInfoFragment.newInstance(bean);
        ScheduleFeedBackFragment feedBackFragment = ScheduleFeedBackFragment.newInstance(oid);

        fragments = new ArrayList<>();
        fragments.add(scheduleInfoFragment);
        fragments.add(feedBackFragment);

        final List<String> titles = new ArrayList<>();
        titles.add("详情");
        titles.add("反馈");
        // getItem indexes fragments while getCount follows titles, so the two lists must keep the
        // same length and order: index 0 is the info page and index 1 is the feedback page.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tab_layout.setupWithViewPager(viewpager);
        // Posted so that the tab views created by setupWithViewPager exist before setIndicator
        // resizes them, with 15 dip on each side.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab_layout, 15, 15);
            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the feedback tab, so the comment input row and its divider appear only
                // there.
                if (position == 1) {
                    ll_comment.setVisibility(View.VISIBLE);
                    tvLine.setVisibility(View.VISIBLE);
                } else {
                    ll_comment.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reaches the private tab strip field ("mTabStrip", "slidingTabIndicator" in support 28) of TabLayout by reflection,
     * then gives every tab an equal share of the strip with the given side margins in place of its
     * own padding.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Tries the older field name first and falls back to the newer one only if the first is
        // missing.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display density, then truncates: 15 dip is 30 px
        // at density 2.0, and 41.25 becomes 41 at density 2.75.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Width 0 with weight 1 splits the strip equally after margins; for example, two tabs on a
        // 1080 px strip with 30 px margins on each side get 480 px each.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins alone set the spacing around each tab.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_schedule_detail;
    }

    @OnClick({R.id.iv_right_icon, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                edit(v);
                break;
            case R.id.btn_send:
                // Empty text only shows a prompt toast and sends nothing; the text is not trimmed,
                // so whitespace-only input is still sent.
                if (editText.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入内容");
                    break;
                }
                // On success, addFeedBackSuccess clears the field and notifies subscribers.
                Presenter.addFeedBack(oid, editText.getText().toString());
                break;
        }
    }

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_edit_schedule, null);
        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0x000000 has an alpha of 0, so the background is fully transparent; with the popup
        // outside-touchable, a tap outside closes it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        TextView tv_edit_write = contentView.findViewById(R.id.tv_edit_write);
        TextView tv_edit_change = contentView.findViewById(R.id.tv_edit_change);
        TextView v = contentView.findViewById(R.id.tv_edit_coply);
        // The first item opens AddSchedulelActivity with the loaded bean under "scheDuleBean";
        // before any load succeeds it only closes the popup.
        tv_edit_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("scheDuleBean", bean);
                    intent.putExtras(bundle);
                    switchToActivity(SchedulelDetailActivity.this, AddSchedulelActivity.class, bundle);
                }
                addPopup.dismiss();
            }
        });
        // The second item asks for confirmation in a CommonDialog, and only its confirm button
        // sends ScheduleDel; delSuccess then closes this screen.
        tv_edit_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog commonDialog = new CommonDialog(SchedulelDetailActivity.this);
                commonDialog.setTitle("删除日程");
                commonDialog.setContent("删除日程将删除日程的任何信息，不可复原");
                commonDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Presenter.ScheduleDel(oid);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();


                addPopup.dismiss();
            }
        });
        // Restores full window alpha after edit dimmed it to 0.5, whichever way the popup was
        // closed.
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void edit(View v) {
        if (addPopup != null) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            // Anchored to the window's top-right corner with offsets scaled by density: at density
            // 3.0, that is 36 px from the right edge and 210 px from the top.
            addPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, (int) (12 * metric.density), (int) (70 * metric.density));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Dims the whole activity window while the popup is open; the dismiss listener undoes
            // this.
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void setPresenter(ScheduleDetailContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void getError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getSuccess(ScheduleResponse response) {
        // A null response leaves bean and the screen unchanged, but it is still posted to
        // EventBus.
        if (response != null) {
            bean = response.getResult();
            setData(bean);
            // Runs on every successful load, including reloads triggered through XXX, so the
            // fragment list and the pager adapter are rebuilt each time.
            initTabLayout();
        }
        EventBus.getDefault().post(response);
    }

    @Override
    public void delSuccess() {
        // Notifies other subscribers with a refresh string, then closes, since the schedule is
        // gone.
        EventBus.getDefault().post("删除刷新");
        finish();
    }

    @Override
    public void onSuccess(List<SchduleFeedBackBean.ResultsBean> list) {

    }

    @Override
    public void addFeedBackSuccess() {
        EventBus.getDefault().post("评论");
        // Clearing the text triggers the TextWatcher, which hides the send button again.
        editText.setText("");
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard, which is used here to close it after sending.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void setData(ScheduleResponse.ResultBean scheDuleBean) {
        // With no logged-in user, the right icon keeps its current visibility; otherwise it is
        // shown only when that user's oid equals the schedule's uid, so only the owner reaches
        // edit and delete.
        if (Constants.user != null) {
            if (Constants.user.getOid().equals(scheDuleBean.getUid()))
                rightImageView.setVisibility(View.VISIBLE);
            else
                rightImageView.setVisibility(View.GONE);
        }
        // The loading drawable shows while the avatar loads, and the default person image replaces
        // it if loading fails.
        Glide.with(this).load(scheDuleBean.getHeadimgs()).error(R.drawable.aop_img_person_default).placeholder(R.drawable.loading).into(ivScheduleHead);
        tvScheduleName.setText(scheDuleBean.getName());
        tvScheduleTitle.setText(scheDuleBean.getContent());
        // A public value of "2" shows the tvShowOrHit label, and any other value hides it.
        if (scheDuleBean.getPublic().equals("2"))
            tvShowOrHit.setVisibility(View.VISIBLE);
        else
            tvShowOrHit.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Delivered on the main thread; only the string "更新" triggers a reload, so the other strings
     * this class posts are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(String str) {
        if (str.equals("更新")) {
            Presenter.ScheduleDetail(oid);
        }
    }
}
