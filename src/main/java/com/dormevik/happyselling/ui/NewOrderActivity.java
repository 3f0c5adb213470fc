/*
 * Screen for creating a new order or editing an existing one. It collects the customer, products,
 * order date, total, consignee details, payment type, and the people in charge, approving and
 * copied. onCreate builds the views, and when the launching intent carries a "bean" bundle it
 * loads that order into the form and labels the right button as save. Picker screens report back
 * through onActivityResult, keyed by the select constants, while a chosen customer arrives as an
 * EventBus event. On the right button, checkData validates the form and builds an
 * OrderCreateRequest, which OrderPresenter sends before OrderInfoActivity is opened.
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
import com.dormevik.happyselling.bussiness.model.OrderInfoBean;
import com.dormevik.happyselling.bussiness.model.OrderPayTypeBean;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.OrderCreateRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.DataUtils;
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

public class NewOrderActivity extends BaseActivity {

    @BindView(R.id.ll_customer_name)
    LinearLayout ll_customer_name;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.people_head)
    RoundImageView people_head;
    @BindView(R.id.people_name)
    TextView people_name;
    @BindView(R.id.iv_shenpi)
    ImageView iv_shenpi;
    @BindView(R.id.tv_shenpi_name)
    TextView tv_shenpi_name;
    @BindView(R.id.rl_shenpi)
    RelativeLayout rl_shenpi;
    @BindView(R.id.iv_shenpi_head)
    ImageView iv_shenpi_head;
    @BindView(R.id.tv_add_more)
    TextView tv_add_more;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.ll_pay_method)
    LinearLayout ll_pay_method;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.copy_gridview)
    NoScrollGridView copy_gridview;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    /**
     * Request codes handed to the picker screens; onActivityResult matches results against them,
     * so each value must stay distinct.
     */
    private final int selectCharge = 0x01;//跳转选择负责人
    private final int selectAudit = 0x02;//跳转审批人
    private final int selectCopy = 0x03;//抄送人
    private final int selectCustomer = 0x04;//选择客户
    private final int selectProduct = 0x05;//选择产品
    /**
     * People copied on the order. The grid adapter works on this same list, so every change is
     * followed by notifyDataSetChanged and a refresh of the count shown in tv_copy.
     */
    private List<Friend> copyList = new ArrayList<>();
    private MeetingPeopleAdapter copyAdapter;
    /**
     * chargeOid, shenpiOid and cusOid must all be non-empty before checkData will build a request.
     */
    private String chargeOid;//负责人oid
    private String shenpiOid;//审批人oid
    private String cusOid;//客户ID
    /**
     * Rebuilt from copyList each time the person picker is opened, and passed to it as key_oids.
     */
    private List<String> oidsList = new ArrayList<>();
    /**
     * Sent to the product picker as "list" and replaced wholesale by the list it returns.
     */
    private ArrayList<OrderProdectBean> productList = new ArrayList<>();
    private Customer customer;
    private List<OrderPayTypeBean> payTypeList = new ArrayList<>();
    @BindView(R.id.ll_consignee)
    LinearLayout ll_consignee;
    /**
     * Empty means no payment type was chosen, and checkData then leaves the payment type unset on
     * the request.
     */
    private String payTypeOid = "";//支付方式

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_order;
    }

    private Bundle bundle = new Bundle();
    /**
     * Empty in create mode. A non-empty value, taken from the passed order, makes the right button
     * call editOrder instead of createOrder.
     */
    private String orderId = "";
    /**
     * Holds the request last built by checkData, which sets it to the same object it returns;
     * editOrder and createOrder send this field.
     */
    private OrderCreateRequest request1 = new OrderCreateRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // In edit mode the order arrives as a Serializable "orderBean" inside the "bean" bundle
        // extra. initView must run first, because fillData notifies copyAdapter, which initView
        // creates.
        if (getIntent() != null && getIntent().hasExtra("bean")) {
            orderInfoBean = (OrderInfoBean) getIntent().getBundleExtra("bean").getSerializable("orderBean");
            orderId = orderInfoBean.getOrderID();
            fillData();
            //向右按钮
            setRightTextVisible("保存");
        } else {
            //向右按钮
            setRightTextVisible("创建");
        }
        //注册
        EventBus.getDefault().register(this);
        //设置标题
        setTitle("创建订单");
        //是否显示左边的ico
        setLeftIconVisble();

        // Payment types load asynchronously; until the callback fills payTypeList, the payment
        // picker has no options.
        loadPayType();
    }

    private OrderInfoBean orderInfoBean = new OrderInfoBean();

    /**
     * Copies the passed order into the views and into the fields checkData reads. The extra
     * section is opened because the order carries consignee data. Products are converted to
     * OrderProdectBean with number and price as strings, the form used by the product picker and
     * checkData. The summary reads the first product, so the order must hold at least one: three
     * products whose first is "A" show "A等3件产品".
     */
    private void fillData() {
        ll_more.setVisibility(View.VISIBLE);
        tv_add_more.setVisibility(View.GONE);
        tv_customer_name.setText(orderInfoBean.getCusName());
        for (int i = 0; i < orderInfoBean.getProduct().size(); i++) {
            OrderProdectBean bean = new OrderProdectBean();

            OrderInfoBean.ProductBean productBean = orderInfoBean.getProduct().get(i);
            bean.setOid(productBean.getOid());
            bean.setName(productBean.getName());
            bean.setTypeName(productBean.getTypeName());
            bean.setUTOid(productBean.getUTOid());
            bean.setUTNAME(productBean.getUTNAME());
            bean.setImgUrl(productBean.getImgUrl());
            bean.setNumber("" + productBean.getNumber());
            bean.setPrice("" + productBean.getPrice());
            productList.add(bean);
        }
        tv_product.setText(productList.get(0).getName() + "等" + productList.size() + "件产品");
        tv_order_time.setText(DataUtils.formatDate(orderInfoBean.getOrderDate(), "yyyy年MM月dd日"));
        et_amount.setText(orderInfoBean.getZPrice());
        et_name.setText(orderInfoBean.getReceiveName());
        et_phone.setText(orderInfoBean.getReceiveNumber());
        et_address.setText(orderInfoBean.getReceiveAddress());
        tv_date.setText(DataUtils.formatDate(orderInfoBean.getReceiveDate(), "yyyy年MM月dd日"));
        tv_pay_method.setText(orderInfoBean.getPaymentTypeName());
        et_note.setText(orderInfoBean.getRemark());

        // Replaces the default person in charge that initView set from the logged-in user with the
        // order's own.
        chargeOid = orderInfoBean.getFZPerson() + "";
        Glide.with(this).load(orderInfoBean.getFZHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(people_head);
        people_name.setText(orderInfoBean.getFZPersonName());

        iv_shenpi.setVisibility(View.GONE);
        rl_shenpi.setVisibility(View.VISIBLE);
        shenpiOid = orderInfoBean.getSPPerson() + "";//审批人
        Glide.with(this).load(orderInfoBean.getSPHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(iv_shenpi_head);
        tv_shenpi_name.setText(orderInfoBean.getSPPersonName());

        // Copied people become Friend objects with their oid stored as toUid, the same field the
        // picker result and checkData use.
        copyList.clear();
        if (orderInfoBean.getCSPersions() != null && orderInfoBean.getCSPersions().size() > 0) {
            for (int i = 0; i < orderInfoBean.getCSPersions().size(); i++) {
                Friend f = new Friend();
                OrderInfoBean.CSPersionsBean bean = orderInfoBean.getCSPersions().get(i);
                f.setToUid(bean.getOid());
                f.setName(bean.getName());
                f.setHeadimg(bean.getHeadimg());
                copyList.add(f);
            }
            copyAdapter.notifyDataSetChanged();
            tv_copy.setText("抄送人员  (" + copyList.size() + ")");
        }
        // The customer ID and payment type are restored so that saving without choosing them again
        // keeps the stored values.
        cusOid = orderInfoBean.getCustid() + "";
        payTypeOid = orderInfoBean.getPaymentType();
    }

    //跳转选择客户时的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Runs on the main thread when a customer is picked. Besides the customer ID and name, it
        // prefills the consignee name, phone and address from the customer's boss fields,
        // overwriting anything already typed.
        if (event == null) return;
        customer = event.getEntity();
        cusOid = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
        et_name.setText(customer.getBoss());
        et_phone.setText(customer.getBossPhone());
        et_address.setText(customer.getCusAddressDescr());
    }

    /**
     * Shows the logged-in user as the default person in charge and binds the copy grid to
     * copyList. chargeOid is set only when the user and their oid exist.
     */
    private void initView() {
        if (Constants.user != null) {
            Glide.with(this).load(Constants.user.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default).into(people_head);
            people_name.setText(Constants.user.getName());
        }

        copyAdapter = new MeetingPeopleAdapter(NewOrderActivity.this, copyList, R.layout.item_meeting_people);
        copy_gridview.setAdapter(copyAdapter);

        copy_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at the position equal to copyList.size(), one past the last person, opens
                // the person picker with the current IDs. A tap on a person removes that person.
                // With two people, position 2 opens the picker and position 0 removes the first.
                if (position == copyList.size()) {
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
        /*默认负责人*/
        if (Constants.user != null && Constants.user.getOid() != null) {
            chargeOid = Constants.user.getOid();
        }
    }

    /**
     * Routes taps on the form. Both the approver icon and the approver row open the same picker
     * with chargeOid as key_uid. The person-in-charge picker is opened without extras.
     */
    @OnClick({R.id.ll_customer_name, R.id.iv_shenpi, R.id.ll_product, R.id.ll_order_time
            , R.id.tv_add_more, R.id.ll_date, R.id.ll_pay_method, R.id.rl_shenpi, R.id.right_text,R.id.people_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.people_layout:
                switchToActivityForResult(SelectApprovePersonActivity.class,selectCharge);
                break;
            case R.id.right_text://创建或者保存
                // A non-empty orderId means an existing order is being saved.
                if(orderId!=null&&!orderId.isEmpty())
                    editOrder();
                else
                    createOrder();
                break;
            case R.id.ll_customer_name:
                Bundle bundle1 = new Bundle();
                bundle1.putString("Style", "1");
                switchToActivityForResult(CustomerListActivity.class, bundle1, selectCustomer);
                break;
            case R.id.ll_product:
                Intent intent = new Intent(NewOrderActivity.this, OrderSelectProdectActivity.class);
                // The current products go along as a Serializable list with type 1.
                intent.putExtra("list", productList);
                intent.putExtra("type", 1);
                startActivityForResult(intent, selectProduct);
                break;
            case R.id.ll_order_time:
                showDateDialog(tv_order_time);
                break;
            case R.id.iv_shenpi:
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle2, selectAudit);
                break;
            case R.id.rl_shenpi:
                Bundle bundle3 = new Bundle();
                bundle3.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle3, selectAudit);
                break;
            case R.id.tv_add_more:
                ll_more.setVisibility(View.VISIBLE);
                tv_add_more.setVisibility(View.GONE);
                break;
            case R.id.ll_date:
                showDateDialog(tv_date);
                break;
            case R.id.ll_pay_method:
                showChoise();
                break;
        }
    }

    //检测数据
    private Request checkData() {
        // Checks in a fixed order: customer, products, order date, total, person in charge,
        // approver. At the first gap it shows a toast and returns null, so callers must stop on
        // null. Consignee fields, delivery date, note, payment type and copied people are
        // optional.
        OrderCreateRequest request = null;
        if (cusOid == null || cusOid.isEmpty()) {
            ToastUtil.show("请选择客户");
            return request;
        }
        if (productList == null || productList.size() <= 0) {
            ToastUtil.show("请选择购买产品");
            return request;
        }
        if (tv_order_time.getText().toString().isEmpty()) {
            ToastUtil.show("请选择下单日期");
            return request;
        }
        if (et_amount.getText().toString().isEmpty()) {
            ToastUtil.show("请输入总金额");
            return request;
        }
        if (chargeOid == null || chargeOid.isEmpty()) {
            ToastUtil.show("请选择负责人员");
            return request;
        }
        if (shenpiOid == null || shenpiOid.isEmpty()) {
            ToastUtil.show("请选择审批人员");
            return request;
        }
        request = new OrderCreateRequest();
        request.setOrderID(orderId);
        // cusOid must hold a decimal integer. The parseInt round trip turns "007" into "7", and
        // non-numeric text throws NumberFormatException.
        request.setCustid("" + Integer.parseInt(cusOid));
        request.setZPrice(et_amount.getText().toString().trim());
        // Dates are shown as yyyy年MM月dd日 text and passed to DataUtils.formatDateAll4 with the
        // yyyy-MM-dd pattern for the request.
        request.setOrderDate(DataUtils.formatDateAll4(tv_order_time.getText().toString().trim(), "yyyy-MM-dd"));
        request.setReceiveNumber(et_phone.getText().toString().trim());
        request.setReceiveName(et_name.getText().toString().trim());
        request.setReceiveAddress(et_address.getText().toString().trim());
        // The delivery date is set only when one was picked.
        if(!tv_date.getText().toString().isEmpty())
            request.setReceiveDate(DataUtils.formatDateAll4(tv_date.getText().toString().trim(), "yyyy-MM-dd"));
        request.setRemark(et_note.getText().toString().trim());
        if(!payTypeOid.isEmpty())
        request.setPaymentType("" + payTypeOid);
        request.setSPPerson(shenpiOid);//审批人oid

        request.setFZPerson(chargeOid);//负责人oid
        // Only the oid, number and price of each product go into the request.
        ArrayList<OrderCreateRequest.ProductBean> productBeenList = new ArrayList<>();
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                OrderCreateRequest.ProductBean bean = new OrderCreateRequest.ProductBean();
                bean.setOid(productList.get(i).getOid());
                bean.setNumber(productList.get(i).getNumber());
                bean.setPrice(productList.get(i).getPrice());
                productBeenList.add(bean);
            }
        }
        request.setProduct(productBeenList);

        // Copied people are sent by ID only; the list is empty when nobody is copied.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < copyList.size(); i++) {
            list.add(copyList.get(i).getToUid());
        }
        request.setCSPersions(list);
        request1=request;
        return request;
    }

    //编辑
    private void editOrder() {
        // After a successful edit, opens the detail screen for the same orderId and closes this
        // one. Errors show the returned object as a toast.
        Request request=checkData();
        if(request==null)return;
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.editOrder(request1, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                Intent intent1=new Intent(NewOrderActivity.this,OrderInfoActivity.class);
                intent1.putExtra("id", orderId);
                startActivity(intent1);
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    //创建
    private void createOrder() {
        // Same flow as editOrder, but the detail screen gets its ID from the string form of the
        // success object.
        Request request=checkData();
        if(request==null) return;
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.createOrder(request1, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                Intent intent1=new Intent(NewOrderActivity.this,OrderInfoActivity.class);
                intent1.putExtra("id", object.toString());
                startActivity(intent1);
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void loadPayType() {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getOrderType(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The presenter signals failure with "0". Any other success value is cast to a
                // list of payment types, which replaces the empty default.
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


    /**
     * Builds the picker labels from payTypeList in the same order, so the selected index picks
     * both the label and the oid. An empty list gives an empty picker, and an out-of-range index
     * returns without changing anything.
     */
    private void showChoise() {
        final ArrayList<String> mainList = new ArrayList<>();
        if (payTypeList != null && payTypeList.size() > 0) {
            for (int i = 0; i < payTypeList.size(); i++) {
                mainList.add(payTypeList.get(i).getName());
            }
        }
        OptionsPickerView options = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (options1 < 0 || options1 >= mainList.size()) return;
                        tv_pay_method.setText(mainList.get(options1));
                        payTypeOid = payTypeList.get(options1).getOid();
                    }
                }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        options.setPicker(mainList);
        options.show();
    }

    //显示选择日期
    private void showDateDialog(final TextView editText) {
        // Writes the picked day into the given view as yyyy年MM月dd日, the text checkData converts.
        // YEAR_MONTH_DAY limits the picker to year, month and day.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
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
        // Unregisters from EventBus, matching the register call in onCreate, so customer events no
        // longer reach a destroyed screen.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the product result is gated on RESULT_OK. One returned product shows its name, and
        // several show the first name plus the count, such as "A等2件产品". An optional "price" extra
        // overwrites the total.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case selectProduct:
                    // Without a "list" extra productList becomes null, and checkData then reports
                    // that no products were chosen.
                    productList = (ArrayList<OrderProdectBean>) data.getSerializableExtra("list");
                    if (productList != null && productList.size() > 0) {
                        if (productList.size() == 1) {
                            tv_product.setText(productList.get(0).getName());
                        } else {
                            tv_product.setText(productList.get(0).getName() + "等" + productList.size() + "件产品");
                        }
                    }

                    if (data.getStringExtra("price") != null) {
                        et_amount.setText(data.getStringExtra("price"));
                    }
                    break;

            }
        }
        // The copy result is taken whenever data is present, whatever the result code. The
        // returned persons replace copyList entirely, with nickname used as the name.
        if (requestCode == selectCopy && data != null) {
            copyList.clear();
            List<persons> list = (List<persons>) data.getSerializableExtra("temp_person_list");
            for (persons result : list) {
                Friend f = new Friend();
                f.setToUid(result.getOid());
                f.setName(result.getNickname());
                f.setHeadimg(result.getHeadimg());
                copyList.add(f);
            }
            copyAdapter.notifyDataSetChanged();
            tv_copy.setText("抄送人员  (" + copyList.size() + ")");
        }
        // The person pickers report with result code 1 rather than RESULT_OK (-1). The oid,
        // headUrl and name extras fill in the person in charge.
        if (requestCode == selectCharge && resultCode == 1 && data != null) {
            chargeOid = data.getStringExtra("oid");
            Glide.with(this).load(data.getStringExtra("headUrl")).placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default).into(people_head);
            people_name.setText(data.getStringExtra("name"));
        }
        // Choosing an approver hides the add icon and shows the chosen person's row, as fillData
        // does.
        if (requestCode == selectAudit && resultCode ==1 && data != null) {
            iv_shenpi.setVisibility(View.GONE);
            rl_shenpi.setVisibility(View.VISIBLE);
            shenpiOid = data.getStringExtra("oid");
            Glide.with(this).load(data.getStringExtra("headUrl")).placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default).into(iv_shenpi_head);
            tv_shenpi_name.setText(data.getStringExtra("name"));
        }
    }
}
