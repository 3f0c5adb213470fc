/*
 * Lets the user build an order filter from three choices: a person to view, a date and an approval
 * state. Confirming returns the choices to the caller as a string list. Tapping the person row
 * opens OrderFilterObjActivity. The chosen person comes back as a PersonBean through EventBus into
 * onMessage, so registration lasts from onCreate to onDestroy. Inside each group the chosen option
 * shows its check image and green text (#08A95A), and the others turn grey (#666666). An int "tag"
 * extra decides whether the "完成" state row is offered.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PersonBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFilterActivity extends BaseActivity {

    @BindView(R.id.ll_obj)
    LinearLayout objLayout;
    @BindView(R.id.iv_obj_no)
    ImageView objNoImageView;
    @BindView(R.id.iv_obj_ok)
    ImageView objOkImageView;
    @BindView(R.id.tv_obj)
    TextView objTextView;
    @BindView(R.id.tv_obj_no)
    TextView objNoTextView;

    @BindView(R.id.ll_time)
    LinearLayout timeLayout;
    @BindView(R.id.iv_time_no)
    ImageView timeNoImageView;
    @BindView(R.id.iv_time_ok)
    ImageView timeOkImageView;
    @BindView(R.id.tv_time_ok)
    TextView timeTextView;
    @BindView(R.id.tv_time_no)
    TextView timeNoTextView;


    @BindView(R.id.ll_state_succeed)
    LinearLayout succeedLayout;//审批成功
    @BindView(R.id.iv_state_succeed)
    ImageView succeedImageView;
    @BindView(R.id.tv_succeed)
    TextView succeedTextView;

    @BindView(R.id.ll_state_complete)
    LinearLayout completeLayout;//完成
    @BindView(R.id.iv_state_complete)
    ImageView completeImageView;
    @BindView(R.id.tv_complete)
    TextView completeTextView;
    @BindView(R.id.ll_complete_line)
    LinearLayout completeLineLayout;//完成的分隔线

    @BindView(R.id.ll_state_doing)
    LinearLayout doingLayout;//审批中
    @BindView(R.id.iv_state_doing)
    ImageView doingImageView;
    @BindView(R.id.tv_doing)
    TextView doingTextView;

    @BindView(R.id.ll_state_fail)
    LinearLayout failLayout;//审批失败
    @BindView(R.id.iv_state_fail)
    ImageView failImageView;
    @BindView(R.id.tv_fail)
    TextView failTextView;

    @BindView(R.id.iv_state_no)
    ImageView stateNoImageView;
    @BindView(R.id.tv_state_no)
    TextView stateNoTextView;

    /**
     * Filled only by onMessage and returned unchanged as entries 3 and 4 of the result list; both
     * stay empty if no person was picked.
     */
    private String objId = "";
    private String objName = "";
    /**
     * Starts empty rather than "不限", so confirming without tapping any state row returns an empty
     * string for the state.
     */
    private String state = "";

    /**
     * A value of 1 hides the "完成" state row and its separator; any other value shows them.
     */
    private int tag = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing "tag" extra falls back to 1, which hides the complete row.
            tag = getIntent().getIntExtra("tag", 1);
        }
        // Registering here rather than in onStart keeps the subscription alive while
        // OrderFilterObjActivity is in front, which is when the PersonBean is posted.
        EventBus.getDefault().register(this);
        initView();
        if (tag == 1) {
            completeLayout.setVisibility(View.GONE);
            completeLineLayout.setVisibility(View.GONE);
        } else {
            completeLayout.setVisibility(View.VISIBLE);
            completeLineLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("设置过滤条件");
        setRightTextVisible("确定");
    }

    @OnClick(value = {R.id.ll_obj, R.id.ll_obj_no, R.id.right_text, R.id.ll_time_no, R.id.ll_time, R.id.ll_state_succeed, R.id.ll_state_fail,
            R.id.ll_state_complete, R.id.ll_state_doing, R.id.ll_state_no})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_obj:
                switchToActivity(OrderFilterObjActivity.class);
                break;
            // Only the display goes back to the placeholder; objId and objName keep any earlier
            // pick and are still returned on confirm.
            case R.id.ll_obj_no:
                objNoImageView.setVisibility(View.VISIBLE);
                objOkImageView.setVisibility(View.INVISIBLE);
                objTextView.setText("选择查看对象");
                objTextView.setTextColor(Color.parseColor("#666666"));
                objNoTextView.setTextColor(Color.parseColor("#08A95A"));
                break;
            // After this reset, the time text is the placeholder "选择时间", and confirming returns
            // that text as the time entry.
            case R.id.ll_time_no:
                timeNoImageView.setVisibility(View.VISIBLE);
                timeOkImageView.setVisibility(View.INVISIBLE);
                timeNoTextView.setTextColor(Color.parseColor("#08A95A"));
                timeTextView.setTextColor(Color.parseColor("#666666"));
                timeTextView.setText("选择时间");
                break;
            case R.id.ll_time:
                showDateDialog(timeTextView);
                break;
            // Each state case makes its own check image visible and its text green, and sets the
            // other four images invisible and their texts grey, so exactly one state appears
            // selected.
            case R.id.ll_state_succeed:
                stateNoImageView.setVisibility(View.INVISIBLE);
                succeedImageView.setVisibility(View.VISIBLE);
                completeImageView.setVisibility(View.INVISIBLE);
                doingImageView.setVisibility(View.INVISIBLE);
                failImageView.setVisibility(View.INVISIBLE);
                succeedTextView.setTextColor(Color.parseColor("#08A95A"));
                completeTextView.setTextColor(Color.parseColor("#666666"));
                doingTextView.setTextColor(Color.parseColor("#666666"));
                failTextView.setTextColor(Color.parseColor("#666666"));
                stateNoTextView.setTextColor(Color.parseColor("#666666"));
                // The stored state is the Chinese label of the chosen row, and the caller receives
                // that label, not a code.
                state = "审批成功";
                break;
            case R.id.ll_state_complete:
                stateNoImageView.setVisibility(View.INVISIBLE);
                completeImageView.setVisibility(View.VISIBLE);
                succeedImageView.setVisibility(View.INVISIBLE);
                doingImageView.setVisibility(View.INVISIBLE);
                failImageView.setVisibility(View.INVISIBLE);
                completeTextView.setTextColor(Color.parseColor("#08A95A"));
                succeedTextView.setTextColor(Color.parseColor("#666666"));
                doingTextView.setTextColor(Color.parseColor("#666666"));
                failTextView.setTextColor(Color.parseColor("#666666"));
                stateNoTextView.setTextColor(Color.parseColor("#666666"));
                state = "完成";

                break;
            case R.id.ll_state_doing:
                stateNoImageView.setVisibility(View.INVISIBLE);
                succeedImageView.setVisibility(View.INVISIBLE);
                completeImageView.setVisibility(View.INVISIBLE);
                doingImageView.setVisibility(View.VISIBLE);
                failImageView.setVisibility(View.INVISIBLE);
                succeedTextView.setTextColor(Color.parseColor("#666666"));
                completeTextView.setTextColor(Color.parseColor("#666666"));
                doingTextView.setTextColor(Color.parseColor("#08A95A"));
                failTextView.setTextColor(Color.parseColor("#666666"));
                stateNoTextView.setTextColor(Color.parseColor("#666666"));
                state = "审批中";
                break;
            case R.id.ll_state_fail:
                stateNoImageView.setVisibility(View.INVISIBLE);
                succeedImageView.setVisibility(View.INVISIBLE);
                completeImageView.setVisibility(View.INVISIBLE);
                doingImageView.setVisibility(View.INVISIBLE);
                failImageView.setVisibility(View.VISIBLE);
                succeedTextView.setTextColor(Color.parseColor("#666666"));
                completeTextView.setTextColor(Color.parseColor("#666666"));
                doingTextView.setTextColor(Color.parseColor("#666666"));
                failTextView.setTextColor(Color.parseColor("#08A95A"));
                stateNoTextView.setTextColor(Color.parseColor("#666666"));
                state = "审批失败";
                break;
            case R.id.ll_state_no:
                stateNoImageView.setVisibility(View.VISIBLE);
                completeImageView.setVisibility(View.INVISIBLE);
                succeedImageView.setVisibility(View.INVISIBLE);
                doingImageView.setVisibility(View.INVISIBLE);
                failImageView.setVisibility(View.INVISIBLE);
                succeedTextView.setTextColor(Color.parseColor("#666666"));
                completeTextView.setTextColor(Color.parseColor("#666666"));
                doingTextView.setTextColor(Color.parseColor("#666666"));
                failTextView.setTextColor(Color.parseColor("#666666"));
                stateNoTextView.setTextColor(Color.parseColor("#08A95A"));
                state = "不限";
                break;
            // The result list holds, in order: the time text, the object text, the state, objId
            // and objName. It goes under "info" with RESULT_OK. When nothing was chosen, the first
            // two entries are whatever those TextViews show, which can be the placeholder texts.
            case R.id.right_text:
                Intent intent = new Intent();
                ArrayList<String> data = new ArrayList<>();
                data.add(timeTextView.getText().toString().trim());
                data.add(objTextView.getText().toString().trim());
                data.add(state);
                data.add(objId);
                data.add(objName);
                intent.putStringArrayListExtra("info", data);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Opens a year-month-day picker. On a pick, the formatted date goes into the given TextView
     * and the time group is marked as chosen. The only caller passes timeTextView, so the green
     * colour lands on the same view.
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern pads month and day to two digits, so every picked date gives a
                // ten-character yyyy-MM-dd string.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                editText.setText(sdf.format(date));
                timeNoImageView.setVisibility(View.INVISIBLE);
                timeOkImageView.setVisibility(View.VISIBLE);
                timeTextView.setTextColor(Color.parseColor("#08A95A"));
                timeNoTextView.setTextColor(Color.parseColor("#666666"));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();
        pvTime.show();
    }

    /**
     * Runs on the main thread because it changes views. Each PersonBean posted while this activity
     * is registered replaces the previous pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PersonBean personBean) {//监听EventBus
        objId = personBean.getOid();
        objName = personBean.getName();
        objNoImageView.setVisibility(View.INVISIBLE);
        objOkImageView.setVisibility(View.VISIBLE);
        objTextView.setText(personBean.getName());
        objTextView.setTextColor(Color.parseColor("#08A95A"));
        objNoTextView.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed activity no longer receives
        // PersonBean events.
        EventBus.getDefault().unregister(this);
    }
}
