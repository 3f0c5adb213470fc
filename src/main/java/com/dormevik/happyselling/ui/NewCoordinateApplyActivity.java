/*
 * Screen where the user composes a cooperation request and submits it through the presenter. The
 * user picks the cooperating persons, an approver, copied persons and start/end dates, and enters
 * free text. Picker screens return their choices through onActivityResult under request codes 100,
 * 101 and 102. An EventBus event whose style is "2" can also set the approver. One watcher check
 * runs after each change to seven fields. It enables the submit view only when all seven are
 * non-empty, and it re-compares the dates into isBig, which submission checks first. Presenter
 * callbacks report errors as toasts. On success the screen posts a "refresh_data" event and
 * closes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.feiyonglx;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.NewApplyContract;
import com.dormevik.happyselling.presenter.NewApplyPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCoordinateApplyActivity extends BaseActivity implements NewApplyContract.View {

    @BindView(R.id.tv_coordinate)
    TextView tv_coordinate;
    @BindView(R.id.ll_coordinate)
    LinearLayout ll_coordinate;
    @BindView(R.id.tv_approver)
    TextView tv_approver;

    @BindView(R.id.ll_send_person)
    LinearLayout ll_send_person;
    @BindView(R.id.ll_approver)
    LinearLayout ll_approver;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.ll_start_date)
    LinearLayout ll_start_date;
    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date;
    @BindView(R.id.tv_send_person)
    TextView tv_send_person;
    @BindView(R.id.et_expect_goal)
    EditText et_expect_goal;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.et_coordinate_matter)
    EditText et_coordinate_matter;

    /**
     * Assigned only in setPresenter. onCreate calls requestCoodinate right after building the
     * presenter, so it must already be set by then.
     */
    private NewApplyContract.Presenter Presenter;
    /**
     * pAccountOids/pAccountNames come from the code-102 result, and spAccountOid from the code-100
     * result or the event. The rest are read from the views at submit time.
     */
    private String  pAccountOids, pAccountNames, wcDate,pTarget,KSDate,pReason,spAccountOid,descr,pEvent;
    /**
     * Replaced by whatever list each person picker returns. Codes 101 and 102 share it, so it
     * holds only the latest result.
     */
    private List<persons> SelectPersons = new ArrayList<>();
    /**
     * Ids of the current copied persons, passed to SendPersonActivity each time the copy picker
     * opens. Rebuilt only from a non-empty code-101 result.
     */
    private List<String> oids = new ArrayList<>();
    /**
     * Nicknames added in CoodinateSuccess, in the same order as the persons list. It is appended
     * to and never cleared.
     */
    private List<String> mCoordinateList = new ArrayList<String>();
    private List<persons> mPersons = new ArrayList<persons>();

    /**
     * Result of the last end-versus-start date comparison. It starts false, so submission is
     * refused until both dates are set and the comparison has run.
     */
    private boolean isBig=false;
    /**
     * Comma-joined ids and nicknames of the copied persons. They stay empty strings when no one is
     * copied, and they are sent as-is.
     */
    private String csAccountOids="",csAccountNames="";//抄送人id，name

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_coordinate_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so approver events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        // The presenter is built before the binding, but it must not touch views until
        // ButterKnife.bind has run on the next line. initView then uses the bound views.
        new NewApplyPresenter(this, this);
        ButterKnife.bind(this);
        initView();
        Presenter.requestCoodinate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Only events with style "2" carry an approver. Other styles, such as "refresh_data", are
        // ignored here.
        if (event.getStyle().equals("2")) {
        LogUtil.e("threadMode1"+event.getName());
        LogUtil.e("threadMode2"+event.getOid());
            spAccountOid=event.getOid();
            tv_approver.setText(event.getName());
        }
    }

    private void initView() {
        setTitle("创建配合申请");
        setLeftIconVisble();
        // Each watched view gets its own watcher instance, but all of them run the same whole-form
        // check. The TextViews filled by pickers fire it too, whenever setText is called on them.
        tv_coordinate.addTextChangedListener(new TextWatch());
        et_coordinate_matter.addTextChangedListener(new TextWatch());
        et_expect_goal.addTextChangedListener(new TextWatch());
        tv_start_date.addTextChangedListener(new TextWatch());
        tv_end_date.addTextChangedListener(new TextWatch());
        et_reason.addTextChangedListener(new TextWatch());
        tv_approver.addTextChangedListener(new TextWatch());
    }

    private class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The seven fields checked here are required. et_explain and tv_send_person are
            // optional and do not affect whether the submit view is enabled.
            if (!TextUtils.isEmpty(tv_coordinate.getText().toString().trim())
                    && !TextUtils.isEmpty(et_coordinate_matter.getText().toString().trim())
                    && !TextUtils.isEmpty(et_expect_goal.getText().toString().trim())
                    && !TextUtils.isEmpty(tv_start_date.getText().toString().trim())
                    && !TextUtils.isEmpty(tv_end_date.getText().toString().trim())
                    && !TextUtils.isEmpty(et_reason.getText().toString().trim())
                    && !TextUtils.isEmpty(tv_approver.getText().toString().trim())
            ) {
                tv_apply.setEnabled(true);
            } else {
                tv_apply.setEnabled(false);
            }
            // Runs after every change to any watched field. Once both dates are set in the wrong
            // order, the warning toast appears again on each later edit.
            timeControl();
        }
    }
    private void timeControl(){
        String timeStart=tv_start_date.getText().toString().trim();
        String timeEnd=tv_end_date.getText().toString().trim();
        if (!TextUtils.isEmpty(timeStart)&&!TextUtils.isEmpty(timeEnd)){
            LogUtil.e("测试");
            // The end date is passed first. The result is stored for newCoordinateApply, which
            // rejects the form whenever it is false.
            isBig=DateUtil.isDateOneBigger(timeEnd, timeStart);
            if (!isBig){
                ToastUtil.show("结束日期不能小于开始日期");
            }
        }
    }


    @OnClick({ R.id.ll_send_person, R.id.ll_coordinate, R.id.ll_approver, R.id.tv_apply, R.id.ll_start_date, R.id.ll_end_date})
    public void OnClick(View v) {
        switch (v.getId()) {
             case R.id.ll_start_date:
                 showDateDialog(tv_start_date);
                 CommonUtil.hideKeyboard(this);
                 break;
             case R.id.ll_end_date:
                 showDateDialog(tv_end_date);
                 CommonUtil.hideKeyboard(this);
                 break;
            case R.id.ll_approver:
                bundle=new Bundle();
                bundle.putString("key_uid",Constants.user.getOid());
                // Request code 100 matches the approver branch in onActivityResult.
                switchToActivityForResult(SelectApprovePersonActivity.class,bundle,100);
                break;
            case R.id.ll_send_person:
                bundle=new Bundle();
                // The current copy selection is sent so the picker gets the ids already chosen. It
                // is stored under code 101.
                bundle.putSerializable("key_oids", (Serializable) oids);
                switchToActivityForResult(SendPersonActivity.class,bundle,101);
                break;
            case R.id.ll_coordinate:
               bundle=new Bundle();
               // The same picker screen is opened with style "1" for choosing the cooperating
               // persons. Its result comes back under code 102.
               bundle.putString("key_style", "1");
               switchToActivityForResult(SendPersonActivity.class,bundle,102);

                break;
            case R.id.tv_apply:
                newCoordinateApply();
                break;
            default:
                break;
        }
    }
    private void newCoordinateApply() {
        pTarget    = et_expect_goal.getText().toString().trim();
        KSDate     = tv_start_date.getText().toString().trim();
        wcDate     = tv_end_date.getText().toString().trim();
        pReason    = et_reason.getText().toString().trim();
        descr      =et_explain.getText().toString().trim();
        pEvent=et_coordinate_matter.getText().toString().trim();
        // The checks run in order and stop at the first failure, showing one toast. The date-order
        // check comes first, because isBig can be false even when every field is filled.
        if (!isBig){
            ToastUtil.show("结束日期不能小于开始日期");
           } else if(TextUtils.isEmpty(pAccountNames)){
            ToastUtil.show("请选择配合方");
        }else if(TextUtils.isEmpty(pReason)){
            ToastUtil.show("请输入注意事项");
        }else if(TextUtils.isEmpty(pTarget)){
            ToastUtil.show("请输入预期目标");
        }  else if(TextUtils.isEmpty(KSDate)){
            ToastUtil.show("请选择费用使用开始日期");
        }else if(TextUtils.isEmpty(wcDate)){
            ToastUtil.show("请选择费用使用结束日期");
        }else if(TextUtils.isEmpty(pReason)){
            ToastUtil.show("请输入配合申请事由");
        }else if(TextUtils.isEmpty(spAccountOid)){
            ToastUtil.show("请选择审批人");
        }else {
            // The picker writes dates as four-digit year, marker, two-digit month, marker,
            // two-digit day. Characters 0–3, 5–6 and 8–9 are therefore year, month and day, and
            // they are rejoined with hyphens into yyyy-MM-dd. This depends on text written by
            // showDateDialog.
            wcDate=wcDate.substring(0, 4)+"-"+wcDate.substring(5, 7)+"-"+wcDate.substring(8, 10);
            KSDate=KSDate.substring(0, 4)+"-"+KSDate.substring(5, 7)+"-"+KSDate.substring(8, 10);
            Presenter.requestNewCoordinate( pReason,  pTarget,  pAccountOids,  pAccountNames,
                     pEvent,  wcDate, descr,  csAccountOids,  csAccountNames,  spAccountOid,
                     KSDate);
        }

    }

    private void showChoise(final List<String> list, final EditText editText) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                editText.setText(list.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Writes the chosen day into the given TextView. That fires its watcher, which re-checks the
     * form and the date order.
     */
    private void showDateDialog(final TextView editText){
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The fixed-width pattern, with a four-digit year and two-digit month and day,
                // keeps every marker at the same index. The substring slicing in
                // newCoordinateApply relies on this.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf2.format(date));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("requestCode====+" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when a picker closes without returning an intent. resultCode is not
        // checked, so any returned intent is taken.
        if (requestCode == 100 && data != null) {
            String name = data.getStringExtra("name");
            spAccountOid = data.getStringExtra("oid");
            tv_approver.setText(name);
        }
        if (requestCode == 101 && data != null) {
            // An empty list leaves oids and the copy strings unchanged, so the previous copy
            // selection stays.
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            if (SelectPersons.size() > 0) {
                oids.clear();
                for (int i = 0; i < SelectPersons.size(); i++) {
                    oids.add(SelectPersons.get(i).getOid());
                    // The first person starts the strings and each later one adds a comma before
                    // it. For example, persons A then B give "idA,idB" and "nameA,nameB".
                    if (i==0){
                        csAccountOids=SelectPersons.get(i).getOid();
                        csAccountNames=SelectPersons.get(i).getNickname();
                    }else {
                        csAccountOids=csAccountOids+","+SelectPersons.get(i).getOid();
                        csAccountNames=csAccountNames+","+SelectPersons.get(i).getNickname();
                    }
                }
                tv_send_person.setText(csAccountNames);
            }

        }
        // Builds the cooperating persons' ids and names in the same way as code 101, but leaves
        // oids untouched.
        if (requestCode == 102 && data != null) {
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            LogUtil.e("SelectPersons" + SelectPersons);
            if (SelectPersons.size() > 0) {
                for (int i = 0; i < SelectPersons.size(); i++) {
                    if (i==0){
                        pAccountOids=SelectPersons.get(i).getOid();
                        pAccountNames=SelectPersons.get(i).getNickname();
                    }else {
                        pAccountOids=pAccountOids+","+SelectPersons.get(i).getOid();
                        pAccountNames=pAccountNames+","+SelectPersons.get(i).getNickname();
                    }
                }
                tv_coordinate.setText("");
                // Setting the text triggers its watcher, which includes tv_coordinate among the
                // required fields.
                tv_coordinate.setText(pAccountNames);
            }

        }
    }

    @Override
    public void setPresenter(NewApplyContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void NewApplyError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void NewApplySuccess(String msg) {
        ToastUtil.show(msg);
        NotifyUpdateEvent event=new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void CostApplyStyleError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void CostApplyStyleSuccess(List<feiyonglx> feiyonglx) {


    }

    @Override
    public void CoodinateError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void CoodinateSuccess(List<persons> persons) {
        LogUtil.e("persons" + persons);
        // A null list leaves mPersons and mCoordinateList as they were. Otherwise the list is
        // replaced and each nickname is appended.
        if (persons != null) {
            this.mPersons = persons;
            for (int i = 0; i < persons.size(); i++) {
                mCoordinateList.add(persons.get(i).getNickname());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. This stops the bus from delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
