/*
 * Second step of entering a customer: a long form of company, contact and registration fields,
 * plus repeatable partner, member and change rows, saved through SaveCustomerPresenter. onCreate
 * reads the intent. A key longer than one character pre-fills the form from a company lookup
 * through loadData and fillData, and the key "2" loads an existing customer from the "infoBean"
 * extra through fillMyData. onStart fetches from the server which fields to hide; setHind applies
 * that list to the fixed frames, and the three add*View methods apply it to each row they create.
 * The save button runs phone and name checks as the key requires, then saveData gathers every
 * field and row into one request and opens the saved customer's details.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerGroupTypeBean;
import com.dormevik.happyselling.bussiness.model.CustomerHindBean;
import com.dormevik.happyselling.bussiness.model.CustomerInfoQianzhanDetailBean;
import com.dormevik.happyselling.bussiness.model.CustomerListDetailBean;
import com.dormevik.happyselling.bussiness.request.SaveCustomerRequest;
import com.dormevik.happyselling.presenter.CompanyInfoPresenter;
import com.dormevik.happyselling.presenter.SaveCustomerPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

/**
 * 录入客户（二）
 */
public class CustomerInputTwoActivity extends BaseActivity {
    /**
     * Request code for the customer group picker. onActivityResult acts only on results that carry
     * this code, so the same value must be passed to startActivityForResult.
     */
    private static final int GROUP_BACK = 2;
    public static final String KEY_CUSTOMER_DETAIL_BEAN = "key_customer_detail_bean";
    /**
     * Inflated partner rows in the order they were added to the screen. saveData walks this list
     * to build the partner list, so a row that is in its container but not in this list is never
     * saved.
     */
    private ArrayList<LinearLayout> parterList;
    private ArrayList<LinearLayout> memberList;
    /**
     * Change rows in screen order, read by saveData. changeStack receives the same rows in the
     * same order.
     */
    private ArrayList<LinearLayout> changeList;
    /**
     * Every change row is also pushed here by addChangeView. fillData pops right after adding, so
     * it gets back the row it just created. Popping does not touch changeList, so a popped row is
     * still saved.
     */
    private Stack<LinearLayout> changeStack = new Stack<>();
    /**
     * Groups picked on CustomerInputGroupActivity. Starts empty and is replaced on each picker
     * result, and saveData turns the Oids into the guanlian value. Names shown from the stored
     * customer in edit mode are not put into this list.
     */
    private ArrayList<CustomerGroupTypeBean> cusGroupList;

    /**
     * Field visibility entries from the server, null until the first query returns. Each entry
     * pairs a field name (ZDName) with a type (ZDType), and type "0" hides that field.
     */
    private ArrayList<CustomerHindBean> customerHindlist;

    /**
     * Title-bar text that acts as the save button; initView sets its label, makes it visible and
     * attaches the save handler.
     */
    @BindView(R.id.right_text)
    TextView rightTextView;

    /**
     * Customer name passed in under the "compangName" extra, written into the name field when the
     * screen is created.
     */
    private String companyName;
    /**
     * Inflater for the partner, member and change row layouts. It is made once in onCreate, before
     * initView or a fill method can add a row.
     */
    private LayoutInflater mLayoutInflater;

    @BindView(R.id.tv_customer_input_two_company_name)
    TextView companyNameTextView;
    @BindView(R.id.et_customer_input_phone)
    EditText phoneTextEditView;
    @BindView(R.id.et_customer_input_to_address)
    EditText addressEditText;
    @BindView(R.id.et_customer_input_boss_name)
    EditText bossNameEditText;
    @BindView(R.id.et_customer_input_boss_phone)
    EditText bossPhoneEditText;
    @BindView(R.id.et_customer_input_boss_weixin)
    EditText bossWeixinEditText;                                       //老板微信
    @BindView(R.id.et_customer_input_to_customer_group)
    EditText customerGroupEditText;      //客户分类
    @BindView(R.id.et_customer_input_web)
    EditText webEditText;
    @BindView(R.id.et_customer_input_email)
    EditText emailEditText;//邮箱
    @BindView(R.id.et_customer_input_tur)
    EditText turEditText;//营业额
    @BindView(R.id.et_customer_input_to_customer_number)
    EditText customerNumberEditText;//公司人数
    @BindView(R.id.et_customer_input_to_state)
    EditText stateEditText;//经营状态
    @BindView(R.id.et_customer_input_to_create_date)
    EditText createDataEditText;//成立日期
    @BindView(R.id.et_customer_input_maker_name)
    EditText makerNameEditText;//决策者姓名
    @BindView(R.id.et_customer_input_maker_phone)
    EditText makerPhoneEditText;//决策者电话
    @BindView(R.id.et_customer_input_maker_weixin)
    EditText makerWeixinEditText;//决策者微信
    @BindView(R.id.et_customer_input_to_faren)
    EditText farenEditText;//法人
    @BindView(R.id.et_customer_input_to_reg_money)
    EditText regMoneyEditText;//注册资金
    @BindView(R.id.et_customer_input_to_reg_number)
    EditText regNumberEditText;//注册号
    @BindView(R.id.et_customer_input_to_reg_orgname)
    EditText orgnameEditText;//组织机构代码
    @BindView(R.id.et_customer_input_to_credit_code)
    EditText companyCreditCodeEditText;//企业信用代码
    @BindView(R.id.et_customer_input_to_types)
    EditText typeEditText;//企业类型
    @BindView(R.id.et_customer_input_to_industry)
    EditText industryEditText  ;//所属行业
    @BindView(R.id.et_customer_input_to_business_start_data)
    EditText businessStartDataEditText  ;//营业期限开始日期
    @BindView(R.id.et_customer_input_to_business_stop_data)
    EditText businessStopDataEditText  ;//营业期限结束日期
    @BindView(R.id.et_customer_input_to_business_data)
    EditText businessDataEditText  ;//发证日期
    @BindView(R.id.et_customer_input_reg_address)
    EditText regAddressEditText  ;//注册地址
    @BindView(R.id.et_customer_input_reg_organ)
    EditText regOrginEditText  ;//登记机关
    @BindView(R.id.et_customer_input_to_business_scope)
    EditText businessScopeEditText  ;//业务范围
    @BindView(R.id.iv_customer_input_to_partner_open)
    ImageView partnerOpenImageView  ;//增加合作伙伴按钮
    @BindView(R.id.iv_customer_input_to_main_open)
    ImageView mainOpenImageView  ;//增加群成员按钮
    @BindView(R.id.iv_customer_input_to_change_open)
    ImageView changeOpenImageView  ;//增加变更按钮
    @BindView(R.id.iv_customer_input_to_business_open)
    ImageView businessOpenImageView  ;//增加业务内容按钮
    @BindView(R.id.ll_customer_input_to_partner_add)
    LinearLayout partnerAddViewLinearLayout  ;//添加合作伙伴view
    @BindView(R.id.ll_customer_input_to_maker_info_two)
    LinearLayout makerTwoInfoLinearLayout;   // 决策者添加view
    @BindView(R.id.et_customer_input_maker_name_two)
    EditText makerTwoNameEditText;             // 决策者姓名
    @BindView(R.id.et_customer_input_maker_phone_two)
    EditText makerTwoPhoneEditText;         // 决策者电话
    @BindView(R.id.et_customer_input_maker_weixin_two)
    EditText makerTwoWeixinEditText;         //决策者微信
    @BindView(R.id.tv_make_line_hind)
    TextView makeLineHindView;
    @BindView(R.id.iv_customer_input_to_maker_open)
    ImageView makerOpenImageView  ;//增加决策者按钮
    @BindView(R.id.ll_customer_input_to_maker_info)
    LinearLayout makerInfoLinearLayout  ;//第一个决策者的view
    @BindView(R.id.ll_customer_input_to_maker_add)
    LinearLayout makerAddLinearLayout  ;//决策者添加view
    @BindView(R.id.ll_customer_input_to_main_add)
    LinearLayout memberAddViewLinearLayout  ;//群成员添加view
    @BindView(R.id.ll_customer_input_to_change_add)
    LinearLayout changeAddViewLinearLayout  ;//变更添加view
    @BindView(R.id.ll_customer_input_to_business_add)
    LinearLayout businessAddLinearLayout  ;//业务内容添加view
    @BindView(R.id.ll_customer_input_to_business_info)
    LinearLayout businessInfoLinearLayout  ;//第一个业务范围view

