/*
 * Adapts a list of TopMessage entries for an AdapterView. Entries without a name get the empty
 * placeholder layout. Others show an avatar, name, raw date string and content, plus a change
 * control whose taps report the row position to the registered OnTopClickListener.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class TopMessageListAdapter extends BaseAdapter {

    private Context context;
    private List<TopMessage> topMessages;
    /**
     * Called directly from the change control's click handler, so it must be set before a filled
     * row is tapped.
     */
    private OnTopClickListener onTopClickListener;


    public TopMessageListAdapter(Context context, List<TopMessage> topMessages) {
        this.context = context;
        this.topMessages = topMessages;
    }

    public void setOnTopClickListener(OnTopClickListener onTopClickListener) {
        this.onTopClickListener = onTopClickListener;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, because its size is read directly.
        return topMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return topMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        // A fresh view is inflated on every call and convertView is ignored, so the two row
        // layouts never get mixed up when rows are recycled. TextUtils.isEmpty also treats null as
        // empty.
        if(null == topMessages.get(position).getName()|| TextUtils.isEmpty(topMessages.get(position).getName())){
            view = View.inflate(context, R.layout.item_top_message_empty,null);
        }else {
            view = View.inflate(context, R.layout.item_top_message,null);

            RoundImageView head = (RoundImageView) view.findViewById(R.id.head_img);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView date = (TextView) view.findViewById(R.id.date);
            TextView change = (TextView) view.findViewById(R.id.change);
            TextView content = (TextView) view.findViewById(R.id.content);

            Glide.with(context)
                    .load(topMessages.get(position).getHeadimg())
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(head);
            name.setText(topMessages.get(position).getName());

            // The date string is shown exactly as stored, with no reformatting.
            date.setText(topMessages.get(position).getBdate());

            content.setText(topMessages.get(position).getContent());

            change.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was built, and the tapped change
                    // view is passed along.
                    onTopClickListener.onChangeClick(v,position);
                }
            });
        }
        return view;
    }

    public interface OnTopClickListener{
        void onChangeClick(View view,int position);
    }
}
