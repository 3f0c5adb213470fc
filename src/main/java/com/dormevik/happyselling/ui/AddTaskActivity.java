/*
 * Screen for creating a task, or editing one: the user enters content, picks an end time and
 * chooses participants, then saves through the AddTaskContract presenter. Launch extras can supply
 * an oid, a style and a Task. A style of "1" switches to edit mode and fills the fields from that
 * Task. Participants live in friendList, which also backs the grid adapter. After every change to
 * that list, findUids rebuilds the comma-joined Uids string and oidsList. oidsList is sent to
 * SendPersonActivity, and that screen's result replaces the whole list. On a successful save the
 * screen posts an EventBus string, returns RESULT_OK and finishes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetingPeopleAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Task;
import com.dormevik.happyselling.contract.AddTaskContract;
import com.dormevik.happyselling.presenter.AddTaskPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollGridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务->添加任务
 */
public class AddTaskActivity extends BaseActivity implements AddTaskContract.View {

    /**
     * Extras keys read in onCreate. KEY_TASK's value "1" serves both as the key for the Task extra
     * and as the style value that selects edit mode.
     */
    public static final String KEY_OID = "oid";
    //入口：编辑：1
    public static final String KEY_STYLE = "key_style";

    public static final String KEY_TASK = "1";

