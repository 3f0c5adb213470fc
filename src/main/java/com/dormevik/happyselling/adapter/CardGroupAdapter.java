/*
 * Lists cards in a RecyclerView and lets the user either dial one of a card's phone numbers from a
 * bottom dialog or open the card by its Oid. Binding fills in the name, the first organization
 * name and the head image. Tapping the call view copies the row's numbers into phoneList and calls
 * show, whose three number views route clicks through InnerOnClickListener to callPhone. phoneList
 * and dialog are fields shared by these handlers, so each call tap replaces the list the dialog
 * reads. Row taps go to the listener set through itemClick, which must be registered before any
 * row is tapped.
 */
package com.dormevik.happyselling.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;

import java.util.ArrayList;

/**
 * 在群card的适配器
 */
public class CardGroupAdapter extends RecyclerView.Adapter<CardGroupAdapter.ViewHolder> {
    /**
     * The backing list is held by reference, and getItemCount treats null as empty.
     */
    private ArrayList<CardInfoBean> mData;
    private Context context;
    /**
     * Holds the numbers of the card whose call view was tapped last; InnerOnClickListener reads
     * it.
     */
    private ArrayList<String> phoneList;
    /**
     * Holds the dialog most recently built by show; the cancel view closes it.
     */
    private Dialog dialog;
    private View inflate;
    public OnItemClickListener onItemClickListener;
    /**
     * Looks up the row views by id once, when the holder is created, and keeps them for later
     * binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView =  (TextView) itemView.findViewById(R.id.tv_name);
            companyTextView =  (TextView) itemView.findViewById(R.id.tv_address);
            callTextView = (TextView) itemView.findViewById(R.id.tv_call);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_head_image);
            item = (LinearLayout) itemView.findViewById(R.id.ll_recycle_item);
        }

        TextView nameTextView,companyTextView,callTextView;
        ImageView iconImageView;
        LinearLayout item;
    }

    public CardGroupAdapter(Context context, ArrayList<CardInfoBean> data) {
        mData = data;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_recycler_view_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameTextView.setText(mData.get(position).Name);
        // Only the first organization's name is shown. Without one, the text is set to empty so
        // that a reused holder does not keep an old company.
        if (mData!=null&&mData.get(position).Organizations!=null&&mData.get(position).Organizations.size()>0){
            holder.companyTextView.setText(mData.get(position).Organizations.get(0).name);
        }else {
            holder.companyTextView.setText("");
        }
        Glide.with(context)
                .load(mData.get(position).ImgPath)
                .placeholder(R.drawable.loading)
                .error(R.drawable.load_fail)
                .into(holder.iconImageView);

        holder.callTextView.setOnClickListener(new View.OnClickListener() {
            // position is the one captured when this row was bound. Each tap builds a fresh list
            // in the order of Telephones.
            @Override
            public void onClick(View v) {
                phoneList = new ArrayList<String>();
                int size = mData.get(position).Telephones.size();
                for (int i = 0; i < size; i++) {
                    phoneList.add(mData.get(position).Telephones.get(i).item);
                }
                show(phoneList);
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(mData.get(position).Oid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public interface OnItemClickListener {
        public void onItemClick(String oid);
    }
    /**
     * Builds a new dialog from card_dialog_layout on each call, fills up to three number views
     * from list and shows the dialog pinned to the bottom of the screen.
     */
    public void show(ArrayList<String> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogAnimation);
        inflate = LayoutInflater.from(context)
                .inflate(R.layout.card_dialog_layout, null);
        TextView phoneTextViewA, phoneTextViewB, phoneTextViewC, cancel;
        phoneTextViewA = (TextView) inflate.findViewById(R.id.tv_phone_1);
        phoneTextViewA.setOnClickListener(new InnerOnClickListener());
        phoneTextViewB = (TextView) inflate.findViewById(R.id.tv_phone_2);
        phoneTextViewB.setOnClickListener(new InnerOnClickListener());
        phoneTextViewC = (TextView) inflate.findViewById(R.id.tv_phone_3);
        phoneTextViewC.setOnClickListener(new InnerOnClickListener());
        cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // Sizes of 3 or more show the first three numbers.
        switch (list.size()) {
            // With no numbers, the first view shows a fixed notice instead of a number.
            case 0:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText("未查询到电话号码");
                break;
            case 1:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                break;
            case 2:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                phoneTextViewB.setVisibility(View.VISIBLE);
                phoneTextViewB.setText(list.get(1));
                break;
            case 3:
            default:
                phoneTextViewA.setVisibility(View.VISIBLE);
                phoneTextViewA.setText(list.get(0));
                phoneTextViewB.setVisibility(View.VISIBLE);
                phoneTextViewB.setText(list.get(1));
                phoneTextViewC.setVisibility(View.VISIBLE);
                phoneTextViewC.setText(list.get(2));
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Gravity.BOTTOM anchors the dialog to the bottom edge, and x = 0 keeps it from being
        // shifted sideways.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Maps each of the three number views to the entry at the same index in phoneList, so view n
     * dials phoneList.get(n - 1).
     */
    class InnerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_phone_1:
                    // without numbers this entry only shows a notice
                    if (phoneList.size() > 0) {
                        callPhone(phoneList.get(0));
                    }
                    break;
                case R.id.tv_phone_2:
                    callPhone(phoneList.get(1));
                    break;
                case R.id.tv_phone_3:
                    callPhone(phoneList.get(2));
                    break;
            }
        }

    }
    /**
     * Sets the receiver of row taps, which is passed the tapped card's Oid.
     */
    public void itemClick(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
