/*
 * Form for creating or editing a leave request: leave type, start and end dates, day count,
 * reason, an approver and optional copied persons. Pickers fill the type and dates, and two child
 * screens return the approver (request 100) and the copied persons (request 101). A bus event of
 * style 2 can also set the approver. A watcher on each field enables the submit button once the
 * required fields are filled and re-checks the date order into isBig. Submitting validates again,
 * rewrites the dates with dashes and calls the presenter, whose success callback posts
 * refresh_data and closes the screen.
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
import com.dormevik.happyselling.bussiness.model.qingjiasq;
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
 * 新建请假申请
 */
public class NewLeaveApplyActivity extends BaseActivity implements NewApplyContract.View{
    /**
     * Extra that carries an existing request; when it is present, its values prefill the form.
     */
    public static final String KEY_BEAN = "key_bean";
    @BindView(R.id.ll_leave_style) LinearLayout  ll_leave_style;
    @BindView(R.id.ll_start_date)  LinearLayout  ll_start_date;
    @BindView(R.id.ll_send_person) LinearLayout  ll_send_person;
    @BindView(R.id.ll_end_date)    LinearLayout  ll_end_date;
    @BindView(R.id.ll_approver)    LinearLayout  ll_approver;
    @BindView(R.id.tv_leave_style) TextView      tv_leave_style;
    @BindView(R.id.tv_start_date)  TextView      tv_start_date;
    @BindView(R.id.tv_end_date)    TextView      tv_end_date;
    @BindView(R.id.tv_approver)    TextView      tv_approver;
    @BindView(R.id.tv_send_person) TextView      tv_send_person;
    @BindView(R.id.tv_apply)       TextView      tv_apply;
    @BindView(R.id.et_day_count)   EditText      et_day_count;
    @BindView(R.id.et_reason)      EditText      et_reason;

