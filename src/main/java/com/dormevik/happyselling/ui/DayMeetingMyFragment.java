/*
 * Shows a paged list of the user's own day-meeting entries, fetched through
 * DayMeetingPresenter.myDayMeeting, in an XRecyclerView. onCreateView asks for the first page with
 * an empty oid. The first successful reply builds the adapter over mList and installs the pull
 * listeners; later replies append to mList and notify the adapter. Pages are chained by sending
 * the oid of the last loaded item as the cursor. A pull-to-refresh starts again from the empty
 * cursor, and tapping an item opens DayMeetingInfoActivity with that item's oid.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DayMeetingAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.DayMeetingListBean;
import com.dormevik.happyselling.presenter.DayMeetingPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class DayMeetingMyFragment extends Fragment {
    private DayMeetingAdapter adapter;
    private XRecyclerView xRecyclerView;
    /**
     * Backing list handed to the adapter. Refresh swaps in a new list, so the adapter must be
     * rebuilt around it, which the empty-oid branch of loadData does.
     */
    protected ArrayList<DayMeetingListBean> mList = new ArrayList<DayMeetingListBean>();
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_meeting_my,container,false);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xr_recycler);
        mHandler = new Handler();
        // Replaces the field initializer's list, so each newly created view starts from an empty
        // list.
        mList = new ArrayList<>();

        // An empty cursor marks the first page; loadData uses oid.isEmpty() to decide whether to
        // build the adapter.
        loadData("");
        return view;
    }

    /**
     * oid is the paging cursor: empty for the first page, otherwise the oid of the last item
     * already shown.
     */
    private void loadData(final String oid) {
        DayMeetingPresenter presenter = new DayMeetingPresenter(getActivity());
        presenter.myDayMeeting(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object!=null){
                    // Unchecked cast: the presenter must hand back an ArrayList of
                    // DayMeetingListBean, or this line throws ClassCastException.
                    ArrayList<DayMeetingListBean> list = (ArrayList<DayMeetingListBean>) object;
                    // An empty later page changes nothing. The first page sets the adapter and the
                    // pull listeners even when it is empty.
                    if(list!=null&&(list.size()>0||oid.isEmpty())){
                        mList.addAll(list);

                        if(oid.isEmpty()){
                            setAdapter(mList);
                        }
                        // adapter is set here in every case. Later pages are only requested from
                        // the load-more listener, which setAdapter installs after a first page.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Wraps the same list instance that loadData appends to, so later addAll calls show once
     * notifyDataSetChanged runs. Called on each first-page reply, so every refresh gets a fresh
     * adapter and listener.
     */
    private void setAdapter(ArrayList<DayMeetingListBean> list) {
        adapter = new DayMeetingAdapter(getActivity(),list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(mLayoutManager);

        xRecyclerView.setPullRefreshEnabled(true);

        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs the reload on the main thread 1000 ms after the pull.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list is kept as is. Otherwise the old adapter holds the old
                        // list until loadData("") calls setAdapter with the new one.
                        if (mList != null && mList.size() > 0) {
                            mList = new ArrayList<DayMeetingListBean>();
                        }
                        loadData("");
                        // Called right after the request is sent, so the refresh header closes
                        // before the reply arrives.
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Needs at least two items; with zero or one only the footer is closed.
                        // Example: with 10 items the cursor is the oid at index 9.
                        if (mList != null && mList.size() > 1) {
                            loadData(mList.get(mList.size() - 1).getOid());
                            xRecyclerView.loadMoreComplete();
                        } else {
                            xRecyclerView.loadMoreComplete();
                        }

                    }
                }, 1000);            //load more data here
            }
        });

        xRecyclerView.setAdapter(adapter);

        // The adapter reports the tapped item's oid, which is passed on as the "oid" extra.
        adapter.onItemClick(new DayMeetingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String oid) {
                Intent intent = new Intent(getActivity(), DayMeetingInfoActivity.class);
                intent.putExtra("oid",oid);
                startActivity(intent);
            }
        });
    }
}
