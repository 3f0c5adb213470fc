/*
 * Shows one return order's details, lets the assigned approver approve or reject it, and offers
 * edit, delete and complete actions from a popup menu. onCreate reads the order id and display
 * flags from the Intent and asks the presenter for the order; the presenter answers through
 * onReturnOrderDetail, onError and the delete and complete success callbacks. onReturnOrderDetail
 * stores the order in returnOrderDetail, which approval() and the popup actions then read, and
 * fills the header, product list, approval state and two tab pages. Screens started for a result
 * come back through onActivityResult, which requests the order again so the whole view is rebuilt.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dormevik.happyselling.adapter.ProductAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ReturnOrderDetailContract;
import com.dormevik.happyselling.fragment.ReturnOrderDetailFragment;
import com.dormevik.happyselling.presenter.ReturnOrderDetailPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollListView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货单详情
 */
public class ReturnOrderDetailActivity extends BaseActivity implements ReturnOrderDetailContract.View, View.OnClickListener {

    /**
     * Assigned only through setPresenter; it must be set before onCreate calls
     * requestReturnOrderDetail.
     */
    private ReturnOrderDetailContract.Presenter presenter;
    private String oid;
    @BindView(R.id.tv_cus_name)
    TextView tv_cus_name;
    @BindView(R.id.product_list)
    NoScrollListView product_list;
    private ReturnOrderDetail returnOrderDetail;
    private ProductAdapter adapter;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.tv_shenpi)
    TextView tv_shenpi;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    private PopupWindow returnPop;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    private String type;
    private String order_type;
    /**
     * The code of the last approval button pressed ("0", "9999" or "8888"); onActivityResult reads
     * it when the approval screen returns.
     */
    private String approval_type="0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; this class assigns the presenter field only in
        // setPresenter.
        new ReturnOrderDetailPresenter(this,this);
        setTitle("退货单详情");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_more_default);
        onCreatePopupWindow();
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built in onCreatePopupWindow just above, before this listener can
                // run.
                if(returnPop!=null){
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    // Anchors the popup at the top right of the window, inset by 12dp from the
                    // right and 70dp from the top, converted to pixels with the screen density; at
                    // density 2.0 that is 24px and 140px.
                    returnPop.showAtLocation(v,Gravity.TOP|Gravity.RIGHT, (int) (12*metric.density), (int) (70*metric.density));
                    WindowManager.LayoutParams params=ReturnOrderDetailActivity.this.getWindow().getAttributes();
                    // Dims the whole activity window to half opacity while the popup is open; the
                    // popup's dismiss listener sets it back to 1.
                    params.alpha=0.5f;
                    getWindow().setAttributes(params);
                }
            }
        });
        // Extras: "id" is the order id used for every request, "key_style" "1" shows the approval
        // bar and "2" hides it (any other value keeps the layout default), and "key_order_type" is
        // passed on to the approval screen.
        if(getIntent().getExtras()!=null){
            oid = getIntent().getExtras().getString("id");
            type = getIntent().getStringExtra("key_style");
            order_type = getIntent().getStringExtra("key_order_type");
            if ("1".equals(type)) {
                ll_approval.setVisibility(View.VISIBLE);
            } else if ("2".equals(type)) {
                ll_approval.setVisibility(View.GONE);
            }
        }
        presenter.requestReturnOrderDetail(oid);

    }

    /**
     * Maps each approval button to the code sent to the approval screen: tv_pass "0", tv_agree
     * "9999", tv_refuse "8888". The last two match the approved and rejected states that
     * onReturnOrderDetail switches on.
     */
    @OnClick({R.id.tv_pass, R.id.tv_agree,R.id.tv_refuse})
    public void OnClick(View view) {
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
     * Does nothing until returnOrderDetail has loaded, since it reads the order and approver ids
     * from it. The result comes back under request code 2.
     */
    private void approval(String approvalStyle) {
        if (returnOrderDetail == null) {
            return;
        }
        // Stored so onActivityResult can tell whether the approval bar should be hidden after the
        // approval screen returns.
        approval_type=approvalStyle;
        bundle.putString("key_type_approval", approvalStyle);
        bundle.putString("key_oid", returnOrderDetail.getOrderID());
        bundle.putString("key_sqtype", order_type);
        // "uid" carries the order's SPPerson, the approver whose id onReturnOrderDetail compares
        // with the current user; "uid2" carries FZPerson.
        bundle.putString("uid", returnOrderDetail.getSPPerson());
        bundle.putString("uid2", returnOrderDetail.getFZPerson());
        switchToActivityForResult(OrderApprovalProcessActivity.class, bundle, 2);
    }

    @Override
    public void setPresenter(ReturnOrderDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Handles taps on the three rows of the more-actions popup; every branch closes the popup
        // first.
        switch (v.getId()){
            case R.id.edit_return_order://编辑退货单
                returnPop.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",returnOrderDetail);
                switchToActivityForResult(NewReturnedOrderActivity.class,bundle,1);
                finish();
                break;
            case R.id.delete_return_order://删除退货单
                returnPop.dismiss();
                showDeleteDialog();
                break;
            case R.id.complete_order://完成退货单
                returnPop.dismiss();
                // An order can be completed only in state "9999" (approval succeeded); in any
                // other state a dialog explains why and no request is sent.
                if(returnOrderDetail.getState().equals("9999")){
                    presenter.requestCompleteReturnOrder(oid,0);
                }else{
                    showNoCompleteDialog();
                }
                break;
        }
    }

    /*删除退货单*/
    private void showDeleteDialog() {
        final CommonDialog deleteDialog = new CommonDialog(this);
        deleteDialog.setTitle("删除退货单");
        deleteDialog.setContent("删除退货单将会删除该退货单的所有信息，不可恢复");
        deleteDialog.setConfirmText("删除");
        deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the request; onDeleteReturnOrderSuccess reports the outcome, and
                // onError reports any failure.
                presenter.requestDeleteReturnOrder(oid);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelClickEnable();
        deleteDialog.show();
    }

    /*不能完成退货单*/
    private void showNoCompleteDialog() {
        final CommonDialog noCompleteDialog = new CommonDialog(this);
        noCompleteDialog.setTitle("完成退货单失败");
        noCompleteDialog.setContent("完成退货单需要退货单审批成功才能操作，请确认审批已成功");
        // Hides the cancel button so the dialog offers only a confirm button, which just closes
        // it.
        noCompleteDialog.goneView(R.id.tv_cancel);
        noCompleteDialog.setConfirmText("确定");
        noCompleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noCompleteDialog.dismiss();
            }
        });
        noCompleteDialog.show();
    }



    /*删除订单成功*/
    @Override
    public void onDeleteReturnOrderSuccess() {
        ToastUtil.show("删除成功");
        // RESULT_OK tells the activity that opened this screen that the order changed.
        setResult(RESULT_OK);
        finish();
    }

    /*完成订单成功*/
    @Override
    public void onCompleteReturnOrderSuccess() {
        ToastUtil.show("完成成功");
        setResult(RESULT_OK);
        finish();
    }

    /*更多操作的popup*/
    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_popup_return_order, null);
        returnPop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, is what lets the focusable,
        // outside-touchable popup close on an outside tap or the back key.
        ColorDrawable cd = new ColorDrawable(0);
        returnPop.setBackgroundDrawable(cd);
        returnPop.setFocusable(true);
        returnPop.setOutsideTouchable(true);
        returnPop.setAnimationStyle(R.style.scalePopupAnimationDown);

        // The three rows share this activity's onClick, which tells them apart by view id.
        RelativeLayout edit_return_order = (RelativeLayout) contentView.findViewById(R.id.edit_return_order);
        RelativeLayout delete_return_order = (RelativeLayout) contentView.findViewById(R.id.delete_return_order);
        RelativeLayout complete_order = (RelativeLayout) contentView.findViewById(R.id.complete_order);
        edit_return_order.setOnClickListener(this);
        delete_return_order.setOnClickListener(this);
        complete_order.setOnClickListener(this);

        // Runs however the popup closes, including an outside tap, so the window dimming set when
        // it opened is always undone.
        returnPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                returnPop.dismiss();
                WindowManager.LayoutParams params=ReturnOrderDetailActivity.this.getWindow().getAttributes();
                params.alpha=1f;
                getWindow().setAttributes(params);
            }
        });
    }


    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onReturnOrderDetail(ReturnOrderDetail returnOrderDetail) {
        // Kept for approval() and the popup actions, which read ids and state from it; before the
        // first load approval() does nothing.
        this.returnOrderDetail = returnOrderDetail;
        tv_cus_name.setText(returnOrderDetail.getCusName());
        //product_list
        if (returnOrderDetail.getProduct()!=null&&!returnOrderDetail.getProduct().isEmpty()){
            adapter = new ProductAdapter(this, returnOrderDetail.getProduct(), R.layout.item_return_goods,"2");
            product_list.setAdapter(adapter);
        }
        // Visible "1" shows the approval state; any other value hides the state icon and shows the
        // order as complete.
        if (returnOrderDetail.getVisible().equals("1")){
            switch (returnOrderDetail.getState()) {
                case "0":
                    iv_shenpi.setImageResource(R.drawable.icon_check);
                    tv_shenpi.setText("审批中");
                    // While approval is pending, the approval bar is shown only when a user is
                    // logged in and is the order's SPPerson. The more icon is hidden in this state
                    // and in the two below, so the popup is reachable only for other state values.
                    if (Constants.user!=null&&returnOrderDetail.getSPPerson().equals(Constants.user.getOid())){
                        ll_approval.setVisibility(View.VISIBLE);
                    }else{
                        ll_approval.setVisibility(View.GONE);
                    }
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
        }else{
            iv_shenpi.setVisibility(View.GONE);
            tv_shenpi.setText("退货单状态：完成");
        }

        // Runs on every load, including the reloads from onActivityResult, so each load builds new
        // fragments and a new adapter.
        initNavLayout(returnOrderDetail);

    }


    /**
     * Builds two pages, the order details and the order's progress log labelled "退货"; titles must
     * stay in the same order as fragments because the adapter pairs them by index.
     */
    private void initNavLayout(ReturnOrderDetail returnOrderDetail) {
        ReturnOrderDetailFragment fragment1 = ReturnOrderDetailFragment.newInstance(returnOrderDetail);
        OrderProgressInfoFragment fragment2 = OrderProgressInfoFragment.newInstance(returnOrderDetail.getOrderLog(),"退货");
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("进度信息");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));

        //+---------------------------------------------------------------------
        //| 设置Tab为固定模式（不可滑动）
        //+---------------------------------------------------------------------
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        //+---------------------------------------------------------------------
        //| 设置选中和未选中的Title的字体颜色
        //+---------------------------------------------------------------------
        mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));//选中和未选中的字体颜色

        //+----------------------------------------------------------------------
        //| 设置Indicator的宽度
        //| 通过获取mTabStrip（Indicator），重新设置每个Tab的左右margin来减小宽度。
        //+----------------------------------------------------------------------
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 15, 15);
            }
        });

        /** setOnPageChangeListener设置页卡切换监听器，记录滑动、选中和滑动状态变化。
         */
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("onPageScrolled：" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected：" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.e("onPageScrollStateChanged：" + state);
            }
        });

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);

        //+---------------------------------------------------------------------
        //| 设置TabLayout和ViewPager绑定
        //+---------------------------------------------------------------------
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**设置Tab的Indicator的长度
     *@param tabs 设置的TabLayout
     *@param leftDip 左边缩进（dp）
     *@param rightDip 右边缩进（dp）
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField does not search superclasses. tabs must therefore be exactly TabLayout,
        // and its internal slidingTabIndicator field must exist. Otherwise tabStrip stays null and
        // setAccessible throws NullPointerException.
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

        // Converts the dp insets to pixels with the system display metrics; 15dp at density 2.0
        // gives 30px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab view gets zero padding, width 0 with weight 1 so the tabs share the width
        // equally, and the left and right margins. The narrower tab view shortens the indicator
        // drawn beneath it.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1 is the edit screen; the order is reloaded only when it returned RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.requestReturnOrderDetail(oid);
        }else if(requestCode == 2){
            if (!approval_type.equals("0")){
                ll_approval.setVisibility(View.GONE);
            }
            presenter.requestReturnOrderDetail(oid);
        }
    }
}
