/*
 * Lets the user compose a vote for a chat group from a topic, a list of option texts, an end time
 * picked on wheel dialogs, a selection type picked from three labels, an anonymity switch and an
 * optional single image. send() gathers these fields, converts the type label and end time to the
 * values the presenter expects, validates them and calls the VotePresenter, which reports back
 * through the VoteContract.View callbacks. On success the new vote is posted on the EventBus
 * together with chatCode, and the screen finishes with RESULT_OK. The group oid and chatCode come
 * from intent extras read in onCreate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AddOptionsAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.bussiness.model.UserList;
import com.dormevik.happyselling.bussiness.response.BallotResponse;
import com.dormevik.happyselling.bussiness.response.Votes;
import com.dormevik.happyselling.contract.VoteContract;
import com.dormevik.happyselling.model.SendVote;
import com.dormevik.happyselling.model.Vote;
import com.dormevik.happyselling.presenter.VotePresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyListView;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.SwitchView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.dormevik.happyselling.widget.BottomDialog;
import com.dormevik.happyselling.widget.wheelview.Common;
import com.dormevik.happyselling.widget.wheelview.TimeRange;
import com.dormevik.happyselling.widget.wheelview.WheelView;

import java.io.File;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BallotActivity extends BaseActivity implements VoteContract.View {
    /**
     * Set through setPresenter and used only in send().
     */
    private VoteContract.Presenter Presenter;
    @BindView(R.id.et_vote_topic)
    TextView et_vote_topic;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    @BindView(R.id.sv_anonymous)
    SwitchView sv_anonymous;
    @BindView(R.id.click)
    TextView click;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    //List<Options>
    private List<Options> Options = new ArrayList<>();
    //图片选择
    protected static final int REQUEST_IMAGE = 3;
    /**
     * Paths returned by the photo picker. An empty list means the vote is sent without an image,
     * and onActivityResult replaces the whole list.
     */
    protected ArrayList<String> mSelectPath = new ArrayList<>();

    private List<String> selectStyleList = new ArrayList<>();
    private AddOptionsAdapter mAddOptionsAdapter;
    @BindView(R.id.lv_option)
    MyListView lv_option;
    private BottomDialog bottomDialog;

    private String IMGroupOid;
    @BindView(R.id.img)
    RoundImageView img;
    private String chatCode;
    /**
     * Raw option texts given to mAddOptionsAdapter. The list starts with two empty entries and
     * grows by one per add click, and send() skips any entry that is empty.
     */
    private List<String> optionList = new ArrayList<>();
    //发布到服务器
    private String Content, EndTime, Type, Hide;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ballot;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发起投票");
        setLeftIconVisble();
        // the presenter registers itself through setPresenter
        new VotePresenter(this, this);
        IMGroupOid = getIntent().getExtras().getString("IMGroupOid");
        chatCode = getIntent().getExtras().getString("chatCode");
        initView();
    }

    @OnClick({R.id.ll_add_options, R.id.tv_send, R.id.ll_end_time, R.id.sv_anonymous, R.id.ll_select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_options:
                // Appends an empty option row and hands the list back to the adapter so it redraws
                // with one more row.
                optionList.add("");
                LogUtil.e("添加后的集合" + optionList);
                mAddOptionsAdapter.setList(optionList);
                break;
            case R.id.tv_send:
                send();
                break;
            case R.id.ll_end_time:
                showDateDialog(tv_end_time);
                break;
            case R.id.ll_select_type:
                selectStyle();
                break;
            case R.id.sv_anonymous:
                // Clicking the switch installs InnerStateChangeListener, which then applies each
                // requested toggle to the switch.
                sv_anonymous.setOnStateChangedListener(new InnerStateChangeListener());
                break;
            default:
                break;
        }
    }

    private void send() {
        // Cleared first so that repeated sends do not pile up options from earlier attempts.
        Options.clear();
        Content = URLEncoder.encode(et_vote_topic.getText().toString().trim());
        EndTime = tv_end_time.getText().toString().trim();
        Type = tv_select_type.getText().toString().trim();
        LogUtil.e("optionListpppp" + optionList);
        for (int i = 0; i < optionList.size(); i++) {
            if (!TextUtils.isEmpty(optionList.get(i))) {
                Options mOptions = new Options();
                mOptions.setOption(URLEncoder.encode(optionList.get(i)));
                Options.add(mOptions);
            }
        }

        LogUtil.e("EndTime=" + EndTime);
        // The end time is checked before any other field, because formatDateAll is given this
        // text.
        if (TextUtils.isEmpty(EndTime)) {
            ToastUtil.show("请选择结束时间");
            return;
        } else {
            LogUtil.e("时间===" + EndTime);
            // Reformats the displayed value from "yyyy.MM.dd HH:mm" to "yyyy-MM-dd HH:mm:ss", the
            // form passed to the presenter.
            EndTime = DateFormatUtils.formatDateAll(EndTime, "yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss");
            //将Type转变成数字类型
            if (Type.contains("单选")) Type = "1";
            else if (Type.contains("选2项")) Type = "2";
            else if (Type.contains("无限制")) {
                // "单选" maps to "1" and "多选，选2项" to "2". The unlimited label becomes the count of
                // non-empty options, so three filled options give "3". With no options, Type keeps
                // the label text and passes the type check, and the empty-options check below then
                // shows its toast. A type that was never picked stays empty.
                if (Options != null && Options.size() > 0) Type = Options.size() + "";
            }
            // Hide is "1" when the anonymity switch is on and "0" otherwise.
            if (sv_anonymous.isOpened()) {
                Hide = "1";
            } else {
                Hide = "0";
            }
            if (TextUtils.isEmpty(Content)) {
                ToastUtil.show("请输入投票主题");
            } else if (TextUtils.isEmpty(Type)) {
                ToastUtil.show("请选择投票类型");
            } else if (Options == null || Options.isEmpty()) {
                ToastUtil.show("请输入选项");
            } else {
                // Without a picked image the overload without paths is used; otherwise the
                // selected paths are passed along with the other fields.
                if (mSelectPath.isEmpty()) {
                    Presenter.requestBallotData(IMGroupOid, Content, EndTime, Type, Hide, Options);
                } else {
                    Presenter.requestBallotData(IMGroupOid, Content, EndTime, Type, Hide, mSelectPath, Options);
                }
            }
        }
    }

    /**
     * Builds a day, hour and minute wheel dialog, and the chosen time is written into editText as
     * "yyyy.MM.dd HH:mm".
     */
    private void showDateDialog(final TextView editText) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wv1 = (WheelView) outerView.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) outerView.findViewById(R.id.wv2);
        final WheelView wv3 = (WheelView) outerView.findViewById(R.id.wv3);

        // The thirty-day window from getTimeRange is overridden: the start becomes now and the end
        // becomes December 12 of next year, so the day wheel runs up to that day.
        TimeRange timeRange = getTimeRange();
        timeRange.setStart_time(new Date());
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        Log.e("year", year + "");
        String dateStr = year + "-12-12";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeRange.setEnd_time(date);

        wv1.setItems(Common.buildDays(timeRange), 1);
        wv2.setItems(Common.buildHourListStart(timeRange), 3);
        wv3.setItems(Common.buildMinuteListStart(timeRange), 3);

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Changing the day rebuilds the hour and minute lists for that day and looks up
                // the previously chosen hour and minute by value.
                List<String> newHourStrList = Common.buildHoursByDay(wv1, timeRange);
                int newIndexHour = newHourStrList.indexOf(wv2.getSelectedItem());
                wv2.setItems(newHourStrList, newIndexHour);

                List<String> newMinStrList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int newIndexMin = newMinStrList.indexOf(wv3.getSelectedItem());
                wv3.setItems(newMinStrList, newIndexMin);
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {

                // Changing the hour rebuilds only the minute list, again looking up the chosen
                // minute by value.
                List<String> newMinStrList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int newIndexMin = newMinStrList.indexOf(wv3.getSelectedItem());
                wv3.setItems(newMinStrList, newIndexMin);
            }
        });

        TextView tv_ok = (TextView) outerView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) outerView.findViewById(R.id.tv_cancel);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                String mSelectDate = wv1.getSelectedItem();
                String mSelectHour = wv2.getSelectedItem();
                String mSelectMin = wv3.getSelectedItem();
                // Joins the wheel values and reparses them with "HH:m", so a one-digit minute such
                // as 5 comes out as 05.
                String mSelectTime = mSelectHour + ":" + mSelectMin;
                String mSelectDateTime = mSelectDate + " " + mSelectTime;
                LogUtil.e("mSelectHour3" + DateFormatUtils.formatDateAll(mSelectDateTime, "yyyy.MM.dd HH:m", "yyyy-MM-dd HH:mm"));
                editText.setText(DateFormatUtils.formatDateAll(mSelectDateTime, "yyyy.MM.dd HH:m", "yyyy.MM.dd HH:mm"));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // A new dialog is created only when none is showing, so a second tap while the dialog is
        // open leaves it as it is.
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(outerView);
            bottomDialog.show();
        }
    }

    /**
     * Window from now to thirty days ahead; showDateDialog replaces both ends.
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

    private void selectStyle() {
        // The labels are rebuilt on every call. send() maps them to type codes by substring, so
        // their wording must keep "单选", "选2项" and "无限制".
        selectStyleList.clear();
        selectStyleList.add("单选");
        selectStyleList.add("多选，选2项");
        selectStyleList.add("多选，无限制");
        showChoice(selectStyleList, tv_select_type);
        CommonUtil.hideKeyboard(this);
    }

    private void showChoice(final List<String> list, final TextView editText) {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first picker column is used, and its index picks the label written into
                // the type field.
                editText.setText(list.get(options1));
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    private void initView() {
        // Two empty option rows are shown from the start.
        optionList.add("");
        optionList.add("");
        LogUtil.e("初始化集合" + optionList);
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to one image, and the current selection is passed back so
                // it appears preselected.
                int maxNum = 1;
                Intent mIntent = new Intent(BallotActivity.this, PhotoPickerActivity.class);
                // 是否显示拍照
                mIntent.putExtra("is_show_camera", true);
                // 最大图片选择数量
                mIntent.putExtra("max_num", maxNum);
                // 设置模式
                mIntent.putExtra("select_mode", 1);
                // 默认选择图片,回填选项
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    mIntent.putExtra("img_list", mSelectPath);
                }
                startActivityForResult(mIntent, REQUEST_IMAGE);
            }
        });
        mAddOptionsAdapter = new AddOptionsAdapter(mContext);
        mAddOptionsAdapter.setList(optionList);
        lv_option.setAdapter(mAddOptionsAdapter);
    }

    @Override
    public void setPresenter(VoteContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestVoteDetailsSuccess(BallotResponse response) {

    }

    @Override
    public void requestVoteDetailsError(String msg) {

    }

    @Override
    public void requestSuccess(List<UserList> userList) {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void requestBallotSuccess(Votes votes) {
        // Wraps the returned vote id, image url and title together with chatCode, posts the result
        // for EventBus subscribers, and closes the screen with RESULT_OK.
        SendVote mSendVote = new SendVote();
        mSendVote.setChatCode(chatCode);
        Vote mVote = new Vote();
        mVote.setId(votes.getOid());
        mVote.setImageUrl(votes.getUrl());
        mVote.setTitle(votes.getTitle());
        mSendVote.setVote(mVote);
        EventBus.getDefault().post(mSendVote);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestBallotError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Replaces the previous selection. Only the first path is previewed, and Glide loads
            // it only if that file exists.
            mSelectPath = data.getStringArrayListExtra("picker_result");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                // Hides the click prompt and shows the image view before the file check.
                click.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                File mFile = new File(mSelectPath.get(0));
                if (mFile.exists()) {
                    // 显示图片
                    Glide.with(mContext).load(mFile).into(img);
                }
            }
        }
    }

    /**
     * Applies each requested on or off state straight to the switch.
     */
    class InnerStateChangeListener implements SwitchView.OnStateChangedListener {
        @Override
        public void toggleToOn(SwitchView view) {
            view.toggleSwitch(true);
        }

        @Override
        public void toggleToOff(SwitchView view) {
            view.toggleSwitch(false);
        }
    }
}
