/*
 * Pages through customer records for one owner id and tag and opens a customer's details when it
 * is tapped. onCreateView reads the owner id and tag from the arguments bundle, resets the paging
 * state and requests page 1. loadData passes the tag unchanged to the presenter and appends each
 * non-empty page to allList. Page 1 also builds the adapter and the refresh and load-more
 * listener; later pages only notify it. The callbacks and the listener share mainPage, islast and
 * allList. A failed request steps mainPage back so the same page is asked for again.
 */
package com.dormevik.happyselling.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ManageFragmentCusInfoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCusInfoBean;
import com.dormevik.happyselling.presenter.ManageFragmentPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

/**
 * The warning concerns the constructor that takes parameters. Its values go through setArguments,
 * so a re-created fragment still finds them.
 */
@SuppressLint("ValidFragment")
public class ManageCusFragmentInfoFragment extends Fragment{


    private XRecyclerView xRecyclerView;
    private TextView noDataTextView;
    private ArrayList<ManageFragmentCusInfoBean> allList;
    /**
     * Holds the 1-based number of the page requested most recently.
     */
    private int mainPage;
    private ManageFragmentCusInfoAdapter adapter;
    private String oid;
    private String sTag;
    /**
     * Set once any loaded row has getIsLast() equal to "1"; cleared only by a refresh.
     */
    boolean islast;

    public ManageCusFragmentInfoFragment() {
    }

    /**
     * Stores the owner id and tag under "oid" and "sTag", the keys onCreateView reads.
     */
    ManageCusFragmentInfoFragment(String oid, String sTag) {
        Bundle args=new Bundle();
        args.putString("oid",oid);
        args.putString("sTag",sTag);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        oid=getArguments().getString("oid");
        sTag=getArguments().getString("sTag");
        View view = inflater.inflate(R.layout.fragment_manage_fragment_cus_my, container, false);
        xRecyclerView = view.findViewById(R.id.xr_recycler);
        noDataTextView = view.findViewById(R.id.no_data_state);
        allList=new ArrayList<>();
        mainPage=1;
        islast=false;
        loadData(""+mainPage);
        return view;
    }
    private void loadData(final String page) {
        ManageFragmentPresenter manageFragmentPresenter = new ManageFragmentPresenter(getActivity());
        // Unlike the card fragment, the tag is sent as it is, with no mapping to a type code.
        manageFragmentPresenter.cusListInfo(page, oid, sTag, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A "0" result means no data and shows the no-data text, whichever page was
                // requested.
                if(!object.equals("0")){
                 ArrayList<ManageFragmentCusInfoBean> list= (ArrayList<ManageFragmentCusInfoBean>) object;
                 if(list!=null&&list.size()>0){
                     allList.addAll(list);
                     // Only the first page builds the adapter. Later pages append to the list the
                     // adapter already holds, so notifying it shows the added rows.
                     if(page.equals("1")){
                         setAdapter(allList);
                     }
                     adapter.notifyDataSetChanged();
                 }
                 }else {
                    noDataTextView.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(Object object) {
                // Example: a failed request for page 4 sets mainPage back to 3, so the next
                // load-more asks for page 4 again. Page 1 stays at 1.
                if(mainPage>1){
                    mainPage--;
                }
                ToastUtil.show(object.toString());

            }
        });
    }
    private void setAdapter(ArrayList<ManageFragmentCusInfoBean> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //清空数据
                if(allList!=null&&allList.size()>0){
                    // The refresh's page-1 response fills this new list and builds a new adapter
                    // over it.
                    allList = new ArrayList<>();
                }
                islast=false;
                mainPage = 1;
                loadData("" + mainPage);
                // Runs right after the request starts, not when the reply arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //加载更多数据
                if (allList != null && allList.size() > 1) {
                    // Any row flagged "1" ends paging. With zero rows or one row, no check is made
                    // and no page is requested.
                    for (int i=0;i<allList.size();i++){
                            if(allList.get(i).getIsLast().equals("1")){
                                islast=true;
                            }
                        }

                    if (!islast) {
                            //如果还有数据 就去请求数据
                            mainPage++;
                            loadData("" + mainPage);
                        }else{
                    //没有更多数据
                            xRecyclerView.loadMoreComplete();}

                }
                // Reached on every path, so the footer is cleared as soon as a request starts.
                xRecyclerView.loadMoreComplete();

            }
        });
        adapter = new ManageFragmentCusInfoAdapter(getActivity(), list);
        xRecyclerView.setAdapter(adapter);
        adapter.itemOnClick(new ManageFragmentCusInfoAdapter.OnXrecyclerItemOnclickLlistener() {
            @Override
            public void xRcyclerOnclick(final int position) {
                Intent intent = new Intent(getActivity(), CustomerListDetailsActivity.class);
                // Opens the customer details with the tapped row's customer id, taken from allList
                // at that position.
                intent.putExtra("custid",allList.get(position).getCustid());
                startActivity(intent);
            }
        });
    }

}
