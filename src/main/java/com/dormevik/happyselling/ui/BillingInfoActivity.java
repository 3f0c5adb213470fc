/*
 * Shows one billing order, fetched by the id passed in the intent. LoadData asks BillingPresenter
 * for the record, and initData fills the header, picks the approval icon and bar visibility, then
 * builds a two-tab pager of detail and progress fragments. The approval bar's buttons go through
 * approval to OrderApprovalProcessActivity, and its result triggers a fresh LoadData. The
 * top-right icon opens a popup whose edit, delete and complete rows are handled by onClick. The
 * loaded record is held in both bean and billingInfoBean; approval checks bean for null, while the
 * popup handlers read billingInfoBean directly.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.BillingInfoBean;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.fragment.BillingDetailFragment;
import com.dormevik.happyselling.presenter.BillingPresenter;
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.presenter.SendOrderPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：开票详情
 */

public class BillingInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_cus_name)
    TextView tv_cus_name;//客户名称
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;//审批状态图标
    @BindView(R.id.tv_shenpi)
    TextView tv_shenpi;//审批状态
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;//右边的图标
    @BindView(R.id.tv_price)
    TextView priceTextView;//价格

    @BindView(R.id.tv_bill_type)
    TextView billingTypeTextView;//开票类型
    @BindView(R.id.tv_pice_name)
    TextView priceNameTextView;//开票金额标题
    /**
     * Set by initData to the same object stored in bean; the popup actions read state and the edit
     * extra from it.
     */
    private BillingInfoBean billingInfoBean;
    /**
     * Built once in onCreate and reused for every tap on the right icon.
     */
    private PopupWindow returnPop;
    private ViewPagerAdapter mAdapter;
    /**
     * Replaced with a new list each time initNavLayout runs.
     */
    private ArrayList<Fragment> fragments;//fragment的列表
    /**
     * Starts as "" but is overwritten by the "id" extra, which is null if the extra is absent;
     * used for loading, completing and deleting.
     */
    private String oid = "", type;//开票单的id
    @BindView(R.id.ll_approval) LinearLayout ll_approval;//审批按钮栏布局，包含同意、不同意、指定同意人 三个按钮
    /**
     * Null until the first successful load, which is what the guard in approval relies on.
     */
    private BillingInfoBean bean;
    /**
     * Last style sent to the approval screen, "0" by default; onActivityResult reads it to decide
     * whether to hide the approval bar.
     */
    private String approval_type="0";
    @Override
    public int getContentViewId() {
        return R.layout.activity_billing_info;
    }

    /**
     * Taken from "key_order_type" and forwarded unchanged to the approval screen as "key_sqtype".
     */
    private String order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_more_default);

        if (getIntent() != null) {
            oid = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("key_style");//传递过来的style
            order_type = getIntent().getStringExtra("key_order_type");

            LogUtil.e("传递过来type=" + type);
            // Any type other than "1" or "2" leaves the bar as the layout declares it; initData
            // may still change it once the state is loaded.
            if ("1".equals(type)) {//待办过来的数据，显示审批栏
                ll_approval.setVisibility(View.VISIBLE);
            } else if ("2".equals(type)) {//已发起的数据，隐藏审批栏
                ll_approval.setVisibility(View.GONE);
            }
        }


        setTitle("开票详情");
        priceNameTextView.setText("开票金额（元）");

        // Asynchronous: the views are filled later in initData, not before onCreate returns.
        LoadData();

        onCreatePopupWindow();
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnPop != null) {
                    // Offsets are scaled from dp to pixels, e.g. at density 2.0 the popup sits 24
                    // px from the right and 140 px from the top.
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    returnPop.showAtLocation(v,
                            Gravity.TOP | Gravity.RIGHT,
                            (int) (12 * metric.density),
                            (int) (70 * metric.density));
                    // Dims the whole window to half opacity; the popup's dismiss listener restores
                    // it to 1.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
            }
        });
    }

    /**
     * Each button sends its own style string; "9999" and "8888" are the same codes initData treats
     * as approved and rejected.
     */
    @OnClick({R.id.tv_pass, R.id.tv_agree, R.id.tv_refuse}) public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                approval("0");
                break;
            case R.id.tv_agree:
                approval("9999");
                break;
            case R.id.tv_refuse:
                approval("8888");
                break;
        }
    }

    /**
     * This reads bean, so it does nothing until LoadData has finished. Request code 1 is the one
     * onActivityResult checks before reloading.
     */
    private void approval(String approvalStyle) {//审批页面
        if (bean == null) return;
        approval_type=approvalStyle;
        // The approval screen reads these keys; "uid" carries the record's SPPerson and "uid2" its
        // FZPerson.
        bundle.putString("key_type_approval", approvalStyle);
        bundle.putString("key_oid", bean.getOrderID());
        bundle.putString("key_sqtype", order_type);
        bundle.putString("uid",bean.getSPPerson());
        bundle.putString("uid2",bean.getFZPerson());
        switchToActivityForResult(OrderApprovalProcessActivity.class, bundle, 1);
    }

    /**
     * Creates a new presenter on every call. A null success result is ignored and the screen keeps
     * its current content; an error shows the error object's text as a toast.
     */
    private void LoadData() {
        BillingPresenter presenter = new BillingPresenter(this);
        presenter.getBillingInfo(oid, new AsynCallBack() {
            @Override public void onSuccess(Object object) {
                if (object != null) {
                    bean= (BillingInfoBean) object;
                    initData(bean);
                }
            }

            @Override public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initData(BillingInfoBean bean) {
        billingInfoBean=bean;
        tv_cus_name.setText(billingInfoBean.getCusName());
        priceTextView.setText(billingInfoBean.getZPrice());
        billingTypeTextView.setText(billingInfoBean.getInvoiceTypeName());




        // When Visible is not "1", only the status icon and text change; the approval bar and
        // right icon keep whatever visibility they already had.
        if(billingInfoBean.getVisible().equals("1")){//=1时按审批状态显示

            // A state other than these three leaves the icon, status text and bar untouched.
            switch (billingInfoBean.getState()) {//审批状态，0待审，9999同意，8888不同意
                case "0":
                    iv_shenpi.setImageResource(R.drawable.icon_check);
                    tv_shenpi.setText("审批中");


                    //如果是审批人，则要显示审批栏

                    if(billingInfoBean.getSPPerson().equals(Constants.user.getOid())){
                        ll_approval.setVisibility(View.VISIBLE);
                    }else {
                        ll_approval.setVisibility(View.GONE);
                    }

                    // The right icon is hidden in all three known states, so the
                    // edit/delete/complete popup can be reached only when Visible is not "1" or
                    // the state is unrecognised.
                    rightImageView.setVisibility(View.GONE);
                    break;
                case "9999":
                    iv_shenpi.setImageResource(R.drawable.icon_pass);
                    tv_shenpi.setText("审批成功");
                    ll_approval.setVisibility(View.GONE);
                    rightImageView.setVisibility(View.GONE);
                    break;
                case "8888":
                    iv_shenpi.setImageResource(R.drawable.icon_wrong);
                    tv_shenpi.setText("审批失败");
                    ll_approval.setVisibility(View.GONE);
                    rightImageView.setVisibility(View.GONE);
                    break;
            }


        }else {//开票单已经完成
            iv_shenpi.setVisibility(View.GONE);
            tv_shenpi.setText("开票单状态：完成");

        }


        initNavLayout(bean);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses the popup first, which also restores the window alpha through the
        // dismiss listener.
        switch (v.getId()) {
            case R.id.delete_return_order://删除开票单
                returnPop.dismiss();
                showDeleteDialog();
                break;
            case R.id.complete_order://完成开票单
                returnPop.dismiss();
                // Completion is sent only for state "9999"; any other state shows an explanatory
                // dialog instead.
                if (billingInfoBean.getState().equals("9999")) {//审批通过
                    compleOrder();
                } else {
                    showNoCompleteDialog();
                }
                break;
            case R.id.edit_return_order://编辑开票单
                returnPop.dismiss();
                // Hands the loaded record to the editor and finishes, so leaving the editor does
                // not return to this screen.
                Intent intent = new Intent(this, NewBillingActivity.class);
                intent.putExtra("bean", billingInfoBean);
                startActivity(intent);
                finish();
                break;
        }
    }

    //完成开票单
    private void compleOrder() {
        // On success this screen reports RESULT_OK to the activity that started it and closes; on
        // failure it stays open and shows a toast.
        SendOrderPresenter presenter = new SendOrderPresenter(this);
        presenter.complateSendOrder("开票", oid, new AsynCallBack() {
            @Override public void onSuccess(Object object) {
                setResult(RESULT_OK);
                finish();
            }

            @Override public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_popup_return_order, null);
        returnPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The alpha byte of 0x000000 is zero, so the background is fully transparent; together
        // with focusable and outside-touchable, a tap outside the popup closes it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        returnPop.setBackgroundDrawable(cd);
        returnPop.setFocusable(true);
        returnPop.setOutsideTouchable(true);
        returnPop.setAnimationStyle(R.style.scalePopupAnimationDown);

        RelativeLayout edit_return_order = (RelativeLayout) contentView.findViewById(R.id.edit_return_order);
        RelativeLayout delete_return_order = (RelativeLayout) contentView.findViewById(R.id.delete_return_order);
        RelativeLayout complete_order = (RelativeLayout) contentView.findViewById(R.id.complete_order);
        TextView textView1 = (TextView) contentView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) contentView.findViewById(R.id.textView2);
        TextView textView3 = (TextView) contentView.findViewById(R.id.textView3);
        // The shared popup layout's three rows are relabelled for billing: edit, delete and
        // complete.
        textView1.setText("编辑开票");
        textView2.setText("删除开票");
        textView3.setText("完成开票");
        edit_return_order.setOnClickListener(this);
        delete_return_order.setOnClickListener(this);
        complete_order.setOnClickListener(this);
        // Runs on every dismissal, including outside taps, and resets the window alpha to fully
        // opaque.
        returnPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                returnPop.dismiss();
                // 恢复背景亮度
                WindowManager.LayoutParams params = BillingInfoActivity.this.getWindow().getAttributes();
                params.alpha = 1F;
                BillingInfoActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    //加载導航fragment
    private void initNavLayout(BillingInfoBean bean) {
        BillingDetailFragment billingFragment = BillingDetailFragment.newInstance(bean);



        List<OrderLog> BillingInfoBeenList=new ArrayList<>();

        // Copies eight fields of each log entry into a new OrderLog. An empty log gives an empty
        // list, and the progress tab is still added.
        for(int x=0;x<bean.getOrderLog().size();x++){
            OrderLog log=new OrderLog();
            log.setOrderID(bean.getOrderLog().get(x).getOrderID());
            log.setBdate(bean.getOrderLog().get(x).getBdate());
            log.setContent(bean.getOrderLog().get(x).getContent());
            log.setMName(bean.getOrderLog().get(x).getMName());
            log.setSpContent(bean.getOrderLog().get(x).getSpContent());
            log.setState(bean.getOrderLog().get(x).getState());
            log.setType(bean.getOrderLog().get(x).getType());
            log.setZPrice(bean.getOrderLog().get(x).getZPrice());
            BillingInfoBeenList.add(log);
        }

        // The list of copies and the "3" argument are passed unchanged to the progress fragment.
        PayProgressInfoFragment progressInfoFragment = PayProgressInfoFragment.newInstance(BillingInfoBeenList, "3");

        fragments = new ArrayList<>();
        fragments.add(billingFragment);
        fragments.add(progressInfoFragment);

        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("进度信息");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tab text is grey (#666666) and the selected tab is green (#08a95a).
        mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        // The posted task runs after initNavLayout returns, so it adjusts the tab views left after
        // setupWithViewPager below.
        mTabLayout.post(new Runnable() {//设置标签的左右间距
            @Override
            public void run() {
                setIndicator(mTabLayout, 15, 15);
            }
        });

        // The listener only logs page events and has no effect on the UI.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("onPageScrolled：" + position);
            }

            @Override public void onPageSelected(int position) {
                LogUtil.e("onPageSelected：" + position);
            }

            @Override public void onPageScrollStateChanged(int state) {
                LogUtil.e("onPageScrollStateChanged：" + state);
            }
        });
        // The adapter receives the fragment list and titles in the same order, so page 0 is the
        // detail tab and page 1 is the progress tab.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setFragments(fragments);
        //设置适配器
        mViewPager.setAdapter(mAdapter);
        //将ViewPager和TableLayout绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * This reaches into TabLayout's private "slidingTabIndicator" field by reflection. Every tab gets equal
     * width, no padding, and the given side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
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

        // Converts dp to pixels with the system display metrics, e.g. 15 dp at density 3.0 becomes
        // 45 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The cancel button is enabled, and confirming deletes the order, then closes the dialog.
     */
    private void showDeleteDialog() {
        final CommonDialog deleteDialog = new CommonDialog(this);
        deleteDialog.setTitle("删除开票单");
        deleteDialog.setContent("删除开票单将会删除该开票单的所有信息，不可恢复");
        deleteDialog.setConfirmText("删除");
        deleteDialog.setCancelClickEnable();
        deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delSendOrder();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    //删除开票单
    private void delSendOrder() {

        // On success the screen returns RESULT_OK to its caller and closes; an error only shows a
        // toast.
        OrderPayPresenter presenter = new OrderPayPresenter(this);
        presenter.delPay(3, oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    //完成开票单失败提示弹窗
    private void showNoCompleteDialog() {
        // The cancel button is hidden, so the dialog has a single confirm button that only closes
        // it.
        final CommonDialog noCompleteDialog = new CommonDialog(this);
        noCompleteDialog.setTitle("完成开票单失败");
        noCompleteDialog.setContent("完成开票单需要开票单审批成功才能操作，请确认审批已成功");
        noCompleteDialog.goneView(R.id.tv_cancel);
        noCompleteDialog.setConfirmText("确定");
        noCompleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                noCompleteDialog.dismiss();
            }
        });
        noCompleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads whenever request code 1 returns, whatever the result code. The bar is hidden
        // first unless the style sent was "0", but initData may show it again if the reloaded
        // state is still "0" for the current approver.
        if (1 == requestCode) {
            if(!approval_type.equals("0")){
                ll_approval.setVisibility(View.GONE);
            }
            LoadData();
        }
    }
}