    /**
     * Wrapper frames around the inputs. setHind sets each one GONE when the server marks its field
     * hidden, and nothing here makes a hidden frame visible again.
     */
    @BindView(R.id.fl_CusPhone)
    FrameLayout fl_CusPhone;

    @BindView(R.id.fl_BossPhone)
    FrameLayout fl_BossPhone;

    /**
     * Bound to fl_Boss, and hidden by setHind for the "Boss" entry.
     */
    @BindView(R.id.fl_Boss)
    FrameLayout fl_CusPfl_Bosshone;

    @BindView(R.id.fl_WeiXin)
    FrameLayout fl_WeiXin;

    @BindView(R.id.fl_fenlei)
    FrameLayout fl_fenlei;

    @BindView(R.id.fl_CusWebSite)
    FrameLayout fl_CusWebSite;

    @BindView(R.id.fl_CusEmail)
    FrameLayout fl_CusEmail;

    @BindView(R.id.fl_CusTurnover)
    FrameLayout fl_CusTurnover;

    @BindView(R.id.fl_CusNumber)
    FrameLayout fl_CusNumber;

    @BindView(R.id.fl_CreateDate)
    FrameLayout fl_CreateDate;

    @BindView(R.id.fl_DecisionMaker)
    FrameLayout fl_DecisionMaker;

    @BindView(R.id.fl_DecisionMakerPhone)
    FrameLayout fl_DecisionMakerPhone;

    @BindView(R.id.fl_DecisionMakerWeiXin)
    FrameLayout fl_DecisionMakerWeiXin;

    @BindView(R.id.fl_LegalPerson)
    FrameLayout fl_LegalPerson;

    @BindView(R.id.fl_RegisterMoney)
    FrameLayout fl_RegisterMoney;

    @BindView(R.id.fl_Registration)
    FrameLayout fl_Registration;

    @BindView(R.id.fl_Organization)
    FrameLayout fl_Organization;

    @BindView(R.id.fl_CreditCode)
    FrameLayout fl_CreditCode;

    @BindView(R.id.fl_CusLeiXing)
    FrameLayout fl_CusLeiXing;

    @BindView(R.id.fl_ByIndustry)
    FrameLayout fl_ByIndustry;

    @BindView(R.id.fl_BusinessTerm_star)
    FrameLayout fl_BusinessTerm_star;
    @BindView(R.id.fl_BusinessTerm_stop)
    FrameLayout fl_BusinessTerm_stop;

    @BindView(R.id.fl_RegistrationAddress)
    FrameLayout fl_RegistrationAddress;

    @BindView(R.id.fl_BusinessDate)
    FrameLayout fl_BusinessDate;

    @BindView(R.id.fl_RegistrationOrgan)
    FrameLayout fl_RegistrationOrgan;

    @BindView(R.id.fl_BusinessScope)
    FrameLayout fl_BusinessScope;


    /**
     * Frames of the second decision maker. setHind hides each one together with its counterpart
     * for the first maker.
     */
    @BindView(R.id.fl_DecisionMaker_two)
    FrameLayout fl_DecisionMakerTwo;

    @BindView(R.id.fl_DecisionMakerPhone_two)
    FrameLayout fl_DecisionMakerPhoneTwo;

    @BindView(R.id.fl_DecisionMakerWeiXin_two)
    FrameLayout fl_DecisionMakerWeiXinTwo;

    @BindView(R.id.fl_CusTypewrs)
    FrameLayout fl_CusTypewrs;

    @BindView(R.id.fl_CusAddressDescr)
    FrameLayout fl_CusAddressDescr;

    /**
     * Frame around the name input, set visible in edit mode.
     */
    @BindView(R.id.fl_CusName)
    FrameLayout nameFramerLayout;

    /**
     * Customer name input. saveData refuses to save while it is blank after trimming, and the name
     * checks read the same trimmed text.
     */
    @BindView(R.id.et_customer_input_name)
    EditText cunNameEditText;

    /**
     * Mode key from the intent. "2" edits an existing customer, empty means a new entry with a
     * phone check, and any other value means a new entry with only a name check. A value longer
     * than one character also starts loadData.
     */
    private String companyKey;
    /**
     * Customer being edited, set only when the key is "2". It supplies the id sent on save and the
     * "cardId" passed to the group picker.
     */
    private CustomerListDetailBean mDataBean;

