/*
 * Same paged list screen as DayMeetingMyFragment, reusing its layout, but fed by
 * DayMeetingPresenter.otherDayMeeting. onCreateView requests the first page with an empty cursor.
 * The first reply builds the adapter and listeners over mList, and later replies append to it.
 * Load-more sends the last item's oid as the cursor, and refresh starts over from an empty one.
 * Unlike the other fragment, the pull listeners here call loadData at once instead of after a
 * delay.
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

public class DayMeetingOtherFragment extends Fragment {
    private DayMeetingAdapter adapter;
    /**
     * Backing list shared with the adapter. Refresh swaps it, and the next first-page reply
     * rebuilds the adapter around the new instance.
     */
    private ArrayList<DayMeetingListBean> mList;
    private XRecyclerView xRecyclerView;
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_meeting_my, container, false);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xr_recycler);
        mHandler = new Handler();
        mList = new ArrayList<>();

        // An empty cursor marks the first page, which is what makes loadData call setAdapter.
        loadData("");
        return view;
    }

    /**
     * oid is the paging cursor: empty for the first page, else the oid of the last loaded item.
     */
    private void loadData(final String oid) {
        DayMeetingPresenter presenter = new DayMeetingPresenter(getActivity());
        presenter.otherDayMeeting(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // Unchecked cast: the presenter must return an ArrayList of
                    // DayMeetingListBean.
                    ArrayList<DayMeetingListBean> list = (ArrayList<DayMeetingListBean>) object;
                    // An empty later page does nothing. The first page sets the adapter and the
                    // pull listeners even when it is empty.
                    if (list != null && (list.size() > 0 || oid.isEmpty())) {
                        mList.addAll(list);

                        if (oid.isEmpty()) {
                            setAdapter(mList);
                        }
                        // adapter is set here in every case. Load-more, the only source of
                        // non-empty cursors, is installed by setAdapter after a first page.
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
     * Receives mList itself, so appends in loadData reach the adapter without copying. Runs again
     * on every refresh's first page.
     */
    private void setAdapter(ArrayList<DayMeetingListBean> list) {
        adapter = new DayMeetingAdapter(getActivity(), list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(mLayoutManager);

        xRecyclerView.setPullRefreshEnabled(true);

        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is swapped only when it has items. The old adapter keeps the old
                // instance until setAdapter runs again.
                if (mList != null && mList.size() > 0) {
                    mList = new ArrayList<DayMeetingListBean>();
                }
                loadData("");
                // Runs right after the request is sent, so the header closes before new data
                // arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Requires at least two items before asking for more; otherwise only the footer is
                // closed. Example: with 5 items the cursor is the oid at index 4.
                if (mList != null && mList.size() > 1) {
                    loadData(mList.get(mList.size() - 1).getOid());
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

            }
        });
        xRecyclerView.setAdapter(adapter);

        // The tapped item's oid becomes the "oid" extra of the details screen.
        adapter.onItemClick(new DayMeetingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String oid) {
                Intent intent = new Intent(getActivity(), DayMeetingInfoActivity.class);
                intent.putExtra("oid", oid);
                startActivity(intent);
            }
        });
    }
}
