/*
 * Lets the user fill in a business-trip request and submit it through the presenter. Text watchers
 * on six inputs enable the submit view only when all are filled, and re-run a DateUtil comparison
 * of the two dates after every change, keeping the outcome in isBig. The approver and copy
 * recipients come back from two picker screens through onActivityResult (request codes 100 and
 * 101); the approver can also arrive as an EventBus event. Submission validates the fields,
 * reformats both dates and calls the presenter, whose success callback broadcasts a refresh event
 * and closes the screen.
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

/**
 * 新建出差申请
 */

public class NewTravelApplyActivity extends BaseActivity implements NewApplyContract.View{

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_approver)
    TextView tv_approver;
    @BindView(R.id.tv_send_person)
    TextView tv_send_person;
    @BindView(R.id.et_day_count) EditText et_day_count;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.ll_start_date)LinearLayout ll_start_date;
    @BindView(R.id.ll_end_date)LinearLayout ll_end_date;
    @BindView(R.id.ll_approver)LinearLayout ll_approver;
    @BindView(R.id.ll_send_person)LinearLayout ll_send_person;

    /**
     * Copy recipients last returned by SendPersonActivity; oids mirrors their ids and is handed
     * back to that screen the next time it opens.
     */
    private List<persons> SelectPersons = new ArrayList<>();
    private List<String> oids = new ArrayList<>();

    /**
     * Comma-joined ids and nicknames of the copy recipients. They stay empty when none are chosen,
     * and newTravelApply submits anyway.
     */
    private String csAccountOids = "";
    private String csAccountNames = "";
    /**
     * Approver id, set by onActivityResult or onEvent; newTravelApply refuses to submit while it
     * is empty.
     */
    private String spAccountOid = "";
    private String cAddress;
    private String beginDate;
    private String endDate;
    private String cDays;
    private String cEvent;

    /**
     * Result of the last date comparison. It starts false and only changes once both dates are
     * present, so submission is blocked until both have been picked and compared.
     */
    private boolean isBig = false;

    /**
     * Assigned only through setPresenter, and used by newTravelApply to send the request.
     */
    private NewApplyContract.Presenter Presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_travel_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so approver events are received only
        // while the activity exists.
        EventBus.getDefault().register(this);
        new NewApplyPresenter(this,this);
        // Binding must come before initView, which adds watchers to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Thread mode是观察者响应事件发生时所在的线程.这就是指定相应的线程策略.
     *  这里是指定UI线程, 就是说事件处理的方法会在  UI线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event){
        // Only events whose style is "2" set the approver. The "refresh_data" event this activity
        // posts on success also reaches this subscriber, but it falls through here.
        if (event.getStyle().equals("2")) {
            LogUtil.e("threadMode1" + event.getName());
            LogUtil.e("threadMode2" + event.getOid());
            spAccountOid = event.getOid();
            tv_approver.setText(event.getName());
        }
    }



    private void initView() {
        setTitle("创建出差申请");
        setLeftIconVisble();

        // Each watched view gets its own TextWatch instance, but all of them run the same check.
        // Setting text from code, as the pickers and onEvent do, fires these watchers too.
        et_address.addTextChangedListener(new TextWatch());
        et_reason.addTextChangedListener(new TextWatch());
        et_day_count.addTextChangedListener(new TextWatch());
        tv_start_date.addTextChangedListener(new TextWatch());
        tv_end_date.addTextChangedListener(new TextWatch());
        tv_approver.addTextChangedListener(new TextWatch());

    }


    private void timeControl() {
        /*如果开始日期>结束日期，toast提示“结束日期不能小于开始日期”*/
        String s1 = tv_start_date.getText().toString().trim();
        String s2 = tv_end_date.getText().toString().trim();
        // When either date is still empty, isBig keeps its previous value and no toast is shown.
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)){
            LogUtil.e("测试");
           isBig = DateUtil.isDateOneBigger(s2,s1);//结束日期是否大于开始日期
            // Because every watcher calls this method, the toast repeats on each edit of any
            // watched field while the dates compare as out of order.
            if (!isBig){
                ToastUtil.show("结束日期不能小于开始日期");
            }
        }
    }

    @OnClick({R.id.ll_approver,R.id.ll_end_date,R.id.ll_send_person,R.id.ll_start_date,R.id.tv_apply})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_approver://选择审批人
                // Request code 100 is matched in onActivityResult to read back the approver's name
                // and oid.
                bundle = new Bundle();
                bundle.putString("key_uid", Constants.user.getOid());
                switchToActivityForResult(SelectApprovePersonActivity.class,bundle,100);
                break;
            case R.id.ll_end_date://结束时间
                showDateDialog(tv_end_date);
                // Hides any soft keyboard left open by the text inputs while the picker is
                // showing.
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.ll_send_person://抄送人
                bundle = new Bundle();
                // The cast holds because oids is an ArrayList. It passes the ids chosen last time,
                // and the result comes back under request code 101.
                bundle.putSerializable("key_oids", (Serializable) oids);
                switchToActivityForResult(SendPersonActivity.class,bundle,101);
                break;
            case R.id.ll_start_date://开始时间
                showDateDialog(tv_start_date);
                CommonUtil.hideKeyboard(this);
                break;

            case R.id.tv_apply://提交
                newTravelApply();
                break;
        }
    }

    private void newTravelApply() {
        cAddress = et_address.getText().toString().trim();
        beginDate = tv_start_date.getText().toString().trim();
        endDate = tv_end_date.getText().toString().trim();
        cDays = et_day_count.getText().toString().trim();
        cEvent = et_reason.getText().toString().trim();
        // Checks run in this order and only the first failure is toasted. Because isBig stays
        // false while a date is missing, an empty date is reported with the date-order message.
        if (!isBig) {
            ToastUtil.show("结束日期不能小于开始日期");
        } else if (TextUtils.isEmpty(cAddress)) {
            ToastUtil.show("请输入出差地址");
        } else if (TextUtils.isEmpty(cEvent)) {
            ToastUtil.show("请输入出差事由");
        } else if (TextUtils.isEmpty(cDays)) {
            ToastUtil.show("请输入出差天数");
        } else if (TextUtils.isEmpty(beginDate)) {
            ToastUtil.show("请选择出差开始日期");
        } else if (TextUtils.isEmpty(endDate)) {
            ToastUtil.show("请选择出差结束日期");
        } else if (TextUtils.isEmpty(spAccountOid)) {
            ToastUtil.show("请选择审批人");
        } else {//提交服务，网络请求
            // Relies on the picker's yyyy年MM月dd日 text. Characters 0–3 are the year, 5–6 the month
            // and 8–9 the day, so the one-character separators at 4 and 7 and the trailing
            // character at 10 are dropped, giving yyyy-MM-dd. Text in any other layout would give
            // a wrong date or throw from substring.
            beginDate = beginDate.substring(0, 4) + "-" + beginDate.substring(5, 7) + "-" + beginDate.substring(8, 10);
            endDate = endDate.substring(0, 4) + "-" + endDate.substring(5, 7) + "-" + endDate.substring(8, 10);
            Presenter.requestNewTravel(cAddress, beginDate, endDate, cDays, cEvent, csAccountOids, csAccountNames, spAccountOid);
        }
    }

    /**
     * 开始时间和结束时间的弹窗
     */
    private void showDateDialog(final TextView editText) {
        // A new picker is built on every tap. The chosen date is written in the yyyy年MM月dd日
        // pattern that newTravelApply later slices, and setting the text fires that view's
        // TextWatch, which re-runs the date check.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data is applied.
        if (requestCode == 100 && data != null){
            String name = data.getStringExtra("name");
            spAccountOid = data.getStringExtra("oid");
            tv_approver.setText(name);
        }

        if (requestCode == 101 && data != null){
            SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
            // A returned empty list leaves the previous recipients, ids and label unchanged.
            if (SelectPersons.size() > 0){
                // oids is rebuilt from scratch and the first element restarts both strings, so
                // earlier picks are replaced. For recipients with ids a and b and nicknames X and
                // Y, csAccountOids becomes "a,b" and csAccountNames "X,Y".
                oids.clear();
                for (int i=0;i<SelectPersons.size();i++){
                    oids.add(SelectPersons.get(i).getOid());
                    if (i == 0){
                        csAccountOids = SelectPersons.get(i).getOid();
                        csAccountNames = SelectPersons.get(i).getNickname();
                    }else {
                        csAccountOids = csAccountOids + "," + SelectPersons.get(i).getOid();
                        csAccountNames = csAccountNames + "," + SelectPersons.get(i).getNickname();
                    }
                }
                tv_send_person.setText(csAccountNames);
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
        // The refresh_data event is meant for other subscribers; this activity's own onEvent
        // ignores it, and finish then closes the screen.
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Required by NewApplyContract.View; this screen does not use cost-type or coordinate results,
     * so these four callbacks are empty.
     */
    @Override
    public void CostApplyStyleSuccess(List<feiyonglx> data) {

    }

    @Override
    public void CostApplyStyleError(String errorMsg) {
    }

    @Override
    public void CoodinateError(String msg) {

    }

    @Override
    public void CoodinateSuccess(List<persons> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 输入框文本改变监听事件
     */
    private class TextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enables submit only when all six watched fields have non-blank text after trimming.
            // tv_send_person is not part of the test, so copy recipients are optional.
            if (TextUtils.isEmpty(NewTravelApplyActivity.this.et_address.getText().toString().trim()) ||
                    TextUtils.isEmpty(NewTravelApplyActivity.this.et_reason.getText().toString().trim()) ||
                    TextUtils.isEmpty(NewTravelApplyActivity.this.tv_start_date.getText().toString().trim()) ||
                    TextUtils.isEmpty(NewTravelApplyActivity.this.tv_end_date.getText().toString().trim()) ||
                    TextUtils.isEmpty(NewTravelApplyActivity.this.et_day_count.getText().toString().trim()) ||
                    TextUtils.isEmpty(NewTravelApplyActivity.this.tv_approver.getText().toString().trim())){
                NewTravelApplyActivity.this.tv_apply.setEnabled(false);
            }else {
                NewTravelApplyActivity.this.tv_apply.setEnabled(true);
            }
            // The date check runs after every change to any watched field, not only after date
            // changes.
            timeControl();
        }
    }
}
