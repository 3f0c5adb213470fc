/*
 * Binds each application record to a list row showing its type, approval count text, three summary
 * fields and a status icon, and wires two actions per row. Tapping the progress area opens
 * TravelApplyProgressActivity for that record. Tapping cancel opens a confirmation dialog whose
 * confirm button asks the presenter to cancel through a path chosen from the application type. The
 * adapter is also the presenter's view: a cancel failure is shown as a toast, and a success posts
 * a refresh_data NotifyUpdateEvent on the default EventBus carrying the row position remembered
 * when cancel was tapped.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolio.yuexiao.wxapi.Defaultcontent;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.ApplyContract;
import com.dormevik.happyselling.presenter.TravelApplyPresenter;
import com.dormevik.happyselling.ui.TravelApplyProgressActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：申请列表adapter
 */
public class ApplyListAdapter extends CommonRecyclerViewAdapter<Apply> implements ApplyContract.View {
    private Context mContext;
    private String mStyle;
    /**
     * Set only through setPresenter; the cancel dialog's confirm button calls requestCancel on it,
     * so it must be set before a cancel is confirmed.
     */
    private ApplyContract.Presenter Presenter;
    /**
     * Position of the row whose cancel button was tapped last; requestCancelSuccess reports it, so
     * a second tap before the first answer arrives replaces it.
     */
    private int mPosition;

    public ApplyListAdapter(Context context, List<Apply> data, String style) {
        super(context, data);
        mContext = context;
        mStyle = style;
        // Creates the presenter with this adapter passed as its view; the instance itself is not
        // kept here.
        new TravelApplyPresenter(mContext, this);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final Apply entity, final int position) {
        // Every text and the status icon are set on each bind, so a recycled row never shows
        // values left from an earlier record.
        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        TextView tv_progress = holder.getView(R.id.tv_progress);
        TextView tv_third = holder.getView(R.id.tv_third);
        TextView tv_second = holder.getView(R.id.tv_second);
        TextView tv_first = holder.getView(R.id.tv_first);
        TextView tv_style = holder.getView(R.id.tv_style);
        LinearLayout ll_progress = holder.getView(R.id.ll_progress);
        tv_style.setText(entity.getSqType());
        tv_progress.setText(entity.getSpls());
        tv_first.setText(entity.getOne1());
        tv_second.setText(entity.getOne2());
        tv_third.setText(entity.getOne3());
        // Both 失败 and 取消 use the fail icon. Any other spType clears the icon's background.
        if ("成功".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.apply_img_success_default);
        } else if ("失败".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.apply_img_fail_default);
        } else if ("取消".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.apply_img_fail_default);
        } else {
            iv_status.setBackgroundResource(0);
        }
        //进度
        ll_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The progress screen receives the record id under key_oid and the application
                // type under key_style.
                bundle.putString("key_oid", entity.getOid());
                bundle.putString("key_style", entity.getSqType());
                intent.putExtras(bundle);
                intent.setClass(mContext, TravelApplyProgressActivity.class);
                mContext.startActivity(intent);
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(entity);
                // Stored when the dialog opens, so it is already in place when a confirmed cancel
                // later reports success.
                mPosition = position;
                LogUtil.e("mPosition===" + mPosition);
            }
        });
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Style 1 selects apply_list_item; any other style, including null, selects
        // apply_list_item1, and all rows of one adapter share that layout.
        return "1".equals(mStyle) ? R.layout.apply_list_item : R.layout.apply_list_item1;
    }

    @Override
    public void setPresenter(ApplyContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestApplyingError(String msg) {

    }

    @Override
    public void requestApplyingSuccess(List<Apply> apply) {

    }

    @Override
    public void requestApplyedError(String msg) {

    }

    @Override
    public void requestApplyedSuccess(List<Apply> apply) {

    }

    @Override
    public void requestApplyError(String msg) {

    }

    @Override
    public void requestApplySuccess(List<Apply> apply) {

    }

    @Override
    public void requestCancelError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestCancelSuccess(String msg) {
        // Listeners receive the position from the last cancel tap, for example 2 if the third
        // row's cancel was tapped.
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        event.setPosition(mPosition);
        EventBus.getDefault().post(event);
    }

    //    取消
    private void showCancelDialog(final Apply mEntity) {
        // Defaultcontent.url is a shared static, reset first so a type outside the four listed
        // keeps no path from an earlier dialog; for example 请假申请 sets /leaveapplication/cx.
        Defaultcontent.url = "";
        if ("出差申请".equals(mEntity.getSqType())) {
            Defaultcontent.url = "/evectionapplication/cx";
        } else if ("请假申请".equals(mEntity.getSqType())) {
            Defaultcontent.url = "/leaveapplication/cx";
        } else if ("配合申请".equals(mEntity.getSqType())) {
            Defaultcontent.url = "/cooperateapplication/cx";
        } else if ("费用申请".equals(mEntity.getSqType())) {
            Defaultcontent.url = "/costapplication/cx";
        }
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("取消“" + mEntity.getSqType() + "”");
        commonDialog.setContent("取消“" + mEntity.getSqType() + "”将会删除该申请的所有信息资料");
        commonDialog.setConfirmText("确定");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                LogUtil.e("跳转的url"+Defaultcontent.url);
                // The path is read from the static when confirm is tapped, not when the dialog
                // opened, so any write to Defaultcontent.url in between changes the request.
                Presenter.requestCancel(mEntity.getOid(),"", Defaultcontent.url);
            }
        });
        commonDialog.show();
    }
}
