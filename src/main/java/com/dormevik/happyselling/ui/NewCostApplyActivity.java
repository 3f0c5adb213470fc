/*
 * Screen for filling in and submitting an expense application. onCreate registers for EventBus
 * events, creates the presenter and requests the list of cost types. CostApplyStyleSuccess fills
 * the type names, and the picker maps a chosen name back to typeOid. Dates come from a date
 * picker, and a shared text watcher re-checks date order in isBig on every change. The approver
 * arrives from an activity result or an EventBus event, and copied persons arrive from another
 * result. newCostApply validates the fields in a fixed order before asking the presenter to
 * submit, and a successful submit posts a refresh event and closes the screen.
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

public class NewCostApplyActivity extends BaseActivity implements NewApplyContract.View {

    /**
     * Assigned only in setPresenter. The requestCostApplyStyle call in onCreate therefore depends
     * on setPresenter having already run during NewApplyPresenter construction.
     */
    private NewApplyContract.Presenter Presenter;

    @BindView(R.id.et_reason)
    EditText et_reason; //申请事由
    @BindView(R.id.et_money)
    TextView et_money; //申请金额
    @BindView(R.id.tv_style)
    TextView tv_style; //费用类型
    @BindView(R.id.tv_start_date)
    TextView tv_start_date; //费用使用开始时间
    @BindView(R.id.tv_end_date)
    TextView tv_end_date; //费用使用结束时间
    @BindView(R.id.tv_approver)
    TextView tv_approver; //审批人
    @BindView(R.id.tv_send_person)
    TextView tv_send_person; //抄送人
    @BindView(R.id.tv_apply)
    TextView tv_apply; //申请
    @BindView(R.id.et_explain)
    TextView et_explain; //备注

    @BindView(R.id.ll_select_style)
    LinearLayout ll_select_style; //选择费用类型
    @BindView(R.id.ll_start_date)
    LinearLayout ll_start_date; //选择开始时间
    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date; //选择结束时间
    @BindView(R.id.ll_approver)
    LinearLayout ll_approver; //选择审批人
    @BindView(R.id.ll_send_person)
    LinearLayout ll_send_person; //选择抄送人

    /**
     * Replaced as a whole by the list returned with request code 101.
     */
    private List<persons> SelectPersons  = new ArrayList<>();
    /**
     * Type names in the same order as mfeiyonglx. The picker shows them, and a chosen name is
     * looked up in mfeiyonglx to find its oid.
     */
    private List<String> mCostStyleList = new ArrayList<>();
    private List<feiyonglx> mfeiyonglx = new ArrayList<>();
    /**
     * Oids of the currently selected copied persons. They are sent as key_oids when the selection
     * screen is opened again.
     */
    private List<String> oids = new ArrayList<>();

    private String sqAmount; // 申请金额
    /**
     * Read in the picker's display format and rewritten to yyyy-MM-dd just before submitting.
     */
    private String syDate; //费用使用时间
    private String sqEvent; //申请事由
    private String descr = ""; //备注
    private String typeOid; //费用类型
    /**
     * Comma-joined and built in the same order as csAccountNames.
     */
    private String csAccountOids = ""; //抄送账号oids
    private String csAccountNames = ""; //抄送账号名称（显示出来）
    private String spAccountOid = ""; //审批账号
    private String EndDate = ""; //费用结束
    /**
     * Stays false until timeControl has compared two non-empty dates, so newCostApply rejects the
     * form until both dates are chosen and in order.
     */
    private boolean isBig = false; //开始和结束时间比较


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_cost_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without it, onEvent would never receive
        // approver events.
        EventBus.getDefault().register(this);
        new NewApplyPresenter(this,this);
        ButterKnife.bind(this);

        initView();
        // The answer comes back through CostApplyStyleSuccess or CostApplyStyleError. Until then
        // the type picker cannot open.
        Presenter.requestCostApplyStyle();

    }

    //接受选择审批人的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event){
        // Only events with style "2" carry an approver. The "refresh_data" event that
        // NewApplySuccess posts falls through here untouched.
        if (event.getStyle().equals("2")) {
            LogUtil.e("threadMode1" + event.getName());
            LogUtil.e("threadMode2" + event.getOid());
            spAccountOid = event.getOid();
            tv_approver.setText(event.getName());
        }
    }

    private void initView() {
        setTitle("创建费用申请");
        setLeftIconVisble();

        // Each required field gets its own watcher, and any change re-evaluates all of them. The
        // remark and copied-person fields are left unwatched and do not affect the apply button.
        et_money.addTextChangedListener(new TextWatch());
        tv_style.addTextChangedListener(new TextWatch());
        tv_start_date.addTextChangedListener(new TextWatch());
        tv_end_date.addTextChangedListener(new TextWatch());
        et_reason.addTextChangedListener(new TextWatch());
        tv_approver.addTextChangedListener(new TextWatch());
    }


    /**
     * Runs after each change to a watched field and updates isBig only when both dates are
     * non-empty. While one date is empty, isBig keeps its previous value.
     */
    private void timeControl(){
        String startTime = tv_start_date.getText().toString().trim();
        String endTime = tv_end_date.getText().toString().trim();
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            LogUtil.e("测试");
            isBig = DateUtil.isDateOneBigger(endTime,startTime);
            if(!isBig){
                ToastUtil.show("结束日期不能小于开始日期");
            }
        }
    }

    @OnClick({R.id.ll_select_style,R.id.ll_start_date,R.id.ll_end_date,R.id.ll_approver,R.id.ll_send_person,R.id.tv_apply})
    public void OnClick(View v){
        switch (v.getId()) {
            case R.id.ll_select_style:
                // Does nothing until CostApplyStyleSuccess has added at least one name.
                if (mCostStyleList != null && mCostStyleList.size()>0) {
                    showChoise(mCostStyleList,tv_style);
                    CommonUtil.hideKeyboard(this);
                }
                break;
            case R.id.ll_start_date:
                showDateDialog(tv_start_date);
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.ll_end_date:
                showDateDialog(tv_end_date);
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.ll_approver:
                // Request code 100 matches the approver branch in onActivityResult.
                bundle = new Bundle();
                bundle.putString("key_uid", Constants.user.getOid());
                switchToActivityForResult(SelectApprovePersonActivity.class,bundle,100);
                break;
            case R.id.ll_send_person:
                //选择抄送人
                bundle = new Bundle();
                // The ArrayList instance is Serializable, so the cast holds.
                bundle.putSerializable("key_oids", (Serializable) oids);
                switchToActivityForResult(SendPersonActivity.class,bundle,101);
                break;
            case R.id.tv_apply:
                newCostApply();

                break;
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. The type check uses typeOid
     * rather than tv_style's text, so the name shown must have matched an entry in mfeiyonglx.
     */
    private void newCostApply() {
        sqAmount= et_money.getText().toString().trim(); //申请金额
        syDate= tv_start_date.getText().toString().trim(); //日期
        EndDate = tv_end_date.getText().toString().trim();
        sqEvent= et_reason.getText().toString().trim(); //申请事由
        descr= et_explain.getText().toString().trim(); //备注信息

        if(!isBig){
            ToastUtil.show("结束日期不能小于开始日期");
        }else if (TextUtils.isEmpty(sqAmount)) {
            ToastUtil.show("请输入申请金额");
        }else if (TextUtils.isEmpty(typeOid)) {
            ToastUtil.show("请选择费用类型");
        }else if (TextUtils.isEmpty(syDate)) {
            ToastUtil.show("请选择费用使用开始日期");
        }else if (TextUtils.isEmpty(EndDate)) {
            ToastUtil.show("请选择费用使用结束日期");
        }else  if (TextUtils.isEmpty(sqEvent)) {
            ToastUtil.show("请输入费用申请事由");
        } else if (TextUtils.isEmpty(spAccountOid)) {
            ToastUtil.show("请选择审批人");
        } else {
            // Both dates have the "yyyy年MM月dd日" form set in showDateDialog. Characters 0-3 give
            // the year, 5-6 the month and 8-9 the day, which skips the 年 at index 4 and the 月 at
            // index 7 and yields yyyy-MM-dd.
            syDate = syDate.substring(0, 4) + "-" + syDate.substring(5, 7) + "-" + syDate.substring(8, 10);
            EndDate = EndDate.substring(0, 4) + "-" + EndDate.substring(5, 7) + "-" + EndDate.substring(8, 10);
            Presenter.requestNewCost(typeOid,sqEvent,sqAmount,syDate,descr,csAccountOids,csAccountNames,spAccountOid,EndDate);
        }
    }

    /**
     * Only the first-level index is used, and it indexes straight into the list that was passed to
     * setPicker.
     */
    private void showChoise(final List<String> list, final TextView editText) {
        //条件选择器
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = list.get(options1);
                editText.setText(s);
                findCostStyleOid(s);
            }
        })
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();

        options.setPicker(list);
        options.show();
    }


    /**
     * Scans every entry, so if two types share a name the last one wins. If nothing matches,
     * typeOid keeps its previous value.
     */
    private void findCostStyleOid(String s) {
        for (int i = 0; i < mfeiyonglx.size(); i++) {
            if(s.equals(mfeiyonglx.get(i).getName())){
                typeOid = mfeiyonglx.get(i).getOid();
            }
        }
    }


    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This format must stay in step with the substring offsets in newCostApply.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                editText.setText(sdf.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();
        pvTime.show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择审批人
        if (requestCode == 100 && data!=null) {
            String name = data.getStringExtra("name");
            spAccountOid = data.getStringExtra("oid");
            tv_approver.setText(name);
        }

        //选择抄送人
        if (requestCode == 101 && data != null) {
            // An empty result list leaves the earlier selection, oids and strings unchanged.
            SelectPersons = (List<persons>)data.getSerializableExtra("temp_person_list");
            if(SelectPersons.size()>0){
                oids.clear();
                for (int i = 0; i < SelectPersons.size(); i++) {
                    oids.add(SelectPersons.get(i).getOid());
                    // The first person starts both strings, and each later one is appended after a
                    // comma. For example, oids a, b and c give "a,b,c".
                    if(i==0){
                        csAccountOids = SelectPersons.get(i).getOid();
                        csAccountNames = SelectPersons.get(i).getNickname();
                    }else {
                        csAccountOids = csAccountOids + "," +SelectPersons.get(i).getOid();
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

    /**
     * Coordinate callbacks from the shared contract have no use on this screen.
     */
    @Override
    public void CoodinateSuccess(List<persons> persons) {

    }

    @Override
    public void CoodinateError(String msg) {

    }

    @Override
    public void NewApplyError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void NewApplySuccess(String msg) {
        ToastUtil.show(msg);
        // Other screens subscribed to NotifyUpdateEvent can refresh on "refresh_data" before this
        // activity finishes.
        NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();
        notifyUpdateEvent.setStyle("refresh_data");
        EventBus.getDefault().post(notifyUpdateEvent);
        finish();
    }

    @Override
    public void CostApplyStyleError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void CostApplyStyleSuccess(List<feiyonglx> feiyonglx) {
        LogUtil.e("feiyonglx" + feiyonglx);
        // Names are appended without clearing the list first, so each successful call adds to the
        // list.
        if(feiyonglx!=null){
            this.mfeiyonglx = feiyonglx;
            for (int i = 0; i < feiyonglx.size(); i++) {
                mCostStyleList.add(feiyonglx.get(i).getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Enables the apply button only while all six watched fields are non-empty trimmed text, and
     * then checks date order.
     */
    private class TextWatch implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(et_money.getText().toString().trim()) && !TextUtils.isEmpty(et_reason.getText().toString().trim())
                    && !TextUtils.isEmpty(tv_style.getText().toString().trim()) && !TextUtils.isEmpty(tv_start_date.getText().toString().trim())
                    && !TextUtils.isEmpty(tv_end_date.getText().toString().trim()) && !TextUtils.isEmpty(tv_approver.getText().toString().trim())) {
                tv_apply.setEnabled(true); }else {tv_apply.setEnabled(false);}
            // Called on every change, so once both dates are set and out of order, the toast
            // repeats on each edit to any watched field.
            timeControl();
        }
    }
}