    /**
     * Last list returned by the copied-persons screen.
     */
    private List<persons> SelectPersons = new ArrayList<>();
    private List<String>  mLeaveStyleList = new ArrayList<>();
    /**
     * Oids of the currently copied persons, passed back to that screen under key_oids when it is
     * opened again.
     */
    private List<String>  oids = new ArrayList<>();
    private String beginDate;
    private String endDate;
    private String spAccountOid;
    /**
     * Snapshots of the form, taken in newLeaveApply right before validation.
     */
    private String qType;
    private String qReason;
    private String qDays;
    private qingjiasq mQingjiasq;
    private NewApplyContract.Presenter Presenter;
    /**
     * Result of the last date comparison in timeControl. It stays false until both dates are set,
     * and while it is false, submission is blocked with the date-order toast.
     */
    private boolean isBig = false;
    /**
     * Comma-joined oids and nicknames of the copied persons. They stay empty strings when no one
     * is chosen and are sent to the presenter as they are.
     */
    private String csAccountOids = "";
    private String csAccountNames = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_leave_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
        new NewApplyPresenter(this, this);
        // Views are bound before initData and initView use them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event){
        // Only events of style 2 carry an approver. Their oid replaces spAccountOid, just as a
        // result from request 100 does.
        if (event.getStyle().equals("2")){
            LogUtil.e("threadMode1"+event.getName());
            LogUtil.e("threadMode2"+event.getOid());
            spAccountOid = event.getOid();
            tv_approver.setText(event.getName());
        }
    }

    private void initData(){
        // Null when the screen is opened for a new request; initView checks for this before
        // prefilling.
        mQingjiasq = (qingjiasq) getIntent().getSerializableExtra(KEY_BEAN);
        // The outcome comes back through CoodinateSuccess or CoodinateError; the success list is
        // not used on this screen.
        Presenter.requestCoodinate();
    }

    private void initView(){
        setTitle("创建请假申请");                     //设置Title标题
        setLeftIconVisble();                     //显示左边箭头

        // The watchers are attached before the prefill below, so each setText already runs the
        // enable check and timeControl. That is how isBig gets its value for an edited request.
        tv_leave_style.addTextChangedListener(new TextWatch());
        et_reason.addTextChangedListener(new TextWatch());
        et_day_count.addTextChangedListener(new TextWatch());
        tv_start_date.addTextChangedListener(new TextWatch());
        tv_end_date.addTextChangedListener(new TextWatch());
        tv_approver.addTextChangedListener(new TextWatch());
        tv_send_person.addTextChangedListener(new TextWatch());

        if (mQingjiasq != null){
            // Every line in this block dereferences getView(), so an existing request must carry a
            // view object.
            tv_leave_style.setText(mQingjiasq.getView().getQType());
            tv_start_date.setText(mQingjiasq.getView().getBeginDate());
            tv_end_date.setText(mQingjiasq.getView().getEndDate());
            et_reason.setText(mQingjiasq.getView().getQReason());
            et_day_count.setText(mQingjiasq.getView().getQDays());
            tv_approver.setText(mQingjiasq.getView().getSpNickname());
            tv_send_person.setText(mQingjiasq.getView().getCsAccountNames());
            // The oids are restored along with the names because submission sends the oids, not
            // the text shown on screen.
            spAccountOid = mQingjiasq.getView().getSpAccountOid();
            csAccountOids = mQingjiasq.getView().getCsAccountOids();
            csAccountNames = mQingjiasq.getView().getCsAccountNames();
        }
    }

    private void timeControl(){
        String startTime = tv_start_date.getText().toString().trim();
        String endTime   = tv_end_date.getText().toString().trim();

        // The dates are compared only when both are filled; otherwise isBig keeps its previous
        // value.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            LogUtil.e("测试");
            // The displayed yyyy年MM月dd日 strings go straight to DateUtil with the end date first,
            // so isBig is true when the end date is judged bigger than the start.
            isBig = DateUtil.isDateOneBigger(endTime,startTime);

            // This check runs on every text change while the order is wrong, so the toast can
            // reappear as the user types in other fields.
            if (!isBig){
                ToastUtil.show("结束日期不能小于开始日期");
            }
        }

    }

    /**
     * One handler serves all clickable rows and the submit button, choosing the action by view id.
     */
    @OnClick({R.id.ll_leave_style,R.id.ll_start_date,R.id.ll_end_date,R.id.ll_approver,R.id.ll_send_person,R.id.tv_apply})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_leave_style:
                selectLeaveStyle();
                break;
            case R.id.ll_start_date:
                showDateDialog(tv_start_date);
                // Hides the soft keyboard when the date picker opens.
                CommonUtil.hideKeyboard(NewLeaveApplyActivity.this);
                break;
            case R.id.ll_send_person:
                // bundle is an inherited field and is rebuilt for each launch.
                bundle = new Bundle();
                bundle.putSerializable("key_oids", (Serializable) oids);
                switchToActivityForResult(SendPersonActivity.class, bundle,101);
                break;
            case R.id.ll_end_date:
                showDateDialog(tv_end_date);
                CommonUtil.hideKeyboard(NewLeaveApplyActivity.this);
                break;
            case R.id.ll_approver:
                bundle = new Bundle();
                // Passes the logged-in user's oid from Constants.user, so that user must be set
                // before this row is tapped.
                bundle.putString("key_uid", Constants.user.getOid());
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle,100);
                break;
            case R.id.tv_apply:
                newLeaveApply();
                break;
        }
    }

    /**
     * 选择请假类型
     */
    private void selectLeaveStyle(){
        // The list is cleared first so that repeated taps do not append the nine types again.
        mLeaveStyleList.clear();
        mLeaveStyleList.add("事假");
        mLeaveStyleList.add("病假");
        mLeaveStyleList.add("年假");
        mLeaveStyleList.add("调休");
        mLeaveStyleList.add("婚假");
        mLeaveStyleList.add("产假");
        mLeaveStyleList.add("陪产假");
        mLeaveStyleList.add("路途假");
        mLeaveStyleList.add("其他");
        showChoice(mLeaveStyleList,tv_leave_style);
        CommonUtil.hideKeyboard(NewLeaveApplyActivity.this);
    }


    /**
     * 发起请假申请
     */
    private void newLeaveApply(){
        qType     = tv_leave_style.getText().toString().trim();
        beginDate = tv_start_date.getText().toString().trim();
        endDate   = tv_end_date.getText().toString().trim();
        qReason   = et_reason.getText().toString().trim();
        qDays     = et_day_count.getText().toString().trim();

        // The checks run in this order and stop at the first failure. Because the date order comes
        // first, an empty form reports the date message rather than the missing type.
        if (!isBig){
            ToastUtil.show("结束日期不能小于开始日期");
        } else if (TextUtils.isEmpty(qType)){
            ToastUtil.show("请选择请假类型");
        }else if (TextUtils.isEmpty(beginDate)){
            ToastUtil.show("请选择请假开始日期");
        }else if (TextUtils.isEmpty(endDate)){
            ToastUtil.show("请选择请假结束日期");
        }else if (TextUtils.isEmpty(qReason)){
            ToastUtil.show("请输入请假申请事由");
        }else if (TextUtils.isEmpty(qDays)){
            ToastUtil.show("请输入请假天数");
        }else if (TextUtils.isEmpty(spAccountOid)){
            ToastUtil.show("请选择审批人");
        }else{
            //"年月日"格式转化成"-"分隔
            beginDate = beginDate.substring(0,4)+"-"+beginDate.substring(5,7)+"-"+beginDate.substring(8,10);
            endDate   = endDate.substring(0,4)+"-"+endDate.substring(5,7)+"-"+endDate.substring(8,10);

            // Copied persons are optional, so csAccountOids and csAccountNames may be empty
            // strings here.
            Presenter.requestNewLeave( qType, beginDate, endDate, qDays, qReason, csAccountOids, csAccountNames,spAccountOid);
        }

    }

    /**
     * 传参到activity中接受返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("requestCode====+"+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the approver screen. A null intent, as when the child finishes without a
        // result, leaves the current approver in place.
        if (requestCode == 100) {
            if (data != null) {
                String name        = data.getStringExtra("name");
                spAccountOid       = data.getStringExtra("oid");
                tv_approver.setText(name);
            }
        }

        if (requestCode == 101) {
            if (data != null) {
                // The returned list replaces SelectPersons. Only a non-empty list rebuilds the
                // oids and names, so an empty result keeps the previous selection both on screen
                // and in the request.
                SelectPersons = (List<persons>) data.getSerializableExtra("temp_person_list");
                if(SelectPersons.size() > 0){
                    oids.clear();
                    for (int i = 0;i < SelectPersons.size();i++){
                        oids.add(SelectPersons.get(i).getOid());

                        // The first person starts each string and later ones are appended after a
                        // comma. For example, persons with oids a, b and c give csAccountOids
                        // "a,b,c".
                        if (i == 0){
                            csAccountOids = SelectPersons.get(i).getOid();
                            csAccountNames = SelectPersons.get(i).getNickname();
                        }else {
                            csAccountOids = csAccountOids+","+SelectPersons.get(i).getOid();
                            csAccountNames = csAccountNames+","+SelectPersons.get(i).getNickname();
                        }
                    }
                    tv_send_person.setText(csAccountNames);
                }
            }
        }
    }

    /**
     * 监听输入框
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
                              // 请假类型
            if (!TextUtils.isEmpty(tv_leave_style.getText().toString().trim()) &&
                !TextUtils.isEmpty(et_reason.getText().toString().trim()) &&
                !TextUtils.isEmpty(et_day_count.getText().toString().trim()) &&// 请假天数
                !TextUtils.isEmpty(tv_start_date.getText().toString().trim()) &&                    // 开始时间
                !TextUtils.isEmpty(tv_end_date.getText().toString().trim()) &&// 结束时间
                !TextUtils.isEmpty(tv_approver.getText().toString().trim()) &&                             // 审批人
                    !TextUtils.isEmpty(et_reason.getText().toString().trim()))// 申请理由
            {
                tv_apply.setEnabled(true);
            }else{
                tv_apply.setEnabled(false);
            }

            //限定结束日期不能小于开始日期
            timeControl();
        }
    }

    /**
     * 选择日期控件
     */
    private void showDateDialog(final TextView editText) {
        // The chosen date is written as yyyy年MM月dd日. The watcher, timeControl and the substring
        // conversion in newLeaveApply all depend on that layout.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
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

    /**
     * 数据选择器
     */
    private void showChoice(final List<String> list, final TextView editText){
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                editText.setText(list.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        options.setPicker(list);
        options.show();                     //显示列表数据
    }

    @Override
    public void setPresenter(NewApplyContract.Presenter presenter) {
        // initData and newLeaveApply both dereference this presenter, so it must be set before
        // initData runs.
        this.Presenter = presenter;
    }

    @Override
    public void NewApplyError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void NewApplySuccess(String msg) {
        // Posts refresh_data before finishing. This activity is still registered until onDestroy,
        // but its onEvent ignores this style.
        ToastUtil.show(msg);
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void CostApplyStyleError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Cost-type results belong to the shared contract, and the leave form does not use them.
     */
    @Override
    public void CostApplyStyleSuccess(List<feiyonglx> feiyonglx) {

    }

    @Override
    public void CoodinateError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void CoodinateSuccess(List<persons> persons) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
