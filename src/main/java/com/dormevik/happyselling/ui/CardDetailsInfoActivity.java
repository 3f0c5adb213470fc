/*
 * Shows one saved business card, identified by the "Oid" intent extra, and lets the user act on
 * it. loadData fetches the card into cardDetailInfoBean, and from that the banner, the summary
 * fields and the expandable detail rows are built. loadGroupDate separately fetches the card's
 * group labels and shows at most three as chips. The top-right popup menu offers edit, delete and
 * share. Share runs a chain of checks (name, then first phone) before saving the card as a
 * customer. Most handlers depend on cardDetailInfoBean, which stays null until the detail query
 * succeeds, so several of them return early while it is unset.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardDetailInfoBean;
import com.dormevik.happyselling.bussiness.model.CardGroupTypeBean;
import com.dormevik.happyselling.bussiness.model.CardInfoGroupBean;
import com.dormevik.happyselling.bussiness.request.SaveCustomerRequest;
import com.dormevik.happyselling.presenter.CardInfoPresenter;
import com.dormevik.happyselling.presenter.SaveCustomerPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on BaseActivity for mContext, the title bar helpers and the layout id contract. Views are
 * injected by ButterKnife after setContentView in onCreate.
 */
public class CardDetailsInfoActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.iv_head)
    ImageView headImageView;
    @BindView(R.id.tv_xin)
    TextView xinTextView;
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.tv_company_name)
    TextView companyNameTextView;
    @BindView(R.id.ll_add_view)
    LinearLayout addViewLinearLayout;
    @BindView(R.id.bttn_card_detail_call)
    Button callButton;
    @BindView(R.id.tv_card_detail_mobile_add_group)
    LinearLayout addGroupImageView;
    @BindView(R.id.ll_simple)
    LinearLayout simpleLinearlayout;
    @BindView(R.id.tv_phone)
    TextView phoneTextView;
    @BindView(R.id.tv_company)
    TextView companyTextView;
    @BindView(R.id.tv_address)
    TextView addressTextView;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.tv_sns)
    TextView msnTextView;
    @BindView(R.id.tv_web)
    TextView webTextView;
    @BindView(R.id.ll_detail)
    LinearLayout detailLinearlayout;
    @BindView(R.id.tv_more)
    TextView moreTextView;
    /**
     * Null until queryCardDetail succeeds in loadData. Read by the banner, the summary and detail
     * filling, the popup actions, the call sheet and the customer request.
     */
    private CardDetailInfoBean cardDetailInfoBean;
    /**
     * Card id taken from the intent extra. It is used for the detail query, the group query and
     * saving group labels.
     */
    private String Oid;
    /**
     * Bottom call sheet; a new Dialog is created on every showCallGialog call and stored here so
     * the cancel handler can close it.
     */
    private Dialog dialog;
    private LayoutInflater mLayoutInflater;
    private LayoutInflater mLayoutInflaterAddView;
    /**
     * Popup menu created anew on each showPopuTop call. Its item handlers dismiss it, which
     * restores the window alpha.
     */
    private PopupWindow pop;
    private View inflate;
    private ArrayList<String> imageArray;
    private int minWidth;
    /**
     * Defaults to "yes"; only the exact string "no" hides the menu icon in initView.
     */
    private String hasEdit = "yes";

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_details_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks the annotated ids
        // up in the inflated layout.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Inflater kept for the group chips created by addTextViewGreen.
        mLayoutInflaterAddView = LayoutInflater.from(this);
        Oid = getIntent().getStringExtra("Oid");
        if (getIntent().hasExtra("hasEdit")) {
            // getStringExtra returns the extra as a String; it is compared with "no" in initView,
            // so the value must not be null there.
            hasEdit = getIntent().getStringExtra("hasEdit");
        } else {
            hasEdit = "yes";
        }
        int screenWidth = CommonUtil.getScreenWidth(mContext);
        int marginLeftRight = CommonUtil.dp2px(mContext, 60);
        // Half of the screen width after subtracting the margin value. For example, a 1080 px
        // screen with a 180 px margin gives (1080 - 180) / 2 = 450.
        minWidth = (screenWidth - marginLeftRight) / 2;

        // Listeners are wired before the two asynchronous queries start. The detail and group
        // callbacks may return in either order because they update different views.
        initView();
        loadData();
        loadGroupDate();
    }


    private void initView() {
        setLeftIconVisble();
        setTitle("名片详情");
        // The menu icon and its popup are only set up when editing is allowed.
        if (!hasEdit.equals("no")) {
            rightImageView.setImageResource(R.drawable.nav_icon_more_default);
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopuTop(v);
                }
            });
        }
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallGialog();
            }
        });
        addGroupImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card id comes from the loaded bean, so taps before the detail query succeeds
                // do nothing.
                if (cardDetailInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(CardDetailsInfoActivity.this, CardAddGroupActivity.class);
                intent.putExtra("cardId", cardDetailInfoBean.getOid());
                // The chosen labels come back through onActivityResult under the same BACK_GROUP
                // request code.
                startActivityForResult(intent, BACK_GROUP);


            }
        });
        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the compact summary block and the full detail list. The label
                // text and the arrow icon follow the state.
                if (simpleLinearlayout.getVisibility() == View.VISIBLE) {
                    simpleLinearlayout.setVisibility(View.GONE);
                    detailLinearlayout.setVisibility(View.VISIBLE);
                    //重新定位箭头的方向
                    moreTextView.setText("收起");
                    Drawable nav_up1 = getResources().
                            getDrawable(R.drawable.cmm_icon_open_up);
                    // setCompoundDrawables only draws a drawable that has bounds, so the bounds
                    // are set to its intrinsic minimum size first.
                    nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                    moreTextView.setCompoundDrawables(null, null, nav_up1, null);
                } else {
                    simpleLinearlayout.setVisibility(View.VISIBLE);
                    detailLinearlayout.setVisibility(View.GONE);
//                重新定位箭头的方向
                    moreTextView.setText("展开");
                    Drawable nav_up1 = getResources().
                            getDrawable(R.drawable.cmm_icon_close_down);
                    nav_up1.setBounds(0, 0, nav_up1.getMinimumWidth(), nav_up1.getMinimumHeight());
                    moreTextView.setCompoundDrawables(null, null, nav_up1, null);
                }

            }
        });
    }

    private void loadData() {
        CardInfoPresenter cardInfoPreserent = new CardInfoPresenter(this);
        // On success the result is cast to CardDetailInfoBean and stored before the banner and the
        // fields are built from it; errors only show a toast.
        cardInfoPreserent.queryCardDetail(Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                cardDetailInfoBean = (CardDetailInfoBean) object;
                initBanner();
                fillDate(cardDetailInfoBean);
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * For each contact category (phones, organizations, addresses, emails, social contacts, URLs),
     * each non-empty entry becomes a row in detailLinearlayout through addContent. The first
     * collected value fills the matching summary field. A category with no non-empty entry hides
     * its summary field.
     */
    private void fillDate(CardDetailInfoBean bean) {
        if (!bean.getName().isEmpty()) {
            // The first character of the name is shown as the avatar letter; an empty name leaves
            // that view unchanged.
            xinTextView.setText(bean.getName().substring(0, 1));
        }
        nameTextView.setText(bean.getName());
        // This is only a first guess for the header. It is overwritten at the end of the
        // organization block with the first collected organization value.
        if (bean.Organizations != null && bean.Organizations.size() > 0) {
            companyNameTextView.setText(bean.Organizations.get(0).name);
        } else {
            companyNameTextView.setText("");
        }

        Glide.with(CardDetailsInfoActivity.this).load(bean.getHeadImgPath()).placeholder(R.drawable.loading).error(R.drawable.bsd_img_person_default).into(headImageView);
        if (bean.Telephones != null && bean.Telephones.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < bean.Telephones.size(); i++) {
                if (!bean.Telephones.get(i).item.isEmpty()) {
                    list.add(bean.Telephones.get(i).item);
                    // The list already contains the current item when it is passed, so only rows
                    // whose text equals the first collected value get the category icon. For
                    // example, with phones "a" and "b", row "a" shows the icon and row "b" does
                    // not; a duplicate of "a" would show it too.
                    addContent(bean.Telephones.get(i).type, bean.Telephones.get(i).item, R.drawable.bsd_phone,list);
                }
            }
            if (list != null && list.size() > 0) {
                phoneTextView.setText(list.get(0));
            } else {
                phoneTextView.setVisibility(View.GONE);
            }

        } else {
            phoneTextView.setVisibility(View.GONE);
        }
        if (bean.Organizations != null && bean.Organizations.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            // Each organization adds up to four values in the order name, unit, position, address.
            // All of them go into one shared list, and all rows use the company icon.
            for (int i = 0; i < bean.Organizations.size(); i++) {
                if (!bean.Organizations.get(i).name.isEmpty()) {
                    list.add(bean.Organizations.get(i).name);
                    addContent(bean.Organizations.get(i).type, bean.Organizations.get(i).name, R.drawable.bsd_company, list);
                }
                if (!bean.Organizations.get(i).unit.isEmpty()) {
                    list.add(bean.Organizations.get(i).unit);
                    addContent("部门名称", bean.Organizations.get(i).unit, R.drawable.bsd_company, list);
                }
                if (!bean.Organizations.get(i).positional.isEmpty()) {
                    list.add(bean.Organizations.get(i).positional);
                    addContent("职位", bean.Organizations.get(i).positional, R.drawable.bsd_company, list);
                }
                // Unlike the other organization fields, the address is checked for null before the
                // emptiness test.
                if (bean.Organizations.get(i).address!=null&&!bean.Organizations.get(i).address.isEmpty()) {
                    list.add(bean.Organizations.get(i).address);
                    addContent("公司地址", bean.Organizations.get(i).address, R.drawable.bsd_company,list);
                }


            }
            if (list != null && list.size() > 0) {
                // The first non-empty organization value fills both the summary line and the
                // header. For example, if the first organization has an empty name but unit
                // "Sales", both show "Sales".
                companyTextView.setText(list.get(0));
                companyNameTextView.setText(list.get(0));

            } else {
                companyTextView.setVisibility(View.GONE);

            }
        } else {
            companyTextView.setVisibility(View.GONE);

        }
        if (bean.Addresses != null && bean.Addresses.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < bean.Addresses.size(); i++) {
                if (!bean.Addresses.get(i).item.isEmpty()) {
                    list.add(bean.Addresses.get(i).item);
                    addContent(bean.Addresses.get(i).type, bean.Addresses.get(i).item, R.drawable.bsd_location, list);
                }
            }
            if (list != null && list.size() > 0) {
                addressTextView.setText(list.get(0));
            } else {
                addressTextView.setVisibility(View.GONE);
            }
        } else {
            addressTextView.setVisibility(View.GONE);

        }
        if (bean.Emails != null && bean.Emails.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < bean.Emails.size(); i++) {
                if (!bean.Emails.get(i).item.isEmpty()) {
                    list.add(bean.Emails.get(i).item);
                    addContent(bean.Emails.get(i).type, bean.Emails.get(i).item, R.drawable.bsd_mail, list);
                }
            }
            if (list != null && list.size() > 0) {
                emailTextView.setText(list.get(0));
            } else {
                emailTextView.setVisibility(View.GONE);

            }
        } else {
            emailTextView.setVisibility(View.GONE);

        }
        if (bean.SocialsContact != null && bean.SocialsContact.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < bean.SocialsContact.size(); i++) {
                if (!bean.SocialsContact.get(i).item.isEmpty()) {
                    list.add(bean.SocialsContact.get(i).item);
                    addContent(bean.SocialsContact.get(i).type, bean.SocialsContact.get(i).item, R.drawable.bsd_message, list);
                }
            }
            if (list != null && list.size() > 0) {
                msnTextView.setText(list.get(0));
            } else {
                msnTextView.setVisibility(View.GONE);
            }
        } else {
            msnTextView.setVisibility(View.GONE);

        }
        if (bean.Urls != null && bean.Urls.size() > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < bean.Urls.size(); i++) {
                if (!bean.Urls.get(i).item.isEmpty()) {
                    list.add(bean.Urls.get(i).item);
                    addContent(bean.Urls.get(i).type, bean.Urls.get(i).item, R.drawable.bsd_website, list);
                }
            }
            if (list != null && list.size() > 0) {
                webTextView.setText(list.get(0));
            } else {
                webTextView.setVisibility(View.GONE);
            }
        } else {
            webTextView.setVisibility(View.GONE);
        }


    }

    /**
     * Inflates one detail row from add_content_card and fills the label and the value. The row is
     * appended to the end of detailLinearlayout, so rows appear in the order fillDate adds them.
     */
    private void addContent(String des, String content, int drawable, ArrayList<String> list) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.add_content_card, null);
        ImageView icon = (ImageView) linearLayout.findViewById(R.id.iv_icon);
        TextView desTextView = (TextView) linearLayout.findViewById(R.id.tv_des);
        TextView contentTextView = (TextView) linearLayout.findViewById(R.id.tv_content);
        if (list != null && list.size() > 0) {
            if (content.equals(list.get(0))) {
                icon.setImageResource(drawable);
            } else {
                // setImageResource(0) clears the icon, so only the first entry of a category is
                // marked.
                icon.setImageResource(0);
            }
        } else {
            icon.setImageResource(0);
        }
        desTextView.setText(des);
        contentTextView.setText(content);
        detailLinearlayout.addView(linearLayout);
    }

    /**
     * Collects the front, back and head image paths in that order, skipping null or empty ones.
     * The head image can therefore appear both in the header view and as the last slide.
     */
    private void initBanner() {
        imageArray = new ArrayList<String>();
        if (cardDetailInfoBean.getImgPath() != null && !cardDetailInfoBean.getImgPath().equals("")) {
            imageArray.add(cardDetailInfoBean.getImgPath());
        }
        if (cardDetailInfoBean.getBackImgPath() != null && !cardDetailInfoBean.getBackImgPath().equals("")) {
            imageArray.add(cardDetailInfoBean.getBackImgPath());
        }
        if (cardDetailInfoBean.getHeadImgPath() != null && !cardDetailInfoBean.getHeadImgPath().equals("")) {
            imageArray.add(cardDetailInfoBean.getHeadImgPath());
        }

//                设置banner样式
        mBanner.setBannerStyle(5);
//        设置图片加载器
        mBanner.setImageLoader(new BannerImageloader());
//          //设置图片集合
        mBanner.setImages(imageArray);
        //        设置banner动画效果
        mBanner.setBannerAnimation(Transformer.RotateDown);
        //设置轮播时间
        mBanner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用

        mBanner.start();
    }


    /**
     * Banner image loader. Each banner item is a String path from imageArray and is loaded with
     * Glide, showing load_fail when loading fails.
     */
    class BannerImageloader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast to String holds because initBanner only puts String paths into the banner's
            // image list.
            Glide.with(context).load((String) path).error(R.drawable.load_fail).into(imageView);

        }
    }


    /**
     * First step of the share chain: name check, then phone check, then addCustomer. The chain
     * continues only when the success result equals "200"; any other success value ends it without
     * a message.
     */
    private void judgeCusName(String customerName) {
        SaveCustomerPresenter saveCustomerPresenter = new SaveCustomerPresenter(this);
        saveCustomerPresenter.judgeCustomerName(customerName, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object.equals("200")) {
                    judgeCusPhone();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void judgeCusPhone() {
        // Only the first telephone entry is checked. A card with no phones skips the check and
        // goes straight to addCustomer.
        if (cardDetailInfoBean.Telephones != null && cardDetailInfoBean.Telephones.size() > 0) {
            SaveCustomerPresenter saveCustomerPresenter = new SaveCustomerPresenter(this);
            saveCustomerPresenter.judgeCustomerPhone(cardDetailInfoBean.Telephones.get(0).item, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    if (object.equals("200")) {
                        addCustomer();
                    }
                }

                @Override
                public void onError(Object object) {
                    ToastUtil.show(object.toString());
                }
            });
        } else {
            addCustomer();
        }
    }

    /**
     * Request code shared by startActivityForResult in the add-group handler and the check in
     * onActivityResult.
     */
    private int BACK_GROUP = 2;

    /**
     * 标签
     */
    private void loadGroupDate() {
        // Shows at most three group chips. One or two groups show all of them; three or more show
        // the first three, so five groups show groups 0, 1 and 2. The result is cast unchecked to
        // a list of CardInfoGroupBean.
        CardInfoPresenter cardInfoPreserent = new CardInfoPresenter(this);
        cardInfoPreserent.queryCardGroup(Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    ArrayList<CardInfoGroupBean> list = (ArrayList) object;
                    if (list.size() == 1) {
                        addTextViewGreen(list.get(0).getNamew());
                    } else if (list.size() == 2) {
                        addTextViewGreen(list.get(0).getNamew());
                        addTextViewGreen(list.get(1).getNamew());
                    } else if (list.size() > 2) {
                        addTextViewGreen(list.get(0).getNamew());
                        addTextViewGreen(list.get(1).getNamew());
                        addTextViewGreen(list.get(2).getNamew());
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the add-group request that ended with RESULT_OK are handled.
        if (resultCode == RESULT_OK && requestCode == BACK_GROUP) {
            if (data != null) {
                // The chosen labels arrive as a serialized list under the "label" extra.
                ArrayList<CardGroupTypeBean> cardGroupList = (ArrayList<CardGroupTypeBean>) data.getSerializableExtra("label");
                // The new labels are sent to the server first. The chips are then redrawn locally
                // without waiting for the save result.
                saveGroup(cardGroupList);
                // Old chips are removed so the redraw replaces rather than appends. An empty list
                // leaves the area blank, and more than three labels show only the first three.
                addViewLinearLayout.removeAllViews();
                if (cardGroupList.size() == 0) {

                } else if (cardGroupList.size() == 1) {
                    addTextViewGreen(cardGroupList.get(0).getNamew());
                } else if (cardGroupList.size() == 2) {
                    addTextViewGreen(cardGroupList.get(0).getNamew());
                    addTextViewGreen(cardGroupList.get(1).getNamew());
                } else {
                    addTextViewGreen(cardGroupList.get(0).getNamew());
                    addTextViewGreen(cardGroupList.get(1).getNamew());
                    addTextViewGreen(cardGroupList.get(2).getNamew());
                }
            }
        }

    }

    /**
     * Joins the label ids with commas and drops the trailing comma, so ids "3" and "7" give "3,7,"
     * and then "3,7". An empty list sends an empty string. The server message is shown as a toast
     * on both success and error.
     */
    private void saveGroup(ArrayList<CardGroupTypeBean> cardGroupList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardGroupList.size(); i++) {
            sb.append(cardGroupList.get(i).getOid()).append(",");
        }
        String s;
        if (cardGroupList.isEmpty()) {
            s = "";
        } else {
            s = sb.toString().substring(0, sb.toString().length() - 1);
        }
        CardInfoPresenter presenter = new CardInfoPresenter(this);
        presenter.saveCardGrouop(s, Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Inflates one chip from add_view_card_group, sets its text and appends it to the label row.
     */
    private void addTextViewGreen(String str) {
        LinearLayout linearLayout = (LinearLayout) mLayoutInflaterAddView.inflate(R.layout.add_view_card_group, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_flow_layout_green);
        textView.setText(str);
        addViewLinearLayout.addView(linearLayout);

    }


    private void showPopuTop(View v) {
        mLayoutInflater = LayoutInflater.from(this);
        View contentView = mLayoutInflater.inflate(R.layout.popuwindow_card_two, null);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup dismiss it.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(cd);
        // 设置点击窗口外边窗口消失
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);


        // 设置弹出窗体的动画效果
        pop.setAnimationStyle(R.style.scalePopupAnimationDown);

        //获取屏幕(窗口)的宽度和高度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Anchored to the window's top-right corner, offset by 12 and 70 scaled by screen density.
        // At density 3 this is 36 px from the right and 210 px from the top.
        pop.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, (int) (12 * metric.density), (int) (70 * metric.density));// 需要指定Gravity
        TextView editTextView = (TextView) contentView.findViewById(R.id.tv_card_popup_edit);
        TextView deletTextView = (TextView) contentView.findViewById(R.id.tv_card_popup_delet);
        TextView shareTextView = (TextView) contentView.findViewById(R.id.tv_card_popup_share);
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole card as the serializable "info" extra to CardAddActivity and
                // closes this screen, so the screen is rebuilt from scratch when opened again.
                Intent intent = new Intent(CardDetailsInfoActivity.this, CardAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", cardDetailInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                pop.dismiss();
                finish();
            }
        });

        // Opens a confirmation dialog naming the card; only the confirm button calls deletCard.
        deletTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardDetailInfoBean == null) {
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(CardDetailsInfoActivity.this);
                commonDialog.setTitle("删除名片");
                commonDialog.setContent("你确定要删除\"" + cardDetailInfoBean.getName() + "\"的名片");
                commonDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();

                    }
                });
                commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletCard();
                        commonDialog.dismiss();

                    }
                });

                // The popup is dismissed before the dialog is shown, which restores the window
                // alpha first.
                pop.dismiss();
                commonDialog.show();
            }
        });

        shareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardDetailInfoBean == null) {
                    return;
                }
                // Starts the share chain with the person's name; the popup is closed right away
                // while the checks run asynchronously.
                judgeCusName(cardDetailInfoBean.getName());
                pop.dismiss();

            }
        });


