/*
 * Runs a form screen that either creates a payment-receipt record or edits an existing one. Which
 * mode it uses depends on whether the launching intent carries a serialized "bean" extra. onCreate
 * binds the views, seeds the responsible person from Constants.user, fills the fields from the
 * bean when editing, and starts loading the payment types in the background. The customer,
 * responsible person, approver and copied people are picked in other activities. Their results
 * come back through onActivityResult, or through an EventBus NotifyUpdateEvent for the customer,
 * and are kept as oid strings in fields. Tapping the right-hand title text runs checkData to
 * validate and build the request, sends it through OrderPayPresenter, and opens
 * OrderPayInfoActivity on success.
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

/**
 * The views below are injected by ButterKnife from the layout returned by getContentViewId;
 * handlers must not touch them before binding has run.
 */
public class NewPayReciverActivity extends BaseActivity {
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
    @BindView(R.id.rl_shenpi)
    RelativeLayout rl_shenpi;
    @BindView(R.id.iv_shenpi_head)ImageView iv_shenpi_head;
    @BindView(R.id.tv_shenpi_name)TextView tv_shenpi_name;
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
     * Request codes that onActivityResult uses to tell the three person pickers apart;
     * selectCustomer is passed to the customer list, but the chosen customer arrives through
     * onEvent instead.
     */
    private final int selectCharge=1;
    private final int selectAudit=2;
    private final int selectCopy=3;
    private final int selectCustomer=4;
    /**
     * Selected people and customer kept as oid strings; checkData refuses to build a request while
     * any of these three is null or empty.
     */
    private String chargeOid;
    private String shenpiOid;
    private String cusOid;
    private Customer customer;
    private MeetingPeopleAdapter copyAdapter;
    /**
     * The same list instance is handed to copyAdapter, so every change here must be followed by
     * notifyDataSetChanged to refresh the grid.
     */
    private List<Friend> copyList=new ArrayList<>();
    private List<String>oidsList=new ArrayList<>();
    private List<OrderPayTypeBean>payTypeList=new ArrayList<>();
    /**
     * An empty string means no payment type is chosen; checkData then leaves the request's payment
     * type unset.
     */
    private String payTypeOid="";
    /**
     * Reused for every customer-picker launch; putString overwrites the same "Style" key each
     * time.
     */
    private Bundle bundle=new Bundle();
    /**
     * Stays empty in create mode; OnClick uses a non-empty value to pick editOrder over
     * createOrder.
     */
    private String orderId="";
    /**
     * Holds the last request that passed checkData; editOrder and createOrder send this field to
     * the presenter.
     */
    private OrderPayRecyclerRequest request1=new OrderPayRecyclerRequest();
    private OderPayDetailBean orderInfoBean=new OderPayDetailBean();
    @Override
    public int getContentViewId() {
        return R.layout.activity_new_order_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive customer selections; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // initView must run before fillData, because fillData calls notifyDataSetChanged on the
        // adapter created here and overwrites the chargeOid that initView seeds from the logged-in
        // user.
        initView();
        // Edit mode: the caller passed an existing record, so its order id switches the save
        // button to editOrder.
        if(getIntent()!=null&&getIntent().hasExtra("bean")){
            orderInfoBean = (OderPayDetailBean) getIntent().getSerializableExtra("bean");
            orderId = orderInfoBean.getOrderID();
            fillData();
            setRightTextVisible("保存");
            setTitle("编辑回款");
        }else{
            setRightTextVisible("创建");
            setTitle("创建回款");
        }
        setLeftIconVisble();

        // Runs in both modes so the payment-method picker has names to show.
        loadPayType();
    }

