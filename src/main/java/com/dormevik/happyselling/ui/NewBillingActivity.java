/*
 * Creates a billing record, or edits an existing one when a BillingInfoBean arrives as the "bean"
 * extra. The form starts from that bean, or blank with the current user as person in charge.
 * Pickers and other screens supply the customer, date, invoice type, title type, approver and copy
 * recipients. Their results return through onActivityResult, or through an EventBus event for the
 * customer. The right-hand title text runs checkData to validate and build the request, then
 * editOrder or createOrder sends it through BillingPresenter and opens the bill's detail screen.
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
import com.dormevik.happyselling.bussiness.model.BillingInfoBean;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.OrderPayTypeBean;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.CreateBillRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.presenter.BillingPresenter;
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

public class NewBillingActivity extends BaseActivity {

    /**
     * Request codes for the screens launched below; onActivityResult tells their results apart by
     * these values, so they must stay distinct.
     */
    private final int selectCharge = 1;
    private final int selectAudit = 2;
    private final int selectCopy = 3;
    private final int selectCustomer = 4;

    @BindView(R.id.people_head)
    RoundImageView people_head;
    @BindView(R.id.people_name)
    TextView people_name;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.iv_shenpi_head)
    ImageView iv_shenpi_head;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.tv_shenpi_name)
    TextView tv_shenpi_name;
    @BindView(R.id.rl_shenpi)
    RelativeLayout rl_shenpi;
    private MeetingPeopleAdapter copyAdapter;
    /**
     * Copy recipients shown in copy_gridview. The adapter reads this same list, so every change is
     * followed by notifyDataSetChanged and a refresh of the count in tv_copy.
     */
    private List<Friend> copyList = new ArrayList<>();
    /**
     * Ids of the current copy recipients, rebuilt each time the recipient picker is opened.
     */
    private List<String> oidsList = new ArrayList<>();
    @BindView(R.id.copy_gridview)
    NoScrollGridView copy_gridview;//抄送人
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;//客户名称
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;//下单时间
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;
    @BindView(R.id.et_amount)
    EditText et_amount;//总金额
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;//付款方式
    @BindView(R.id.tv_charge)
    TextView tv_charge;//负责人
    @BindView(R.id.et_note)
    EditText et_remark;//备注
    @BindView(R.id.et_title_name)
    TextView title_name;//抬头名称
    @BindView(R.id.et_tax_number)
    TextView tax_number;//税号
    private Customer customer;
    /**
     * Invoice types from the server, replaced as a whole by loadPayType; showChoise relies on this
     * order to map a picked name back to its oid.
     */
    private List<OrderPayTypeBean> payTypeList = new ArrayList<>();
    private String chargeOid;//负责人id
    private String shenpiOid;//审批人id
    /**
     * Starts empty rather than null so the isEmpty check in checkData works before any type is
     * chosen.
     */
    private String payTypeOid = "";//付款方式id
    private String cusOid;//客户id
    @BindView(R.id.ll_more)
    LinearLayout addMoreLinearLayout;
    @BindView(R.id.tv_add_more)
    TextView addMoreTextView;
    @BindView(R.id.ll_title_type)
    LinearLayout titleTypeLinearLayout;
    @BindView(R.id.tv_title_type)
    TextView titleTypeTextView;
    /**
     * Reused for every customer-list launch; only its Style entry is set.
     */
    private Bundle bundle = new Bundle();
    /**
     * Empty means create mode. onCreate sets it from the bean in edit mode, and the save action in
     * OnClick branches on it.
     */
    private String orderId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_billing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // initView must run before fillData. It creates copyAdapter, which fillData notifies. It
        // also sets chargeOid to the current user, which fillData then overwrites with the bill's
        // person in charge.
        initView();

        if (getIntent() != null) {
            if (getIntent().hasExtra("bean")) {
                billingInfoBean = (BillingInfoBean) getIntent().getSerializableExtra("bean");
                orderId = billingInfoBean.getOrderID();
                fillData();
                setRightTextVisible("保存");
                setTitle("编辑开票");
            } else {
                setRightTextVisible("创建");
                setTitle("创建开票");
            }
        } else {
            setRightTextVisible("创建");
            setTitle("创建开票");
        }

        setLeftIconVisble();
        // Runs in both modes; until the call succeeds payTypeList is empty and the invoice-type
        // picker opens with no options.
        loadPayType();
    }

    /**
     * Copies the edited bill into the form and into the id fields that checkData reads. It opens
     * the optional section and shows the approver card in place of the add icon. It rebuilds
     * copyList from the bill's copy recipients; a null recipient list leaves copyList empty. The
     * date uses the same year-month-day display pattern as the date picker, because checkData
     * reads the date back from this text.
     */
    private void fillData() {
        addMoreLinearLayout.setVisibility(View.VISIBLE);
        addMoreTextView.setVisibility(View.GONE);
        tv_customer_name.setText(billingInfoBean.getCusName());
        if (billingInfoBean.getOrderDate() != null) {
            tv_order_time.setText(DataUtils.formatDate(billingInfoBean.getOrderDate(), "yyyy年MM月dd日"));
        }

        et_amount.setText(billingInfoBean.getZPrice());
        tv_pay_method.setText(billingInfoBean.getInvoiceTypeName());
        titleTypeTextView.setText(billingInfoBean.getRiseType());
        title_name.setText(billingInfoBean.getRiseName());
        tax_number.setText(billingInfoBean.getCode());
        et_remark.setText(billingInfoBean.getRemark());

        // Ids are kept as strings because the request setters and the picker bundles take String.
        chargeOid = "" + billingInfoBean.getFZPerson();
        Glide.with(this).load(billingInfoBean.getFZHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(people_head);
        people_name.setText(billingInfoBean.getFZPersonName());

        iv_shenpi.setVisibility(View.GONE);
        rl_shenpi.setVisibility(View.VISIBLE);
        shenpiOid = "" + billingInfoBean.getSPPerson();
        Glide.with(this).load(billingInfoBean.getSPHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(iv_shenpi_head);
        tv_shenpi_name.setText(billingInfoBean.getSPPersonName());

        copyList.clear();
        if (billingInfoBean.getCSPersions() != null) {
            for (int i = 0; i < billingInfoBean.getCSPersions().size(); i++) {
                Friend f = new Friend();
                BillingInfoBean.CSPersionsBean bean = billingInfoBean.getCSPersions().get(i);
                f.setToUid(bean.getOid());
                f.setName(bean.getName());
                f.setHeadimg(bean.getHeadimg());
                copyList.add(f);
            }
        }
        copyAdapter.notifyDataSetChanged();
        tv_copy.setText("抄送人员  (" + copyList.size() + ")");
        cusOid = "" + billingInfoBean.getCustid();
        payTypeOid = billingInfoBean.getInvoiceType();
    }

    /**
     * Empty by default; replaced by the intent's bean in edit mode and read again after a
     * successful edit to get the detail screen's id.
     */
    private BillingInfoBean billingInfoBean = new BillingInfoBean();

    /**
     * Receives the chosen customer on the main thread while registered, from onCreate to
     * onDestroy. The customer list is launched with selectCustomer, but onActivityResult has no
     * branch for that code. This event is what updates cusOid and the shown name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        customer = event.getEntity();
        cusOid = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
    }

    private void initView() {

        // Without a logged-in user the person in charge stays empty, and checkData refuses to
        // submit until one is picked.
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
                // The cell after the last person opens the picker; any other cell removes that person
                if (position == copyList.size()) {
                    // With two recipients, cells 0 and 1 remove a person and cell 2 reaches here.
                    // The current ids go to the picker as key_oids, and the returned list replaces
                    // copyList in onActivityResult.
                    oidsList.clear();
                    for (Friend friend : copyList) {
                        oidsList.add(friend.getToUid());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid", "-1");
                    bundle.putString("key_style", "8");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    switchToActivityForResult(SendPersonActivity.class, bundle, selectCopy);
                } else {
                    copyList.remove(position);
                    tv_copy.setText("抄送人员  (" + copyList.size() + ")");
                    copyAdapter.notifyDataSetChanged();
                }
            }
        });
        if (Constants.user != null && Constants.user.getOid() != null)
            chargeOid = Constants.user.getOid();
    }

    @OnClick({R.id.people_layout, R.id.iv_shenpi, R.id.tv_add_more, R.id.ll_customer_name, R.id.ll_order_time, R.id.ll_pay_method, R.id.ll_title_type, R.id.rl_shenpi, R.id.right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // A non-empty orderId means the form was opened from an existing bill, so saving
                // updates it instead of creating a new one.
                if (orderId != null && !orderId.isEmpty()) {
                    editOrder();
                } else {
                    createOrder();
                }
                break;
            case R.id.iv_shenpi:
                Bundle bundle2 = new Bundle();
                // The person in charge's id goes to the approver picker as key_uid; rl_shenpi does
                // the same once an approver is shown.
                bundle2.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle2, selectAudit);
                break;
            case R.id.tv_add_more:
                addMoreLinearLayout.setVisibility(View.VISIBLE);
                addMoreTextView.setVisibility(View.GONE);
                break;
            case R.id.ll_title_type:
                showChoiseTitle();
                break;
            case R.id.ll_customer_name:
                bundle.putString("Style", "1");
                switchToActivityForResult(CustomerListActivity.class, bundle, selectCustomer);
                break;
            case R.id.ll_pay_method:
                showChoise();
                break;
            case R.id.ll_order_time:
                showDateDialog(tv_order_time);
                break;
            case R.id.people_layout:
                // No bundle is passed here; the result arrives under selectCharge and is applied
                // only when resultCode is 1.
                switchToActivityForResult(SelectApprovePersonActivity.class, selectCharge);
                break;
            case R.id.rl_shenpi:
                Bundle bundle3 = new Bundle();
                bundle3.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle3, selectAudit);
                break;
        }
    }

    /**
     * Validates in a fixed order: customer, order date, amount, invoice type, person in charge,
     * approver. It stops at the first gap with a toast and returns null. For example, with a
     * customer and a date chosen but a blank amount, only the amount message appears and nothing
     * is sent. When every check passes, it builds the request, stores it in request1 for editOrder
     * and createOrder, and returns it.
     */
    private Request checkData() {
        CreateBillRequest request = null;
        if (cusOid == null || cusOid.isEmpty()) {
            ToastUtil.show("请选择客户");
        } else if (tv_order_time.getText().toString().isEmpty()) {
            ToastUtil.show("请选择开票日期");
        } else if (et_amount.getText().toString().isEmpty()) {
            ToastUtil.show("请输入总金额");
        } else if (tv_pay_method.getText().toString().isEmpty()) {
            ToastUtil.show("请选择开票类型");
        } else if (chargeOid == null || chargeOid.isEmpty()) {
            ToastUtil.show("请选择负责人员");
        } else if (shenpiOid == null || shenpiOid.isEmpty()) {
            ToastUtil.show("请选择审批人员");
        } else {
            request = new CreateBillRequest();
            // orderId is empty in create mode, so the same request type serves both saves.
            request.setOrderID(orderId);
            request.setCustid(cusOid);
            request.setZPrice(et_amount.getText().toString().trim());
            // The date text was written in the year-month-day display form; it goes to
            // DataUtils.formatDateAll4 with the yyyy-MM-dd pattern for the request.
            request.setOrderDate(DataUtils.formatDateAll4(tv_order_time.getText().toString().trim(), "yyyy-MM-dd"));
            request.setRemark(et_remark.getText().toString().trim());
            request.setRiseName(title_name.getText().toString().trim());
            request.setCode(tax_number.getText().toString().trim());
            request.setRiseType(titleTypeTextView.getText().toString().trim());

            // The invoice type is left unset while none has been chosen.
            if (!payTypeOid.isEmpty()) {
                request.setInvoiceType("" + payTypeOid);
            }
            request.setSPPerson(shenpiOid);
            request.setFZPerson(chargeOid);
            // Only the ids of the copy recipients are sent, in grid order.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < copyList.size(); i++) {
                list.add(copyList.get(i).getToUid());
            }
            request.setCSPersions(list);
            request1 = request;
        }

        return request;
    }

    private void editOrder() {
        // checkData must run first because it fills request1; its return value only gates the
        // call.
        if (checkData() != null) {
            BillingPresenter presenter = new BillingPresenter(this);
            presenter.editOrder(request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewBillingActivity.this, BillingInfoActivity.class);
                    // The detail screen gets the loaded bill's own id. finish removes this form
                    // from the back stack.
                    intent.putExtra("id", billingInfoBean.getOrderID());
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
     * Holds the last request built by checkData. The initial empty instance is not sent, because
     * both save paths call checkData first and stop on null.
     */
    private CreateBillRequest request1 = new CreateBillRequest();

    private void createOrder() {
        if (checkData() != null) {
            BillingPresenter presenter = new BillingPresenter(this);
            presenter.createOrder(request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewBillingActivity.this, BillingInfoActivity.class);
                    // On create, the callback's object is taken as the new bill's id.
                    intent.putExtra("id", object.toString());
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

    private void loadPayType() {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getBillingType(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A result equal to "0" signals failure; anything else is cast to the list of
                // invoice types.
                if (object.equals("0")) {
                    ToastUtil.show("获取开票方式失败");
                } else {
                    payTypeList = (ArrayList) object;
                }

            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Lists the invoice-type names in payTypeList order, so the picked index maps straight to the
     * matching oid. The bounds check covers an empty list when loadPayType has not succeeded.
     */
    private void showChoise() {
        final ArrayList<String> mainList = new ArrayList<>();
        if (payTypeList != null && payTypeList.size() > 0) {
            for (int i = 0; i < payTypeList.size(); i++) {
                mainList.add(payTypeList.get(i).getName());
            }
        }
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 < 0 || options1 >= mainList.size()) {
                    return;
                }
                tv_pay_method.setText(mainList.get(options1));
                payTypeOid = payTypeList.get(options1).getOid();
            }
        }).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        options.setPicker(mainList);
        options.show();
    }

    /**
     * Offers two fixed title types; the chosen text itself is sent as the rise type.
     */
    private void showChoiseTitle() {
        final ArrayList<String> mainList = new ArrayList<>();
        mainList.add("单位");
        mainList.add("个人");
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                titleTypeTextView.setText(mainList.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        options.setPicker(mainList);
        options.show();
    }

    /**
     * Writes the chosen day in the same year-month-day form that fillData uses and checkData later
     * reads back.
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the event bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copy results are accepted whenever data is present, whatever the resultCode, and replace
        // the whole list.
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
        // Person-in-charge and approver results count only with resultCode 1; the oid, headUrl and
        // name extras update the id and its card.
        if (requestCode == selectCharge && resultCode == 1) {
            chargeOid = data.getStringExtra("oid");
            LogUtil.e("返回过来de");
            Glide.with(this).load(data.getStringExtra("headUrl"))
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(people_head);
            people_name.setText(data.getStringExtra("name"));
        }
        if (requestCode == selectAudit && resultCode == 1) {
            // Shows the approver card in place of the add icon, as fillData does for an existing
            // bill.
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