    /**
     * Layout for this screen; onCreate inflates it itself before ButterKnife binds the views.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding has to follow setContentView because ButterKnife looks up the annotated views in
        // the inflated layout, and every step after this one uses those views.
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(this);
        // The row lists must exist before initView or either fill method runs, because the
        // add*View methods append to them. cusGroupList starts empty so saveData sends an empty
        // guanlian until a group is picked.
        parterList = new ArrayList<>();
        memberList = new ArrayList<>();
        changeList = new ArrayList<>();
        cusGroupList = new ArrayList<>();
        initView();
        if (getIntent() != null) {
            companyName = getIntent().getStringExtra("compangName");
            // The key is read as-is; its value alone decides below whether a lookup runs and
            // whether edit mode starts.
            companyKey = getIntent().getStringExtra("companyKey");
            companyNameTextView.setVisibility(View.GONE);
            cunNameEditText.setText(companyName);//客户名称从上一个页面带过来
            // A one-character key such as "2" skips the lookup. Edit mode therefore never runs
            // loadData, and fillMyData starts with empty row lists.
            if (companyKey.length()>1){
                loadData();
            }
            // fillMyData runs here in onCreate, before onStart has fetched the visibility list. On
            // a fresh screen the rows it adds are built while customerHindlist is still null, so
            // every field in them stays shown.
            if (companyKey.equals("2")) {
                //编辑客户
                mDataBean = (CustomerListDetailBean) getIntent().getSerializableExtra("infoBean");
                fillMyData(mDataBean);
                setTitle("编辑客户");
                // Edit mode shows the name frame, so the customer name can be changed before
                // saving; the update path saves whatever this field holds.
                nameFramerLayout.setVisibility(View.VISIBLE);
                companyNameTextView.setVisibility(View.GONE);
                cunNameEditText.setText(companyName);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the visibility list is fetched again each
        // time the screen comes back into view. setHind only ever hides frames, so a later result
        // never shows a frame that an earlier result hid.
        QueryCustomerHind();
    }

    private void initView() {
        // Sets the title bar, then gives each picker field and add button its own
        // InnerClassOnClickListener, which dispatches on the clicked view's id.
        setTitle("录入客户(2/2)");
        setLeftIconVisble();
        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);
        // Clicks on these fields open date or option pickers that write their result back into the
        // same field.
        createDataEditText.setOnClickListener(new InnerClassOnClickListener());
        customerGroupEditText.setOnClickListener(new InnerClassOnClickListener());
        customerNumberEditText.setOnClickListener(new InnerClassOnClickListener());
        stateEditText.setOnClickListener(new InnerClassOnClickListener());
        makerOpenImageView.setOnClickListener(new InnerClassOnClickListener());
        businessOpenImageView.setOnClickListener(new InnerClassOnClickListener());
        partnerOpenImageView.setOnClickListener(new InnerClassOnClickListener());
        mainOpenImageView.setOnClickListener(new InnerClassOnClickListener());
        changeOpenImageView.setOnClickListener(new InnerClassOnClickListener());
        businessStartDataEditText.setOnClickListener(new InnerClassOnClickListener());
        businessStopDataEditText.setOnClickListener(new InnerClassOnClickListener());
        businessDataEditText.setOnClickListener(new InnerClassOnClickListener());
        // Save runs asynchronously: the phone and name checks call the server and only their
        // success callbacks go on to saveData. A second tap before they return starts another
        // chain.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key picks the save path. "2" updates the existing customer without any
                // duplicate check. An empty key first checks the boss phone, then the name. Any other
                // key first checks the name. The name checked is the one typed in the name field,
                // the one that is saved.
                if (companyKey.equals("2")) {
                    saveData(""+ mDataBean.getCustid());
                }else if (companyKey.isEmpty()) {
                    judgeCusPhone();
                } else {
                    judgeCusName(cunNameEditText.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Fetches company details for companyKey. A null result is ignored, so the form keeps what
        // it has, and an error shows its text as a toast.
        CompanyInfoPresenter companyInfoPresenter = new CompanyInfoPresenter(this);
        companyInfoPresenter.getCustomer(companyKey, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // The cast expects the presenter to hand back a CustomerInfoQianzhanDetailBean
                    // for this call.
                    CustomerInfoQianzhanDetailBean resultBean = (CustomerInfoQianzhanDetailBean) object;
                    fillData(resultBean);
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * 填写企业信息
     *
     * @param mDataBean
     */
    private void fillMyData(CustomerListDetailBean mDataBean) {
        // Edit mode opens the business section and both decision maker blocks and hides their add
        // rows. The maker button therefore starts in its last state, where a tap only hides the
        // add row and the divider.
        businessInfoLinearLayout.setVisibility(View.VISIBLE);
        businessAddLinearLayout.setVisibility(View.GONE);
        makerInfoLinearLayout.setVisibility(View.VISIBLE);
        makerTwoInfoLinearLayout.setVisibility(View.VISIBLE);
        makerAddLinearLayout.setVisibility(View.GONE);
        // Each stored value goes straight into its field, with no trimming or formatting.
        phoneTextEditView.setText(mDataBean.getCusPhone());
        addressEditText.setText(mDataBean.getCusAddressDescr());
        bossNameEditText.setText(mDataBean.getBoss());
        bossPhoneEditText.setText(mDataBean.getBossPhone());
        bossWeixinEditText.setText(mDataBean.getWeiXin());

        List<CustomerListDetailBean.FenleiBean> fenleiList=mDataBean.getFenlei();
        // Group names are joined with commas and the trailing comma is cut off: names A and B
        // build "A,B," and show "A,B". The size check keeps substring from running on an empty
        // builder, where length minus one would be negative.
        if (fenleiList!=null&&fenleiList.size()>0){
           StringBuilder sb=new StringBuilder();
            for (int i=0;i<fenleiList.size();i++){
                sb.append(fenleiList.get(i).getNamew() + ",");
            }
            customerGroupEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
        }
        webEditText.setText(mDataBean.getCusWebSite());
        emailEditText.setText(mDataBean.getCusEmail());
        turEditText.setText(mDataBean.getCusTurnover());
        customerNumberEditText.setText(mDataBean.getCusNumber());
        // The stored operating status and creation date fill the fields that otherwise get their
        // values from the option and date pickers.
        stateEditText.setText(mDataBean.getCusTypewrs());
        createDataEditText.setText(mDataBean.getCreateDate());
        makerNameEditText.setText(mDataBean.getDecisionMaker());
        makerPhoneEditText.setText(mDataBean.getDecisionMakerPhone());
        makerWeixinEditText.setText(mDataBean.getDecisionMakerWeiXin());
        makerTwoNameEditText.setText(mDataBean.getDecisionMakertwo());
        makerTwoPhoneEditText.setText(mDataBean.getDecisionMakerPhonetwo());
        makerTwoWeixinEditText.setText(mDataBean.getDecisionMakerWeiXintwo());
        farenEditText.setText(mDataBean.getLegalPerson());
        regMoneyEditText.setText(mDataBean.getRegisterMoney());
        regNumberEditText.setText(mDataBean.getRegistration());
        orgnameEditText.setText(mDataBean.getOrganization());
        companyCreditCodeEditText.setText(mDataBean.getCreditCode());
        typeEditText.setText(mDataBean.getCusLeiXing());
        industryEditText.setText(mDataBean.getByIndustry());
        // The term is stored as start and stop joined by "至", the way saveData writes it.
        // Requiring more than one character skips a term of just "至", which is what saveData
        // produces when both dates are blank.
        if (mDataBean.getBusinessTerm()!=null&&mDataBean.getBusinessTerm().length()>1){
            // Splitting "A至B" gives ["A","B"]. "A至" drops the trailing empty part and leaves only
            // A, so the stop field keeps its old text, and a term with no "至" goes whole into the
            // start field.
            String[] sDate = mDataBean.getBusinessTerm().split("至");
            if (sDate.length > 0) {
                businessStartDataEditText.setText(sDate[0]);
            }
            if (sDate.length > 1) {
                businessStopDataEditText.setText(sDate[1]);
            }
        }

        businessDataEditText.setText(mDataBean.getBusinessDate());
        regAddressEditText.setText(mDataBean.getRegistrationAddress());
        regOrginEditText.setText(mDataBean.getRegistrationOrgan());
        businessScopeEditText.setText(mDataBean.getBusinessScope());

        //合作伙伴
        List<CustomerListDetailBean.GudongBean> gdlist = mDataBean.getGudong();
        // One partner row is added for each stored partner. get(i) finds the row just added only
        // because parterList starts empty here, which holds since edit mode skips loadData.
        if (gdlist != null && gdlist.size() > 0) {
            for (int i = 0; i < gdlist.size(); i++) {
                CustomerListDetailBean.GudongBean gdListBean = gdlist.get(i);
                addPartnerView();
                LinearLayout linearLayout = parterList.get(i);
                // The row's field ids must match those in add_partner_view, and saveData reads the
                // same ids back when it builds the request.
                EditText GNameEditText = (EditText) linearLayout.findViewById(R.id.et_parter_name);//股东姓名
                EditText ReMoneyEditText = (EditText) linearLayout.findViewById(R.id.et_parter_remoney);// 注册资金
                EditText ReBdateEditText = (EditText) linearLayout.findViewById(R.id.et_customer_input_to_rebdata);// 注册资金日期
                EditText ReTypeEditText = (EditText) linearLayout.findViewById(R.id.et_parter_money_retype);//注册资金类型
                EditText ShiMoneyEditText = (EditText) linearLayout.findViewById(R.id.et_parter_shimoney);// 实缴资金
                EditText ShiBdateEditText = (EditText) linearLayout.findViewById(R.id.et_customer_input_to_shibdate);// 实缴日期
                EditText ShiTypeEditText = (EditText) linearLayout.findViewById(R.id.et_parter_shitype);// 实缴资金类型
                GNameEditText.setText(gdListBean.getGName());
                ReMoneyEditText.setText(gdListBean.getReMoney());
                ReBdateEditText.setText(gdListBean.getReBdate());
                ReTypeEditText.setText(gdListBean.getReType());
                ShiMoneyEditText.setText(gdListBean.getShiMoney());
                ShiBdateEditText.setText(gdListBean.getShiBdate());
                ShiTypeEditText.setText(gdListBean.getShiType());

            }
        }

        //群成员
        List<CustomerListDetailBean.ChengyuanBean> memberlist =mDataBean.getChengyuan();
        // Same pattern for members: addMemberView runs first, so memberList.get(i) already holds
        // the new row.
        if (memberlist != null && memberlist.size() > 0) {
            for (int i = 0; i < memberlist.size(); i++) {
                addMemberView();
                CustomerListDetailBean.ChengyuanBean memberListBean = memberlist.get(i);
                LinearLayout linearLayout = memberList.get(i);
                EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_member_name);//成员名字
                EditText jobEditText = (EditText) linearLayout.findViewById(R.id.et_member_job);//成员职务
                nameEditText.setText(memberListBean.getNames());
                jobEditText.setText(memberListBean.getJobs());
            }
        }
        //    变更内容
        List<CustomerListDetailBean.BiangengBean> changelist =mDataBean.getBiangeng();
        // Change rows are read back by index here rather than popped from changeStack, so the
        // stack keeps every row this method adds.
        if (changelist != null && changelist.size() > 0) {
            for (int i = 0; i < changelist.size(); i++) {
                addChangeView();
                CustomerListDetailBean.BiangengBean changeListBean = changelist.get(i);
                LinearLayout linearLayout = changeList.get(i);
                EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_change_name);//变更事项
                EditText dateTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_date);//变更日期
                EditText beforeTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_before);//变更前
                EditText afterText = (EditText) linearLayout.findViewById(R.id.et_change_after);//变更后
                // Stored dates go in as text; the row's date picker only replaces them if the user
                // taps the field.
                dateTextEditText.setText(changeListBean.getCBdate());
                beforeTextEditText.setText(changeListBean.getBeforText());
                afterText.setText(changeListBean.getAfterText());
                nameEditText.setText(changeListBean.getCname());
            }
        }
    }

    /**
     * 填充数据
     * @param customerInfoQianzhanDetailBean

     */
    private void fillData(CustomerInfoQianzhanDetailBean customerInfoQianzhanDetailBean) {
        // Pre-fills the form from a company lookup. The result is taken from
        // getDetail().getResult(), and the change history is taken further down from
        // getUpdateselect().getResult().
        CustomerInfoQianzhanDetailBean.DetailBean.ResultBean resultBean = customerInfoQianzhanDetailBean.getDetail().getResult();
        businessInfoLinearLayout.setVisibility(View.VISIBLE);
        businessAddLinearLayout.setVisibility(View.GONE);

        phoneTextEditView.setText(resultBean.getPhone());
        addressEditText.setText(resultBean.getAddress());
        // Fields the lookup does not provide, such as the boss details, group, turnover, staff
        // count, decision makers and industry, are set to empty, which clears anything already
        // typed into them.
        bossNameEditText.setText("");
        bossPhoneEditText.setText("");
        bossWeixinEditText.setText("");
        customerGroupEditText.setText("");
        webEditText.setText(resultBean.getWebSite());
        emailEditText.setText(resultBean.getEmail());
        turEditText.setText("");
        customerNumberEditText.setText("");
        stateEditText.setText(resultBean.getBusinessStatus());
        // Both the founding date and the issue date below take the lookup's issue time, and both
        // the address and the registration address take its address.
        createDataEditText.setText(resultBean.getIssueTime());
        makerNameEditText.setText("");
        makerPhoneEditText.setText("");
        makerWeixinEditText.setText("");
        makerTwoNameEditText.setText("");
        makerTwoPhoneEditText.setText("");
        makerTwoWeixinEditText.setText("");
        farenEditText.setText(resultBean.getFaRen());
        regMoneyEditText.setText(resultBean.getRegMoney());
        regNumberEditText.setText(resultBean.getRegNumber());
        // Unlike fillMyData, any non-empty term is split. A term of just "至" splits to an empty
        // array, so the length checks leave both date fields untouched.
        if (resultBean.getBussiness()!=null&&resultBean.getBussiness().length()>0){
            String[] sDate = resultBean.getBussiness().split("至");
            if (sDate.length > 0) {
                businessStartDataEditText.setText(sDate[0]);
            }
            if (sDate.length > 1) {
                businessStopDataEditText.setText(sDate[1]);
            }
        }

        orgnameEditText.setText(resultBean.getCompanyCode());
        companyCreditCodeEditText.setText(resultBean.getCreditCode());
        typeEditText.setText(resultBean.getRegType());
        industryEditText.setText("");
        businessDataEditText.setText(resultBean.getIssueTime());
        regAddressEditText.setText(resultBean.getAddress());
        regOrginEditText.setText(resultBean.getRegOrgName());
        businessScopeEditText.setText(resultBean.getBussinessDes());

        //合作伙伴GudongBean
        List<CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.GdListBean> gdlist = resultBean.getGdList();
        // Partner and member rows are appended after any already on screen. The new row is read as
        // the last list element, so this also finds the right row when the lists were not empty.
        if (gdlist != null && gdlist.size() > 0) {
            for (int i = 0; i < gdlist.size(); i++) {
                CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.GdListBean gdListBean = gdlist.get(i);
                addPartnerView();
                LinearLayout linearLayout = parterList.get(parterList.size() - 1);
                EditText GNameEditText = (EditText) linearLayout.findViewById(R.id.et_parter_name);//股东姓名
                EditText ReMoneyEditText = (EditText) linearLayout.findViewById(R.id.et_parter_remoney);// 注册资金
                GNameEditText.setText(gdListBean.getGdName());
                // Only the name and registered capital come from the lookup; the other partner
                // fields stay empty until the user fills them.
                ReMoneyEditText.setText(gdListBean.getMoney());

            }
        }
        //群成员
        List<CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.MemberListBean> memberlist = resultBean.getMemberList();
        if (memberlist != null && memberlist.size() > 0) {
            for (int i = 0; i < memberlist.size(); i++) {
                addMemberView();
                CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.MemberListBean memberListBean = memberlist.get(i);
                LinearLayout linearLayout = memberList.get(memberList.size() - 1);
                EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_member_name);//成员名字
                EditText jobEditText = (EditText) linearLayout.findViewById(R.id.et_member_job);//成员职务
                nameEditText.setText(memberListBean.getMemberName());
                jobEditText.setText(memberListBean.getPosition());
            }
        }

        //    变更内容
        List<CustomerInfoQianzhanDetailBean.UpdateselectBean.ResultBeanX.ChangeInfoBean> changeBeanList =customerInfoQianzhanDetailBean.getUpdateselect()
                                                                                                             .getResult().getChangeInfo();
        // Changes come grouped by date. Every content item becomes one row that carries its
        // group's date, so groups of three items and one item give four rows, and the first three
        // share one date.
        if (changeBeanList!=null&&changeBeanList.size()>0){
            for (int i = 0; i < changeBeanList.size(); i++) {//遍历集合取出不同时间的变更内容
                CustomerInfoQianzhanDetailBean.UpdateselectBean.ResultBeanX.ChangeInfoBean changeInfoBean = changeBeanList.get(i);
                String date = changeInfoBean.getDate();
                List<CustomerInfoQianzhanDetailBean.UpdateselectBean.ResultBeanX.ChangeInfoBean.ContentBean> contentBeanList = changeInfoBean.getContent();
                if (contentBeanList!=null&&contentBeanList.size()>0){
                    for (int j=0;j<contentBeanList.size();j++){//遍历同一时间内的变更内容

                        addChangeView();
                        // addChangeView pushed the new row last, so pop returns that row. It stays
                        // in changeList and is saved with the rest.
                        LinearLayout linearLayout=changeStack.pop();
                        EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_change_name);//变更事项
                        EditText dateTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_date);//变更日期
                        EditText beforeTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_before);//变更前
                        EditText afterText = (EditText) linearLayout.findViewById(R.id.et_change_after);//变更后
                        dateTextEditText.setText(date);
                        // Bgsx, Bgq and Bgh fill the change name, before and after fields, which
                        // saveData sends as Btype, Before and After.
                        nameEditText.setText(contentBeanList.get(j).getBgsx());
                        beforeTextEditText.setText(contentBeanList.get(j).getBgq());
                        afterText.setText(contentBeanList.get(j).getBgh());
                    }
                }

            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the group picker that carries data is handled. A cancel
        // leaves the current selection and its text unchanged.
        if (requestCode == GROUP_BACK && resultCode == RESULT_OK && data != null) {
            //客户分类返回
            if (cusGroupList!=null){
                 // The old list is cleared first and then replaced by the list the picker returns.
                 cusGroupList.clear();
            }
            cusGroupList = (ArrayList<CustomerGroupTypeBean>) data.getSerializableExtra("label");
            // If the picker returns no list or an empty one, the text field keeps its previous
            // names while cusGroupList is null or empty, so saveData then sends an empty guanlian.
            if (cusGroupList != null && cusGroupList.size() > 0) {
                StringBuilder sb=new StringBuilder();
               for (int i=0;i<cusGroupList.size();i++){
                   sb.append(cusGroupList.get(i).getNamew() + ",");
               }
                // Display joins the names with an ASCII comma, so groups A and B show "A,B".
                customerGroupEditText.setText(sb.toString().substring(0, sb.toString().length() - 1));
            }

        }

    }

    /**
     * 保存客户
     * Oid如果为空字符串则为新建，否则为更新
     * @param cid
     */
    private void saveData(String cid) {
        // The request is built from every input whether or not setHind hid its frame, so hidden
        // fields still send whatever text they hold, including values a fill method put there.
        SaveCustomerRequest saveCustomerRequest=new SaveCustomerRequest();
        //客户名称
        if (!cunNameEditText.getText().toString().trim().isEmpty()) {
                  saveCustomerRequest.CusName = cunNameEditText.getText().toString().trim();

            // The id decides between creating and updating; judgeCusName passes "" and the edit
            // path passes the stored customer's id.
            saveCustomerRequest.Oid = cid;
            //客户描述
            saveCustomerRequest.CusDescr="";
            //客户电话
        String CusPhone = phoneTextEditView.getText().toString().trim();
        // Each text field is trimmed before it goes into the request, so input made only of spaces
        // is sent as an empty string.
        saveCustomerRequest.CusPhone = CusPhone;
            //地址
        String CusAddressDescr = addressEditText.getText().toString().trim();
        saveCustomerRequest.CusAddressDescr = CusAddressDescr;
            //老板姓名
        String Boss = bossNameEditText.getText().toString().trim();
        saveCustomerRequest.Boss = Boss;
            //老板电话
        String BossPhone = bossPhoneEditText.getText().toString().trim();
        saveCustomerRequest.BossPhone = BossPhone;
            //老总微信
         String  WeiXin=bossWeixinEditText.getText().toString().trim();
        saveCustomerRequest.WeiXin=WeiXin;
            //关联客户
        StringBuilder sb=new StringBuilder();
        // Group Oids are joined with the full-width comma "，", not the ASCII comma used for
        // display: Oids 3 and 7 give "3，7". With no picked groups the value is an empty string.
        if (cusGroupList!=null&&cusGroupList.size()>0){
            for (int i=0;i<cusGroupList.size();i++){
                sb.append(cusGroupList.get(i).getOid()+"，");
               }
                 saveCustomerRequest.guanlian=cusGroupList.isEmpty()?"":sb.toString().substring(0, sb.toString().length() - 1);
        }else {
                        saveCustomerRequest.guanlian="";
        }


            //网址
        String CusWebSite = webEditText.getText().toString().trim();
        saveCustomerRequest.CusWebSite = CusWebSite;
            //邮件
        String  CusEmail=emailEditText.getText().toString().trim();
        saveCustomerRequest.CusEmail=CusEmail;
            //营业额
        String CusTurnover = turEditText.getText().toString().trim();
        saveCustomerRequest.CusTurnover = CusTurnover;
            //公司人数
        String CusNumber = customerNumberEditText.getText().toString().trim();
            saveCustomerRequest.CusNumber = CusNumber;
            //经营状态
        String CusTypewrs = stateEditText.getText().toString().trim();
            saveCustomerRequest.CusTypewrs = CusTypewrs;
            //成立日期
        String CreateDate = createDataEditText.getText().toString().trim();
        // Dates go out as the text the field holds, which is yyyy-MM-dd when the picker set it and
        // the stored or looked-up text otherwise.
        saveCustomerRequest.CreateDate = CreateDate;
            //决策者姓名
        String DecisionMaker = makerNameEditText.getText().toString().trim();
        saveCustomerRequest.DecisionMaker = DecisionMaker;
            //决策者电话
        String DecisionMakerPhone = makerPhoneEditText.getText().toString().trim();
        saveCustomerRequest.DecisionMakerPhone = DecisionMakerPhone;
            //决策者微信
        String DecisionMakerWeiXin = makerWeixinEditText.getText().toString().trim();
        saveCustomerRequest.DecisionMakerWeiXin = DecisionMakerWeiXin;


                //决策者2
        String DecisionMakerTwo = makerTwoNameEditText.getText().toString().trim();
        // The second decision maker is always sent, as empty strings if its block was never
        // opened.
        saveCustomerRequest.DecisionMakertwo = DecisionMakerTwo;
        //决策者2电话
        String DecisionMakerPhoneTwo = makerTwoPhoneEditText.getText().toString().trim();
        saveCustomerRequest.DecisionMakerPhonetwo = DecisionMakerPhoneTwo;
        //决策者2微信
        String DecisionMakerWeiXinTwo = makerTwoWeixinEditText.getText().toString().trim();
        saveCustomerRequest.DecisionMakerWeiXintwo = DecisionMakerWeiXinTwo;
            //法人
        String LegalPerson = farenEditText.getText().toString().trim();
        saveCustomerRequest.LegalPerson = LegalPerson;
            //注册资金
        String RegisterMoney = regMoneyEditText.getText().toString().trim();
        saveCustomerRequest.RegisterMoney = RegisterMoney;
            //注册号
        String  Registration=regNumberEditText.getText().toString().trim();
        saveCustomerRequest.Registration=Registration;
            //组织机构代码
        String Organization = orgnameEditText.getText().toString().trim();
        saveCustomerRequest.Organization = Organization;
           //企业信用代码
        String  CreditCode=companyCreditCodeEditText.getText().toString().trim();
         saveCustomerRequest.CreditCode=CreditCode;
            //企业类型
        String CusLeiXing = typeEditText.getText().toString().trim();
        saveCustomerRequest.CusLeiXing = CusLeiXing;
            //所属行业
        String ByIndustry = industryEditText.getText().toString().trim();
        saveCustomerRequest.ByIndustry = ByIndustry;
            //营业期限开始
        String BusinessTermStart = businessStartDataEditText.getText().toString().trim();
            //营业期限结束
        String BusinessTermStop = businessStopDataEditText.getText().toString().trim();
        // Start and stop are always joined with "至", so two blank dates still send "至". fillMyData
        // treats that value as no term when the customer is opened again.
        saveCustomerRequest.BusinessTerm = BusinessTermStart+"至"+BusinessTermStop;
            //注册地址
        String RegistrationAddress = regAddressEditText.getText().toString().trim();
        saveCustomerRequest.RegistrationAddress = RegistrationAddress;
            //发证日期
        String BusinessDate = businessDataEditText.getText().toString().trim();
        saveCustomerRequest.BusinessDate = BusinessDate;
            //登记机关
        String  RegistrationOrgan=regOrginEditText.getText().toString().trim();
       saveCustomerRequest.RegistrationOrgan=RegistrationOrgan;
           //经营范围
        String BusinessScope = businessScopeEditText.getText().toString().trim();
        saveCustomerRequest.BusinessScope = BusinessScope;
            //股东集合
        List<SaveCustomerRequest.gudonglist> gudonglist=new ArrayList<>();
        // One partner entry for each row in parterList order, including rows whose fields are all
        // hidden or left blank.
        for (int i = 0; i < parterList.size(); i++) {
            SaveCustomerRequest.gudonglist parter=new SaveCustomerRequest.gudonglist();
                LinearLayout linearLayout = parterList.get(i);
                EditText GNameEditText = (EditText) linearLayout.findViewById(R.id.et_parter_name);//股东姓名
                EditText ReMoneyEditText = (EditText) linearLayout.findViewById(R.id.et_parter_remoney);// 注册资金
                EditText ReBdateEditText = (EditText) linearLayout.findViewById(R.id.et_customer_input_to_rebdata);// 注册资金日期
                EditText ReTypeEditText = (EditText) linearLayout.findViewById(R.id.et_parter_money_retype);//注册资金类型
                EditText ShiMoneyEditText = (EditText) linearLayout.findViewById(R.id.et_parter_shimoney);// 实缴资金
                EditText ShiBdateEditText = (EditText) linearLayout.findViewById(R.id.et_customer_input_to_shibdate);// 实缴日期
                EditText ShiTypeEditText = (EditText) linearLayout.findViewById(R.id.et_parter_shitype);// 实缴资金类型
               //股东姓名
                String GName = GNameEditText.getText().toString().trim();
                parter.GName = GName;
                String ReMoney = ReMoneyEditText.getText().toString().trim();
                parter.ReMoney = ReMoney;
                String ReBdate = ReBdateEditText.getText().toString().trim();
                parter.ReBdate = ReBdate;
                String ReType = ReTypeEditText.getText().toString().trim();
                parter.ReType = ReType;
                String ShiMoney = ShiMoneyEditText.getText().toString().trim();
                parter.ShiMoney = ShiMoney;
                String ShiBdate = ShiBdateEditText.getText().toString().trim();
                parter.ShiBdate = ShiBdate;
                String ShiType = ShiTypeEditText.getText().toString().trim();
                parter.ShiType = ShiType;
                // Gid is always sent empty for every partner, on both new and updated customers.
                parter.Gid="";
                gudonglist.add(parter);
        }
        saveCustomerRequest.gudonglist=gudonglist;
         //成员集合
        List<SaveCustomerRequest.renyuanlist> renyuanlist=new ArrayList<>();
        // Members follow the same rule: every row is sent in screen order, blank or not, and Oid
        // is always empty.
        for (int i = 0; i < memberList.size(); i++) {
                SaveCustomerRequest.renyuanlist member=new SaveCustomerRequest.renyuanlist();
                LinearLayout linearLayout = memberList.get(i);
                EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_member_name);//成员名字
                EditText jobEditText = (EditText) linearLayout.findViewById(R.id.et_member_job);//成员职务
                String Name = nameEditText.getText().toString().trim();
                member.Name = Name;
                String Jobs = jobEditText.getText().toString().trim();
                member.Jobs = Jobs;
                member.Oid="";
                renyuanlist.add(member);
        }
        saveCustomerRequest.renyuanlist=renyuanlist;
           //变更内容集合
        List<SaveCustomerRequest.changelist> changelist=new ArrayList<>();
        // Change rows map the name field to Btype and the date, before and after texts to Bdate,
        // Before and After.
        for (int i = 0; i < changeList.size(); i++) {
                SaveCustomerRequest.changelist change=new SaveCustomerRequest.changelist();
                LinearLayout linearLayout = changeList.get(i);
                EditText nameEditText = (EditText) linearLayout.findViewById(R.id.et_change_name);//变更事项
                EditText dateTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_date);//变更日期
                EditText beforeTextEditText = (EditText) linearLayout.findViewById(R.id.et_change_before);//变更前
                EditText afterText = (EditText) linearLayout.findViewById(R.id.et_change_after);//变更后

                String type = nameEditText.getText().toString().trim();
                change.Btype=type;
                String Bdate = dateTextEditText.getText().toString().trim();
                change.Bdate=Bdate;
                String Before = beforeTextEditText.getText().toString().trim();
                change.Before=Before;
                String After = afterText.getText().toString().trim();
                change.After=After;
                changelist.add(change);
        }
        saveCustomerRequest.changelist=changelist;

            SaveCustomerPresenter saveCustomerPresenter=new SaveCustomerPresenter(this);
            // A new presenter is made for each save; the request is complete before this call, and
            // the callback handles the server's reply.
            saveCustomerPresenter.saveCustomerData(saveCustomerRequest, new AsynCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success the result is cast to String and used as the saved customer's
                        // id for the details screen, tagged "fromSave". This activity does not
                        // finish itself here.
                        String Oid= (String) object;
                        Intent intent=new Intent(CustomerInputTwoActivity.this, CustomerListDetailsActivity.class);
                        intent.putExtra("custid",Oid);
            intent.putExtra("type","fromSave");
                        startActivity(intent);
                        ToastUtil.show("保存成功");
                 }

                    @Override
                    public void onError(Object object) {
                            // Any error text from the presenter is shown as it is, and the form
                            // keeps its input so the user can retry.
                            ToastUtil.show(object.toString());
                 }
            });
        }else {
        ToastUtil.show("请输入客户名称");
        }

    }


    /**判断客户名称
     * @param customerName
     */
    private void judgeCusName(String customerName) {
        // Asks the server whether the name may be used. Only a result equal to the string "200"
        // goes on to saveData with an empty id, which creates a new customer; any other result is
        // shown as a toast and nothing is saved.
        SaveCustomerPresenter saveCustomerPresenter=new SaveCustomerPresenter(this);
        saveCustomerPresenter.judgeCustomerName(customerName, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("200")){
                    saveData("");
                }else {
                    ToastUtil.show(object.toString());
                }
            }

            @Override
            public void onError(Object object) {
                // Failure of the check call itself ends the save the same way a rejected name
                // does.
                ToastUtil.show(object.toString());
            }
        });
    }
    /**判断客户电话
     */
    private void judgeCusPhone() {
        //    老板电话
        String bossPhone = bossPhoneEditText.getText().toString().trim();
        // A blank boss phone ends the save with a prompt. This is the only path that needs a boss
        // phone, and it is reached only with an empty key.
        if (bossPhone.isEmpty()){
        ToastUtil.show("请填写老板电话");
        }else{
        SaveCustomerPresenter saveCustomerPresenter=new SaveCustomerPresenter(this);
        // The phone check runs first; its success callback then calls judgeCusName, so a new
        // customer on this path passes two server checks before saveData runs.
        saveCustomerPresenter.judgeCustomerPhone(bossPhone, new AsynCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // Same "200" rule as the name check, which runs next. The check runs only
                        // when the boss phone is not blank.
                        if (object.equals("200")){
                            judgeCusName(cunNameEditText.getText().toString().trim());
                        }else {
                            ToastUtil.show(object.toString());
                        }
                    }

                    @Override
                    public void onError(Object object) {
                        ToastUtil.show(object.toString());
                    }
                });
        }
     }

