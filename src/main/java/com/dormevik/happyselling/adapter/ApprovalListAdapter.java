/*
 * Binds approval requests to list rows, showing the requester and request type, three text lines,
 * a status badge chosen from the approval type, and a head image. Each row's pass, agree and
 * refuse buttons start ApprovalPassActivity, ApprovalAgreeActivity or ApprovalRefuseActivity and
 * pass the request's ids as extras. The style string given to the constructor picks one of two row
 * layouts.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Apply;
import com.dormevik.happyselling.ui.ApprovalAgreeActivity;
import com.dormevik.happyselling.ui.ApprovalPassActivity;
import com.dormevik.happyselling.ui.ApprovalRefuseActivity;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

public class ApprovalListAdapter extends CommonRecyclerViewAdapter<Apply> {
    private Context mContext;
    private Bundle bundle;
    private Intent intent;
    private String mStyle;

    public ApprovalListAdapter(Context context, List<Apply> data, String style) {
        super(context, data);
        mContext = context;
        mStyle = style;
        // One Bundle and one Intent are created here and reused by every button click on every
        // row. A key put by an earlier click, such as key_uid from a pass click, is still present
        // in the intent a later agree or refuse click sends.
        bundle = new Bundle();
        intent = new Intent();
    }


    @Override
    public void convert(CommonRecyclerViewHolder h, final Apply entity, int position) {
        ImageView iv_status =  h.getView(R.id.iv_status);
        TextView tv_third =  h.getView(R.id.tv_third);
        TextView tv_second =  h.getView(R.id.tv_second);
        TextView tv_first =  h.getView(R.id.tv_first);
        TextView tv_style =  h.getView(R.id.tv_style);

        TextView tv_pass =  h.getView(R.id.tv_pass);
        TextView tv_agree =  h.getView(R.id.tv_agree);
        TextView tv_refuse =  h.getView(R.id.tv_refuse);

        ImageView iv_person =  h.getView(R.id.iv_person);
        // The row title joins the requester's name and the request type with the character 的.
        tv_style.setText(entity.getFqrName() + "的" + entity.getSqType());

        tv_first.setText(entity.getOne1());
        tv_second.setText(entity.getOne2());
        tv_third.setText(entity.getOne3());

        // Any spType other than these three clears the iv_status background.
        if ("成功".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.apply_img_success_default);
        } else if ("通过".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.approval_img_pass_default);
        } else if ("拒绝".equals(entity.getSpType())) {
            iv_status.setBackgroundResource(R.drawable.approval_img_refuse_default);
        } else {
            iv_status.setBackgroundResource(0);
        }

        // An empty or null head image URL loads the default person image into iv_person
        // instead.
        if (!TextUtils.isEmpty(entity.getHeadimg())) {
            Glide.with(mContext).
                    load(entity.getHeadimg()).
                    placeholder(R.drawable.cof_img_person_default).
                    into(iv_person);
        } else {
            Glide.with(mContext).
                    load(R.drawable.cof_img_person_default).
                    into(iv_person);
        }

        // entity is final so each click handler uses the request bound to this row when the row
        // was bound.
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("通过");
                // Only the pass action also sends the requester and approver account ids, and the
                // agree and refuse actions send only the request id and type.
                bundle.putString("key_oid", entity.getOid());//申请ID
                bundle.putString("key_uid", entity.getAcoid());//申请人ID
                bundle.putString("key_uid2", entity.getSpAccountOid());//审批人id
                bundle.putString("key_sqtype", entity.getSqType());//申请类型

                intent.putExtras(bundle);
                intent.setClass(mContext, ApprovalPassActivity.class);
                mContext.startActivity(intent);
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("同意");
                bundle.putString("key_oid", entity.getOid());//申请ID
                bundle.putString("key_sqtype", entity.getSqType());//申请类型

                intent.putExtras(bundle);
                intent.setClass(mContext,ApprovalAgreeActivity.class);
                mContext.startActivity(intent);
            }
        });
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("拒绝");
                bundle.putString("key_oid", entity.getOid());//申请ID
                bundle.putString("key_sqtype", entity.getSqType());//申请类型

                intent.putExtras(bundle);
                intent.setClass(mContext,ApprovalRefuseActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Only the exact string "1" selects approval_list_item. Any other value, including null,
        // selects approval_list_item1.
        return "1".equals(mStyle) ? R.layout.approval_list_item : R.layout.approval_list_item1;
    }
}
