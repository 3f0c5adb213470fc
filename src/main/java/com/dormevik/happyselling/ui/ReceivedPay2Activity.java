/*
 * Shows the paged, filterable list of pay records for payType 2, titled 退款, using the same flow as
 * the other pay list. loadData fetches a page with the shared filter fields, and its callback
 * fills mlist and builds the adapter when a first page brings items. Refresh, a filter, removing
 * the filter and a return from a detail or create screen all restart at page 1. Load-more raises
 * mainPage until an item is flagged as last, and setFilterInfo turns the filter screen's string
 * list into Date, FZPerson, Status and a summary label.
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

//退款列表  
public class ReceivedPay2Activity extends BaseActivity implements XRecyclerView.LoadingListener{
	
	@BindView(R.id.xrecyclerview)
	XRecyclerView xrecyclerview;
	private OderPayListAdapter mAdapter;
	private List<OrderPayListBean> mlist = new ArrayList<OrderPayListBean>();
	private int NEW_ORDER_BACK = 3;
	private int FILTER_BACK = 2;
	/**
	 * Page of the latest request; 1 also makes the callback replace mlist instead of appending to
	 * it.
	 */
	private int mainPage = 1;//刷新的页

	@BindView(R.id.rl_search)
	RelativeLayout rl_search;

	@BindView(R.id.ll_filter)
	LinearLayout filterLayout;
	@BindView(R.id.tv_filter)
	TextView filterTextView;
	@BindView(R.id.iv_filter)
	ImageView filterImageView;
		
	private int payType;// 1表示回款  2表示退款 3 表示开发票
	
	/**
	 * Becomes true when any loaded item's getIsLast() is "1"; only a reset to page 1 clears it.
	 */
	boolean islast = false;//是否是最后一页

	private String Date = "";//选择时间
	private String FZPerson="";//所负责人
	private String Status="";//审批状态  1 审批成功 2 审批中 3 审批失败 0 完成

	private String count;
	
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
		
		// payType is fixed at 2, so the 退款 title is set and later switches on payType take case 2.
		payType=2;
		switch (payType) {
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
		loadData("1");
	}
	
	
	private void loadData(String page) {
		OrderPayPresenter presenter = new OrderPayPresenter(this);
		// The callback may arrive after a newer reset, which is why it checks page against
		// mainPage.
		presenter.getPayList(Date, FZPerson, Status, page, payType , new AsynCallBack() {
			@Override
			public void onSuccess(Object object) {
				// A later page that arrives after a refresh or a new filter belongs to the old list.
				if (mainPage == 1 && !page.equals("1")) {
					return;
				}
                List<OrderPayListBean> list;
                // A "0" response leaves mlist untouched and skips the completion calls.
                if(!object.equals("0")) {
					HashMap map=(HashMap) object;
					count = map.get("count")+"";
					list= (ArrayList<OrderPayListBean>)map.get("list");
					// Clearing here, before addAll, makes page 1 replace the list.
					if(mainPage==1){
						mlist.clear();
						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}
					}
				if (list != null && list.size() > 0) {
					mlist.addAll(list);
					// The adapter and recycler settings are rebuilt only for a first page that
					// brought items.
					if(page.equals("1")){//刚进入加载不刷新
						initView();
					}
					mAdapter.notifyDataSetChanged();
				}
				xrecyclerview.loadMoreComplete();
				xrecyclerview.refreshComplete();
			}
				// Runs after every successful response, so the empty view matches mlist.
				if(mlist.isEmpty() || mlist == null){
					onNoDate();
				}else{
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
		// The adapter holds mlist itself and the count known at this moment.
		mAdapter = new OderPayListAdapter(mContext, mlist,count);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		xrecyclerview.setLayoutManager(layoutManager);
		xrecyclerview.setPullRefreshEnabled(true);
		xrecyclerview.setLoadingMoreEnabled(true);
		xrecyclerview.setLoadingListener(this);
		xrecyclerview.setAdapter(mAdapter);
		mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
			@Override
			public void onViewInItemClick(View v, int position) {
				// position - 1 turns the clicked position into an mlist index: position 1 reads
				// mlist.get(0). key_style is "1" for state "0", otherwise "2".
				switch (payType){
					case 1:
						Intent intent = new Intent(ReceivedPay2Activity.this, OrderPayInfoActivity.class);
						intent.putExtra("id", mlist.get(position - 1).getOrderID());
						intent.putExtra("tag", 1);
						if(mlist.get(position - 1).getState().equals("0")){
							intent.putExtra("key_style", "1");
						}else{
							intent.putExtra("key_style", "2");
						}
						intent.putExtra("key_order_type", "回款");
						startActivityForResult(intent, NEW_ORDER_BACK);
						break;
					case 2:
						Intent intent1 = new Intent(ReceivedPay2Activity.this, OrderPayInfoActivity.class);
						intent1.putExtra("id", mlist.get(position - 1).getOrderID());
						intent1.putExtra("tag", 2);
						if(mlist.get(position - 1).getState().equals("0")){
							intent1.putExtra("key_style", "1");
						}else{
							intent1.putExtra("key_style", "2");
						}
						intent1.putExtra("key_order_type", "退款");
						startActivityForResult(intent1, NEW_ORDER_BACK);
						break;
					case 3:
						Intent intent2 = new Intent(ReceivedPay2Activity.this, BillingInfoActivity.class);
						intent2.putExtra("id", mlist.get(position - 1).getOrderID());
						if(mlist.get(position - 1).getState().equals("0")){
							intent2.putExtra("key_style", "1");
						}else{
							intent2.putExtra("key_style", "2");
						}
						intent2.putExtra("key_order_type", "开票");
						startActivityForResult(intent2, NEW_ORDER_BACK);
						break;
				}
			}
		}, R.id.ll_detail);//这区分点击事件
	}

	@OnClick({R.id.rl_search, R.id.iv_filter, R.id.iv_right_icon, R.id.iv_toright_icon})
	public void OnClick(View v) {
		Intent intent;
		Bundle bundle;
		switch (v.getId()) {
			case R.id.iv_filter:
				delFilter();
				break;
			case R.id.iv_right_icon:
				intent = new Intent(ReceivedPay2Activity.this, OrderFilterActivity.class);
				// Filter results come back through FILTER_BACK and are used only with RESULT_OK.
				intent.putExtra("tag", 4);
				startActivityForResult(intent, FILTER_BACK);
				break;
			case R.id.iv_toright_icon:
				switch (payType){
					case 1:
						intent = new Intent(ReceivedPay2Activity.this, NewPayReciverActivity.class);
						startActivityForResult(intent, NEW_ORDER_BACK);
						break;
					case 2:
						intent = new Intent(ReceivedPay2Activity.this, NewPayReturnActivity.class);
						startActivityForResult(intent, NEW_ORDER_BACK);
						break;
					case 3:
						intent = new Intent(ReceivedPay2Activity.this, NewBillingActivity.class);
						startActivityForResult(intent, NEW_ORDER_BACK);
						break;
				}

				break;
			case R.id.rl_search:
				bundle = new Bundle();
				// The search screen is not started for a result, so it never triggers a reload
				// here.
				bundle.putInt("key_list_type", payType);
				switchToActivity(OrderPaySearchActivity.class, bundle);
				break;
		}
	}
	@Override
	public void onRefresh() {// 刷新后仍进行分页更新
		// refreshComplete is called now and again when the page 1 response arrives.
		islast = false;
		mainPage = 1;
		loadData("1");
		xrecyclerview.refreshComplete();
	}

	@Override
	public void onLoadMore() {
		// Runs only with more than one loaded item; any item flagged "1" stops paging. Example:
		// mainPage 2 with no flag requests page "3".
		if(mlist != null && mlist.size() > 1){
			for(int i = 0; i < mlist.size(); i++){
				if(mlist.get(i).getIsLast().equals("1")){
					islast = true;
				}
			}
			if(!islast){
				mainPage++;
				loadData(mainPage + "");
			}else{
				xrecyclerview.loadMoreComplete();
			}
		}
		
		// Releases the load-more footer in every case, including when no request was sent.
		xrecyclerview.loadMoreComplete();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a detail or create screen reloads page 1, whatever its resultCode.
		if(requestCode == NEW_ORDER_BACK) {
			mainPage = 1;
			islast = false;
			loadData("1");
		}
		if(resultCode == RESULT_OK && requestCode == FILTER_BACK){
			setFilterInfo(data.getStringArrayListExtra("info"));
		}
	}

	private void setFilterInfo(ArrayList<String> list) {
		// The list is emptied before the conditions are read, even when none was chosen.
		if(mlist != null){
			mlist.clear();
		}
		if (mAdapter != null ){
			mAdapter.notifyDataSetChanged();
		}
		// With all three placeholders, the previous filter fields and bars are kept, yet page 1 is
		// still reloaded.
		if(list.get(0).equals("选择时间") && list.get(1).equals("选择查看对象") && (list.get(2).equals("不限") || list.get(2).isEmpty())){
			LogUtil.e("没有任何过滤条件");
		}else{
			rl_search.setVisibility(View.GONE);
			filterLayout.setVisibility(View.VISIBLE);
			Date = "";
			FZPerson = "";
			Status = "";

			// Indexes used: 0 date, 1 person label, 2 status, 3 person value for the request, 4
			// person text for the summary.
			StringBuffer sb = new StringBuffer();
			if(!list.get(0).equals("选择时间")){
				Date = list.get(0);
				sb.append("," + list.get(0));
			}
			if(!list.get(1).equals("选择查看对象")) {
				FZPerson = list.get(3);
				sb.append("," + list.get(4));
			}
			if(list.get(2).equals("审批成功")) {
				Status = "1";
				sb.append("," + list.get(2));
			}else if(list.get(2).equals("审批中")){
				Status = "2";
				sb.append("," + list.get(2));
			}else if(list.get(2).equals("审批失败")){
				Status = "3";
				sb.append("," + list.get(2));
			}else if(list.get(2).equals("完成")){
				Status = "0";
				sb.append("," + list.get(2));
			}

			// substring(1) drops the leading comma; a ",d,审批失败" buffer shows 过滤条件：d,审批失败.
			if(!sb.toString().isEmpty()){
				filterTextView.setText("过滤条件：" + sb.toString().substring(1, sb.toString().length()));
			}
		}
		// a new filter starts again from the first page
		mainPage = 1;
		islast = false;
		loadData(mainPage + "");
	}

	/**
	 * Resets the filters and bars; the page 1 callback then replaces mlist.
	 */
	private void delFilter(){
		Date = "";
		FZPerson = "";
		Status = "";
		rl_search.setVisibility(View.VISIBLE);
		filterLayout.setVisibility(View.GONE);
		mainPage = 1;
		islast = false;
		loadData(mainPage + "");
	}
}
