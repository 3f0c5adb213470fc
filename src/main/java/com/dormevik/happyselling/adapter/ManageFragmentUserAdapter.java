/*
 * Binds a ranked list of users, each row showing a rank number, a name and a progress bar with a
 * percentage computed from the user's count and uncount values. onCreateViewHolder inflates the
 * row, ViewHolder resolves its five views, and onBindViewHolder applies rank styling and computes
 * the percentage. Rows 1 to 3 get a different background and white rank text from all later rows.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DepLogin;

import java.util.List;

public class ManageFragmentUserAdapter extends RecyclerView.Adapter<ManageFragmentUserAdapter.ViewHolder> {
    private Context context;
    private List<DepLogin> useDataList;

    public ManageFragmentUserAdapter(Context context ,List<DepLogin>  mData) {
        this.context = context;
        this.useDataList = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.manager_use_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Marks the holder as not recyclable, so the RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        // Positions 0, 1 and 2 are the first three ranks and get the highlighted background and
        // white number.
        if(position ==0||position ==1||position ==2){
            holder.headImageView.setBackgroundResource(R.drawable.manage_img_bg_default);
            holder.numberTextView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.headImageView.setBackgroundResource(R.drawable.manage_img_bgg);
            holder.numberTextView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        // The rank shown is one-based, so position 0 displays "1".
        holder.numberTextView.setText((position+1) + "");
        holder.nameTextView.setText(useDataList.get(position).getName());
        // The percentage is count divided by (count + uncount); for example count 3 and uncount 1
        // give 3.0 / 4.0 = 0.75, then 75.0, then 75 shown as "75%".
        Double x = useDataList.get(position).getCount() * 1.0 ;
        int count = useDataList.get(position).getCount();
        Double y = (count + useDataList.get(position).getUnCount()) * 1.0;
        // When both values are zero, the row shows 0% directly and does not divide by zero.
        if (y != 0){
            Double percent = x / y;
            Double m = percent*100;
            // intValue truncates toward zero, so count 2 and uncount 1 give 66.66… and display
            // "66%".
            int n = new Double(m).intValue();
            holder.mProgressBar.setProgress(n);
            holder.percentTextView.setText(n+"%");
        }else {

            holder.mProgressBar.setProgress(0);
            holder.percentTextView.setText("0%");
        }
    }

    @Override
    public int getItemCount() {
        return useDataList == null ? 0 : useDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImageView;
        TextView nameTextView;
        TextView numberTextView;
        ProgressBar mProgressBar;
        TextView percentTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            headImageView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            numberTextView = (TextView) itemView.findViewById(R.id.tv_number);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            percentTextView =(TextView) itemView.findViewById(R.id.tv_percent);

        }

    }
}
