/*
 * Shows one billing record, passed in as a serializable BillingInfoBean, as the header of an
 * otherwise empty XRecyclerView. Create it through newInstance so that the bean is stored in the
 * arguments under "bean". onActivityCreated first calls initView, which inflates
 * layout_billing_info and looks up its views by hand. It then calls initData, which fills those
 * views from the bean. This order matters, because initData writes to fields that only initView
 * sets. The remark row and the CS persons row are hidden when the bean has no remark or no such
 * persons.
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
import com.dormevik.happyselling.bussiness.model.BillingInfoBean;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailFragment extends BaseFragment{

        /**
         * The only field bound by ButterKnife; the view fields below are found by hand in
         * initView, because they live in a separately inflated header layout.
         */
        @BindView(R.id.recycle_view)
        XRecyclerView recycle_view;
        private TextView order_num,order_date,tv_title_type,tv_title_name,tv_tax_number,return_reason;
        private TextView charge_name,aduit_name;
        private RoundImageView charge_img,audit_img;
        private NoScrollGridView send_persons;
        private PersonAdapter adapter;
        private LinearLayout send_layout,remark_layout;
        private View cs_line;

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
                // Inflated without a parent and then given to XRecyclerView as a header view.
                View view = View.inflate(getActivity(), R.layout.layout_billing_info,null);
                order_num = (TextView) view.findViewById(R.id.order_num);
                order_date = (TextView) view.findViewById(R.id.order_date);
                tv_title_type = (TextView) view.findViewById(R.id.tv_title_type);
                tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
                tv_tax_number = (TextView) view.findViewById(R.id.tv_tax_number);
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
                // The list stays empty, so the recycler view shows only the header added below;
                // this local adapter is separate from the PersonAdapter field.
                ArrayList<OrderLog> list = new ArrayList<>();
                OrderPressgrossAdapter adapter = new OrderPressgrossAdapter(getActivity(),list,"");
                recycle_view.setAdapter(adapter);
                recycle_view.addHeaderView(view);
        }

        private BillingInfoBean bean;
        /**
         * Stores the bean under "bean", the key that initData reads back. A fragment created
         * without these arguments fails in initData, because getArguments() returns null.
         */
        public static BillingDetailFragment newInstance(BillingInfoBean bean) {
                BillingDetailFragment tabFragment = new BillingDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                tabFragment.setArguments(bundle);
                return tabFragment;
        }

        private void initData() {
                // bean is not null-checked, so a missing "bean" entry fails on the first getter
                // call.
                bean = (BillingInfoBean) getArguments().getSerializable("bean");
                order_num.setText("回款编号："+bean.getOrderID());
                order_date.setText("回款时间："+bean.getOrderDate());
                tv_title_type.setText("抬头类型："+bean.getRiseType());
                tv_title_name.setText("抬头名称："+bean.getRiseName());
                tv_tax_number.setText("纳税人识别号:"+bean.getCode());
                // A null or empty remark hides the whole remark row instead of showing the label
                // with nothing after it.
                if(bean.getRemark() == null || bean.getRemark().isEmpty()) {
                        remark_layout.setVisibility(View.GONE);
                }else{
                        return_reason.setText("备注信息："+bean.getRemark());
                }
                // The default person image shows while loading and also when the load fails; the
                // same applies to the audit image below.
                Glide.with(this).load(bean.getFZHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(charge_img);
                charge_name.setText(bean.getFZPersonName());

                Glide.with(this).load(bean.getSPHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(audit_img);
                aduit_name.setText(bean.getSPPersonName());

                // With no CS persons, both the row and its divider cs_line are hidden.
                if(bean.getCSPersions() == null || bean.getCSPersions().isEmpty()) {
                        send_layout.setVisibility(View.GONE);
                        cs_line.setVisibility(View.GONE);
                }else{
                        List<PersonBean> list = new ArrayList<PersonBean>();
                        // Copies each entry's name, oid and head image into a new PersonBean for
                        // PersonAdapter, which draws them with item_person1.
                        for (int i = 0; i < bean.getCSPersions().size(); i++) {
                                PersonBean b = new PersonBean();
                                b.setName(bean.getCSPersions().get(i).getName());
                                b.setOid(bean.getCSPersions().get(i).getOid());
                                b.setHeadimg(bean.getCSPersions().get(i).getHeadimg());
                                list.add(b);
                        }
                        adapter = new PersonAdapter(getActivity(),list, R.layout.item_person1);
                        send_persons.setAdapter(adapter);
                }
        }
}
