/*
 * Loads a meeting's topic list through MeetDetailTitlePresenter and shows it in a RecyclerView,
 * keeping the last loaded list in a field. Both buttons start another screen with the meeting oid
 * and that list as extras. Posting the string "updata" on the default EventBus makes this screen
 * reload. Registration happens in onCreate before the first load and is undone in onDestroy.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetDetailTitleManageAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetQuesionBean;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Topics of meeting "oid" in order; 添加 adds one, 编辑 deletes and sorts them. Reloads on "updata". */
public class MeetDetailTitleActivity extends BaseActivity implements View.OnClickListener {
    private String oid;
    private RecyclerView recyclerView;
    /**
     * Starts empty so a click before the first load still passes a non-null list. Each load
     * replaces the list rather than changing it.
     */
    private ArrayList<MeetQuesionBean> list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("议题管理");
        setLeftIconVisble();
        oid = getIntent().getStringExtra("oid");
        recyclerView = (RecyclerView) findViewById(R.id.rv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_add_title).setOnClickListener(this);
        findViewById(R.id.tv_edit_title).setOnClickListener(this);
        EventBus.getDefault().register(this);
        loadData();
    }

    private void loadData() {
        new MeetDetailTitlePresenter(this).titleList(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Any result that is not an ArrayList, including null, counts as no topics and
                // shows the empty-state view.
                list = object instanceof ArrayList ? (ArrayList<MeetQuesionBean>) object : new ArrayList<MeetQuesionBean>();
                no_data_state.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is set on every load, so the adapter always wraps the list held in
                // the field.
                recyclerView.setAdapter(new MeetDetailTitleManageAdapter(mContext, list));
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String tag) {
        if ("updata".equals(tag)) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click other than the add button opens the edit screen. Only tv_add_title and
        // tv_edit_title register this listener.
        Intent intent = new Intent(this, v.getId() == R.id.tv_add_title ? MeetDetailAddTitleActivity.class : MeetDetailEditTitleActivity.class);
        intent.putExtra("oid", oid);
        // An ArrayList resolves to the Serializable overload of putExtra, so the topics travel
        // serialized in the intent.
        intent.putExtra("list", list);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
