/*
 * Binds customer records into list rows and offers two row actions, opening a customer or dialling
 * one of its numbers. When mStyle is "1" the list acts as a picker: a row tap posts a
 * NotifyUpdateEvent carrying the customer and finishes the host Activity, and the call and
 * same-industry buttons are hidden. Otherwise a row tap opens CustomerListDetailsActivity, and the
 * call button opens one bottom dialog, built once in the constructor and shared by all rows. That
 * dialog lists only the numbers the customer has. The tapped row's index is kept in mPosition, and
 * disPlayPhone and the dialog's click handler both read it.
 */
package com.dormevik.happyselling.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.ui.CustomerListDetailsActivity;
import com.dormevik.happyselling.ui.SameIndustryActivity;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CustomerListAdapter extends CommonRecyclerViewAdapter<Customer> implements View.OnClickListener {

    /**
     * Holds the same list given to the superclass, so the position passed to convert indexes
     * straight into it.
     */
    private List<Customer> customerList = new ArrayList<>();
    private String keyWord = "";
    private Context mContext;
    /**
     * "1" selects picker mode; any other value shows the call and same-industry buttons and opens
     * details on a row tap.
     */
    private String mStyle;
    /**
     * Index of the row whose numbers the dialog currently offers; it is written by the row
     * listeners and read by disPlayPhone and onClick.
     */
    private int mPosition;
    private TextView tv_call_boss_phone; // boss电话
    private TextView tv_call_contact_phone; // 普通联系人电话
    private LinearLayout ll_all_dialog;
    private TextView tv_call_decision_one;
    private TextView tv_call_decision_two;
    private TextView tv_cancel;
    private View inflate;
    /**
     * One dialog per adapter, reused for every row; its content is the single view inflated in
     * initView.
     */
    private Dialog dialog;
    /**
     * One Intent reused for every detail launch; its flag is set once here and its extras are
     * overwritten on each tap.
     */
    private Intent intent;

    public CustomerListAdapter(Context context, List<Customer> orders, String style) {
        super(context, orders);
        mContext = context;
        customerList = orders;
        mStyle = style;
        intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must run after mContext is assigned, because both the Dialog and the LayoutInflater are
        // built from it.
        initView();
    }

    /**
     * Inflates the dialog layout without a parent and routes taps on the outer container, the four
     * number rows and cancel to this adapter's onClick, which tells them apart by view id.
     */
    private void initView() {
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null);
        ll_all_dialog = (LinearLayout) inflate.findViewById(R.id.ll_all_dialog);
        tv_call_boss_phone = (TextView) inflate.findViewById(R.id.tv_call_boss_phone);
        tv_call_contact_phone = (TextView) inflate.findViewById(R.id.tv_call_contact_phone);
        tv_call_decision_two = (TextView) inflate.findViewById(R.id.tv_call_decision_two);
        tv_call_decision_one = (TextView) inflate.findViewById(R.id.tv_call_decision_one);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        ll_all_dialog.setOnClickListener(this);
        tv_call_boss_phone.setOnClickListener(this);
        tv_call_contact_phone.setOnClickListener(this);
        tv_call_decision_one.setOnClickListener(this);
        tv_call_decision_two.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Fills one row from a Customer; the listeners capture entity and position, so each tap acts
     * on the customer that was bound at that time.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(CommonRecyclerViewHolder h, final Customer entity, final int position) {
        TextView tv_call = h.getView(R.id.tv_call);
        LinearLayout ll_customer_item = h.getView(R.id.ll_customer_item);
        TextView tv_state = h.getView(R.id.tv_state);
        TextView tv_name = h.getView(R.id.tv_name);

        TextView tv_address = h.getView(R.id.tv_address);
        tv_name.setText(entity.getCusName());
        tv_address.setText(entity.getCusAddressDescr());
        tv_state.setText(entity.getCusTypewrs());
        ll_customer_item.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Picker mode hands the chosen customer back to event subscribers and closes the
                // screen; the cast requires mContext to be an Activity here.
                if ("1".equals(mStyle)) {
                    NotifyUpdateEvent event = new NotifyUpdateEvent();
                    event.setEntity(entity);
                    EventBus.getDefault().post(event);
                    ((Activity) mContext).finish();
                } else {
                    // Passes the customer id and a Style of "1" to the details screen.
                    mPosition = position;
                    intent.putExtra("custid", entity.getCustid());
                    intent.putExtra("Style", "1");
                    intent.setClass(mContext, CustomerListDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // mPosition is set first because disPlayPhone and the later dialog button taps
                // both look up customerList.get(mPosition).
                mPosition = position;
                disPlayPhone();
                // The dialog opens only if at least one of the four numbers is non-empty; a
                // customer with only a boss phone gets a dialog showing just that row.
                if (TextUtils.isEmpty(customerList.get(mPosition).getCusPhone())
                    && TextUtils.isEmpty(customerList.get(mPosition).getBossPhone())
                    && TextUtils.isEmpty(customerList.get(mPosition).getDecisionMakerPhone())
                    && TextUtils.isEmpty(customerList.get(mPosition).getDecisionMakerPhonetwo())) {
                    ToastUtil.show("暂无联系人号码");
                } else {
                    show(v);
                }
            }
        });
        // Visibility is set on every bind because row views are recycled between positions.
        if ("1".equals(mStyle)) {
            tv_call.setVisibility(View.GONE);
        } else {
            tv_call.setVisibility(View.VISIBLE);
        }

        final TextView tv_hangye = h.getView(R.id.tv_hangye);
        tv_hangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a fresh local Intent rather than the shared field, carrying only the
                // customer name to SameIndustryActivity.
                Intent intent = new Intent();
                intent.putExtra("name", customerList.get(position).getCusName());
                intent.setClass(mContext, SameIndustryActivity.class);
                mContext.startActivity(intent);

            }
        });
        if (mStyle.equals("1")) {
            tv_hangye.setVisibility(View.GONE);
        } else {
            tv_hangye.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the index of the first literal occurrence of string in matString, or -1; for example
     * ("ab", "xxabab", 1) gives 2.
     */
    public static int getCharacterPosition(String string, String matString, int position) {
        // the keyword is matched literally, not as a regular expression
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        int mIdx = -1;
        if (matcher.find()) {
            mIdx = matcher.start();
        }
        return mIdx;
    }

    /**
     * Reapplies the shared content view, anchors the window at the bottom and stretches it to the
     * width reported by CommonUtil.getScreenWidth before showing it.
     */
    public void show(View view) {
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = CommonUtil.getScreenWidth(context); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 根据是否存在电话号码显示对应联系方式
     */
    private void disPlayPhone() {
        // Each of the four rows is shown only when its number is non-empty; every row is reset on
        // each call because the dialog view is shared, so a previous customer's choices would
        // otherwise remain.
        if (!TextUtils.isEmpty(customerList.get(mPosition).getCusPhone())) {
            tv_call_contact_phone.setVisibility(View.VISIBLE);
        } else {
            tv_call_contact_phone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerList.get(mPosition).getBossPhone())) {
            tv_call_boss_phone.setVisibility(View.VISIBLE);
        } else {
            tv_call_boss_phone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerList.get(mPosition).getDecisionMakerPhone())) {
            tv_call_decision_one.setVisibility(View.VISIBLE);
        } else {
            tv_call_decision_one.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerList.get(mPosition).getDecisionMakerPhonetwo())) {
            tv_call_decision_two.setVisibility(View.VISIBLE);
        } else {
            tv_call_decision_two.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every viewType uses the same row layout.
        return R.layout.adapter_list;
    }

    @Override
    public void onClick(View v) {
        // Tapping the container outside the rows dismisses the dialog, just as cancel does; each
        // number row dials the matching number of customerList.get(mPosition) and then dismisses.
        switch (v.getId()) {
            case R.id.ll_all_dialog: {
                dialog.dismiss();
                break;
            }
            case R.id.tv_call_boss_phone: {
                LogUtil.e("tv_boss_phone:" + customerList.get(mPosition).getBossPhone());
                callPhone(customerList.get(mPosition).getBossPhone());
                dialog.dismiss();
                break;
            }
            case R.id.tv_call_contact_phone: {
                LogUtil.e("tv_contact_phone:" + customerList.get(mPosition).getCusPhone());
                callPhone(customerList.get(mPosition).getCusPhone());
                dialog.dismiss();
                break;
            }
            case R.id.tv_call_decision_one: {
                LogUtil.e("tv_decision_one:" + customerList.get(mPosition).getDecisionMakerPhone());
                callPhone(customerList.get(mPosition).getDecisionMakerPhone());
                dialog.dismiss();
                break;
            }
            case R.id.tv_call_decision_two: {
                LogUtil.e("tv_decision_two:" + customerList.get(mPosition).getDecisionMakerPhonetwo());
                callPhone(customerList.get(mPosition).getDecisionMakerPhonetwo());
                dialog.dismiss();
                break;
            }
            case R.id.tv_cancel: {
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * 通话
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
