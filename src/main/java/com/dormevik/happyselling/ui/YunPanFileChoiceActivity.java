/*
 * Lists the folders and files of one directory on external storage so the user can pick files, and
 * returns the picked ones to the calling screen. onCreate starts at the SD root path. handlerFile
 * rebuilds the shared list field from a directory and attaches a fresh adapter, whose click
 * listener either opens a folder or toggles a file's selected flag. Two pickers can replace the
 * rows with files of one type from the current directory, with only the selected files, or with
 * the root listing again. Back climbs one directory at a time, and the upload text sends the
 * selected beans back as the activity result.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.YunPanSelectFileAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.YunPanFileBean;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.YunPanFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 本地文件列表
 */

public class YunPanFileChoiceActivity extends BaseActivity {
    /**
     * Rows on screen. handlerFile, setTypeList and the 选中文件 choice clear and refill this one
     * instance in place, and the item listener and getSelectList index into it, so selection flags
     * live only on the beans shown now.
     */
    private ArrayList<YunPanFileBean> list = new ArrayList<>();
    @BindView(R.id.xr_recycler)XRecyclerView xRecyclerView;
    @BindView(R.id.tv_nodata) TextView noDataTextView;
    @BindView(R.id.right_text) TextView rightTextView;
    @BindView(R.id.tv_file_category) TextView fileCategoryTextView;
    @BindView(R.id.tv_file_all) TextView fileAllTextView;
    private YunPanSelectFileAdapter adapter;
    ArrayList<String> folderList = new ArrayList<>();//遍历文件夹列表
    ArrayList<File> fileList = new ArrayList<>();//遍历文件列表
    /**
     * Files of the last listed directory split by type through YunPanFileUtils.GetFiles and read
     * by the type filter; each handlerFile call replaces all four lists.
     */
    List<File> docList = new ArrayList<>();
    List<File> xlsList = new ArrayList<>();
    List<File> pdfList = new ArrayList<>();
    List<File> pptList = new ArrayList<>();
    private String sDir = "";//SD卡路径
    /**
     * Stays empty until a folder row is tapped; onBackPressed trims it one segment at a time.
     */
    private String path = "";//当前浏览的目录路径

    @Override
    public int getContentViewId() {
        return R.layout.activity_yun_pan_file_choice;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached first; handlerFile then fills the list and switches
        // noDataTextView and xRecyclerView visibility, so those views must already be bound.
        initView();
        // The "sd" entry of getSDPath is the start directory and the point at which onBackPressed
        // stops climbing and leaves.
        sDir = (String) YunPanFileUtils.getSDPath().get("sd");
        handlerFile(sDir);
    }

    //处理文件目录
    private void handlerFile(String sDir) {
        // Clearing first keeps rows from the previous directory out, and also drops any selection
        // made there.
        list.clear();
        Map<String, List> map = YunPanFileUtils.getFiles(sDir);

        folderList = (ArrayList<String>) map.get("folder");//获取的文件夹列表
        // Sorting the path strings orders folders alphabetically, and all folders come before the
        // files because they are added first.
        Collections.sort(folderList);
        for (int i = 0; i < folderList.size(); i++) {
            // Names whose first character is "." are skipped; the same check runs for files below
            // and in setTypeList.
            if (!YunPanFileUtils.getFolderName(folderList.get(i)).substring(0, 1).equals(".")) {
                YunPanFileBean bean = new YunPanFileBean();
                bean.setFileName(YunPanFileUtils.getFolderName(folderList.get(i)));//获取倒数第一个"/"之后的文件名
                bean.setFilePath(folderList.get(i));
                bean.setFolder(true);
                bean.setFileType("folder");//标记为文件夹类型
                list.add(bean);
            }
        }

        fileList = (ArrayList<File>) map.get("file");//获取的文件目录
        // File compares by pathname, so files sort by their full path.
        Collections.sort(fileList);
        for (int i = 0; i < fileList.size(); i++) {
            if(!fileList.get(i).getName().substring(0,1).equals(".")){
                YunPanFileBean bean = new YunPanFileBean();
                bean.setFileName(fileList.get(i).getName());
                bean.setFilePath(fileList.get(i).toString());
                bean.setFolder(false);
                bean.setFileType(YunPanFileUtils.getSuffix(fileList.get(i).toString()));
                // The size is stored as the byte count in decimal text, e.g. a 2048-byte file
                // gives "2048".
                bean.setFileSize(fileList.get(i).length() + "");
                bean.setUploadFile(fileList.get(i));
                list.add(bean);
            }
        }
        // setAdapter builds a new adapter over the field list, so the adapter field points at the
        // adapter for the latest listing.
        setAdapter(list);
        if(list.size()==0){
            noDataTextView.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        }else{
            noDataTextView.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
        }

        // Type lists come from the unfiltered fileList, names starting with "." included;
        // setTypeList drops those names when it shows them.
        Map<String, List> typeMap = YunPanFileUtils.GetFiles(fileList);
        docList = typeMap.get("doc");
        xlsList = typeMap.get("xls");
        pdfList = typeMap.get("pdf");
        pptList = typeMap.get("ppt");
    }


