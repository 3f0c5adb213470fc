/*
 * Lists meeting questions for editing, with each row showing the decoded question text, the
 * speaker's name and a delete icon. Taps on the icon hand the row's bean to the
 * ItemDelOnclickListener, so the host decides how to remove it; the adapter itself never changes
 * mTitles.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetQuesionBean;

import java.net.URLDecoder;
import java.util.ArrayList;

public class MeetDetailEditAdapter extends RecyclerView.Adapter<MeetDetailEditAdapter.NormalTextViewHolder> {

    private final Context mContext;
    /**
     * The constructor keeps the caller's list reference, so changes the host makes to this list
     * appear once it notifies the adapter.
     */
    private ArrayList<MeetQuesionBean> mTitles;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mLayoutInflater;
    public ItemDelOnclickListener itemDelOnclickListener;

    public MeetDetailEditAdapter(Context context, ArrayList<MeetQuesionBean> titles) {
        mContext = context;
        mTitles = titles;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalTextViewHolder(mLayoutInflater.inflate(R.layout.meet_detail_title_edit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NormalTextViewHolder holder, final int position) {
        // Questions are stored URL-encoded and are decoded here before display.
        holder.nameTextView.setText(URLDecoder.decode(mTitles.get(position).getQuestion()));
        holder.speakerTextView.setText("主讲人：" + mTitles.get(position).getName());

        // The handler receives the bean at the row's current position, which a drag may have
        // changed since the bind. A listener must be set first, through itemOnClick or the public
        // field.
        holder.delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row
                // has been removed or its position is not yet known. The check drops such taps
                // instead of indexing the list.
                if (current >= 0) {
                    itemDelOnclickListener.delOnClick(mTitles.get(current));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mTitles == null ? 0 : mTitles.size();
    }

    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView speakerTextView;
        ImageView delImageView;

        NormalTextViewHolder(View view) {
            super(view);
            nameTextView = (TextView) view.findViewById(R.id.tv_name);
            delImageView = (ImageView) view.findViewById(R.id.iv_delete);
            speakerTextView = (TextView) view.findViewById(R.id.tv_speaker);
        }
    }

    /**
     * Sets the delete listener; the same field is public and can also be assigned directly.
     */
    public void itemOnClick(ItemDelOnclickListener itemDelOnclickListener) {
        this.itemDelOnclickListener = itemDelOnclickListener;
    }

    public interface ItemDelOnclickListener {
        void delOnClick(MeetQuesionBean item);
    }
}
