/*
 * Shows the details of one schedule entry: linked customers, time, reminder lead time, repeat
 * mode, address and a grid of participants. The screen is a list with no rows, and all of these
 * fields sit in its single header. The fragment is subscribed to EventBus from onCreate to
 * onDestroy. The bean passed through newInstance is read in onViewCreated, but the header is built
 * only when a ScheduleResponse event arrives. That event replaces the bean and then either builds
 * the header once or refills its contents.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CalendarAttenderAdapter;
import com.dormevik.happyselling.adapter.OrderPressgrossAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.bussiness.response.ScheduleResponse;
import com.dormevik.happyselling.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleInfoFragment extends BaseFragment {

    @BindView(R.id.xr_recycler_view_search)
    XRecyclerView xRecyclerView;
    TextView textView1, textView2, textView3, textView4, textView5;
    TextView tv_person_num;
    ScheduleResponse.ResultBean scheDuleBean;
    NoScrollGridView scrollView_schedule;
    /**
     * Bundle key shared by newInstance, which stores the bean, and onViewCreated, which reads it
     * back.
     */
    private static String BEAN = "bean";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_info_schdule;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so eventUpData receives events only between
        // these two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, scheDuleBean stays null until an event supplies one.
        if (getArguments() != null) {
            scheDuleBean = (ScheduleResponse.ResultBean) getArguments().getSerializable(BEAN);
        }

    }

    /**
     * Runs once, from the first event. The adapter gets an empty log list, so the list shows only
     * the header inflated here. initView then looks up the header's views and fills them.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        final ArrayList<OrderLog> mlogLists = new ArrayList<OrderLog>();
        OrderPressgrossAdapter adapter = new OrderPressgrossAdapter(getActivity(), mlogLists, "");
        xRecyclerView.setAdapter(adapter);
        LinearLayout mHeaderView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.schdule_header, null);
        xRecyclerView.addHeaderView(mHeaderView);
        initView(mHeaderView);
    }

    private void initView(View view) {
        textView1 = (TextView) view.findViewById(R.id.tv_content1);
        textView2 = (TextView) view.findViewById(R.id.tv_content2);
        textView3 = (TextView) view.findViewById(R.id.tv_content3);
        textView4 = (TextView) view.findViewById(R.id.tv_content4);
        textView5 = (TextView) view.findViewById(R.id.tv_content5);
        tv_person_num = (TextView) view.findViewById(R.id.tv_person_num);
        scrollView_schedule = (NoScrollGridView) view.findViewById(R.id.scrollView_schedule);
        setData();
    }

    public static ScheduleInfoFragment newInstance(ScheduleResponse.ResultBean bean) {
        ScheduleInfoFragment tabFragment = new ScheduleInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, bean);

        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    private void setData() {
        // Customer names are joined with a newline after each, then the final character is cut
        // off; for names A and B, the buffer "A\nB\n" becomes "A\nB". A null or empty list shows a
        // fixed placeholder instead.
        if (scheDuleBean.getCustomer() != null && scheDuleBean.getCustomer().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < scheDuleBean.getCustomer().size(); i++) {
                buffer.append(scheDuleBean.getCustomer().get(i).getCusName() + "\n");
            }
            textView1.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            textView1.setText("无");
        }
        textView2.setText(scheDuleBean.getTime());
        textView3.setText("提前" + scheDuleBean.getRemindTime() + "分钟");
        // Repeat codes "0" to "3" map to four labels; any other code leaves the previous text in
        // textView4.
        if (scheDuleBean.getRepeat().equals("0")) {
            textView4.setText("不重复");
        } else if (scheDuleBean.getRepeat().equals("1")) {
            textView4.setText("每日重复");
        } else if (scheDuleBean.getRepeat().equals("2")) {
            textView4.setText("每周重复");
        } else if (scheDuleBean.getRepeat().equals("3")) {
            textView4.setText("每月重复");
        }
        textView5.setText(scheDuleBean.getAddress());
        // Participants are copied into Friend objects holding only name and head image for the
        // grid adapter. With no participants, the grid and the count label keep whatever they
        // showed before.
        if (scheDuleBean.getUser() != null && scheDuleBean.getUser().size() > 0) {
            List<Friend> person = new ArrayList<Friend>();
            for (int i = 0; i < scheDuleBean.getUser().size(); i++) {
                Friend friend = new Friend();
                friend.setName(scheDuleBean.getUser().get(i).getName());
                friend.setHeadimg(scheDuleBean.getUser().get(i).getHeadimg());
                person.add(friend);
            }
            scrollView_schedule.setNumColumns(7);
            scrollView_schedule.setFocusableInTouchMode(false);
            scrollView_schedule.setFocusable(false);
            scrollView_schedule.setHorizontalSpacing(20);
            scrollView_schedule.setVerticalSpacing(10);
            CalendarAttenderAdapter calendarAttenderAdapter = new CalendarAttenderAdapter(getActivity(),person,R.layout.item_customer_people);
            scrollView_schedule.setAdapter(calendarAttenderAdapter);
            tv_person_num.setText("参与人员("+person.size()+")");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so view updates here are allowed. The adapter check separates
     * the first event, which must build the header, from later ones, which only refill it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpData(ScheduleResponse scheduleResponse) {
        if (scheduleResponse != null) {
            scheDuleBean = scheduleResponse.getResult();
            if (xRecyclerView.getAdapter() == null) {
                initData();
            } else {
                setData();
            }
        }
    }

}
