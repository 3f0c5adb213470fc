/*
 * Lists sales targets, each row showing the period, full and monthly target, completed value, a
 * two-slice pie of progress and a state button chosen from the target's timeOut text. The adapter
 * is also the view of a MyTargetPresenter: tapping the recycle icon opens a confirm dialog whose
 * confirm button asks the presenter to delete the target. A successful delete posts a
 * NotifyUpdateEvent on the default EventBus carrying the style string and the remembered row
 * position so the hosting screen can update its list.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.contract.MyTargetContract;
import com.dormevik.happyselling.presenter.MyTargetPresenter;
import com.dormevik.happyselling.ui.AddCompleteValueActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.pieView.PieData;
import com.dormevik.happyselling.widget.pieView.PieView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTargetListAdapter extends CommonRecyclerViewAdapter<Targets> implements MyTargetContract.View {

    private Context mContext;

    private String mStyle;
    /**
     * Set when the recycle icon is tapped; only the last tapped row is remembered, and that value
     * goes into the event once the delete succeeds.
     */
    private int mPosition;//删除相应的项
    /**
     * Assigned only through setPresenter; showDelete calls it on confirm.
     */
    private MyTargetContract.Presenter Presenter;
    

    public MyTargetListAdapter(Context context, List<Targets> data,String style) {
        super(context, data);
        mContext = context;
        mStyle=style;
        // The created presenter is not stored here; Presenter is filled only when setPresenter is
        // called.
        new MyTargetPresenter(mContext, this);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.my_target_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, final Targets entity, final int position) {
        ImageView iv_recovery = (ImageView) h.getView(R.id.iv_recovery);
        TextView tv_fall_target = (TextView) h.getView(R.id.tv_fall_target);
        TextView tv_des_complete = (TextView) h.getView(R.id.tv_des_complete);
        TextView tv_now_sale = (TextView) h.getView(R.id.tv_now_sale);
        TextView tv_day = (TextView) h.getView(R.id.tv_day);
        TextView tv_month_sale_target = (TextView) h.getView(R.id.tv_month_sale_target);
        PieView pieView = (PieView) h.getView(R.id.pieView);
        TextView tv_state = (TextView) h.getView(R.id.tv_state);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        // A parse failure is only printed, leaving the matching date null.
        try {
            date1 = dateFormat.parse(entity.getStartDate());
            date2 = dateFormat.parse(entity.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        //全年目标
        tv_fall_target.setText(entity.getValue());
        //完成
        tv_now_sale.setText(entity.getCompleteValue());
        //本月目标
        tv_month_sale_target.setText(entity.getTarget());
        tv_day.setText(df.format(date1) + "-" + df.format(date2) );
        // Drops the last two characters of the target text, e.g. "1234" gives "12"; a target
        // shorter than two characters makes substring throw.
        String completeDes = "已完成" + entity.getTarget().substring(0, entity.getTarget().length() - 2);
        tv_des_complete.setText(completeDes);
        //饼状图数据(完成度)
        float complete = Float.valueOf(entity.getCompleteValue());
        float allValue = Float.valueOf(entity.getValue());
        float showValue = complete / allValue;
        if (showValue >= 1) {
            showValue = 1;
        }

        // Slices are the done share and the rest, so 0.25 draws 0.25 and 0.75; a ratio above 1 was
        // capped so the rest slice never goes negative.
        ArrayList<PieData> list = new ArrayList<>();
        list.add(new PieData(showValue));
        list.add(new PieData(1 - showValue));
        // 270 degrees starts the done slice from the top of the circle.
        pieView.setmStartAngle(270);
        pieView.setData(list);
        // A timeOut value matching none of the three branches leaves the text, enabled state and
        // background from the row's previous bind.
        if ("超时".equals(entity.getTimeOut())) {
            //超时
            tv_state.setText("未完成");
            tv_state.setEnabled(false);
            tv_state.setBackgroundResource(R.drawable.tv_gray_corner_3dp);
        } else if ("未进行".equals(entity.getTimeOut())) {
            tv_state.setText("待完成");
            tv_state.setEnabled(false);
            tv_state.setBackgroundResource(R.drawable.tv_gray_corner_3dp);
        } else if ("进行中".equals(entity.getTimeOut())) {
            tv_state.setText("添加完成值");
            tv_state.setEnabled(true);
            tv_state.setBackgroundResource(R.drawable.selector_white_green_3dp);
        }
        // Disabled state views take no clicks, so only the in-progress state opens
        // AddCompleteValueActivity with the target set oid.
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key_targetsetoid", entity.getTargetSetOid());
                intent.setClass(mContext, AddCompleteValueActivity.class);
                mContext.startActivity(intent);
            }
        });
        iv_recovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelete(entity);
                LogUtil.e("positionKKK" + position);
                mPosition = position;
            }
        });
    }

    //---------------------------------提示框----------------------------------------------------------
    private void showDelete(final Targets entity) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        // The title joins the delete word with the target's year and month.
        commonDialog.setTitle("删除"+entity.getYearMonth());
        commonDialog.setContent("删除该目标将会同时删除所有关于该目标的数据，不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("entity.getOid()"+entity.getOid());
                // Deletes by the target's oid; the result comes back through
                // requestDeleteTargetSuccess or requestDeleteTargetError.
                Presenter.requestDeleteTargetData(entity.getOid());
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void setPresenter(MyTargetContract.Presenter presenter) {
        Presenter=presenter;
    }

    /**
     * List and title-count results are not used by this adapter, so these callbacks do nothing.
     */
    @Override
    public void requestMyTargetListSuccess(List<Targets> Targets) {

    }

    @Override
    public void requestMyTargetListError(String msg) {

    }

    @Override
    public void requestTitleCountSuccess(List<TitleTarget> Targets) {

    }

    @Override
    public void requestTitleCountError(String msg) {

    }

    @Override
    public void requestDeleteTargetSuccess(String msg) {
        NotifyUpdateEvent event=new NotifyUpdateEvent();
        // The style and position are set only for the two known style strings; for any other style
        // the event is posted without them.
        if(mStyle.equals("my_target_activity")){
            event.setStyle("my_target_activity");
            event.setPosition(mPosition);
        }
        if(mStyle.equals("target_list_fragment")){
            event.setStyle("target_list_fragment");
            event.setPosition(mPosition);
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void requestDeleteTargetError(String msg) {
        // Shows the presenter's error message as a toast; the list is left unchanged.
        ToastUtil.show(msg);
    }
}
