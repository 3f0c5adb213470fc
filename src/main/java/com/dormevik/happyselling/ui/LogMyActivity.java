/*
 * Shows the log list returned by LogPresenter.myLogList in a paged XRecyclerView with
 * pull-to-refresh and load-more, and opens LogAddActivity from the title bar's right icon.
 * onCreate binds the views, then requests page 1; each non-empty result is appended to logMyList,
 * and the adapter is built over that list only when mainPage is 1. The refresh, load-more and
 * add-result paths reset or advance mainPage and then call loadData again. mainPage is shared
 * state: it holds the page number last asked for and drops by one when a request fails.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.LogMyAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.LogInfoBean;
import com.dormevik.happyselling.presenter.LogPresenter;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;

public class LogMyActivity extends BaseActivity {
    @BindView(R.id.iv_right_icon)
    ImageView          rightImageView;
    @BindView(R.id.xr_recycler)
    XRecyclerView      xRecyclerView;
    /**
     * One-based number of the page most recently requested.
     */
    private int        mainPage = 1;
    private Handler    mHandler;
    private LogMyAdapter logMyAdapter;
    /**
     * Request code for LogAddActivity, checked again in onActivityResult.
     */
    private int ADD_BACK=2;
    /**
     * Rows the adapter shows; each successful page is appended here.
     */
    private ArrayList<LogInfoBean> logMyList;
    @Override
    public int getContentViewId() {
        return R.layout.activity_log_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches rightImageView.
        ButterKnife.bind(this);
        logMyList = new ArrayList();
        mHandler = new Handler();
        initView();
        loadData(mainPage+"");
    }

    /**
     * Asks for one page of logs; page is the page number as text, such as "2".
     */
    private void loadData(String page){
        final LogPresenter logPresenter = new LogPresenter(this);
        logPresenter.myLogList(page, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The presenter's result is cast to a list of LogInfoBean; a null or empty page
                // changes nothing.
                ArrayList<LogInfoBean> list= (ArrayList<LogInfoBean>) object;
                if (list!=null&&list.size()>0){
                    logMyList.addAll(list);
                    // The adapter and the recycler's listeners are set up only on a page-1 load;
                    // later pages just redraw the same list.
                    if (mainPage==1){
                        setAdapter(logMyList);
                    }
                    if (logMyAdapter!=null)
                    logMyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object object) {
                LogUtil.e(object.toString());
                // Undoes the page step, so after page 3 fails mainPage is 2 and the next load-more
                // asks for page 3 again.
                mainPage--;
            }
        });
    }
    private void initView() {
        setLeftIconVisble();
        setTitle("我的日志");
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.nav_icon_add_default);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LogMyActivity.this, LogAddActivity.class);
                // The outcome arrives in onActivityResult under this request code.
                startActivityForResult(intent,ADD_BACK);
            }
        });
    }

    private void setAdapter(ArrayList<LogInfoBean> list) {
        logMyAdapter = new LogMyAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        // Both gestures are handled by the listener set below.
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1 with a fresh list.
                if (logMyList!=null&&logMyList.size()>0){
                    logMyList=new ArrayList<LogInfoBean>();
                }
                mainPage=1;
                loadData("1");
                // The refresh indicator is stopped as soon as the request starts, not when it
                // answers.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page only once the list holds at least two rows.
                if (logMyList!=null&&logMyList.size()>1){
                    mainPage++;
                    loadData(mainPage+"");
                }
                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setAdapter(logMyAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when LogAddActivity returned RESULT_OK for this request code.
        if (resultCode==RESULT_OK&&requestCode==ADD_BACK){
            if (logMyList!=null&&logMyList.size()>0){
                logMyList=new ArrayList<LogInfoBean>();
            }
            mainPage=1;
            loadData("1");
        }
    }
}
