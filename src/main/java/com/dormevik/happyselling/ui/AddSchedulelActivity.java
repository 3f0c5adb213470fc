/*
 * Runs a form for creating or editing one schedule entry: content, start and end time, reminder,
 * repeat, public flag, address, attendees and linked customers. onCreate sets up the view first,
 * then fills the form either from a schedule passed in the extras (edit mode, oid set) or with
 * defaults. Attendees and customers are chosen in other activities and come back through
 * onActivityResult into friendList and customerList. add() reads those lists together with the
 * displayed texts, checks them, converts the times and hands a ScheAddRequest to the presenter.
 * addSuccess then posts EventBus refresh events and opens the detail screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetingPeopleAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.request.ScheAddRequest;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.AddScheduleContract;
import com.dormevik.happyselling.presenter.AddSchedulePresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.SwitchView;
import com.dormevik.happyselling.widget.dialog.TimeSeleteDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view of the add-schedule contract and as the click listener for the bound views;
 * tapping the right-hand title text is what submits the form.
 */
public class AddSchedulelActivity extends BaseActivity implements AddScheduleContract.View, View.OnClickListener {

    @BindView(R.id.et_approval_inpurt)
    EditText etApprovalInpurt;
    @BindView(R.id.tv_starttime_choice)
    TextView tvStarttimeChoice;
    @BindView(R.id.tv_endtime_choice)
    TextView tvEndtimeChoice;
    @BindView(R.id.tv_tips_time_choice)
    TextView tvTipsTimeChoice;
    @BindView(R.id.tv_address_input)
    EditText tvAddressInput;
    @BindView(R.id.switch_2)
    SwitchView switch2;
    @BindView(R.id.meeting_people_grid)
    NoScrollGridView meetingPeopleGrid;
    @BindView(R.id.meeting_people)
    TextView meetingPeople;

    @BindView(R.id.tv_tips_time_rep)
    TextView tvTipsTimeRep;

