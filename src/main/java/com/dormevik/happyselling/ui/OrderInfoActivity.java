/*
 * Shows one order's details: it loads the order by the id passed in the intent, fills a header
 * with the customer, approval state, total and product rows, and builds two tabs below it. Loading
 * is asynchronous, so the header and tabs are filled only in the success callback, which replaces
 * the shared bean field. Later actions read that bean: the approve, agree and refuse buttons, the
 * edit and delete popup, and the delete request. When the approval screen (request 1) or the edit
 * screen (request EDIT_BACK) returns, the order is loaded again.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderInfoBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.navLayout.StickyNavLayout;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.tv_pass)
    TextView passTextView;
    @BindView(R.id.tv_agree)
    TextView agreeTextView;
    @BindView(R.id.tv_refuse)
    TextView refuseTextView;
    @BindView(R.id.eeee)
    StickyNavLayout rootLayout;
    @BindView(R.id.ll_company)
    LinearLayout companyLinearLayout;
    @BindView(R.id.ll_add_goods_view)
    LinearLayout addGoodsLinearLayout;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.tv_cus_name)
    TextView cusNameTextView;
    @BindView(R.id.iv_shenpi)
    ImageView shenpiImageView;
    @BindView(R.id.tv_shenpi)
    TextView shenpiTextView;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    /**
     * Starts as an empty bean, so approval() never sees null before loading; each successful load
     * replaces it.
     */
    private OrderInfoBean bean = new OrderInfoBean();
    private LayoutInflater mLayoutInflater;
    private PopupWindow pop;
    /**
     * Request code for the edit screen; onActivityResult tells it apart from the approval screen's
     * code 1.
     */
    private int EDIT_BACK = 2;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter mAdapter;
    private String id;
    private String type;
    /**
     * Last approval code sent; "0" by default, so onActivityResult leaves the approval bar alone
     * unless agree or refuse was chosen.
     */
    private String approval_type ="0";
    private String order_type;
    @Override
    public int getContentViewId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("key_style");
            order_type = getIntent().getStringExtra("key_order_type");
            // A style of "1" shows the approval bar and "2" hides it; any other value leaves the
            // layout default. setData may change this again once the order has loaded.
            if ("1".equals(type)){
                //显示审批栏
                ll_approval.setVisibility(View.VISIBLE);
            }else if ("2".equals(type)){
                //不显示审批栏
                ll_approval.setVisibility(View.GONE);
            }
        }
        // The order id must already be read from the intent, because the request is built from it.
        loadData();
        mLayoutInflater = LayoutInflater.from(this);
        ButterKnife.bind(this);
        initView();
        setGestureDetector();
    }
    @OnClick({R.id.tv_pass,R.id.tv_agree,R.id.tv_refuse})
    public void OnClick(View view){
        // Each button sends the same code that setData reads back as an order state: pass "0" (in
        // progress), agree "9999" (approved), refuse "8888" (rejected).
        switch (view.getId()){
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
     * Does nothing until the order has loaded. Records the chosen code for onActivityResult. The
     * approval screen then gets the order id, order type and both person ids, and is started with
     * request code 1.
     */
    private void approval(String approvalStyle) {
        if (bean == null) {
            return;
        }
        approval_type = approvalStyle;
        bundle.putString("key_type_approval",approvalStyle);
        bundle.putString("key_oid",bean.getOrderID());
        bundle.putString("key_sqtype",order_type);
        bundle.putString("uid",bean.getSPPerson());
        bundle.putString("uid2",bean.getFZPerson());
        switchToActivityForResult(OrderApprovalProcessActivity.class,bundle,1);
    }

    /**
     * A new presenter is made on every call. A null result is ignored, so the screen keeps its
     * last content; on error the message is shown as a toast.
     */
    private void loadData() {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getOrderInfo(id, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // The rest of the screen reads this field, so it is replaced before setData
                    // and initNavLayout run.
                    bean = (OrderInfoBean) object;
                    setData();
                    initNavLayout();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void setData() {
        cusNameTextView.setText(bean.getCusName());
        // The state label follows the codes "0" in progress, "8888" rejected and "9999" approved.
        // A state with no match leaves the label and icon as they were.
        if (bean.getState().equals("0")){

            shenpiTextView.setText("审批中");
            shenpiImageView.setImageResource(R.drawable.icon_check);

            // The approval bar shows only when the approver on the order is the logged-in user;
            // for example, approver "u1" and user oid "u2" hides it.
            if (bean.getSPPerson().equals(Constants.user.getOid())){
                ll_approval.setVisibility(View.VISIBLE);
            }else{
                ll_approval.setVisibility(View.GONE);
            }
            // In each matched state the "more" icon is hidden, so the edit and delete popup cannot
            // be reached on a loaded order.
            rightImageView.setVisibility(View.GONE);
        }else if (bean.getState().equals("8888")){
            shenpiTextView.setText("审批失败");
            shenpiImageView.setImageResource(R.drawable.icon_wrong);
            ll_approval.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);

        }else if (bean.getState().equals("9999")){
            shenpiTextView.setText("审批成功");
            shenpiImageView.setImageResource(R.drawable.icon_pass);
            ll_approval.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);
        }
        priceTextView.setText("总金额：￥"+bean.getZPrice());

        // The rows are cleared first, so a reload does not append a second copy of each product.
        addGoodsLinearLayout.removeAllViews();
        for (int i = 0;i<bean.getProduct().size();i++)
        addGoodsView(bean.getProduct().get(i));
    }

    private void initView() {
        setTitle("订单详情");
        // The "more" icon starts visible, and setData hides it once a known state loads.
        setLeftIconVisble();
        rightImageView.setImageResource(R.drawable.nav_icon_more_default);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopuTop(v);
            }
        });
        companyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the company row shows or hides the product list.
                if (addGoodsLinearLayout.getVisibility()==View.VISIBLE)
                    addGoodsLinearLayout.setVisibility(View.GONE);
                else
                addGoodsLinearLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Set in setGestureDetector during onCreate; onTouchEvent needs it to exist.
     */
    GestureDetector   mDetector;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no child view used are passed to the detector, and its result becomes this
        // method's result.
        return mDetector.onTouchEvent(event);
    }

    /**
     * Minimum vertical travel for a fling, in the pixel units of MotionEvent coordinates.
     */
    protected static final float FLIP_DISTANCE = 50;
    private void setGestureDetector() {

        mDetector = new GestureDetector(this,new GestureDetector.OnGestureListener() {
            //用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            //用户按下触摸屏、快速移动后松开即合成1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE, 1个ACTION_UP触发，e1是“1个MotionEvent ACTION_DOWN”，e2是最后一个ACTION_MOVE。
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {

                // Vertical swipe scrolls the root layout
                boolean flick = false;
                // Only the vertical gap between the down and last move positions counts; speed is
                // ignored. Example: down at y=400 and up at y=320 gives 80 > 50, so the layout
                // scrolls 300 px further down.
                if ((e1.getY() - e2.getY() > FLIP_DISTANCE)) {
                    rootLayout.scrollTo(0, rootLayout.getScrollY() + 300);
                    flick = true;
                } else if ((e2.getY() - e1.getY() > FLIP_DISTANCE)) {
                    // A finger moving down by more than 50 px scrolls the layout back up by 300
                    // px; getScrollY() is read each time, so flings add up.
                    rootLayout.scrollTo(0, rootLayout.getScrollY() - 300);
                    flick = true;
                }

                return flick;
            }

            //用户长按触摸屏，由多个MotionEvent ACTION_DOWN触发
            @Override
            public void onLongPress(MotionEvent e) {
            }

            //用户按下触摸屏并拖动，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE触发
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            //用户（轻触触摸屏后）松开，由一个1个MotionEvent ACTION_UP触发
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });


    }

    /**
     * The parameter hides the order field, so inside this method bean is one product.
     */
    private void addGoodsView(OrderInfoBean.ProductBean bean) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.item_order_goods,null);
        ImageView goodsImageView = (ImageView) linearLayout.findViewById(R.id.iv_img);
        // If the image cannot load, the default product picture is shown instead.
        Glide.with(this).load(bean.getImgUrl())
                .error(R.drawable.img_product_default)
                .into(goodsImageView);
        TextView nameTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
        nameTextView.setText(bean.getName());
        TextView numberTextView = (TextView) linearLayout.findViewById(R.id.tv_number);
        // Labels read "Quantity:" and "Price:", and the price is shown per unit name.
        numberTextView.setText("数量："+bean.getNumber());
        TextView priceTextView = (TextView) linearLayout.findViewById(R.id.tv_price);
        priceTextView.setText("价格："+bean.getPrice()+"/"+bean.getUTNAME());

        addGoodsLinearLayout.addView(linearLayout);
    }

    private void initNavLayout() {

        // The first tab shows the whole order and the second shows the order log, labelled as an
        // order.
        OrderDetailInfoFragment fragment1 = OrderDetailInfoFragment.newInstance(bean);
        OrderProgressInfoFragment fragment2 = OrderProgressInfoFragment.newInstance(bean.getOrderLog(),"订单");
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("进度信息");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs are grey and the selected tab is green.
        mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        // Posted to run after layout, so the tab views exist when setIndicator changes them.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 15, 15);
            }
        });

        // The listener only logs page events and does not change state.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("onPageScrolled："+position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected："+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.e("onPageScrollStateChanged："+state);

            }
        });

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        // Links the tabs to the pager, so swiping a page selects its tab and tapping a tab turns
        // the page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Builds a new popup on each tap, with edit and delete items, and dims the window until the
     * popup is dismissed.
     */
    private void showPopuTop(View v) {
        View contentView = mLayoutInflater.inflate(R.layout.popuwindow_order_info, null);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The literal is zero, a fully transparent color; with a background set, a touch outside
        // closes the popup.
        ColorDrawable cd = new ColorDrawable(0000000000);
        pop.setBackgroundDrawable(cd);
        // 设置弹出窗体可点击
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.scalePopupAnimationDown);
        // 获取屏幕密度，用于计算弹出位置
        DisplayMetrics metric = new DisplayMetrics();
        this. getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density;
        // The offsets are in dp scaled by density; at density 2.0 the popup sits 24 px from the
        // right and 140 px from the top.
        pop.showAtLocation(v, Gravity.TOP|Gravity.RIGHT, (int)(12 * density), (int)(70 * density));

        TextView editTextView = (TextView) contentView.findViewById(R.id.tv_card_popup_edit);
        TextView deletTextView = (TextView) contentView.findViewById(R.id.tv_card_popup_delet);
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this, NewOrderActivity.class);
                Bundle bundle = new Bundle();
                // The order bean is sent inside a nested bundle under "bean" for the edit screen
                // to read.
                bundle.putSerializable("orderBean", bean);
                intent.putExtra("bean", bundle);
                startActivityForResult(intent, EDIT_BACK);

                pop.dismiss();
                // The popup is dismissed before the activity closes, so the dim is lifted through
                // the dismiss listener.
                finish();
            }
        });
        deletTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks for confirmation first; the request is sent only from the dialog's
                // confirm button.
                mShowDialog();
                pop.dismiss();

            }
        });
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        // Half-transparent window behind the popup; the dismiss listener below puts alpha back to
        // 1.
        lp1.alpha = 0.5f;
        getWindow().setAttributes(lp1);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    private void mShowDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("删除订单");
        dialog.setContent("删除订单将删除该订单的所有信息，不可恢复");
        dialog.setCancelClickEnable();
        // A final copy lets the anonymous listener reach the dialog to close it.
        final CommonDialog finalDialog = dialog;
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelRequest();
                finalDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes by the loaded order's id. On success or error the server's message is shown and the
     * screen closes.
     */
    private void DelRequest() {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.delOrder(bean.getOrderID(),new AsynCallBack(){
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from the edit screen clears the product rows and loads the order again.
        if (requestCode == EDIT_BACK){
            addGoodsLinearLayout.removeAllViews();
            loadData();
        }else if (requestCode ==1){
            // After agree or refuse the bar is hidden at once, without waiting for the reload;
            // after pass it stays until setData decides.
            if (!approval_type.equals("0")){
                ll_approval.setVisibility(View.GONE);
            }
            loadData();
        }
    }

    /**
     * Reaches TabLayout's private field slidingTabIndicator by reflection, so this depends on that field
     * name existing in the support library in use. Each tab view gets width 0 and weight 1 so all
     * tabs share the width equally. The side margins narrow each tab's bounds, and with them the
     * indicator.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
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

        // dp values are turned into pixels with the system display metrics, e.g. 15 dp at density
        // 3.0 gives 45 px per side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so only the margins set below decide the gaps between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
