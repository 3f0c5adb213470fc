/*
 * Shows a read-only return order: its number, date, amount, optional remark, the person in charge
 * and the approver with their avatars, and any copied persons. newInstance stores a
 * ReturnOrderDetail in the arguments. Once the activity exists, initView inflates a separate
 * header layout, looks up its views and attaches it as the header of an XRecyclerView whose list
 * is empty, and initData then fills those views from the bean. Refresh and load-more are both
 * switched off.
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
import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;

/**
 * 退单详情.
 */

public class ReturnOrderDetailFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    XRecyclerView recycle_view;

    private TextView order_num;
    private TextView order_date;
    private TextView order_amount;
    private LinearLayout remark_layout;
    private TextView return_reason;
    private TextView charge_name;
    private TextView aduit_name;
    private LinearLayout send_layout;
    private View cs_line;
    private NoScrollGridView send_persons;
    private PersonAdapter adapter;

    private RoundImageView charge_img;
    private RoundImageView audit_img;

    private ReturnOrderDetail bean;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_return_order;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initData writes into the header views that initView
        // finds.
        initView();
        initData();
    }

    private void initView() {
        // These views live in the header layout, not in the fragment's own layout, so they are
        // looked up by hand instead of through @BindView.
        View view = View.inflate(getActivity(), R.layout.layout_return_order, null);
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

        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setPullRefreshEnabled(false);
        recycle_view.setLoadingMoreEnabled(false);

        ArrayList<OrderLog> list = new ArrayList<>();
        // This local adapter is given an empty OrderLog list. It is separate from the
        // PersonAdapter field used for copied persons.
        OrderPressgrossAdapter adapter = new OrderPressgrossAdapter(getActivity(), list, "");
        recycle_view.setAdapter(adapter);
        recycle_view.addHeaderView(view);
    }

    /**
     * This is the only path here that sets the "bean" argument. A fragment created any other way
     * has no arguments, and initData fails on them.
     */
    public static ReturnOrderDetailFragment newInstance(ReturnOrderDetail bean) {
        ReturnOrderDetailFragment tabFragment = new ReturnOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    private void initData() {
        bean = (ReturnOrderDetail) getArguments().getSerializable("bean");
        order_num.setText("退货编号：" + bean.getOrderID());
        order_date.setText("退货时间：" + bean.getOrderDate());
        order_amount.setText("退货金额：￥" + bean.getZPrice());
        // A null or empty remark hides the whole remark row instead of showing an empty label.
        if (bean.getRemark() == null || bean.getRemark().isEmpty()) {
            remark_layout.setVisibility(View.GONE);
        } else {
            return_reason.setText("备注信息：" + bean.getRemark());
        }
        // The default person image is used both while the avatar loads and when loading fails.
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

        // With no copied persons, both the section and its divider line are hidden. Otherwise a
        // grid adapter is built over the list.
        if (bean.getCSPersions() == null || bean.getCSPersions().isEmpty()){
            send_layout.setVisibility(View.GONE);
            cs_line.setVisibility(View.GONE);
        }else{
            adapter = new PersonAdapter(getActivity(), bean.getCSPersions(),
                    R.layout.item_person1);
            send_persons.setAdapter(adapter);
        }
    }
}
