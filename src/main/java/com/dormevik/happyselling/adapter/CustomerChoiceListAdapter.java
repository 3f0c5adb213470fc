/*
 * Shows customers as rows with a name, an address description and type text, plus a choice marker
 * whose selected state mirrors each entity's isChoice flag. A click on a row hands its Customer to
 * the listener registered with setOnclickItemListener, and when none is registered clicks do
 * nothing. The adapter itself never changes the choice flag.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Customer;

import java.util.List;

/**
 * 客户选择列表
 */

public class CustomerChoiceListAdapter extends CommonRecyclerViewAdapter<Customer> {
    /**
     * Null until setOnclickItemListener is called.
     */
    RecycleOnclick recycleOnclick;
    @Override
    public void convert(CommonRecyclerViewHolder h, final Customer entity, final int position) {
        final TextView tv_state = h.getView(R.id.tv_state);
        final TextView tv_name = h.getView(R.id.tv_name);
        final TextView tv_address = h.getView(R.id.tv_address);
        final TextView tv_choice = h.getView(R.id.tv_choice);

        tv_name.setText(entity.getCusName());
        tv_address.setText(entity.getCusAddressDescr());
        tv_state.setText(entity.getCusTypewrs());
        // The selected state is set in both branches, so a reused row does not keep the previous
        // customer's selection.
        if(!entity.isChoice()){
            tv_choice.setSelected(false);
        }else{
            tv_choice.setSelected(true);
        }
        // The tag and the position captured by the listener come from the same bind, and each bind
        // replaces the row's previous click listener.
        tv_choice.setTag(position);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recycleOnclick != null && (int)tv_choice.getTag() == position) {
                    recycleOnclick.onItemClick(entity);
                }
            }
        });
    }

    public CustomerChoiceListAdapter(Context context, List<Customer> data) {
        super(context, data);

    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_customer_choice;
    }
    public interface RecycleOnclick{
        void onItemClick(Customer customer);
    }
    public void setOnclickItemListener(RecycleOnclick recycleOnclick){
        this.recycleOnclick = recycleOnclick;
    }
}
