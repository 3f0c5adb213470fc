/*
 * Shows one task with its reply thread and lets the user complete, reply to, edit or cancel it.
 * onCreate creates a TaskPresenter, builds the header view and the popup menu, then asks for the
 * task info and the first page of replies. The presenter answers through the request*Success and
 * requestError callbacks. These fill the header (TopView, added as the XRecyclerView header) and
 * the reply list that TaskListAdapter shares. Page and isRefresh carry paging state from onRefresh
 * and onLoadMore to requestReplyTaskListSuccess, and mTask is the task that the click handlers
 * read. The Presenter field is used right after construction, so the code relies on setPresenter
 * having been called by then.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.TaskImgAdapter;
import com.dormevik.happyselling.adapter.TaskListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GroupMLists;
import com.dormevik.happyselling.bussiness.model.Task;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.TaskContract;
import com.dormevik.happyselling.presenter.TaskPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskActivity extends BaseActivity implements TaskContract.View,XRecyclerView.LoadingListener,View.OnClickListener {
    private XRecyclerView xrecyclerview;
    private TaskListAdapter mTaskListAdapter;
    private EditText et_reply_content;
    private TextView tv_send;

    /**
     * The same list object is held by mTaskListAdapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<GroupMLists> mReplyList = new ArrayList<>();
    /**
     * Set by onRefresh and cleared by the next requestReplyTaskListSuccess.
     */
    private boolean isRefresh = false;

    private TaskContract.Presenter Presenter;
    private Task mTask;

    /**
     * Used when the intent has no extras. Otherwise it is replaced by the "oid" extra.
     */
    private String Oid = "3";
    /**
     * Next reply page to request. It starts at 1, onRefresh resets it, and it advances only after
     * a non-empty page whose last item has IsLast "0".
     */
    private int Page=1;
    private TextView tv_title,tv_end_time,tv_complete_person,tv_complete_task,tv_no_complete_count,tv_complete_count;
    private NoScrollGridView complete_person_grid;
    private TaskImgAdapter mTasImgAdapter;
    /**
     * Holds only users whose status is "1". It backs the completed-people grid.
     */
    private List<Users> mUserList = new ArrayList<>();
    /**
     * The header is inflated with no parent, which is why initView gives it layout params before
     * adding it.
     */
    private View TopView;
    private String ShowCount = "10";
    private LinearLayout ll_has_complete;
    /**
     * Decides whether the header shows the completion counts or the complete-task button.
     */
    private boolean hasComplete = false;


    private PopupWindow addPopup;
    /**
     * True when the current user's oid equals the task's uid. It makes completeImg show the
     * right-side menu icon.
     */
    private boolean isOwnPublish = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TaskPresenter(this, this);

        // Must be inflated before initView, which looks up the header widgets inside it.
        TopView = View.inflate(mContext, R.layout.layout_task_top, null);
        setTitle("任务");
        initView();
        setLeftIconVisble();
        // The popup is built once here and reused; showPopupDialog only shows it.
        onCreatePopupWindow();

        if (getIntent().getExtras()!=null){
            Oid = getIntent().getExtras().getString("oid");
        }
        LogUtil.e("Oid="+Oid);
        // The task info and the reply list are requested separately, and either may arrive first.
        Presenter.requestTaskInfo(Oid);
        Presenter.requestReplyTaskList(Oid,""+Page,ShowCount);
    }
    private void initView() {

        tv_title = (TextView) TopView.findViewById(R.id.tv_title);
        tv_end_time = (TextView) TopView.findViewById(R.id.tv_end_time);
        tv_complete_person = (TextView) TopView.findViewById(R.id.tv_complete_person);
        tv_complete_task = (TextView) TopView.findViewById(R.id.tv_complete_task);
        tv_no_complete_count = (TextView) TopView.findViewById(R.id.tv_no_complete_count);
        tv_complete_count = (TextView) TopView.findViewById(R.id.tv_complete_count);

        complete_person_grid = (NoScrollGridView) TopView.findViewById(R.id.complete_person_grid);
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        et_reply_content = (EditText) findViewById(R.id.et_reply_content);
        tv_send = (TextView) findViewById(R.id.tv_send);
        ll_has_complete = (LinearLayout) TopView.findViewById(R.id.ll_has_complete);
        tv_complete_task.setOnClickListener(this);
        tv_send.setOnClickListener(this);

        iv_right_icon.setOnClickListener(this);
        tv_no_complete_count.setOnClickListener(this);
        tv_complete_count.setOnClickListener(this);
        mTaskListAdapter = new TaskListAdapter(mContext,mReplyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingListener(this);
        TopView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is registered before the adapter is set, so it scrolls with the replies as
        // part of the list.
        xrecyclerview.addHeaderView(TopView);
        xrecyclerview.setAdapter(mTaskListAdapter);
        mTasImgAdapter = new TaskImgAdapter(mContext,mUserList,R.layout.item_task_img);
        complete_person_grid.setAdapter(mTasImgAdapter);

        et_reply_content.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void requestCompleteTaskSuccess(String msg) {
        ToastUtil.show(msg);
        Presenter.requestTaskInfo(Oid);
    }

    @Override
    public void requestReplyTaskSuccess(String msg) {
        CommonUtil.hideKeyboard(this);
        no_data_state.setVisibility(View.GONE);

        et_reply_content.setText("");
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd  HH:mm:ss");
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        String nowTime = formatter.format(curDate);
        LogUtil.e("nowTime="+nowTime);

        GroupMLists itemReply = new GroupMLists();
        itemReply.setHeadimg(Constants.user.getHeadimg());
        itemReply.setName(Constants.user.getName());
        itemReply.setBdate(nowTime);
        itemReply.setContent(Content);

        mReplyList.add(itemReply);
        mTaskListAdapter.notifyDataSetChanged();
        xrecyclerview.scrollToPosition(mReplyList.size());

    }

    @Override
    public void requestDelTaskSuccess(String msg) {
        ToastUtil.show(msg);
        EventBus.getDefault().post("updata");
        finish();

    }

    @Override
    public void requestTaskInfoSuccess(List<Task> task) {
        if (task!=null&&task.size()>0){
            mTask = task.get(0);
            String dateFormat = "yyyy年MM月dd日 HH:mm";

            tv_title.setText(Uri.decode(mTask.getContent()));

            tv_end_time.setText("截止时间："+DataUtils.formatDateAll(mTask.getEnddate(),dateFormat));
            completeImg();

        }
    }

    private int complete = 0;
    private int noComplete = 0;

    /**
     * With statuses ["1","0","1"] where the current user is the second entry: complete becomes 2,
     * noComplete 1, mUserList holds 2 users, and hasComplete is false, so the complete button is
     * shown. With no users, only mUserList is cleared and the rest of the header keeps its earlier
     * state.
     */
    private void completeImg() {
        mUserList.clear();
        if (mTask.getUsers()!=null && mTask.getUsers().size()>0 ){
            complete = 0;
            noComplete = 0;
            // The counters are reset, so each reload counts from zero.
            hasComplete = true;
            for (Users user : mTask.getUsers()){
                if ("1".equals(user.getStatus())){
                    complete++;
                }else {
                    noComplete++;
                }
                if ("1".equals(user.getStatus())){
                    mUserList.add(user);
                }
                // This depends only on the task, so every pass gives the same value. With no users
                // it keeps its prior value.
                isOwnPublish = (Constants.user.getOid()).equals(mTask.getUid());
                // Only the current user's entry decides it. It stays true if the current user is
                // not in the list, and is otherwise true only for status "1".
                if ((Constants.user.getOid()).equals(user.getUid())){
                    hasComplete = ("1").equals(user.getStatus());
                }
            }


            if (hasComplete){
                ll_has_complete.setVisibility(View.VISIBLE);
                tv_complete_task.setVisibility(View.GONE);
                tv_no_complete_count.setText(noComplete+"人未完成");
                tv_complete_count.setText(complete+"人已完成");
            }else {
                ll_has_complete.setVisibility(View.GONE);
                tv_complete_task.setVisibility(View.VISIBLE);
            }

            LogUtil.e("isOwnPublish="+isOwnPublish);

            // The icon is only ever shown here and is not hidden again.
            if (isOwnPublish){
                setRightIconVisible(R.drawable.nav_icon_more_default);
            }

                    // With no completers, the grid is hidden instead of shown empty.
                    if (complete == 0){
                        tv_complete_person.setText("完成人员：还没有人完成任务");
                        complete_person_grid.setVisibility(View.GONE);
                    }else {
                        tv_complete_person.setText("完成人员：");
                        complete_person_grid.setVisibility(View.VISIBLE);
                        // mUserList was refilled above, so the grid adapter must be told.
                        mTasImgAdapter.notifyDataSetChanged();
                    }

        }

    }

    @Override
    public void requestReplyTaskListSuccess(List<GroupMLists> list) {
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
        // An empty response to a refresh clears the replies shown and resets isRefresh.
        if (list != null && list.size() > 0) {
            no_data_state.setVisibility(View.GONE);
            if (isRefresh){
                isRefresh = false;
                mReplyList.clear();
            }
            // Paging is decided by the last item of the page. For example, with Page 1 and IsLast
            // "0", Page becomes 2 and the next onLoadMore asks for page 2.
            String IsLast = list.get(list.size()-1).getIsLast();
            if ("0".equals(IsLast)){
                Page++;
                xrecyclerview.setLoadingMoreEnabled(true);
            }else {
                xrecyclerview.setLoadingMoreEnabled(false);
            }

            // Reverses only the new page and puts it ahead of earlier pages. For example, [p1,p2,p3]
            // becomes [p3,p2,p1]. Then adding [q1,q2] gives [q2,q1,p3,p2,p1].
            List<GroupMLists> page = new ArrayList<>(list);
            Collections. reverse(page);
            mReplyList.addAll(0, page);
            mTaskListAdapter.notifyDataSetChanged();

        }else {
            if (isRefresh){
                isRefresh = false;
                mReplyList.clear();
                mTaskListAdapter.notifyDataSetChanged();
            }
            no_data_state.setVisibility(View.VISIBLE);
            no_data_state.setText("暂时没人回复");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_right_icon:
                showPopupDialog(v);
                break;
            case R.id.tv_edit:
                addPopup.dismiss();
                LogUtil.e("编辑------------------");
                Bundle bundle = new Bundle();
                // The task goes under key "1" with key_style "1". Request code 1 is the one
                // onActivityResult checks.
                bundle.putSerializable("1",mTask);
                bundle.putString("key_style","1");//编辑
                bundle.putString("oid",mTask.getOid());
                switchToActivityForResult(AddTaskActivity.class,bundle,1);
                break;
            case R.id.tv_cancel:
                addPopup.dismiss();
                LogUtil.e("取消-------------");
                showCancelDialog();
                break;
            case R.id.tv_complete_task:
               showComplete();
                break;
            case R.id.tv_complete_count:
                LogUtil.e("完成-------------");
                Bundle bundle9 = new Bundle();
                bundle9.putString("tag","1");
                // The full users list goes to CompleteActivity. The tag "1" or "0" is the only
                // difference from the not-completed branch below.
                bundle9.putSerializable("users", (Serializable) mTask.getUsers());
                switchToActivity(CompleteActivity.class, bundle9);
                break;
            case R.id.tv_no_complete_count:
                LogUtil.e("未完成-------------");
                Bundle bundle5 = new Bundle();
                bundle5.putString("tag","0");
                bundle5.putSerializable("users", (Serializable) mTask.getUsers());
                switchToActivity(CompleteActivity.class, bundle5);
                break;
            case R.id.tv_send:
               reply();
                break;
        }
    }
    private void showComplete() {
        // The completion request is sent only after the dialog is confirmed. Its success callback
        // reloads the task info.
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("完成任务");
        commonDialog.setContent("我已完成了这个任务");
        commonDialog.setConfirmText("完成");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Presenter.requestCompleteTask(Oid);
            }
        });
        commonDialog.show();
    }

    private void showCancelDialog() {
        // On confirm, the delete request is sent. Its success callback posts an event and finishes
        // the activity.
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("取消任务");
        commonDialog.setContent("取消任务将删除任务的任何信息，不可复原");
        commonDialog.setConfirmText("确认");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Presenter.requestDelTask(Oid);
            }
        });
        commonDialog.show();
    }

    /**
     * The offsets are in dp, converted by the display density. At density 3.0 they become 36 px
     * and 210 px from the top-right. The window is dimmed to alpha 0.5 until the dismiss listener
     * restores it.
     */
    private void showPopupDialog( View v) {
        if(addPopup != null){
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            addPopup.showAtLocation(v, Gravity.TOP| Gravity.RIGHT, (int)(12 * metric.density), (int)(70 * metric.density));
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);

        }
    }

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_task, null);
        addPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background is set together with focusable and outside-touchable, so a
        // touch outside closes the popup.
        ColorDrawable cd = new ColorDrawable(0);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        final TextView tv_edit = (TextView)contentView.findViewById(R.id.tv_edit);
        final TextView tv_cancel = (TextView)contentView.findViewById(R.id.tv_cancel);
        tv_edit.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Runs whenever the popup closes, whether by outside touch or by an item click, and
        // returns the window alpha to 1.
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Text of the last reply sent. It is written by reply() before the request, and
     * requestReplyTaskSuccess reads it to build the local entry.
     */
    private String Content = "";

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.e("Editable=" + s.toString());
            LogUtil.e("Editable1=" + s);
            // Whitespace-only text still shows the button. reply() trims it and sends nothing if
            // it is then empty.
            if (TextUtils.isEmpty(s.toString())) {
                tv_send.setVisibility(View.GONE);
            } else {
                tv_send.setVisibility(View.VISIBLE);
            }
        }
    }
    private void reply() {
        // Trimming means a whitespace-only draft is never sent.
        String text = et_reply_content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Content = text;
        Presenter.requestReplyTask(Oid,Content);
    }

    @Override
    public void onRefresh() {
        // isRefresh makes the next response replace the list instead of adding to it.
        Page = 1;
        isRefresh = true;
        Presenter.requestReplyTaskList(Oid,""+Page,ShowCount);
    }

    @Override
    public void onLoadMore() {
        Presenter.requestReplyTaskList(Oid,""+Page,ShowCount);
    }
    @Override
    protected void onActivityResult( int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1 && resultCode == RESULT_OK){
            Presenter.requestTaskInfo(Oid);
        }

    }

}
