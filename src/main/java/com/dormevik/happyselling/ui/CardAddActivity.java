/*
 * Lets the user create a new business card from a photographed front image, or edit an existing
 * card passed in as the "info" extra, and saves it through CardInfoPresenter. Fixed fields hold
 * the main name, phone, company, department, job and address. The "more" picker appends extra rows
 * into addViewLayout, and each row is recorded in addLayoutList with its layout, label and
 * category index. Results from the camera, group and photo pickers arrive in onActivityResult and
 * fill fields, image paths or the chosen group list. Saving runs getAddData to rebuild the
 * per-category lists from the rows, uploads any chosen images in front, back, head order, then
 * builds one CardInfoSaveRequest from the returned object keys, the fields and the lists.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardAddItemBean;
import com.dormevik.happyselling.bussiness.model.CardAddItemCompanyBean;
import com.dormevik.happyselling.bussiness.model.CardDetailInfoBean;
import com.dormevik.happyselling.bussiness.model.CardGroupTypeBean;
import com.dormevik.happyselling.bussiness.model.CardInfoGroupBean;
import com.dormevik.happyselling.bussiness.model.CardNetBean;
import com.dormevik.happyselling.bussiness.request.CardInfoSaveRequest;
import com.dormevik.happyselling.presenter.CardInfoPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：添加名片
 */

public class CardAddActivity extends BaseActivity {

    /**
     * Fixed company field; together with the department, job and address fields it forms the first
     * organization entry, typed 公司, that saveData sends ahead of any added organization rows.
     */
    @BindView(R.id.et_card_add_company)
    EditText companyEditText;
    @BindView(R.id.et_card_add_department)
    EditText departmentEditText;
    @BindView(R.id.et_card_add_job)
    EditText jobEditText;
    @BindView(R.id.et_card_add_name)
    EditText nameEditText;
    /**
     * Fixed phone field; saveData sends its trimmed text as the first phone entry, typed 工作电话,
     * even when it is empty.
     */
    @BindView(R.id.et_card_add_phone)
    EditText phoneEditText;
    @BindView(R.id.et_card_add_address)
    EditText addressEditText;
    /**
     * Shows the chosen or loaded group names; tapping it opens CardAddGroupActivity, and the text
     * here is never read back when saving.
     */
    @BindView(R.id.et_card_add_group)
    EditText groupEditText;
    /**
     * Title-bar text that initView turns into the save button.
     */
    @BindView(R.id.right_text)
    TextView rightTextView;
    @BindView(R.id.tv_card_add_more)
    TextView moreTextView;
    /**
     * Container that addView appends every extra row to; the rows are read back on save through
     * the references kept in addLayoutList.
     */
    @BindView(R.id.ll_add_view)
    LinearLayout addViewLayout;
    /**
     * Shows the front photo; tapping it opens TakePhotoActivity, whose result sets imagepath and
     * fills the recognised fields.
     */
    @BindView(R.id.iv_card_take_phone)
    ImageView takePhotoImageView;
    @BindView(R.id.iv_add_card_back_img)
    ImageView backImageView;
    @BindView(R.id.ll_add_card_back_img)
    LinearLayout backImgLayout;
    @BindView(R.id.ll_add_card_head_img)
    LinearLayout headImgLayout;
    @BindView(R.id.iv_add_card_head_img)
    ImageView headImageView;
    /**
     * Placeholder texts for the back and head images; they are hidden once an image is shown in
     * their place.
     */
    @BindView(R.id.et_add_card_back_text)
    TextView backEditText;
    @BindView(R.id.et_add_card_head_text)
    TextView headEditText;
    /**
     * Hidden by fillEditData, so it is visible only in create mode.
     */
    @BindView(R.id.ll_hind_view)
    LinearLayout hindLayout;

