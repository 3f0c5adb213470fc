/*
 * A paged list of meetings for one date and oid, with pull to refresh and load more. onCreate
 * reads date and oid from the extras, builds the list and asks for page 1. The page and isLast
 * fields are shared by the callbacks. A result on page 1 replaces the list, and a later page is
 * appended. A last item flagged "1", or an empty later page, stops further loading. onError moves
 * page back one so the failed page is asked for again.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.ManageMeetingAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ZLHList;
import com.dormevik.happyselling.contract.ManageMeetingContract;
import com.dormevik.happyselling.presenter.ManageMeetingPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MangeMeetingActivity extends BaseActivity implements ManageMeetingContract.View, XRecyclerView.LoadingListener{

    @BindView(R.id.meeting_list)
    XRecyclerView meeting_list;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    private List<ZLHList> zlhs = new ArrayList<>();

    private ManageMeetingAdapter manageMeetingAdapter;

    private ManageMeetingContract.Presenter presenter;

    private String oid;
    private String date;

    /**
     * The page most recently asked for, starting at 1.
     */
    private int page = 1;

    /**
     * Set true to stop load more, and reset only by onRefresh.
     */
    private boolean isLast = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_meeting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("例会");
        setLeftIconVisble();
        date = getIntent().getExtras().getString("date");
        oid = getIntent().getExtras().getString("oid");
        new ManageMeetingPresenter(this,this);
        initView();
        presenter.requestMeetingList(page,date,oid);
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        meeting_list.setLayoutManager(layoutManager);
        meeting_list.setLoadingListener(this);
        meeting_list.setPullRefreshEnabled(true);
        meeting_list.setLoadingMoreEnabled(true);
        manageMeetingAdapter = new ManageMeetingAdapter(this,zlhs);
        meeting_list.setAdapter(manageMeetingAdapter);
        manageMeetingAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                Intent intent = new Intent(MangeMeetingActivity.this,DayMeetingInfoActivity.class);
                // The adapter position is shifted down by one before indexing zlhs, for example
                // position 1 opens zlhs.get(0).
                intent.putExtra("oid",zlhs.get(position - 1).getOid());
                startActivity(intent);
            }
        }, R.id.tv_day_meeting_item_info);
    }




    @Override
    public void setPresenter(ManageMeetingContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    @Override
    public void onRequestSuccess(List<ZLHList> list) {
        if(list != null && !list.isEmpty()){
            no_data_state.setVisibility(View.GONE);
            // Page 1, from start or from refresh, replaces the old rows instead of adding to them.
            if (page == 1) {
                zlhs.clear();
            }

            // Only the last item's flag is checked; for example a page 3 whose last item has
            // isLast "1" makes the next onLoadMore just end the spinner.
            if(list.get(list.size() - 1).getIsLast().equals("1")){
                isLast = true;
            }
            zlhs.addAll(list);
            manageMeetingAdapter.notifyDataSetChanged();
        }else{
            // A null or empty page leaves zlhs as it was. On page 1 it shows the no-data view,
            // on a later page it marks the list as complete.
            if (page > 1) {
                isLast = true;
            } else {
                no_data_state.setVisibility(View.VISIBLE);
            }
        }
        // Both calls are made so whichever indicator started the request stops.
        meeting_list.loadMoreComplete();
        meeting_list.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        // For example, if loading page 3 fails, page goes back to 2 and the next load more asks
        // for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        meeting_list.loadMoreComplete();
        meeting_list.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Clears the end flag so load more works again after a refresh.
        isLast = false;
        page = 1;
        presenter.requestMeetingList(page,date,oid);

    }

    @Override
    public void onLoadMore() {
         // An empty list also blocks load more, so after an empty first page only a refresh
         // fetches again.
         if(isLast || zlhs.size() == 0){
            meeting_list.loadMoreComplete();
        }else{
            page++;
            presenter.requestMeetingList(page,date,oid);
        }

    }
}
