/*
 * Shows one list of cards chosen by the int "TAG" extra, which defaults to 1. Values 1 to 3 fetch
 * through CardGroupPresenter.cardHistory with the type "0", "1" or "-1", and 4 fetches one group
 * by the "Oid" extra through cardOtherHistory. onCreate, pull-to-refresh and a result code of 3
 * all restart at page 1, while load-more asks for the next page number, and each non-empty page is
 * appended to the shared cardInfoList. A first-page reply or a "0" reply rebuilds the adapter
 * through setRecyclerView, which also sets the refresh, load-more and item-click listeners again.
 * mainPage and islast carry the paging state between these callbacks.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CardGroupAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.presenter.CardGroupPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CardGroupInfoActivity extends BaseActivity {

    @BindView(R.id.xr_recycler_view_group)
    XRecyclerView xrRecyclerView;
    @BindView(R.id.tv_search)
    TextView searchTextView;
    @BindView(R.id.no_data_state)
    TextView noDataTextView;

    /**
     * Selects which loader runs (1 to 4) on create, refresh, load-more and reload; any other value
     * loads nothing and leaves the title unset.
     */
    private int TAG;
    private CardGroupAdapter cardGroupAdapter;
    /**
     * Backing list for the adapter; refresh swaps in a new instance, so the adapter sees it only
     * after setRecyclerView runs again for page "1" or a "0" reply.
     */
    private ArrayList<CardInfoBean> cardInfoList;
    /**
     * Last page number requested. It is incremented before a load-more request and decremented on
     * error, so a failed page is requested again on the next scroll; e.g. at 2, a failed request
     * for 3 sets it back to 2.
     */
    private int mainPage = 1;
    /**
     * Set once any loaded card has IsLast "1"; it then blocks further pages until refresh or a
     * result code of 3 resets it.
     */
    private boolean islast = false;
    /**
     * Request code for the card details screen; onActivityResult checks only the result code, not
     * this value.
     */
    private int DEL_BACK = 2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_group_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cardInfoList = new ArrayList<>();
        TAG = getIntent().getIntExtra("TAG",1);
        initView();
        switch (TAG){
            case 1 :
                getData10("1");
                setTitle("10天新增名片");
                break;
            case 2 :
                getData30("1");
                setTitle("30天看过名片");
                break;
            case 3 :
                getDataNull("1");
                setTitle("未分组的名片");
                break;
            case 4 :
                String Oid = getIntent().getStringExtra("Oid");
                getDataOther("1",Oid);
                // Uses the "name" extra when present; a later refresh or reload replaces it with a
                // fixed title.
                if (getIntent().hasExtra("name")){
                    setTitle(getIntent().getStringExtra("name"));
                }else {
                    setTitle("分组名片");
                }
               break;

        }
    }



    /**
     * Loads one page of the group given by Oid. The other three loaders handle replies the same
     * way: a "0" string shows the empty state over the current list, a list is appended, and page
     * "1" rebuilds the adapter.
     */
    private void getDataOther(final String page, String Oid) {
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.cardOtherHistory(page, Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The load-more footer is released first on every success, whether or not rows
                // came back.
                xrRecyclerView.loadMoreComplete();
                if (object != null) {
                    // The literal "0" reply is checked before the cast because it is a String, and
                    // casting it to ArrayList would fail.
                    if (object.equals("0")) {
                        setRecyclerView(cardInfoList);
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<CardInfoBean> list = (ArrayList<CardInfoBean>) object;
                        noDataTextView.setVisibility(View.GONE);
                        // Only a non-empty list changes the rows; an empty one just hides the
                        // empty-state text.
                        if (list != null && list.size() > 0) {
                            cardInfoList.addAll(list);
                            // Only the first page builds a new adapter; later pages reuse it, so
                            // notifyDataSetChanged alone shows the appended rows.
                            if (page.equals("1")) {
                                setRecyclerView(cardInfoList);
                            }
                            cardGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            @Override
            public void onError(Object object) {
                xrRecyclerView.loadMoreComplete();
                noDataTextView.setVisibility(View.VISIBLE);
                // Undoes the increment from onLoadMore; page 1 is never decremented, so mainPage
                // stays at least 1.
                if (mainPage > 1) {
                    mainPage--;
                }
            }
        });
    }

    /**
     * Cards with no group, requested from cardHistory with the type "-1"; replies are handled as
     * in getDataOther.
     */
    private void getDataNull(final String page) {
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.cardHistory(page, "-1", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                xrRecyclerView.loadMoreComplete();
                if (object != null) {
                    if (object.equals("0")) {
                        setRecyclerView(cardInfoList);
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<CardInfoBean> list = (ArrayList<CardInfoBean>) object;
                        noDataTextView.setVisibility(View.GONE);
                        if (list != null && list.size() > 0) {
                            cardInfoList.addAll(list);
                            if (page.equals("1")) {
                                setRecyclerView(cardInfoList);
                            }
                            cardGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Object object) {
                xrRecyclerView.loadMoreComplete();
                noDataTextView.setVisibility(View.VISIBLE);
                if (mainPage > 1) {
                    mainPage--;
                }
            }
        });
    }

    /**
     * TAG 1 list, requested from cardHistory with the type "0"; replies are handled as in
     * getDataOther.
     */
    private void getData10(final String page){
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.cardHistory(page, "0", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                xrRecyclerView.loadMoreComplete();
                if (object!=null){
                    if (object.equals("0")){
                        setRecyclerView(cardInfoList);
                        noDataTextView.setVisibility(View.VISIBLE);
                    }else {
                        ArrayList<CardInfoBean> list= (ArrayList<CardInfoBean>) object;
                        noDataTextView.setVisibility(View.GONE);
                        if (list!= null && list.size()>0){
                            cardInfoList.addAll(list);
                            if (page.equals("1")){
                                setRecyclerView(cardInfoList);
                            }
                            cardGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Object object) {
                noDataTextView.setVisibility(View.VISIBLE);
                if(mainPage>1){
                    mainPage--;
                }
                xrRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * TAG 2 list, requested from cardHistory with the type "1"; replies are handled as in
     * getDataOther.
     */
    private void getData30(final String page) {
        CardGroupPresenter cardGroupPresenter = new CardGroupPresenter(this);
        cardGroupPresenter.cardHistory(page, "1", new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                xrRecyclerView.loadMoreComplete();
                if (object!=null){
                    if (object.equals("0")){
                        setRecyclerView(cardInfoList);
                        noDataTextView.setVisibility(View.VISIBLE);
                    }else {
                        ArrayList<CardInfoBean> list= (ArrayList<CardInfoBean>) object;
                        noDataTextView.setVisibility(View.GONE);
                        if (list!= null && list.size()>0){
                            cardInfoList.addAll(list);
                            if (page.equals("1")){
                                setRecyclerView(cardInfoList);
                            }
                            cardGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Object object) {
                noDataTextView.setVisibility(View.VISIBLE);
                if(mainPage>1){
                    mainPage--;
                }
                xrRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Builds a new adapter over mList and wires up the recycler. It runs on each first-page or "0"
     * reply, so the loading and click listeners are set again each time and replace the earlier
     * ones.
     */
    private void setRecyclerView(ArrayList<CardInfoBean> mList) {
        cardGroupAdapter = new CardGroupAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrRecyclerView.setLayoutManager(layoutManager);
        xrRecyclerView.setPullRefreshEnabled(true);
        xrRecyclerView.setLoadingMoreEnabled(true);
        xrRecyclerView.setAdapter(cardGroupAdapter);
        xrRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the collected rows by swapping in a new list rather than
                // clearing the old one, so the current adapter keeps showing old rows until the
                // next setRecyclerView.
                if (cardInfoList != null && cardInfoList.size()> 0) {
                    cardInfoList = new ArrayList<>();
                }
                islast = false;
                mainPage = 1;
                switch (TAG){
                    case 1 :
                        getData10("1");
                        break;
                    case 2 :
                        getData30("1");
                        break;
                    case 3 :
                        getDataNull("1");
                        break;
                    case 4 :
                        String Oid = getIntent().getStringExtra("Oid");
                        getDataOther("1",Oid);
                        // For TAG 4 the title becomes a fixed group title, not the "name" extra
                        // used in onCreate.
                        setTitle("分组客户");
                        break;

                }
                // The refresh indicator is closed as soon as the request is issued, not when its
                // reply arrives.
                xrRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Paging needs more than one loaded row; with zero or one row the else branch only
                // releases the footer.
                if (cardInfoList != null && cardInfoList.size()> 1) {
                   // Any row flagged IsLast "1" ends paging. For example, if pages 1 and 2 are
                   // loaded and a row of page 2 is flagged, no page 3 is requested.
                   for (int i = 0 ; i< cardInfoList.size();i++){
                       if (cardInfoList.get(i).IsLast.equals("1")){
                           islast=true;
                       }
                   }
                   if (islast==false){
                       // For example, after page 1 mainPage becomes 2 and "2" is sent; that reply
                       // is appended without rebuilding the adapter.
                       mainPage++;
                       switch (TAG){
                           case 1 :
                               getData10(mainPage+"");
                               break;
                           case 2 :
                               getData30(mainPage+"");
                               break;
                           case 3 :
                               getDataNull(mainPage+"");
                               break;
                           case 4 :
                               String Oid = getIntent().getStringExtra("Oid");
                               getDataOther(mainPage+"",Oid);
                               break;

                       }
                   }else{
                       xrRecyclerView.loadMoreComplete();
                   }
                } else {
                    // With no page requested, the footer is released here.
                    xrRecyclerView.loadMoreComplete();
                }
            }
        });

        // Opens the details screen with DEL_BACK, so a result code of 3 on return reloads the
        // list.
        cardGroupAdapter.itemClick(new CardGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String oid) {
                Intent intent = new Intent(CardGroupInfoActivity.this, CardDetailsInfoActivity.class);
                intent.putExtra("Oid", oid);
                startActivityForResult(intent,DEL_BACK);
            }
        });

    }

    private void initView() {
        setLeftIconVisble();
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardGroupInfoActivity.this,CardSearchGroupActivity.class);
                // Passes the rows loaded so far to the search screen rather than having it run a
                // new query.
                intent.putExtra("list",cardInfoList);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 from any screen started here triggers a full reload from page 1.
        if (resultCode==3){
            // Any non-empty list is replaced before the reload.
            if (cardInfoList!=null&&cardInfoList.size()>0){
                cardInfoList=new ArrayList<>();
            }
            islast=false;
            mainPage=1;
            switch (TAG){
                case 1 :
                    getData10("1");
                    break;
                case 2 :
                    getData30("1");
                    break;
                case 3 :
                    getDataNull("1");
                    break;
                case 4 :
                    String Oid = getIntent().getStringExtra("Oid");
                    getDataOther("1",Oid);
                    setTitle("分组客户");
                    break;

            }
            // Posts the string "-1" on the default EventBus right after starting the reload,
            // without waiting for the reply.
            EventBus.getDefault().post("-1");
        }

    }

}