    /**
     * 填充回款详情数据
     */
    private void fillData() {
        tv_customer_name.setText(orderInfoBean.getCusName());
        if(orderInfoBean.getOrderDate()!=null) {
            tv_order_time.setText(DataUtils.formatDate(orderInfoBean.getOrderDate(), "yyyy年MM月dd日"));
        }
        et_amount.setText(orderInfoBean.getZPrice());
        tv_pay_method.setText(orderInfoBean.getPaymentTypeName());
        et_remark.setText(orderInfoBean.getRemark());

        // Concatenating with an empty string turns the id into a String whatever its declared
        // type.
        chargeOid = orderInfoBean.getFZPerson() + "";
        Glide.with(this)
                .load(orderInfoBean.getFZHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(people_head);
        people_name.setText(orderInfoBean.getFZPersonName());


        // Replaces the empty approver icon with the filled approver card, the same swap
        // onActivityResult makes after a pick.
        iv_shenpi.setVisibility(View.GONE);
        rl_shenpi.setVisibility(View.VISIBLE);
        shenpiOid=orderInfoBean.getSPPerson()+"";
        Glide.with(this)
                .load(orderInfoBean.getSPHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(iv_shenpi_head);
        tv_shenpi_name.setText(orderInfoBean.getSPPersonName());

        // Rebuilds the copied-people list from the record, mapping each entry's oid, name and head
        // image onto a Friend so it has the same shape as picker results.
        copyList.clear();
        for (int i = 0;i<orderInfoBean.getCSPersions().size();i++){
            Friend f = new Friend();
            OderPayDetailBean.CSPersionsBean bean= orderInfoBean.getCSPersions().get(i);
            f.setToUid(bean.getOid());
            f.setName(bean.getName());
            f.setHeadimg(bean.getHeadimg());
            copyList.add(f);
        }
        copyAdapter.notifyDataSetChanged();
        tv_copy.setText("抄送人员  ("+copyList.size()+")");

        // Keeps the record's customer and payment type, so saving without reopening either picker
        // still sends them.
        cusOid=orderInfoBean.getCustid()+"";
        payTypeOid=orderInfoBean.getPaymentType();
    }

    /**
     * Receives the chosen customer over EventBus on the main thread, because it writes to a
     * TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        customer = event.getEntity();
        cusOid = customer.getCustid();
        tv_customer_name.setText(customer.getCusName());
    }
    private void initView(){
        if(Constants.user!=null){
            Glide.with(this)
                    .load(Constants.user.getHeadimg())
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(people_head);
            people_name.setText(Constants.user.getName());
        }


        // The adapter shares copyList rather than a copy, which is why later code mutates copyList
        // and then only notifies.
        copyAdapter=new MeetingPeopleAdapter(this,copyList,R.layout.item_meeting_people);
        copy_gridview.setAdapter(copyAdapter);
        copy_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to copyList.size() is the cell one past the last person. With
                // two people, tapping position 2 opens the picker, while tapping 0 or 1 removes
                // that person.
                if(position==copyList.size()){
                    oidsList.clear();
                    for(Friend friend:copyList){
                        oidsList.add(friend.getToUid());
                    }
                    // This local bundle shadows the field of the same name; the current oids are
                    // sent along with the picker request.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid", "-1");
                    bundle.putString("key_style", "8");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    switchToActivityForResult(SendPersonActivity.class, bundle, selectCopy);
                }else {
                    copyList.remove(position);
                    tv_copy.setText("抄送人员  ("+copyList.size()+")");
                    copyAdapter.notifyDataSetChanged();
                }
            }
        });


        // Defaults the responsible person to the logged-in user; in edit mode fillData later
        // replaces it with the record's person.
        if (Constants.user != null &&Constants.user.getOid()!=null) {
            chargeOid = Constants.user.getOid();
        }

    }
    @OnClick({R.id.ll_customer_name,R.id.people_layout,R.id.iv_shenpi,R.id.rl_shenpi, R.id.ll_order_time,R.id.ll_pay_method,R.id.right_text})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_customer_name:
                bundle.putString("Style", "1");
                switchToActivityForResult(CustomerListActivity.class,bundle,selectCustomer);
                break;
            case R.id.people_layout:
                switchToActivityForResult(SelectApprovePersonActivity.class, selectCharge);
                break;
            case R.id.iv_shenpi:
                // Both approver views open the same picker and pass the current responsible
                // person's oid under key_uid.
                Bundle shenpiBundle=new Bundle();
                shenpiBundle.putString("key_uid", chargeOid); //负责人
                switchToActivityForResult(SelectApprovePersonActivity.class,shenpiBundle,selectAudit);
                break;
            case R.id.rl_shenpi:
                Bundle shenpiBundle1=new Bundle();
                shenpiBundle1.putString("key_uid", chargeOid); //负责人
                switchToActivityForResult(SelectApprovePersonActivity.class,shenpiBundle1,selectAudit);
                break;
            case R.id.ll_order_time:
                showDateDialog(tv_order_time);
                break;
            case R.id.ll_pay_method:
                showChoise();
                break;
            case R.id.right_text:
                // A non-empty orderId means the screen was opened with an existing record.
                if(orderId!=null&&!orderId.isEmpty()){
                    //保存
                   editOrder();
                }else {
                    //创建
                    createOrder();
                }                break;
        }
    }
    /**
     * Checks the fields in a fixed order: customer, date, amount, payment method, responsible
     * person, approver. It shows a toast for the first one that fails and returns null. For
     * example, with a customer chosen but no date it toasts the date message and returns null.
     * Only when every check passes does it build the request, store it in request1 and return it.
     */
    private Request checkData(){
        OrderPayRecyclerRequest request = null;
        if(cusOid!=null&&!cusOid.isEmpty()){
            if(tv_order_time.getText().toString().isEmpty()) {
                ToastUtil.show("请选择回款日期");
            }else if(et_amount.getText().toString().isEmpty()){
                ToastUtil.show("请输入总金额");
            }else if(tv_pay_method.getText().toString().isEmpty()){
                ToastUtil.show("请选择回款方式");
            }
            else if(chargeOid!=null&&!chargeOid.isEmpty()){
                if(shenpiOid!=null&&!shenpiOid.isEmpty()){
                    request=new OrderPayRecyclerRequest();
                    // In create mode orderId is still empty, so an empty id is sent.
                    request.setOrderID(orderId);
                    request.setCustid(cusOid);
                    request.setZPrice(et_amount.getText().toString().trim());
                    // The date text comes from showDateDialog or fillData in the yyyy年MM月dd日
                    // pattern and is converted here with the "yyyy-MM-dd" argument.
                    request.setOrderDate(DataUtils.formatDateAll4(tv_order_time.getText().toString().trim(),"yyyy-MM-dd"));
                    request.setRemark(et_remark.getText().toString().trim());
                    if(!payTypeOid.isEmpty()){
                        request.setPaymentType(payTypeOid+"");
                    }
                    request.setSPPerson(shenpiOid);
                    request.setFZPerson(chargeOid);
                    ArrayList<String>list=new ArrayList<>();
                    // Only the oids of the copied people are sent; their names and images stay
                    // local.
                    for (int i=0;i<copyList.size();i++){
                        list.add(copyList.get(i).getToUid());
                    }
                    request.setCSPersions(list);

                    request1 = request;
                }else {
                    ToastUtil.show("请选择审批人员");
                }
            }else {
                ToastUtil.show("请选择负责人员");
            }
        }else {
            ToastUtil.show("请选择客户");
        }
        return request;
    }

    /**
     * 编辑回款单
     */
    private void editOrder() {
        // The local result only decides whether to continue; the presenter receives request1,
        // which checkData has just set to the same object.
        Request request=checkData();
        if(request!=null) {
            OrderPayPresenter orderPresenter = new OrderPayPresenter(this);
            orderPresenter.editOrder(1,request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent = new Intent(NewPayReciverActivity.this, OrderPayInfoActivity.class);
                    // Opens the detail screen for the edited record using the id from the loaded
                    // bean, then closes this form.
                    intent.putExtra("id", orderInfoBean.getOrderID());
                    intent.putExtra("tag",1);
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
     * 创建回款
     */
    private void createOrder() {
        Request request=checkData();
        if(request!=null){
            OrderPayPresenter orderPresenter=new OrderPayPresenter(this);
            orderPresenter.createPay(request1, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    Intent intent=new Intent(NewPayReciverActivity.this,OrderPayInfoActivity.class);
                    // On create, the success object's string form is used as the new record's id
                    // for the detail screen.
                    intent.putExtra("id",object.toString());
                    intent.putExtra("tag",1);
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
//获取回款方式
    private void loadPayType() {
        OrderPresenter orderPresenter=new OrderPresenter(this);
        orderPresenter.getOrderType(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A "0" result is treated as failure; any other result is cast to the list of
                // payment types.
                if (object.equals("0")) {
                    ToastUtil.show("获取支付方式失败");
                } else {
                    // Replaces the list that showChoise reads; if the picker opens before this
                    // callback, it shows no options.
                    payTypeList = (ArrayList<OrderPayTypeBean>) object;
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }
    private void showChoise(){
        // The names are added in the same order as payTypeList, so the picker index options1 maps
        // straight back to the matching type's oid.
        ArrayList<String> mainList=new ArrayList<>();
        if(payTypeList!=null&&payTypeList.size()>0){
            for(int i=0;i<payTypeList.size();i++){
                mainList.add(payTypeList.get(i).getName());
            }
        }
        OptionsPickerView options=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an empty list, where no index is valid.
                if(options1>=mainList.size()) return;
                tv_pay_method.setText(mainList.get(options1));
                payTypeOid=payTypeList.get(options1).getOid();
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A")).build();
        options.setPicker(mainList);
        options.show();
    }
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as fillData, so checkData always converts text in one
                // format.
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
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The copy branch checks only that data is present, not resultCode, and replaces the whole
        // list with the picker's result.
        if (requestCode == selectCopy&&data!=null) {
            List<persons> list = (List<persons>) data.getSerializableExtra("temp_person_list");
                copyList.clear();
                for (persons persons : list) {
                    Friend f=new Friend();
                    f.setToUid(persons.getOid());
                    f.setName(persons.getNickname());
                    f.setHeadimg(persons.getHeadimg());
                    copyList.add(f);
                }
                copyAdapter.notifyDataSetChanged();
                tv_copy.setText("抄送人员  ("+copyList.size()+")");
        }
        // A resultCode of 1 is what this screen treats as a completed pick from
        // SelectApprovePersonActivity.
        if(requestCode==selectCharge&&resultCode== 1){
            chargeOid=data.getStringExtra("oid");
            LogUtil.e("返回过来de");
            Glide.with(this)
                    .load(data.getStringExtra("headUrl"))
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(people_head);
            people_name.setText(data.getStringExtra("name"));
        }
        if(requestCode==selectAudit&&resultCode== 1){
            // Switches the approver area from the empty icon to the filled card, as fillData does.
            iv_shenpi.setVisibility(View.GONE);
            rl_shenpi.setVisibility(View.VISIBLE);
            shenpiOid=data.getStringExtra("oid");
            Glide.with(this)
                    .load(data.getStringExtra("headUrl"))
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(iv_shenpi_head);
            tv_shenpi_name.setText(data.getStringExtra("name"));
        }
    }
}
