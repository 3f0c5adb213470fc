/*
 * Lists sign-in records in a pull-to-refresh, load-more XRecyclerView, and can filter them by a
 * date picked from the title bar's calendar icon. loadData appends pages to signList, and the last
 * record's oid is the paging key for the next page. loadDataSelect replaces the list with one
 * date's records. mDate holds the current date filter, and pressing back while a filter is set
 * reloads the unfiltered list instead of closing.
 */
package com.dormevik.happyselling.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SignLookAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SignInfoListBean;
import com.dormevik.happyselling.presenter.SignPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignLookActivity extends BaseActivity {

    @BindView(R.id.xr_recycler_sign_look)
    XRecyclerView xRecyclerView;


    /**
     * Grows with each loaded page and is replaced by a new list on refresh, back or a date pick.
     */
    private ArrayList<SignInfoListBean> signList;
    private SignLookAdapter signLookAdapter;
    @BindView(R.id.no_data_state)
    TextView no_data_state;


    @BindView(R.id.iv_right_icon)
    ImageView rightImg;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        signList = new ArrayList<SignInfoListBean>();

        initView();

        loadData("","");
    }

    /**
     * Current date filter, empty when none; load-more sends it with the paging key, and
     * onBackPressed checks it.
     */
    private String mDate = "";

    private void loadData(final String oid, String date)
    {
        // Set before the request, so loadData("", "") clears the filter and the next back press
        // closes the screen.
        mDate = date;
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignLook(oid,date,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The result must be non-null, since equals is called on it.
                if (!object.equals("0")) {
                    ArrayList<SignInfoListBean> list = (ArrayList<SignInfoListBean>) object;
                    if(list!=null&&list.size()>0)
                    {
                        no_data_state.setVisibility(View.GONE);
                        signList.addAll(list);
                        // Only a first-page load (empty oid) builds a new adapter; later pages
                        // just notify the adapter bound by the last setxRecyclerView call.
                        if(oid.isEmpty())
                        {
                            setxRecyclerView(signList);
                        }
                        if(signLookAdapter!=null)
                        {
                            signLookAdapter.notifyDataSetChanged();
                        }
                    }else
                    {
                        no_data_state.setVisibility(View.VISIBLE);
                    }
                }
                // Called on every path, so the load-more footer stops even when no records come
                // back.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    private void loadDataSelect(String oid,String date)
    {
        SignPresenter signPresenter = new SignPresenter(this);
        signPresenter.SignLook(oid,date,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // On "0", signList becomes a new empty list (a null signList stays null) and the
                // view is rebuilt on it.
                if (object.equals("0")) {
                    if (signList != null) {
                        signList = new ArrayList<SignInfoListBean>();
                    }
                    setxRecyclerView(signList);
                    ToastUtil.show("没有签到记录");
                    if (signLookAdapter != null) {
                        signLookAdapter.notifyDataSetChanged();
                    }
                }else {

                    ArrayList<SignInfoListBean> list = (ArrayList<SignInfoListBean>) object;
                    if (list != null && list.size() > 0) {
                        // A picked date replaces the records rather than adding to them.
                        signList = list;
                        setxRecyclerView(signList);
                        signLookAdapter.notifyDataSetChanged();
                    }
                }
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * 界面加载初始化
     */
    private void initView() {
        setLeftIconVisble();
        setTitle("签到记录");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.icon_calendar);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
    }

    /**
     * Each call installs a new layout manager, loading listener and adapter over beanList.
     */
    private void setxRecyclerView(ArrayList<SignInfoListBean> beanList)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh drops all records and reloads the first unfiltered page; refreshComplete
                // is called as soon as the request is issued, not in the callback.
                if (signList != null && signList.size() > 0) {
                    signList = new ArrayList<SignInfoListBean>();
                }
                loadData("", "");
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Needs at least two records; with ten, the oid at index 9 is sent along with the
                // current mDate.
                if (signList != null && signList.size() > 1) {
                    loadData(signList.get(signList.size()-1).getOid(), mDate);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }
        });

        signLookAdapter = new SignLookAdapter(SignLookActivity.this, beanList);
        xRecyclerView.setAdapter(signLookAdapter);
    }

    private void showDateDialog() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                DateFormat dateFormat = null;
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String sDate = dateFormat.format(date);
                // Storing the picked date makes the next back press return to the unfiltered list.
                mDate = sDate;
                loadDataSelect("",sDate);
                if(signLookAdapter!=null)
                {
                    signLookAdapter.notifyDataSetChanged();
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//默认全部显示
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        pvTime.show(); //弹出时间选择器
    }

    @Override
    public void onBackPressed() {
        // With no filter, back closes as usual; otherwise it drops the records and reloads the
        // unfiltered first page.
        if(mDate.isEmpty())
        {
            super.onBackPressed();
        }else
        {
            if (signList != null && signList.size() > 0) {
                signList = new ArrayList<SignInfoListBean>();
            }
            loadData("", "");
        }
    }
}
