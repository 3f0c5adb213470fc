/*
 * Lets the user reorder and delete a meeting's topics, then send the new order for that meeting.
 * onCreate reads the meeting oid and the full topic list from the Intent, and setData splits the
 * list by status. Topics with status "0" go into questionBeanlist and show in a RecyclerView that
 * can be dragged up and down. All other topics go into alreadyBeanlist and show as fixed rows
 * inflated into addViewLinearLayout. The shared field sortString holds the comma-joined oids of
 * allBeanlist and is rebuilt at start, after every drag step and after every deletion. Tapping the
 * right text sends oid and sortString through the presenter, and the screen closes only when that
 * request succeeds.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MeetDetailEditAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetQuesionBean;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 议题编辑界面
 */
public class MeetDetailEditTitleActivity extends BaseActivity {
    /**
     * Its click listener is set in initView and calls sortTitle.
     */
    @BindView(R.id.right_text)
    TextView rightTextView; //完成
    /**
     * Shows the total count of allBeanlist, so started topics are counted too. It is set in
     * onCreate and again after each successful deletion.
     */
    @BindView(R.id.tv_number)
    TextView numberTextView; //数量
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Stays hidden unless setAlreadyView runs, which happens only when at least one topic has a
     * status other than "0".
     */
    @BindView(R.id.ll_add_view)
    LinearLayout addViewLinearLayout;
    @BindView(R.id.tv_add_view_line)
    TextView addViewLineTextView;

    /**
     * Created only in setRecyclerView, so it stays null when there are no unstarted topics.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Holds questionBeanlist itself, so the swaps in onMove and the removals after a delete change
     * the adapter's data directly.
     */
    private MeetDetailEditAdapter adapter;
    private LayoutInflater mInflater;

