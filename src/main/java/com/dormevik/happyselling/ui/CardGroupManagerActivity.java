/*
 * Lists card groups as inflated rows with delete buttons and opens a screen for creating a new
 * group. onResume removes the rows it added before and calls setGroupCount, which fetches all
 * groups, drops three fixed list names, keeps the rest in groupList and adds one row per name
 * through addView. Deleting asks for confirmation in a CommonDialog, finds the group's Oid by name
 * in groupList and calls deleteGroup, whose success clears the parent layout and fetches again.
 * addViewList records the rows so that the next onResume removes exactly those.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardGroupBean;
import com.dormevik.happyselling.presenter.CardGroupPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;

public class CardGroupManagerActivity extends BaseActivity {

    @BindView(R.id.ll_card_group_manager_parent)
    LinearLayout parentlayout;
    @BindView(R.id.tv_group_manager)
    TextView newGroupTextView;



    private LayoutInflater mLayountInflater;
    private LinearLayout linearlayout;
    /**
     * Rows added by addView, kept so onResume can remove them without touching other children of
     * parentlayout.
     */
    private ArrayList<LinearLayout> addViewList;
    private ArrayList<CardGroupBean>cardGroupBeanArrayList;
    /**
     * Groups shown as rows; null until the first cardCount reply, then read by the delete lookup
     * and passed to the new-group screen.
     */
    private ArrayList<CardGroupBean> groupList;
    /**
     * Request code for the new-group screen; no result handler exists here, and onResume rebuilds
     * the rows on return.
     */
    private int RSQURST_NEW_GROUP=2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_group_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        addViewList=new ArrayList<>();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes only the recorded rows, then clears the record so setGroupCount can track new
        // ones; without this step each resume would add a duplicate set of rows.
        if (addViewList != null && addViewList.size() > 0) {
            for (int i = 0; i < addViewList.size(); i++) {
                parentlayout.removeView(addViewList.get(i));
            }
            addViewList.clear();
        }
        setGroupCount();

    }

    private void initView() {
        setLeftIconVisble();
        setTitle("分组管理");

        mLayountInflater=LayoutInflater.from(this);
        newGroupTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardGroupManagerActivity.this,CardInputNewGroupActivity.class);
                intent.putExtra("list",groupList);
                startActivityForResult(intent,RSQURST_NEW_GROUP);
            }
        });

    }

    private void addView(String Name) {
        // The row is inflated with no parent, so the layout_ attributes of its root are not
        // applied.
        linearlayout=(LinearLayout)mLayountInflater.inflate(R.layout.card_group_manager_addview,null);
        TextView textView=linearlayout.findViewById(R.id.tv_group_name);
        ImageView deleteImageView=linearlayout.findViewById(R.id.tv_group_delete);
        // Rows with these three names get no delete icon and so cannot be deleted here.
        if (Name.equals("客户")||Name.equals("重点")||Name.equals("成交")){
            deleteImageView.setVisibility(View.GONE);
        }else {
            deleteImageView.setVisibility(View.VISIBLE);
        }
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog commonDialog = new CommonDialog(CardGroupManagerActivity.this);
                commonDialog.setTitle("删除"+Name+"分组");
                commonDialog.setContent("删除" + Name + "分组并不会删除该分组内的名片资料");

                commonDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });

                commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Oid="";
                        // The last group whose name matches supplies the Oid.
                        for (int i = 0;i<groupList.size();i++){
                            if(groupList.get(i).getNamew().equals(Name)){
                                Oid=groupList.get(i).getOid();
                            }
                        }
                        deleteGroup(Oid);
                        commonDialog.dismiss();
                    }
                });

                commonDialog.show();
            }
        });
        textView.setText(Name);
        parentlayout.addView(linearlayout);
        addViewList.add(linearlayout);

    }

    private void deleteGroup(String Oid) {
        CardGroupPresenter cardGroupPresenter=new CardGroupPresenter(this);
        cardGroupPresenter.deleteGroup(Oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                    ToastUtil.show(object+"");
                    // removeAllViews drops every child of parentlayout, not only the rows;
                    // addViewList still holds the removed rows, and a later onResume's removeView
                    // on them has no effect.
                    parentlayout.removeAllViews();
                    setGroupCount();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object+"");
            }
        });
    }

    private void setGroupCount() {
        CardGroupPresenter cardGroupPresenter=new CardGroupPresenter(this);
        cardGroupPresenter.cardCount(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                cardGroupBeanArrayList= (ArrayList<CardGroupBean>) object;
                groupList=new ArrayList<>();
                // For example, a reply of five groups in which three have the fixed names leaves
                // two in groupList and adds two rows.
                for (int i = 0;i<cardGroupBeanArrayList.size();i++){
                    if (!cardGroupBeanArrayList.get(i).getNamew().equals("最近10天新增的名片")&&
                            !cardGroupBeanArrayList.get(i).getNamew().equals("最近30天看过的名片")&&
                            !cardGroupBeanArrayList.get(i).getNamew().equals("未分组的名片")){
                        groupList.add(cardGroupBeanArrayList.get(i));
                    }
                }
                // groupList was just created, so only the size check matters here.
                if (groupList!=null&&groupList.size()>0){
                    for (int i = 0 ; i<groupList.size();i++){
                        addView(groupList.get(i).getNamew());

                    }
                }
            }

            // A failed fetch adds nothing, so the screen has no rows until the next resume.
            @Override
            public void onError(Object object) {

            }
        });

    }


}
