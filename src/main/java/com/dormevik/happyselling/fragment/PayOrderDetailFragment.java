/*
 * Shows the detail of an order as a header view above an XRecyclerView whose own list stays empty.
 * newInstance packs the order bean and a tag into the arguments. onActivityCreated then builds the
 * header in initView and fills it in initData, in that order, because initData writes to the views
 * that initView looks up. The tag chooses between payment and refund label wording, and the remark
 * row and copied-persons row are hidden when their data is missing.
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
import com.dormevik.happyselling.bussiness.model.OderPayDetailBean;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PayOrderDetailFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    XRecyclerView recycle_view;
    private TextView order_num;
    private TextView order_date;
    private TextView order_amount;//回款方式
    private RoundImageView charge_img;//负责人
    private TextView charge_name;
    private RoundImageView audit_img;//审核人
     private TextView aduit_name;//审查人

    private OderPayDetailBean bean;//订单详情
    private NoScrollGridView send_persons;//抄送人

    private TextView return_reason;//回款备注
    private PersonAdapter adapter;
    private int tag;//判断是回款还是退款
    private LinearLayout remark_layout;//备注
    private LinearLayout send_layout;//抄送人
    private View cs_line;//抄送人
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
        // Inflated without a parent because addHeaderView attaches it to the list at the end of
        // this method.
        View view = View.inflate(getActivity(), R.layout.layout_return_order, null);
        order_num = (TextView) view.findViewById(R.id.order_num);
        order_date = (TextView) view.findViewById(R.id.order_date);
        order_amount = (TextView) view.findViewById(R.id.order_amount);
        remark_layout= (LinearLayout) view.findViewById(R.id.remark_layout);
        return_reason= (TextView) view.findViewById(R.id.return_reason);
        charge_name= (TextView) view.findViewById(R.id.charge_name);

        aduit_name= (TextView) view.findViewById(R.id.aduit_name);
        send_layout= (LinearLayout) view.findViewById(R.id.send_layout);
        cs_line= view.findViewById(R.id.cs_line);
        send_persons= (NoScrollGridView)view. findViewById(R.id.send_persons);

        charge_img= (RoundImageView) view.findViewById(R.id.charge_img);
        audit_img= (RoundImageView) view.findViewById(R.id.audit_img);


        // Refresh and load-more are off and the adapter gets an empty list, so the list shows only
        // the header. recycle_view must already be bound when this runs.
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setPullRefreshEnabled(false);
        recycle_view.setLoadingMoreEnabled(false);
        ArrayList<OrderLog> list=new ArrayList<>();
        OrderPressgrossAdapter adapter=new OrderPressgrossAdapter(getActivity(),list,"");
        recycle_view.setAdapter(adapter);
        recycle_view.addHeaderView(view);
    }

    /**
     * The bean travels in the arguments as a Serializable and is read back in initData.
     */
    public static PayOrderDetailFragment newInstance(OderPayDetailBean bean, int tag) {
        PayOrderDetailFragment tabFragment = new PayOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("tag", tag);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    private void initData() {

        bean= (OderPayDetailBean) getArguments().getSerializable("bean");
        // Bundle.getInt returns 0 when the tag is absent, and that value matches neither branch
        // below.
        tag= getArguments().getInt("tag");

        // Tag 1 gives the payment labels and tag 2 the refund labels; any other tag leaves these
        // three views with their layout text.
        if(tag==1){
            order_num.setText("回款编号："+bean.getOrderID());
            order_date.setText("回款时间："+bean.getOrderDate());
            order_amount.setText("回款方式："+bean.getPaymentTypeName());
        }else if (tag==2){
            order_num.setText("退款编号："+bean.getOrderID());
            order_date.setText("退款时间："+bean.getOrderDate());
            order_amount.setText("退款方式："+bean.getPaymentTypeName());
        }

        // A null or empty remark hides the whole remark row rather than showing a bare label.
        if(bean.getRemark()==null||bean.getRemark().isEmpty()){
            remark_layout.setVisibility(View.GONE);
        }else {
            return_reason.setText("备注信息："+bean.getRemark());
        }
        // The default person image is shown both while loading and when the head image fails, here
        // for the person in charge and below for the reviewer.
        Glide.with(this).load(bean.getFZHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(charge_img);
        charge_name.setText(bean.getFZPersonName());

        Glide.with(this).load(bean.getSPHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(audit_img);
        aduit_name.setText(bean.getSPPersonName());

        // With no copied persons, both the grid row and its divider line are hidden.
        if (bean.getCSPersions()==null||bean.getCSPersions().isEmpty()){
            send_layout.setVisibility(View.GONE);
            cs_line.setVisibility(View.GONE);
        }else {
            List<PersonBean>list=new ArrayList<>();
            for (int i=0;i<bean.getCSPersions().size();i++){
                // Only name, Oid and head image are carried over into each new PersonBean for the
                // grid.
                PersonBean bean1=new PersonBean();
                bean1.setName(bean.getCSPersions().get(i).getName());
                bean1.setOid(bean.getCSPersions().get(i).getOid());
                bean1.setHeadimg(bean.getCSPersions().get(i).getHeadimg());
                list.add(bean1);
            }
            // Kept in the adapter field, which is separate from the local list adapter created in
            // initView.
            adapter=new PersonAdapter(getActivity(),list,R.layout.item_person1);
            send_persons.setAdapter(adapter);
        }
    }
}
