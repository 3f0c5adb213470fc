/*
 * Shows a meetings screen: a header with the user's meeting counts above a paged, pull-to-refresh
 * list of meetings, plus two popup menus opened from the title bar icons. onCreate builds the
 * header and the first popup, then asks the presenter for the index counts and for page 1 of the
 * list. Results come back through the MeetingContract.View callbacks. requestIndexSuccess fills
 * the header and rebuilds the applications popup. requestListSuccess appends or replaces rows and
 * advances the page counter. Refresh and load-more gestures, and NotifyUpdateEvent posts from the
 * EventBus, feed back into the same two presenter requests.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.MeetingAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.bussiness.model.MeetingIndex;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MeetingContract;
import com.dormevik.happyselling.presenter.MeetingIndexPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingActivity extends BaseActivity implements MeetingContract.View, XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.company_meeting_list)
    XRecyclerView company_meeting_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Next page number to request; reset to 1 on refresh and incremented only when a response says
     * more pages follow.
     */
    private int Page = 1;
    /**
     * Page size sent to the presenter as a string with every list request.
     */
    private String ShowCount = "10";
    private MeetingAdapter meetingAdapter;
    /**
     * Backing list shared with meetingAdapter; it is cleared and filled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<GroupMList> mGroupMList = new ArrayList<>();
    private View TopView;
    /**
     * Marks that the next successful list response should replace rows rather than append; it
     * stays true after an error until a later success clears it.
     */
    private boolean isRefresh = false;
    /**
     * Only assigned in setPresenter, so constructing MeetingIndexPresenter in onCreate must lead
     * to that call before the requests at the end of onCreate.
     */
    private MeetingContract.Presenter Presenter;
    private boolean hasNews = true;

    private TextView tv_name;
    private TextView tv_today_meeting_count;
    private TextView tv_today_meeting;
    private TextView tv_launch;
    private TextView tv_join;
    private TextView tv_summary;
    private TextView tv_regular_meeting;
    private LinearLayout ll_meeting;
    private LinearLayout ll_copy;
    private PopupWindow addPopup, addPopup1;
    private TextView tv_meeting_apply;
    private TextView tv_my_apply;
    /**
     * Unread flags for the two entries of the applications popup. Once set false they stay false
     * for the life of the activity, even when later index responses rebuild the popup.
     */
    private boolean meetApply = true;
    private boolean myApply = true;
    /**
     * Badge and plain icon pairs for the two popup entries; the first pair is also reused by the
     * refresh_dot event.
     */
    private Drawable meeting_apply, meeting_apply1, my_apply, my_apply1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is inflated before initView, which looks up its child views and registers it
        // as the list header.
        TopView = View.inflate(mContext, R.layout.layout_top_meeting, null);
        setTitle("会议");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.meeting_icon_message_default);
        setToRightIconVisible(R.drawable.nav_icon_add_default);
        onCreatePopupWindow();
        // The presenter object is not kept here; the Presenter field is filled through
        // setPresenter.
        new MeetingIndexPresenter(this, this);
        // Registered here and unregistered in onDestroy, so onEvent only fires while the activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
        // Both requests run in parallel. The list request asks for page "1" literally, while Page
        // is already 1, so a response with more pages moves Page to 2.
        Presenter.requestMeetingIndex();
        Presenter.requestMeetingList("1", ShowCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        LogUtil.e("event==============" + event.getStyle());
        // refresh_data repeats the startup loading: page reset, replace mode on, index and page 1
        // requested again.
        if (event.getStyle().equals("refresh_data")) {
            Page = 1;
            isRefresh = true;
            Presenter.requestMeetingIndex();
            Presenter.requestMeetingList("1", ShowCount);
        } else if ("refresh_dot".equals(event.getStyle())) {
            setRightIconVisible(R.drawable.meeting_icon_message_new);
            if (tv_meeting_apply != null) {
                tv_meeting_apply.setCompoundDrawables(meeting_apply, null, null, null);
            }
        }
    }

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_popup_meeti_start, null);
        // -2 is WRAP_CONTENT, so the popup sizes to its layout.
        addPopup = new PopupWindow(contentView, -2, -2);
        ColorDrawable cd = new ColorDrawable(0x0000);
        // A background drawable plus focusable and outside-touchable let a tap outside or the back
        // key dismiss the popup.
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        RelativeLayout meeting_check_people = (RelativeLayout) contentView.findViewById(R.id.meeting_check_people);
        RelativeLayout meeting_invite_people = (RelativeLayout) contentView.findViewById(R.id.meeting_invite_people);
        RelativeLayout meeting_add_subject = (RelativeLayout) contentView.findViewById(R.id.meeting_add_subject);

        meeting_check_people.setOnClickListener(this);
        meeting_invite_people.setOnClickListener(this);
        meeting_add_subject.setOnClickListener(this);
        // Undoes the 0.5 window dimming applied in onClick when the popup opens, whichever way it
        // closes.
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Rebuilt from scratch on every index response. It replaces the previous popup and text views,
     * and sets the title bar badge from the counts together with the sticky unread flags.
     */
    private void onCreatePopupWindow1(MeetingIndex index) {
        View contentView = View.inflate(mContext, R.layout.popuwindow_main_top1, null);
        addPopup1 = new PopupWindow(contentView, -2, -2);
        ColorDrawable cd = new ColorDrawable(0x0000);
        addPopup1.setBackgroundDrawable(cd);
        addPopup1.setFocusable(true);
        addPopup1.setOutsideTouchable(true);
        addPopup1.setAnimationStyle(R.style.scalePopupAnimationDown);

        tv_meeting_apply = (TextView) contentView.findViewById(R.id.tv_meeting_apply);
        tv_my_apply = (TextView) contentView.findViewById(R.id.tv_my_apply);

        // The plain icon is shown when both counts are "0" or both entries have been read. For
        // example ApplyCount "3", MyApplyCount "0", both flags true gives the badge icon.
        if (("0".equals(index.getApplyCount()) && "0".equals(index.getMyApplyCount())) || (!meetApply && !myApply)) {
            setRightIconVisible(R.drawable.meeting_icon_message_default);
        } else {
            setRightIconVisible(R.drawable.meeting_icon_message_new);
        }

        // setCompoundDrawables does not size drawables itself, so each one gets bounds from its
        // intrinsic minimum size first.
        meeting_apply = getResources().getDrawable(R.drawable.meeting_icon_apply_meeting_new);
        meeting_apply.setBounds(0, 0, meeting_apply.getMinimumWidth(), meeting_apply.getMinimumHeight());
        meeting_apply1 = getResources().getDrawable(R.drawable.meeting_icon_apply_meeting_default);
        meeting_apply1.setBounds(0, 0, meeting_apply1.getMinimumWidth(), meeting_apply1.getMinimumHeight());
        // A zero count also marks the entry read. In the example above, MyApplyCount "0" turns
        // myApply false at the second check, and only the meeting-apply entry keeps its badge.
        if ("0".equals(index.getApplyCount()) || !meetApply) {
            meetApply = false;
            tv_meeting_apply.setCompoundDrawables(meeting_apply1, null, null, null);
        } else {
            tv_meeting_apply.setCompoundDrawables(meeting_apply, null, null, null);
        }

        my_apply = getResources().getDrawable(R.drawable.meeting_icon_my_apply_new);
        my_apply.setBounds(0, 0, my_apply.getMinimumWidth(), my_apply.getMinimumHeight());
        my_apply1 = getResources().getDrawable(R.drawable.meeting_icon_my_apply_default);
        my_apply1.setBounds(0, 0, my_apply1.getMinimumWidth(), my_apply1.getMinimumHeight());
        if ("0".equals(index.getMyApplyCount()) || !myApply) {
            myApply = false;
            tv_my_apply.setCompoundDrawables(my_apply1, null, null, null);
        } else {
            tv_my_apply.setCompoundDrawables(my_apply, null, null, null);
        }


        tv_meeting_apply.setOnClickListener(this);
        tv_my_apply.setOnClickListener(this);

        addPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup1.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void initView() {
        tv_name = (TextView) TopView.findViewById(R.id.tv_name);
        tv_today_meeting_count = (TextView) TopView.findViewById(R.id.tv_today_meeting_count);
        tv_today_meeting = (TextView) TopView.findViewById(R.id.tv_today_meeting);
        tv_launch = (TextView) TopView.findViewById(R.id.tv_launch);
        tv_join = (TextView) TopView.findViewById(R.id.tv_join);
        tv_summary = (TextView) TopView.findViewById(R.id.tv_summary);
        tv_regular_meeting = (TextView) TopView.findViewById(R.id.tv_regular_meeting);
        ll_meeting = (LinearLayout) TopView.findViewById(R.id.ll_meeting);
        ll_copy = (LinearLayout) TopView.findViewById(R.id.ll_copy);

        // The title bar icons come from BaseActivity; their clicks are routed to onClick below, as
        // are the header's clickable views.
        iv_right_icon.setOnClickListener(this);
        iv_toright_icon.setOnClickListener(this);
        ll_meeting.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        tv_today_meeting.setOnClickListener(this);

        meetingAdapter = new MeetingAdapter(mContext, mGroupMList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        company_meeting_list.setLayoutManager(layoutManager);
        company_meeting_list.setPullRefreshEnabled(true);
        company_meeting_list.setLoadingListener(this);
        // The header gets full-width layout params because it was inflated without a parent.
        TopView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        company_meeting_list.addHeaderView(TopView);
        company_meeting_list.setAdapter(meetingAdapter);
        meetingAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, final int position) {
                LogUtil.e("VoteActivity", "投票");
                LogUtil.e("VoteActivity点击" + position);
                Bundle bundle = new Bundle();
                // The reported position is offset by 2 before indexing mGroupMList, so the code
                // treats two rows as coming before the data items. Position 2 maps to the first
                // meeting.
                bundle.putString("Oid", mGroupMList.get(position - 2).getOid());
                // Ismember "1" opens the detail screen with request code 1, "0" opens the apply
                // screen, and any other value does nothing.
                if ("1".equals(mGroupMList.get(position - 2).getIsmember())) {
                    switchToActivityForResult(MeetDetailActivity.class, bundle, 1);
                } else if ("0".equals(mGroupMList.get(position - 2).getIsmember())) {
                    switchToActivity(ApplyMeetingActivity.class, bundle);
                }

            }
        }, R.id.tv_today_meeting);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the title bar icons, the header views and the buttons in both popups,
        // told apart by view id.
        switch (v.getId()) {
            case R.id.iv_right_icon:
                // addPopup1 exists only after a non-null index response, so before that this icon
                // does nothing.
                if (addPopup1 != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    // Offsets are given in dp and converted with the screen density. For example
                    // 30 dp at density 2.0 is 60 px from the right edge.
                    addPopup1.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, (int) (30 * metric.density), (int) (70 * metric.density));
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
                break;
            case R.id.iv_toright_icon:
                if (addPopup != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    addPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, (int) (12 * metric.density), (int) (70 * metric.density));
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
                break;
            case R.id.ll_meeting:
                LogUtil.e(TAG, "会议");
                switchToActivity(MyMeetingActivity.class);
                break;
            case R.id.ll_copy:
                switchToActivity(MakeCopyActivity.class);
                LogUtil.e(TAG, "抄送");
                break;
            case R.id.tv_today_meeting:
                LogUtil.e(TAG, "点击查看");
                switchToActivity(TodayMeetingActivity.class);
                LogUtil.e("点击查看");
                break;
            // Both this case and the next open StartMeetingActivity with request code 1; they
            // differ only in the isVideoMeeting flag, passed as the string "false" or "true".
            case R.id.meeting_check_people: {//发起会议
                Bundle bundle1 = new Bundle();
                bundle1.putString("isVideoMeeting", "false");
                switchToActivityForResult(StartMeetingActivity.class, bundle1, 1);
                addPopup.dismiss();
            }
            break;
            case R.id.meeting_invite_people:
                Bundle bundle1 = new Bundle();
                bundle1.putString("isVideoMeeting", "true");
                switchToActivityForResult(StartMeetingActivity.class, bundle1, 1);
                addPopup.dismiss();
                break;
            case R.id.meeting_add_subject: {
                LogUtil.e(TAG, "发送例会");
                switchToActivity(DayMeetingAddActivity.class);
                addPopup.dismiss();
            }
            break;

            // Marks meeting applications as read. The title badge stays only if my-applications is
            // still unread, then the popup closes.
            case R.id.tv_meeting_apply:
                meetApply = false;
                tv_meeting_apply.setCompoundDrawables(meeting_apply1, null, null, null);
                if (myApply) {
                    setRightIconVisible(R.drawable.meeting_icon_message_new);
                } else {
                    setRightIconVisible(R.drawable.meeting_icon_message_default);
                }
                LogUtil.e(TAG, "会议申请");
                switchToActivity(MeetDetailapplyPeopleActivity.class);
                addPopup1.dismiss();
                break;
            // Mirror of the case above for my applications, checking meetApply for the badge.
            case R.id.tv_my_apply:
                myApply = false;
                tv_my_apply.setCompoundDrawables(my_apply1, null, null, null);
                if (meetApply) {
                    setRightIconVisible(R.drawable.meeting_icon_message_new);
                } else {
                    setRightIconVisible(R.drawable.meeting_icon_message_default);
                }
                LogUtil.e(TAG, "我的申请");
                switchToActivity(MyApplyActivity.class);
                addPopup1.dismiss();
                break;

        }
    }

    @Override
    public void requestListSuccess(List<GroupMList> list) {
        // Both spinners are stopped whichever gesture started the request, since only one can be
        // active.
        company_meeting_list.loadMoreComplete();
        company_meeting_list.refreshComplete();
        if (list != null && list.size() > 0) {
            no_data_state.setVisibility(View.GONE);
            // In replace mode the old rows are dropped only once new data has arrived, so the list
            // is not blank while the request is in flight.
            if (isRefresh) {
                isRefresh = false;
                mGroupMList.clear();
            }
            // Only the last item's IsLast flag decides paging. "0" means more pages: Page is
            // incremented and load-more stays on; any other value disables load-more.
            String IsLast = list.get(list.size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                Page++;
                company_meeting_list.setLoadingMoreEnabled(true);
            } else {
                company_meeting_list.setLoadingMoreEnabled(false);
            }
            mGroupMList.addAll(list);
            meetingAdapter.notifyDataSetChanged();
        } else {
            // An empty or null response shows the no-data label. Existing rows are cleared only in
            // replace mode; after a load-more they stay.
            no_data_state.setVisibility(View.VISIBLE);
            if (isRefresh) {
                isRefresh = false;
                mGroupMList.clear();
                meetingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestListError(String msg) {
        company_meeting_list.loadMoreComplete();
        company_meeting_list.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void onRefresh() {
        Page = 1;
        isRefresh = true;
        // Only the list is reloaded here; the header counts are refreshed only by the refresh_data
        // event.
        Presenter.requestMeetingList("" + Page, ShowCount);
    }

    @Override
    public void onLoadMore() {
        // Page already points past the last loaded page, because requestListSuccess advanced it.
        Presenter.requestMeetingList("" + Page, ShowCount);
    }

    @Override
    public void requestIndexSuccess(MeetingIndex index) {
        // A null index leaves the header and the second popup untouched.
        if (index != null) {
            onCreatePopupWindow1(index);
            tv_name.setText(Constants.user.getName());
            tv_launch.setText(index.getSendCount());
            tv_join.setText(index.getJoinCount());
            tv_summary.setText(index.getSummaryCount());
            tv_regular_meeting.setText(index.getZLHCount());
            // The count is embedded in a Chinese sentence telling the user how many meetings they
            // must attend today.
            tv_today_meeting_count.setText("你今天有" + index.getNowCount() + "个会议需要参加。");
        }
    }

    @Override
    public void requestIndexError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setPresenter(MeetingContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
