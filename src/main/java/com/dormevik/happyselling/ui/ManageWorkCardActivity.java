/*
 * A screen for choosing which cards are enabled and in what order. The presenter loads all cards,
 * and onCardList sorts them into defaultList (setting "1") and no_use_list, then builds the views.
 * Tapping an item moves it between the two lists, and dragging reorders defaultList. Both adapters
 * hold these same list objects, so every change edits them in place and notifies both. Saving
 * sends the enabled oids in their current order, and a successful save posts a refresh event and
 * closes the screen.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.ManageCardAdapter;
import com.dormevik.happyselling.adapter.ManageMoreCardAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ManageCard;
import com.dormevik.happyselling.contract.ManageWorkCardContract;
import com.dormevik.happyselling.presenter.ManageCardPresenter;
import com.dormevik.happyselling.util.DefaultItemTouchHelper;
import com.dormevik.happyselling.util.DefaultItemTouchHelperCallback;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollListView;
import com.dormevik.happyselling.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageWorkCardActivity extends BaseActivity implements ManageWorkCardContract.View{

    /**
     * Cards that are enabled, in display order; this order is what gets saved.
     */
    private List<ManageCard> defaultList = new ArrayList<>();
    private List<ManageCard> no_use_list = new ArrayList<>();

    @BindView(R.id.in_use_list)
     NoScrollRecyclerView in_use_list;

    @BindView(R.id.more_list)
    NoScrollListView more_list;

    private ManageCardAdapter manageCardAdapter;

    private ManageMoreCardAdapter manageMoreCardAdapter;

    private ManageWorkCardContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("管理卡片");
        setLeftIconVisble();
        setRightTextVisible("保存");
        // The presenter field is filled only through setPresenter, and the next line needs it to
        // be set already.
        new ManageCardPresenter(this,this);
        presenter.requestCardList();
    }



    @OnClick(R.id.right_text)
    public void onClick(View view) {
        // At least one card must stay enabled, the same rule the remove click enforces.
        if (defaultList.isEmpty()) {
            ToastUtil.show("最少启用一个卡片");
            return;
        }
        // Each oid is followed by a comma, for example oids 3 and 7 give "3,7,", and the substring
        // then cuts the last comma to give "3,7". The check above ensures the string is not empty
        // here.
        String oids = "";
        for(ManageCard manageCard:defaultList){
            oids = oids + manageCard.getOid() + ",";
        }
        oids = oids.substring(0,oids.length() - 1);
        presenter.saveCardList(oids);
    }



    /**
     * Called from onCardList rather than onCreate, so the lists are set up only once data has
     * arrived.
     */
    private void initView() {
        in_use_list.setLayoutManager(new LinearLayoutManager(this));
        if(defaultList.size() > 0){
            // removeAll uses ManageCard.equals to drop any unused card that matches an enabled
            // one.
            no_use_list.removeAll(defaultList);
        }

        manageCardAdapter = new ManageCardAdapter(this,defaultList);
        in_use_list.setAdapter(manageCardAdapter);
        //点击删除事件
        manageCardAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                // Removing the last enabled card is refused.
                if (defaultList.size() == 1) {
                    ToastUtil.show("最少启用一个卡片");
                    return;
                }
                // The card is read and added before it is removed, and remove(Object) takes the
                // first card equal to it.
                no_use_list.add(defaultList.get(position));
                defaultList.remove(defaultList.get(position));
                manageCardAdapter.notifyDataSetChanged();
                manageMoreCardAdapter.notifyDataSetChanged();
            }
        } , R.id.iv_click);

        // Dragging rows in the enabled list goes through onItemTouchCallbackListener.onMove, which
        // swaps cards in defaultList.
        DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(new DefaultItemTouchHelperCallback(onItemTouchCallbackListener));
        itemTouchHelper.attachToRecyclerView(in_use_list);

        manageMoreCardAdapter = new ManageMoreCardAdapter(this,no_use_list,R.layout.item_manage_work_card);
        more_list.setAdapter(manageMoreCardAdapter);
        //点击添加事件
        manageMoreCardAdapter.setOnAddClickListner(new ManageMoreCardAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v, int position) {
                // Same move in the other direction: it appends to the end of the enabled order,
                // then removes from the unused list.
                defaultList.add(no_use_list.get(position));
                no_use_list.remove(no_use_list.get(position));
                manageCardAdapter.notifyDataSetChanged();
                manageMoreCardAdapter.notifyDataSetChanged();
            }
        });
    }




    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_work_card;
    }

    @Override
    public void setPresenter(ManageWorkCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCardList(List<ManageCard> cards) {
        for (ManageCard card : cards) {
            // Only the value "1" counts as enabled; any other setting goes to the unused list.
            if (card.getSetting().equals("1")) {
                defaultList.add(card);
            } else {
                no_use_list.add(card);
            }
        }
        initView();
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.show("保存成功");
        // Posts the plain string "refreshWorkingTab" on the default EventBus for any subscriber
        // listening for it.
        EventBus.getDefault().post("refreshWorkingTab");
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    private DefaultItemTouchHelperCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelperCallback.OnItemTouchCallbackListener() {



        //如果你不想上下拖动，直接return false
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            // The swap keeps defaultList in the order shown on screen, and that is the order the
            // save button sends.
            if (defaultList != null) {
                //更新数据源
                Collections.swap(defaultList, srcPosition, targetPosition);
                //更新UI中的Item的位置，主要是给用户看到交互效果
                manageCardAdapter.notifyItemMoved(srcPosition, targetPosition);
                return true;
            }
            return false;
        }

        @Override
        public void onSwiped(int adapterPosition) {
        }
    };
}
