/*
 * Lists the feedback comments on one schedule page by page and lets the user post a new comment.
 * The schedule oid comes from the arguments that newInstance sets, and mainPage counts pages from
 * 1. The presenter returns each page to onSuccess, which replaces the list for page 1 and adds to
 * it for later pages. A successful post, reported through addFeedBackSuccess or an EventBus string
 * event "评论", resets paging to page 1 and reloads. The fragment registers on the default EventBus
 * in onCreate and unregisters in onDestroy, so those two calls must stay paired.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ScheduleFeedBackAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.contract.ScheduleFeedBackContract;
import com.dormevik.happyselling.presenter.ScheduleFeedBackPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleFeedBackFragment extends BaseFragment implements ScheduleFeedBackContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.xr_recycler_view_search)
    XRecyclerView xrecyclerview;
    private ScheduleFeedBackAdapter mAdapter;
    private List<SchduleFeedBackBean.ResultsBean> mlist = new ArrayList<>();

    @BindView(R.id.no_data_state)
    TextView noData;
    @BindView(R.id.et_editText)
    EditText editText;
    @BindView(R.id.btn_send)
    Button sendButton;

    private ScheduleFeedBackPresenter presenter;
    /**
     * Each instance reads its own value from the arguments that newInstance sets.
     */
    private String oid = "";
    private int mainPage = 1;

    /**
     * Recomputed on each load-more: true when any loaded item has IsLast "1".
     */
    boolean islast = false;

     public ScheduleFeedBackFragment() {
     }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_schedule_feedback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            oid = getArguments().getString("oid", "");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter field is set only through setPresenter, so the new presenter's constructor
        // must call it before the first page request below.
        new ScheduleFeedBackPresenter(getActivity(), this);
        presenter.feedBackList(oid, "" + mainPage);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a toast. The text field is cleared when the presenter
                // reports success, not here.
                if (editText.getText().toString().isEmpty()){
                    ToastUtil.show("请输入内容");
                }else{
                    presenter.addFeedBack(oid,editText.getText().toString());
                }
            }
        });
    }

    public static ScheduleFeedBackFragment newInstance(String oids) {
        ScheduleFeedBackFragment fragment = new ScheduleFeedBackFragment();
        Bundle args = new Bundle();
        args.putString("oid", oids);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onSuccess only on page 1 with data, so each page-1 reload creates the adapter
     * again. Until that first reply, mAdapter is null.
     */
    private void setRecyclerView() {
        mAdapter = new ScheduleFeedBackAdapter(getActivity(), mlist);
        layoutManager = new LinearLayoutManager(getActivity());
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // With one item or none, no further page is requested. Otherwise any item with IsLast "1"
        // stops paging; for example, 10 loaded items all with IsLast "0" move mainPage to 2 and
        // request page 2.
        if (mlist != null && mlist.size() > 1) {
            islast = false;
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }

            }
            if (!islast) {
                mainPage++;
                presenter.feedBackList(oid, "" + mainPage);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
        // The load-more spinner is stopped in every case, including right after a new page has
        // been requested.
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void setPresenter(ScheduleFeedBackContract.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // ScheduleFeedBackPresenter.
        this.presenter = (ScheduleFeedBackPresenter) presenter;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(List<SchduleFeedBackBean.ResultsBean> list) {
        // Page 1 replaces the list, so a reload after posting does not repeat comments already
        // shown.
        if (mainPage == 1) {
            mlist.clear();
        }
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
            if (mainPage == 1) {
                setRecyclerView();
            }
            mAdapter.notifyDataSetChanged();
        }
        // INVISIBLE keeps the empty-state view's space in the layout. An empty list goes to
        // onNoDate instead.
        if (mlist.size() >= 1 && mlist != null) {//显示

            noData.setVisibility(View.INVISIBLE);
        } else {// 隐藏，显示无数据状态
            onNoDate("暂无数据");
        }

    }

    @Override
    public void addFeedBackSuccess() {
        ToastUtil.show("评论成功");
        // Resets paging and asks for the first page, whose reply clears the list. The input is
        // emptied after the request is sent.
        mainPage = 1;
        presenter.feedBackList(oid, "" + mainPage);
        editText.setText("");
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. Only "评论" triggers
     * the same reload as addFeedBackSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(String str) {
        if (str.equals("评论")) {
            ToastUtil.show("评论成功");
            mainPage = 1;
            presenter.feedBackList(oid, "" + mainPage);
            editText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate. Without it, the bus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