/**
 * 日期选择
 *
 *  @param editText  日期选择后显示的文本信息
 */
private void showDateDialog(final EditText editText) {
    // Picks a year, month and day and writes it into the given field as yyyy-MM-dd, with a
    // four-digit year and zero-padded month and day. A new picker is built on every call and
    // nothing in it is kept.
    TimePickerView pvTime = new TimePickerView.Builder(CustomerInputTwoActivity.this, new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            editText.setText(sdf.format(date));
        }
    }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
            .build();
    pvTime.show();
}

private void showChoise(final List<String> list, final EditText editText, int defult) {
    // Shows a single-column picker over list and writes the chosen entry into editText. options1
    // is the index in list; the other two indexes are not used.
    OptionsPickerView options = new OptionsPickerView.Builder(CustomerInputTwoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

            editText.setText(list.get(options1));

        }
    }).setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
            .build();
    // defult is the preselected index. Both callers pass 2, so the staff count opens on
    // "500-1000人" and the status on "存续".
    options.setSelectOptions(defult);
    options.setPicker(list);
    options.show();
}

/**
 * One handler class for the form's pickers and add buttons. As an inner class it can reach the
 * activity's views and methods; it dispatches on the clicked view's id, and ids not listed here do
 * nothing.
 */
class InnerClassOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_customer_input_to_create_date://成立日期
                showDateDialog(createDataEditText);
                break;
            case R.id.et_customer_input_to_customer_group://客户分类
                // Edit mode passes the customer's id as "cardId". The result comes back through
                // onActivityResult under GROUP_BACK.
                Intent intent1 = new Intent(CustomerInputTwoActivity.this, CustomerInputGroupActivity.class);
                if (mDataBean != null) {
                    intent1.putExtra("cardId", "" + mDataBean.getCustid());
                }
                startActivityForResult(intent1, GROUP_BACK);
                break;
            case R.id.et_customer_input_to_customer_number://公司人数
                // The option lists are rebuilt on each tap and handed to showChoise, which writes
                // the picked string straight into the field; saveData sends that string as it is.
                List<String> lsit = new ArrayList<String>();
                lsit.add("0-100人");
                lsit.add("100-500人");
                lsit.add("500-1000人");
                lsit.add("1000-10000人");
                lsit.add("10000人以上");
                showChoise(lsit, customerNumberEditText, 2);
                break;
            case R.id.et_customer_input_to_state://经营状态
            List<String> list2 = new ArrayList<String>();
            list2.add("吊销");
            list2.add("在业");
            list2.add("存续");
            list2.add("注销");
            list2.add("停业");
            list2.add("迁入");
            list2.add("迁出");
            list2.add("清算");
            showChoise(list2, stateEditText, 2);
                break;
            case R.id.iv_customer_input_to_partner_open://合作伙伴添加
                // The add buttons each append one empty row; they stay usable until the add method
                // turns them off because every field of the row is hidden.
                addPartnerView();
                break;
            case R.id.iv_customer_input_to_main_open://成员添加
                addMemberView();
                break;
            case R.id.iv_customer_input_to_change_open://变更内容添加
                addChangeView();
                break;
            case R.id.iv_customer_input_to_business_open://业务范围添加
                // Shows the business section and hides its add row. Nothing in this code hides the
                // section again.
                if (businessInfoLinearLayout.getVisibility() == View.GONE) {
                    businessInfoLinearLayout.setVisibility(View.VISIBLE);
                }
                businessAddLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.et_customer_input_to_business_start_data://营业期限开始时间
                showDateDialog(businessStartDataEditText);
                break;
            case R.id.et_customer_input_to_business_stop_data://营业期限结束时间
                showDateDialog(businessStopDataEditText);
                break;
            case R.id.et_customer_input_to_business_data://发证日期
                showDateDialog(businessDataEditText);
                break;
            case R.id.iv_customer_input_to_maker_open:
                // The maker button works in steps. With both blocks hidden it shows the first
                // block and the divider; with only the first shown it shows the second and hides
                // the add row; otherwise it hides the add row and the divider.
                if (makerInfoLinearLayout.getVisibility() == View.GONE && makerTwoInfoLinearLayout.getVisibility() == View.GONE) {
                    makerInfoLinearLayout.setVisibility(View.VISIBLE);
                    makeLineHindView.setVisibility(View.VISIBLE);
                } else if (makerInfoLinearLayout.getVisibility() == View.VISIBLE && makerTwoInfoLinearLayout.getVisibility() == View.GONE) {
                    makerTwoInfoLinearLayout.setVisibility(View.VISIBLE);
                    makerAddLinearLayout.setVisibility(View.GONE);
                    makeLineHindView.setVisibility(View.VISIBLE);
                }else {
                    makerAddLinearLayout.setVisibility(View.GONE);
                    makeLineHindView.setVisibility(View.GONE);
                }
                break;
        }
    }

}

    /**
     * 合作伙伴
     */
    private void addPartnerView() {
        // The row is inflated with no parent and added by addView next, so layout attributes on
        // the row's root element are not applied.
        final LinearLayout linearlayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_partner_view, null);
        partnerAddViewLinearLayout.addView(linearlayout);
        final EditText ReBdateEditText = (EditText) linearlayout.findViewById(R.id.et_customer_input_to_rebdata);// 注册资金日期
        final EditText ShiBdateEditText = (EditText) linearlayout.findViewById(R.id.et_customer_input_to_shibdate);// 实缴日期
        FrameLayout fl_GName = (FrameLayout) linearlayout.findViewById(R.id.fl_GName);//股东姓名
        FrameLayout fl_ReMoney = (FrameLayout) linearlayout.findViewById(R.id.fl_ReMoney);// 注册资金
        FrameLayout fl_ReBdate = (FrameLayout) linearlayout.findViewById(R.id.fl_ReBdate);// 注册资金日期
        FrameLayout fl_ReType = (FrameLayout) linearlayout.findViewById(R.id.fl_ReType);//注册资金类型
        FrameLayout fl_ShiMoney = (FrameLayout) linearlayout.findViewById(R.id.fl_ShiMoney);// 实缴资金
        FrameLayout fl_ShiBdate = (FrameLayout) linearlayout.findViewById(R.id.fl_ShiBdate);// 实缴日期
        FrameLayout fl_ShiType = (FrameLayout) linearlayout.findViewById(R.id.fl_ShiType);// 实缴资金类型
        // Hides each frame whose field the visibility list marks with type "0". Rows added before
        // the list arrives keep all their fields shown.
        if (customerHindlist != null && customerHindlist.size() > 0) {
            for (int i = 0; i < customerHindlist.size(); i++) {
                if ("GName".equals(customerHindlist.get(i).getZDName())) {
                    //股东姓名
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_GName.setVisibility(View.GONE);
                    }
                } else if ("ReMoney".equals(customerHindlist.get(i).getZDName())) {
                    // 注册资金
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ReMoney.setVisibility(View.GONE);
                    }
                } else if ("ReBdate".equals(customerHindlist.get(i).getZDName())) {
                    // 注册资金日期
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ReBdate.setVisibility(View.GONE);
                    }
                } else if ("ReType".equals(customerHindlist.get(i).getZDName())) {
                    //注册资金类型
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ReType.setVisibility(View.GONE);
                    }
                } else if ("ShiMoney".equals(customerHindlist.get(i).getZDName())) {
                    //实缴资金
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ShiMoney.setVisibility(View.GONE);
                    }
                } else if ("ShiBdate".equals(customerHindlist.get(i).getZDName())) {
                    //   实缴日期
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ShiBdate.setVisibility(View.GONE);
                    }
                } else if ("ShiType".equals(customerHindlist.get(i).getZDName())) {
                    // 实缴资金类型
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_ShiType.setVisibility(View.GONE);
                    }
                }
            }
            // 所有字段都被隐藏时禁用添加按钮
            if (fl_GName.getVisibility()==View.GONE&&fl_ReMoney.getVisibility()==View.GONE&&
                    fl_ReBdate.getVisibility()==View.GONE&&fl_ReType.getVisibility()==View.GONE &&
                    fl_ShiMoney.getVisibility()==View.GONE&&fl_ShiBdate.getVisibility()==View.GONE&&
                    fl_ShiType.getVisibility()==View.GONE){
                // Nothing here turns the button back on, so once disabled it stays disabled for
                // this screen. The row just added is still put into parterList and sent on save.
                partnerOpenImageView.setEnabled(false);
            }
        }

        // Each row's two date fields get their own listener that captures that row's EditText, so
        // a picked date lands in the row that was tapped.
        ReBdateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(ReBdateEditText);
            }
        });
        ShiBdateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(ShiBdateEditText);
            }
        });

        // Putting the row into this list is what makes saveData include it; fillMyData and
        // fillData read the row back from here right after this call.
        parterList.add(linearlayout);
    }

    /**
     * 群成员
     */
    private void addMemberView() {
        // Same scheme as the partner rows, with two fields that the Names and Jobs entries can
        // hide.
        LinearLayout linearlayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_member_view, null);
        memberAddViewLinearLayout.addView(linearlayout);
        FrameLayout fl_Names = (FrameLayout) linearlayout.findViewById(R.id.fl_Names);//成员名字
        FrameLayout fl_Jobs = (FrameLayout) linearlayout.findViewById(R.id.fl_Jobs);//成员职务
        if (customerHindlist != null && customerHindlist.size() > 0) {
            for (int i = 0; i < customerHindlist.size(); i++) {
                if ("Names".equals(customerHindlist.get(i).getZDName())) {
                    //成员名字
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_Names.setVisibility(View.GONE);
                    }
                } else if ("Jobs".equals(customerHindlist.get(i).getZDName())) {
                    //成员职务
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_Jobs.setVisibility(View.GONE);
                    }
                }

            }
        }
        // 所有字段都被隐藏时禁用添加按钮
        if (fl_Names.getVisibility()==View.GONE&& fl_Jobs.getVisibility()==View.GONE){
            // Unlike the partner and change rows, this check sits outside the list test. With no
            // list, both frames stay visible and the button stays enabled.
            mainOpenImageView.setEnabled(false);
        }
        memberList.add(linearlayout);
    }

    /**
     * 变更内容
     */
    private void addChangeView() {
        // Change row with its own date picker; the Cname, CBdate, BeforText and AfterText entries
        // can hide its fields.
        LinearLayout linearlayout = (LinearLayout) mLayoutInflater.inflate(R.layout.add_change_view, null);
        changeAddViewLinearLayout.addView(linearlayout);
        final EditText cBdateEditText = (EditText) linearlayout.findViewById(R.id.et_change_date);// 变更日期
        FrameLayout fl_Cname = (FrameLayout) linearlayout.findViewById(R.id.fl_Cname);//变更事项
        FrameLayout fl_CBdate = (FrameLayout) linearlayout.findViewById(R.id.fl_CBdate);// 变更日期
        FrameLayout fl_BeforText = (FrameLayout) linearlayout.findViewById(R.id.fl_BeforText);//变更前
        FrameLayout fl_AfterText = (FrameLayout) linearlayout.findViewById(R.id.fl_AfterText);// 变更后
        if (customerHindlist != null && customerHindlist.size() > 0) {
            for (int i = 0; i < customerHindlist.size(); i++) {
                if ("Cname".equals(customerHindlist.get(i).getZDName())) {
                    //变更事项
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_Cname.setVisibility(View.GONE);
                    }
                } else if ("CBdate".equals(customerHindlist.get(i).getZDName())) {
                    //变更日期
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_CBdate.setVisibility(View.GONE);
                    }
                } else if ("BeforText".equals(customerHindlist.get(i).getZDName())) {
                    //变更前
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_BeforText.setVisibility(View.GONE);
                    }
                } else if ("AfterText".equals(customerHindlist.get(i).getZDName())) {
                    //变更后
                    if ("0".equals(customerHindlist.get(i).getZDType())) {
                        fl_AfterText.setVisibility(View.GONE);
                    }
                }

            }

            // 所有字段都被隐藏时禁用添加按钮
            if (fl_Cname.getVisibility()==View.GONE&&fl_CBdate.getVisibility()==View.GONE &&
                    fl_BeforText.getVisibility()==View.GONE&&fl_AfterText.getVisibility()==View.GONE){
                // As with partners, the button is not turned back on, while the row itself is
                // still kept and saved.
                changeOpenImageView.setEnabled(false);
            }
        }

        cBdateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's date field, so each row's picker writes only
                // into its own row.
                showDateDialog(cBdateEditText);
            }
        });
        // Pushed to both the list and the stack. fillData relies on the top of the stack being
        // this row right after the call.
        changeList.add(linearlayout);
        changeStack.push(linearlayout);
    }

    /**
     * 查询字段权限
     */
    private void QueryCustomerHind() {
        // Fetches the field visibility list, keeps it for rows added later and applies it to the
        // fixed frames at once. Rows already on screen are not revisited.
        SaveCustomerPresenter saveCustomerPresenter=new SaveCustomerPresenter(this);
        saveCustomerPresenter.queryCustomerHide(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                //字段权限返回的数据
                customerHindlist = (ArrayList<CustomerHindBean>) object;
                setHind();
            }

            @Override
            public void onError(Object object) {
                // On failure customerHindlist keeps its previous value, which is null if no query
                // has succeeded yet, so later rows show every field.
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * 设置字段权限
     */
    private void setHind() {
        // Walks every entry and hides the matching frame when its type is "0". Any other type, or
        // a name with no case here, changes nothing, and a duplicate entry only hides the same
        // frame again.
        for (int i = 0; i < customerHindlist.size(); i++) {
            if ("CusPhone".equals(customerHindlist.get(i).getZDName())) {
                //客户电话
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusPhone.setVisibility(View.GONE);
                }
            } else if ("Boss".equals(customerHindlist.get(i).getZDName())) {
                //老板姓名
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusPfl_Bosshone.setVisibility(View.GONE);
                }
            } else if ("WeiXin".equals(customerHindlist.get(i).getZDName())) {
                //老总微信
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_WeiXin.setVisibility(View.GONE);
                }
            } else if ("fenlei".equals(customerHindlist.get(i).getZDName())) {
                //关联客户
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_fenlei.setVisibility(View.GONE);
                }
            } else if ("CusWebSite".equals(customerHindlist.get(i).getZDName())) {
                //网址
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusWebSite.setVisibility(View.GONE);
                }
            } else if ("CusEmail".equals(customerHindlist.get(i).getZDName())) {
                //邮件
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusEmail.setVisibility(View.GONE);
                }
            } else if ("CusTurnover".equals(customerHindlist.get(i).getZDName())) {
                //营业额
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusTurnover.setVisibility(View.GONE);
                }
            } else if ("CusNumber".equals(customerHindlist.get(i).getZDName())) {
                //公司人数
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusNumber.setVisibility(View.GONE);
                }
            } else if ("CreateDate".equals(customerHindlist.get(i).getZDName())) {
                //成立日期
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CreateDate.setVisibility(View.GONE);
                }
            } else if ("DecisionMaker".equals(customerHindlist.get(i).getZDName())) {
                //决策者姓名
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    // One DecisionMaker entry hides the name frames of both decision makers; the
                    // phone and WeiXin entries below do the same for their pairs.
                    fl_DecisionMaker.setVisibility(View.GONE);
                    fl_DecisionMakerTwo.setVisibility(View.GONE);
                }
            } else if ("DecisionMakerPhone".equals(customerHindlist.get(i).getZDName())) {
                //决策者电话
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_DecisionMakerPhone.setVisibility(View.GONE);
                    fl_DecisionMakerPhoneTwo.setVisibility(View.GONE);
                }
            } else if ("DecisionMakerWeiXin".equals(customerHindlist.get(i).getZDName())) {
                //决策者微信
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_DecisionMakerWeiXin.setVisibility(View.GONE);
                    fl_DecisionMakerWeiXinTwo.setVisibility(View.GONE);
                }
            } else if ("LegalPerson".equals(customerHindlist.get(i).getZDName())) {
                //法人
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_LegalPerson.setVisibility(View.GONE);
                }
            } else if ("RegisterMoney".equals(customerHindlist.get(i).getZDName())) {
                //注册资金
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_RegisterMoney.setVisibility(View.GONE);
                }
            } else if ("Registration".equals(customerHindlist.get(i).getZDName())) {
                //注册号
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_Registration.setVisibility(View.GONE);
                }
            } else if ("Organization".equals(customerHindlist.get(i).getZDName())) {
                //组织机构代码
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_Organization.setVisibility(View.GONE);
                }
            } else if ("CreditCode".equals(customerHindlist.get(i).getZDName())) {
                //企业信用代码
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CreditCode.setVisibility(View.GONE);

                }
            } else if ("CusLeiXing".equals(customerHindlist.get(i).getZDName())) {
                //企业类型
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_CusLeiXing.setVisibility(View.GONE);
                }
            } else if ("ByIndustry".equals(customerHindlist.get(i).getZDName())) {
                //所属行业
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_ByIndustry.setVisibility(View.GONE);

                }
            } else if ("BusinessTerm".equals(customerHindlist.get(i).getZDName())) {
                //营业期限
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    // BusinessTerm is a single field on save but two inputs here, so both frames
                    // are hidden together.
                    fl_BusinessTerm_star.setVisibility(View.GONE);
                    fl_BusinessTerm_stop.setVisibility(View.GONE);

                }
            } else if ("RegistrationAddress".equals(customerHindlist.get(i).getZDName())) {
                //注册地址
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_RegistrationAddress.setVisibility(View.GONE);

                }
            } else if ("BusinessDate".equals(customerHindlist.get(i).getZDName())) {
                //发证日期
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_BusinessDate.setVisibility(View.GONE);

                }
            } else if ("RegistrationOrgan".equals(customerHindlist.get(i).getZDName())) {
                //登记机关
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_RegistrationOrgan.setVisibility(View.GONE);

                }
            } else if ("BusinessScope".equals(customerHindlist.get(i).getZDName())) {
                //经营范围
                if ("0".equals(customerHindlist.get(i).getZDType())) {
                    fl_BusinessScope.setVisibility(View.GONE);

                }
            }
        }
    }
}
