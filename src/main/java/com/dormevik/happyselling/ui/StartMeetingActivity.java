/*
 * Lets a user start a new meeting or edit an existing one. onCreate chooses the mode from the
 * intent extras. In edit mode it asks the presenter for the meeting, and onGetMeetingSuccess fills
 * the form from it. The form is filled through a day/hour/minute wheel dialog, a reminder-minutes
 * picker, two selection screens that return results, and a participant grid whose cell after the
 * last participant opens a people picker. save checks the fields in a fixed order. A new meeting
 * first creates a group, and only createGroupSuccess submits the meeting with the returned chat
 * code; an edit sends member differences and the updated meeting. Start times shown as
 * "yyyy年MM月dd日  HH:mm" are converted to "yyyy-MM-dd HH:mm" before they are sent.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.GetMeeting;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.StartMeetingContract;
import com.dormevik.happyselling.presenter.StartMeetingPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.BottomDialog;
import com.dormevik.happyselling.widget.wheelview.Common;
import com.dormevik.happyselling.widget.wheelview.TimeRange;
import com.dormevik.happyselling.widget.wheelview.WheelView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartMeetingActivity extends BaseActivity implements StartMeetingContract.View {
    /**
     * Request codes for the two selection screens; the participant picker uses the literal code 1,
     * so these must stay different from 1 and from each other.
     */
    private static final int REQUEST_FOR_NOTICE = 2;
    private static final int REQUEST_FOR_ALERT = 3;
    /**
     * meetingId is set only in edit mode; isEdit selects the save path and lifts the 50-person
     * limit on opening the picker.
     */
    private String meetingId;
    private boolean isEdit = false;
    @BindView(R.id.meeting_title)
    EditText meeting_title;
    @BindView(R.id.choose_meeting_time)
    LinearLayout choose_meeting_time;
    @BindView(R.id.meeting_time)
    TextView meeting_time;

    @BindView(R.id.choose_meeting_notice_type)
    LinearLayout choose_meeting_notice_type;
    @BindView(R.id.meeting_notice_type)
    TextView meeting_notice_type;

    @BindView(R.id.choose_meeting_alert_time)
    LinearLayout choose_meeting_alert_time;
    @BindView(R.id.meeting_alert_time)
    TextView meeting_alert_time;
    @BindView(R.id.choose_meeting_alert_type)
    LinearLayout choose_meeting_alert_type;
    @BindView(R.id.meeting_alert_type)
    TextView meeting_alert_type;

    @BindView(R.id.meeting_people)
    TextView meeting_people;
    @BindView(R.id.meeting_people_grid)
    NoScrollGridView meeting_people_grid;

    /**
     * Backs the participant grid; it is always changed in place with clear/addAll/remove, followed
     * by notifyDataSetChanged.
     */
    private List<Friend> friendList = new ArrayList<>();
    /**
     * Reused buffer of the current participants' uids, rebuilt each time the picker is opened.
     */
    private List<String> oidsList = new ArrayList<>();

    private MeetingPeopleAdapter meetingPeopleAdapter;
    private StartMeetingContract.Presenter presenter;
    /**
     * checkNotice and checkAlert hold the codes returned as "checkString", separate from the
     * labels shown; live is "0" or "1" and is set only in create mode; alertTime is the minute
     * count sent with the meeting.
     */
    private String checkNotice, checkAlert;
    private String live, alertTime;

    private BottomDialog bottomDialog;

    /**
     * chatCode and originalFriendList come from the loaded meeting; originalFriendList is the
     * baseline that save compares against to find members who were added or removed.
     */
    private String chatCode;
    private List<Friend> originalFriendList=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_start_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        initView();
        // The presenter field is assigned only through setPresenter, and requestGetMeting below
        // relies on it already being set at this point.
        new StartMeetingPresenter(this, this);
        // A missing isVideoMeeting extra means edit mode, which expects an Oid extra. The extras
        // bundle must exist in both modes. The value "false" gives a normal meeting, and any other
        // value gives a video meeting.
        if (getIntent().getExtras().getString("isVideoMeeting")==null){
            setTitle("编辑会议");
            setRightTextVisible("保存");
            isEdit=true;
            meetingId =getIntent().getExtras().getString("Oid");
            // Loading is asynchronous; the form stays empty until onGetMeetingSuccess runs.
            presenter.requestGetMeting(meetingId);
        }else{
            if (getIntent().getExtras().getString("isVideoMeeting").equals("false")) {
                setTitle("发起会议");
                live = "0";
            } else {
                setTitle("发起视频会议");
                live = "1";
            }
            setRightTextVisible("发起");
        }
    }

    private void initView() {
        meetingPeopleAdapter = new MeetingPeopleAdapter(this, friendList, R.layout.item_meeting_people);
        meeting_people_grid.setAdapter(meetingPeopleAdapter);
        meeting_people_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last friend adds people. For example, with 3 friends,
                // positions 0 to 2 remove a participant and position 3 opens the picker.
                if (position == friendList.size()) {
                    // New meetings may open the picker only while fewer than 50 people are chosen;
                    // in edit mode the picker always opens.
                    if (isEdit || friendList.size() < 50) {
                        oidsList.clear();
                        for (Friend friend : friendList) {
                            oidsList.add(friend.getToUid());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key_oid", "-1");
                        bundle.putString("key_style", "5");
                        // The current uids go along under "key_oids"; the result comes back under
                        // request code 1 and replaces the whole list.
                        bundle.putSerializable("key_oids", (Serializable) oidsList);
                        switchToActivityForResult(SendPersonActivity.class, bundle, 1);
                    } else {
                        ToastUtil.show("一次最多邀请50人参会");
                    }
                } else {
                    // Tapping an existing participant removes them at once, with no confirmation,
                    // and the count label is refreshed.
                    friendList.remove(position);
                    meeting_people.setText("参会人员  (" + friendList.size() + ")");
                    meetingPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result branch needs data to be non-null whenever RESULT_OK is returned.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            friendList.clear();
            // Replaces the participants with the picker's "list" rather than merging, so the
            // picker's selection is the full new set.
            friendList.addAll((List<Friend>) data.getExtras().getSerializable("list"));
            meetingPeopleAdapter.notifyDataSetChanged();
            meeting_people.setText("参会人员  (" + friendList.size() + ")");
        }
        if (requestCode == REQUEST_FOR_NOTICE && resultCode == RESULT_OK) {
            // The code is kept for sending and the readable label is shown; the alert branch below
            // works the same way.
            checkNotice = data.getStringExtra("checkString");
            meeting_notice_type.setText(data.getStringExtra("checkedString"));
        }
        if (requestCode == REQUEST_FOR_ALERT && resultCode == RESULT_OK) {
            checkAlert = data.getStringExtra("checkString");
            meeting_alert_type.setText(data.getStringExtra("checkedString"));
        }
    }

    @OnClick({R.id.choose_meeting_time, R.id.choose_meeting_notice_type,
            R.id.choose_meeting_alert_time, R.id.choose_meeting_alert_type, R.id.right_text})
    public void onClick(View view) {
        // A single handler for the five views that the view binding wires to onClick.
        switch (view.getId()) {
            case R.id.choose_meeting_time:
                showDateDialog(meeting_time);
                break;
            case R.id.choose_meeting_notice_type:
                Bundle bundle = new Bundle();
                // The type extra tells MeetingNoticeTypeActivity which choice list to offer: 1 for
                // the notice type, 2 for the alert type.
                bundle.putInt("type", 1);
                switchToActivityForResult(MeetingNoticeTypeActivity.class, bundle, REQUEST_FOR_NOTICE);
                break;
            case R.id.choose_meeting_alert_time:
                showChoise();
                break;
            case R.id.choose_meeting_alert_type:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                switchToActivityForResult(MeetingNoticeTypeActivity.class, bundle1, REQUEST_FOR_ALERT);
                break;
            case R.id.right_text:
                save();
                break;
        }
    }


    /**
     * The first failing check shows a toast and stops. The alert time is required unless the alert
     * type label is "不通知"; for example, that label with an empty time passes.
     */
    private void save() {
        if (TextUtils.isEmpty(meeting_title.getText().toString())) {
            ToastUtil.show("请输入会议的主题");
        } else if (TextUtils.isEmpty(meeting_time.getText().toString())) {
            ToastUtil.show("请选择会议开始时间");
        } else if (TextUtils.isEmpty(meeting_notice_type.getText().toString())) {
            ToastUtil.show("请选择通知方式");
        } else if (TextUtils.isEmpty(meeting_alert_type.getText().toString())) {
            ToastUtil.show("请选择提醒方式");
        } else if (!meeting_alert_type.getText().toString().equals("不通知") && TextUtils.isEmpty(meeting_alert_time.getText().toString())) {
            ToastUtil.show("请选择提醒时间");
        } else if (friendList.size() == 0) {
            ToastUtil.show("请选择参会人员");
        } else {
            if (!isEdit) {
                // Creation takes two steps; the meeting itself is sent from createGroupSuccess
                // once the group's chat code is known.
                presenter.createGroup(meeting_title.getText().toString(), friendList);
            }else{
                // Compares by uid. For example, original [a,b] and current [b,c] give removeList
                // [a] and addList [c]. removeAll drops every matching occurrence.
                List<String> ori = new ArrayList<>();
                List<String> nowList = new ArrayList<>();
                for (Friend friend : originalFriendList) {
                    ori.add(friend.getToUid());
                }
                for (Friend friend : friendList) {
                    nowList.add(friend.getToUid());
                }
                List<String> removeList = new ArrayList<>();
                List<String> addList = new ArrayList<>();
                removeList.addAll(ori);
                removeList.removeAll(nowList);
                addList.addAll(nowList);
                addList.removeAll(ori);
                // The group edit and the meeting edit are fired one after the other without
                // waiting for either to finish.
                presenter.editGroup(chatCode, removeList, addList);

                // The two spaces in the pattern match the text the date dialog writes. If parsing
                // fails, startTime stays "" and is still sent.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String startTime = "";
                try {
                    Date d1;
                    d1 = simpleDateFormat1.parse(meeting_time.getText().toString());
                    startTime = simpleDateFormat2.format(d1);
                }catch (ParseException e){
                    e.printStackTrace();
                }
                // Fields the user did not change still hold the values loaded in
                // onGetMeetingSuccess.
                presenter.requestEditMeeting(meeting_title.getText().toString(),startTime,checkNotice,checkAlert,alertTime,friendList,meetingId);
            }
        }
    }


    @Override
    public void onEditMeetingSuccess() {
        ToastUtil.show("编辑会议成功");
        finish();
    }

    @Override
    public void createGroupSuccess(String chatCode) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String startTime = "";
        try {
            Date d1;
            d1 = simpleDateFormat1.parse(meeting_time.getText().toString());
            startTime = simpleDateFormat2.format(d1);
        }catch (ParseException e){
            e.printStackTrace();
        }
        // live was fixed in onCreate; this call completes the create path, and the presenter
        // reports back through startSuccess or onError.
        presenter.reuqestStartMeeting(live, meeting_title.getText().toString(), startTime,
                checkNotice, checkAlert, alertTime, friendList, chatCode);
    }

    @Override
    public void setPresenter(StartMeetingContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onGetMeetingSuccess(GetMeeting getMeeting) {
        chatCode=getMeeting.getChatCode();
        checkNotice=getMeeting.getType();
        checkAlert=getMeeting.getRemindType();
        alertTime=getMeeting.getRemindMinute();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String startTime = "";
        try {
            Date d1;
            d1 = simpleDateFormat2.parse(getMeeting.getStartTime());
            startTime = simpleDateFormat1.format(d1);
        }catch (ParseException e){
            e.printStackTrace();
        }
        // friendList is filled separately below, so removing people from the grid leaves this
        // baseline unchanged for the diff in save.
        originalFriendList=getMeeting.getUsers();
        meeting_title.setText(getMeeting.getTitle());
        meeting_time.setText(startTime);
        meeting_notice_type.setText(getMeeting.getTypes());
        meeting_alert_time.setText(getMeeting.getRemindMinute()+"分钟");
        meeting_alert_type.setText(getMeeting.getRemindTypes());
        friendList.clear();
        friendList.addAll(getMeeting.getUsers());
        meetingPeopleAdapter.notifyDataSetChanged();
    }

    @Override
    public void startSuccess(String Oid) {
        ToastUtil.show("发起会议成功");
        NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();
        notifyUpdateEvent.setStyle("refresh_data");
        EventBus.getDefault().post(notifyUpdateEvent);
        Bundle bundle = new Bundle();
        bundle.putString("Oid", Oid);
        switchToActivity(MeetDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Builds a three-wheel day/hour/minute dialog and writes the chosen time into editText on
     * confirm.
     */
    private void showDateDialog( final TextView editText) {

        final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日");


        View outerView1 = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_date_time, null);
        final WheelView wv1 = (WheelView) outerView1.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) outerView1.findViewById(R.id.wv2);
        final WheelView wv3 = (WheelView) outerView1.findViewById(R.id.wv3);

        // getTimeRange starts at now and ends 30 days ahead, but the end is replaced below with
        // December 12 of next year. If parsing failed, the end would be null.
        final TimeRange timeRange = getTimeRange();
        timeRange.setStart_time(new Date());
        // 计算 + 1后的年份时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR) + 1;
        Log.e("year", year + "");
        final String string = year + "-12-12";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeRange.setEnd_time(date);
        // The day wheel starts at the first item, and the hour and minute wheels start at index 3.
        wv1.setItems(Common.buildDays(timeRange), 0);
        wv2.setItems(Common.buildHourListStart(timeRange), 3);
        wv3.setItems(Common.buildMinuteListStart(timeRange), 3);

        // Changing the day rebuilds the hour and then the minute lists, keeping the earlier choice
        // when it is still listed; otherwise indexOf gives -1, which is passed on as is.
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                List<String> hourStrList = Common.buildHoursByDay(wv1, timeRange);
                int newIndexHour = hourStrList.indexOf(wv2.getSelectedItem());
                wv2.setItems(hourStrList, newIndexHour);
                List<String> minStrList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int newIndexMin = minStrList.indexOf(wv3.getSelectedItem());
                wv3.setItems(minStrList, newIndexMin);
            }
        });

        // Changing the hour rebuilds only the minute list.
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                List<String> minStrList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int newIndexMin = minStrList.indexOf(wv3.getSelectedItem());
                wv3.setItems(minStrList, newIndexMin);
            }
        });

        TextView tv_ok = (TextView) outerView1.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) outerView1.findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            String mSelectDate;
            String mSelectHour;
            String mSelectMin;
            String mSelectDateTimeString3;

            @Override
            public void onClick(View arg0) {
                // Dismissing first is harmless because the wheels still hold their selections.
                bottomDialog.dismiss();
                mSelectDate = wv1.getSelectedItem();
                try {
                    Date d1;
                    // Day items come as "yyyy.MM.dd" and become "yyyy年MM月dd日"; if parsing fails,
                    // the raw item is kept.
                    d1 = simpleDateFormat1.parse(mSelectDate);
                    mSelectDate = simpleDateFormat2.format(d1);
                }catch (ParseException e){
                    e.printStackTrace();
                }

                mSelectHour = wv2.getSelectedItem();
                // Pads single digits, so hour "7" and minute "5" give "07:05", and the text
                // becomes "…日  07:05" with two spaces, as save expects.
                if (Integer.valueOf(mSelectHour) < 10) {
                    mSelectHour = "0" + mSelectHour;
                }
                mSelectMin = wv3.getSelectedItem();
                if (Integer.valueOf(mSelectMin) < 10) {
                    mSelectMin = "0" + mSelectMin;
                }
                mSelectDateTimeString3 = mSelectHour + ":" + mSelectMin;
                mSelectDate = mSelectDate + "  " + mSelectDateTimeString3;

                LogUtil.e("mSelectHour3" + mSelectDate);
                editText.setText(mSelectDate);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                bottomDialog.dismiss();
            }
        });

        // A new dialog is made only when none is showing; otherwise the view inflated here is
        // dropped.
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(outerView1);
            bottomDialog.show();
        }
    }

    //弹出选择器
    private void showChoise() {
        // alertTime takes the first two characters of a label, so "10分钟" gives "10" and "60分钟"
        // gives "60". This works because each label has a two-digit number.
        final ArrayList<String> mainList = new ArrayList<>();
        mainList.add("10分钟");
        mainList.add("30分钟");
        mainList.add("60分钟");

        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = mainList.get(options1);
                meeting_alert_time.setText(s);
                alertTime = s.substring(0, 2);
            }
        })
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        //条件选择器
        options.setPicker(mainList);
        //显示
        options.show();
    }

    /**
     * Default window from now to 30 days ahead; showDateDialog keeps the start but replaces the
     * end.
     */
    private TimeRange getTimeRange() {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.DAY_OF_YEAR, 30);
        TimeRange timeRange = new TimeRange();
        timeRange.setStart_time(calendarStart.getTime());
        timeRange.setEnd_time(calendarEnd.getTime());
        return timeRange;
    }
}
