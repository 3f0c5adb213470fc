/*
 * Creates a cloud-drive folder with a user-typed name inside the folder given by the "folderID"
 * extra, passing the "type" extra along with each request. Tapping the right title text trims the
 * name and, if it is non-empty, first asks the presenter whether it already exists. A "200" reply
 * finishes at once, while "601" opens a dialog whose confirm sends the real create request. Both
 * paths that finish post "MyFileList" on EventBus so listening list screens reload, and each
 * request builds its own YunPanFilePresenter.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.presenter.YunPanFilePresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 网盘新建文件夹
 */

public class YunPanCreatFolderActivity extends BaseActivity {

    @BindView(R.id.right_text)
    TextView rightTextView;
    @BindView(R.id.et_creat)
    EditText nameEditText;

    // 文件夹ID
    private int folderId = 0;
    // 类型
    private int type = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_yun_pan_creat_folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            folderId = getIntent().getIntExtra("folderID", 0);
            type = getIntent().getIntExtra("type", 0);
        }
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("新建文件夹");
        setRightTextVisible("确定");
        // 确定点击事件
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it shows the toast
                // instead of sending a request.
                String nameValue = nameEditText.getText().toString().trim();
                if (!nameValue.isEmpty()) {
                    judgeFolderRequest(nameValue);
                } else {
                    ToastUtil.show("请输入文件夹名称");
                }
            }
        });
    }

    /**
     * 创建文件夹网络请求
     */
    private void newFolderRequest() {
        // Re-reads and trims the field rather than taking the name that judgeFolderRequest
        // checked.
        String nameStr = nameEditText.getText().toString().trim();
        YunPanFilePresenter presenter = new YunPanFilePresenter(
                YunPanCreatFolderActivity.this);
        presenter.creatFolder(nameStr, folderId, type, new AsynCallBack() {

            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("新建成功");
                // 通知网盘列表刷新
                EventBus.getDefault().post("MyFileList");
                finish();
            }

            @Override
            public void onError(Object object) {
                // The error object's toString is shown directly as the message.
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * 判断要创建的文件是否已经存在
     */
    private void judgeFolderRequest(String name) {
        YunPanFilePresenter presenter = new YunPanFilePresenter(
                YunPanCreatFolderActivity.this);
        presenter.judgeFolder(name, folderId, type, new AsynCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The reply is compared as a String; replies other than "200" and "601" leave the
                // screen open with no message.
                if (object.equals("200")) {
                    // 文件不存在
                    ToastUtil.show("新建成功");
                    // 通知网盘列表刷新
                    EventBus.getDefault().post("MyFileList");
                    finish();
                } else if (object.equals("601")) {
                    // 文件已经存在
                    showMyDialog();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }

        });
    }

    /**
     * 文件夹已经存在，弹出是否继续新建的对话框
     */
    private void showMyDialog() {
        CommonDialog dialog = new CommonDialog(YunPanCreatFolderActivity.this);
        dialog.setCancelClickEnable();
        dialog.setTitle("存在相同文件，是否继续上传");
        dialog.setContent("继续上传将会在新文件的命名后加上序号，并不会覆盖原来文件夹");
        dialog.setConfirmText("上传");
        // Only confirm is wired to an action here; it sends the create request, and that request's
        // success finishes the activity.
        dialog.setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 新建文件夹
                newFolderRequest();
            }
        });
        dialog.show();
    }
}
