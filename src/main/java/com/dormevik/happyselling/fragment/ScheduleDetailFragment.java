/*
 * Shows one schedule as a fixed list of rows, either its details or its feedback entries. The rows
 * are built locally from a ScheDuleBean passed in the arguments, with no network call. newInstance
 * stores the bean and a mode string; when the view is created, initData sets up the XRecyclerView
 * and calls requestDetail for the mode "detail" and requestFeedBack for any other value. Both
 * builders clear multiItemEntities, the list the adapter also holds, then add typed rows and
 * notify the adapter.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ScheduleDetailAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.model.ScheDuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程详情或反馈列表.
 */

public class ScheduleDetailFragment extends BaseFragment  implements XRecyclerView.LoadingListener{

    @BindView(R.id.apply_list)
    XRecyclerView apply_list;
    private ScheduleDetailAdapter scheduleDetailAdapter;
    private List<MultiItemEntity> multiItemEntities = new ArrayList<>();
    public static final String TYLE = "tyle";
    public static final String BEAN = "bean";
    private String tyle;
    private ScheDuleBean scheDuleBean;
    /**
     * Android recreates fragments through a public no-argument constructor, which is why the
     * values travel in the arguments and not as constructor parameters.
     */
    public ScheduleDetailFragment(){}
    public static ScheduleDetailFragment newInstance(String Tyle,ScheDuleBean ScheDuleBeans) {
        ScheduleDetailFragment fragment = new ScheduleDetailFragment();
        Bundle args = new Bundle();
        args.putString(TYLE, Tyle);
        args.putSerializable(BEAN,ScheDuleBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.apply_fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Without arguments initData is skipped, so the list gets no adapter or layout manager.
        if (getArguments() != null) {
            tyle = getArguments().getString(TYLE);
            scheDuleBean = (ScheDuleBean)getArguments().getSerializable(BEAN);
            initData();
        }

    }

    /**
     * 初始化Data数据.
     */
    private void initData(){
        scheduleDetailAdapter = new ScheduleDetailAdapter(getmActivity(),multiItemEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        apply_list.setLayoutManager(layoutManager);
        apply_list.setPullRefreshEnabled(false);
        apply_list.setLoadingMoreEnabled(false);
        apply_list.setLoadingListener(this);
        apply_list.setAdapter(scheduleDetailAdapter);
        apply_list.smoothScrollToPosition(0);

        // A null bean leaves the list empty. A null mode selects the feedback list.
        if (scheDuleBean != null) {
            if ("detail".equals(tyle)) {
                requestDetail(scheDuleBean);
            }else {
                requestFeedBack(scheDuleBean);
            }

        }
    }

    public void requestDetail(ScheDuleBean scheDuleBean){
        // Clearing first lets either builder run again without adding duplicate rows.
        multiItemEntities.clear();
        if (scheDuleBean.getCalendarCustomer() != null && scheDuleBean.getCalendarCustomer().size() > 0) {
            // Each customer's content is followed by a newline, so customers "A" and "B" give a
            // single row reading "A\nB\n".
            String content = "";
            for (ScheDuleBean.CalendarCustomerBean c : scheDuleBean.getCalendarCustomer()) {
                content +=(c.getContent() + "\n");
            }
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Tilte, new ScheDuleBean().setTitle("关联客户").setContent(content)));
        }
        // The time row needs both the start and the end, and its text joins them with "--".
        if (scheDuleBean.getBegintime() != null && scheDuleBean.getEndtime() != null) {
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Tilte, new ScheDuleBean().setTitle("日程时间").setContent(scheDuleBean.getBegintime()+"--"+scheDuleBean.getEndtime())));
        }
        // A remind time of 0 adds no row; a value of 15 gives the text "15分钟".
        if (scheDuleBean.getRemindtime()!=0) {
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Tilte, new ScheDuleBean().setTitle("提醒时间").setContent(scheDuleBean.getRemindtime()+"分钟")));
        }
        if (scheDuleBean.getRepeatset() != null ) {
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Tilte,  new ScheDuleBean().setTitle("重复").setContent(scheDuleBean.getRepeatset())));
        }
        if (scheDuleBean.getPlace() != null ) {
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Tilte,  new ScheDuleBean().setTitle("日程地点").setContent(scheDuleBean.getPlace())));
        }
        if (scheDuleBean.getCalendarAttender()!=null && scheDuleBean.getCalendarAttender().size() > 0) {
            // Attenders get a person-type row that carries the whole bean, not a title and content
            // pair.
            multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_Person, scheDuleBean));
        }
        scheduleDetailAdapter.notifyDataSetChanged();
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
    }

    public void requestFeedBack(ScheDuleBean scheDuleBean){
        multiItemEntities.clear();
        if (scheDuleBean.getCalendarFeedback() != null && scheDuleBean.getCalendarFeedback().size() > 0) {
            // Adds one list-type row per feedback entry, in the bean's order. With no entries the
            // list stays empty.
            for (ScheDuleBean.CalendarFeedbackBean c: scheDuleBean.getCalendarFeedback()){
                multiItemEntities.add(new MultiItemEntity(ScheduleDetailAdapter.Schedule_List,c));
            }

        }
        scheduleDetailAdapter.notifyDataSetChanged();
        apply_list.refreshComplete();
        apply_list.loadMoreComplete();
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
