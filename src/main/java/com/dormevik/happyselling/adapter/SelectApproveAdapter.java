/*
 * Shows departments as rows that expand and collapse. Each expanded row holds a nested list of
 * that department's users. Tapping a user either opens a chat with that user or returns the user's
 * name, oid and head image URL to the calling Activity as result code 1 and finishes it. Open and
 * closed state is kept on each Dep through setOpen and isOpen in mlist. The click handlers index
 * mlist by the bound position, so mlist must line up with the bound data.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.widget.MyListView;

import java.util.List;

public class SelectApproveAdapter extends CommonRecyclerViewAdapter<Dep> {
    private Context mContext;

    /**
     * Set only through setData; the constructors leave it null. The open flags and both click
     * handlers read from it.
     */
    private List<Dep> mlist;
    /**
     * Show slides the nested list down from one of its own heights above. Hide slides it up by the
     * same amount. Each lasts 300 ms.
     */
    private TranslateAnimation mShowAnimation;
    private TranslateAnimation mHideAnimation;
    private boolean isFromChat = false;

    public SelectApproveAdapter(Activity context, List<Dep> data) {
        super(context, data);
        this.mContext = context;
        initAnimation();
    }

    public SelectApproveAdapter(Activity context,List<Dep> data, boolean isFromChat) {
        super(context, data);
        this.mContext = context;
        this.isFromChat = isFromChat;
        initAnimation();
    }

    private void initAnimation() {
        mShowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        mHideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);

        mShowAnimation.setDuration(300);
        mHideAnimation.setDuration(300);
    }

    /**
     * Only stores the reference. It does not call the superclass version.
     */
    @Override
    public void setData( List<Dep> data) {
        this.mlist=data;
    }

    @Override
    public void convert(final CommonRecyclerViewHolder h, final Dep entity, final int position) {

        final TextView depar = h.getView(R.id.depar);
        final MyListView mylistview = h.getView(R.id.mylistview);
        depar.setText(entity.getName());
        // Every bind expands row 0 and collapses every other row, writing the flag back to mlist.
        // Expanded state therefore does not survive a rebind.
        if(position==0 && mlist!=null && mlist.size()>0){
            mylistview.setVisibility(View.VISIBLE);
            depar.setSelected(true);
            mlist.get(0).setOpen(true);
        }else{
            mylistview.setVisibility(View.GONE);
            depar.setSelected(false);
            if(mlist!=null){
                // Assumes mlist has at least position + 1 entries.
                mlist.get(position).setOpen(false);
            }
        }

        // Toggles this row's open flag and the nested list's visibility, playing the matching
        // slide animation.
        depar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlist.get(position).isOpen()) {
                    depar.setSelected(false);
                    mlist.get(position).setOpen(false);
                    mylistview.startAnimation(mHideAnimation);
                    mylistview.setVisibility(View.GONE);

                } else {
                    depar.setSelected(true);
                    mlist.get(position).setOpen(true);
                    mylistview.startAnimation(mShowAnimation);
                    mylistview.setVisibility(View.VISIBLE);
                }
            }
        });

        // The nested adapter and user click handling are attached only when the department has at
        // least one user.
        if(entity.getUsers()!=null && entity.getUsers().size()>0){
            PersonItemAdapter mPersonItemAdapter = new PersonItemAdapter(entity.getUsers(), mContext);
            mylistview.setAdapter(mPersonItemAdapter);
            mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    // In chat mode the screen stays open. Otherwise the selection is returned and
                    // the Activity closes, which is why the context passed to the constructors
                    // must be an Activity.
                    if (isFromChat) {
                        CCPAppManager.startChattingAction(context, mlist.get(position).getUsers().get(childPosition).getOid(),
                                mlist.get(position).getUsers().get(childPosition).getName(), mlist.get(position).getUsers().get(childPosition).getHeadimg());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", mlist.get(position).getUsers().get(childPosition).getName());
                        intent.putExtra("oid", mlist.get(position).getUsers().get(childPosition).getOid());
                        intent.putExtra("headUrl", mlist.get(position).getUsers().get(childPosition).getHeadimg());
                        // Collapses every department before leaving, because the Dep objects in
                        // mlist may be shared with whoever reads them next.
                        resetList();
                        ((Activity) mContext).setResult(1, intent);
                        ((Activity) mContext).finish();
                    }
                }
            });

        }
    }

    private void resetList() {
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setOpen(false);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.select_approve_item;
    }


}
