/*
 * Shows one order's details as a header row above a list of order log entries that starts empty.
 * newInstance puts the order into the arguments. onViewCreated reads it back and calls initData,
 * which sets up the list and inflates the header that setData fills. setData writes each order
 * field into its TextView and hides rows whose value is missing. addPersonView appends one
 * avatar-and-name item per person into a flexbox. The inflater and the order must both be set
 * before initData runs, because setData and addPersonView use them.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderPressgrossAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.OrderInfoBean;
import com.dormevik.happyselling.bussiness.model.OrderLog;

import java.util.ArrayList;

public class OrderDetailInfoFragment extends BaseFragment {

    @BindView(R.id.company_list)
    XRecyclerView company_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Read from the arguments, so each fragment shows the order it was made for, also when the
     * system re-creates it.
     */
    private OrderInfoBean bean;
    private OrderPressgrossAdapter adapter;
    /**
     * Set in onViewCreated before initData, because addPersonView inflates each person item with
     * it.
     */
    private LayoutInflater mlayoutInflater;//视图加载器

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_detail_info;
    }

    /**
     * The order is kept in the arguments bundle; onViewCreated reads it back for setData.
     */
    public static OrderDetailInfoFragment newInstance(OrderInfoBean orderInfoBean) {
        OrderDetailInfoFragment tabFragment = new OrderDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderInfoBean);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlayoutInflater = LayoutInflater.from(getActivity());
        // Works only for fragments made through newInstance; without arguments there is no bundle
        // to read the order from.
        bean = (OrderInfoBean) getArguments().getSerializable("bean");
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        company_list.setLayoutManager(layoutManager);
        // The list here only carries the header and the adapter's log rows, so pull-to-refresh and
        // load-more are turned off.
        company_list.setPullRefreshEnabled(false);
        company_list.setLoadingMoreEnabled(false);
        ArrayList<OrderLog> logBeans = new ArrayList<>();
        // The adapter starts with an empty log list, and its third argument is an empty string.
        adapter = new OrderPressgrossAdapter(getActivity(), logBeans,"");
        company_list.setAdapter(adapter);
        // The header is filled by setData before it is added to the list, so it is complete when
        // first shown.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.order_addview, null);
        setData(linearLayout);
        company_list.addHeaderView(linearLayout);
    }

    private void setData(LinearLayout linearLayout) {
        TextView tv_number = linearLayout.findViewById(R.id.tv_number);
        // Order number and order time have no hide check, unlike the rows below, so they always
        // show, even for missing values.
        tv_number.setText("订单编号：" + bean.getOrderID());
        TextView tv_time = linearLayout.findViewById(R.id.tv_time);
        tv_time.setText("下单时间：" + bean.getOrderDate());
        TextView tv_name = linearLayout.findViewById(R.id.tv_name);
        // Each row gets its text first and is then hidden when the value is null or empty, so a
        // later non-empty value never needs re-inflation.
        tv_name.setText("收货人：    " + bean.getReceiveName());
        if (bean.getReceiveName() == null || bean.getReceiveName().isEmpty()) {
            tv_name.setVisibility(View.GONE);
        }
        TextView tv_phone = linearLayout.findViewById(R.id.tv_phone);
        tv_phone.setText("收货电话： " + bean.getReceiveNumber());
        if (bean.getReceiveNumber() == null || bean.getReceiveNumber().isEmpty()) {
            tv_phone.setVisibility(View.GONE);
        }
        TextView tv_address = linearLayout.findViewById(R.id.tv_address);
        TextView tv_address_1 = linearLayout.findViewById(R.id.tv_address_1);
        tv_address.setText(bean.getReceiveAddress());
        // A missing address hides both the value and its label view, tv_address_1.
        if (bean.getReceiveAddress() == null || bean.getReceiveAddress().isEmpty()) {
            tv_address.setVisibility(View.GONE);
            tv_address_1.setVisibility(View.GONE);
        }
        TextView tv_date = linearLayout.findViewById(R.id.tv_date);
        tv_date.setText("收货日期:  " + bean.getReceiveDate());
        // Besides null or empty, the date row is also hidden for the literal "0000-00-00", so that
        // value never shows as a date.
        if (bean.getReceiveDate() == null || bean.getReceiveDate().isEmpty() || bean.getReceiveDate().equals("0000-00-00")) {
            tv_date.setVisibility(View.GONE);
        }
        TextView tv_type = linearLayout.findViewById(R.id.tv_type);
        tv_type.setText("收款方式：" + bean.getPaymentTypeName());
        if (bean.getPaymentTypeName() == null || bean.getPaymentTypeName().isEmpty()) {
            tv_type.setVisibility(View.GONE);
        }
        TextView remark_line = linearLayout.findViewById(R.id.remark_line);
        TextView tv_text = linearLayout.findViewById(R.id.tv_text);
        TextView tv_text_1 = linearLayout.findViewById(R.id.tv_text_1);
        tv_text.setText(bean.getRemark());
        // A missing remark hides three views: the text, its label and the separator line above
        // them.
        if (bean.getRemark() == null || bean.getRemark().isEmpty()) {
            tv_text.setVisibility(View.GONE);
            tv_text_1.setVisibility(View.GONE);
            remark_line.setVisibility(View.GONE);
        }

        FlexboxLayout fl_response = linearLayout.findViewById(R.id.fl_response);
        FlexboxLayout fl_check = linearLayout.findViewById(R.id.fl_check);
        FlexboxLayout fl_chaosong = linearLayout.findViewById(R.id.fl_chaosong);
        TextView tv_cahosong = linearLayout.findViewById(R.id.tv_cahosong);
        // The responsible person and the approver are each added exactly once, without checking
        // whether name or avatar is present.
        addPersonView(fl_response, bean.getFZPersonName(), bean.getFZHeadimg());//负责人
        addPersonView(fl_check, bean.getSPPersonName(), bean.getSPHeadimg());//审批人

        // Copy recipients are added one item per entry in list order. A null or empty list hides
        // both the flexbox and its label instead.
        if (bean.getCSPersions() != null && bean.getCSPersions().size() > 0) {
            for (int i = 0; i < bean.getCSPersions().size(); i++) {
                addPersonView(fl_chaosong, bean.getCSPersions().get(i).getName(), bean.getCSPersions().get(i).getHeadimg());//抄送人
            }
        } else {
            fl_chaosong.setVisibility(View.GONE);
            tv_cahosong.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates one item_order view with no parent and loads the avatar URL into its image with
     * Glide, falling back to the default person drawable if loading fails. It then sets the name
     * and appends the item to the given flexbox.
     */
    private void addPersonView(FlexboxLayout chaosongLayout, String info, String url) {
        LinearLayout layoutlayout = (LinearLayout) mlayoutInflater.inflate(R.layout.item_order, null);
        ImageView head_img = layoutlayout.findViewById(R.id.head_img);
        Glide.with(getActivity())
                .load(url)
                .error(R.drawable.news_img_person_big)
                .into(head_img);
        TextView tv_name = layoutlayout.findViewById(R.id.tv_name);
        tv_name.setText(info);
        chaosongLayout.addView(layoutlayout);
    }
}