    /**
     * Inflater created in onCreate and used by addView for every extra row.
     */
    private LayoutInflater mFlate;
    /**
     * Groups picked in CardAddGroupActivity; when non-empty, saveData sends their oids and ignores
     * groupList.
     */
    private ArrayList<CardGroupTypeBean> cardGroupList;
    /**
     * Groups loaded from the server for the edited card; saveData uses them only when no new
     * groups were picked.
     */
    private ArrayList<CardInfoGroupBean> groupList;
    /**
     * Request code for the group picker; 3, 4 and 5 are the other request codes, so
     * onActivityResult can tell the four results apart.
     */
    private final int BACK_GROUP = 1;
    protected static final int REQUEST_IMAGE = 3;
    protected static final int BACK_IMG = 4;
    protected static final int HEAD_IMG = 5;
    /**
     * Path lists returned by the photo picker; only the first path of each is shown and uploaded.
     * They are passed back to the picker as img_list when non-empty.
     */
    private ArrayList<String> backImgPathList = new ArrayList<>();
    private ArrayList<String> headImgPathList = new ArrayList<>();
    /**
     * Local path of the front photo from TakePhotoActivity; it stays empty until a photo is taken,
     * and in create mode an empty path blocks saving.
     */
    private String imagepath = "";
    /**
     * One map per added row, with keys linearLayout, type (layout kind 1 to 3), name (the label)
     * and position (category index: 0 address, 1 phone, 2 organization, 3 web, 4 email, 5 social);
     * rows are only ever added.
     */
    private ArrayList<Map<String, Object>> addLayoutList = new ArrayList<>();
    /**
     * Category index of the last row added through showChoise; it starts at -1 so the first pick
     * never matches it.
     */
    private int tagPosition = -1;
    /**
     * Non-null only when editing; it switches the save checks, the group picker extras, the
     * request oid and how image keys are mapped.
     */
    private CardDetailInfoBean cardDetailInfoBean;
    /**
     * These lists are refilled from addLayoutList by getAddData just before each save, then read
     * by saveData.
     */
    private ArrayList<CardAddItemBean> addressItemList = new ArrayList<>();
    private ArrayList<CardAddItemBean> phoneItemList = new ArrayList<>();
    private ArrayList<CardAddItemBean> webItemList = new ArrayList<>();      //网址
    private ArrayList<CardAddItemBean> emailItemList = new ArrayList<>();    //邮件
    private ArrayList<CardAddItemBean> msnItemList = new ArrayList<>();      //社交
    private ArrayList<CardAddItemCompanyBean> companyItemList = new ArrayList<>();
    /**
     * Recognition result from TakePhotoActivity, copied into the form by fillData.
     */
    private CardNetBean cardNetBean;
    /**
     * These flags are set to true only by saveImgData when an image joins the upload; in edit mode
     * saveData reads them to work out which images the returned keys belong to.
     */
    private boolean imgAlter = false;//名片正面是否修改
    private boolean imgBackAlter = false;//名片反面是否修改
    private boolean imgHeadAlter = false;//头像是否修改

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_add;
    }

    /**
     * Views are bound before anything touches them. In edit mode the card groups are queried
     * asynchronously and the card data fills the form, and then initView wires the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        mFlate = LayoutInflater.from(this);
        cardGroupList = new ArrayList<>();
        groupList = new ArrayList<>();
        // Without an "info" extra the screen stays in create mode and cardDetailInfoBean stays
        // null.
        if (getIntent() != null) {
            cardDetailInfoBean = (CardDetailInfoBean) getIntent().getSerializableExtra("info");
            if (cardDetailInfoBean != null) {
                //编辑的时候
                loadGroupDate();//加载名片分组
                fillEditData(cardDetailInfoBean);
            }
        }
        initView();
    }

    /**
     * Sets the title bar and wires six click handlers: save, take photo, group picker, back image,
     * head image and the more picker.
     */
    private void initView() {
        setLeftIconVisble();
        setTitle("名片导入");
        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes require a non-blank name; only create mode also requires the front
                // photo path.
                if (cardDetailInfoBean != null) {
                    //编辑的时候
                    if (nameEditText.getText().toString().trim().isEmpty()) {
                        ToastUtil.show("请输入名片姓名");
                        return;
                    }
                    saveImgData();
                } else {
                    if (nameEditText.getText().toString().trim().isEmpty()) {
                        ToastUtil.show("请输入名片姓名");
                        return;
                    }
                    // imagepath is set only by a TakePhotoActivity result, so this check means a
                    // photo has been taken on this screen.
                    if (imagepath.isEmpty()) {
                        ToastUtil.show("确认已拍名片");
                        return;
                    }
                    saveImgData();
                }
            }
        });

        takePhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardAddActivity.this, TakePhotoActivity.class);
                // The photo and recognition result come back in onActivityResult under
                // REQUEST_IMAGE.
                startActivityForResult(intent,REQUEST_IMAGE);
            }
        });

        groupEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardAddActivity.this, CardAddGroupActivity.class);
                // Edit mode passes the real card oid; create mode passes the fixed id "1", plus
                // the groups already picked if there are any.
                if (cardDetailInfoBean != null) {
                    //编辑的时候
                    intent.putExtra("cardId", cardDetailInfoBean.getOid());
                } else {
                    if (cardGroupList != null && cardGroupList.size() > 0) {
                        intent.putExtra("labels", cardGroupList);
                    }
                    intent.putExtra("cardId", "1");
                }
                startActivityForResult(intent, BACK_GROUP);
            }
        });

        backImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the picker for at most one image with the camera option shown; the result
                // comes back under BACK_IMG.
                int maxNum = 1;
                Intent intent = new Intent(CardAddActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", maxNum);
                intent.putExtra("select_mode", 1);
                if (backImgPathList != null && backImgPathList.size() > 0) {
                    //回显
                    intent.putExtra("img_list", backImgPathList);
                }
                startActivityForResult(intent, BACK_IMG);
            }
        });

        // Same picker setup as the back image, but the result comes back under HEAD_IMG and fills
        // headImgPathList.
        headImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxNum = 1;
                Intent intent = new Intent(CardAddActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", maxNum);
                intent.putExtra("select_mode", 1);
                if (headImgPathList != null && headImgPathList.size() > 0) {
                    //回显
                    intent.putExtra("img_list", headImgPathList);
                }
                startActivityForResult(intent, HEAD_IMG);
            }
        });

        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoise();
            }
        });
    }

    /**
     * Shows the card's images with Glide and turns each non-empty stored entry into an extra row
     * through addView, so those rows are in addLayoutList and are sent again on save. The fixed
     * phone and company fields are not filled here.
     */
    private void fillEditData(CardDetailInfoBean cardDetailInfoBean ) {
        hindLayout.setVisibility(View.GONE);
        //添加图片
        Glide.with(this)
                .load(cardDetailInfoBean.getImgPath())
                .error(R.drawable.load_fail)
                .placeholder(R.drawable.loading)
                .into(takePhotoImageView);

        // Back and head images are loaded only when their stored path is non-empty, and they
        // replace the placeholder text; the front image is always requested, and load_fail is
        // shown on error.
        if (!cardDetailInfoBean.getBackImgPath().isEmpty()) {
            backEditText.setVisibility(View.GONE);
            backImageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(cardDetailInfoBean.getBackImgPath())
                    .error(R.drawable.load_fail)
                    .placeholder(R.drawable.loading)
                    .into(backImageView);
        }
        if (!cardDetailInfoBean.getHeadImgPath().isEmpty()) {
            headEditText.setVisibility(View.GONE);
            headImageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(cardDetailInfoBean.getHeadImgPath())
                    .error(R.drawable.load_fail)
                    .placeholder(R.drawable.loading)
                    .into(headImageView);
        }
        //添加姓名
        nameEditText.setText(cardDetailInfoBean.getName());
        //添加地址
        if (cardDetailInfoBean.Addresses != null && cardDetailInfoBean.Addresses.size() > 0) {
            // Every non-empty address becomes a common-layout row (type 1) with its stored type as
            // label and category 0. Telephones, URLs, emails and social accounts below follow the
            // same pattern with categories 1, 3, 4 and 5.
            for (int i = 0; i < cardDetailInfoBean.Addresses.size(); i++) {
                if (!cardDetailInfoBean.Addresses.get(i).item.isEmpty()) {
                    LinearLayout layout = addView(1, cardDetailInfoBean.Addresses.get(i).type, 0);
                    EditText valueEditText = (EditText) layout.findViewById(R.id.et_name);
                    valueEditText.setText(cardDetailInfoBean.Addresses.get(i).item);
                }
            }
        }
        //电话
        if (cardDetailInfoBean.Telephones != null && cardDetailInfoBean.Telephones.size() > 0) {
            for (int i = 0; i < cardDetailInfoBean.Telephones.size(); i++) {
                if (!cardDetailInfoBean.Telephones.get(i).item.isEmpty()) {
                    LinearLayout layout = addView(1, cardDetailInfoBean.Telephones.get(i).type, 1);
                    EditText valueEditText = (EditText) layout.findViewById(R.id.et_name);
                    valueEditText.setText(cardDetailInfoBean.Telephones.get(i).item);
                }
            }
        }
        //网址
        if (cardDetailInfoBean.Urls != null && cardDetailInfoBean.Urls.size() > 0) {
            for (int i = 0; i < cardDetailInfoBean.Urls.size(); i++) {
                if (!cardDetailInfoBean.Urls.get(i).item.isEmpty()) {
                    LinearLayout layout = addView(1, cardDetailInfoBean.Urls.get(i).type, 3);
                    EditText valueEditText = (EditText) layout.findViewById(R.id.et_name);
                    valueEditText.setText(cardDetailInfoBean.Urls.get(i).item);
                }
            }
        }
        //邮箱
        if (cardDetailInfoBean.Emails != null && cardDetailInfoBean.Emails.size() > 0) {
            for (int i = 0; i < cardDetailInfoBean.Emails.size(); i++) {
                if (!cardDetailInfoBean.Emails.get(i).item.isEmpty()) {
                    LinearLayout layout = addView(1, cardDetailInfoBean.Emails.get(i).type, 4);
                    EditText valueEditText = (EditText) layout.findViewById(R.id.et_name);
                    valueEditText.setText(cardDetailInfoBean.Emails.get(i).item);
                }
            }
        }
        //社交账号
        if (cardDetailInfoBean.SocialsContact != null && cardDetailInfoBean.SocialsContact.size() > 0) {
            for (int i = 0; i < cardDetailInfoBean.SocialsContact.size(); i++) {
                if (!cardDetailInfoBean.SocialsContact.get(i).item.isEmpty()) {
                    LinearLayout layout = addView(1, cardDetailInfoBean.SocialsContact.get(i).type, 5);
                    EditText valueEditText = (EditText) layout.findViewById(R.id.et_name);
                    valueEditText.setText(cardDetailInfoBean.SocialsContact.get(i).item);
                }
            }
        }
        //组织(公司/其他)
        if (cardDetailInfoBean.Organizations != null && cardDetailInfoBean.Organizations.size() > 0) {
            for (int i = 0; i < cardDetailInfoBean.Organizations.size(); i++) {
                // An organization whose job, name and unit are all empty gets a row only if it has
                // a non-empty address; any other organization always gets a company row. For
                // example, an entry with only an address yields a row showing that address with
                // blank name, unit and job, while a fully empty entry yields none.
                if (cardDetailInfoBean.Organizations.get(i).positional.isEmpty()
                        && cardDetailInfoBean.Organizations.get(i).name.isEmpty()
                        && cardDetailInfoBean.Organizations.get(i).unit.isEmpty()) {
                    if (cardDetailInfoBean.Organizations.get(i).address != null && !cardDetailInfoBean.Organizations.get(i).address.isEmpty()) {
                        LinearLayout layout = addView(3, cardDetailInfoBean.Organizations.get(i).type, 2);
                        EditText name = (EditText) layout.findViewById(R.id.et_name);
                        name.setText(cardDetailInfoBean.Organizations.get(i).name);
                        EditText part = (EditText) layout.findViewById(R.id.et_part);
                        part.setText(cardDetailInfoBean.Organizations.get(i).unit);
                        EditText job = (EditText) layout.findViewById(R.id.et_job);
                        job.setText(cardDetailInfoBean.Organizations.get(i).positional);
                        EditText address = (EditText) layout.findViewById(R.id.et_address);
                        address.setText(cardDetailInfoBean.Organizations.get(i).address);
                    }
                } else {
                    // Same filling as above, for entries with at least one of name, unit or job
                    // set.
                    LinearLayout layout = addView(3, cardDetailInfoBean.Organizations.get(i).type, 2);
                    EditText name = (EditText) layout.findViewById(R.id.et_name);
                    name.setText(cardDetailInfoBean.Organizations.get(i).name);
                    EditText part = (EditText) layout.findViewById(R.id.et_part);
                    part.setText(cardDetailInfoBean.Organizations.get(i).unit);
                    EditText job = (EditText) layout.findViewById(R.id.et_job);
                    job.setText(cardDetailInfoBean.Organizations.get(i).positional);
                    EditText address = (EditText) layout.findViewById(R.id.et_address);
                    address.setText(cardDetailInfoBean.Organizations.get(i).address);
                }

            }
        }
    }

    /**
     * Opens a two-level picker. Its first column lists the six categories in the same order as the
     * position index used by addView and getAddData, and its second column lists the subtypes of
     * the chosen category.
     */
    private void showChoise() {

        final ArrayList<String> mainList = new ArrayList<>();
        final ArrayList<ArrayList<String>> dependList = new ArrayList<>();
        mainList.add("地址");
        mainList.add("手机");
        mainList.add("组织");
        mainList.add("网址");
        mainList.add("邮箱");
        mainList.add("社交账号");
        ArrayList<String> list1 = new ArrayList<>();
        list1.add("家庭住址");
        list1.add("公司住址");
        list1.add("其他");
        dependList.add(list1);

        ArrayList<String> list2 = new ArrayList<>();
        list2.add("手机");
        list2.add("工作电话");
        list2.add("工作传真");
        list2.add("其他");
        dependList.add(list2);

        ArrayList<String> list3 = new ArrayList<>();
        list3.add("公司");
        list3.add("其他");
        dependList.add(list3);

        ArrayList<String> list4 = new ArrayList<>();
        list4.add("个人主页");
        list4.add("公司主页");
        list4.add("博客");
        list4.add("其他");
        dependList.add(list4);

        ArrayList<String> list5 = new ArrayList<>();
        list5.add("私人邮箱");
        list5.add("工作邮箱");
        list5.add("其他");
        dependList.add(list5);

        ArrayList<String> list6 = new ArrayList<>();
        list6.add("微信");
        list6.add("QQ");
        list6.add("新浪微博");
        list6.add("其他");
        dependList.add(list6);

        // options1 is the category index and options2 the subtype index within
        // dependList.get(options1). Organizations always get the company layout. Other categories
        // get card_add_fenlei_view (type 2) when the category differs from the previous pick, and
        // card_add_common_view (type 1) when it repeats. For example, two picks under 手机 followed
        // by one under 网址 give layouts 2, 1 and 2.
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = dependList.get(options1).get(options2);
                if (options1 == 2) {
                    addView(3, s, options1);
                } else {
                    if (tagPosition != options1) {
                        addView(2, s, options1);
                    } else {
                        addView(1, s, options1);
                    }
                }
                // Rows added by fillEditData and fillData leave tagPosition unchanged.
                tagPosition = options1;
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        // dependList is indexed by the first column's choice, so its six lists must stay in
        // mainList order.
        options.setPicker(mainList, dependList);
        options.show();
    }

    /**
     * Inflates one row of layout kind type (1 common, 2 fenlei, 3 company), labels it with name,
     * and appends it to addViewLayout. It is recorded in addLayoutList with the category position
     * that getAddData later switches on. The returned layout lets callers prefill its fields.
     */
    private LinearLayout addView(int type, String name, int position) {
        LinearLayout linearLayout = null;
        switch (type) {
            case 1:
                //常用
                linearLayout = (LinearLayout) mFlate.inflate(R.layout.card_add_common_view, null);
                TextView keyTextView = (TextView) linearLayout.findViewById(R.id.tv_key);
                keyTextView.setText(name);

                EditText valueEditText = (EditText) linearLayout.findViewById(R.id.et_name);
                valueEditText.setHint("请输入" + name);
                break;
            case 2:
                //分类
                linearLayout = (LinearLayout) mFlate.inflate(R.layout.card_add_fenlei_view, null);
                TextView keyTextView2 = (TextView) linearLayout.findViewById(R.id.tv_key);
                keyTextView2.setText(name);

                EditText valueEditText2 = (EditText) linearLayout.findViewById(R.id.et_name);
                valueEditText2.setHint("请输入" + name);
                break;
            case 3:
                //组织
                linearLayout = (LinearLayout) mFlate.inflate(R.layout.card_add_company_view, null);
                TextView companyName = (TextView) linearLayout.findViewById(R.id.tv_name);
                EditText companyEditText = (EditText) linearLayout.findViewById(R.id.et_name);

                TextView companyAddress = (TextView) linearLayout.findViewById(R.id.tv_address);
                EditText companyEditTextAddress = (EditText) linearLayout.findViewById(R.id.et_address);
                //选择其他时显示：单位名称、单位地址
                if (name.equals("其他")) {
                    companyName.setText("单位名称");
                    companyAddress.setText("单位地址");
                    companyEditText.setHint("请输入单位名称");
                    companyEditTextAddress.setHint("请输入单位地址");
                }
                break;
        }

        addViewLayout.addView(linearLayout);
        // getAddData casts each entry back to HashMap, which holds because every entry is created
        // here.
        Map<String, Object> map = new HashMap();

        map.put("linearLayout", linearLayout);
        map.put("type", type);
        map.put("name", name);
        map.put("position", position);
        addLayoutList.add(map);
        return linearLayout;
    }

    /**
     * Queries the groups of the edited card by its oid, so it is called only when
     * cardDetailInfoBean is non-null.
     */
    private void loadGroupDate() {
        CardInfoPresenter cardInfoPreserent = new CardInfoPresenter(this);
        cardInfoPreserent.queryCardGroup(cardDetailInfoBean.getOid(), new AsynCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The result is kept in groupList for saveData and shown as up to three names
                // joined by commas, with "..." added when there are more. For example, groups A,
                // B, C and D show as A,B,C...; an empty list leaves the field unchanged.
                if (object != null) {
                    groupList = (ArrayList<CardInfoGroupBean>) object;
                    if (groupList.size() == 1) {
                        groupEditText.setText(groupList.get(0).getNamew());
                    } else if (groupList.size() == 2) {
                        groupEditText.setText(groupList.get(0).getNamew() + ","
                                + groupList.get(1).getNamew());
                    } else if (groupList.size() == 3) {
                        groupEditText.setText(groupList.get(0).getNamew() + ","
                                + groupList.get(1).getNamew() + "," + groupList.get(2).getNamew());
                    } else if (groupList.size() > 3) {
                        groupEditText.setText(groupList.get(0).getNamew() + ","
                                + groupList.get(1).getNamew() + "," + groupList.get(2).getNamew() + "...");
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // A failed query only shows the error text; groupList stays empty, so saving
                // without picking groups sends an empty types value.
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Copies the recognised card into the fixed fields and adds a row for each non-empty web,
     * email and QQ value. It then walks every row in addLayoutList and fills the matching ones.
     */
    private void fillData(CardNetBean cardNetBean) {
        nameEditText.setText(cardNetBean.name);
        phoneEditText.setText(cardNetBean.phone);
        companyEditText.setText(cardNetBean.company);
        departmentEditText.setText(cardNetBean.unit);
        jobEditText.setText(cardNetBean.job);
        addressEditText.setText(cardNetBean.address);
        if (cardNetBean.web != null && !cardNetBean.web.isEmpty()) {
            addView(1, "公司主页", 3);
        }

        if (cardNetBean.email != null && !cardNetBean.email.isEmpty()) {
            addView(1, "工作邮箱", 4);
        }

        if (cardNetBean.qq != null && !cardNetBean.qq.isEmpty()) {
            addView(1, "QQ", 5);
        }
        // Rows are matched by their label text, so every row labelled 公司主页, 工作邮箱 or QQ receives
        // the recognised value, including a row added earlier from the picker.
        if (addLayoutList != null && addLayoutList.size() > 0) {
            for (int i = 0; i < addLayoutList.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) addLayoutList.get(i).get("linearLayout");
                TextView tv = (TextView) linearLayout.findViewById(R.id.tv_key);
                EditText et = (EditText) linearLayout.findViewById(R.id.et_name);
                if (tv.getText().equals("公司主页")) {
                    et.setText(cardNetBean.web);
                } else if (tv.getText().equals("工作邮箱")) {
                    et.setText(cardNetBean.email);

                } else if (tv.getText().equals("QQ")) {
                    et.setText(cardNetBean.qq);
                }
            }
        }
    }


    //保存名片数据
    private void saveImgData() {
        // The row lists must be rebuilt here, because saveData reads them once the upload
        // finishes.
        getAddData();
        // Paths are queued in front, back, head order and the matching flag is set for each one;
        // saveData relies on the returned keys keeping that order.
        ArrayList<String> imgs = new ArrayList<>();

        if (!imagepath.isEmpty()) {
            //上传的名片正面
            imgs.add(imagepath);
            imgAlter = true;
        }

        if (backImgPathList != null && backImgPathList.size() > 0) {
            //上传的名片反面
            imgs.add(backImgPathList.get(0));
            imgBackAlter = true;
        }

        if (headImgPathList != null && headImgPathList.size() > 0) {
            //上传的头像
            imgs.add(headImgPathList.get(0));
            imgHeadAlter = true;
        }

        // With no images, saveData gets null keys and sets no image path in the request.
        if (imgs != null && imgs.size() > 0) {
            // saveData runs from the upload callback with the uploaded object keys.
            UploadImageUtils.getInstance().uploadImage(this, imgs, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    Log.e("UploadImageUtils", "上传成功");
                    saveData(objectKeys);
                }
            });
        } else {
            Log.e("UploadImageUtils", "图片上传失败");
            saveData(null);

        }
    }


    //得到所有添加项的数据
    private void getAddData() {
        // This walks every row ever added to addViewLayout, including the rows filled in by
        // fillEditData and fillData, and refills the item lists from them.
        addressItemList.clear();
        // Clearing first keeps a repeated save, such as a retry after a failed request, from
        // sending each row twice.
        phoneItemList.clear();
        webItemList.clear();
        emailItemList.clear();
        msnItemList.clear();
        companyItemList.clear();
        // Rows are sorted by their recorded position: organization rows (2) become company beans,
        // and the rest become key/value beans whose key is the row label and whose value is the
        // trimmed text.
        for (int i = 0; i < addLayoutList.size(); i++) {
            HashMap<String, Object> map = (HashMap<String, Object>) addLayoutList.get(i);
            int position = (int) map.get("position");
            String name = (String) map.get("name");
            int type = (int) map.get("type");
            LinearLayout linearLayout = (LinearLayout) map.get("linearLayout");
            if (position == 2) {
                CardAddItemCompanyBean itemBean = new CardAddItemCompanyBean();
                itemBean.setcType(name);
                EditText etName = (EditText) linearLayout.findViewById(R.id.et_name);
                itemBean.setcName(etName.getText().toString().trim());
                // Department text is kept untrimmed, while the other organization fields are
                // trimmed.
                EditText etPart = (EditText) linearLayout.findViewById(R.id.et_part);
                itemBean.setcPart(etPart.getText().toString());
                EditText etJob = (EditText) linearLayout.findViewById(R.id.et_job);
                itemBean.setcJob(etJob.getText().toString().trim());
                EditText etAddress = (EditText) linearLayout.findViewById(R.id.et_address);
                itemBean.setcAddress(etAddress.getText().toString().trim());
                companyItemList.add(itemBean);
            } else {
                CardAddItemBean itemBean = new CardAddItemBean();
                itemBean.setKey(name);
                EditText valueEditText = (EditText) linearLayout.findViewById(R.id.et_name);
                itemBean.setValue(valueEditText.getText().toString().trim());
                switch (position) {
                    case 0:
                        addressItemList.add(itemBean);
                        break;
                    case 1:
                        phoneItemList.add(itemBean);
                        break;

                    case 3:
                        webItemList.add(itemBean);
                        break;
                    case 4:
                        emailItemList.add(itemBean);
                        break;
                    case 5:
                        msnItemList.add(itemBean);
                        break;
                }
            }

        }
    }

    /**
     * Builds the save request in this order: oid and image keys depending on the mode, then group
     * ids, name, phones, organizations, addresses, emails, social accounts and URLs. Finally it
     * sends the request through CardInfoPresenter.
     */
    private void saveData(List<String> objectKeys) {

        CardInfoSaveRequest cardInfoSavebean = new CardInfoSaveRequest();
        if (cardDetailInfoBean != null) {
            //编辑的时候
            cardInfoSavebean.setOid(cardDetailInfoBean.getOid());
            // In edit mode the number of keys and the flags tell which images were replaced, with
            // keys in front, back, head order. For example, a new back and head image with no new
            // front give two keys: the first goes to the back path and the second to the head
            // path.
            if (objectKeys != null && objectKeys.size() > 0) {
                switch (objectKeys.size()) {
                    // A single key goes to the first flag that is set, checked in the order front,
                    // back, head.
                    case 1:
                        if (imgAlter) {
                            cardInfoSavebean.setImgpath(objectKeys.get(0));
                        } else if (imgBackAlter) {
                            cardInfoSavebean.setBackImgpath(objectKeys.get(0));
                        } else if (imgHeadAlter) {
                            cardInfoSavebean.setHeadimgpath(objectKeys.get(0));
                        }
                        break;
                    case 2:
                        // Two keys are matched to the two flags that are set, front before back
                        // before head.
                        if (imgAlter && imgBackAlter) {
                            cardInfoSavebean.setImgpath(objectKeys.get(0));
                            cardInfoSavebean.setBackImgpath(objectKeys.get(1));
                        } else if (imgAlter && imgHeadAlter) {
                            cardInfoSavebean.setImgpath(objectKeys.get(0));
                            cardInfoSavebean.setHeadimgpath(objectKeys.get(1));
                        } else if (imgHeadAlter && imgBackAlter) {
                            cardInfoSavebean.setBackImgpath(objectKeys.get(0));
                            cardInfoSavebean.setHeadimgpath(objectKeys.get(1));
                        }
                        break;
                    // Three keys mean all three images were uploaded.
                    case 3:
                        cardInfoSavebean.setImgpath(objectKeys.get(0));
                        cardInfoSavebean.setBackImgpath(objectKeys.get(1));
                        cardInfoSavebean.setHeadimgpath(objectKeys.get(2));
                        break;
                }

            }
            // Group oids are joined with commas and the trailing comma is cut off; groups with
            // oids A and B give "A,B".
            StringBuilder sb = new StringBuilder();
            if (cardGroupList != null && cardGroupList.size() > 0) {
                for (int i = 0; i < cardGroupList.size(); i++) {
                    sb.append(cardGroupList.get(i).getOid()).append(",");
                }
                cardInfoSavebean.setTypes(cardGroupList.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                //未重新选择分组时，使用已加载的分组
                if (groupList != null && groupList.size() > 0) {
                    // The loaded groups are joined the same way as the picked groups above.
                    StringBuilder sb1 = new StringBuilder();
                    if (groupList != null && groupList.size() > 0) {
                        for (int i = 0; i < groupList.size(); i++) {
                            sb1.append(groupList.get(i).getOid()).append(",");
                        }
                        cardInfoSavebean.setTypes(groupList.isEmpty() ? "" : sb1.toString().substring(0, sb1.toString().length() - 1));
                    } else {
                        cardInfoSavebean.setTypes("");
                    }

                } else {
                    cardInfoSavebean.setTypes("");
                }
            }
        } else {
            //创建的时候
            cardInfoSavebean.setOid("");
            // In create mode the first key is the front photo, because saving requires one. With
            // two keys, a non-empty back list decides whether the second key is the back image or
            // the head image.
            if (objectKeys != null) {
                if (objectKeys.size() == 1) {
                    cardInfoSavebean.setImgpath(objectKeys.get(0));
                    cardInfoSavebean.setBackImgpath("");
                    cardInfoSavebean.setHeadimgpath("");
                } else if (objectKeys.size() == 2 && backImgPathList != null && backImgPathList.size() > 0) {
                    cardInfoSavebean.setImgpath(objectKeys.get(0));
                    cardInfoSavebean.setBackImgpath(objectKeys.get(1));
                    cardInfoSavebean.setHeadimgpath("");
                } else if (objectKeys.size() == 2) {
                    cardInfoSavebean.setImgpath(objectKeys.get(0));
                    cardInfoSavebean.setBackImgpath("");
                    cardInfoSavebean.setHeadimgpath(objectKeys.get(1));
                } else if (objectKeys.size() == 3) {
                    cardInfoSavebean.setImgpath(objectKeys.get(0));
                    cardInfoSavebean.setBackImgpath(objectKeys.get(1));
                    cardInfoSavebean.setHeadimgpath(objectKeys.get(2));
                }
            }
            StringBuilder sb = new StringBuilder();
            // Create mode sends only picked groups, because groupList is loaded only when editing.
            if (cardGroupList != null && cardGroupList.size() > 0) {
                for (int i = 0; i < cardGroupList.size(); i++) {
                    sb.append(cardGroupList.get(i).getOid()).append(",");
                }
                cardInfoSavebean.setTypes(cardGroupList.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1));
            } else {

                cardInfoSavebean.setTypes("");
            }


        }


        // The name is sent untrimmed, although the save check requires it to be non-blank once
        // trimmed.
        cardInfoSavebean.setFullname(nameEditText.getText().toString());

        cardInfoSavebean.setNickname("");

        // The fixed phone field comes first, followed by every phone row in the order it was
        // added.
        List<CardInfoSaveRequest.PhonesBean> list2 = new ArrayList<>();
        CardInfoSaveRequest.PhonesBean bean3 = new CardInfoSaveRequest.PhonesBean();
        bean3.setType("工作电话");
        bean3.setItem(phoneEditText.getText().toString().trim());
        list2.add(bean3);
        if (phoneItemList != null && phoneItemList.size() > 0) {
            for (int i = 0; i < phoneItemList.size(); i++) {
                CardInfoSaveRequest.PhonesBean bean4 = new CardInfoSaveRequest.PhonesBean();
                bean4.setType(phoneItemList.get(i).getKey());
                bean4.setItem(phoneItemList.get(i).getValue());
                list2.add(bean4);
            }
        }
        cardInfoSavebean.setPhones(list2);


        // The fixed company fields form the first organization. Each organization row follows with
        // its own type: 公司 or 其他 from the picker, or the stored type when editing.
        List<CardInfoSaveRequest.OrganizationsBean> list1 = new ArrayList<>();
        CardInfoSaveRequest.OrganizationsBean bean1 = new CardInfoSaveRequest.OrganizationsBean();
        bean1.setPositional(jobEditText.getText().toString().trim());   //职位
        bean1.setName(companyEditText.getText().toString().trim());      //公司
        bean1.setType("公司");
        bean1.setUnit(departmentEditText.getText().toString().trim());   //部门
        bean1.setAddress(addressEditText.getText().toString().trim());   //地址
        list1.add(bean1);
        if (companyItemList != null && companyItemList.size() > 0) {
            for (int i = 0; i < companyItemList.size(); i++) {
                CardInfoSaveRequest.OrganizationsBean bean = new CardInfoSaveRequest.OrganizationsBean();
                bean.setType(companyItemList.get(i).getcType());
                bean.setName(companyItemList.get(i).getcName());
                bean.setPositional(companyItemList.get(i).getcJob());
                bean.setAddress(companyItemList.get(i).getcAddress());
                bean.setUnit(companyItemList.get(i).getcPart());
                list1.add(bean);
            }
        }
        cardInfoSavebean.setOrganizations(list1);


        // Address, email, social and URL entries come only from added rows, so these lists are
        // empty when none were added; each row's label becomes its type.
        List<CardInfoSaveRequest.AddressesBean> list3 = new ArrayList<>();
        if (addressItemList != null && addressItemList.size() > 0) {
            for (int i = 0; i < addressItemList.size(); i++) {
                CardInfoSaveRequest.AddressesBean bean = new CardInfoSaveRequest.AddressesBean();
                bean.setType(addressItemList.get(i).getKey());
                bean.setItem(addressItemList.get(i).getValue());
                list3.add(bean);
            }
        }
        cardInfoSavebean.setAddresses(list3);


        List<CardInfoSaveRequest.EmailsBean> list4 = new ArrayList<>();
        if (emailItemList != null && emailItemList.size() > 0) {
            for (int i = 0; i < emailItemList.size(); i++) {
                CardInfoSaveRequest.EmailsBean bean5 = new CardInfoSaveRequest.EmailsBean();
                bean5.setType(emailItemList.get(i).getKey());
                bean5.setItem(emailItemList.get(i).getValue());
                list4.add(bean5);
            }
        }
        cardInfoSavebean.setEmails(list4);


        List<CardInfoSaveRequest.SocialsBean> list5 = new ArrayList<>();
        if (msnItemList != null && msnItemList.size() > 0) {

            for (int i = 0; i < msnItemList.size(); i++) {
                CardInfoSaveRequest.SocialsBean bean7 = new CardInfoSaveRequest.SocialsBean();
                bean7.setType(msnItemList.get(i).getKey());
                bean7.setItem(msnItemList.get(i).getValue());
                list5.add(bean7);
            }
        }
        cardInfoSavebean.setSocials(list5);

        List<CardInfoSaveRequest.UrlsBean> urls = new ArrayList<>();
        if (webItemList != null && webItemList.size() > 0) {
            for (int i = 0; i < webItemList.size(); i++) {
                CardInfoSaveRequest.UrlsBean bean = new CardInfoSaveRequest.UrlsBean();
                bean.setType(webItemList.get(i).getKey());
                bean.setItem(webItemList.get(i).getValue());
                urls.add(bean);
            }
        }
        cardInfoSavebean.setUrls(urls);

        CardInfoPresenter cardInfoPresenter = new CardInfoPresenter(this);
        // On success the caller gets result code 3, and two string events, "-1" and "Customer",
        // are posted on the default EventBus before the screen closes. On failure the form stays
        // open and the error text is shown.
        cardInfoPresenter.saveCard(cardInfoSavebean, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("保存成功");
                Intent intent = new Intent();
                setResult(3, intent);

                EventBus.getDefault().post("-1");
                EventBus.getDefault().post("Customer");
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object + "");

            }
        });
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == BACK_GROUP) {
                if (data != null) {
                    if (this.cardGroupList != null) {
                        this.cardGroupList.clear();
                    }
                    // The picked group list replaces the previous one and is what saveData sends.
                    this.cardGroupList = (ArrayList<CardGroupTypeBean>) data.getSerializableExtra("label");
                    // Zero groups leave the old text in the field, and one to three names are
                    // joined with commas. Four or more show the first four names, the fourth after
                    // a full-width comma, followed by an ellipsis; A, B, C, D, E shows A,B,C，D….
                    if (this.cardGroupList.size() == 0) {

                    } else if (this.cardGroupList.size() == 1) {
                        groupEditText.setText(this.cardGroupList.get(0).getNamew());
                    } else if (this.cardGroupList.size() == 2) {
                        groupEditText.setText(this.cardGroupList.get(0).getNamew() + ","
                                + this.cardGroupList.get(1).getNamew());
                    } else if (this.cardGroupList.size() == 3) {
                        groupEditText.setText(this.cardGroupList.get(0).getNamew() + ","
                                + this.cardGroupList.get(1).getNamew() + "," + this.cardGroupList.get(2).getNamew());
                    } else {
                        groupEditText.setText(this.cardGroupList.get(0).getNamew() + ","
                                + this.cardGroupList.get(1).getNamew() + "," + this.cardGroupList.get(2).getNamew() + "，"
                                + this.cardGroupList.get(3).getNamew() + "…");
                    }
                }
            } else if (requestCode == REQUEST_IMAGE) {
                // The result supplies the local front image path and the recognised card; the
                // image is decoded from that file for display, and fillData fills the form.
                imagepath = data.getStringExtra("imagePath");
                cardNetBean = (CardNetBean) data.getSerializableExtra("cardNetBean");
                Bitmap bitMap = BitmapFactory.decodeFile(imagepath);
                takePhotoImageView.setImageBitmap(bitMap);
                fillData(cardNetBean);
            } else if (requestCode == BACK_IMG) {
                // The picker's list replaces the old one and only its first path is shown; an
                // empty result leaves the previous image on screen.
                backImgPathList.clear();
                backImgPathList = data.getStringArrayListExtra("picker_result");
                if (backImgPathList != null && backImgPathList.size() > 0) {
                    backEditText.setVisibility(View.GONE);
                    backImageView.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(backImgPathList.get(0));
                    backImageView.setImageBitmap(bitmap);
                }
            } else if (requestCode == HEAD_IMG) {
                // Same handling as the back image, for the head image.
                headImgPathList.clear();
                headImgPathList = data.getStringArrayListExtra("picker_result");
                if (headImgPathList != null && headImgPathList.size() > 0) {
                    headEditText.setVisibility(View.GONE);
                    headImageView.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(headImgPathList.get(0));
                    headImageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
