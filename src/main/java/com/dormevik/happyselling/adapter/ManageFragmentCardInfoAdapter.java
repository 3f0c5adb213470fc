/*
 * Binds a list of card records into RecyclerView rows, each showing a thumbnail loaded through
 * Glide, a name, and a job title and address taken from the record's first organization.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its four views once per
 * inflated row. onBindViewHolder fills those views for one position and attaches a click handler
 * that reports that position. itemOnClick must be called before any row is tapped, because the
 * click handler calls the listener directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCardInfoBean;

import java.util.ArrayList;

public class ManageFragmentCardInfoAdapter extends  RecyclerView.Adapter<ManageFragmentCardInfoAdapter.ViewHolder> {
    private  Context context;
    /**
     * Receives row taps; set through itemOnClick and read only inside the click handler built in
     * onBindViewHolder.
     */
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up on the next
     * bind or count; a null list counts as zero rows.
     */
    private     ArrayList<ManageFragmentCardInfoBean> mData;

    public  interface OnXrecyclerItemOnclickLlistener{
        void xRcyclerOnclick(int position);
    }
    public  void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick){
        this.onXrecyclerOnclick=itemOnclick;
    }
    public ManageFragmentCardInfoAdapter(Context context, ArrayList<ManageFragmentCardInfoBean> data){
        this.context=context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list_view_manage_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tags the row view with its adapter position so code that only holds the view can read
        // the position back.
        holder.itemView.setTag(position);

        // The loading drawable shows until the thumbnail arrives, and the default card drawable
        // replaces it if the load fails.
        Glide.with(context)
                .load(mData.get(position).getImgPathThumbnail())
                .error(R.drawable.bsd_mov_card_default)
                .placeholder(R.drawable.loading)
                .into(holder.cardImageView);
        holder.nameTextView.setText(mData.get(position).getName());
        // Job and address are cleared first because a recycled holder still carries the previous
        // row's text, and a record with no organizations would otherwise show stale values.
        holder.jobTextView.setText("");
        holder.addressTextView.setText("");
        if (mData.get(position).getOrganizations() != null && mData.get(position).getOrganizations().size() > 0){
            // The job text is wrapped in parentheses only when non-empty, so a position of
            // "Manager" shows as "(Manager)" and an empty one leaves the cleared text.
            if (!mData.get(position).getOrganizations().get(0).getPositional().isEmpty()){
                holder.jobTextView.setText("(" + mData.get(position).getOrganizations().get(0).getPositional() + ")");
            }

            // Only the first organization in the list supplies the address; any further
            // organizations are ignored here.
            holder.addressTextView.setText(mData.get(position).getOrganizations().get(0).getAddress());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not one looked up at click
                // time.
                onXrecyclerOnclick.xRcyclerOnclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null? 0 :mData.size() ;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView cardImageView;
        TextView nameTextView;
        TextView jobTextView;
        TextView addressTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            cardImageView = (ImageView) itemView.findViewById(R.id.iv_head_image);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            jobTextView = (TextView) itemView.findViewById(R.id.tv_job);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_address);

        }

    }
}
