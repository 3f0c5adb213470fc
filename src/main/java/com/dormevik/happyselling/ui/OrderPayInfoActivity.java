/*
 * Shows one collection record (tag 1) or refund record (tag 2), going by the titles it sets, and
 * drives its approval and its overflow-menu actions. onCreate reads the intent extras, sets the
 * titles, starts an asynchronous load through OrderPayPresenter and builds the popup menu. When
 * the record arrives, initData fills the header and approval status, and initNavLayout builds a
 * two-tab pager with a detail fragment and a progress fragment. The approval buttons open an
 * approval screen for result, and the record is reloaded on return. The popup's edit, delete and
 * complete items work on the loaded record, and delete or complete close the screen with RESULT_OK
 * on success.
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
import com.dormevik.happyselling.bussiness.model.OderPayDetailBean;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.fragment.PayOrderDetailFragment;
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.presenter.SendOrderPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.navLayout.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderPayInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_cus_name)
    TextView tv_cus_name;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.tv_shenpi)
    TextView tv_shenpi;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    @BindView(R.id.tv_pice_name)
    TextView priceNameTextView;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Overwritten in onCreate by the "id" extra, which is null if that extra is absent. It is the
     * record id sent on every load, delete and complete call.
     */
    private String oid = "";
    /**
     * 1 selects collection wording and 2 selects refund wording. It stays 0 when the extra is
     * missing; the titles are then left unset, and the dialogs and status text fall through to the
     * refund wording.
     */
    private int tag = 0;

    /**
     * Only created when onCreate sees a non-null intent, which is why the icon's click handler
     * checks it for null.
     */
    private PopupWindow returnPop;
    private String type;
    /**
     * Holds the last code passed to approval(). Only the initial "0", or a "0" from the pass
     * button, keeps onActivityResult from hiding the approval bar.
     */
    private String approval_type = "0";
    /**
     * Not used here except to be forwarded to the approval screen as "key_sqtype".
     */
    private String order_type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_pay_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_more_default);
        // LoadData and the popup setup only run inside this check, so without an intent the screen
        // shows no record and the overflow icon does nothing.
        if (getIntent() != null){
            tag = getIntent().getIntExtra("tag",0);
            oid = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("key_style");
            order_type = getIntent().getStringExtra("key_order_type");
            LogUtil.e("传递过来type="+type);
            // Any type other than "1" or "2" leaves the approval bar as the layout declares it.
            // initData may later override this choice once the record is loaded.
            if ("1".equals(type)) {
                ll_approval.setVisibility(View.VISIBLE);
            }else if ("2".equals(type)) {
                ll_approval.setVisibility(View.GONE);
            }
            if (tag == 1){
                setTitle("回款详情");
                priceNameTextView.setText("回款金额（元）");
            }else if (tag == 2){
                setTitle("退款详情");
                priceNameTextView.setText("退款金额（元）");
            }
            // The load is asynchronous, so the header, status and tabs stay empty until its
            // callback calls initData.
            LoadData(tag);
            onCreatePopupWindow();
        }
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the popup at the top-right, offset by 12dp and 70dp converted with the
                // display density; at density 3 that is 36px and 210px. The window is dimmed to
                // alpha 0.5 here, and the popup's dismiss listener restores it to 1.
                if (returnPop != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    returnPop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) (12 * metric.density), (int) (70 * metric.density));
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);

                }
            }
        });
    }

    /**
     * The codes sent match the State values that initData interprets: 9999 for agree and 8888 for
     * refuse. The pass button sends "0", the same value as the pending state.
     */
    @OnClick({R.id.tv_pass, R.id.tv_agree, R.id.tv_refuse})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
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

    /**
     * Does nothing until the record has loaded, since the order id and both person ids come from
     * bean. Request code 1 is what onActivityResult waits for.
     */
    private void approval (String approvalStyle) {
        if (bean == null) {
            return;
        }
        approval_type = approvalStyle;
        bundle.putString("key_type_approval", approvalStyle);
        bundle.putString("key_oid", bean.getOrderID());
        bundle.putString("key_sqtype", order_type);

        bundle.putString("uid", bean.getSPPerson());
        bundle.putString("uid2", bean.getFZPerson());
        switchToActivityForResult(OrderApprovalProcessActivity.class, bundle, 1);
    }

    /**
     * Creates a fresh presenter on each call. A null success object is ignored, so the screen
     * keeps whatever it showed before. An error shows the error object's text as a toast.
     */
    private void LoadData(int tag) {
        OrderPayPresenter presenter = new OrderPayPresenter(this);
        presenter.getPayInfo(tag, oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // Setting bean is what lets approval() act; until then its early return
                    // swallows button clicks.
                    bean = (OderPayDetailBean) object;
                    initData(bean);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Null until the first successful load. On a reload it is replaced by the new record.
     */
    private OderPayDetailBean bean;

    /**
     * Also stores the record in orderPayDeatilBean, which the popup actions read. Those actions
     * therefore depend on at least one load having finished.
     */
    private void initData(OderPayDetailBean bean) {
        orderPayDeatilBean = bean;

        tv_cus_name.setText(orderPayDeatilBean.getCusName());
        priceTextView.setText(orderPayDeatilBean.getZPrice());
        // When Visible is "1", the status comes from State. A State outside the three listed codes
        // leaves the status views untouched. For any other Visible value the icon is hidden and a
        // fixed "completed" text is shown instead.
        if (orderPayDeatilBean.getVisible().equals("1")) {
            switch (orderPayDeatilBean.getState()) {
                case "0":
                    //		State - 0：	待确认
                    iv_shenpi.setImageResource(R.drawable.icon_check);
                    tv_shenpi.setText("审批中");
                    // The approval bar appears only when the record's approver id equals the
                    // logged-in user's oid. This overrides whatever the "key_style" extra chose.
                    if (orderPayDeatilBean.getSPPerson().equals(Constants.user.getOid())) {
                        ll_approval.setVisibility(View.VISIBLE);
                    } else {
                        ll_approval.setVisibility(View.GONE);
                    }
                    // The overflow icon is hidden in each of the three listed states. The edit,
                    // delete and complete menu is therefore reachable only when Visible is not "1"
                    // or State is unrecognised.
                    rightImageView.setVisibility(View.GONE);
                    break;

                case "9999":
                    //		9999	 全部通过
                    iv_shenpi.setImageResource(R.drawable.icon_pass);
                    tv_shenpi.setText("审批成功");
                    ll_approval.setVisibility(View.GONE);
                    rightImageView.setVisibility(View.GONE);
                    break;

                case "8888":
                    //		8888	否决
                    iv_shenpi.setImageResource(R.drawable.icon_wrong);
                    tv_shenpi.setText("审批失败");
                    ll_approval.setVisibility(View.GONE);
                    rightImageView.setVisibility(View.GONE);
                    break;
            }
        }
        else {
            iv_shenpi.setVisibility(View.GONE);
            // Reads the field tag: 1 gets the collection text, and any other value, including 0,
            // gets the refund text.
            if (tag == 1){
                tv_shenpi.setText("回款单状态：完成");
            }else {
                tv_shenpi.setText("退款单状态：完成");
            }
        }
        initNavLayout(bean);
    }

    /**
     * Handles only the three popup items wired in onCreatePopupWindow. Each item dismisses the
     * popup before acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_return_order:
                //编辑退单
                returnPop.dismiss();
                // Edit hands the loaded record to the matching edit screen under the "bean" extra.
                // The finish() below runs for every tag, so with tag 0 the screen simply closes.
                if (tag == 1) {
                    Intent intent = new Intent(this, NewPayReciverActivity.class);
                    intent.putExtra("bean", orderPayDeatilBean);
                    startActivity(intent);
                }else if (tag == 2) {
                    Intent intent = new Intent(this, NewPayReturnActivity.class);
                    intent.putExtra("bean", orderPayDeatilBean);
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.delete_return_order:
                //删除退单
                returnPop.dismiss();
                showDeleteDialog();
                break;
            case R.id.complete_order:
                //完成退单
                returnPop.dismiss();
                // Completion is sent only when the loaded State is "9999", meaning fully approved.
                // Any other state shows a dialog saying that approval must succeed first.
                if (orderPayDeatilBean.getState().equals("9999")) {
                    compleOrder();
                }else {
                    showNoCompleteDialog();
                }
                break;

        }

    }

    private OderPayDetailBean orderPayDeatilBean;

    /**
     * Sends the Chinese type name matching tag, plus oid. On success it finishes with RESULT_OK so
     * the caller can refresh; on failure it shows the error text and stays open.
     */
    private void compleOrder() {
        String tagName;
        if (tag == 1) {
            tagName = "回款";
        }else {
            tagName = "退款";
        }
        SendOrderPresenter presenter = new SendOrderPresenter(this);
        presenter.complateSendOrder(tagName, oid, new AsynCallBack() {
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


    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_popup_return_order, null);
        returnPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0x000000 has alpha 0, so the background is fully transparent. A
        // background is set because PopupWindow on older platform versions only dismisses on
        // outside touch or back when it has one.
        ColorDrawable cd = new ColorDrawable(0x000000);
        returnPop.setBackgroundDrawable(cd);
        //使其聚集
        returnPop.setFocusable(true);
        // 设置允许在外点击消失
        returnPop.setOutsideTouchable(true);
        returnPop.setAnimationStyle(R.style.scalePopupAnimationDown);
        RelativeLayout edit_return_order = (RelativeLayout) contentView.findViewById(R.id.edit_return_order);
        RelativeLayout delete_return_order = (RelativeLayout) contentView.findViewById(R.id.delete_return_order);
        RelativeLayout complete_order = (RelativeLayout) contentView.findViewById(R.id.complete_order);


        TextView textView1 = (TextView) contentView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) contentView.findViewById(R.id.textView2);
        TextView textView3 = (TextView) contentView.findViewById(R.id.textView3);

        // Labels follow tag in the same way as the dialogs; with tag 0 the layout's own texts
        // remain.
        if (tag == 1) {
            textView1.setText("编辑回款");
            textView2.setText("删除回款");
            textView3.setText("完成回款");
        }else if (tag == 2) {
            textView1.setText("编辑退款");
            textView2.setText("删除退款");
            textView3.setText("完成退款");
        }

        edit_return_order.setOnClickListener(this);
        delete_return_order.setOnClickListener(this);
        complete_order.setOnClickListener(this);
        // Restores the window alpha that the icon click lowered to 0.5, whichever way the popup
        // was closed.
        returnPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                returnPop.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Builds the detail fragment from the whole record. The progress fragment gets new OrderLog
     * objects copied field by field from the record's log list. Fragment order matches the titles
     * list, so tab 0 is details and tab 1 is progress.
     */
    private void initNavLayout(OderPayDetailBean orderPayDeatilBean) {

        PayOrderDetailFragment fragment1 = PayOrderDetailFragment.newInstance(orderPayDeatilBean, tag);
        List<OrderLog> list = new ArrayList<>();
        // An empty log list gives an empty progress tab; getOrderLog() is called on every pass, so
        // it must return a list.
        for (int i = 0; i < orderPayDeatilBean.getOrderLog().size(); i++) {
            OrderLog bean = new OrderLog();
            bean.setOrderID(orderPayDeatilBean.getOrderLog().get(i).getOrderID());
            bean.setBdate(orderPayDeatilBean.getOrderLog().get(i).getBdate());
            bean.setContent(orderPayDeatilBean.getOrderLog().get(i).getContent());
            bean.setMName(orderPayDeatilBean.getOrderLog().get(i).getMName());
            bean.setSpContent(orderPayDeatilBean.getOrderLog().get(i).getSpContent());
            bean.setState(orderPayDeatilBean.getOrderLog().get(i).getState());
            bean.setType(orderPayDeatilBean.getOrderLog().get(i).getType());
            bean.setZPrice(orderPayDeatilBean.getOrderLog().get(i).getZPrice());
            list.add(bean);
        }
        PayProgressInfoFragment fragment2 = PayProgressInfoFragment.newInstance(list, "" + tag);
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("进度信息");

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#08a95a"));
        // Posting defers setIndicator until after this method returns and the tab strip has been
        // laid out. By then setupWithViewPager below has created the final tab views that it
        // resizes.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 15, 15);
            }
        });
        // Only logs page events; no page change drives any other state here.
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
        // setupWithViewPager removes the tabs added above and repopulates them from the adapter.
        // The tab text therefore comes from the titles given to ViewPagerAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Reads the TabLayout's private "slidingTabIndicator" field by reflection. Each tab gets equal width
     * (weight 1, width 0) and side margins, and the indicator follows the tab view's width. The
     * field name must exist in the TabLayout version in use.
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

        // Converts dip to pixels with the system display metrics; 15dp at density 2 gives 30px of
        // margin on each side of every tab.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, whatever its
            // text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The confirm button deletes and then closes the dialog. The dialog closes even though the
     * delete request is still pending, and any error only appears as a toast.
     */
    private void showDeleteDialog() {
        String s;
        if (tag == 1) {
            s = "回款";
        }else {
            s = "退款";
        }
        final CommonDialog deleteDialog = new CommonDialog(this);
        deleteDialog.setTitle("删除"+s+"单");
        deleteDialog.setContent("删除"+s+"单将会删除该"+s+"单的所有信息，不可恢复");
        deleteDialog.setConfirmText("删除");
        deleteDialog.setCancelClickEnable();
        deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delSendOrder();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }

    /**
     * Deletes the record identified by tag and oid. On success it finishes with RESULT_OK, like
     * compleOrder; on failure the screen stays open with a toast.
     */
    private void delSendOrder() {
        OrderPayPresenter presenter = new OrderPayPresenter(this);
        presenter.delPay(tag, oid, new AsynCallBack() {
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

    private void showNoCompleteDialog() {
        String tagName;
        if (tag == 1) {
            tagName = "回款";
        }else {
            tagName = "退款";
        }
        final CommonDialog noCompleteDialog = new CommonDialog(this);
        noCompleteDialog.setTitle("完成"+tagName+"单失败");
        noCompleteDialog.setContent("完成"+tagName+"单需要"+tagName+"单审批成功才能操作，请确认审批已成功");
        // Hides the cancel button so that the only way out is the confirm button, which just
        // closes the dialog.
        noCompleteDialog.goneView(R.id.tv_cancel);
        noCompleteDialog.setConfirmText("确定");
        noCompleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noCompleteDialog.dismiss();
            }
        });
        noCompleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to request code 1 whatever the result code is. The bar is hidden after an agree
        // or refuse choice, then the record is reloaded so the status reflects the outcome.
        if (1 == requestCode) {
            //审批
            if (!approval_type.equals("0")) {
                ll_approval.setVisibility(View.GONE);
            }
            LoadData(tag);
        }
    }

}
