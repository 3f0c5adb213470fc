/*
 * Shows one customer's details screen. It reads the customer id from the launching intent, asks
 * the presenter for the customer record and its communication summaries, and fills collapsible
 * sections from the replies. The presenter answers through requestSuccess, which clears and
 * rebuilds every section in bindData and then updates the call choices in disPlayPhone and the
 * group tags; requestCommunicateSuccess fills in the latest summary and its image grid. While the
 * activity is registered (onCreate to onDestroy), EventBus events carrying one of the two refresh
 * styles re-run the matching request. Header taps slide sections in and out, and the call button
 * opens a bottom dialog of dial rows.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommunicateListGridViewAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CommunicateBean;
import com.dormevik.happyselling.bussiness.model.CustomerListDetailBean;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;
import com.dormevik.happyselling.contract.CustomerListDetailsContract;
import com.dormevik.happyselling.presenter.CustomerListDetailsPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListDetailsActivity extends BaseActivity implements View.OnClickListener, CustomerListDetailsContract.View {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * Holds one green tag per entry of the record's fenlei list; requestSuccess empties it before
     * adding the tags again.
     */
    @BindView(R.id.flex_group)
    FlexboxLayout flex_group;


    /**
     * Containers for the label/value rows that addContent builds; requestSuccess empties all of
     * them before bindData, so a refresh never duplicates rows.
     */
    @BindView(R.id.flex_base_info)
    FlexboxLayout flex_base_info;
    @BindView(R.id.flex_decision_info)
    FlexboxLayout flex_decision_info;
    @BindView(R.id.flex_shareholder_info)
    FlexboxLayout flex_shareholder_info;
    @BindView(R.id.flex_main_person_info)
    FlexboxLayout flex_main_person_info;
    @BindView(R.id.flex_business_info)
    FlexboxLayout flex_business_info;
    @BindView(R.id.flex_change_info)
    FlexboxLayout flex_change_info;

    /**
     * Collapsible bodies, each toggled by its tv_*_info header through openAnimate or
     * closeAnimate.
     */
    @BindView(R.id.ll_base_info)
    LinearLayout ll_base_info;
    @BindView(R.id.ll_decision_info)
    LinearLayout ll_decision_info;
    @BindView(R.id.ll_shareholder_info)
    LinearLayout ll_shareholder_info;
    @BindView(R.id.ll_main_person_info)
    LinearLayout ll_main_person_info;
    @BindView(R.id.ll_business_info)
    LinearLayout ll_business_info;
    @BindView(R.id.ll_change_info)
    LinearLayout ll_change_info;

    @BindView(R.id.tv_base_info)
    TextView tv_base_info;
    @BindView(R.id.tv_decision_info)
    TextView tv_decision_info;
    @BindView(R.id.tv_shareholder_info)
    TextView tv_shareholder_info;
    @BindView(R.id.tv_main_person_info)
    TextView tv_main_person_info;
    @BindView(R.id.tv_business_info)
    TextView tv_business_info;
    @BindView(R.id.tv_change_info)
    TextView tv_change_info;
    /**
     * Rows of the bottom call dialog, looked up in the inflated dialog_layout rather than bound;
     * disPlayPhone hides each row whose number is empty.
     */
    private TextView tv_call_boss_phone;
    private TextView tv_call_contact_phone;
    private TextView tv_call_decision_one;
    private TextView tv_call_decision_two;
    private LinearLayout ll_all_dialog;
    private TextView tv_cancel;
    /**
     * Arrow icons shared by every header. initView sets their bounds once because
     * setCompoundDrawables draws a drawable at the bounds it already has.
     */
    private Drawable nav_up;
    private Drawable nav_down;
    @BindView(R.id.btn_call)
    Button btn_call;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Wrappers for the decision, business, shareholder, main-person and change sections, in that
     * order from layout2 to layout6; disPlayPhone makes each visible once its container has rows.
     */
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.ll_group_manager)
    LinearLayout ll_group_manager;
    /**
     * Shared across clicks: the edit paths put the record into this bundle and intent, while the
     * group and summary paths replace bundle with a new one.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * A single slide-in animation instance, reused by every openAnimate call.
     */
    private TranslateAnimation show;
    /**
     * Customer id from the custid extra. Every presenter request and the group and summary screens
     * use it.
     */
    private String Tid;
    /**
     * Assigned only in setPresenter. onCreate calls Presenter right after constructing the
     * presenter, so the field must already be set by then.
     */
    private CustomerListDetailsContract.Presenter Presenter;
    /**
     * Content view of the row that addContent is currently building; getTextWidth measures through
     * it, so it must be assigned before that call.
     */
    private TextView tv_content;
    /**
     * Half of the screen width less a 20 dp margin; addContent sizes rows as one or two of these
     * units.
     */
    private int minWidth;
    private LayoutInflater mLayoutInflater;
    private Dialog dialog;
    private View inflate;
    @BindView(R.id.tv_communicate)
    TextView tv_communicate;
    @BindView(R.id.tv_communicate_content)
    TextView tv_communicate_content;
    @BindView(R.id.gv_image)
    GridView gv_image;
    /**
     * Images of the first communication summary; the grid click handler reads whatever list this
     * field points to at the moment of the tap.
     */
    private List<Img> mImgList = new ArrayList<>();
    private CommunicateListGridViewAdapter mGridViewAdapter;
    private PopupWindow addPopup;
    private String Cutomer;
    /**
     * Last non-null record from requestSuccess. It stays null until the first reply arrives, which
     * the call button checks before reading it.
     */
    private CustomerListDetailBean mDataBean;
    /**
     * Per-section toggle flags. The numbering does not follow section order: isOpen3 belongs to
     * business info and isOpen4 to shareholders.
     */
    private boolean isOpen1 = false;
    private boolean isOpen2 = false;
    private boolean isOpen3 = false;
    private boolean isOpen4 = false;
    private boolean isOpen5 = false;
    private boolean isOpen6 = false;
    @BindView(R.id.ll_Communicate_content)
    LinearLayout ll_Communicate_content;
    /**
     * Set when the launching intent carries any type extra; it makes back navigation reopen the
     * customer list instead of simply popping this screen.
     */
    private boolean backToList;

    /**
     * Style values matched in onEvent; each one selects which of the two requests runs again.
     */
    public static final String REFRESH_DATAIL = "refresh_datail";
    public static final String REFRESH_COMMUNICATE = "refresh_communicate";

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_list_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is expected to hand itself back through setPresenter during construction;
        // the requests below depend on that.
        new CustomerListDetailsPresenter(this, this);
        // Registration comes before the requests so that refresh events posted from now on are
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initData must run first, since it sets Tid and minWidth, which the requests and the row
        // sizing use.
        initData();
        initView();
        onCreatePopupWindow();
        Presenter.requestData(Tid, "");
        // The detail and summary requests are independent, and each reply arrives through its own
        // callback.
        Presenter.requestCommunicateData(Tid, "1");
    }

    /**
     * Runs on the main thread because both requests end up updating views. A style that matches
     * neither constant is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event.getStyle().equals(REFRESH_DATAIL)) {
            Presenter.requestData(Tid, "");
        } else if (event.getStyle().equals(REFRESH_COMMUNICATE)) {
            Presenter.requestCommunicateData(Tid, "1");
        }
    }


    private void initData() {
        // Example: a 1080 px screen with 60 px from dp2px gives (1080 - 60) / 2 = 510 px for
        // minWidth.
        int screenWidth = CommonUtil.getScreenWidth(mContext);
        int marginLeftRight = CommonUtil.dp2px(mContext, 20);
        minWidth = (screenWidth - marginLeftRight) / 2;
        mLayoutInflater = LayoutInflater.from(this);
        bundle = new Bundle();
        intent = new Intent();

        // getExtras() must be non-null here, so the launching intent has to carry extras. A
        // missing custid leaves Tid null.
        Tid = getIntent().getExtras().getString("custid");
        // Only the presence of a type extra matters, not its value.
        if (getIntent().getExtras().getString("type") != null) {
            backToList = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the customer list with refresh=true and finishes this screen, so the list is
        // opened anew rather than resumed from the stack.
        if (backToList) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("refresh", true);
            switchToActivity(CustomerListActivity.class, bundle);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    private void initView() {
        nav_up = getResources().getDrawable(R.drawable.cmm_icon_open_up);
        nav_down = getResources().getDrawable(R.drawable.cmm_icon_close_down);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());

        // Slides from one own height above the final spot (-1.0) down to rest (0.0) in 200 ms;
        // fillAfter keeps the final position.
        show = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF,
                0.0F);
        show.setDuration(200L);
        show.setFillAfter(true);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        setLeftIconVisble();
        setTitle("客户详情");
        setRightIconVisible(R.drawable.icon_write_something);

        // The dialog and its inflated content are created once here and reused on every show call.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogAnimation);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null);
        ll_all_dialog = (LinearLayout) inflate.findViewById(R.id.ll_all_dialog);
        tv_call_boss_phone = (TextView) inflate.findViewById(R.id.tv_call_boss_phone);
        tv_call_contact_phone = (TextView) inflate.findViewById(R.id.tv_call_contact_phone);
        tv_call_decision_two = (TextView) inflate.findViewById(R.id.tv_call_decision_two);
        tv_call_decision_one = (TextView) inflate.findViewById(R.id.tv_call_decision_one);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        mGridViewAdapter = new CommunicateListGridViewAdapter(mContext, mImgList);
        gv_image.setAdapter(mGridViewAdapter);
        gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int currentPosition, long id) {
                // Builds the URL list at tap time from the current mImgList and passes the tapped
                // index, so the gallery opens at that image.
                Intent intent = new Intent(mContext, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", currentPosition);
                ArrayList<String> imgs = new ArrayList<>();
                for (Img img : mImgList) {
                    imgs.add(img.getImg());
                }
                intent.putStringArrayListExtra("imgs", imgs);
                mContext.startActivity(intent);
            }
        });

        // Every clickable view routes to onClick, which dispatches on view id.
        ll_all_dialog.setOnClickListener(this);
        tv_call_contact_phone.setOnClickListener(this);
        tv_call_boss_phone.setOnClickListener(this);
        tv_call_decision_one.setOnClickListener(this);
        tv_call_decision_two.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_right_icon.setOnClickListener(this);
        ll_group_manager.setOnClickListener(this);
        tv_communicate.setOnClickListener(this);
        btn_call.setOnClickListener(this);
        tv_base_info.setOnClickListener(this);
        tv_decision_info.setOnClickListener(this);
        tv_shareholder_info.setOnClickListener(this);
        tv_business_info.setOnClickListener(this);
        tv_main_person_info.setOnClickListener(this);
        tv_change_info.setOnClickListener(this);
    }

    /**
     * Builds the edit/share popup once; its two items also go through onClick.
     */
    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_customer_detail, null);
        addPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 0x000000 has zero alpha, so the popup background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);

        TextView tv_edit = (TextView) contentView.findViewById(R.id.tv_edit);
        TextView tv_share = (TextView) contentView.findViewById(R.id.tv_share);

        tv_edit.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity of the activity window whenever the popup closes.
                addPopup.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }

        });
    }

    /**
     * Dims the activity window to half opacity while the bottom dialog is up; the dismiss listener
     * sets it back to 1. Which rows appear depends on the last disPlayPhone run.
     */
    public void show(View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with x = 0 anchors the dialog flush with the lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();
        lp2.x = 0;
        dialogWindow.setAttributes(lp2);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the dialog's outer layout or cancel just closes it.
            case R.id.ll_all_dialog:
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_call_contact_phone:
                // Each call row dials its number and closes the dialog. A row is only visible when
                // disPlayPhone found that number non-empty.
                callPhone(mDataBean.getCusPhone());
                dialog.dismiss();
                break;
            case R.id.tv_call_boss_phone:
                callPhone(mDataBean.getBossPhone());
                dialog.dismiss();
                break;
            case R.id.tv_call_decision_one:
                callPhone(mDataBean.getDecisionMakerPhone());
                dialog.dismiss();
                break;
            case R.id.tv_call_decision_two:
                callPhone(mDataBean.getDecisionMakerPhonetwo());
                dialog.dismiss();
                break;
            case R.id.iv_right_icon:
                // The record goes into the shared bundle as infoBean, together with its name and
                // companyKey 2, for the input screen.
                bundle.putSerializable("infoBean", mDataBean);
                intent.setClass(mContext, CustomerInputTwoActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("compangName", mDataBean.getCusName());
                intent.putExtra("companyKey", "2");
                startActivity(intent);
                break;
            case R.id.ll_group_manager:
                // A fresh bundle here, so extras from an earlier edit click are not carried along.
                bundle = new Bundle();
                bundle.putString("key_tid", Tid);
                switchToActivity(CustomerAddGroupActivity.class, bundle);
                break;
            case R.id.btn_call:
                // Toasts instead of opening the dialog when no record has loaded or all four
                // numbers are empty. Example: only the boss phone set leads to a dialog with only
                // that row visible.
                if (mDataBean == null || (TextUtils.isEmpty(mDataBean.getCusPhone())
                        && TextUtils.isEmpty(mDataBean.getBossPhone())
                        && TextUtils.isEmpty(mDataBean.getDecisionMakerPhone())
                        && TextUtils.isEmpty(mDataBean.getDecisionMakerPhonetwo()))) {
                    ToastUtil.show("暂无联系人号码");
                } else {
                    show(v);
                }
                break;
            case R.id.tv_communicate:
                bundle = new Bundle();
                bundle.putString("key_custid", Tid);
                switchToActivity(CommunicateSummaryListActivity.class, bundle);
                break;
            case R.id.tv_base_info:
                // For base info the flag means collapsed: the first tap turns it true and closes
                // the section, while every other section opens on its first tap.
                isOpen1 = !isOpen1;
                if (isOpen1) {
                    closeAnimate(ll_base_info, tv_base_info, nav_down);
                } else {
                    openAnimate(ll_base_info, tv_base_info, nav_up);
                }
                break;
            case R.id.tv_decision_info:
                isOpen2 = !isOpen2;
                if (isOpen2) {
                    openAnimate(ll_decision_info, tv_decision_info, nav_up);
                } else {
                    closeAnimate(ll_decision_info, tv_decision_info, nav_down);
                }
                break;
            case R.id.tv_shareholder_info:
                isOpen4 = !isOpen4;
                if (isOpen4) {
                    openAnimate(ll_shareholder_info, tv_shareholder_info, nav_up);
                } else {
                    closeAnimate(ll_shareholder_info, tv_shareholder_info, nav_down);
                }
                break;
            case R.id.tv_business_info:
                isOpen3 = !isOpen3;
                if (isOpen3) {
                    openAnimate(ll_business_info, tv_business_info, nav_up);
                } else {
                    closeAnimate(ll_business_info, tv_business_info, nav_down);
                }
                break;
            case R.id.tv_main_person_info:
                isOpen5 = !isOpen5;
                if (isOpen5) {
                    openAnimate(ll_main_person_info, tv_main_person_info, nav_up);
                } else {
                    closeAnimate(ll_main_person_info, tv_main_person_info, nav_down);
                }
                break;
            case R.id.tv_change_info:
                isOpen6 = !isOpen6;
                // The flag flips on every tap, but the section animates only when it has rows.
                if (flex_change_info.getChildCount() > 0) {
                    if (isOpen6) {
                        openAnimate(ll_change_info, tv_change_info, nav_up);
                    } else {
                        closeAnimate(ll_change_info, tv_change_info, nav_down);
                    }
                }
                break;

            // Same hand-off to the input screen as the right icon, after closing the popup.
            case R.id.tv_edit:
                addPopup.dismiss();
                bundle.putSerializable("infoBean", mDataBean);
                intent.setClass(mContext, CustomerInputTwoActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("compangName", mDataBean.getCusName());
                intent.putExtra("companyKey", "2");
                startActivity(intent);
                break;
            case R.id.tv_share:
                addPopup.dismiss();
                ToastUtil.show("分享");
                break;


        }
    }

    /**
     * Makes the body visible before starting the shared slide-in, so the animation has something
     * to draw, then swaps in the header's arrow.
     */
    private void openAnimate(LinearLayout layout, final TextView textView, Drawable drawable) {
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(show);
        textView.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * Slides the layout up by its own height. Each call uses its own animation, so the layout set
     * to GONE at the end is the one from this call.
     */
    private void closeAnimate(final LinearLayout layout, final TextView textView, Drawable drawable) {
        // Mirror of the show animation: from rest (0.0) up by one own height (-1.0) in 200 ms.
        TranslateAnimation hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                -1.0F);
        hide.setDuration(200L);
        hide.setFillAfter(true);
        layout.startAnimation(hide);
        textView.setCompoundDrawables(null, null, drawable, null);
        // The listener is attached after startAnimation; it still receives the end callback
        // because the animation runs over later frames.
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide-up, GONE removes the body from layout so the content below moves
                // up.
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phoneNumber));
        // NEW_TASK is set because the call goes through mContext rather than this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Call rows follow the current numbers. Sections are only ever switched to VISIBLE, so a
     * section shown by an earlier load is not hidden again on refresh. It reads child counts, so
     * it must run after bindData has filled the sections.
     */
    private void disPlayPhone() {
        if (!TextUtils.isEmpty(mDataBean.getCusPhone())) {
            tv_call_contact_phone.setVisibility(View.VISIBLE);
        } else {
            tv_call_contact_phone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDataBean.getBossPhone())) {
            tv_call_boss_phone.setVisibility(View.VISIBLE);
        } else {
            tv_call_boss_phone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerPhone())) {
            tv_call_decision_one.setVisibility(View.VISIBLE);
        } else {
            tv_call_decision_one.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerPhonetwo())) {
            tv_call_decision_two.setVisibility(View.VISIBLE);
        } else {
            tv_call_decision_two.setVisibility(View.GONE);
        }

        // Base info has no wrapper here; only the five optional sections are revealed by their row
        // counts.
        if (flex_decision_info.getChildCount() > 0) {
            layout2.setVisibility(View.VISIBLE);
        }

        if (flex_business_info.getChildCount() > 0) {
            layout3.setVisibility(View.VISIBLE);
        }

        if (flex_shareholder_info.getChildCount() > 0) {
            layout4.setVisibility(View.VISIBLE);
        }

        if (flex_main_person_info.getChildCount() > 0) {
            layout5.setVisibility(View.VISIBLE);
        }

        if (flex_change_info.getChildCount() > 0) {
            layout6.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void setPresenter(CustomerListDetailsContract.Presenter presenter) {
        // Receives the presenter that onCreate constructed; this is the only place the field is
        // set.
        Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Shows the presenter's error text as a toast; the views keep their current content.
        ToastUtil.show(msg);
    }

    @Override
    public void requestSuccess(CustomerListDetailBean DataBean) {
        // A null reply is ignored, so the screen keeps the previous record and rows.
        if (DataBean != null) {
            mDataBean = DataBean;
            // Every container is emptied first, so the rebuild below starts from nothing on each
            // refresh event.
            flex_group.removeAllViews();
            flex_base_info.removeAllViews();
            flex_decision_info.removeAllViews();
            flex_business_info.removeAllViews();
            flex_shareholder_info.removeAllViews();
            flex_main_person_info.removeAllViews();
            flex_change_info.removeAllViews();
            // bindData has to come before disPlayPhone, which reads the fresh child counts.
            bindData();
            disPlayPhone();

            // Group tags are appended to the freshly emptied flex_group in list order; a null or
            // empty list leaves it empty.
            if (DataBean.getFenlei() != null) {
                if (DataBean.getFenlei().size() > 0) {
                    for (int i = 0; i < DataBean.getFenlei().size(); i++) {
                        addTextViewGreen(DataBean.getFenlei().get(i).getNamew());
                    }
                }
            }


        }
    }

    @Override
    public void requestCommunicateSuccess(CommunicateResponse communicateResponse) {
        LogUtil.e("沟通纪要请求成功CustomerListDetailsActivity=" + communicateResponse.getGoutong());
        // A null summary list leaves the section untouched. Only the first summary is displayed,
        // with tv_name set from its GName.
        if (communicateResponse.getGoutong() != null) {
            ll_Communicate_content.setVisibility(View.VISIBLE);
            tv_communicate_content.setText(communicateResponse.getGoutong().get(0).getGContent());
            tv_name.setText(communicateResponse.getGoutong().get(0).getGName());

            if (communicateResponse.getGoutong().get(0).getImg() != null && communicateResponse.getGoutong().get(0).getImg().size() > 0) {
                gv_image.setVisibility(View.VISIBLE);
                // mImgList is re-pointed at the response's list before the adapter call, so later
                // grid taps read these images.
                mImgList = communicateResponse.getGoutong().get(0).getImg();
                mGridViewAdapter.addList(mImgList);
                mGridViewAdapter.notifyDataSetChanged();

            } else {
                // Clears whatever list mImgList points to at this moment and refreshes the grid;
                // gv_image keeps its current visibility.
                mImgList.clear();
                mGridViewAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Appends one row per non-empty field, in the order of these checks, to the section it belongs
     * to. tv_state and tv_company_name are set even when empty.
     */
    private void bindData() {
        tv_state.setText(mDataBean.getCusTypewrs());
        tv_company_name.setText(mDataBean.getCusName());

        if (!TextUtils.isEmpty(mDataBean.getCusPhone())) {
            addContent("联系电话", mDataBean.getCusPhone(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusAddressDescr())) {
            addContent("企业地址", mDataBean.getCusAddressDescr(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getBoss())) {
            addContent("老板姓名", mDataBean.getBoss(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getBossPhone())) {
            addContent("老板电话", mDataBean.getBossPhone(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getWeiXin())) {
            addContent("老板微信", mDataBean.getWeiXin(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusWebSite())) {
            addContent("企业网址", mDataBean.getCusWebSite(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusEmail())) {
            addContent("企业邮箱", mDataBean.getCusEmail(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusTurnover())) {
            addContent("营业额", mDataBean.getCusTurnover(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusNumber())) {
            addContent("企业人数", mDataBean.getCusNumber(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusTypewrs())) {
            addContent("企业状态", mDataBean.getCusTypewrs(), flex_base_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCreateDate())) {
            addContent("成立日期", mDataBean.getCreateDate(), flex_base_info);
        }

        // The two decision makers share labels, so their rows read as two consecutive
        // name/phone/WeChat groups.
        if (!TextUtils.isEmpty(mDataBean.getDecisionMaker())) {
            addContent("决策人姓名", mDataBean.getDecisionMaker(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerPhone())) {
            addContent("联系电话", mDataBean.getDecisionMakerPhone(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerWeiXin())) {
            addContent("微信号", mDataBean.getDecisionMakerWeiXin(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakertwo())) {
            addContent("决策人姓名", mDataBean.getDecisionMakertwo(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerPhonetwo())) {
            addContent("联系电话", mDataBean.getDecisionMakerPhonetwo(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getDecisionMakerWeiXintwo())) {
            addContent("微信号", mDataBean.getDecisionMakerWeiXintwo(), flex_decision_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getLegalPerson())) {
            addContent("法定代表人", mDataBean.getLegalPerson(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getRegisterMoney())) {
            addContent("注册资本", mDataBean.getRegisterMoney(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getRegistration())) {
            addContent("工商注册号", mDataBean.getRegistration(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getOrganization())) {
            addContent("组织机构代码", mDataBean.getOrganization(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCreditCode())) {
            addContent("统一信用代码", mDataBean.getCreditCode(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getCusLeiXing())) {
            addContent("企业类型", mDataBean.getCusLeiXing(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getByIndustry())) {
            addContent("所属行业", mDataBean.getByIndustry(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getBusinessTerm())) {
            addContent("营业期限", mDataBean.getBusinessTerm(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getRegistrationAddress())) {
            addContent("注册地址", mDataBean.getRegistrationAddress(), flex_business_info);
        }
        if (!TextUtils.isEmpty(mDataBean.getBusinessDate())) {
            addContent("核准日期", mDataBean.getBusinessDate(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getRegistrationOrgan())) {
            addContent("登记机构", mDataBean.getRegistrationOrgan(), flex_business_info);
        }

        if (!TextUtils.isEmpty(mDataBean.getBusinessScope())) {
            addContent("经营范围", mDataBean.getBusinessScope(), flex_business_info);
        }

        // Each shareholder contributes up to seven rows. Example: two shareholders, each with only
        // a name and a paid amount, give four rows.
        if (mDataBean.getGudong() != null) {
            if (mDataBean.getGudong().size() > 0) {
                for (int i = 0; i < mDataBean.getGudong().size(); i++) {
                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getGName())) {
                        addContent("股东姓名", mDataBean.getGudong().get(i).getGName(), flex_shareholder_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getReMoney())) {
                        addContent("认缴出资金额", mDataBean.getGudong().get(i).getReMoney(), flex_shareholder_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getReBdate())) {
                        addContent("认缴时间", mDataBean.getGudong().get(i).getReBdate(), flex_shareholder_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getReType())) {
                        addContent("认缴出资方式", mDataBean.getGudong().get(i).getReType(), flex_shareholder_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getShiMoney())) {
                        addContent("实缴出资金额", mDataBean.getGudong().get(i).getShiMoney(), flex_shareholder_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getShiBdate())) {
                        addContent("实缴时间", mDataBean.getGudong().get(i).getShiBdate(), flex_shareholder_info);
                    }
                    if (!TextUtils.isEmpty(mDataBean.getGudong().get(i).getShiType())) {
                        addContent("实缴出资方式", mDataBean.getGudong().get(i).getShiType(), flex_shareholder_info);
                    }
                }
            }
        }


        // Each member contributes a name and a job row at most; addContent sizes these rows as
        // half width.
        if (mDataBean.getChengyuan() != null) {
            if (mDataBean.getChengyuan().size() > 0) {
                for (int i = 0; i < mDataBean.getChengyuan().size(); i++) {
                    if (!TextUtils.isEmpty(mDataBean.getChengyuan().get(i).getNames())) {
                        addContent("姓名", mDataBean.getChengyuan().get(i).getNames(), flex_main_person_info);
                    }

                    if (!TextUtils.isEmpty(mDataBean.getChengyuan().get(i).getJobs())) {
                        addContent("职位", mDataBean.getChengyuan().get(i).getJobs(), flex_main_person_info);
                    }
                }
            }
        }

        // Each change entry contributes up to four rows (item, time, before, after); when none are
        // added, tv_change_info does not animate.
        if (mDataBean.getBiangeng() != null) {
            if (mDataBean.getBiangeng().size() > 0) {
                for (int i = 0; i < mDataBean.getBiangeng().size(); i++) {
                    if (!TextUtils.isEmpty(mDataBean.getBiangeng().get(i).getCname())) {
                        addContent("变更项目", mDataBean.getBiangeng().get(i).getCname(), flex_change_info);
                    }
                    if (!TextUtils.isEmpty(mDataBean.getBiangeng().get(i).getCBdate())) {
                        addContent("变更时间", mDataBean.getBiangeng().get(i).getCBdate(), flex_change_info);
                    }
                    if (!TextUtils.isEmpty(mDataBean.getBiangeng().get(i).getBeforText())) {
                        addContent("变更前", mDataBean.getBiangeng().get(i).getBeforText(), flex_change_info);
                    }
                    if (!TextUtils.isEmpty(mDataBean.getBiangeng().get(i).getAfterText())) {
                        addContent("变更后", mDataBean.getBiangeng().get(i).getAfterText(), flex_change_info);
                    }


                }
            }
        }


    }

    /**
     * Inflates with no parent, so the margin params are set here explicitly; setMargins takes raw
     * pixels, not dp.
     */
    private void addTextViewGreen(String groupName) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.customer_class_group, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        textView.setText(groupName);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 30, 5);
        linearLayout.setLayoutParams(params);
        flex_group.addView(linearLayout);
    }

    private void addContent(String des, String content, FlexboxLayout fl_content) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_content, null);
        TextView tv_des = (TextView) linearLayout.findViewById(R.id.tv_des);
        // Rebinds the shared tv_content field to this row's value view; getTextWidth below relies
        // on that.
        tv_content = (TextView) linearLayout.findViewById(R.id.tv_content);
        tv_des.setText(des);
        int width = 0;
        // getTextWidth also puts the content text into tv_content
        float textWidth = getTextWidth(content, 16);
        if (minWidth > (int) textWidth) {
            width = minWidth;
        } else {
            width = 2 * minWidth;
        }

        // Main-person rows are always half width, whatever their measured length.
        if (fl_content == flex_main_person_info) {
            width = minWidth;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_content.setLayoutParams(params);
        fl_content.addView(linearLayout);

    }

    public float getTextWidth(String text, int textSize) {
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the natural single-line width
        // including padding. The text is set as a side effect.
        tv_content.setTextSize(textSize);
        tv_content.setText(text);
        tv_content.measure(0, 0);
        return tv_content.getMeasuredWidth();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
