/*
 * Shows a paged schedule list for one date and an optional chosen person, loaded through the
 * presenter passed to setPresenter. The date picker and the person picker each reset paging to
 * page 1, clear the list and request again. XRecyclerView's load-more asks for the next page until
 * some loaded item has isLast "1". Every request reads the shared dateTime, mainPage and Eid
 * fields, so these are updated before each requestMyCalendar call.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AllScheduleAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import com.dormevik.happyselling.contract.MyScheduleAllContract;
import com.dormevik.happyselling.presenter.MyScheduleAllPresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllScheduleActivity extends BaseActivity implements MyScheduleAllContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_timer)
    TextView tv_timer;

    private String name;
    private MyScheduleAllContract.Presenter Presenter;
    private AllScheduleAdapter mAllScheduleAdapter;
    private List<MyScheduleBean> mList = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.activity_all_schedule;
    }

    /**
     * One-based page counter, raised by onLoadMore and lowered again by requestError after a
     * failure.
     */
    private int mainPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("所有日程");
        setLeftIconVisble();
        // Presenter is assigned only in setPresenter, so the request at the end of onCreate needs
        // this constructor to have called it.
        new MyScheduleAllPresenter(this,this);
        setToRightIconVisible(R.drawable.nav_icon_add_default);
        initView();

        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Shows today in the dotted display format; the request below uses the dashed dateTime
        // instead.
        tv_timer.setText(DataUtils.formatDateAll(df.format(day),"yyyy.MM.dd"));

        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = sDateFormat.format(new java.util.Date());
        // The first request uses today, page 1 and an empty Eid.
        Presenter.requestMyCalendar(dateTime,""+ mainPage,Eid);
    }

    /**
     * The add icon and the person row both start activities with request code 1, which
     * onActivityResult handles only when the result code is also 1.
     */
    @OnClick({R.id.iv_toright_icon,R.id.ll_person,R.id.ll_timer})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_toright_icon:
                switchToActivityForResult(AddSchedulelActivity.class,1);
                break;
            case R.id.ll_person:
                selectPerson();
                break;
            case R.id.ll_timer:
                showDateDialog(tv_timer);
                break;
        }
    }
    private void selectPerson() {
        Intent intent = new Intent(AllScheduleActivity.this, SignSelectGroupActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Person oid sent with every request; it stays empty until SignSelectGroupActivity returns
     * one.
     */
    private String Eid = "";
    private SimpleDateFormat sDateFormat;
    private String dateTime;
    /**
     * On selection, the text view shows "yyyy.MM.dd" while dateTime gets "yyyy-MM-dd" for the
     * request. The list is cleared and the adapter notified before page 1 is fetched, so rows from
     * the previous date are not kept.
     */
    private void showDateDialog(final TextView editText) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                editText.setText(sdf.format(date));

                sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateTime = sDateFormat.format(date);

                mainPage = 1;
                mList.clear();
                if(mAllScheduleAdapter!=null) mAllScheduleAdapter.notifyDataSetChanged();
                Presenter.requestMyCalendar(dateTime,""+ mainPage,Eid);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();
        pvTime.show();

    }

    private void initView(){
        mAllScheduleAdapter = new AllScheduleAdapter(mContext,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so only the load-more path moves paging forward.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAllScheduleAdapter);
        mAllScheduleAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // One is subtracted from the reported position before indexing mList, so position
                // 1 maps to the first schedule.
                bundle.putString("oid",mList.get(position-1).getOid());
                switchToActivity(SchedulelDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void setPresenter(MyScheduleAllContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the chosen name and oid, then resets paging and reloads the same way the date
        // picker does.
        if(requestCode==1&&resultCode==1){
            name = data.getExtras().getString("name");
            Eid = data.getExtras().getString("oid");
            tv_name.setText(name);
            mainPage = 1;
            mList.clear();
            if(mAllScheduleAdapter!=null) mAllScheduleAdapter.notifyDataSetChanged();
            Presenter.requestMyCalendar(dateTime,""+ mainPage,Eid);
        }
    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
        // Undoes the increment from onLoadMore so the same page is tried again; a failed page 3
        // leaves mainPage at 2, and the next load-more asks for 3 again. Page 1 is never lowered.
        if (mainPage > 1) mainPage--;
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void onRefresh() {

    }
    boolean islast;
    @Override
    public void onLoadMore() {
        // With zero or one item loaded, no further page is requested.
        if (null == mList || mList.size() <= 1) {
            return;
        }
        // recomputed from the current list, which is cleared on a new date or person
        islast = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsLast().equals("1"))
                islast = true;
        }
        // Requests the next page only when no loaded item is marked last; otherwise it just ends
        // the loading indicator.
        if (!islast) {
            mainPage++;
            Presenter.requestMyCalendar(dateTime,""+ mainPage,Eid);
        }else {
            xrecyclerview.loadMoreComplete();
        }
    }

    @Override
    public void requestListSuccess(List<MyScheduleBean> list) {
        // Only non-empty pages are appended, and loadMoreComplete runs either way so the footer
        // leaves its loading state.
        if (null != list && list.size() > 0) {
            mList.addAll(list);
            if(mAllScheduleAdapter!=null) mAllScheduleAdapter.notifyDataSetChanged();
        }
        xrecyclerview.loadMoreComplete();
    }
}