    @BindView(R.id.et_task_content)
    EditText et_task_content;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_join_count)
    TextView tv_join_count;
    @BindView(R.id.add_task_grid)
    NoScrollGridView add_task_grid;

    private AddTaskContract.Presenter Presenter;
    private MeetingPeopleAdapter meetingPeopleAdapter;
    private List<Friend> friendList = new ArrayList<Friend>();
    /**
     * Uids of the chosen participants, sent to SendPersonActivity under key_oids. findUids
     * rebuilds it from friendList.
     */
    private List<String> oidsList = new ArrayList<>();//传递过来已经选中的数据
    /**
     * Kept only when the intent has no extras. If extras exist but lack KEY_OID, Bundle.getString
     * returns null and replaces this default.
     */
    private String Oid = "373";
    private String Content = "";//任务内容
    private String Enddate = "";//结束时间
    /**
     * Rebuilt by findUids after every change to friendList; saveData refuses to save while it is
     * empty.
     */
    private String Uids = "";   //参会人的id
    private String style;
    private Task mTask;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AddTaskPresenter(this,this);
        setTitle("添加任务");
        setLeftIconVisble();
        setRightTextVisible("保存");
        // Edit mode needs both style equal to "1" and a Task stored under key "1", since
        // initEditTask reads mTask without a null check.
        if(getIntent().getExtras()!=null){
            Oid=getIntent().getExtras().getString(KEY_OID);
            style=getIntent().getExtras().getString(KEY_STYLE);
            mTask= (Task) getIntent().getExtras().getSerializable(KEY_TASK);
            LogUtil.e("传递过来的1="+Oid);
            LogUtil.e("传递过来的2="+style);
            LogUtil.e("传递过来的3="+mTask);
            if(KEY_TASK.equals(style)){
                // This runs before initView, so friendList is already filled when the adapter is
                // built around that same list.
                initEditTask();
            }
        }

        initView();
    }

    //初始化编辑任务
    private void initEditTask() {
        setTitle("编辑任务");
        et_task_content.setText(mTask.getContent());
        tv_end_time.setText(DataUtils.formatDateAll(mTask.getEnddate(),"yyyy年MM月dd日  HH:mm"));


        if(mTask.getUsers() != null && mTask.getUsers().size() > 0){
            // Each task user becomes a Friend whose toUid is the user's uid. oidsList is filled
            // here as well, though findUids below clears it and rebuilds it from friendList.
            for(int i = 0; i<mTask.getUsers().size();i++){
                Friend mFriend = new Friend();
                mFriend.setToUid(mTask.getUsers().get(i).getUid());
                mFriend.setHeadimg(mTask.getUsers().get(i).getHeadimg());
                mFriend.setName(mTask.getUsers().get(i).getName());
                friendList.add(mFriend);
                oidsList.add(mTask.getUsers().get(i).getUid());
            }

            tv_join_count.setText("参会人员  ("+friendList.size()+")");
        }
        findUids();
    }

    private void initView() {
        meetingPeopleAdapter = new MeetingPeopleAdapter(this, friendList, R.layout.item_meeting_people);
        add_task_grid.setAdapter(meetingPeopleAdapter);
        add_task_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A tap at the position equal to the list size, one past the last person, opens
                // SendPersonActivity with request code 1. Its result is handled in
                // onActivityResult. A tap on any other position removes that person at once.
                if(position == friendList.size()){
                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid",Oid);
                    bundle.putString("key_style","7");
                    bundle.putSerializable("key_oids", (Serializable) oidsList);
                    switchToActivityForResult(SendPersonActivity.class,bundle,1);
                }else{
                    friendList.remove(position);
                    tv_join_count.setText("参会人员  (" + friendList.size() + ")");
                    meetingPeopleAdapter.notifyDataSetChanged();
                    // Uids and oidsList must be rebuilt after a removal; otherwise saveData would
                    // still send the removed uid.
                    findUids();  //重新查找选中的人员
                }

            }
        });
    }

    @OnClick({R.id.ll_end_time,R.id.right_text})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_end_time:    //选择时间
                showDateDialog(tv_end_time);
                CommonUtil.hideKeyboard(AddTaskActivity.this);
                break;
            case R.id.right_text:
                saveData();
                break;
        }
    }

    /**
     * 弹出日期对话框
     */
    private void showDateDialog(final TextView editText) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the formatted text is kept. saveData reads it back from the label and
                // converts it with DataUtils.formatDateAll2.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                editText.setText(sdf.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show();
    }


    /**
     *  保存数据
     */
    private void saveData() {
        // Checks run in the order content, end date, participants, and only the first failure is
        // shown. The end time comes from the label's text, so whatever that label shows is what
        // gets converted.
        Content=et_task_content.getText().toString().trim();
        Enddate=tv_end_time.getText().toString().trim();
        if(TextUtils.isEmpty(Content)){
            ToastUtil.show("请输入任务的内容");
        }else if(TextUtils.isEmpty(Enddate)){
            ToastUtil.show("请选择任务截止的时间");
        }else if(TextUtils.isEmpty(Uids)){
            ToastUtil.show("请选择参会人");
        }else{
            // style is passed on unchanged, so the presenter receives the same value that chose
            // edit mode.
            Presenter.requestSave(Oid,Content, DataUtils.formatDateAll2(Enddate,"yyyy-MM-dd HH:mm:ss"),Uids,style);
        }
    }


    @Override
    public void setPresenter(AddTaskContract.Presenter presenter) {
        Presenter=presenter;
    }

    @Override
    public void requestError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestSaveSuccess(String message) {
        ToastUtil.show(message);
        // The string "updata" goes to EventBus subscribers. RESULT_OK is also returned to any
        // caller that started this screen for a result.
        EventBus.getDefault().post("updata");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the call made from the grid click listener.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    friendList.clear();
                    oidsList.clear();
                    // The returned "list" replaces the chosen participants entirely rather than
                    // merging with them.
                    friendList.addAll((List<Friend>) data.getExtras().getSerializable("list"));
                    meetingPeopleAdapter.notifyDataSetChanged();
                    tv_join_count.setText("参会人员  (" + friendList.size() + ")");
                    LogUtil.e("参会人员friendList" + friendList);
                    findUids();
                }
            }
        }
    }

    /**
     * Joins the toUid values in friendList with commas and mirrors them into oidsList. With uids
     * a, b and c, the loop builds "a,b,c," and the substring cuts it to "a,b,c". A single person
     * gives just that uid, and an empty list leaves both Uids and oidsList empty.
     */
    private void findUids(){
        Uids="";
        oidsList.clear();
        if (friendList.size() == 1) {
            Uids=friendList.get(0).getToUid();
            oidsList.add(friendList.get(0).getToUid());
        } else if (friendList.size() > 1) {
            for(Friend friend:friendList){
                Uids+=friend.getToUid()+",";
                oidsList.add(friend.getToUid());
            }
            LogUtil.e("Uids1="+Uids);
            Uids=Uids.substring(0,Uids.length()-1);
        }
        LogUtil.e("Uids2="+Uids);
    }
}
