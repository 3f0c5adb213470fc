/*
 * Shows a list of editable option strings in a ListView, one EditText per row, with a delete icon
 * from the third row on. getView inflates a fresh row on every call instead of reusing
 * convertView. Typed text reaches the shared list only after the row's text view has been touched,
 * because the touch attaches a TextWatcher that writes the field into the list. Deleting removes
 * the entry and redraws. setList must run before the ListView asks for a count.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

public class AddOptionsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so edits and removals made here change that same list
     * object.
     */
    private List<String> mlist;
    /**
     * Set to the row last touched. The write-back itself uses the position captured by each row's
     * listeners.
     */
    private int mPosition;

    public AddOptionsAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Replaces the list reference and redraws at once, so the rows reflect the new contents
     * immediately.
     */
    public void setList(List<String> list){
        this.mlist=list;
        LogUtil.e("显示的集合1"+mlist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtil.e("显示的集合"+mlist);
        // A new row and holder are built on each call and convertView is ignored, so each row
        // carries only the listeners created in this call.
        View view = View.inflate(mContext,R.layout.item_option,null);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        // The hint is a label followed by the one-based number, so position 0 shows as option 1.
        viewHolder.et_option.setHint("选项" + (position + 1));
        // Empty or null entries set the field to empty text explicitly, so the hint shows instead
        // of any earlier text.
        if (!TextUtils.isEmpty(mlist.get(position))){
            viewHolder.et_option.setText(mlist.get(position));
        }else {
            viewHolder.et_option.setText("");
        }
        final ViewHolder finalViewHolder = viewHolder;
        // The list only starts receiving this row's edits once this text view is touched. Text
        // typed before that stays in the field alone.
        viewHolder.text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPosition=position;
                LogUtil.e("mPositionmPosition="+mPosition);
                dataListener();

                // Returning false leaves the touch unconsumed, so the view still handles it in the
                // normal way.
                return false;
            }
            private void dataListener() {
                finalViewHolder.et_option.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int i3) {
                    }

                    public void onTextChanged(CharSequence s, int i1, int i2, int i3) {
                    }

                    public void afterTextChanged(Editable editable) {
                        LogUtil.e("mPosition="+mPosition);
                        LogUtil.e("et_option="+finalViewHolder.et_option.getText().toString());

                        // This writes into the position this row was bound at, which is the row
                        // whose field changed.
                        mlist.set(position,finalViewHolder.et_option.getText().toString());
                        LogUtil.e("mlist==="+mlist);


                    }
                });
            }
        });
        // The first two options cannot be removed. Their icon is INVISIBLE rather than GONE, so it
        // keeps its space and the rows line up.
        if (position<2){
            viewHolder.iv_delete.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
        }

        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured at bind time and redraws. For
                // example, with 4 options, tapping the icon on row 2 leaves 3, and the rows below
                // are renumbered in their hints.
                if (mlist!=null&&mlist.size()>0){
                    LogUtil.e("移除"+position);
                    mlist.remove(position);
                    LogUtil.e("移除后的集合"+mlist);
                    notifyDataSetChanged();
                }
            }
        });


        return view;
    }

    public static class ViewHolder {
        TextView text;
        EditText et_option;
        ImageView iv_delete;

        public ViewHolder(View view) {
            et_option = (EditText) view.findViewById(R.id.et_option);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            text = (TextView) view.findViewById(R.id.text);
        }
    }


}
