/*
 * Shows one shipment record passed in as a serialized bean: number, date, amount, remark, the
 * responsible and approving people with avatars, and a grid of copied people. All fields live in a
 * header view added to a list whose adapter has an empty log list, so only the header appears.
 * onActivityCreated runs initView before initData because initData writes into the header views
 * that initView looks up.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderPressgrossAdapter;
import com.dormevik.happyselling.adapter.PersonAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.bussiness.model.OrderSendResponse;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SendOrderDetailFragment extends BaseFragment {

  @BindView(R.id.recycle_view)
  XRecyclerView recycle_view;
  private TextView order_num;
  private TextView order_date;
  private TextView order_amount;
  private LinearLayout remark_layout;
  private TextView return_reason;
  private LinearLayout send_layout;
  private View cs_line;
  private TextView charge_name;
  private TextView aduit_name;
  private RoundImageView charge_img;
  private RoundImageView audit_img;
  private NoScrollGridView send_persons;
  private PersonAdapter adapter;
  /**
   * Set in initData from the fragment arguments.
   */
  private OrderSendResponse bean;

  @Override
  public int getContentViewId() {
    return R.layout.fragment_return_order;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    initData();
  }

  private void initView() {
    // Inflated without a parent and handed to the list as its header, so its views are reached
    // only through the references kept below.
    final View view = View.inflate(getActivity(), R.layout.layout_return_order, null);
    order_num = (TextView) view.findViewById(R.id.order_num);
    order_date = (TextView) view.findViewById(R.id.order_date);
    order_amount = (TextView) view.findViewById(R.id.order_amount);
    remark_layout = (LinearLayout) view.findViewById(R.id.remark_layout);
    return_reason = (TextView) view.findViewById(R.id.return_reason);
    charge_name = (TextView) view.findViewById(R.id.charge_name);
    aduit_name = (TextView) view.findViewById(R.id.aduit_name);
    send_layout = (LinearLayout) view.findViewById(R.id.send_layout);
    cs_line = view.findViewById(R.id.cs_line);
    send_persons = (NoScrollGridView) view.findViewById(R.id.send_persons);
    charge_img = (RoundImageView) view.findViewById(R.id.charge_img);
    audit_img = (RoundImageView) view.findViewById(R.id.audit_img);
    // Pull-to-refresh and load-more are off, since the list holds no rows beyond the header.
    recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    recycle_view.setPullRefreshEnabled(false);
    recycle_view.setLoadingMoreEnabled(false);
    final ArrayList<OrderLog> mlogLists = new ArrayList<OrderLog>();
    OrderPressgrossAdapter adapter = new OrderPressgrossAdapter(getActivity(), mlogLists, "");
    recycle_view.setAdapter(adapter);
    recycle_view.addHeaderView(view);

  }

  /**
   * Stores the bean under the same "bean" key that initData reads back.
   */
  public static SendOrderDetailFragment newInstance(OrderSendResponse bean) {
    SendOrderDetailFragment tabFragment = new SendOrderDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("bean", bean);
    tabFragment.setArguments(bundle);
    return tabFragment;
  }

  private void initData() {

    // Requires arguments carrying an OrderSendResponse under "bean", as newInstance sets up.
    bean = (OrderSendResponse) getArguments().getSerializable("bean");
    order_num.setText("发货编号：" + bean.getOrderID());
    order_date.setText("发货时间：" + bean.getOrderDate());
    order_amount.setText("发货金额：¥" + bean.getZPrice());
    // A null or empty remark hides the whole remark row rather than showing an empty label.
    if (bean.getRemark() != null && !bean.getRemark().isEmpty()) {
      return_reason.setText("备注信息：" + bean.getRemark());
    } else {
      remark_layout.setVisibility(View.GONE);
    }
    // Both avatars use the same default drawable while loading and when the load fails.
    Glide.with(this)
        .load(bean.getFZHeadimg())
        .placeholder(R.drawable.aop_img_person_default)
        .error(R.drawable.aop_img_person_default)
        .into(charge_img);
    charge_name.setText(bean.getFZPersonName());
    Glide.with(this)
        .load(bean.getSPHeadimg())
        .placeholder(R.drawable.aop_img_person_default)
        .error(R.drawable.aop_img_person_default)
        .into(audit_img);
    aduit_name.setText(bean.getSPPersonName());

    // Copied people are converted to PersonBean objects with name, oid and head image. With none,
    // both the people row and the cs_line view are hidden.
    if (bean.getCSPersions() != null && !bean.getCSPersions().isEmpty()) {
      List<PersonBean> list = new ArrayList<>();
      for (int i = 0; i < bean.getCSPersions().size(); i++) {
        PersonBean b = new PersonBean();
        b.setName(bean.getCSPersions().get(i).getName());
        b.setOid(bean.getCSPersions().get(i).getOid());
        b.setHeadimg(bean.getCSPersions().get(i).getHeadimg());
        list.add(b);
      }
      adapter = new PersonAdapter(getActivity(), list, R.layout.item_person1);
      send_persons.setAdapter(adapter);
    } else {
      send_layout.setVisibility(View.GONE);
      cs_line.setVisibility(View.GONE);
    }
  }
}
