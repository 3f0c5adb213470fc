/*
 * Shows a person's profile, switching between the signed-in user's own page and someone else's by
 * comparing the oid extra with Constants.user. For the own page it requests monthly statistics at
 * once and offers a head-image change: pick a photo, crop it, upload it, then send the uploaded
 * key to the presenter. For another person it first asks the presenter for a role type, and
 * onPersonRole either requests the same statistics or shows basic user info with an add or remove
 * contact button. Presenter responses come back through the PersonInfoContract.View callbacks,
 * which fill the views and keep name, headImg, p and type for later clicks.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CommunityUser;
import com.dormevik.happyselling.bussiness.model.PersonInfo;
import com.dormevik.happyselling.bussiness.model.UserInfo;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.PersonInfoContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.presenter.PersonInfoPresenter;
import com.dormevik.happyselling.util.PhotoCutUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.View {
    @BindView(R.id.user_head_img)
    RoundImageView user_head_img;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_dymic_size)
    TextView tv_dymic_size;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_work_date)
    TextView tv_work_date;
    @BindView(R.id.tv_customer_size)
    TextView tv_customer_size;
    @BindView(R.id.tv_new_customer_size)
    TextView tv_new_customer_size;
    @BindView(R.id.tv_order_size)
    TextView tv_order_size;
    @BindView(R.id.tv_sale_money)
    TextView tv_sale_money;
    @BindView(R.id.tv_goal_done)
    TextView tv_goal_done;
    @BindView(R.id.tv_goal_undone)
    TextView tv_goal_undone;
    @BindView(R.id.tv_order_done)
    TextView tv_order_done;
    @BindView(R.id.tv_order_undone)
    TextView tv_order_undone;
    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;

    @BindView(R.id.pb_goal)
    ProgressBar pb_goal;

    @BindView(R.id.pb_order)
    ProgressBar pb_order;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.user_status_pie)
    PieChartView user_status_pie;

    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_company_community)
    TextView tv_company_community;
    private String oid;
    private String selectPath;
    private Uri tempUri;
    /**
     * Request codes for onActivityResult; they differ so the pick and crop results can be told
     * apart.
     */
    public static final int REQUEST_CODE_CUT_IMAGE = 2;//裁剪头像
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;//选取头像
    public PersonInfoContract.Presenter presenter;
    private List<SliceValue> sliceValues;
    /**
     * Role value from searchRole, updated by the contact callbacks: 1 shows the statistics panel,
     * other values show the contact button, and only 2 makes a tap on it remove the contact.
     */
    private int type;
    private String name;
    private String headImg;
    /**
     * Last statistics response; null until onPersonInfo runs, and it bounds the month picker.
     */
    private PersonInfo p;
    private CommunityUser communityUser;
    private boolean isFriend = false;
    private boolean isFromChat = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tempUri is restored because the crop result can arrive after the activity was recreated,
        // and onActivityResult reads it.
        if (savedInstanceState != null) {
            tempUri = savedInstanceState.getParcelable("tempUri");
        }
        setTitle("个人资料");
        setLeftIconVisble();
        oid = getIntent().getExtras().getString("oid");
        isFromChat = getIntent().getExtras().getBoolean("isFromChat", false);
        // presenter is used just below, so it must already be set through setPresenter by this
        // point.
        new PersonInfoPresenter(this, this);
        // Constants.user must be set and the oid extra present, or this throws
        // NullPointerException.
        if (oid.equals(Constants.user.getOid())) {
            setRightTextVisible("更换头像");
            ll_person_info.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            String format = simpleDateFormat.format(new Date());
            tv_date.setText(format);
            SimpleDateFormat si = new SimpleDateFormat("yyyy-MM");
            // For the own profile the request passes an empty oid with the current month as
            // yyyy-MM, while the label uses the year-month pattern above.
            presenter.requestPeronInfo("", si.format(new Date()));
        } else {
            setRightIconVisible(R.drawable.icon_send_message);
            // The result comes back through onPersonRole, which decides what else to request.
            presenter.searchRole(oid);
        }
    }


    @OnClick({R.id.iv_right_icon,R.id.tv_add_friend,R.id.layout_my_dynamic,R.id.tv_date,R.id.right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                // Opened from a chat, the message icon just closes this screen instead of starting
                // another chat.
                if (isFromChat) {
                    finish();
                } else {
                    // name and headImg come from onUserInfo or onPersonInfo and are still null if
                    // tapped before either response.
                    CCPAppManager.startChattingAction(this, oid, name, headImg);
                }
                break;
            case R.id.tv_add_friend:
                // type 2 is set by addFriendSuccess or the role lookup; any other value adds.
                if (type == 2) {
                    presenter.deleteFriend(oid);
                } else {
                    presenter.addFriend(oid);
                }
                break;
            case R.id.layout_my_dynamic:
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", oid);
                bundle.putString("key_name", name);
                switchToActivity(MyDynamicActivity.class, bundle);
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            case R.id.right_text:
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 0);
                // Up to nine paths may come back, but onActivityResult only uses the first.
                intent.putExtra("max_num", 9);
                startActivityForResult(intent, REQUEST_CODE_LOAD_IMAGE);
                break;
        }
    }

    /**
     * Month picker bounded from the hire date to the current month. p is only set in onPersonInfo,
     * so before that response start stays at now. If the hire date fails to parse, start stays at now and
     * only the current month can be picked.
     */
    private void showDateDialog() {
        Calendar start = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (p != null) {
                start.setTime(simpleDateFormat1.parse(p.getUS().getHIREDATE()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar end = Calendar.getInstance();
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
                tv_date.setText(sdf.format(date));
                presenter.requestPeronInfo(oid, sdf1.format(date));
            }
        }).setRangDate(start, end).setType(TimePickerView.Type.YEAR_MONTH)
                .setLabel("年", "月", "", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        timePickerView.show();


    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void addFriendSuccess() {
        ToastUtil.show("添加成功");
         // Posts a plain string event on EventBus for subscribers to react to the changed contact
         // list.
         EventBus.getDefault().post("refreshContactList");
        // Setting type to 2 makes the next tap on the button remove the contact.
        type = 2;
        tv_add_friend.setText("从外部联系人中移除");
        tv_add_friend.setBackgroundResource(R.drawable.red_button_background);
    }

    @Override
    public void setPresenter(PersonInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPersonRole(int type) {
        // Statistics and user info are loaded only after the role is known.
        this.type = type;
        if (type == 1) {
            ll_person_info.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            SimpleDateFormat si = new SimpleDateFormat("yyyy-MM");
            String format = simpleDateFormat.format(new Date());
            tv_date.setText(format);
            presenter.requestPeronInfo(oid, si.format(new Date()));
        } else {
            tv_add_friend.setVisibility(View.VISIBLE);
            presenter.requestUserInfo(oid);
            tv_card.setVisibility(View.VISIBLE);
            tv_company_community.setVisibility(View.VISIBLE);
            // type 0 shows the add label; any other value besides 1 shows the remove label.
            if (type == 0) {
                tv_add_friend.setText("添加到外部联系人");
                tv_add_friend.setBackgroundResource(R.drawable.green_round_selector);
            } else {
                tv_add_friend.setText("从外部联系人中移除");
                tv_add_friend.setBackgroundResource(R.drawable.red_button_background);
            }
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Stored for the chat action on the message icon.
        name = userInfo.getName();
        headImg = userInfo.getHeadimg();
        // Placeholder and error image are both the default person image, so a missing head image
        // still shows something.
        Glide.with(this).load(userInfo.getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(user_head_img);

        tv_user_name.setText(userInfo.getName());
        tv_company_name.setText(userInfo.getJName());
        tv_dymic_size.setText(userInfo.getCommunity() + "条");

        // These listeners capture this userInfo; a later response replaces them with ones for the
        // new urls.
        tv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",userInfo.getMycardurl());
                switchToActivity(CommonWebViewActivity.class,bundle);
            }
        });

        tv_company_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",userInfo.getXkweburl());
                switchToActivity(CommonWebViewActivity.class,bundle);
            }
        });
    }

    @Override
    public void onPersonInfo(PersonInfo p) {
        // Kept so showDateDialog can start the month range at the hire date.
        this.p = p;
        name = p.getUS().getName();
        headImg = p.getUS().getHeadimg();
        Glide.with(this).load(p.getUS().getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(user_head_img);

        tv_user_name.setText(p.getUS().getName());
        tv_company_name.setText(p.getUS().getJName());
        tv_dymic_size.setText(p.getUS().getCommunity() + "条");
        tv_phone.setText(p.getUS().getPhone());
        tv_work_date.setText(p.getUS().getHIREDATE());
        tv_customer_size.setText(p.getXS().getCusCount() + "");
        tv_new_customer_size.setText(p.getXS().getNewCount() + "");
        tv_order_size.setText(p.getXS().getOrderNum() + "");
        tv_sale_money.setText(p.getXS().getZPrice() + "");
        tv_goal_done.setText(p.getMB().getMBCoCount() + "");
        // Undone is total minus done: with MBCount 10 and MBCoCount 4 the text shows 6, and the
        // bar gets max 10 and progress 4.
        tv_goal_undone.setText((Integer.valueOf(p.getMB().getMBCount()) - Integer.valueOf(p.getMB().getMBCoCount())) + "");
        pb_goal.setMax(Integer.valueOf(p.getMB().getMBCount()));
        pb_goal.setProgress(Integer.valueOf(p.getMB().getMBCoCount()));

        // The ZL pair follows the same done, undone and bar pattern as the MB pair above.
        tv_order_done.setText(p.getZL().getDicCoCount() + "");
        tv_order_undone.setText((Integer.valueOf(p.getZL().getDicCount()) - Integer.valueOf(p.getZL().getDicCoCount())) + "");
        pb_order.setMax(Integer.valueOf(p.getZL().getDicCount()));
        pb_order.setProgress(Integer.valueOf(p.getZL().getDicCoCount()));


        sliceValues = new ArrayList<SliceValue>();

        // colors, data and labels are parallel arrays indexed 0 to 3, so the loop pairs each count
        // with its color and string.
        int[] colors = new int[]{Color.parseColor("#EA5E45"), Color.parseColor("#F79954"),
                Color.parseColor("#00A293"), Color.parseColor("#19C3CB")
        };
        int[] data = {Integer.valueOf(p.getZT()), Integer.valueOf(p.getQJ()), Integer.valueOf(p.getZC()), Integer.valueOf(p.getCD())};
        int[] labels = {R.string.zaotui, R.string.qingjia, R.string.zhengchang, R.string.chidao};
        for (int i = 0; i < 4; ++i) {
            // Zero counts are skipped so the pie has no empty slices; with counts 0, 2, 18, 1 only
            // three slices are drawn. Each label string is formatted with its count.
            if (data[i] != 0) {
                SliceValue slice = new SliceValue(data[i], colors[i]).setTarget(data[i])
                        .setLabel(getResources().getString(labels[i], data[i]));
                sliceValues.add(slice);
            }
        }

        // Selection enabling is set three times and the last call wins, so slice selection ends up
        // enabled.
        user_status_pie.setViewportCalculationEnabled(true);
        user_status_pie.setSelected(false);
        user_status_pie.setValueSelectionEnabled(true);
        // Rotation to 270 degrees is applied with animation, then touch rotation is turned off so
        // the layout stays fixed.
        user_status_pie.setChartRotation(270, true);
        user_status_pie.setChartRotationEnabled(false);
        user_status_pie.setValueSelectionEnabled(false);
        user_status_pie.setValueSelectionEnabled(true);
        // The pie fills half of the available view size.
        user_status_pie.setCircleFillRatio(0.5f);
        PieChartData userstatusPiecharData = new PieChartData(sliceValues);
        userstatusPiecharData.setHasLabels(true);
        userstatusPiecharData.setHasLabelsOnlyForSelected(false);
        userstatusPiecharData.setValueLabelTextSize(11);
        userstatusPiecharData.setValueLabelBackgroundColor(Color.parseColor("#eeeeee"));
        // Labels are drawn outside the slices around a white center circle.
        userstatusPiecharData.setHasLabelsOutside(true);
        userstatusPiecharData.setHasCenterCircle(true);
        userstatusPiecharData.setCenterCircleColor(Color.parseColor("#ffffff"));
        user_status_pie.setPieChartData(userstatusPiecharData);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the crop target so onCreate can restore it if the activity is recreated before the
        // crop result.
        outState.putParcelable("tempUri", tempUri);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOAD_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> result = data
                    .getStringArrayListExtra("picker_result");
            if (result != null && !result.isEmpty()) {
                // Only the first picked path is cropped.
                selectPath = result.get(0);
                // The crop output is later read back from tempUri.
                tempUri = PhotoCutUtil.startPhotoZoom(this, 1, 1, Uri.fromFile(new File(selectPath)), REQUEST_CODE_CUT_IMAGE);

            }
        }
        // The two request codes differ, so at most one of these two branches runs.
        if (requestCode == REQUEST_CODE_CUT_IMAGE && resultCode == RESULT_OK) {
            // Relies on tempUri set when the crop started or restored in onCreate.
            selectPath = tempUri.getPath();
            // Shows the cropped image at once, before the upload completes.
            Glide.with(this).load(selectPath).into(user_head_img);
            List<String> li = new ArrayList<>();
            li.add(selectPath);
            UploadImageUtils.getInstance().uploadImage(PersonInfoActivity.this, li, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    Log.e("ssssssss", objectKeys.get(0));
                    // The first uploaded object key becomes the new head image; success is
                    // reported through onEditUserinfoSuccess.
                    presenter.editUserInfo(objectKeys.get(0));

                }
            });
        }
    }

    @Override
    public void onEditUserinfoSuccess() {
        ToastUtil.show("更换头像成功");
    }

    @Override
    public void deleteFriendSuccess() {
        ToastUtil.show("移除成功");
        EventBus.getDefault().post("refreshContactList");
        // Resetting type to 0 makes the next tap add the contact again.
        type = 0;
        tv_add_friend.setText("添加到外部联系人");
        tv_add_friend.setBackgroundResource(R.drawable.login_background);
    }
}
