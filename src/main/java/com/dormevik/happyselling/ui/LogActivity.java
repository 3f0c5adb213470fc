/*
 * Shows the current user's work-log feed: a header with avatar, time, date and name, and below it
 * pages of log entries fetched through LogPresenter into an XRecyclerView. The page counter, the
 * shared entry list and the adapter are the state kept across loads. Page 1 builds the adapter
 * around that list; later pages append to the same list and refresh the adapter. The header icon
 * opens LogAddActivity, the my-log row opens LogMyActivity, and tapping an entry opens
 * LogRecycleActivity with that entry's name and user oid.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.LogMainAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.LogWorkListBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.LogPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 日志页面
 */
public class LogActivity extends BaseActivity {

    @BindView(R.id.iv_log_head)
    ImageView headImageView;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.xr_recycler)
    XRecyclerView xReyclerView;
    @BindView(R.id.ll_sign_mylog)
    LinearLayout MyLogLayout;   //我的日志布局
    @BindView(R.id.tv_log_time)
    TextView timeTextView;
    @BindView(R.id.tv_log_date)
    TextView dateTextView;

    /**
     * Backs the adapter; item clicks index into this same list, so positions stay aligned only
     * while the adapter wraps this exact object.
     */
    private ArrayList<LogWorkListBean> loglist;
    private LogMainAdapter logMainAdapter;
    /**
     * Created in onCreate on the main thread, so runnables posted to it touch views on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Number of the last requested page, starting at 1; load-more increments it and a failed load
     * rolls it back.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which is assumed to set the content view, and must
        // precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        loglist=new ArrayList<>();
        mHandler=new Handler();
        initView();
        // 加载数据
        loadData(""+page);
    }

    /**
     * 加载数据
     */
    private void loadData(String page){
        // A new presenter is created per call; the result arrives through the callback, and the
        // page argument is the string form of a page number.
        LogPresenter logPresenter=new LogPresenter(this);
        logPresenter.workList(page, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object!=null) {
                    ArrayList<LogWorkListBean> list = (ArrayList<LogWorkListBean>) object;
                    // An empty or null result adds nothing and leaves the adapter untouched.
                    if (list != null && list.size() > 0) {
                        // 获取数据绑定适配器
                        loglist.addAll(list);
                        // Only the first page creates the adapter; later pages rely on the
                        // existing one already wrapping loglist, which they appended to above.
                        if(page.equals("1")) {
                            setAdapter(loglist);
                        }
                        logMainAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // Rolls back only if the failed request is still the current page and that page is
                // above 1. For example, if page 3 fails, page becomes 2, so the next load-more
                // asks for 3 again; a failed page 1 keeps page at 1.
                if (page.equals(""+LogActivity.this.page) && LogActivity.this.page>1) {
                    LogActivity.this.page--;
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initView() {

        setTitle("日志");
        setLeftIconVisble();
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.nav_icon_add_default);
        // 加载当前用户头像
        if (Constants.user!=null&&Constants.user.getHeadimg()!=null&&!TextUtils.isEmpty(Constants.user.getHeadimg())){
            Glide.with(this).
                    load(Constants.user.getHeadimg())
                    .error(R.drawable.aop_img_person_default).into(headImageView);
        }

        // 当前时间
        Date date=new Date();
        // Formats use the default locale: the date shows a two-digit month and day with Chinese
        // units, and the time shows 24-hour hours and minutes.
        DateFormat dateFormat=new SimpleDateFormat("MM月dd日");
        DateFormat timeFormat=new SimpleDateFormat("HH:mm");
        String name="";
        if (Constants.user!=null){
            name=Constants.user.getName();
        }

        timeTextView.setText(timeFormat.format(date));
        // The header line is the date followed by the user's name, or by an empty name when no
        // user is set.
        dateTextView.setText(dateFormat.format(date)+name+"的工作日志");

        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(LogAddActivity.class);
            }
        });

        // 我的日志按钮
        MyLogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(LogMyActivity.class);
            }
        });

    }

    /**
     * 设置适配器
     */
    private void setAdapter(ArrayList<LogWorkListBean> list) {

        // 绑定适配器
        logMainAdapter = new LogMainAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xReyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off, so onRefresh below runs only if it is enabled elsewhere;
        // paging is driven by load-more.
        xReyclerView.setPullRefreshEnabled(false);
        xReyclerView.setLoadingMoreEnabled(true);
        xReyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Swaps in a new list instead of clearing the old one, and leaves the old
                        // adapter's data as it is. The page-1 load then builds a fresh adapter
                        // around the new list.
                        if (LogActivity.this.loglist!=null&&LogActivity.this.loglist.size()>0){
                            LogActivity.this.loglist=new ArrayList<LogWorkListBean>();
                        }
                        loadData("1");
                        // Ends the refresh indicator right after the request starts, not when its
                        // result arrives.
                        xReyclerView.refreshComplete();
                    }
                },1000);

            }

            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the next page only when more than one entry is loaded. For
                        // example, 10 entries on page 1 make page 2 and load "2".
                        if (LogActivity.this.loglist!=null&&LogActivity.this.loglist.size()>1) {
                            page++;
                            loadData(""+page);
                        }
                        // Stops the loading indicator immediately, whether or not a request was
                        // sent.
                        xReyclerView.loadMoreComplete();

                    }
                },1000);
            }
        });
        xReyclerView.setAdapter(logMainAdapter);
        logMainAdapter.itemOnClick(new LogMainAdapter.OnXrecyclerItemOnclickLlistener() {
            @Override
            public void xRcyclerOnclick(int position) {
                Intent intent=new Intent(LogActivity.this,LogRecycleActivity.class);
                // position indexes loglist directly, which matches the adapter because both share
                // this list.
                intent.putExtra("name",loglist.get(position).getName());
                intent.putExtra("oid",loglist.get(position).getUserOid());
                LogActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