    @BindView(R.id.l_more)
    LinearLayout l_more;
    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_tv_relation_person)
    TextView tvTvRelationPerson;

    /**
     * Attendee list; the same instance is given to the adapter, so every add or remove must be
     * followed by notifyDataSetChanged for the grid to show it. Its toUid values become the
     * request's uid list.
     */
    private List<Friend> friendList = new ArrayList<>();
    /**
     * Linked customers whose custid values are sent with the request; each customer pick replaces
     * the whole list.
     */
    private List<Customer> customerList = new ArrayList<>();
    /**
     * Rebuilt from friendList just before the person picker opens, so the picker receives the uids
     * already chosen.
     */
    private List<String> oidsList = new ArrayList<>();
    private MeetingPeopleAdapter meetingPeopleAdapter;
    private TimeSeleteDialog timeSeleteDialog;
    private String alertTime = "";
    //日程标识
    private ScheduleResponse.ResultBean scheDuleBean;
    /**
     * Empty for a new schedule and holds the existing schedule's oid in edit mode; it is sent with
     * every request, so the same add() path serves both create and save.
     */
    private String oid = "";
    public AddScheduleContract.Presenter Presenter;
    /**
     * Options shared between onClick and showChoise; the picker callback reads it when an item is
     * chosen, so it holds the list built for the picker opened last.
     */
    private ArrayList<String> stringArrayList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter instance is not kept here; the Presenter field is filled only through
        // setPresenter, and add() needs it set by the time the form is submitted.
        new AddSchedulePresenter(this, this);
        // initView must run before setData or initData, because it creates the adapter they notify
        // and sets the "添加" label that edit mode overwrites below.
        initView();
        // A schedule in the extras switches to edit mode and relabels the right button; with no
        // extras, or no schedule under that key, the defaults are used.
        if (getIntent().getExtras() != null) {
            scheDuleBean = (ScheduleResponse.ResultBean) getIntent().getExtras().getSerializable("scheDuleBean");
            if (scheDuleBean != null) {
                setData(scheDuleBean);
                setRightTextVisible("保存");
            } else {
                initData();
            }
        } else {
            initData();
        }
    }


    /**
     * Default form: start is now and end is two hours later, both shown in the display pattern.
     * For example, a start of 14:05 gives an end of 16:05.
     */
    private void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeNow = System.currentTimeMillis();
        // 60 * 60 * 2 * 1000 is 7,200,000 ms, which is two hours; the product fits in an int
        // before it is added to the long time.
        long timeLose = System.currentTimeMillis() + 60 * 60 * 2 * 1000;
        String dateNow = sdf.format(new Date(timeNow));
        String loseDate = sdf.format(new Date(timeLose));
        //类型转换
        tvStarttimeChoice.setText(DataUtils.formatDateAll(dateNow, "yyyy年MM月dd日  HH:mm"));
        tvEndtimeChoice.setText(DataUtils.formatDateAll(loseDate, "yyyy年MM月dd日  HH:mm"));
        // A new schedule starts with the logged-in user as its only attendee.
        addPerson();
        meetingPeopleAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the logged-in user from Constants.user as an attendee; callers must notify the
     * adapter themselves.
     */
    public void addPerson() {
        Friend f = new Friend();
        f.setName(Constants.user.getName());
        f.setHeadimg(Constants.user.getHeadimg());
        f.setToUid(Constants.user.getOid());
        friendList.add(f);
    }

    /*
    设置已经存在的
     */
    private void setData(ScheduleResponse.ResultBean scheDuleBean) {
        // Edit mode fills every field from the saved schedule and opens the extra options section
        // directly, hiding the "more" toggle.
        oid = scheDuleBean.getOid();
        l_more.setVisibility(View.VISIBLE);
        tv_more.setVisibility(View.GONE);
        etApprovalInpurt.setText(scheDuleBean.getContent());
        tvStarttimeChoice.setText(DataUtils.formatDateTime(scheDuleBean.getStartTime(), "yyyy年MM月dd日  HH:mm"));
        tvEndtimeChoice.setText(DataUtils.formatDateTime(scheDuleBean.getEndTime(), "yyyy年MM月dd日  HH:mm"));
        // The unit is appended here so the text matches the picker options, and add() strips it
        // again before sending.
        tvTipsTimeChoice.setText(TextUtils.isEmpty(scheDuleBean.getRemindTime()) ? "" : scheDuleBean.getRemindTime() + "分钟");
        tvAddressInput.setText(scheDuleBean.getAddress());

        // Repeat codes map as "0" to blank, "1" daily, "2" weekly and "3" monthly, the inverse of
        // the mapping in add(); any other code leaves the field unchanged.
        if (scheDuleBean.getRepeat().equals("0")) {
            tvTipsTimeRep.setText("");
        } else if (scheDuleBean.getRepeat().equals("1")) {
            tvTipsTimeRep.setText("每日");
        } else if (scheDuleBean.getRepeat().equals("2")) {
            tvTipsTimeRep.setText("每周");
        } else if (scheDuleBean.getRepeat().equals("3")) {
            tvTipsTimeRep.setText("每月");
        }
        //是否公开
        if (scheDuleBean.getPublic().equals("1")) {
            // Only "1" counts as public, matching add(), which sends "1" for on and "2" for off.
            switch2.setOpened(true);
        } else {
            switch2.setOpened(false);
        }
        //设置参会人员
        if (scheDuleBean.getUser() != null && scheDuleBean.getUser().size() > 0) {
            // In edit mode initData is skipped, so the attendees come only from the server, with
            // each numeric uid turned into a string for toUid.
            List<Friend> friends = new ArrayList<>();
            for (ScheduleResponse.ResultBean.UserBean c : scheDuleBean.getUser()) {
                Friend f = new Friend();
                f.setName(c.getName());
                f.setHeadimg(c.getHeadimg());
                f.setToUid(c.getUid() + "");
                friends.add(f);
            }
            if (friends.size() > 0) {
                friendList.addAll(friends);
                meetingPeopleAdapter.notifyDataSetChanged();
            }
        }
        //设置客户
        if (scheDuleBean.getCustomer() != null && scheDuleBean.getCustomer().size() > 0) {
            // All customer names are joined with commas and the substring drops the final one;
            // customers A and B give "A,B," and then "A,B".
            StringBuffer sb = new StringBuffer();
            for (ScheduleResponse.ResultBean.CustomerBean c : scheDuleBean.getCustomer()) {
                sb.append(c.getCusName() + ",");
                Customer customer = new Customer();
                customer.setCustid(c.getCustid());
                customer.setCusName(c.getCusName());
                customerList.add(customer);
            }
            tvTvRelationPerson.setText(sb.substring(0, sb.toString().length() - 1));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setTitle("添加日程");
        setLeftIconVisble();
        setRightTextVisible("添加");
        // The adapter is built over friendList itself, which is why later changes to the list only
        // need a notify.
        meetingPeopleAdapter = new MeetingPeopleAdapter(this, friendList, R.layout.item_meeting_people);
        meetingPeopleGrid.setAdapter(meetingPeopleAdapter);
        meetingPeopleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size, one past the last attendee, is taken as the
                // add action; any other position removes that attendee.
                if (position == friendList.size()) {
                    // At most 50 attendees; once the list reaches 50 the picker is not opened.
                    if (friendList.size() >= 50) {
                        ToastUtil.show("一次最多邀请50人参会");
                    } else {
                        oidsList.clear();
                        if (friendList != null && friendList.size() > 0) {
                            for (Friend friend : friendList) {
                                oidsList.add(friend.getToUid());
                            }
                        }
                        // The picker gets the already chosen uids under "key_oids", along with
                        // fixed "key_oid" and "key_style" values.
                        Bundle bundle = new Bundle();
                        bundle.putString("key_oid", "-1");
                        bundle.putString("key_style", "10");
                        bundle.putSerializable("key_oids", (Serializable) oidsList);
                        // Request code 1 is the one onActivityResult treats as an attendee
                        // selection.
                        switchToActivityForResult(SendPersonActivity.class, bundle, 1);
                    }
                } else {
                    // Removal applies to any entry, including the current user at position 0, and
                    // the count label is refreshed with it.
                    friendList.remove(position);
                    meetingPeople.setText("参会人员  (" + friendList.size() + ")");
                    meetingPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the current lists stay as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The picker returns the full selection, so the list is rebuilt with the current
                // user first and then the returned friends, even if the user had been removed
                // before.
                friendList.clear();
                addPerson();
                List<Friend> friends = (List<Friend>) data.getExtras().getSerializable("list");
                if (friends != null) {
                    friendList.addAll(friends);
                }
                meetingPeopleAdapter.notifyDataSetChanged();
                meetingPeople.setText("参会人员  (" + friendList.size() + ")");
            } else if (requestCode == CustomerChoiceListActivity.getCustomerListCode) {
                // The chosen customers replace the previous ones rather than being added to them.
                customerList.clear();
                List<Customer> customers = (List<Customer>) data.getExtras().getSerializable("CustomerList");
                customerList.addAll(customers);
                StringBuffer s = new StringBuffer();
                // At most three names are shown, one per line, with the final newline cut off;
                // five customers show the first three names followed by "...".
                if (customerList.size() <= 3) {
                    for (Customer c : customerList) {
                        s.append(c.getCusName() + "\n");
                    }
                    tvTvRelationPerson.setText(s.toString().substring(0, s.toString().length() - 1));
                } else {
                    for (int i = 0; i < 3; i++) {
                        s.append(customerList.get(i).getCusName() + "\n");
                    }
                    tvTvRelationPerson.setText(s.toString().substring(0, s.toString().length() - 1) + "...");
                }
            }
        }
    }

    @OnClick({R.id.tv_endtime_choice, R.id.tv_starttime_choice, R.id.tv_tips_time_choice, R.id.tv_more, R.id.tv_tips_time_rep, R.id.right_text, R.id.tv_tv_relation_person})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_starttime_choice:
                showDateDialog(tvStarttimeChoice, 1);
                break;
            case R.id.tv_endtime_choice:
                showDateDialog(tvEndtimeChoice, 2);
                break;
            case R.id.tv_tips_time_choice:
                // The option list is rebuilt on each tap so that the picker and its callback both
                // see the reminder choices.
                stringArrayList = new ArrayList<>();
                stringArrayList.add("10分钟");
                stringArrayList.add("30分钟");
                stringArrayList.add("60分钟");
                showChoise(tvTipsTimeChoice);
                break;
            case R.id.tv_more:
                l_more.setVisibility(View.VISIBLE);
                tv_more.setVisibility(View.GONE);
                break;
            case R.id.tv_tips_time_rep:
                // The repeat options are the display texts that add() later maps back to the codes
                // "1" to "3".
                stringArrayList = new ArrayList<>();
                stringArrayList.add("每日");
                stringArrayList.add("每周");
                stringArrayList.add("每月");
                showChoise(tvTipsTimeRep);
                break;
            case R.id.right_text:
                add();
                break;
            case R.id.tv_tv_relation_person:
                switchToActivityForResult(CustomerChoiceListActivity.class, CustomerChoiceListActivity.getCustomerListCode);
                break;
        }
    }

    /*
    添加日程
     */
    private void add() {
        // Checks run in order and stop at the first failure with a toast: content, linked
        // customer, start time, end time, then end later than start.
        if (TextUtils.isEmpty(etApprovalInpurt.getText().toString())) {
            ToastUtil.show("请输入日程内容");
            return;
        }
        // This checks the displayed customer text, so the form needs at least one linked customer,
        // either picked or loaded in edit mode.
        if (TextUtils.isEmpty(tvTvRelationPerson.getText().toString())) {
            ToastUtil.show("关联客户不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvStarttimeChoice.getText().toString())) {
            ToastUtil.show("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(tvEndtimeChoice.getText().toString())) {
            ToastUtil.show("请选择结束时间");
            return;
        }
        // Both displayed times are compared through DateUtil with the display pattern before any
        // conversion.
        boolean isBig = DateUtil.isDateTimeOneBigger("yyyy年MM月dd日 HH:mm", tvEndtimeChoice.getText().toString(), tvStarttimeChoice.getText().toString());
        if (!isBig) {
            ToastUtil.show("结束时间不能小于开始时间");
            return;
        }
        ScheAddRequest bean = new ScheAddRequest();
        bean.setOid(oid);
        bean.setContent(etApprovalInpurt.getText().toString());
        // The displayed time is parsed with the display pattern and re-formatted as "yyyy-MM-dd
        // HH:mm" for the request.
        bean.setStartTime(DateUtil.dateToString(DateUtil.stringToDate(tvStarttimeChoice.getText().toString(), "yyyy年MM月dd日 HH:mm"), "yyyy-MM-dd HH:mm"));
        bean.setEndTime(DateUtil.dateToString(DateUtil.stringToDate(tvEndtimeChoice.getText().toString(), "yyyy年MM月dd日 HH:mm"), "yyyy-MM-dd HH:mm"));
        if (!TextUtils.isEmpty(tvTipsTimeChoice.getText().toString())) {
            // This drops the unit, so "30分钟" is sent as "30", whatever the number of digits.
            alertTime = tvTipsTimeChoice.getText().toString().replace("分钟", "");
            bean.setRemindTime(alertTime);
        } else {
            bean.setRemindTime("");
        }
        if (switch2.isOpened()) {
            bean.setPublic("1");
        } else {
            bean.setPublic("2");
        }
        bean.setAddress(tvAddressInput.getText().toString());

        // Maps the displayed repeat text back to its code; a blank or any other text is sent as
        // "0".
        if (tvTipsTimeRep.getText().toString().equals("每日")) {
            bean.setRepeat("1");
        } else if (tvTipsTimeRep.getText().toString().equals("每周")) {
            bean.setRepeat("2");
        } else if (tvTipsTimeRep.getText().toString().equals("每月")) {
            bean.setRepeat("3");
        } else {
            bean.setRepeat("0");
        }

        List<String> calendarCustomer = new ArrayList<>();
        List<String> calendarAttender = new ArrayList<>();
        //关联客户
        for (Customer c : customerList) {
            calendarCustomer.add(c.getCustid());
        }
        bean.setCustid(calendarCustomer);
        //参会人员
        for (Friend f : friendList) {
            calendarAttender.add(f.getToUid());
        }
        bean.setUid(calendarAttender);
        ///获取时间，判断日程开始时间和结束时间是否是一天
        String startTime = DateUtil.dateToString(DateUtil.stringToDate(tvStarttimeChoice.getText().toString(), "yyyy年MM月dd日 HH:mm"), "yyyy-MM-dd");
        String stopTime = DateUtil.dateToString(DateUtil.stringToDate(tvEndtimeChoice.getText().toString(), "yyyy年MM月dd日 HH:mm"), "yyyy-MM-dd");
        if (startTime.equals(stopTime)) {
            // The request is sent only here; every failed check before it returns early with a
            // toast instead.
            Presenter.addSchedule(bean);
        } else {
            ToastUtil.show("日程开始时间和结束时间只能在同一天");
        }
    }

    @Override
    public void setPresenter(AddScheduleContract.Presenter presenter) {
        // Stores the presenter that add() calls.
        Presenter = presenter;
    }

    @Override
    public void addError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void addSuccess(String oid) {
        //日程添加成功，刷新工作台数据
        EventBus.getDefault().post("更新");
        EventBus.getDefault().post("refreshWorkingTab");
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        switchToActivity(SchedulelDetailActivity.class, bundle);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses an open time dialog when the screen is paused.
        if (timeSeleteDialog != null && timeSeleteDialog.isShowing()) {
            timeSeleteDialog.dismiss();
        }
    }

    /**
     * Builds a picker over stringArrayList; options1 is the index of the chosen item, and its text
     * is written into the given TextView.
     */
    private void showChoise(TextView textView) {
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(stringArrayList.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
        options.setPicker(stringArrayList);
        options.show();
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on each call, so a
     * result goes to the TextView of the latest tap.
     */
    private void showDateDialog(TextView textView, int i) {
        if (timeSeleteDialog == null) {
            timeSeleteDialog = new TimeSeleteDialog(this, true, R.style.ActionSheetDialogStyle);
        }
        timeSeleteDialog.setOnItemChildClickListener(new TimeSeleteDialog.OnItemChildClickListener() {
            @Override
            public void onGetTimeOnClick(String mSelectDate, String mSelectHour, String mSelectMin) {
                LogUtil.e("-----------时间选择--" + mSelectDate + "----" + mSelectHour + "------" + mSelectMin);
                // Single-digit minutes are padded, so "5" is shown as "05" and the text keeps the
                // two-digit HH:mm shape.
                if (mSelectMin.length() < 2) {
                    textView.setText(mSelectDate + "日  " + mSelectHour + ":" + "0" + mSelectMin);
                } else {
                    textView.setText(mSelectDate + "日  " + mSelectHour + ":" + mSelectMin);
                }
            }
        });
        // Shows the dialog only if it is not already open, so repeated taps do not show it again.
        if (timeSeleteDialog != null && !timeSeleteDialog.isShowing()) {
            timeSeleteDialog.show();
        }
    }


}
