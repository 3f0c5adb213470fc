/*
 * Lists the communication summaries for one customer, whose id arrives in the intent under
 * KEY_CUSTID. The list is requested once on create and again whenever a NotifyUpdateEvent with
 * style REFRESH_COMMUNICATE arrives over EventBus, and each reply rebuilds the adapter. The add
 * icon opens AddCommunicationSummaryActivity with the same customer id.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommunicateListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CommunicateBean;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.response.CommunicateResponse;
import com.dormevik.happyselling.contract.CommunicateSummaryListContract;
import com.dormevik.happyselling.presenter.CommunicateSummaryListPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicateSummaryListActivity extends BaseActivity implements CommunicateSummaryListContract.View {

	public static final String KEY_CUSTID = "key_custid";
	@BindView(R.id.lv_communicate)
	ListView lv_communicate;
	@BindView(R.id.iv_right_icon)
	ImageView iv_right_icon;

	private List<CommunicateBean> mCustomerList = new ArrayList<>();
	private CommunicateSummaryListContract.Presenter Presenter;
	/**
	 * Holds the customer id read from the intent; it is used for every request and passed on to
	 * the add screen.
	 */
	private String Tid = "";
	private CommunicateListAdapter mCommunicateListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CommunicateSummaryListPresenter(this, this);
		EventBus.getDefault().register(this);
		initView();
		// Runs after initView, so Tid already holds the customer id instead of the empty default.
		Presenter.requestData(Tid, "");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NotifyUpdateEvent event) {
		// Events with any other style are ignored; on a match, the same request is sent again with
		// the stored customer id.
		if (event.getStyle().equals(REFRESH_COMMUNICATE)) {
			Presenter.requestData(Tid, "");
		}
	}

	public static final String REFRESH_COMMUNICATE = "refresh_communicate";

	@Override
	public int getContentViewId() {
		return R.layout.activity_communicate_summary_list;
	}

	private void initView() {
		setLeftIconVisble();
		setRightIconVisible(R.drawable.nav_icon_add_default);
		setTitle("沟通纪要");

		// Requires intent extras; without them getExtras() returns null and this line throws.
		Tid = getIntent().getExtras().getString(KEY_CUSTID);

		iv_right_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString(KEY_CUSTID, Tid);
				switchToActivity(AddCommunicationSummaryActivity.class, bundle);
			}
		});
	}

	@Override
	public void setPresenter(CommunicateSummaryListContract.Presenter presenter) {
		this.Presenter = presenter;
	}

	@Override
	public void requestError(String msg) {
		ToastUtil.show(msg);
	}

	@Override
	public void requestSuccess(CommunicateResponse communicateResponse) {
		// A null list shows the no-data state, and an empty list is put in its place so the
		// adapter still has a list to draw.
		if (communicateResponse.getGoutong() != null) {
			setNoDataGone();
			mCustomerList = communicateResponse.getGoutong();
		} else {
			mCustomerList = new ArrayList<>();
			onNoDate();
		}

		// A new adapter is created and set for every reply, replacing the previous adapter and its
		// list.
		mCommunicateListAdapter = new CommunicateListAdapter(this, mCustomerList);
		mCommunicateListAdapter.notifyDataSetChanged();
		lv_communicate.setAdapter(mCommunicateListAdapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