    private void initView() {
        setTitle("选择文件");
        setLeftIconVisble();
        setRightTextVisible("上传");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadFile();
            }
        });
        fileCategoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(".xls");
                list.add(".doc");

                list.add("文件类型");
                list.add(".ppt");
                list.add(".pdf");
                // Index 2 is 文件类型, the entry that brings back the root listing, so the wheel opens
                // on it with the type choices on either side.
                showChoise(list, 2);
            }
        });
        fileAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                list.add("所有文件");
                list.add("选中文件");
                // Index 0 preselects 所有文件.
                showChoise(list, 0);
            }
        });
    }

    //返回选中的文件列表
    private void upLoadFile() {
        // Only non-folder beans with the selected flag are sent; an empty selection still returns
        // RESULT_OK with an empty list.
        List<YunPanFileBean> beanList = getSelectList();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the list back from the result extras under this key.
        bundle.putSerializable("YunPanFileBeanList", (Serializable) beanList);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    //设置adapter
    private void setAdapter(ArrayList<YunPanFileBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull refresh and load-more are off; the whole directory is listed in one pass.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new YunPanSelectFileAdapter(YunPanFileChoiceActivity.this, list);
        xRecyclerView.setAdapter(adapter);

        adapter.itemOnClick(new YunPanSelectFileAdapter.OnXrecyclerItemOnclickLlistener() {
            @Override
            public void xRcyclerOnclick(int position, ImageView radioImageView) {
                // A folder tap records it as path and rebuilds the rows from it; a file tap flips
                // the bean's select flag and swaps the radio icon to match, without rebuilding.
                if(list.get(position).isFolder()){
                    path = list.get(position).getFilePath();
                    handlerFile(path);
                    // handlerFile has already reassigned the adapter field, so this notifies the
                    // new adapter.
                    adapter.notifyDataSetChanged();
                }else{
                    if(!list.get(position).isSelect()){
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        list.get(position).setSelect(true);
                    }else{
                        radioImageView.setBackgroundResource(R.drawable.im_icon_choose_default);
                        list.get(position).setSelect(false);
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (path.equals(sDir)) {
            super.onBackPressed();
        } else {
            String name = YunPanFileUtils.getFolderName(path);
            // Example: path "/a/b" with folder name "b" gives 4 > 2, so "/b" (name length plus one
            // slash) is cut off, leaving "/a". While path is still empty the left side is 0, so
            // the test fails and back leaves the screen.
            if (path.length() > name.length() + 1) {
                String s = path.substring(0, path.length() - (name.length() + 1));
                path=s;
                handlerFile(s);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 筛选文件类型滚动弹窗
     */
    private void showChoise(final List<String> list, int i) {
        // Only options1 is used, as an index into the passed labels, and the chosen label drives
        // setSeletData.
        OptionsPickerView options = new OptionsPickerView.Builder(YunPanFileChoiceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = list.get(options1);
                setSeletData(s);
            }
        }).setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))//取消按钮文字颜色
                .build();
        // i is the index the wheel opens on.
        options.setSelectOptions(i);
        options.setPicker(list);
        options.show();
    }

    private void setSeletData(String s) {
        // The cases must match the label strings built in initView exactly; any other label does
        // nothing.
        switch (s) {
            case ".xls":
                fileCategoryTextView.setText("xls文件");
                // The type cases show files of the last directory listed by handlerFile; no folder
                // rows appear in the filtered list.
                setTypeList(xlsList);
                break;
            case ".doc":
                fileCategoryTextView.setText("doc文件");
                setTypeList(docList);
                break;
            case "文件类型":
                fileCategoryTextView.setText("文件类型");
                setTypeList(null);
                break;
            case ".ppt":
                fileCategoryTextView.setText("ppt文件");
                setTypeList(pptList);
                break;
            case ".pdf":
                fileCategoryTextView.setText("pdf文件");
                setTypeList(pdfList);
                break;

            case "所有文件":
                fileAllTextView.setText("所有文件");
                sDir = (String) YunPanFileUtils.getSDPath().get("sd");
                // Reloads the SD root listing, which also recomputes the type lists for the root.
                handlerFile(sDir);
                break;
            case "选中文件":
                fileAllTextView.setText("选中文件");
                // The selection is copied before list.clear(), since getSelectList reads the same
                // list.
                ArrayList<YunPanFileBean> selectList = getSelectList();
                list.clear();
                list.addAll(selectList);
                adapter.notifyDataSetChanged();
                if(list.size()==0){
                    noDataTextView.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                }else{
                    noDataTextView.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //获取选中文件列表
    private ArrayList<YunPanFileBean> getSelectList() {
        ArrayList<YunPanFileBean> selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isFolder()){
                if(list.get(i).isSelect()){
                    selectList.add(list.get(i));
                }
            }
        }
        return selectList;
    }

    //设置文件类型列表
    private void setTypeList(List<File> typeList) {
        // With a type list, the rows become only that type's files; null reloads the SD root
        // through handlerFile instead.
        list.clear();
        if(typeList!=null){
            for (int i = 0; i < typeList.size(); i++) {
                if(!typeList.get(i).getName().substring(0,1).equals(".")){
                    YunPanFileBean bean = new YunPanFileBean();
                    bean.setFileName(typeList.get(i).getName());
                    bean.setFilePath(typeList.get(i).toString());
                    bean.setFolder(false);
                    bean.setFileType(YunPanFileUtils.getSuffix(typeList.get(i).toString()));
                    bean.setFileSize(typeList.get(i).length() + "");
                    bean.setUploadFile(typeList.get(i));
                    list.add(bean);
                    LogUtil.e(typeList.get(i).length()+"----文件长度--");
                }
            }
        }else{
            sDir = (String) YunPanFileUtils.getSDPath().get("sd");
            handlerFile(sDir);
        }
        // In the null case handlerFile has already done this notify and visibility step, so it
        // runs twice with the same result.
        adapter.notifyDataSetChanged();
        if(list.size()==0){
            noDataTextView.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        }else{
            noDataTextView.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