//        设置背景变暗
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        // Stays at half opacity until the popup's dismiss listener below sets it back to 1.0.
        // Every menu action dismisses the popup, and so does a tap outside it.
        lp1.alpha = 0.5f;
        getWindow().setAttributes(lp1);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });

    }

    private void deletCard() {
        CardInfoPresenter cardInfoPresenter = new CardInfoPresenter(this);
        // The id is read from the loaded card and shadows the Oid field inside this method.
        String Oid = cardDetailInfoBean.getOid();
        cardInfoPresenter.deletCard(Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // On success the screen returns result code 3, posts the string "-1" on the
                // default EventBus, and then finishes.
                ToastUtil.show("" + object);
                Intent intent = new Intent();
                setResult(3, intent);
                EventBus.getDefault().post("-1");
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * Builds a bottom sheet with up to two numbers taken from the first two telephone entries. The
     * second number is filled only when there are at least two entries. Each number line opens the
     * dialer for that number.
     */
    public void showCallGialog() {
        String phone = "";
        String mPhone = "";
        if (cardDetailInfoBean != null && cardDetailInfoBean.Telephones != null && cardDetailInfoBean.Telephones.size() > 1) {
            phone = cardDetailInfoBean.Telephones.get(0).item;
            mPhone = cardDetailInfoBean.Telephones.get(1).item;
        } else if (cardDetailInfoBean != null && cardDetailInfoBean.Telephones != null && cardDetailInfoBean.Telephones.size() > 0) {
            phone = cardDetailInfoBean.Telephones.get(0).item;
        }

        dialog = new Dialog(this, R.style.ActionSheetDialogAnimation);
        inflate = LayoutInflater.from(this).inflate(R.layout.card_dialog_layout, null);
        if (!phone.toString().isEmpty()) {
            TextView phoneTextViewA = (TextView) inflate.findViewById(R.id.tv_phone_1);
            phoneTextViewA.setText(phone);
            // A number line is only made visible when its text is longer than one character. A
            // one-character number keeps the layout's own visibility.
            if (phoneTextViewA.getText().toString().length() > 1) {
                phoneTextViewA.setVisibility(View.VISIBLE);
            }
            // Copied into a final local so the anonymous click listener can capture it.
            final String finalPhone = phone;
            phoneTextViewA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(finalPhone);
                }
            });
        }
        if (!mPhone.toString().isEmpty()) {
            TextView phoneTextViewB = (TextView) inflate.findViewById(R.id.tv_phone_2);
            phoneTextViewB.setText(mPhone);
            if (phoneTextViewB.getText().toString().length() > 1) {
                phoneTextViewB.setVisibility(View.VISIBLE);
            }
            final String finalMPhone = mPhone;
            phoneTextViewB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(finalMPhone);
                }
            });
        }

        TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also dismisses the dialog, so the dismiss listener below restores the
                // window alpha.
                dialog.cancel();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
