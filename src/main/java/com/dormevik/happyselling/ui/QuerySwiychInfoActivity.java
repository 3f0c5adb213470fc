/*
 * Shows the details of one company, identified by the "companyKey" intent extra, and lets the user
 * add it as a customer. onCreate binds the views, wires the listeners, asks CompanyInfoPresenter
 * for the detail and builds the opening slide. When the detail arrives, fillData turns each
 * non-empty value into a label/value row inside one of five collapsible sections, and each of five
 * header text views toggles one section with a slide and an up/down arrow. The add button first
 * checks the company name through SaveCustomerPresenter, and only a "200" reply leads to the add
 * request; the field Bean links the loaded detail to that button.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerInfoQianzhanDetailBean;
import com.dormevik.happyselling.presenter.CompanyInfoPresenter;
import com.dormevik.happyselling.presenter.QueryCustomerInfoPresenter;
import com.dormevik.happyselling.presenter.SaveCustomerPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;

/**
 * 客户详情页
 */

public class QuerySwiychInfoActivity extends BaseActivity {

    /**
     * Read from the intent extra and passed unchanged to both the detail request and the add
     * request, so a missing extra sends null to both.
     */
    private String companyKey;
    /**
     * Half of the screen width less 20 dp, computed in initView; addContent gives each value
     * either this width or twice it, so it must be set before any row is added.
     */
    private int minWidth;
    /**
     * One slide-in instance shared by every section, built in initAnim and started by openAnimate.
     */
    private TranslateAnimation show;
    /**
     * Result part of the loaded detail; it stays null until loadData succeeds, and the add button
     * reads the company name from it.
     */
    private CustomerInfoQianzhanDetailBean.DetailBean.ResultBean Bean;
    /**
     * Value text view of the row addContent is building; getTextWidth measures with it, so
     * addContent assigns it before measuring.
     */
    private TextView tv_content;

    /**
     * Header text views; each one toggles a section: tv_base with ll_box_Layout, tv_business with
     * ll_box_business, tv_parter with ll_box_Layout1, tv_member with ll_box_Layout2, tv_change
     * with ll_box_Layout3.
     */
    @BindView(R.id.tv_state)
    TextView tvStateTextView;
    @BindView(R.id.tv_change)
    TextView changeTextView;
    @BindView(R.id.tv_member)
    TextView memberTextView;
    @BindView(R.id.tv_parter)
    TextView partTextView;
    @BindView(R.id.tv_business)
    TextView businessTextView;
    @BindView(R.id.tv_base)
    TextView baseTextView;
    /**
     * Flexbox containers that receive the rows built by addContent.
     */
    @BindView(R.id.flex_box_Layout3)
    FlexboxLayout flex_box_Layout3;
    @BindView(R.id.flex_box_Layout2)
    FlexboxLayout flex_box_Layout2;
    @BindView(R.id.flex_box_Layout1)
    FlexboxLayout flex_box_Layout1;
    @BindView(R.id.flex_box_Layout)
    FlexboxLayout flex_box_Layout;
    /**
     * Section wrappers whose visibility the headers toggle.
     */
    @BindView(R.id.ll_box_Layout3)
    LinearLayout flex_ll_Layout3;
    @BindView(R.id.ll_box_Layout2)
    LinearLayout flex_ll_Layout2;
    @BindView(R.id.ll_box_Layout1)
    LinearLayout flex_ll_Layout1;
    @BindView(R.id.ll_box_Layout)
    LinearLayout flex_ll_Layout;
    @BindView(R.id.tv_company_name)
    TextView companyNameTextView;
    @BindView(R.id.tv_shijian)
    TextView shijianTextView;
    @BindView(R.id.tv_faren)
    TextView farenTextView;
    @BindView(R.id.btn_add)
    Button addCustomerButton;
    @BindView(R.id.tv_ziben)
    TextView zibenTextView;
    @BindView(R.id.flex_box_business)
    FlexboxLayout business_box_Layout;
    @BindView(R.id.ll_box_business)
    LinearLayout business_ll_Layout;


