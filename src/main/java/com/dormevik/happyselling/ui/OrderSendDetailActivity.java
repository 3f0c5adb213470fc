/*
 * Shows one send order: it reads the order id and display flags from the launching intent, fetches
 * the order through SendOrderPresenter and fills the header, product list, approval status and two
 * tabs (details and progress log) from the response. The loaded response is kept in bean and
 * orderSendResponse, and the approval buttons, menu actions and dialogs all read it. The approval
 * buttons open OrderApprovalProcessActivity with request code 1, and onActivityResult reloads the
 * order when it returns. The top-right icon opens a popup with edit, delete and complete actions;
 * delete and complete report RESULT_OK to the caller and finish. Vertical flings outside child
 * views scroll the sticky layout in 300-pixel steps.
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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.bussiness.model.OrderSendResponse;
import com.dormevik.happyselling.bussiness.model.ReturnProduct;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.fragment.SendOrderDetailFragment;
import com.dormevik.happyselling.presenter.SendOrderPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollListView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.navLayout.StickyNavLayout;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderSendDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.eeee)
    StickyNavLayout rootLayout;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.product_list)
    NoScrollListView product_list;
    @BindView(R.id.tv_number)
    TextView numberTextView;
    @BindView(R.id.tv_shenpi)
    TextView tv_shenpi;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.tv_cus_name)
    TextView tv_cus_name;
    /**
     * Smallest vertical distance, in pixels, between a fling's down and up events for onFling to
     * scroll; a gap of exactly 50 or less does nothing.
     */
    protected static final float FLIP_DISTANCE = 50;
    private GestureDetector mDetector;
    private ArrayList<Fragment> fragments;
    private PopupWindow returnPop;
    private OrderSendResponse orderSendResponse;
    private ViewPagerAdapter mAdapter;
    private ProductAdapter adapter;
    /**
     * Value of the "key_style" extra; "1" shows the approval bar and "2" hides it, and any other
     * value leaves the layout's default.
     */
    private String type;
    /**
     * Order id used for loading, completing and deleting; it stays empty until onCreate reads the
     * "id" extra.
     */
    private String oid = "";
    /**
     * Last approval choice sent to the approval screen; onActivityResult reads it, and the default
     * "0" matches the tv_pass choice.
     */
    private String approval_type = "0";
    private String order_type;
    /**
     * Set by the load callback, so it stays null until the first fetch succeeds; approval() checks
     * it before building extras.
     */
    private OrderSendResponse bean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_send_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发货单详情");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_more_default);
        // Builds the popup before the icon listener exists, so returnPop is normally non-null when
        // the icon is tapped.
        onCreatePopupWindow();
        if(getIntent()!=null){
            oid = getIntent().getExtras().getString("id");
            type=getIntent().getStringExtra("key_style");
            order_type=getIntent().getStringExtra("key_order_type");
            LogUtil.e("传递过来type="+type);
            // This visibility is provisional: initData sets ll_approval again once the order loads
            // with visible "1" and a listed state.
            if("1".equals(type)){
                ll_approval.setVisibility(View.VISIBLE);
            }else if("2".equals(type)){
                ll_approval.setVisibility(View.GONE);
            }
        }
        rightImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (returnPop != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    // Offsets are given in dp and converted to pixels; at density 2.0 the popup
                    // sits 24 px from the right edge and 140 px from the top.
                    returnPop.showAtLocation(v, Gravity.RIGHT | Gravity.TOP,
                            (int) (12 * metric.density),
                            (int) (70 * metric.density));
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Dims the whole window while the popup is open; the popup's dismiss listener
                    // restores alpha to 1.
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
            }
        });
        // Runs after the intent is read, because the fetch uses oid.
        LoadData();
        setGestureDetector();
    }

    @OnClick({R.id.tv_agree, R.id.tv_pass, R.id.tv_refuse})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_agree:
                // Each button maps to a code: agree sends "9999", pass sends "0", refuse sends
                // "8888"; initData shows "9999" as approved and "8888" as failed.
                approval("9999");
                break;
            case R.id.tv_pass:
                approval("0");
                break;
            case R.id.tv_refuse:
                approval("8888");
                break;
        }
    }
    private void approval(String approvalStyle){
        if (bean == null) {
            return;
        }
        approval_type = approvalStyle;
        // The bundle keys are overwritten on each call, so extras from an earlier approval choice
        // do not carry over.
        bundle.putString("key_type_approval", approvalStyle);
        bundle.putString("key_oid", bean.getOrderID());
        bundle.putString("key_sqtype",order_type);
        bundle.putString("uid",bean.getSPPerson());
        bundle.putString("uid2",bean.getFZPerson());
        // Request code 1 is the one onActivityResult checks to refresh the order.
        switchToActivityForResult(OrderApprovalProcessActivity.class, bundle,1);
    }

    private void LoadData() {
        SendOrderPresenter presenter = new SendOrderPresenter(this);
        presenter.getOrderInfo(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result is ignored, so the screen keeps whatever it showed before.
                if (object != null) {
                    bean = (OrderSendResponse) object;
                    initData(bean);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result is true only when the listener consumes the event; the only callback below
        // that can return true is onFling, after it scrolls.
        return mDetector.onTouchEvent(event);
    }

    private void setGestureDetector() {
        mDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {

                LogUtil.e("按下");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //点击
                LogUtil.e("点击");
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean flag = false;
                // Example: down at y=500 and up at y=400 gives 100 > 50, so an upward swipe
                // scrolls the content 300 px further; the reverse swipe scrolls back 300.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    rootLayout.scrollTo(0, rootLayout.getScrollY() + 300);
                    flag = true;
                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    rootLayout.scrollTo(0, rootLayout.getScrollY() - 300);
                    flag = true;
                }

                return flag;
            }
        });
    }

    private void initData(OrderSendResponse bean) {
        // After this, orderSendResponse and bean refer to the same loaded response.
        this.orderSendResponse = bean;
        tv_cus_name.setText(orderSendResponse.getCusName());
        numberTextView.setText("编号 " + orderSendResponse.getXSDDOrderID());
        // An absent or empty product list leaves the current adapter in place, so on a reload the
        // old rows stay.
        if (orderSendResponse.getProduct() != null && !orderSendResponse.getProduct().isEmpty()) {
            List<ReturnProduct> list = new ArrayList<>();
            for (int i = 0; i < orderSendResponse.getProduct().size(); i++) {
                ReturnProduct b = new ReturnProduct();
                b.setName(orderSendResponse.getProduct().get(i).getName());
                // Number must be integer text and price decimal text; otherwise Integer.parseInt
                // or Double.parseDouble throws and the rest of initData does not run.
                b.setNumber(Integer.parseInt(orderSendResponse.getProduct().get(i).getNumber()));
                b.setOid(orderSendResponse.getProduct().get(i).getOid());
                b.setImgUrl(orderSendResponse.getProduct().get(i).getImgUrl());
                b.setUTOid(orderSendResponse.getProduct().get(i).getUTOid());
                b.setPrice(Double.parseDouble(orderSendResponse.getProduct().get(i).getPrice()));
                b.setTypeName(orderSendResponse.getProduct().get(i).getTypeName());
                b.setUTNAME(orderSendResponse.getProduct().get(i).getUTNAME());
                list.add(b);
            }
            adapter = new ProductAdapter(this, list, R.layout.item_return_goods, "1");
            product_list.setAdapter(adapter);
        }
        // Only a visible value of "1" shows approval status; any other value hides the icon and
        // labels the order as complete.
        if(orderSendResponse.getVisible().equals("1")) {
            // The three listed states hide the more-menu icon; any other state leaves the icon and
            // status views as they were.
            switch (orderSendResponse.getState()) {
                case "0":
                    iv_shenpi.setImageResource(R.drawable.icon_check);
                    tv_shenpi.setText("审批中");
                    // In the pending state the approval bar shows only when the approver id
                    // matches the current user's oid.
                    if (bean.getSPPerson().equals(Constants.user.getOid())) {
                        ll_approval.setVisibility(View.VISIBLE);
                    } else {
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
            tv_shenpi.setText("发货单状态：完成");
        }
        // Tabs are rebuilt on every load, including the reload after approval.
        initNavLayout(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_order:
                returnPop.dismiss();
                // Completing requires state "9999"; any other state only shows the explanatory
                // dialog.
                if (orderSendResponse.getState().equals("9999")) {
                    compleOrder();
                } else {
                    showNoCompleteDialog();
                }
                break;
            case R.id.edit_return_order:
                returnPop.dismiss();
                Intent intent = new Intent(this, NewSendOrderActivity.class);
                // The edit screen receives the whole loaded response as the "bean" extra, and this
                // screen finishes so it is not returned to.
                intent.putExtra("bean", orderSendResponse);
                startActivity(intent);
                finish();
                break;
            case R.id.delete_return_order:
                returnPop.dismiss();
                showDeleteDialog();
                break;
        }
    }

    private void compleOrder() {
        SendOrderPresenter presenter = new SendOrderPresenter(this);
        // Passes the "发货" label with the order id; on success RESULT_OK tells the caller to
        // refresh before this screen closes.
        presenter.complateSendOrder("发货", oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                OrderSendDetailActivity.this.setResult(RESULT_OK);
                OrderSendDetailActivity.this.finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_popup_return_order, null);
        returnPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup dismiss it.
        ColorDrawable cd = new ColorDrawable(0);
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
        // The popup rows are labelled edit, delete and complete send order, and each row routes
        // its click to this activity's onClick.
        textView1.setText("编辑发货单");
        textView2.setText("删除发货单");
        textView3.setText("完成发货单");

        edit_return_order.setOnClickListener(this);
        delete_return_order.setOnClickListener(this);
        complete_order.setOnClickListener(this);

        returnPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                returnPop.dismiss();
                // Restores the window alpha that the icon's click handler lowered to 0.5.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void initNavLayout(OrderSendResponse orderSendResponse) {
        SendOrderDetailFragment fragment1 = SendOrderDetailFragment.newInstance(orderSendResponse);
        List<OrderLog> logList = new ArrayList<>();
        // Each log entry is copied field by field into a new OrderLog; getOrderLog must not be
        // null here.
        for (int i = 0; i < orderSendResponse.getOrderLog().size(); i++) {
            OrderLog log = new OrderLog();
            log.setOrderID(orderSendResponse.getOrderLog().get(i).getOrderID());
            log.setBdate(orderSendResponse.getOrderLog().get(i).getBdate());
            log.setContent(orderSendResponse.getOrderLog().get(i).getContent());
            log.setMName(orderSendResponse.getOrderLog().get(i).getMName());
            log.setSpContent(orderSendResponse.getOrderLog().get(i).getSpContent());
            log.setState(orderSendResponse.getOrderLog().get(i).getState());
            log.setType(orderSendResponse.getOrderLog().get(i).getType());
            log.setZPrice(orderSendResponse.getOrderLog().get(i).getZPrice());
            logList.add(log);
        }
        OrderProgressInfoFragment fragment2 = OrderProgressInfoFragment.newInstance(logList, "发货");

        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("进度信息");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs use #666666 text and the selected tab uses #08a95a.
        mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        // Posting defers the margin change to a later pass of the UI thread, after the tabs added
        // above exist as child views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 15, 15);
            }
        });

        // This listener only logs page events and changes no state.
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
        // Binds the tab row to the pager, so selecting a tab and swiping a page stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private field by name, so this depends on the support library
            // keeping a field called slidingTabIndicator holding the tab views.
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

        // Converts dip to pixels with the system display metrics; 15 dip at density 3.0 gives 45
        // px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab view gets zero width with weight 1, so the tabs share the row equally, and the
        // side margins narrow each tab by left plus right pixels.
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

    private void showDeleteDialog(){
        CommonDialog deleteDialog = new CommonDialog(this);
        deleteDialog.setTitle("删除发货单");
        deleteDialog.setContent("删除发货单将会删除该发货单的所有信息，不可恢复");
        deleteDialog.setConfirmText("删除");
        deleteDialog.setCancelClickEnable();
        deleteDialog.setOnConfirmClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog closes right away, while the delete request finishes in the
                // background; delSendOrder's callback closes the screen on success.
                delSendOrder();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    private void delSendOrder() {
        SendOrderPresenter presenter = new SendOrderPresenter(this);
        presenter.delSendOrder(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // RESULT_OK lets the caller know the list changed; on error the screen stays open
                // and shows the message.
                OrderSendDetailActivity.this.setResult(RESULT_OK);
                OrderSendDetailActivity.this.finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void showNoCompleteDialog(){
        CommonDialog noCompleteDialog = new CommonDialog(this);
        noCompleteDialog.setTitle("完成发货单失败");
        noCompleteDialog.setContent("完成发货单需要退货单审批成功才能操作，请确认审批已成功");
        // Hides the cancel button, so the confirm button is the only way to close this notice.
        noCompleteDialog.goneView(R.id.tv_cancel);
        noCompleteDialog.setConfirmText("确定");
        noCompleteDialog.setOnConfirmClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                noCompleteDialog.dismiss();
            }
        });
        noCompleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (1 == requestCode) {//审批页面返回后刷新订单信息
            // This runs whatever the result code is: any choice other than "0" hides the approval
            // bar, and the reload below may then set it again from the fresh state.
            if(!approval_type.equals("0")){
                ll_approval.setVisibility(View.GONE);
            }
            LoadData();
        }
    }
}
