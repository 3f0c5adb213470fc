/*
 * Shows a list of persons loaded through OrderPresenter and lets the user pick one as the order
 * viewing target. Tapping a row posts the chosen PersonBean on the default EventBus and closes
 * this screen. Tapping the search bar sends the loaded list to OrderFilterSearchActivity and also
 * closes this screen. The list field is filled only when the load succeeds, so a search tap before
 * that sends a null extra.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderFilterObjAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 订单检索对象筛选
 */


public class OrderFilterObjActivity extends BaseActivity {
    /**
     * Created in initData after a successful load. It stays null if the server reports no data.
     */
    private OrderFilterObjAdapter adapter;
    /**
     * Filled by the load callback, then shared with the search screen through the intent.
     */
    private ArrayList<PersonBean> list;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xReclerView;
    @BindView(R.id.rl_search)
    RelativeLayout searchLayout;


    @Override
    public int getContentViewId() {
        return R.layout.activity_order_filter_obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();

    }

    /**
     * The result arrives in the callback. The list is set up only on success with a non-null
     * result, and a null result does nothing.
     */
    private void loadData() {
        OrderPresenter presenter = new OrderPresenter(this);
        //获取对象数据
        presenter.getPersonList(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(null != object) {
                    // A result equal to the string "0" means there are no persons. Any other
                    // result is cast to ArrayList<PersonBean>, and a value of another type would
                    // throw ClassCastException.
                    if(object.equals("0")) {
                        onNoDate();
                    }else{
                        list = (ArrayList<PersonBean>) object;
                        initData(list);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // The error object must be non-null, because toString is called on it directly.
                ToastUtil.show(object.toString());
            }
        });
    }
    private void initView() {
        setLeftIconVisble();
        setTitle("选择查看对象");
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderFilterObjActivity.this, OrderFilterSearchActivity.class);
                // Uses key "list", which OrderFilterSearchActivity reads back with
                // getSerializableExtra. The PersonBean elements must therefore be Serializable.
                intent.putExtra("list", list);
                startActivity(intent);
                // This screen closes, so a choice made on the search screen goes straight back to
                // the screen below this one.
                finish();
            }
        });

    }

    /**
     * The parameter is the same ArrayList as the field. Row positions from the adapter index into
     * it directly.
     */
    private void initData(final ArrayList<PersonBean> list) {
          /*
            列表
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xReclerView.setLayoutManager(layoutManager);
        // Both pull-to-refresh and load-more are turned off, so the whole list is shown at once.
        xReclerView.setPullRefreshEnabled(false);
        xReclerView.setLoadingMoreEnabled(false);
        adapter = new OrderFilterObjAdapter(this, list);
        xReclerView.setAdapter(adapter);
        adapter.myClick(new OrderFilterObjAdapter.ItemOnclick() {
            @Override
            public void OnItemClick(int pos) {
                // The event's type is PersonBean, so every subscriber registered for PersonBean
                // receives this object.
                EventBus.getDefault().post(list.get(pos));
                finish();
            }
        });

    }
}
