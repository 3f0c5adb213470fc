/*
 * Pages through a list of announcements from HappyNewsPresenter and lets the user add or delete
 * entries. mainPage holds the page last requested, and islast records that a loaded item marked
 * itself as the final one. Each successful response appends to happyNewslist. The adapter and
 * XRecyclerView loading listener are created only when a page "1" response carries items, so
 * paging and item clicks start after that. Pull-to-refresh and a successful return from the add
 * screen both clear the list and restart at page 1.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.HappyNewsAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.HappyNewsListBean;
import com.dormevik.happyselling.presenter.HappyNewsPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;

public class HappyNewsActivity extends BaseActivity {
  @BindView(R.id.iv_right_icon)
  ImageView rightImageView;
  @BindView(R.id.xr_recycler)
  XRecyclerView xRecyclerView;
  /**
   * One-based page number, sent to the presenter as a string.
   */
  private int mainPage;
  private HappyNewsAdapter adapter;
  private ArrayList<HappyNewsListBean> happyNewslist;
  /**
   * Request code for the add screen, checked again in onActivityResult.
   */
  private int ADD_BACK = 2;
  boolean islast;

  @Override
  public int getContentViewId() {
    return R.layout.activity_happy_news;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    happyNewslist = new ArrayList<HappyNewsListBean>();
    initView();
    mainPage = 1;
    islast = false;
    loadData("" + mainPage);
  }

  /**
   * Each call builds a new presenter; the page string decides whether the response also creates
   * the adapter.
   */
  private void loadData(final String page) {
    HappyNewsPresenter happyNewsPresenter = new HappyNewsPresenter(this);
    happyNewsPresenter.happyNewsList(page, new AsynCallBack() {
      @Override
      public void onSuccess(Object object) {
        ArrayList<HappyNewsListBean> list = (ArrayList<HappyNewsListBean>) object;
        if (list != null && list.size() > 0) {
          happyNewslist.addAll(list);
          // Only a page "1" response with items builds the adapter; later pages just notify it. If
          // page 1 comes back empty, adapter and the loading listener stay unset.
          if(page.equals("1")){
            setAdapter(happyNewslist);
          }
          adapter.notifyDataSetChanged();
        }
        // Called whether or not items arrived, so the load-more footer always leaves its loading
        // state.
        xRecyclerView.loadMoreComplete();
      }

      @Override
      public void onError(Object object) {
        // Rolls the page back so the failed page is requested again: if page 3 fails, mainPage
        // returns to 2 and the next load-more asks for 3. A failed page 1 leaves mainPage at 1.
        if (mainPage > 1) {
          mainPage--;
          xRecyclerView.loadMoreComplete();
        }
        ToastUtil.show(object.toString());
      }
    });
  }

  private void initView() {
    setTitle("喜报");
    setLeftIconVisble();
    rightImageView.setVisibility(View.VISIBLE);
    rightImageView.setImageResource(R.drawable.nav_icon_add_default);
    rightImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(HappyNewsActivity.this, HappyNewsAddActivity.class);
        startActivityForResult(intent, ADD_BACK);
      }
    });
  }

  private void setAdapter(ArrayList<HappyNewsListBean> list) {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    xRecyclerView.setLayoutManager(layoutManager);
    xRecyclerView.setPullRefreshEnabled(true);
    xRecyclerView.setLoadingMoreEnabled(true);
    xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // The existing list is cleared in place and the adapter notified. The page-1 response then
        // rebuilds the adapter around it in setAdapter.
        if (happyNewslist != null && happyNewslist.size() > 0) {
          happyNewslist.clear();
          adapter.notifyDataSetChanged();
        }
        islast = false;
        mainPage = 1;
        loadData("" + mainPage);
        xRecyclerView.refreshComplete();
      }

      @Override
      public void onLoadMore() {
        // Paging needs at least one loaded item. Any item whose getIsLast() is "1" stops further
        // page requests until a refresh resets islast.
        if (happyNewslist != null && happyNewslist.size() > 0) {
          for (int i = 0; i < happyNewslist.size(); i++) {
            if (happyNewslist.get(i).getIsLast().equals("1")) {
              //到加有最后一条数据的时候
              islast = true;
            }
          }
          if (!islast) {
            mainPage++;
            loadData("" + mainPage);
          } else {
            xRecyclerView.loadMoreComplete();
          }
        }
      }
    });
    // The adapter wraps the same happyNewslist instance, so later addAll, clear and remove calls
    // only need a notify.
    adapter = new HappyNewsAdapter(HappyNewsActivity.this, list);
    xRecyclerView.setAdapter(adapter);
    adapter.itemOnClick(new HappyNewsAdapter.OnXrecyclerItemOnclickLlistener() {
      @Override
      public void xRcyclerOnclick(int position) {
        showDiglog(position);
      }
    });
  }

  /**
   * 删除喜报的确认对话框
   */
  private void showDiglog(final int position) {
    // position indexes happyNewslist directly and is used both for the server oid and for the
    // local removal.
    final CommonDialog dialog = new CommonDialog(this);
    dialog.setTitle("删除\"喜报\"");
    dialog.setContent("删除\"喜报\"别人将不会看到你发的这条喜报");
    dialog.setOnCancelClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setOnConfirmClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HappyNewsPresenter presenter = new HappyNewsPresenter(HappyNewsActivity.this);
        presenter.deletHappyNews(happyNewslist.get(position).getOid(), new AsynCallBack() {
          @Override
          public void onSuccess(Object object) {
            ToastUtil.show(object.toString());
            // The local row is removed only after the server reports success; on either result the
            // dialog stays open until the callback dismisses it.
            if (happyNewslist != null) {
              happyNewslist.remove(position);
            }
            adapter.notifyDataSetChanged();
            dialog.dismiss();
          }

          @Override
          public void onError(Object object) {
            ToastUtil.show(object.toString());
            dialog.dismiss();
          }
        });
      }
    });
    dialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // adapter may still be null here if no page with items has loaded, hence the separate check
    // before notifying.
    if (resultCode == RESULT_OK && requestCode == ADD_BACK) {
      if (happyNewslist != null && happyNewslist.size() > 0) {
        happyNewslist.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
      islast = false;
      mainPage = 1;
      loadData("" + mainPage);
    }
  }
}
