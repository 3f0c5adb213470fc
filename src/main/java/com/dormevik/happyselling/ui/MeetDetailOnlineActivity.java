/*
 * Lists the people who are online for the chat code passed in the "chatCode" extra. loadData asks
 * the presenter's meetOnline for that code and logs whatever comes back. A result of "0" shows the
 * no-data text. Any other non-null result hides that text, is cast to a list of MeetOnlineBean and
 * is shown in the XRecyclerView with pull refresh and load more turned off.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetDetailOnlineAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.presenter.MeetDetailPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

//在线人员
public class MeetDetailOnlineActivity extends BaseActivity {
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.no_data_state)
    TextView noDataTextView;
    /**
     * Created only when a list result arrives. Each later call to setRecyclerView replaces it.
     */
    MeetDetailOnlineAdapter adapter;

    /**
     * Defaults to "" and is replaced by the "chatCode" extra. It is the only key used for the
     * online query.
     */
    String ChatCode = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            ChatCode = getIntent().getStringExtra("chatCode"); //ChatCode
        }
        initView();
        loadData();
    }

    private void loadData() {
        MeetDetailPresenter presenter = new MeetDetailPresenter(this);
        presenter.meetOnline(ChatCode, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Logs the raw result before any check, so a null result or "0" also shows up in
                // the log.
                LogUtil.e("返回的数据是：" + object);
                if (object != null) {
                    // The string "0" marks no one online, and only the no-data text is made
                    // visible.
                    if (object.equals("0")) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        // The no-data text is hidden before the list is shown, so a list result
                        // always replaces an earlier empty state.
                        noDataTextView.setVisibility(View.GONE);
                        // Unchecked cast: any result that is neither null nor "0" must be an
                        // ArrayList of MeetOnlineBean.
                        ArrayList<MeetOnlineBean> list = (ArrayList<MeetOnlineBean>) object;
                        setRecyclerView(list);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("在线人员");
    }

    /**
     * Pull refresh and load more are disabled because the whole list comes from one request.
     */
    private void setRecyclerView(ArrayList<MeetOnlineBean> list) {
        adapter = new MeetDetailOnlineAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false); //是否可以下拉刷新
        xRecyclerView.setLoadingMoreEnabled(false); //是否可以上拉加载
        xRecyclerView.setAdapter(adapter);
    }
}
