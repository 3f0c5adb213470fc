/*
 * Screen for creating or editing a shipping order. It collects a customer, a linked sales order,
 * an order date, products, a total amount, a remark, one responsible person, one approver and any
 * number of CC people, then submits them through SendOrderPresenter. Each choice comes back
 * through onActivityResult, keyed by request code, except the customer, which arrives as an
 * EventBus NotifyUpdateEvent. The choices are kept in fields that createReturnOrder validates
 * before it builds a NewSendOrderRequest. Edit mode is chosen when the launching intent carries
 * extras, and initData then prefills every field from the serialized OrderSendResponse under
 * "bean". Some steps depend on earlier ones: linking an order needs a customer, and choosing
 * products needs a linked order.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.bussiness.model.OrderSendResponse;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.NewSendOrderRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.SendOrderPresenter;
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

public class NewSendOrderActivity extends BaseActivity {
    @BindView(R.id.tv_link_order)
    TextView tv_link_order;
    @BindView(R.id.rl_customer_name)
    RelativeLayout rl_customer_name;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.rl_order_time)
    RelativeLayout rl_order_time;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.et_total_money)
    EditText et_total_money;
    @BindView(R.id.et_return_reason)
    EditText et_return_reason;
    @BindView(R.id.rl_return_product)
    RelativeLayout rl_return_product;
    @BindView(R.id.tv_return_product)
    TextView tv_return_product;
    @BindView(R.id.iv_charge_people)
    RoundImageView iv_charge_people;
    @BindView(R.id.tv_charge_people)
    TextView tv_charge_people;
    @BindView(R.id.rl_charge_people)
    RelativeLayout rl_charge_people;
    @BindView(R.id.iv_approval_img)
    RoundImageView iv_approval_img;
    @BindView(R.id.approval_count)
    TextView approval_count;
    @BindView(R.id.tv_apppoval_name)
    TextView tv_apppoval_name;
    @BindView(R.id.ll_approval_people)
    LinearLayout ll_approval_people;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    @BindView(R.id.gv_send_person)
    NoScrollGridView gv_send_person;
    @BindView(R.id.right_text)
    TextView right_text;
    /**
     * Request codes for the pickers; the CC picker uses the literal 1 instead. The
     * responsible-person and approver pickers are read only when the result code is 1, the product
     * and order pickers only on RESULT_OK.
     */
    private final int selectCharge = 2;
    private final int selectAudit = 3;
    private final int selectProduct = 5;
    private final int relationOrder = 6;
    /**
     * Ids of the chosen CC people, handed to the CC picker as its preselection and rebuilt from
     * friendList before each launch.
     */
    private List<String> oidsList = new ArrayList<>();
    private ArrayList<OrderProdectBean> productList = new ArrayList<>();
    /**
     * CC people passed to meetingPeopleAdapter; the field is never reassigned, only mutated in
     * place, after which the adapter is notified.
     */
    private List<Friend> friendList = new ArrayList<>();
    /**
     * Order date as yyyy-MM-dd, set by the date picker or from the edited order; submit only
     * checks that it is present.
     */
    private String returnOrdertime;
    /**
     * Customer id as a string; null until chosen in create mode, and required both before linking
     * an order and before submitting.
     */
    private String customerId;
    /**
     * Approver and responsible person ids sent with the request; chargeOid starts as the current
     * user when creating, while auditOid stays null until picked.
     */
    private String auditOid;
    private String chargeOid;
    private MeetingPeopleAdapter meetingPeopleAdapter;
    /**
     * True when opened with extras; submit then passes the edited order's own id, which selects
     * the edit call.
     */
    private boolean isEdit = false;
    private OrderSendResponse returnOrderDetail;
    /**
     * Id of the linked sales order, where an empty string means none and blocks product selection.
     * It is separate from the shipping order id that is passed to createReturnOrder.
     */
    private String orderId="";

    @BindView(R.id.rl_link_order)
    RelativeLayout rl_link_order;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_send_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any selection can happen, so the customer picker's event reaches
        // onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // intView must run before initData because it creates meetingPeopleAdapter, which initData
        // notifies. Its default title and responsible person are then overwritten in edit mode.
        intView();
        if(getIntent().getExtras()!=null){
            setTitle("编辑发货单");
            setLeftIconVisble();
            // The order being edited, read from the "bean" extra; initData dereferences it right
            // away, so edit launches must supply it.
            returnOrderDetail= (OrderSendResponse) getIntent().getExtras().getSerializable("bean");
            setRightTextVisible("保存");
            isEdit=true;
            initData();
        }else{
            // In create mode the current user is the default responsible person, matching the
            // avatar and name that intView already shows.
            chargeOid = Constants.user.getOid();
            setTitle("创建发货单");
            setRightTextVisible("创建");
        }
    }

    private void initData() {
        // The linked order id fills both orderId and its label, so product selection is enabled
        // immediately in edit mode.
        orderId=returnOrderDetail.getXSDDOrderID();
        // Appending "" turns the value into a string whatever its type; the same is done for the
        // amount, the remark and the person ids.
        customerId=returnOrderDetail.getCustid()+"";
        tv_customer_name.setText(returnOrderDetail.getCusName());
        returnOrdertime=returnOrderDetail.getOrderDate();
        tv_order_time.setText(DataUtils.formatDate(returnOrdertime,"yyyy年MM月dd日"));
        tv_link_order.setText(returnOrderDetail.getXSDDOrderID());
        et_total_money.setText(returnOrderDetail.getZPrice()+"");
        et_return_reason.setText(returnOrderDetail.getRemark()+"");
        //加载头像
        Glide.with(this)
                .load(returnOrderDetail.getFZHeadimg())
                .placeholder(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .error(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .into(iv_charge_people);
        tv_charge_people.setText(returnOrderDetail.getFZPersonName());
        chargeOid=returnOrderDetail.getFZPerson()+"";
        List<OrderSendResponse.ProductBean> list = returnOrderDetail.getProduct();
        // Server products are copied into OrderProdectBean, the type the product picker receives
        // and returns, with number and price turned into strings.
        for (OrderSendResponse.ProductBean r:list){
            OrderProdectBean p=new OrderProdectBean();
            p.setName(r.getName());
            p.setTypeName(r.getTypeName());
            p.setImgUrl(r.getImgUrl());
            p.setOid(r.getOid());
            p.setNumber(r.getNumber()+"");
            p.setPrice(r.getPrice()+"");
            productList.add(p);
        }
        // The label shows the single product's name, or the first name plus the count; for
        // example, three products whose first is X show X等3件产品.
        if (productList != null && productList.size() > 0) {
            if(productList.size()==1){
                tv_return_product.setText(productList.get(0).getName());
            }else{
                tv_return_product.setText(productList.get(0).getName()+"等"+productList.size()+"件产品");
            }
        }

        //加载头像
        Glide.with(this)
                .load(returnOrderDetail.getSPHeadimg())
                .placeholder(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .error(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .into(iv_approval_img);
        tv_apppoval_name.setVisibility(View.VISIBLE);
        tv_apppoval_name.setText(returnOrderDetail.getSPPersonName());
        auditOid=returnOrderDetail.getSPPerson()+"";
        // Only one approver can be set, so the count label is fixed at one.
        approval_count.setText("审批人员(1)");
        // CC people are mapped to Friend entries and the adapter is notified; with none, the grid
        // and its count label stay as intView left them.
        if(returnOrderDetail.getCSPersions()!=null&&!returnOrderDetail.getCSPersions().isEmpty()){
            for(OrderSendResponse.CSPersionsBean persons:returnOrderDetail.getCSPersions()){
                Friend f=new Friend();
                f.setToUid(persons.getOid());
                f.setName(persons.getName());
                f.setHeadimg(persons.getHeadimg());
                friendList.add(f);
            }
            meetingPeopleAdapter.notifyDataSetChanged();
            tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
        }

    }

    private void intView() {
        // Default title; onCreate replaces it in both modes.
        setTitle("新建发货单");
        setLeftIconVisble();
        //加载头像
        Glide.with(this)
                .load(Constants.user.getHeadimg() + "")
                .placeholder(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .error(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                .into(iv_charge_people);
        tv_charge_people.setText(Constants.user.getName());
        meetingPeopleAdapter = new MeetingPeopleAdapter(this, friendList, com.dormevik.happyselling.R.layout.item_meeting_people);
        gv_send_person.setAdapter(meetingPeopleAdapter);
        gv_send_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to friendList.size() is the cell past the last friend and opens
                // the CC picker, while a lower position removes that friend. With three friends,
                // tapping position 3 opens the picker and position 1 removes the second friend.
                if (position == friendList.size()) {
                    // When either list has entries, oidsList is rebuilt from friendList so removals
                    // made here are reflected in what the picker receives.
                    if (!friendList.isEmpty() || !oidsList.isEmpty()) {
                        oidsList.clear();
                        for (Friend friend : friendList) {
                            oidsList.add(friend.getToUid());
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The picker gets the current CC ids as its preselection, and its reply is
                    // handled under request code 1.
                    bundle.putString("key_oid", "-1");
                    bundle.putString("key_style", "8");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    switchToActivityForResult(SendPersonActivity.class, bundle, 1);
                } else {
                    // Removal touches only friendList; oidsList is resynced the next time the
                    // picker opens.
                    friendList.remove(position);
                    tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
                    meetingPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 选择客户后更新客户信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NotifyUpdateEvent event) {
        // A new customer clears the linked order, which was chosen with the previous customer's
        // id, so product selection is locked until a fresh link is made; productList itself is
        // kept.
        Customer customer = event.getEntity();
        customerId = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
        tv_link_order.setText("");
        orderId = "";
    }

    @OnClick({R.id.rl_customer_name, R.id.rl_link_order, R.id.rl_order_time, R.id.rl_return_product, R.id.rl_charge_people, R.id.ll_approval_people, R.id.right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_customer_name:
                Bundle bundle=new Bundle();
                // The customer list is opened without waiting for a result; the chosen customer is
                // handled in onEvent.
                bundle.putString("Style","1");
                switchToActivity(CustomerListActivity.class,bundle);
                break;
            //关联订单
            case R.id.rl_link_order:
                // The order picker is scoped to the customer through cusId, so a customer is
                // required first.
                if(customerId==null||customerId.isEmpty()){
                    ToastUtil.show("请先选择客户");
                    return;
                }
                Intent intent1 = new Intent(this, OrderRelationActivity.class);
                intent1.putExtra("cusId",customerId);
                startActivityForResult(intent1, relationOrder);
                break;
            case R.id.rl_order_time:
                showDateDialog(tv_order_time);
                break;
            //选择产品
            case R.id.rl_return_product:
                if(orderId.isEmpty()){
                    ToastUtil.show("请先选择关联订单");
                    return;
                }
                // Products are chosen from the linked order, passed as orderId, with the current
                // list sent as the preselection.
                Intent intent = new Intent(this, OrderSelectProdectActivity.class);
                intent.putExtra("list", productList);
                intent.putExtra("type", 2);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, selectProduct);
                break;
            case R.id.rl_charge_people:
                Bundle b = new Bundle();
                b.putString("isShowSelf", "true");
                switchToActivityForResult(SelectApprovePersonActivity.class, b, selectCharge);
                break;
            case R.id.ll_approval_people:
                Bundle b1 = new Bundle();
                b1.putString("isShowSelf", "true");
                // The approver picker also receives the current responsible person's id under
                // key_uid.
                b1.putString("key_uid", chargeOid);
                switchToActivityForResult(SelectApprovePersonActivity.class, b1, selectAudit);
                break;
            case R.id.right_text:
                // In edit mode the edited order's own id is passed, which makes createReturnOrder
                // call editOrder; an empty id creates a new order.
                if(isEdit){
                    createReturnOrder(returnOrderDetail.getOrderID());
                }else{
                    createReturnOrder("");
                }
                break;
        }
    }

    private void createReturnOrder(String orderId) {
        // The checks run in form order and stop at the first missing value with a toast, so
        // nothing is sent until all of them pass.
        if (customerId == null || customerId.isEmpty()) {
            ToastUtil.show("请选择客户");
            return;
        }
        if (returnOrdertime == null || returnOrdertime.isEmpty()) {
            ToastUtil.show("请选择客户下单的时间");
            return;
        }

        // The linked order is checked through its label text, which onEvent clears when the
        // customer changes.
        if (tv_link_order.getText().toString() == null || tv_link_order.getText().toString().isEmpty()) {
            ToastUtil.show("请选择关联订单");
            return;
        }

        if (productList == null || productList.isEmpty()) {
            ToastUtil.show("请选择客户要发货的产品");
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

        // CC ids are taken from friendList rather than oidsList, so removals made in the grid are
        // honoured.
        List<String> oid = new ArrayList<>();
        if (!friendList.isEmpty()) {
            for (Friend friend : friendList) {
                oid.add(friend.getToUid());
            }
        }
        // Each product keeps only its id, number and price for the request.
        List<NewSendOrderRequest.ProductBean> products = new ArrayList<>();
        for (OrderProdectBean orderProdectBean : productList) {
            NewSendOrderRequest.ProductBean p = new NewSendOrderRequest.ProductBean();
            p.setOid(orderProdectBean.getOid());
            p.setNumber(orderProdectBean.getNumber() + "");
            p.setPrice(orderProdectBean.getPrice() + "");
            products.add(p);
        }

        NewSendOrderRequest request = new NewSendOrderRequest();
        request.setOrderID(orderId);
        request.setXSDDOrderID(tv_link_order.getText().toString().trim());
        // parseInt normalises the id, so for example "042" becomes "42"; a non-numeric id throws
        // NumberFormatException here.
        request.setCustid(Integer.parseInt(customerId)+"");
        // The date sent comes from the displayed label, converted by DataUtils, not from
        // returnOrdertime, which only served the presence check.
        request.setOrderDate(DataUtils.formatDateAll4(tv_order_time.getText().toString().trim(), "yyyy-MM-dd"));
        request.setZPrice(et_total_money.getText().toString().trim());
        request.setRemark(et_return_reason.getText().toString().trim());
        request.setFZPerson(chargeOid);
        request.setSPPerson(auditOid);
        request.setCSPersions(oid);
        request.setProduct(products);
        // The parameter orderId shadows the field and holds the shipping order id here, so empty
        // means create and any other value means edit.
        if(orderId.isEmpty()){
            SendOrderPresenter presenter = new SendOrderPresenter(this);
            presenter.createOrder(request, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // On create, the reply object is turned into a string and used as the id for
                    // the detail screen, which then replaces this one.
                    Intent intent = new Intent(NewSendOrderActivity.this, OrderSendDetailActivity.class);
                    intent.putExtra("id", object.toString());
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Object object) {
                    // Errors are only shown as a toast; the form stays filled so the user can
                    // retry.
                    ToastUtil.show(object.toString());
                }
            });
        }else{
            SendOrderPresenter presenter = new SendOrderPresenter(this);
            presenter.editOrder(request, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewSendOrderActivity.this, OrderSendDetailActivity.class);
                    // On edit, the detail screen opens with the already known order id and this
                    // screen closes.
                    intent.putExtra("id", returnOrderDetail.getOrderID());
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


    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label uses the year-month-day form with unit characters, while
                // returnOrdertime keeps yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                returnOrdertime = sdf1.format(date);
                editText.setText(sdf.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the product and linked-order pickers are handled inside this RESULT_OK block; the
        // other pickers are checked below under their own conditions.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                //产品
                case selectProduct:
                    // The returned list replaces productList outright, and the label is refreshed
                    // only when the list has items.
                    productList = (ArrayList<OrderProdectBean>) data.getSerializableExtra("list");
                    if (productList != null && productList.size() > 0) {
                        if(productList.size()==1){
                            tv_return_product.setText(productList.get(0).getName());
                        }else{
                            tv_return_product.setText(productList.get(0).getName()+"等"+productList.size()+"件产品");
                        }
                    }
                    // A price extra from the picker overwrites the total, which the user can still
                    // edit afterwards.
                    if (data.getStringExtra("price") != null) {
                        et_total_money.setText(data.getStringExtra("price"));
                    }
                    break;
                case relationOrder:
                    // The same id fills the label that submit checks and the orderId that unlocks
                    // product selection.
                    tv_link_order.setText(data.getStringExtra("orderId"));
                    orderId=data.getStringExtra("orderId");
                    break;
            }
        }

        // The CC result is accepted on any result code as long as data exists; both lists are
        // cleared and rebuilt from temp_person_list so they stay in step.
        if (requestCode == 1 && data != null) {
            friendList.clear();
            oidsList.clear();
            if (data.getExtras() != null) {
                List<com.dormevik.happyselling.bussiness.model.persons> personsList = (List<com.dormevik.happyselling.bussiness.model.persons>) data.getExtras().getSerializable("temp_person_list");
                for (com.dormevik.happyselling.bussiness.model.persons persons : personsList) {
                    Friend f = new Friend();
                    f.setToUid(persons.getOid());
                    f.setName(persons.getNickname());
                    f.setHeadimg(persons.getHeadimg());
                    friendList.add(f);
                    oidsList.add(persons.getOid());
                }
                meetingPeopleAdapter.notifyDataSetChanged();
                tv_send_count.setText("抄送人员  (" + friendList.size() + ")");
            }
        }
        // The responsible-person and approver pickers signal success with result code 1 rather
        // than RESULT_OK.
        if (requestCode == selectCharge && resultCode == 1) {
            chargeOid = data.getStringExtra("oid");
            //加载头像
            Glide.with(this)
                    .load(data.getStringExtra("headUrl"))
                    .placeholder(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                    .error(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                    .into(iv_charge_people);
            tv_charge_people.setText(data.getStringExtra("name"));
        }
        if (requestCode == selectAudit && resultCode == 1) {
            auditOid = data.getStringExtra("oid");

            //加载头像
            Glide.with(this)
                    .load(data.getStringExtra("headUrl"))
                    .placeholder(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                    .error(com.dormevik.happyselling.R.drawable.aop_img_person_default)
                    .into(iv_approval_img);
            approval_count.setText("审批人员(1)");
            tv_apppoval_name.setVisibility(View.VISIBLE);
            tv_apppoval_name.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
