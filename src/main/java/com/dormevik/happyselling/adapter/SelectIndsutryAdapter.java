/*
 * Holds the caller's list as given, binds each entry's name into an item_select_industry row, and
 * forwards taps to the listener registered with onClick(OnClickListener), if there is one.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.IndustryBean;

import java.util.ArrayList;

/** Industry rows of the enterprise lookup; a tap reports the row's position. */
public class SelectIndsutryAdapter extends RecyclerView.Adapter<SelectIndsutryAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<IndustryBean.ListBean> list;
    private OnClickListener listener;

    /**
     * The callback receives the adapter position captured when the row was bound.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    public SelectIndsutryAdapter(Activity activity, ArrayList<IndustryBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Registers the tap listener and replaces any earlier one; despite its name, it does not
     * perform a click.
     */
    public void onClick(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity's own inflater; attachToRoot is false because RecyclerView adds the
        // row itself.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_select_industry, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
