/*
 * ListView adapter for editing customer groups, where each CustomerGroupManager row shows its
 * getNamew text. The three built-in names 重点, 跟踪 and 成交 get their own layout and view type,
 * separate from other groups. getItemViewType and getView apply the same name test, so a recycled
 * row always carries the matching layout. showDelete builds a confirmation dialog for the group at
 * the static mPosition. On confirm it passes that group's oid to the presenter's
 * requestDeleteData.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CustomerGroupManager;
import com.dormevik.happyselling.contract.CustomerGroupManagerContract;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.List;

public class EditCustomerGroupAdapter extends BaseAdapter {

    private List<CustomerGroupManager> mGroupClassList;
    /**
     * Static, so one index is shared by every instance of this adapter. showDelete reads the group
     * to delete from it.
     */
    public static int mPosition = 0;


    /**
     * Only swaps the list reference. The ListView shows the new list after notifyDataSetChanged is
     * called on this adapter.
     */
    public void addList(List<CustomerGroupManager> groupClassList) {
        mGroupClassList = groupClassList;
    }

    private Context mContext;
    private CustomerGroupManagerContract.Presenter Presenter;

    public EditCustomerGroupAdapter(List<CustomerGroupManager> groupClassList, Context context) {
        LogUtil.e("EditCustomerGroupAdapterEditCustomerGroupAdapter");
        mGroupClassList = groupClassList;
        mContext = context;
    }


    @Override
    public int getCount() {
        // mGroupClassList must be non-null here, since both the constructor and addList store the
        // reference as given.
        return mGroupClassList.size();
    }

    @Override
    public Object getItem(int i) {
        return mGroupClassList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is for the built-in groups and type 1 for the rest. ListView keeps a separate
        // recycle pool per type, which is what makes the layout reuse in getView hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // getNamew must not be null, because equals is called on it. For example, "跟踪" gives type
        // 0, and any other name gives type 1.
        String name = mGroupClassList.get(position).getNamew();
        return (name.equals("重点") || name.equals("跟踪") || name.equals("成交")) ? 0 : 1;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LogUtil.e("EditCustomerGroupAdaptergetView");
        ViewHolder holder;
        // The layout is chosen only when a new row view is inflated. A reused view always comes
        // from a row of the same view type, so its layout matches.
        if (view == null) {
            holder = new ViewHolder();
            // the built-in groups use a layout without delete option
            if (mGroupClassList.get(position).getNamew().equals("重点") || mGroupClassList.get(position).getNamew().equals("跟踪") || mGroupClassList.get(position).getNamew().equals("成交")) {
                view = View.inflate(mContext, R.layout.item_edit_group_layout2, null);
            } else {
                view = View.inflate(mContext, R.layout.item_edit_group_layout, null);
            }
            holder.tv_group_des = (TextView) view.findViewById(R.id.tv_group_des);
            holder.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The name is set on every call, new view or reused, so a recycled row shows the current
        // position's group.
        holder.tv_group_des.setText(mGroupClassList.get(position).getNamew());

        return view;
    }

    private void showDelete() {
        LogUtil.e("集合：" + mGroupClassList);
        LogUtil.e("mPosition" + mPosition);
        // mPosition must be a valid index into the list when this runs, because the title and
        // content both embed that group's name.
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("删除" + mGroupClassList.get(mPosition).getNamew() + "分组");
        commonDialog.setContent("删除" + mGroupClassList.get(mPosition).getNamew() + "分组并不会删除该分组里面的客户资料");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list and mPosition are read again at click time. Any change to either
                // between showing the dialog and confirming changes which oid is sent.
                Presenter.requestDeleteData(mGroupClassList.get(mPosition).getOid());
                commonDialog.dismiss();

            }
        });
        commonDialog.show();


    }


    /**
     * Caches the two looked-up row views. It is stored as the row view's tag so reused rows skip
     * findViewById.
     */
    class ViewHolder {
        TextView tv_group_des;
        ImageView iv_delete;
    }
}
