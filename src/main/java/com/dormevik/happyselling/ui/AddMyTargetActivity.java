/*
 * Screen for adding a sales target. The user picks a target item from a list loaded through the
 * presenter, enters a value, picks a cycle (year, half-year, quarter, month or week) and then
 * picks a start period. Choosing a cycle fills the start-period text with the period that contains
 * today, through a text watcher; the start-period pickers offer periods around the current year.
 * On save, the visible texts are copied into string fields, getYearMonth turns the period text
 * into a compact code, and getTargetSetOid maps the chosen name back to its oid before the
 * presenter's save request. A successful save posts refresh events on EventBus and closes the
 * screen.
 */
package com.dormevik.happyselling.ui;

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
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GetOptionName;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.AddTargetContract;
import com.dormevik.happyselling.presenter.AddTargetPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View of AddTargetContract; the presenter answers through the requestGet and
 * requestSave callbacks below.
 */
public class AddMyTargetActivity extends BaseActivity implements AddTargetContract.View {
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.tv_select_target)
    TextView tv_select_target;
    @BindView(R.id.et_input_value)
    EditText et_input_value;
    @BindView(R.id.tv_select_target_cycle)
    TextView  tv_select_target_cycle;
    @BindView(R.id.tv_select_start_date)
    TextView  tv_select_start_date;
    @BindView(R.id.ll_select_target)
    LinearLayout ll_select_target;
    @BindView(R.id.ll_select_target_cycle)
    LinearLayout ll_select_target_cycle;
    @BindView(R.id.ll_select_start_date)
    LinearLayout ll_select_start_date;


    /**
     * Set only through setPresenter; every request made by this class goes through it.
     */
    private AddTargetContract.Presenter Presenter;
    /**
     * Display names for the target picker, appended by requestGetSuccess in the same order as
     * mTargetList; while it is empty, tapping the target row does nothing.
     */
    private List<String> mOptionName=new ArrayList<>();
    /**
     * Full target records; getTargetSetOid searches them by display name to find the oid sent on
     * save.
     */
    private List<GetOptionName> mTargetList=new ArrayList<>();

    /**
     * Copied from the screen by save (TimeType also by dataHandle) and passed as the arguments of
     * requestSave.
     */
    private String TargetsetOid;
    private String Num;
    private String TimeType;
    private String YearMonth;
    /**
     * Start-period text exactly as shown, which getYearMonth converts into YearMonth.
     */
    private String tempYearMonth;
    private String Target;


    /**
     * Last first-column and second-column values picked in showMoreColumn.
     */
    private String s ;
    private String s1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_my_target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView attaches the watcher to tv_select_target_cycle.
        ButterKnife.bind(this);
        // The returned object is not kept; the Presenter field is filled only in setPresenter, so
        // the request two lines below depends on that call having happened by then.
        new AddTargetPresenter(this,this);
        initView();
        // Loads the target items; the answer arrives in requestGetSuccess or requestGetError.
        Presenter.requestGetItem();
    }

    private void initView() {
        setTitle("添加目标");
        setLeftIconVisble();
        setRightTextVisible("保存");
        // Each change of cycle resets the start period to the period containing today. It is
        // written in the same shape the start-period pickers produce, so getYearMonth parses a
        // default value and a picked value alike.
        tv_select_target_cycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月");
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年");
                SimpleDateFormat formatter2 = new SimpleDateFormat("M");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String str = formatter.format(curDate);
                String str1 = formatter1.format(curDate);
                String str2 = formatter2.format(curDate);
                // Month number 1..12 from the M pattern, used to choose the half or the quarter.
                int month=Integer.parseInt(str2);

                String startDate=s+"";
                if ("年".equals(startDate)){
                    startDate=str1;
                }else if("半年".equals(startDate)){
                    // Months 7 to 12 fall in the second half and 1 to 6 in the first, so month 8
                    // yields the year text plus the second-half label.
                    if (month>6){
                        startDate=str1+"下半年";
                    }else {
                        startDate=str1+"上半年";
                    }
                }else if("季".equals(startDate)){
                    // Month 5 lands in the 4..6 branch, giving the second-quarter label after the
                    // year text.
                    if ( 1<=month  && month<=3){
                        startDate=str1+"第一季度";
                    }else if (4<=month && month<=6){
                        startDate=str1+"第二季度";
                    }else if(7<=month && month<=9){
                        startDate=str1+"第三季度";
                    }else if (10<=month && month<=12){
                        startDate=str1+"第四季度";
                    }
                }else if("月".equals(startDate)){
                    // The month cycle uses the full year-and-month pattern: four year digits, the
                    // year sign, then the month number without padding and the month sign.
                    startDate=str;
                }else if("周".equals(startDate)){
                    // The week cycle carries no date; it defaults to the this-week label, which
                    // getYearMonth maps to 2.
                    startDate="本周";
                }
                LogUtil.e("startDate"+startDate);
                tv_select_start_date.setText(startDate);
            }
        });
    }
    //保存选中目标的oid值
    public void getTargetSetOid() {
        // Keeps the oid of the last record whose name equals Target. If nothing matches, or Target
        // is empty, TargetsetOid is not changed.
        if (!TextUtils.isEmpty(Target)){
            for (int i = 0; i <mTargetList.size() ; i++) {
                if (Target.equals(mTargetList.get(i).getOptionName() )){
                    TargetsetOid=mTargetList.get(i).getOid() ;
                }
            }
        }
    }

    /**
     * One handler serves the save text and the three picker rows; each branch hides the soft
     * keyboard so it does not cover the picker.
     */
    @OnClick({R.id.right_text,R.id.ll_select_target,R.id.ll_select_target_cycle,R.id.ll_select_start_date})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.right_text:
                LogUtil.e("保存");
                save();
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.ll_select_target:
                LogUtil.e("请选择目标项");
                CommonUtil.hideKeyboard(this);
                // There is nothing to pick until requestGetSuccess has delivered names.
                if (mOptionName==null || mOptionName.size()<=0){
                    return;
                }
                showChoise(mOptionName,tv_select_target);
                break;
            case R.id.ll_select_target_cycle:
                LogUtil.e("周期");
                // These five labels are the only cycle values that the watcher, dataHandle and
                // getYearMonth recognise.
                List<String> strings=new ArrayList<>();
                strings.add("年");
                strings.add("半年");
                strings.add("季");
                strings.add("月");
                strings.add("周");
                CommonUtil.hideKeyboard(this);
                showChoise(strings,tv_select_target_cycle);
                break;
            case R.id.ll_select_start_date:
                CommonUtil.hideKeyboard(this);
                // The start-date picker depends on the cycle already chosen; with no cycle text,
                // none of dataHandle's branches match and no picker opens.
                dataHandle();
                LogUtil.e("开始日期");
                break;
        }
    }
    //保存目标
    private void save() {
        // The fields must be copied first, because getYearMonth reads TimeType and tempYearMonth
        // and getTargetSetOid reads Target.
        Num=et_input_value.getText().toString().trim();
        TimeType=tv_select_target_cycle.getText().toString().trim();
        tempYearMonth=tv_select_start_date.getText().toString().trim();
        Target=tv_select_target.getText().toString().trim();
        getYearMonth();
        getTargetSetOid();

        // Checks run in screen order and stop at the first missing value, so each save attempt
        // shows a single prompt.
        if (TextUtils.isEmpty(TargetsetOid)){
            ToastUtil.show("请选择目标项");
        }else if (TextUtils.isEmpty(Num)){
            ToastUtil.show("请输入目标值");
        }else if (TextUtils.isEmpty(TimeType)){
            ToastUtil.show("请选择周期");
        }else if (TextUtils.isEmpty(YearMonth)){
            ToastUtil.show("请选择开始日期");
        }else {
            Presenter.requestSave(TargetsetOid,TimeType,YearMonth,Num);
        }
    }
    //根据周期类型处理开始日期数据
    private void dataHandle() {
        // Year-based cycles offer next, this and last year, in that order; the second column,
        // where there is one, lists halves, quarters or months 1..12.
        int mYear= Calendar.getInstance().get(Calendar.YEAR);
        List<String> optionsItems = new ArrayList<>();
        List<List<String>>  options2Items = new ArrayList<>();
        List<String> strings1 = new ArrayList<>();
        TimeType=tv_select_target_cycle.getText().toString().trim();

        if ("年".equals(TimeType)){
            optionsItems.add(mYear+1+"年");
            optionsItems.add(mYear+"年");
            optionsItems.add(mYear-1+"年");
            showChoise(optionsItems,tv_select_start_date );
        }else if ("半年".equals(TimeType)){
            optionsItems.add(mYear+1+"年");
            optionsItems.add(mYear+"年");
            optionsItems.add(mYear-1+"年");
            strings1.add("上半年");
            strings1.add("下半年");
            // setPicker receives one second-column list per year row; all three rows are the same
            // list object.
            for (int i = 0; i <3 ; i++) {
                options2Items.add(strings1);
            }
            showMoreColumn(optionsItems,options2Items,tv_select_start_date);
        }else if ("季".equals(TimeType)){
            optionsItems.add(mYear+1+"年");
            optionsItems.add(mYear+"年");
            optionsItems.add(mYear-1+"年");
            strings1.add("第一季度");
            strings1.add("第二季度");
            strings1.add("第三季度");
            strings1.add("第四季度");
            for (int i = 0; i <3 ; i++) {
                options2Items.add(strings1);
            }
            showMoreColumn(optionsItems,options2Items,tv_select_start_date);
        }else if ("月".equals(TimeType)){
            optionsItems.add(mYear+1+"年");
            optionsItems.add(mYear+"年");
            optionsItems.add(mYear-1+"年");
            for (int i = 1; i <=12 ; i++) {
                strings1.add(i+"月");
            }
            for (int i = 0; i <3 ; i++) {
                options2Items.add(strings1);
            }
            showMoreColumn(optionsItems,options2Items,tv_select_start_date);
        }else if ("周".equals(TimeType)){
            // The week cycle uses a single column: last, this or next week.
            optionsItems.add("上周");
            optionsItems.add("本周");
            optionsItems.add("下周");
            showChoise(optionsItems,tv_select_start_date );
        }
    }

    //两列选择显示
    private void showMoreColumn(final List<String> list, final List<List<String>>  lists, final TextView editText){
        // Shows the chosen year text followed by the chosen second-column label, such as the
        // current year row with the third-quarter entry.
        OptionsPickerView build = new OptionsPickerView.Builder(AddMyTargetActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                s = list.get(options1);
                // Row 0 is read whatever year was chosen, because dataHandle put the same sub-list
                // in every row.
                s1 = lists.get(0).get(options2) ;
                editText.setText(s+s1);
                getYearMonth();
            }
        }).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        build.setPicker(list, lists);
        build.show();
    }

    //单列选择显示
    private void showChoise(final List<String> list,final TextView editText){
        // Single-column picker that writes the chosen entry into the given TextView; only the
        // first index matters.
        OptionsPickerView build = new OptionsPickerView.Builder(AddMyTargetActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                editText.setText(list.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        build.setPicker(list);
        build.show();
    }

    //获取日期的值
    private void getYearMonth(){
        // Turns tempYearMonth into the code sent as YearMonth. The year cycle keeps the four year
        // digits. Half-year and quarter give the year, a dash and the index, so a third-quarter
        // text gives the year followed by -3. Month gives the year, a dash and the month number,
        // and week gives 1, 2 or 3 for last, this and next week. An empty tempYearMonth leaves
        // YearMonth unchanged.
        String temp="";
        if ("年".equals(TimeType) && !TextUtils.isEmpty(tempYearMonth)){
            // Every year-based text starts with four year digits, so substring(0,4) is the year.
            YearMonth=tempYearMonth.substring(0,4);
        }else if(TimeType.equals("周") && !TextUtils.isEmpty(tempYearMonth)) {
            if (tempYearMonth.equals("上周")){
                temp="1";
            }else if(tempYearMonth.equals("本周")){
                temp="2";
            }else if(tempYearMonth.equals("下周")){
                temp="3";
            }
            YearMonth=temp;
        }else if(TimeType.equals("半年") && !TextUtils.isEmpty(tempYearMonth)){
            // contains is used because the half label follows the year text rather than standing
            // alone.
            if (tempYearMonth.contains("上半年")){
                temp="1";
            }else if(tempYearMonth.contains("下半年")){
                temp="2";
            }
            YearMonth=tempYearMonth.substring(0,4)+"-"+temp;
        }else if(TimeType.equals("季") && !TextUtils.isEmpty(tempYearMonth)){
            if (tempYearMonth.contains("第一季度")){
                temp="1";
            }else if(tempYearMonth.contains("第二季度")){
                temp="2";
            }else if(tempYearMonth.contains("第三季度")){
                temp="3";
            }else if(tempYearMonth.contains("第四季度")){
                temp="4";
            }
            YearMonth=tempYearMonth.substring(0,4)+"-"+temp;
        }else if(TimeType.equals("月") && !TextUtils.isEmpty(tempYearMonth)){
            //月份可能是一位或两位数字
            YearMonth=tempYearMonth.substring(0,4)+"-"+tempYearMonth.substring(5).replace("月","");
        }
    }

    @Override
    public void setPresenter(AddTargetContract.Presenter presenter) {
        this.Presenter=presenter;
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSaveSuccess(String msg) {
        ToastUtil.show(msg);
        // Posts both a plain string event and a NotifyUpdateEvent styled refresh_data, so
        // subscribers of either kind can reload before the screen closes.
        EventBus.getDefault().post("refreshWorkingTab");
        NotifyUpdateEvent event=new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void requestGetError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestGetSuccess(List<GetOptionName> Targets) {
        LogUtil.e("GetOptionName"+Targets);
        // A null or empty result leaves both lists as they were.
        if (Targets!=null && Targets.size()>0){
            mTargetList=Targets;
            for (int i = 0; i <Targets.size() ; i++) {
                mOptionName.add(Targets.get(i).getOptionName());
            }
        }
    }
}