//窗口底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
        //        设置背景变暗
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        // Dims the activity window behind the sheet. The dismiss listener sets the alpha back to
        // 1.0 however the sheet closes.
        lp1.alpha = 0.5f;
        getWindow().setAttributes(lp1);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 添加客户
     */
    private void addCustomer() {
        // Maps the card onto a new customer request. The customer name is the first organization's
        // name when that name is non-empty, otherwise the person's name. The person becomes Boss,
        // and the first phone, address, social contact, URL and email fill their matching fields.
        // Every field the card does not supply is set to an empty string.
        SaveCustomerRequest saveCustomerRequest = new SaveCustomerRequest();
        if (cardDetailInfoBean.Organizations != null && cardDetailInfoBean.Organizations.size() > 0) {
            if (!cardDetailInfoBean.Organizations.get(0).name.isEmpty()) {
                saveCustomerRequest.CusName = cardDetailInfoBean.Organizations.get(0).name;
            } else {
                saveCustomerRequest.CusName = cardDetailInfoBean.getName();
            }
        } else {
            saveCustomerRequest.CusName = cardDetailInfoBean.getName();
        }
        saveCustomerRequest.Oid = "";
        saveCustomerRequest.CusDescr = "";
        saveCustomerRequest.DecisionMakertwo = "";
        saveCustomerRequest.DecisionMakerPhonetwo = "";
        saveCustomerRequest.DecisionMakerWeiXintwo = "";
        // The card's phone goes to BossPhone below, so CusPhone is sent empty.
        saveCustomerRequest.CusPhone = "";
        if (cardDetailInfoBean.Addresses != null && cardDetailInfoBean.Addresses.size() > 0) {
            saveCustomerRequest.CusAddressDescr = cardDetailInfoBean.Addresses.get(0).item;
        } else {
            saveCustomerRequest.CusAddressDescr = "";

        }
        saveCustomerRequest.Boss = cardDetailInfoBean.getName();
        if (cardDetailInfoBean.Telephones != null && cardDetailInfoBean.Telephones.size() > 0) {
            saveCustomerRequest.BossPhone = cardDetailInfoBean.Telephones.get(0).item;
        } else {
            saveCustomerRequest.BossPhone = "";
        }

        if (cardDetailInfoBean.SocialsContact != null && cardDetailInfoBean.SocialsContact.size() > 0) {
            saveCustomerRequest.WeiXin = cardDetailInfoBean.SocialsContact.get(0).item;
        } else {
            saveCustomerRequest.WeiXin = "";
        }
        saveCustomerRequest.guanlian = "";
        if (cardDetailInfoBean.Urls != null && cardDetailInfoBean.Urls.size() > 0) {
            saveCustomerRequest.CusWebSite = cardDetailInfoBean.Urls.get(0).item;
        } else {
            saveCustomerRequest.CusWebSite = "";
        }
        if (cardDetailInfoBean.Emails != null && cardDetailInfoBean.Emails.size() > 0) {
            saveCustomerRequest.CusEmail = cardDetailInfoBean.Emails.get(0).item;
        } else {
            saveCustomerRequest.CusEmail = "";

        }


        saveCustomerRequest.CusTurnover = "";
        saveCustomerRequest.CusNumber = "";
        saveCustomerRequest.CusTypewrs = "";
        saveCustomerRequest.CreateDate = "";
        saveCustomerRequest.DecisionMaker = "";
        saveCustomerRequest.DecisionMakerPhone = "";
        saveCustomerRequest.DecisionMakerWeiXin = "";
        saveCustomerRequest.LegalPerson = "";
        saveCustomerRequest.RegisterMoney = "";
        saveCustomerRequest.Registration = "";
        saveCustomerRequest.Organization = "";
        saveCustomerRequest.CreditCode = "";
        saveCustomerRequest.CusLeiXing = "";
        saveCustomerRequest.ByIndustry = "";
        saveCustomerRequest.BusinessTerm = "";
        saveCustomerRequest.RegistrationAddress = "";
        saveCustomerRequest.BusinessDate = "";
        saveCustomerRequest.RegistrationOrgan = "";
        saveCustomerRequest.BusinessScope = "";

        // The three nested lists are always sent empty.
        List<SaveCustomerRequest.gudonglist> gudonglist = new ArrayList<>();


        saveCustomerRequest.gudonglist = gudonglist;
        List<SaveCustomerRequest.renyuanlist> renyuanlist = new ArrayList<>();


        saveCustomerRequest.renyuanlist = renyuanlist;
        List<SaveCustomerRequest.changelist> changelist = new ArrayList<>();


        saveCustomerRequest.changelist = changelist;


        SaveCustomerPresenter saveCustomerPresenter = new SaveCustomerPresenter(CardDetailsInfoActivity.this);
        // A successful save shows a fixed confirmation toast. A failure logs a fixed message and
        // shows the returned object as a toast.
        saveCustomerPresenter.saveCustomerData(saveCustomerRequest, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("添加客户成功");
            }

            @Override
            public void onError(Object object) {
                // Failure is logged and the message is shown to the user.
                LogUtil.e("客户添加失败");
                ToastUtil.show("" + object);
            }
        });
    }

}