    /**
     * Meeting id from the "oid" extra, passed to sortTitle on the presenter.
     */
    private String oid = "";
    /**
     * Replaced in onCreate by the list from the Intent. After a drag it is rebuilt as
     * alreadyBeanlist followed by questionBeanlist.
     */
    ArrayList<MeetQuesionBean> allBeanlist = new ArrayList<>(); //会议详情传过来的全部数据
    ArrayList<MeetQuesionBean> alreadyBeanlist = new ArrayList<>(); //筛选出来的已开始的数据
    ArrayList<MeetQuesionBean> questionBeanlist = new ArrayList<>(); //筛选出来的未开始的数据
    /**
     * Comma-separated oids with no trailing comma. For oids 7, 9 and 12 it is "7,9,12", and it is
     * "" when there are no topics.
     */
    private String sortString = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_edit_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            // Unchecked cast: the "list" extra must be a serialized ArrayList of MeetQuesionBean.
            allBeanlist = (ArrayList<MeetQuesionBean>) getIntent().getSerializableExtra("list");
            numberTextView.setText("共" + allBeanlist.size() + "个议题（按住上下拖动进行排序）") ;
        }
        mInflater = LayoutInflater.from(this);
        initView();
        setData();

        /**
         * 初始化sortString的数据
         */
        StringBuffer sb = new StringBuffer();
        // Every oid is appended with a comma. For oids 7 and 9 this gives "7,9,".
        for (int i = 0; i < allBeanlist.size(); i++) {
            sb.append(allBeanlist.get(i).getOid() + ",");

        }
        // With an empty list, substring(0, -1) would throw, so sortString keeps its "" default in
        // that case.
        if (!(sb.toString()).isEmpty()) {
            sortString = sb.toString().substring(0, sb.toString().length() - 1); //去掉最后一个逗号
        }
    }

    private void setData() {
        if (allBeanlist != null && allBeanlist.size() > 0) {
            for (int i = 0; i < allBeanlist.size(); i++) {
                // The order inside each sublist follows the Intent list. Topics with status "0"
                // are the ones that can be dragged and deleted.
                if(allBeanlist.get(i).getStatus().equals("0")){
                    questionBeanlist.add(allBeanlist.get(i));
                }else {
                    alreadyBeanlist.add(allBeanlist.get(i));
                }
            }
        }
        if(alreadyBeanlist != null && alreadyBeanlist.size()>0){
            for (int i = 0; i < alreadyBeanlist.size(); i++) {
                // The loop index becomes the row number, so the first started topic is shown as 1.
                setAlreadyView(alreadyBeanlist.get(i), i);
            }
        }
        // When every topic has started, no adapter, drag helper or delete listener is created.
        if(questionBeanlist != null && questionBeanlist.size()>0){
            setRecyclerView();
        }
    }

    /**
     * 动态设置已开始的议题界面布局
     * @param bean
     * @param position
     */
    private void setAlreadyView(MeetQuesionBean bean, int position) {
        addViewLinearLayout.setVisibility(View.VISIBLE);
        addViewLineTextView.setVisibility(View.VISIBLE);
        LinearLayout linearlauout;
        linearlauout = (LinearLayout) mInflater.inflate(R.layout.meet_detail_title_edit, null); //得到要添加进去的布局
        TextView numberTextView = (TextView) linearlauout.findViewById(R.id.tv_number);
        TextView titleTextView = (TextView) linearlauout.findViewById(R.id.tv_title);
        TextView nameTextView = (TextView) linearlauout.findViewById(R.id.tv_name);
        // The expression is evaluated left to right: position 0 gives 0+1 = 1, then "1".
        numberTextView.setText(position + 1 + "");
        // The single-argument URLDecoder.decode uses the platform default charset to decode the
        // stored question text.
        titleTextView.setText(URLDecoder.decode(bean.getQuestion()));
        nameTextView.setText("主讲人："+bean.getName());

        addViewLinearLayout.addView(linearlauout); //把布局添加到addViewLinearLayout
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("编辑议题");
        setRightTextVisible("完成");
        // The only trigger for sortTitle. The order is sent only when the user taps this button.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortTitle();
            }
        });
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeetDetailEditAdapter(this, questionBeanlist);
        mRecyclerView.setAdapter(adapter);

        // Both branches return a swipe flag of 0, so items can only be dragged.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //如果你的RecyclerView的LayoutManager是GridLayoutManager或是其子类.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //如果你的RecyclerView的LayoutManager是LinearLayoutManager或是其子类.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps move one item and shift the items between it and the target.
                // Moving from 1 to 3 swaps (1,2) and then (2,3), so the item from 1 ends at 3 and
                // the old items 2 and 3 move up one place.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(questionBeanlist, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(questionBeanlist, i, i - 1);
                    }
                }
                // Called after the list has changed, so the adapter moves the row to match the
                // data that is already updated.
                adapter.notifyItemMoved(fromPosition, toPosition);
                //滑动后保存排序的数据
                allBeanlist.clear();
                allBeanlist.addAll(alreadyBeanlist);
                allBeanlist.addAll(questionBeanlist);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < allBeanlist.size(); i++) {
                    sb.append(allBeanlist.get(i).getOid() + ",");
                }
                // onMove only runs while an item from questionBeanlist is being dragged, so the
                // list is not empty here and the substring is valid.
                sortString = sb.toString().substring(0, sb.toString().length() - 1);
                return true;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                LogUtil.e("排序完成");
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Drawable drawable = getResources().getDrawable(R.drawable.meet_shape);
                    viewHolder.itemView.setBackground(drawable);
                    viewHolder.itemView.setAlpha(0.8f);
                    viewHolder.itemView.setElevation(8);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
                viewHolder.itemView.setAlpha(1f);
                viewHolder.itemView.setElevation(0);
            }

        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        adapter.itemOnClick(new MeetDetailEditAdapter.ItemDelOnclickListener() {
            @Override
            public void delOnClick(MeetQuesionBean bean) {
                MeetDetailTitlePresenter presenter = new MeetDetailTitlePresenter(MeetDetailEditTitleActivity.this);
                // The local lists change only in onSuccess. On error nothing is removed and a
                // toast is shown.
                presenter.delTitle(bean.getOid(), new AsynCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.show(object.toString());
                        // The bean is removed by object match from both lists. alreadyBeanlist is
                        // not touched, since only unstarted topics are in the adapter.
                        questionBeanlist.remove(bean);
                        allBeanlist.remove(bean);
                        adapter.notifyDataSetChanged();
                        //告诉会议详情界面的头部议题列表更新数据
                        EventBus.getDefault().post("updata");
                        //更新数量
                        numberTextView.setText("共" + allBeanlist.size() + "个议题（按住上下拖动进行排序）") ;
                        /**
                         * 删除后更新sortString的数据
                         */
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < allBeanlist.size(); i++) {
                                sb.append(allBeanlist.get(i).getOid() + ",");

                        }
                        // Deleting the last topic leaves an empty buffer, so sortString is reset
                        // to "" instead of calling substring.
                        if (!(sb.toString()).isEmpty()) {
                            sortString = sb.toString().substring(0, sb.toString().length() - 1); //去掉最后一个逗号
                        } else {
                            sortString = "";
                        }
                    }

                    @Override
                    public void onError(Object object) {
                        ToastUtil.show(object.toString());
                    }
                });
            }
        });
    }

    /**
     * finish runs only on success. On error the screen stays open with its current order, so the
     * user can tap the button again.
     */
    private void sortTitle() {
        MeetDetailTitlePresenter presenter = new MeetDetailTitlePresenter(this);
        presenter.sortTitle(oid, sortString, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                //告诉会议详情界面的头部议题列表更新数据
                EventBus.getDefault().post("updata");
                ToastUtil.show(object.toString());
                finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

}
