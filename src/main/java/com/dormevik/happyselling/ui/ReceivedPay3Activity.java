/*
 * Lists invoice (开票) records page by page in a pull-to-refresh list, loaded through
 * OrderPayPresenter with the current date, person and status filters. loadData fetches one page: a
 * first-page result rebuilds the adapter, and later pages append to the shared mlist. mainPage and
 * islast track paging. Refreshing, returning from a detail or new-record screen, applying a filter
 * and removing a filter each reset them to page 1 before reloading. Tapping a row opens a detail
 * screen for that row's order ID, and the top icons open the filter, add and search screens.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.OderPayListAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderPayListBean;
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开票功能选择列表页
 */
public class ReceivedPay3Activity extends BaseActivity implements
		XRecyclerView.LoadingListener {
	@BindView(R.id.xrecyclerview)
	XRecyclerView xrecyclerview;
	@BindView(R.id.rl_search)
	RelativeLayout rl_search;
	/**
	 * Backing list handed to the adapter, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private List<OrderPayListBean> mlist = new ArrayList<OrderPayListBean>();
	private String count;
	private OderPayListAdapter mAdapter;
	/**
	 * Set to 3 in onCreate; it picks the title, the screen a row opens, the screen the add icon
	 * opens and the type passed to search.
	 */
	private int payType; //类型 1：回款 2：退款 3：开票
	/**
	 * Request codes for startActivityForResult; they must differ so onActivityResult can tell a
	 * returning detail or add screen from the filter screen.
	 */
	private int NEW_ORDER_BACK = 3;// 新建订单成功返回
	private int FILTER_BACK = 2;//筛选后返回
	/**
	 * Page most recently requested; while it is 1, a response replaces the list instead of
	 * appending to it.
	 */
	private int mainPage = 1;
	/**
	 * Becomes true once any loaded item reports isLast "1" and stays true until a refresh, filter
	 * change or returning screen resets it.
	 */
	boolean islast = false;
	// 筛选
	@BindView(R.id.ll_filter)
	LinearLayout filterLayout;
	@BindView(R.id.tv_filter)
	TextView filterTextView;
	@BindView(R.id.iv_filter)
	ImageView filterImageView;
	//日期
	private String Date = "";
	//负责人
	private String FZPerson ="";
	//状态
	private String Status = "";

	@Override
	public int getContentViewId() {
		return R.layout.activity_received_pay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftIconVisble();
		setRightIconVisible(R.drawable.order_icon_person);
		setToRightIconVisible(R.drawable.nav_icon_add_default);
		payType = 3;
		switch (payType){
			case 1:
				setTitle("回款");
				break;
			case 2:
				setTitle("退款");
				break;
			case 3:
				setTitle("开票");
				break;
		}
		// The first load uses the empty filter strings, so the server returns the unfiltered list.
		loadData("1");
	}

	/**
	 * The filter fields are read when the request is made, so callers set Date, FZPerson and
	 * Status before calling; page is the page number as a string.
	 */
	private void loadData(final String page) {
		OrderPayPresenter orderPayPresenter = new OrderPayPresenter(this);
		orderPayPresenter.getPayList(Date, FZPerson, Status, page, payType,
				new AsynCallBack() {
					@Override
					public void onSuccess(Object object) {
						// A later page that arrives after a refresh or a new filter belongs to the old list.
						if (mainPage == 1 && !page.equals("1")) {
							return;
						}
						// A response of "0" skips parsing and the completion calls, keeping
						// whatever list is already shown, and falls through to the empty check.
						if (!object.equals("0")) {
							HashMap map = (HashMap) object;
							// Concatenation turns a missing count into the text "null" rather than
							// failing.
							count = map.get("count")+"";
							ArrayList<OrderPayListBean> olist = (ArrayList<OrderPayListBean>) map
									.get("list");
							if (mainPage == 1) {
								mlist.clear();
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								}
							}
							if (olist != null && olist.size() > 0) {
								mlist.addAll(olist);
								// Each first page that has items builds a new adapter through
								// initView, which also picks up the latest count; later pages
								// reuse that adapter.
								if (page.equals("1")) {
									initView();
								}
								mAdapter.notifyDataSetChanged();
							}
							xrecyclerview.loadMoreComplete();
							xrecyclerview.refreshComplete();
						}
						// Shows the no-data view whenever the list ends up empty, including after
						// a "0" response.
						if (mlist.isEmpty() || mlist == null) {
							onNoDate();
						} else {
							setNoDataGone();
						}
					}

					@Override
					public void onError(Object object) {
						ToastUtil.show(object.toString());
					}
				});
	}

	private void initView() {
		// The adapter shares mlist, so later changes to the list only need notifyDataSetChanged.
		mAdapter = new OderPayListAdapter(mContext, mlist, count);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		xrecyclerview.setLayoutManager(layoutManager);
		xrecyclerview.setPullRefreshEnabled(true);
		xrecyclerview.setLoadingMoreEnabled(true);
		xrecyclerview.setLoadingListener(this);
		xrecyclerview.setAdapter(mAdapter);
		mAdapter.setOnViewInItemClickListener(
				new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
					@Override
					public void onViewInItemClick(View v , int position) {

						switch (payType){
							case 1://回款
								Intent intent1 = new Intent(ReceivedPay3Activity.this , OrderPayInfoActivity.class);
								// The reported position is one above the mlist index, so position
								// 1 opens mlist.get(0).
								intent1.putExtra("id" , mlist.get(position-1).getOrderID());
								intent1.putExtra("tag",1);
								// State "0" sends key_style "1"; any other state sends "2".
								if (mlist.get(position-1).getState().equals("0")){
									intent1.putExtra("key_style","1");
								}else {
									intent1.putExtra("key_style","2");
								}
								intent1.putExtra("key_order_type","回款");
								startActivityForResult(intent1,NEW_ORDER_BACK);
								break;

							case 2://退款
								Intent intent2 = new Intent(ReceivedPay3Activity.this , OrderPayInfoActivity.class);
								intent2.putExtra("id" , mlist.get(position-1).getOrderID());
								intent2.putExtra("tag",2);
								if (mlist.get(position-1).getState().equals("0")){
									intent2.putExtra("key_style","1");
								}else {
									intent2.putExtra("key_style","2");
								}
								intent2.putExtra("key_order_type","退款");
								startActivityForResult(intent2,NEW_ORDER_BACK);
								break;
							case 3://开票
								Intent intent3 = new Intent(ReceivedPay3Activity.this , BillingInfoActivity.class);
								intent3.putExtra("id" , mlist.get(position-1).getOrderID());
								if (mlist.get(position-1).getState().equals("0")) {
									intent3.putExtra("key_style", "1");
								} else {
									intent3.putExtra("key_style", "2");
								}
								intent3.putExtra("key_order_type", "开票");
								startActivityForResult(intent3, NEW_ORDER_BACK);
								break;
						}
					}
				},
				R.id.ll_detail);
	}

	@OnClick({R.id.iv_right_icon, R.id.iv_toright_icon, R.id.iv_filter , R.id.rl_search})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.iv_right_icon:
				// The filter screen gets tag 4 and returns its choices as an "info" string list,
				// handled in onActivityResult.
				Intent intent = new Intent(this , OrderFilterActivity.class);
				intent.putExtra("tag",4);
				startActivityForResult(intent , FILTER_BACK);
				break;

			case R.id.iv_toright_icon://新增
				switch (payType){
					case 1:
						Intent intent1 = new Intent(ReceivedPay3Activity.this , NewPayReciverActivity.class);
						startActivityForResult(intent1,NEW_ORDER_BACK);
						break;
					case 2:
						Intent intent2 = new Intent(ReceivedPay3Activity.this , NewPayReturnActivity.class);
						startActivityForResult(intent2,NEW_ORDER_BACK);
						break;
					case 3:
						Intent intent3 = new Intent(ReceivedPay3Activity.this , NewBillingActivity.class);
						startActivityForResult(intent3,NEW_ORDER_BACK);
						break;
				}
				break;
			case R.id.rl_search://搜索
				Bundle bundle = new Bundle();
				bundle.putInt("key_list_type" , payType);
				// Search is opened without waiting for a result, so coming back does not reload
				// this list.
				switchToActivity(OrderPaySearchActivity.class , bundle);
				break;
			case R.id.iv_filter:
				delFilter();
				break;

		}
	}

	@Override
	public void onRefresh() {
		// Resetting islast lets load-more run again after new data arrives.
		islast = false;
		mainPage = 1;
		loadData("1");
		xrecyclerview.refreshComplete();
	}

	@Override
	public void onLoadMore() {
		// Load-more only pages when the list has at least two items. For example, with mainPage 1
		// and no item flagged last, mainPage becomes 2 and loadData("2") is requested.
		if (mlist != null && mlist.size() > 1){
			for (int i = 0 ; i < mlist.size() ; i++) {
				if (mlist.get(i).getIsLast().equals("1")) {
					islast = true;
				}
			}
			if (!islast){
				mainPage += 1;
				loadData(mainPage + "");
			}else {
				xrecyclerview.loadMoreComplete();
			}
		}
		xrecyclerview.loadMoreComplete();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a detail or add screen reloads page 1, whatever its result code.
		if (requestCode == NEW_ORDER_BACK){
			mainPage = 1;
			islast = false;
			loadData("1");
		}
		// The filter result is applied only when the filter screen returns RESULT_OK.
		if (resultCode == RESULT_OK && requestCode == FILTER_BACK){
			setFilterInfo(data.getStringArrayListExtra("info"));
		}
	}

	/**
	 * 设置筛选信息
	 */
	private void setFilterInfo(ArrayList<String> mlist) {
		// The parameter mlist shadows the field, so this.mlist is the loaded list and mlist is the
		// filter screen's choices.
		if (this.mlist != null) {
			this.mlist.clear();
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// When all three choices are placeholders, the banner and the filter fields are left
		// untouched, yet the list is still cleared and reloaded below.
		if (mlist.get(0).equals("选择时间") && mlist.get(1).equals("选择查看对象") && (mlist.get(2).equals("不限") || mlist.get(2).isEmpty())) {
			LogUtil.e("没有任何过滤条件");
		} else {
			rl_search.setVisibility(View.GONE);
			filterLayout.setVisibility(View.VISIBLE);
			StringBuffer stringBuffer = new StringBuffer();
			Date = "";
			FZPerson = "";
			Status = "";
			if (!mlist.get(0).equals("选择时间")) {
				Date = mlist.get(0);
				stringBuffer.append("," + mlist.get(0));
			}
			if (!mlist.get(1).equals("选择查看对象")) {
				// The choices list is read by index: 0 date, 1 person label, 2 status, 3 person
				// value sent to the server, 4 person text shown in the banner.
				FZPerson = mlist.get(3);
				stringBuffer.append("," + mlist.get(4));
			}
			// Status labels map to the server codes 1, 2, 3 and 0. Any other label leaves Status
			// empty.
			if (mlist.get(2).equals("审批成功")) {
				Status = "1";
				stringBuffer.append("," + mlist.get(2));
			} else if (mlist.get(2).equals("审批中")) {
				Status = "2";
				stringBuffer.append("," + mlist.get(2));
			} else if (mlist.get(2).equals("审批失败")) {
				Status = "3";
				stringBuffer.append("," + mlist.get(2));
			} else if (mlist.get(2).equals("完成")) {
				Status = "0";
				stringBuffer.append("," + mlist.get(2));
			}

			if (!stringBuffer.toString().isEmpty()) {
				// The buffer starts each part with a comma, so substring(1) drops the first one.
				// For example, date placeholder, a chosen person and "审批中" give Status "2" and a
				// banner of person text plus ",审批中".
				filterTextView.setText("过滤条件：" + stringBuffer.toString().substring(1, stringBuffer.toString().length()));
			}
		}
		mainPage = 1;
		islast = false;
		loadData(mainPage + "");
	}

	//删除过滤
	private void delFilter() {
		// Clearing all three filters and restoring the search bar brings back the unfiltered list
		// from page 1.
		Date ="";
		FZPerson ="";
		Status = "";
		rl_search.setVisibility(View.VISIBLE);
		filterLayout.setVisibility(View.GONE);
		mainPage = 1 ;
		islast = false;
		loadData("" + mainPage);
	}
}
