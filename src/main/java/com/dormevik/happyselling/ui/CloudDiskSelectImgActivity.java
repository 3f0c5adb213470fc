/*
 * Previews a list of local image paths in a grid and, on confirmation, hands the same list back to
 * the calling screen as its result; it uploads nothing itself. The paths, folder id and type come
 * from the starting intent. Tapping the right-hand 上传 text checks connectivity. When judgeNet
 * reports 1 it asks for confirmation and shows the total size; otherwise it returns at once. The
 * result carries the paths under imageList with RESULT_OK, followed by finish.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CloudDiskSelectImgAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.NetUtils;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.File;
import java.util.ArrayList;

public class CloudDiskSelectImgActivity extends BaseActivity {


    /**
     * Replaced by the intent's mSelectPath extra in onCreate. The adapter and the upload size sum
     * both read whichever list is held here.
     */
    protected ArrayList<String> mSelectPath = new ArrayList<>();
    private CloudDiskSelectImgAdapter adapter;
    @BindView(R.id.photo_gridview)
    GridView photoView;
    @BindView(R.id.right_text)
     TextView right_text;
    private int folderId=0;
    private int type=0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cloud_disk_select_img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mSelectPath=getIntent().getStringArrayListExtra("mSelectPath");
            folderId=getIntent().getIntExtra("folderID",0);
            type=getIntent().getIntExtra("type",0);
        }
        adapter =new CloudDiskSelectImgAdapter(this,mSelectPath);
        initView();
        setGridView();
    }
    private void initView(){
        setTitle("已选择图片");
        setLeftIconVisble();
        setRightTextVisible("上传");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadCheck();
            }
        });
    }
    private void setGridView(){
        photoView.setAdapter(adapter);
    }
    private void upLoadCheck(){
        if(NetUtils.isNetworkConnected(this)){
            // With no connection, a toast is shown and the screen stays open. A judgeNet result of
            // 1 goes through the data-usage dialog first; any other result returns the list
            // directly.
            if(NetUtils.judgeNet(this)==1){
                netCheckDialog();
            }else {
                upLoadImg();
            }
        }else {
            ToastUtil.show("请检查网络连接");
        }
    }
    private void upLoadImg(){
        Intent intent =new Intent();
        intent.putStringArrayListExtra("imageList", mSelectPath);
        setResult(RESULT_OK,intent);
        finish();
    }
    private  void netCheckDialog(){
        // Sums File.length over every path in bytes; a missing file adds 0. The dialog shows
        // fileSize/1024 using integer division, so 1,500,000 bytes reads as 1464k.
        long fileSize= 0;
        for (int i = 0; i < mSelectPath.size(); i++) {
            File file =new File(mSelectPath.get(i));
            fileSize=fileSize+file.length();
        }
        final CommonDialog dialog =new CommonDialog(this);
        dialog.setTitle("未连接WIFI，是否继续上传");
        dialog.setContent("继续上传会消耗你的移动数据流量，此次上传文件的大小是"+fileSize/1024+"k");
        dialog.setConfirmText("上传");
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming returns the result and finishes; cancelling leaves the selection on
                // screen.
                upLoadImg();
                dialog.dismiss();
            }
        });
        dialog.setCancelClickEnable();
        dialog.show();
    }

    /**
     * 相同文件提示框
     */
    private void sameFileDialog(){
        final CommonDialog dialog =new CommonDialog(this);
        dialog.setTitle("存在相同文件，是否继续上传");
        dialog.setContent("继续上传会在新上传的文件命名加上序号，并不会覆盖原有文件");
        dialog.setConfirmText("上传");
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadImg();
                dialog.dismiss();
            }
        });
        dialog.setCancelClickEnable();
        dialog.show();
    }
}
