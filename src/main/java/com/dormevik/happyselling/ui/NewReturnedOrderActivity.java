/*
 * Android screen that both creates a new return order and edits an existing one, picking the mode
 * from whether the launching intent carries extras. Customer, linked order, date, products, person
 * in charge, approver and CC people are gathered through child screens started for result, plus an
 * EventBus customer event, and each choice is kept in a field next to its label. Pressing the
 * title-bar text validates those fields, converts them and hands them to the presenter, which
 * reports back through onError, onCreateSuccess or onEditSuccess. The EventBus registration made
 * in onCreate is undone in onDestroy.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetingPeopleAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.bussiness.model.Product;
import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;
import com.dormevik.happyselling.bussiness.model.ReturnProduct;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ReturnOrderContract;
import com.dormevik.happyselling.presenter.ReturnOrderPresenter;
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

/**
 * 创建退货订单
 */

public class NewReturnedOrderActivity extends BaseActivity implements ReturnOrderContract.View {
    @BindView(R.id.rl_customer_name)
    RelativeLayout rl_customer_name;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.rl_link_order)
    RelativeLayout rl_link_order;
    @BindView(R.id.tv_link_order)
    TextView tv_link_order;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.rl_order_time)
    RelativeLayout rl_order_time;
    @BindView(R.id.tv_return_product)
    TextView tv_return_product;
    @BindView(R.id.rl_return_product)
    RelativeLayout rl_return_product;
    @BindView(R.id.et_total_money)
    EditText et_total_money;
    @BindView(R.id.iv_charge_people)
    RoundImageView iv_charge_people;
    @BindView(R.id.tv_charge_people)
    TextView tv_charge_people;
    @BindView(R.id.rl_charge_people)
    RelativeLayout rl_charge_people;
    @BindView(R.id.iv_approval_img)
    RoundImageView iv_approval_img;
    @BindView(R.id.tv_apppoval_name)
    TextView tv_apppoval_name;
    @BindView(R.id.approval_count)
    TextView approval_count;
    @BindView(R.id.ll_approval_people)
    LinearLayout ll_approval_people;
    @BindView(R.id.gv_send_person)
    NoScrollGridView gv_send_person;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    @BindView(R.id.et_return_reason)
    EditText et_return_reason;
    @BindView(R.id.right_text)
    TextView right_text;


    /**
     * Set only through setPresenter and used by createReturnOrder to send the request.
     */
    private ReturnOrderContract.Presenter presenter;


    /**
     * Held in yyyy-MM-dd form when set by the date picker; in edit mode it starts as the stored
     * order date.
     */
    private String returnOrdertime;//退货时间

    /**
     * Request codes for the child screens; the CC people picker uses the literal code 1 instead.
     */
    private final int selectCharge = 2;//选择负责人
    private final int selectAudit = 3;//审批人
    private final int selectProduct = 5; //选择退货产品
    private final int relationOrder = 6; //关联订单

    /**
     * Ids sent to the presenter; chargeOid defaults to the logged-in user when creating, while
     * auditOid stays null until an approver is picked.
     */
    private String chargeOid;//负责人
    private String auditOid; //审批人
    private String customerId; //客户
    /**
     * Ids of the current CC people, refreshed just before opening the CC picker so it can show
     * them as already selected.
     */
    private List<String> oidsList = new ArrayList<>();
    private MeetingPeopleAdapter meetingPeopleAdapter;

    /**
     * Also passed to the product picker as the starting selection, and replaced by whatever list
     * that picker returns.
     */
    private ArrayList<OrderProdectBean> productList = new ArrayList<>();
    private List<Friend> friendList = new ArrayList<Friend>();
    /**
     * Decides whether createReturnOrder sends the existing order id, which tells the presenter to
     * edit rather than create.
     */
    private boolean isEdit = false;
    /**
     * Linked order id, passed to the product picker so it can limit choices to that order; cleared
     * when the customer changes.
     */
    private String orderId = "";
    /**
     * Only set in edit mode, so code that reads it must run only when isEdit is true.
     */
    private ReturnOrderDetail returnOrderDetail;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_returned_order;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter object is not kept here; only the one passed to setPresenter is used.
        new ReturnOrderPresenter(this, this);
        EventBus.getDefault().register(this);
        setLeftIconVisble();
        initView();
        // Any extras at all switch the screen into edit mode, and a "bean" extra holding a
        // ReturnOrderDetail is then required.
        if (getIntent().getExtras() != null) {
            setTitle("编辑退货单");
            setLeftIconVisble();
            returnOrderDetail = (ReturnOrderDetail) getIntent().getExtras().getSerializable("bean");
            setRightTextVisible("保存");
            isEdit = true;
            // Runs after initView so that meetingPeopleAdapter already exists when the CC list is
            // filled.
            initData();
        } else {
            chargeOid = Constants.user.getOid();
            setTitle("创建退货单");
            setRightTextVisible("创建");
        }
    }


    /**
     * Copies the stored order into the form fields and the same state the pickers would set, so an
     * unchanged form can be saved straight away.
     */
    private void initData() {
        customerId = returnOrderDetail.getCustid() + "";
        tv_customer_name.setText(returnOrderDetail.getCusName());
        returnOrdertime = returnOrderDetail.getOrderDate();
        // The date label is only filled when a stored date exists; returnOrdertime itself keeps
        // the stored value as is.
        if (!returnOrdertime.isEmpty()) {
            tv_order_time.setText(DataUtils.formatDate(returnOrdertime, "yyyy年MM月dd日"));
        }

        et_total_money.setText(returnOrderDetail.getZPrice() + "");
        et_return_reason.setText(returnOrderDetail.getRemark() + "");

        Glide.with(this).load(returnOrderDetail.getFZHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_charge_people);
        tv_charge_people.setText(returnOrderDetail.getFZPersonName());
        // Overrides the logged-in user shown by initView with the stored person in charge.
        chargeOid = returnOrderDetail.getFZPerson() + "";


        tv_link_order.setText(returnOrderDetail.getOrderID());
        orderId = returnOrderDetail.getOrderID();

        // Stored return products are converted into the same bean type the product picker uses,
        // turning number and price into strings.
        List<ReturnProduct> list = returnOrderDetail.getProduct();

        for (ReturnProduct r : list) {
            OrderProdectBean p = new OrderProdectBean();
            p.setName(r.getName());
            p.setTypeName(r.getTypeName());
            p.setImgUrl(r.getImgUrl());
            p.setOid(r.getOid());
            p.setNumber(r.getNumber() + "");
            p.setPrice(r.getPrice() + "");
            productList.add(p);
        }

        // One product shows its name alone; three products named A, B, C show "A等3件产品".
        if (productList != null && productList.size() > 0) {
            if (productList.size() == 1) {
                tv_return_product.setText(productList.get(0).getName());
            } else {
                tv_return_product.setText(productList.get(0).getName() + "等" + productList.size() + "件产品");
            }
        }

        Glide.with(this).load(returnOrderDetail.getSPHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_approval_img);
        tv_apppoval_name.setVisibility(View.VISIBLE);
        tv_apppoval_name.setText(returnOrderDetail.getSPPersonName());
        auditOid = returnOrderDetail.getSPPerson() + "";
        // An existing order always has exactly one approver, so the count is fixed at 1.
        approval_count.setText("审批人员(1)");

        if (returnOrderDetail.getCSPersions() != null && !returnOrderDetail.getCSPersions().isEmpty()) {
            for (PersonBean persons : returnOrderDetail.getCSPersions()) {
                Friend f = new Friend();
                f.setToUid(persons.getOid());
                f.setName(persons.getName());
                f.setHeadimg(persons.getHeadimg());
                friendList.add(f);
            }
            // Editing friendList in place keeps the adapter, which was built on this same list, in
            // step.
            meetingPeopleAdapter.notifyDataSetChanged();
            tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the logged-in user as the default person in charge and binds the CC grid to
     * friendList.
     */
    private void initView() {
        Glide.with(this).load(Constants.user.getHeadimg() + "").placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_charge_people);
        tv_charge_people.setText(Constants.user.getName());
        meetingPeopleAdapter = new MeetingPeopleAdapter(this, friendList, R.layout.item_meeting_people);
        gv_send_person.setAdapter(meetingPeopleAdapter);
        gv_send_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the cell one past the last person opens the CC picker; a tap on any
                // person removes them.
                if (position == friendList.size()) {
                    if (!friendList.isEmpty()) {
                        oidsList.clear();
                        for (Friend friend : friendList) {
                            oidsList.add(friend.getToUid());
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Extras read by SendPersonActivity; oidsList is put in so current picks are
                    // preselected.
                    bundle.putString("key_oid", "-1");
                    bundle.putString("key_style", "8");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    switchToActivityForResult(SendPersonActivity.class, bundle, 1);
                } else {
                    // Removes the tapped person right away and refreshes both the count label and
                    // the grid.
                    friendList.remove(position);
                    tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
                    meetingPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Delivered on the main thread when a customer is picked in CustomerListActivity, which is
     * started without a result code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        Customer customer = event.getEntity();
        customerId = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
        // The linked order belonged to the previous customer, so it is cleared along with orderId.
        tv_link_order.setText("");
        orderId = "";
    }

    @OnClick({R.id.rl_customer_name, R.id.rl_link_order, R.id.rl_return_product, R.id.rl_order_time, R.id.right_text, R.id.rl_charge_people, R.id.ll_approval_people})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_charge_people://选择负责人
                Bundle b = new Bundle();
                b.putString("isShowSelf", "true");
                switchToActivityForResult(SelectApprovePersonActivity.class, b, selectCharge);
                break;
            case R.id.ll_approval_people:  //选择审批人
                Bundle b1 = new Bundle();
                b1.putString("isShowSelf", "true");
                // The approver picker receives the current person in charge, so changing the
                // person in charge first affects this list.
                b1.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, b1, selectAudit);
                break;
            case R.id.right_text: //创建订单
                createReturnOrder();
                break;
            case R.id.rl_order_time: //下单时间
                showDateDialog(tv_order_time);
                break;
            case R.id.rl_customer_name:
                Bundle bundle = new Bundle();
                bundle.putString("Style", "1");
                switchToActivity(CustomerListActivity.class, bundle);
                break;
            case R.id.rl_return_product: //退货产品
                Intent intent = new Intent(this, OrderSelectProdectActivity.class);
                // Passes the current selection and linked order id; type 1 is the value this
                // screen sends to the product picker.
                intent.putExtra("list", productList);
                intent.putExtra("type", 1);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, selectProduct);
                break;
            case R.id.rl_link_order:
                // Linked orders are looked up per customer, so a customer must be chosen first.
                if (customerId == null || customerId.isEmpty()) {
                    ToastUtil.show("请先选择客户");
                    return;
                }
                Intent intent1 = new Intent(this, OrderRelationActivity.class);
                intent1.putExtra("cusId", customerId);
                startActivityForResult(intent1, relationOrder);
                break;
        }
    }

    /**
     * 创建退货订单
     */
    private void createReturnOrder() {
        // Checks run in form order and stop at the first missing value, showing one toast for it.
        if (customerId == null || customerId.isEmpty()) {
            ToastUtil.show("请选择客户");
            return;
        }
        if (returnOrdertime == null || returnOrdertime.isEmpty()) {
            ToastUtil.show("请选择客户下单的时间");
            return;
        }

        if (productList == null || productList.isEmpty()) {
            ToastUtil.show("请选择客户要退货的产品");
            return;
        }

        if (et_total_money.getText().toString() == null || et_total_money.getText().toString().isEmpty()) {
            ToastUtil.show("请输入订单总金额");
            return;
        }
        if (chargeOid == null || chargeOid.isEmpty()) {
            ToastUtil.show("请选择负责人员");
            return;
        }
        if (auditOid == null || auditOid.isEmpty()) {
            ToastUtil.show("请选择审批人员");
            return;
        }
        // CC ids may be an empty list, since CC people are optional.
        List<String> oid = new ArrayList<>();
        if (!friendList.isEmpty()) {
            for (Friend friend : friendList) {
                oid.add(friend.getToUid());
            }
        }
        List<Product> products = new ArrayList<>();
        // Only oid, number and price of each product are sent; names and images are left out.
        for (OrderProdectBean orderProdectBean : productList) {
            Product p = new Product();
            p.setOid(orderProdectBean.getOid());
            p.setNumber(orderProdectBean.getNumber() + "");
            p.setPrice(orderProdectBean.getPrice() + "");
            products.add(p);
        }
        // The last argument is the existing order id in edit mode and an empty string when
        // creating.
        presenter.requestCreateReturnOrder(returnOrdertime, customerId, products, et_total_money.getText().toString(), chargeOid, auditOid, oid, et_return_reason.getText().toString(), isEdit ? returnOrderDetail.getOrderID() : "");
    }


    /**
     * Stores the presenter that createReturnOrder later calls.
     */
    @Override
    public void setPresenter(ReturnOrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Opens the new order's detail screen and closes this form, so Back does not return to it.
     */
    @Override
    public void onCreateSuccess(String  returnOrderId) {
        Intent intent = new Intent(this, ReturnOrderDetailActivity.class);
        intent.putExtra("id", returnOrderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEditSuccess() {
        Intent intent = new Intent(this, ReturnOrderDetailActivity.class);
        // Opens the detail with the edited return order's id.
        intent.putExtra("id", returnOrderDetail.getOrderID());
        startActivity(intent);
        finish();
    }

    /**
     * 日期选择框框
     *
     * @param editText
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(NewReturnedOrderActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows the year-month-day pattern with Chinese characters, while
                // returnOrdertime stores the hyphenated form that is sent.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                returnOrdertime = sdf1.format(date);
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


    /**
     * Handles two kinds of result codes: RESULT_OK for products and linked order, and code 1 for
     * the person pickers.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case selectProduct:  //跟新产品列表
                    // The returned list replaces the field entirely; if it comes back empty, the
                    // product label keeps its old text.
                    productList = (ArrayList<OrderProdectBean>) data.getSerializableExtra("list");
                    if (productList != null && productList.size() > 0) {
                        if (productList.size() == 1) {
                            tv_return_product.setText(productList.get(0).getName());
                        } else {
                            tv_return_product.setText(productList.get(0).getName() + "等" + productList.size() + "件产品");
                        }
                    }
                    // A price sent back by the product picker overwrites any total typed by hand.
                    if (data.getStringExtra("price") != null) {
                        et_total_money.setText(data.getStringExtra("price"));
                    }
                    break;
                // Only the linked order changes here; the chosen products are kept even if they
                // came from a different order.
                case relationOrder:
                    tv_link_order.setText(data.getStringExtra("orderId"));
                    orderId = data.getStringExtra("orderId");

                    break;
            }

        }
        // Checked for any result code as long as data is present, and the returned list replaces
        // the whole CC list.
        if (requestCode == 1 && data != null) {
            friendList.clear();
            List<persons> list = (List<persons>) data.getSerializableExtra("temp_person_list");
            LogUtil.e("多选的人222=" + list);
            for (persons persons : list) {
                Friend f = new Friend();
                f.setToUid(persons.getOid());
                f.setName(persons.getNickname());
                f.setHeadimg(persons.getHeadimg());
                friendList.add(f);
            }
            meetingPeopleAdapter.notifyDataSetChanged();
            tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
        }
        // The person pickers reply with result code 1 plus oid, headUrl and name extras.
        if (requestCode == selectCharge && resultCode == 1) {
            chargeOid = data.getStringExtra("oid");
            Glide.with(this).load(data.getStringExtra("headUrl")).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_charge_people);
            tv_charge_people.setText(data.getStringExtra("name"));
        }

        // Picking an approver reveals the name label, which has no text until an approver is
        // chosen.
        if (requestCode == selectAudit && resultCode == 1) {
            auditOid = data.getStringExtra("oid");
            Glide.with(this).load(data.getStringExtra("headUrl")).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_approval_img);
            approval_count.setText("审批人员(1)");
            tv_apppoval_name.setVisibility(View.VISIBLE);
            tv_apppoval_name.setText(data.getStringExtra("name"));
        }
    }

}