    @Override
    public int getContentViewId() {
        return R.layout.activity_query_swiych_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用ButterKnife框架的步骤
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the bound fields are looked up in the view
        // tree that setContentView inflates.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            companyKey = getIntent().getStringExtra("companyKey");
        }
        // initView runs before loadData because fillData uses minWidth, which initView computes,
        // to size every row.
        initView();//设置基本信息
        loadData();
        initAnim();

    }

    private void initAnim() {
        // Slides down into place from one full own height above. closeAnimate does the reverse.
        // setFillAfter keeps the end offset, so a hidden section stays shifted up until show
        // starts again from -1.
        show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        show.setDuration(200);
        show.setFillAfter(true);
    }

    /**
     * Sets the title and back icon, wires the add button and the five headers, and computes
     * minWidth; the base section starts open with an up arrow, and the other sections keep
     * whatever visibility the layout gives them.
     */
    private void initView() {
        setTitle("客户详情");
        setLeftIconVisble();
        addCustomerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bean is null until loadData succeeds, so the click does nothing until the detail
                // has arrived.
                if (Bean == null) {
                    return;
                }
                // The name is checked first; the add request only follows from a successful check.
                judgeCusName(Bean.getCompanyName());
            }
        });


        int screenWidth = CommonUtil.getScreenWidth(mContext);
        int marginLeftRight = CommonUtil.dp2px(mContext, 20);
        // Example: on a 1080 px wide screen where dp2px returns 60 for 20 dp, minWidth = (1080 -
        // 60) / 2 = 510.
        minWidth = (screenWidth - marginLeftRight) / 2;

        baseTextView.setOnClickListener(new InnerOnClickListener());
        businessTextView.setOnClickListener(new InnerOnClickListener());
        partTextView.setOnClickListener(new InnerOnClickListener());
        memberTextView.setOnClickListener(new InnerOnClickListener());
        changeTextView.setOnClickListener(new InnerOnClickListener());
        Drawable nav_up1 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
        // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
        // set to its minimum size first; every arrow swap below does the same.
        nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
        baseTextView.setCompoundDrawables(null, null, nav_up1, null);
        // Showing the base section here matches the up arrow set above, so the first tap on its
        // header takes the close branch.
        flex_ll_Layout.setVisibility(View.VISIBLE);
    }

    /**
     * All five cases follow one pattern: a GONE section gets an up arrow, slides in and is made
     * visible; any other section gets a down arrow and slides out, and closeAnimate sets it GONE
     * when the slide ends.
     */
    class InnerOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_base://企业基本信息
                    //判断是否显示
                    if (flex_ll_Layout.getVisibility() == View.GONE) {
                        Drawable nav_up1 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
                        nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                        baseTextView.setCompoundDrawables(null, null, nav_up1, null);
                        openAnimate(flex_ll_Layout);
                        flex_ll_Layout.setVisibility(View.VISIBLE);
                    } else {
                        Drawable nav_up1 = getResources().getDrawable(R.drawable.cmm_icon_close_down);
                        nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                        baseTextView.setCompoundDrawables(null, null, nav_up1, null);
                        closeAnimate(flex_ll_Layout);
                    }
                    break;
                case R.id.tv_business:
                    //判断是否显示
                    if (business_ll_Layout.getVisibility() == View.GONE) {
                        Drawable nav_up2 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
                        nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
                        businessTextView.setCompoundDrawables(null, null, nav_up2, null);
                        openAnimate(business_ll_Layout);
                        business_ll_Layout.setVisibility(View.VISIBLE);
                    } else {
                        Drawable nav_up2 = getResources().getDrawable(R.drawable.cmm_icon_close_down);
                        nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
                        businessTextView.setCompoundDrawables(null, null, nav_up2, null);
                        closeAnimate(business_ll_Layout);
                    }
                    break;
                case R.id.tv_parter://股东信息

                    if (flex_ll_Layout1.getVisibility() == View.GONE) {
                        Drawable nav_up3 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
                        nav_up3.setBounds(0, 0, nav_up3.getMinimumWidth(), nav_up3.getMinimumHeight());
                        partTextView.setCompoundDrawables(null, null, nav_up3, null);
                        openAnimate(flex_ll_Layout1);
                        flex_ll_Layout1.setVisibility(View.VISIBLE);
                    } else {
                        Drawable nav_up3 = getResources().getDrawable(R.drawable.cmm_icon_close_down);
                        nav_up3.setBounds(0, 0, nav_up3.getMinimumWidth(), nav_up3.getMinimumHeight());
                        partTextView.setCompoundDrawables(null, null, nav_up3, null);
                        closeAnimate(flex_ll_Layout1);
                    }
                    break;
                case R.id.tv_member://主要人员
                    if (flex_ll_Layout2.getVisibility() == View.GONE) {
                        Drawable nav_up4 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
                        nav_up4.setBounds(0, 0, nav_up4.getMinimumWidth(), nav_up4.getMinimumHeight());
                        memberTextView.setCompoundDrawables(null, null, nav_up4, null);
                        openAnimate(flex_ll_Layout2);
                        flex_ll_Layout2.setVisibility(View.VISIBLE);
                    } else {
                        Drawable nav_up4 = getResources().getDrawable(R.drawable.cmm_icon_close_down);
                        nav_up4.setBounds(0, 0, nav_up4.getMinimumWidth(), nav_up4.getMinimumHeight());
                        memberTextView.setCompoundDrawables(null, null, nav_up4, null);
                        closeAnimate(flex_ll_Layout2);
                    }
                    break;
                case R.id.tv_change://变更信息
                    if (flex_ll_Layout3.getVisibility() == View.GONE) {
                        Drawable nav_up5 = getResources().getDrawable(R.drawable.cmm_icon_open_up);
                        nav_up5.setBounds(0, 0, nav_up5.getMinimumWidth(), nav_up5.getMinimumHeight());
                        changeTextView.setCompoundDrawables(null, null, nav_up5, null);
                        openAnimate(flex_ll_Layout3);
                        flex_ll_Layout3.setVisibility(View.VISIBLE);
                    } else {
                        Drawable nav_up5 = getResources().getDrawable(R.drawable.cmm_icon_close_down);
                        nav_up5.setBounds(0, 0, nav_up5.getMinimumWidth(), nav_up5.getMinimumHeight());
                        changeTextView.setCompoundDrawables(null, null, nav_up5, null);
                        closeAnimate(flex_ll_Layout3);
                    }
                    break;
            }
        }
    }

    /**
     * The section is made visible before the slide starts, or the animation would not be drawn;
     * the shared slide starts from -1 each time, which replaces the offset kept by a finished
     * close.
     */
    private void openAnimate(final LinearLayout linearlayout) {
        linearlayout.setVisibility(View.VISIBLE);
        linearlayout.startAnimation(show);
    }

    private void closeAnimate(final LinearLayout linearlayout) {
        // Slides the section up by its own height. Each call uses its own slide, so every section
        // passed here is set GONE at the end of its own slide. The section stays VISIBLE until the
        // 200 ms slide ends, so a tap during it runs the close branch again.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearlayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearlayout.startAnimation(slide);
    }

    /**
     * Sends the add request for companyKey. On success it shows a toast, greys the button and
     * makes it unclickable, so further taps do nothing; on error it shows the error's text.
     */
    private void addCustomer() {

        QueryCustomerInfoPresenter queryCustomerInfoPresenter = new QueryCustomerInfoPresenter(this);
        queryCustomerInfoPresenter.queryCustomerInfoAdd(companyKey, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("添加成功");
                addCustomerButton.setBackgroundResource(R.drawable.btn_shadow_gray_corner_3dp);
                addCustomerButton.setClickable(false);
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());

            }
        });
    }

    /**
     * Requests the company detail for companyKey; a null success result is ignored, so the page
     * keeps its empty fields and the add button stays inert.
     */
    private void loadData() {
        //获取企业详细信息
        CompanyInfoPresenter companyInfoPresenter = new CompanyInfoPresenter(this);
        companyInfoPresenter.getCustomer(companyKey, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // The presenter must deliver a CustomerInfoQianzhanDetailBean here, or the
                    // cast throws.
                    CustomerInfoQianzhanDetailBean resultBean = (CustomerInfoQianzhanDetailBean) object;
                    // Bean is stored before fillData, so the add button works as soon as the
                    // detail is shown.
                    Bean = resultBean.getDetail().getResult();
                    fillData(Bean, resultBean.getUpdateselect());
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());

            }
        });

    }

    /**
     * 填充数据
     */
    private void fillData(CustomerInfoQianzhanDetailBean.DetailBean.ResultBean result, CustomerInfoQianzhanDetailBean.UpdateselectBean updateselectbean) {
        // The header fields are set directly, even when a value is empty; the rows below are only
        // added for non-empty values.
        tvStateTextView.setText(result.getBusinessStatus());
        companyNameTextView.setText(result.getCompanyName());
        farenTextView.setText(result.getFaRen());
        zibenTextView.setText(result.getRegMoney());
        shijianTextView.setText(result.getIssueTime());
        // Rows are added in call order, so the order of these checks is the display order; the
        // name, phone, status, address, website and email rows go to the base box, and the rest go
        // to the business box.
        if (!TextUtils.isEmpty(result.getFaRen())) {
            addContent("企业法人", result.getFaRen(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getBussinessDes())) {
            addContent("经营范围", result.getBussinessDes(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getCreditCode())) {
            addContent("信用代码", result.getCreditCode(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getIssueTime())) {
            addContent("核准日期", result.getIssueTime(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getCompanyName())) {
            addContent("客户名称", result.getCompanyName(), flex_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getCompanyCode())) {
            addContent("组织机构代码", result.getCompanyCode(), business_box_Layout);

        }
        if (!TextUtils.isEmpty(result.getRegMoney())) {
            addContent("注册资本", result.getRegMoney(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getBussiness())) {
            addContent("营业期限", result.getBussiness(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getPhone())) {
            addContent("客户电话", result.getPhone(), flex_box_Layout);

        }
        if (!TextUtils.isEmpty(result.getRegType())) {

            addContent("企业类型", result.getRegType(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getBusinessStatus())) {
            addContent("经营状态", result.getBusinessStatus(), flex_box_Layout);

        }
        if (!TextUtils.isEmpty(result.getAddress())) {
            addContent("企业地址", result.getAddress(), flex_box_Layout);

        }
        if (!TextUtils.isEmpty(result.getRegOrgName())) {
            addContent("注册地址", result.getRegOrgName(), business_box_Layout);
        }
        if (!TextUtils.isEmpty(result.getWebSite())) {
            addContent("企业网址", result.getWebSite(), flex_box_Layout);

        }
        if (!TextUtils.isEmpty(result.getEmail())) {
            addContent("企业邮箱", result.getEmail(), flex_box_Layout);

        }

        if (!TextUtils.isEmpty(result.getRegNumber())) {
            addContent("注册号", result.getRegNumber(), business_box_Layout);
        }
        // Each shareholder adds up to two rows, name then amount, in list order.
        if (result.getGdList() != null && !result.getGdList().isEmpty()) {
            for (CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.GdListBean gdlist : result.getGdList()) {
                if (!TextUtils.isEmpty(gdlist.getGdName())) {
                    addContent("股东名称", gdlist.getGdName(), flex_box_Layout1);
                }
                if (!TextUtils.isEmpty(gdlist.getMoney())) {
                    addContent("认缴出资金额", gdlist.getMoney(), flex_box_Layout1);
                }
            }
        }
        // Each member adds up to two rows, name then position; addContent keeps these rows at
        // minWidth.
        if (result.getMemberList() != null && !result.getMemberList().isEmpty()) {
            for (CustomerInfoQianzhanDetailBean.DetailBean.ResultBean.MemberListBean memberlist : result.getMemberList()) {
                if (!TextUtils.isEmpty(memberlist.getMemberName())) {
                    addContent("人员名称", memberlist.getMemberName(), flex_box_Layout2);
                }
                if (!TextUtils.isEmpty(memberlist.getPosition())) {
                    addContent("岗位", memberlist.getPosition(), flex_box_Layout2);
                }

            }
        }

        // updateselectbean and its result must be non-null. The date row is repeated for each
        // content item, so a change entry with two items shows its date twice, each followed by
        // its item, before and after rows.
        if (updateselectbean.getResult().getChangeInfo() != null && !updateselectbean.getResult().getChangeInfo().isEmpty()) {
            for (CustomerInfoQianzhanDetailBean.UpdateselectBean.ResultBeanX.ChangeInfoBean changeinfo : updateselectbean.getResult().getChangeInfo()) {
                for (CustomerInfoQianzhanDetailBean.UpdateselectBean.ResultBeanX.ChangeInfoBean.ContentBean content : changeinfo.getContent()) {
                    if (!TextUtils.isEmpty(changeinfo.getDate())) {
                        addContent("变更时间", changeinfo.getDate(), flex_box_Layout3);
                    }
                    if (!TextUtils.isEmpty(content.getBgsx())) {
                        addContent("变更项目", content.getBgsx(), flex_box_Layout3);
                    }
                    if (!TextUtils.isEmpty(content.getBgq())) {
                        addContent("变更前", content.getBgq(), flex_box_Layout3);

                    }
                    if (!TextUtils.isEmpty(content.getBgh())) {
                        addContent("变更后", content.getBgh(), flex_box_Layout3);
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the customer name is unique; only a reply equal to the string "200"
     * leads to addCustomer, and any other reply is shown as a toast. The success object must be
     * non-null for equals to be called on it.
     */
    private void judgeCusName(final String customername) {

        SaveCustomerPresenter saveCustomerPresenter = new SaveCustomerPresenter(this);
        //验证客户名称唯一性
        saveCustomerPresenter.judgeCustomerName(customername, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("200")) {
                    //调用添加客户接口
                    addCustomer();
                } else {
                    ToastUtil.show(object.toString());

                }

            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());

            }
        });
    }

    /**
     * Inflates one label/value row and appends it to the given box; the value text reaches the row
     * through getTextWidth, which sets it while measuring.
     */
    private void addContent(String des, String content, FlexboxLayout fl_content) {
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.add_content, null);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_des.setText(des);
        int contentMinWidth = minWidth;
        // Measured at 16 sp on a single unconstrained line.
        float textWidth = getTextWidth(content, 16);
        // Example with minWidth 510: a value measured at 300 px gets width 510, and one measured
        // at 700 px gets 1020, so it takes a whole line of the flexbox.
        if (contentMinWidth > (int) textWidth) {
            contentMinWidth = minWidth;
        } else {
            contentMinWidth = minWidth * 2;
        }
        // Member rows always use the narrow width, whatever their text length.
        if (fl_content == flex_box_Layout2) {
            contentMinWidth = minWidth;
        }
        // These are LinearLayout parameters because tv_content's parent is the inflated row, which
        // is cast to LinearLayout above.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(contentMinWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_content.setLayoutParams(lp);
        fl_content.addView(view);
    }

    /**
     * setTextSize with one argument takes sp; measure(0, 0) passes UNSPECIFIED specs, so the
     * measured width is the full single-line width of the text. The size and text stay set on
     * tv_content afterwards, which is how the row gets its value.
     */
    public float getTextWidth(String text, int textSize) {
        tv_content.setTextSize(textSize);
        tv_content.setText(text);
        tv_content.measure(0, 0);
        return tv_content.getMeasuredWidth();
    }

}
