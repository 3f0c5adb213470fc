/*
 * Binds file search results (YunFilesBean) to rows of adapter_cloud_disk_item. Each row shows the
 * file name, a description line of formatted size, uploader name and date, and a type icon loaded
 * with Glide. CommonRecyclerViewAdapter calls getLayoutViewId, then convert for each bound row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.util.FileUtil;

import java.util.List;

public class FileSearchAdapter extends CommonRecyclerViewAdapter<YunFilesBean> {
    private Context mContext;

    public FileSearchAdapter(Context context, List<YunFilesBean> data) {
        super(context, data);
        mContext = context;

    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.adapter_cloud_disk_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, YunFilesBean entity, int position) {
        ImageView iv_image = (ImageView) h.getView(R.id.iv_image);
        TextView tv_file_name = (TextView) h.getView(R.id.tv_file_name);
        TextView tv_desc = (TextView) h.getView(R.id.tv_desc);
        // The three parts are joined by single spaces. A null date becomes an empty string, so the
        // line does not end in "null".
        tv_desc.setText(FileUtil.formatSize(entity.getSize()) + " " + entity.getEName() + " " + (entity.getBdate() == null ? "" : entity.getBdate()));
        tv_file_name.setText(entity.getName());
        Integer imgUrl = null;
        // Image, folder and text types share the unknown-file icon. Unlisted types keep a null
        // imgUrl.
        if (FileUtil.isImage(entity.getFileType()) || "FOLDER".equalsIgnoreCase(entity.getFileType()) || "TXT".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_unknown_file;
        } else if ("DOC".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_doc;
        } else if ("PDF".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_pdf;
        } else if ("XLS".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_xls;
        }
        // The unknown-file icon serves as both placeholder and error drawable, the same icon the
        // first branch selects.
        Glide.with(mContext).load(imgUrl).placeholder(R.drawable.yunpan_img_unknown_file)
                .error(R.drawable.yunpan_img_unknown_file).into(iv_image);


    }
}
