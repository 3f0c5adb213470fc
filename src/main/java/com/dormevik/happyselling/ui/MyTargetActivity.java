/*
 * Shows the user's sales targets as a pull-to-refresh, paged list under a horizontally scrolling
 * row of target categories. onCreate creates the presenter, binds the views, then asks for the
 * first page with an empty cursor and for the category counts. Each list success appends the page
 * and keeps the last item's oid as the cursor while its isLast is "0"; onLoadMore sends that
 * cursor back. isRefresh makes the next success replace the list instead of appending.
 * NotifyUpdateEvent messages remove one row or force a refresh, and they always reload the
 * category counts.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyTargetListAdapter;
import com.dormevik.happyselling.adapter.MyTargetTitleAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.contract.MyTargetContract;
import com.dormevik.happyselling.presenter.MyTargetPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>功能描述：</b>我的目标主页面<br>
 */
public class MyTargetActivity extends BaseActivity implements MyTargetContract.View, XRecyclerView.LoadingListener {
    /**
     * Style tags compared in onEvent; the list adapter is also handed MY_TARGET_ACTIVITY.
     */
    public static final String MY_TARGET_ACTIVITY = "my_target_activity";//本页面
    public static final String REFRESH_DATA = "refresh_data";
    @BindView(R.id.sale_list)
    XRecyclerView sale_list;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.btn_add_target)
    Button btn_add_target;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.ll_has_data)
    LinearLayout ll_has_data;
    private MyTargetContract.Presenter Presenter;
    @BindView(R.id.gv_title)
    GridView gv_title;
    /**
     * Paging cursor: the oid of the last loaded target, empty for the first page.
     */
    private String LastOid = "";
    private String ShowCount = "10";
    private String Type = "";
    private String Status = "";
    private List<Targets> mTargets = new ArrayList<>();//销售目标
    private List<TitleTarget> mTitleTarget = new ArrayList<>();//销售目标title
    private MyTargetListAdapter mMyTargetListAdapter;//适配器
    private MyTargetTitleAdapter mMyTargetTitleAdapter;//适配器
    private Bundle bundle = new Bundle();
    /**
     * Set before a full reload so the next successful page clears mTargets first. It is reset on
     * success or error.
     */
    private boolean isRefresh = false;//刷新


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter is only assigned through setPresenter, so the requests at the end of onCreate
        // rely on it having been set here.
        new MyTargetPresenter(this, this);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which uses the injected views.
        ButterKnife.bind(this);
        initView();
        Presenter.requestMyTargetListData("", ShowCount, "", "");
        Presenter.requestTitleCountData();
    }

    /**
     * 通知更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // A MY_TARGET_ACTIVITY event removes the row at the event's position without reloading;
        // REFRESH_DATA reloads from the first page.
        if (event.getStyle().equals(MY_TARGET_ACTIVITY)) {
            LogUtil.e("threadMode", event.getStyle());
            if (mTargets != null && mTargets.size() > 0) {
                mTargets.remove(event.getPosition());
                mMyTargetListAdapter.notifyDataSetChanged();
            }
        } else if (event.getStyle().equals(REFRESH_DATA)) {
            isRefresh = true;
            Presenter.requestMyTargetListData("", ShowCount, "", "");
        }
        // Runs for every event style, so the category counts stay in step with the list.
        Presenter.requestTitleCountData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        setTitle("我的目标");
        setLeftIconVisble();
        /**
         * 我的目标  点击右上角跳转新增目标的页面
         */
        setRightIconVisible(R.drawable.nav_icon_add_default);
        mMyTargetListAdapter = new MyTargetListAdapter(this, mTargets, MY_TARGET_ACTIVITY);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        sale_list.setLayoutManager(layoutManager);
        sale_list.setPullRefreshEnabled(true);
        sale_list.setLoadingListener(this);
        sale_list.setAdapter(mMyTargetListAdapter);


        /*******************上面的栏目设置**********************/
        mMyTargetTitleAdapter = new MyTargetTitleAdapter(mContext, mTitleTarget);
        gv_title.setAdapter(mMyTargetTitleAdapter);
        gv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same Bundle field is reused for every click; both keys are overwritten each
                // time.
                bundle.putString("key_oid", mTitleTarget.get(position).getOid());
                bundle.putString("key_name", mTitleTarget.get(position).getOptionName());
                switchToActivity(TargetClassListActivity.class, bundle);
            }
        });

    }

    /**
     * Sizes the category grid as one row as wide as all its columns, so it can scroll sideways.
     * For example, with 4 categories at density 2.0 the width is 4 × 87 × 2 = 696 px, and each
     * column is 83 × 2 = 166 px.
     */
    public void settingGridView() {

        int size = mTitleTarget.size();
        int length = 83;

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;        // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int gridviewWidth = (int) (size * (length + 4) * density);        //GridView的总宽度
        int itemWidth = (int) (length * density);                            //GridView每一列的宽度

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv_title.setLayoutParams(params);                            // 重点
        gv_title.setColumnWidth(itemWidth);                                // 重点
        gv_title.setHorizontalSpacing(5);                            // 间距
        gv_title.setStretchMode(GridView.NO_STRETCH);
        // One column per category keeps every item on a single row.
        gv_title.setNumColumns(size);                                // 重点

    }

    @OnClick({R.id.btn_add_target, R.id.iv_right_icon})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_target:
                switchToActivity(AddMyTargetActivity.class);
                break;
            case R.id.iv_right_icon:
                switchToActivity(AddMyTargetActivity.class);
                break;
        }
    }

    @Override
    public void setPresenter(MyTargetContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestMyTargetListError(String msg) {
        // Cleared so a failed refresh does not make a later load-more page wipe the list.
        isRefresh = false;
        ToastUtil.show(msg);
        sale_list.loadMoreComplete();
        sale_list.refreshComplete();
    }

    @Override
    public void requestMyTargetListSuccess(List<Targets> Targets) {
        LogUtil.e("Targets" + Targets);
        // Both spinners are stopped first, whichever kind of request this answers.
        sale_list.loadMoreComplete();
        sale_list.refreshComplete();
        if (Targets != null && Targets.size() > 0) {
            setNoDataGone();
            rl_no_data.setVisibility(View.GONE);
            ll_has_data.setVisibility(View.VISIBLE);
            // Only a refresh clears the list; load-more pages are appended.
            if (isRefresh) {
                isRefresh = false;
                mTargets.clear();
            }
            mTargets.addAll(Targets);
            mMyTargetListAdapter.notifyDataSetChanged();
            // isLast of the final item decides paging: "0" keeps load-more on and moves the
            // cursor, and any other value turns load-more off.
            String IsLast = mTargets.get(mTargets.size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                LastOid = mTargets.get(mTargets.size() - 1).getOid();
                sale_list.setLoadingMoreEnabled(true);
            } else {
                sale_list.setLoadingMoreEnabled(false);
            }
        } else {
            // A null or empty response switches to the no-data layout.
            onNoDate();
            rl_no_data.setVisibility(View.VISIBLE);
            ll_has_data.setVisibility(View.GONE);
        }
    }


    @Override
    public void requestTitleCountError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestTitleCountSuccess(List<TitleTarget> Targets) {
        LogUtil.e("TitleTarget" + Targets);
        if (Targets != null && Targets.size() > 0) {
            // The field is replaced by the response list, so the grid click handler reads the new
            // categories.
            mTitleTarget = Targets;
            settingGridView();
            mMyTargetTitleAdapter.addList(Targets);
            mMyTargetTitleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDeleteTargetError(String msg) {
        ToastUtil.show(msg);

    }

    @Override
    public void requestDeleteTargetSuccess(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onRefresh() {
        // A pull resets the cursor to empty and replaces the list when the page arrives.
        isRefresh = true;
        Presenter.requestMyTargetListData("", ShowCount, "", "");
    }

    @Override
    public void onLoadMore() {
        // Continues from LastOid set by the previous success.
        Presenter.requestMyTargetListData(LastOid, ShowCount, Type, Status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so events stop once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
