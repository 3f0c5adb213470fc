/*
 * Shows a meeting summary that the presenter loads for the "oid" extra. It fills in the title, a
 * reformatted start and end time, up to six participant avatars, the join count, receiver and vote
 * entries, and a question list inside a ScrollView. Taps open the participant, receiver and vote
 * screens. Returning from the receiver screen triggers a fresh load, and initContent redraws all
 * its views on each load.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.QuestionAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Meeting;
import com.dormevik.happyselling.bussiness.model.Question;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MeetingSummaryContract;
import com.dormevik.happyselling.presenter.MeetingSummaryPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MeetingSummaryActivity extends BaseActivity implements MeetingSummaryContract.View {

    @BindView(R.id.tv_meeting_topic)
    TextView tv_meeting_topic;
    @BindView(R.id.tv_start_end_time)
    TextView tv_start_end_time;
    @BindView(R.id.ll_join_person_img)
    LinearLayout ll_join_person_img;
    @BindView(R.id.ll_join_person)
    LinearLayout ll_join_person;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_join_count)
    TextView tv_join_count;
    @BindView(R.id.tv_receiver)
    TextView tv_receiver;
    @BindView(R.id.tv_vote_count)
    TextView tv_vote_count;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.question_list)
    XRecyclerView question_list;

    private MeetingSummaryContract.Presenter Presenter;

    private QuestionAdapter mQuestionAdapter;

    /**
     * One Bundle is reused for all taps, so keys put by an earlier tap stay in it for later
     * launches.
     */
    private Bundle bundle = new Bundle();
    private List<Question> mlist = new ArrayList<>();
    private String Oid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_meeting_summary;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会议纪要");
        setLeftIconVisble();
        initView();
        Oid = getIntent().getExtras().getString("oid");
        new MeetingSummaryPresenter(this, this);
        Presenter.requestSummary(Oid);
    }

    private void initView() {
        // Vertical scrolling is turned off so the list lays out inside the ScrollView instead of
        // scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mQuestionAdapter = new QuestionAdapter(mContext, mlist);
        question_list.setPullRefreshEnabled(false);
        question_list.setLayoutManager(layoutManager);
        question_list.setAdapter(mQuestionAdapter);
    }

    @OnClick({R.id.ll_join_person, R.id.tv_receiver, R.id.tv_vote_count})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_join_person:
                bundle.putString("oid", Oid);
                switchToActivity(JoinPersonActivity.class, bundle);
                break;

            case R.id.tv_receiver:
                bundle.putString("oid", Oid);
                // Request code 1 makes onActivityResult reload the summary.
                switchToActivityForResult(SummaryReceviceActivity.class, bundle, 1);
                break;

            case R.id.tv_vote_count:
                // The vote screen gets the meeting oid with a "-" prefix, and "no" for canStart.
                bundle.putString("IMGroupOid", "-" + Oid);
                bundle.putString("canStart", "no");
                switchToActivity(VoteActivity.class, bundle);
                break;
        }
    }

    @Override
    public void requestSummarySuccess(Meeting meet) {
        if (meet != null) {
            initContent(meet);
        }
    }

    private void initContent(Meeting meet) {
        tv_meeting_topic.setText(meet.getTitle());
        // Parses the second-precision input format and shows year, month, day, hour and minute,
        // dropping seconds.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String startTime = "";
        String endTime = "";
        // Both parses share one try. If the start time fails, the end time is not parsed and stays
        // empty.
        try {
            if (!TextUtils.isEmpty(meet.getStartTime())) {
                startTime = df.format(dateFormat.parse(meet.getStartTime()));
            }
            if (!TextUtils.isEmpty(meet.getEndTime())) {
                endTime = df.format(dateFormat.parse(meet.getEndTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_start_end_time.setText("从" + startTime + "\n到" + endTime);
        // Avatar URLs arrive as one comma-separated string.
        String[] temp = meet.getHeadimgs().split(",");

        LogUtil.e("temp====" + temp.length);
        int count;
        // Draws at most six avatars. Nine URLs give six images, and the extra view below is shown.
        if (temp.length > 6) {
            count = 6;
        } else {
            count = temp.length;
        }

        if (temp.length > 6) {
            view.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a reload from duplicating avatars.
        ll_join_person_img.removeAllViews();
        for (int i = 0; i < count; i++) {
            RoundImageView imageView = new RoundImageView(mContext);
            imageView.setRectAdius(2.5f);
            // Each avatar is a 30dp square with a 5dp left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 30));
            params.setMargins(CommonUtil.dp2px(mContext, 5), 0, 0, 0);
            imageView.setLayoutParams(params);
            Glide.with(mContext)
                    .load(temp[i])
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(imageView);
            ll_join_person_img.addView(imageView);
            tv_join_count.setText(meet.getJoinCount() + "人");
        }
        // The receiver entry is shown only when the signed-in user's oid equals the meeting's uid.
        if (Constants.user.getOid().equals(meet.getUid())) {
            tv_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText("接收人员(" + meet.getReceiveCount() + ")");
        }
        // Hidden only when the vote count string is exactly "0". Any other value, null included,
        // shows it.
        tv_vote_count.setVisibility(!"0".equals(meet.getVoteCount())?View.VISIBLE:View.GONE);
        tv_vote_count.setText("投票(" + meet.getVoteCount() + ")");
        // Replaces the question list and scrolls the page to the top. An empty or null list shows
        // the no-data state instead.
        if (meet.getQuestion() != null && meet.getQuestion().size() > 0) {
            mlist.clear();
            mlist.addAll(meet.getQuestion());
            mQuestionAdapter.notifyDataSetChanged();
            scrollView.smoothScrollTo(0,0);
        }else {
            no_data_state.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void requestSummaryError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setPresenter(MeetingSummaryContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, since only the receiver screen uses request code 1.
        if (requestCode == 1) {
            Presenter.requestSummary(Oid);
        }
    }
}
