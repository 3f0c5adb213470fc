/*
 * Runs a form for creating or editing a refund record. It collects a customer, a date, an amount,
 * a payment method, a remark, a person in charge, an approver and a list of copied people, then
 * submits them through OrderPayPresenter. When the launching intent carries a "bean" extra,
 * onCreate fills the form from that detail object; the non-empty orderId it takes from it later
 * routes the save button to editOrder instead of createOrder. Picker screens are opened for a
 * result and report back through onActivityResult, and the customer comes from a
 * NotifyUpdateEvent. All of these write the oid fields that checkData reads when the form is
 * submitted.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetingPeopleAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.OderPayDetailBean;
import com.dormevik.happyselling.bussiness.model.OrderPayTypeBean;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.OrderPayRecyclerRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPayReturnActivity extends BaseActivity {
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.iv_shenpi_head)
    ImageView iv_shenpi_head;
    @BindView(R.id.rl_shenpi)
    RelativeLayout rl_shenpi;
    @BindView(R.id.tv_shenpi_name)
    TextView tv_shenpi_name;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.copy_gridview)
    NoScrollGridView copy_gridview;
    @BindView(R.id.people_head)
    RoundImageView people_head;
    @BindView(R.id.people_name)
    TextView people_name;
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;

    /**
     * Request codes passed to switchToActivityForResult and matched in onActivityResult.
     * selectCustomer is only passed out; the customer fields are set by onEvent.
     */
    private final int selectCharge = 1;
    private final int selectAudit = 2;
    private final int selectCopy = 3;
    private final int selectCustomer = 4;
    /**
     * Backs the copy grid's adapter in place, so every change to it is followed by
     * notifyDataSetChanged and a refresh of the count label. The click handler treats the position
     * just past the last person as the add action.
     */
    private List<Friend> copyList = new ArrayList<>();
    private MeetingPeopleAdapter copyAdapter;
    /**
     * Oids of the person in charge, the approver and the customer. checkData rejects a null or
     * empty value in any of them.
     */
    private String chargeOid, shenpiOid, cusOid;
    /**
     * Rebuilt from copyList just before the people picker is opened, so it holds the ids selected
     * at that moment.
     */
    private List<String> oidsList = new ArrayList<>();
    /**
     * Filled by loadPayType. Its order matches the names shown by showChoise, so a picker index
     * selects the same entry in both lists.
     */
    private List<OrderPayTypeBean> payTypeList = new ArrayList<>();
    private Customer customer;
    /**
     * Empty means no method was chosen, and checkData then leaves the request's payment type
     * unset.
     */
    private String payTypeOid = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_order_pay1;
    }

    /**
     * Reused for every customer picker launch, and only its "Style" key is ever put.
     */
    private Bundle bundle = new Bundle();
    /**
     * Stays empty when creating a record, and a non-empty value makes the save button edit
     * instead.
     */
    private String orderId = "";//订单id
    /**
     * Holds the last request that passed checkData. This is the object the presenter calls
     * actually send.
     */
    private OrderPayRecyclerRequest request1 = new OrderPayRecyclerRequest();
    /**
     * Replaced by the intent's "bean" extra in edit mode; otherwise it stays a default instance.
     */
    private OderPayDetailBean orderInfoBean = new OderPayDetailBean();//订单详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so that onEvent receives customer choices only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // Must run before fillData, because fillData needs the adapter created here and must
        // overwrite the default person in charge that initView sets.
        initView();
        if (getIntent() != null && getIntent().hasExtra("bean")) {
            orderInfoBean = (OderPayDetailBean) getIntent().getSerializableExtra("bean");
            orderId = orderInfoBean.getOrderID();
            fillData();

            setRightTextVisible("保存");
            setTitle("编辑退款");
        } else {
            setRightTextVisible("创建");
            setTitle("创建退款");
        }
        setLeftIconVisble();
        // Runs in both modes. Until the callback arrives, payTypeList is empty and the method
        // picker has no entries.
        loadPayType();
    }

    /**
     * Copies the detail bean into the views and into the oid fields that checkData validates.
     */
    private void fillData() {
        tv_customer_name.setText(orderInfoBean.getCusName());
        if (orderInfoBean.getOrderDate() != null && !orderInfoBean.getOrderDate().isEmpty()) {
            // Uses the same display pattern that showDateDialog writes, so a loaded date and a
            // picked date look alike in the field.
            tv_order_time.setText(DataUtils.formatDate(orderInfoBean.getOrderDate(), "yyyy年MM月dd日"));
        }
        et_amount.setText(orderInfoBean.getZPrice());
        tv_pay_method.setText(orderInfoBean.getPaymentTypeName());
        et_remark.setText(orderInfoBean.getRemark());

        //负责人
        chargeOid = orderInfoBean.getFZPerson() + "";
        Glide.with(this).load(orderInfoBean.getFZHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(people_head);
        people_name.setText(orderInfoBean.getFZPersonName());

        //审批人
        iv_shenpi.setVisibility(View.GONE);
        rl_shenpi.setVisibility(View.VISIBLE);
        shenpiOid = orderInfoBean.getSPPerson() + "";
        Glide.with(this).load(orderInfoBean.getSPHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(iv_shenpi_head);
        tv_shenpi_name.setText(orderInfoBean.getSPPersonName());

        //抄送人员
        copyList.clear();
        if (orderInfoBean.getCSPersions() != null && orderInfoBean.getCSPersions().size() > 0) {
            for (int i = 0; i < orderInfoBean.getCSPersions().size(); i++) {
                Friend f = new Friend();
                OderPayDetailBean.CSPersionsBean bean = orderInfoBean.getCSPersions().get(i);
                // The bean's oid becomes the Friend's toUid, which is the field that checkData and
                // the picker launch read back.
                f.setToUid(bean.getOid());
                f.setName(bean.getName());
                f.setHeadimg(bean.getHeadimg());
                copyList.add(f);
            }

            copyAdapter.notifyDataSetChanged();

            tv_copy.setText("抄送人员  (" + copyList.size() + ")");
        }
        cusOid = orderInfoBean.getCustid() + "";
        payTypeOid = orderInfoBean.getPaymentType() + "";
    }

    /**
     * Delivered on the main thread because it writes a TextView. Only the customer's id and name
     * are applied to the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        customer = event.getEntity();
        cusOid = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
    }

    /**
     * Defaults the person in charge to the logged-in user, shown by avatar and name. It also wires
     * the copy grid, where tapping a person removes them and tapping the trailing cell opens the
     * picker.
     */
    private void initView() {
        if (Constants.user != null) {
            Glide.with(this).load(Constants.user.getHeadimg())
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(people_head);
            people_name.setText(Constants.user.getName());
        }

        copyAdapter = new MeetingPeopleAdapter(this, copyList, R.layout.item_meeting_people);
        copy_gridview.setAdapter(copyAdapter);
        copy_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with three people, position 3 opens the picker, passing the current
                // oids as "key_oids" along with the fixed "key_oid" and "key_style" values.
                // Position 1 removes the second person and the label then shows 2.
                if (position == copyList.size()) {
                    oidsList.clear();
                    for (Friend friend : copyList) {
                        oidsList.add(friend.getToUid());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid", "-1");
                    bundle.putString("key_style", "8");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    // The result is handled in onActivityResult.
                    switchToActivityForResult(SendPersonActivity.class, bundle, selectCopy);
                } else {
                    copyList.remove(position);
                    tv_copy.setText("抄送人员  (" + copyList.size() + ")");
                    copyAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only set when an oid exists, so with no user the field stays null until fillData or a
        // picker supplies one.
        if (Constants.user != null && Constants.user.getOid() != null) {
            chargeOid = Constants.user.getOid();
        }
    }

    /**
     * One handler serves every bound click. Both approver views open the same picker, sending the
     * current chargeOid as "key_uid", so the approver list depends on who is in charge at that
     * moment.
     */
    @OnClick({R.id.ll_order_time, R.id.ll_customer_name, R.id.ll_pay_method, R.id.iv_shenpi, R.id.rl_shenpi, R.id.people_layout, R.id.right_text})
    public void OnClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_customer_name:
                this.bundle.putString("Style", "1");
                switchToActivityForResult(CustomerListActivity.class, this.bundle, selectCustomer);
                break;
            case R.id.ll_pay_method:
                showChoise();
                break;
            case R.id.iv_shenpi:
                bundle = new Bundle();
                bundle.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle, selectAudit);
                break;
            case R.id.rl_shenpi:
                bundle = new Bundle();
                bundle.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle, selectAudit);
                break;
            case R.id.right_text:
                // The mode is decided by orderId, which only fillData sets.
                if (orderId != null && !orderId.isEmpty()) {
                    editOrder();
                } else {
                    createOrder();
                }
                break;
            case R.id.ll_order_time:
                showDateDialog(tv_order_time);
                break;
            case R.id.people_layout:
                // The person in charge picker is started without extras; its result is matched by
                // selectCharge.
                switchToActivityForResult(SelectApprovePersonActivity.class, selectCharge);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first one that fails, and
     * returns null in that case. Example: with no customer and no amount, only the customer toast
     * appears. A passing form produces a request that is also kept in request1.
     */
    private Request checkData() {
        OrderPayRecyclerRequest request = null;
        if (cusOid == null || cusOid.isEmpty()) {
            ToastUtil.show("请选择客户");
        } else if (tv_order_time.getText().toString().isEmpty()) {
            ToastUtil.show("请选择退款日期");
        } else if (et_amount.getText().toString().isEmpty()) {
            ToastUtil.show("请输入总金额");
        } else if (tv_pay_method.getText().toString().isEmpty()) {
            ToastUtil.show("请选择退款方式");
        } else if (chargeOid == null || chargeOid.isEmpty()) {
            ToastUtil.show("请选择负责人员");
        } else if (shenpiOid == null || shenpiOid.isEmpty()) {
            ToastUtil.show("请选择审批人员");
        } else {
            request = new OrderPayRecyclerRequest();
            request.setOrderID(orderId);
            request.setCustid(cusOid);
            request.setZPrice(et_amount.getText().toString().trim());
            // Converts the displayed date text into the "yyyy-MM-dd" pattern for the request.
            request.setOrderDate(DataUtils.formatDateAll4(tv_order_time.getText().toString().trim(), "yyyy-MM-dd"));
            request.setRemark(et_remark.getText().toString().trim());
            if (!payTypeOid.isEmpty()) {
                request.setPaymentType(payTypeOid + "");
            }
            request.setSPPerson(shenpiOid);
            request.setFZPerson(chargeOid);
            // Sends only the copied people's oids, taken from copyList in display order.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < copyList.size(); i++) {
                list.add(copyList.get(i).getToUid());
            }
            request.setCSPersions(list);

            this.request1 = request;
        }
        return request;
    }

    /**
     * Sends request1 with a type argument of 2. On success it opens the detail screen for the
     * existing order id with tag 2 and closes this form; on error it shows the callback's object
     * as a toast.
     */
    private void editOrder() {
        final Request request = checkData();
        if (request != null) {
            OrderPayPresenter presenter = new OrderPayPresenter(this);
            presenter.editOrder(2, request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewPayReturnActivity.this, OrderPayInfoActivity.class);
                    intent.putExtra("id", orderInfoBean.getOrderID());
                    intent.putExtra("tag", 2);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Object object) {
                    ToastUtil.show(object.toString());
                }
            });
        }
    }

    /**
     * The success callback's object, converted to a string, is used as the id of the new record
     * for the detail screen.
     */
    private void createOrder() {
        final Request request = checkData();
        if (request != null) {
            OrderPayPresenter presenter = new OrderPayPresenter(this);
            presenter.createReturnPay(request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewPayReturnActivity.this, OrderPayInfoActivity.class);
                    intent.putExtra("id", object.toString());
                    intent.putExtra("tag", 2);
                    startActivity(intent);
                    finish();
                    finish();
                }

                @Override
                public void onError(Object object) {
                    ToastUtil.show(object.toString());
                }
            });
        }
    }

    //获取支付方式
    private void loadPayType() {
        // The success object is either the string "0", which signals failure, or the list of
        // payment types.
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getOrderType(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A list never equals the string "0", so only the failure marker takes this
                // branch.
                if (object.equals("0")) {
                    ToastUtil.show("获取支付方式失败");
                } else {
                    payTypeList = (ArrayList<OrderPayTypeBean>) object;

                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    //选择支付方式
    private void showChoise() {
        // The picker shows these names, and the chosen index then reads the oid from payTypeList
        // at the same position.
        final List<String> mainList = new ArrayList<>();
        if (payTypeList != null && payTypeList.size() > 0) {
            for (int i = 0; i < payTypeList.size(); i++) {
                mainList.add(payTypeList.get(i).getName());
            }
        }

        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards the index, for instance when no payment types were loaded and the list is
                // empty.
                if (options1 < 0 || options1 >= mainList.size()) {
                    return;
                }
                tv_pay_method.setText(mainList.get(options1));
                payTypeOid = payTypeList.get(options1).getOid();
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A")).build();
        options.setPicker(mainList);
        options.show();
    }

    /**
     * Shows a day-level date picker. The chosen date is written into the given TextView in the
     * same display pattern that fillData uses.
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so the bus stops delivering events to this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The copy result is accepted whenever data is present, whatever the result code, and it
        // replaces the whole list rather than appending to it.
        if (requestCode == selectCopy && data != null) {
            List<persons> list = (List<persons>) data.getSerializableExtra("temp_person_list");
            copyList.clear();
            for (persons persons : list) {
                Friend f = new Friend();
                f.setToUid(persons.getOid());
                f.setName(persons.getNickname());
                f.setHeadimg(persons.getHeadimg());
                copyList.add(f);
            }
            copyAdapter.notifyDataSetChanged();
            tv_copy.setText("抄送人员  (" + copyList.size() + ")");
        }
        // The picker is expected to return result code 1 with the extras "oid", "headUrl" and "name".
        if (requestCode == selectCharge && resultCode == 1) {
            // Stores the new person in charge, which later approver picker launches send as
            // "key_uid".
            chargeOid = data.getStringExtra("oid");
            LogUtil.e("返回过来de");
            Glide.with(this).load(data.getStringExtra("headUrl"))
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(people_head);
            people_name.setText(data.getStringExtra("name"));
        }
        // Approver result: this swaps the add icon for the approver block and stores the oid that
        // checkData requires.
        if (requestCode == selectAudit && resultCode == 1) {
            iv_shenpi.setVisibility(View.GONE);
            rl_shenpi.setVisibility(View.VISIBLE);
            shenpiOid = data.getStringExtra("oid");
            Glide.with(this).load(data.getStringExtra("headUrl"))
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(iv_shenpi_head);
            tv_shenpi_name.setText(data.getStringExtra("name"));
        }
    }
}
