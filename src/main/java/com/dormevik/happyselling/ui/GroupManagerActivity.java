/*
 * Lists the customer groups (分组) the presenter loads with Tid "0" and types "1". The user can
 * delete any group except the three built-in names 重点, 跟踪 and 成交. A delete is confirmed in a
 * dialog and sent to the presenter. On success the row at mPosition is removed and a
 * NotifyUpdateEvent with style REFRESH_DATA is posted. This activity also subscribes to that event
 * and reloads, so any screen posting it triggers a reload here too. The new-group button opens
 * NewGroupActivity.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.EditCustomerGroupAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerGroupManager;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.response.CustomerGroupManagerResponse;
import com.dormevik.happyselling.contract.CustomerGroupManagerContract;
import com.dormevik.happyselling.presenter.CustomerGroupManagerPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组管理
 */
public class GroupManagerActivity extends BaseActivity implements CustomerGroupManagerContract.View {
    /**
     * Style value carried by NotifyUpdateEvent to request a reload; it is posted after a delete
     * and matched in onEvent.
     */
    public static final String REFRESH_DATA = "refresh_data";
    @BindView(R.id.lv_all_group)
    ListView lv_all_group;
    @BindView(R.id.tv_new_group)
    TextView tv_new_group;
    private CustomerGroupManagerContract.Presenter Presenter;
    //客户分类
    private List<CustomerGroupManager> mGroupClassList = new ArrayList<>();
    private EditCustomerGroupAdapter mEditCustomerGroupAdapter;
    /**
     * Row chosen in the delete dialog, read back in requestDeleteSuccess.
     */
    private int mPosition;
    /**
     * Fixed arguments passed with every list request.
     */
    private String Tid = "0";
    private String types="1";

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter is only assigned in setPresenter, so this constructor must call it before the
        // request a few lines below.
        new CustomerGroupManagerPresenter(this, this);
        EventBus.getDefault().register(this);
        initView();
        Presenter.requestCustomerGroupManagerData(Tid,types);
    }

    /**
     * 收到刷新通知时重新加载分组
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // The delete success handler posts this same event, so a successful delete here is
        // followed by a full reload.
        if (event.getStyle().equals(REFRESH_DATA)) {
            Presenter.requestCustomerGroupManagerData(Tid,types);
        }
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("分组管理");
        lv_all_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Taps on the three built-in groups do nothing; any other row opens the delete
                // dialog. Putting the literal first means a null name is compared without
                // throwing.
                if (!("重点".equals(mGroupClassList.get(position).getNamew())) && !("跟踪".equals(mGroupClassList.get(position).getNamew())) && !("成交".equals(mGroupClassList.get(position).getNamew()))) {
                    showDelete(position);

                }
            }
        });
    }
    @OnClick({R.id.right_text, R.id.tv_new_group})
    public void OnClick(View view) {
        // Only the new-group button acts; a tap on right_text reaches the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_new_group:
                Bundle mBundle = new Bundle();
                // Passes this screen's class name to NewGroupActivity under key_activity.
                mBundle.putString("key_activity","GroupManagerActivity");
                switchToActivity(NewGroupActivity.class,mBundle);
                break;
            default:
                break;
        }
    }



    @Override
    public void setPresenter(CustomerGroupManagerContract.Presenter presenetr) {
        this.Presenter = presenetr;
    }

    @Override
    public void requestCustomerGroupManagerSuccess(CustomerGroupManagerResponse customerGroupManagerResponse) {
        if (customerGroupManagerResponse != null) {
            LogUtil.e("requestCustomerGroupManagerSuccess:"+customerGroupManagerResponse.getTypewr());
            // mGroupClassList is pointed at the response's list only after the adapter is built,
            // and that list is also given to addList. Taps and deletes index into mGroupClassList
            // by row position.
            mEditCustomerGroupAdapter = new EditCustomerGroupAdapter(mGroupClassList, mContext);
            lv_all_group.setAdapter(mEditCustomerGroupAdapter);
            mGroupClassList = customerGroupManagerResponse.getTypewr();
            mEditCustomerGroupAdapter.addList(customerGroupManagerResponse.getTypewr());//数据填充
            mEditCustomerGroupAdapter.notifyDataSetChanged();
        }
    }
   private void showDelete(final int position){

       final CommonDialog commonDialog = new CommonDialog(mContext);
       // Title and content both use the name of the tapped group, for example 删除跟进分组 for a group
       // named 跟进.
       commonDialog.setTitle("删除"+mGroupClassList.get(position).getNamew()+"分组");
       commonDialog.setContent("删除" + mGroupClassList.get(position).getNamew() + "分组并不会删除该分组里面的客户资料");
       commonDialog.setConfirmText("删除");
       commonDialog.setCancelClickEnable();
       commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // mPosition is recorded when the request is sent, and requestDeleteSuccess removes
               // that index once the server confirms.
               Presenter.requestDeleteData(mGroupClassList.get(position).getOid());
               mPosition=position;
               commonDialog.dismiss();
           }
       });
       commonDialog.show();
   }
    @Override
    public void requestDeleteSuccess() {
        // The row is removed locally before the refresh event causes a reload.
        mGroupClassList.remove(mPosition);
        mEditCustomerGroupAdapter.notifyDataSetChanged();
        //删除分组完成后通知更新其他界面
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setStyle(REFRESH_DATA);
        // Tells other screens, and this one through onEvent, to reload their groups.
        EventBus.getDefault().post(event);

    }

    @Override
    public void requestCustomerGroupManagerError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestDeleteError(String msg) {
        ToastUtil.show(msg);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
