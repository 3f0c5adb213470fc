/*
 * Binds upload records (YunFilesBean) to RecyclerView rows of adapter_dynamics_item. Each row
 * shows the uploader's avatar and name, the formatted upload time, a sentence naming the file and
 * the path it went to, and an icon for the file type. CommonRecyclerViewAdapter asks
 * getLayoutViewId for the row layout and calls convert for each bound position. Both images are
 * loaded through Glide using the context stored here.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class DynamicsAdapter extends CommonRecyclerViewAdapter<YunFilesBean> {

    /**
     * Context handed to Glide.with in convert, so image loads follow that context's lifecycle.
     */
    private Context mContext;


    public DynamicsAdapter(Context context, List<YunFilesBean> data) {
        super(context, data);
        mContext = context;

    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.adapter_dynamics_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, YunFilesBean entity, int position) {
        RoundImageView ri_image = (RoundImageView) h.getView(R.id.ri_image);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_detail = (TextView) h.getView(R.id.tv_detail);
        ImageView iv_file_img = (ImageView) h.getView(R.id.iv_file_img);
        TextView tv_file_name = (TextView) h.getView(R.id.tv_file_name);

        // The default person drawable shows while the avatar loads and stays if the load fails.
        Glide.with(mContext).load(entity.getResImg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(ri_image);
        // formatDateAll only runs when Bdate has text; a null or empty date clears tv_time.
        if (!TextUtils.isEmpty(entity.getBdate())) {
            tv_time.setText(DataUtils.formatDateAll(entity.getBdate(), "yyyy.MM.dd HH:mm"));
        } else {
            tv_time.setText("");
        }
        tv_name.setText(entity.getEName());
        // The detail line is built as 上传了"<name>"到<path>. A null name or path is concatenated as
        // the text "null".
        tv_detail.setText("上传了\"" + entity.getName() + "\"到" + entity.getFilePath());
        tv_file_name.setText(entity.getName());
        // Starting from the unknown-file icon means every branch below ends with a valid drawable
        // id.
        int imgUrl = R.drawable.yunpan_img_unknown_file;
        // Image, folder and text types share the unknown-file icon. Any type not listed here keeps
        // imgUrl as the unknown-file icon.
        if (FileUtil.isImage(entity.getFileType()) || "FOLDER".equalsIgnoreCase(entity.getFileType()) || "TXT".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_unknown_file;
        } else if ("DOC".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_doc;
        } else if ("PDF".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_pdf;
        } else if ("XLS".equalsIgnoreCase(entity.getFileType())) {
            imgUrl = R.drawable.yunpan_img_xls;
        }
        // Passing the chosen drawable id through Glide gives the icon the same placeholder and
        // error handling as the avatar.
        Glide.with(mContext).load(imgUrl).placeholder(R.drawable.yunpan_img_unknown_file)
                .error(R.drawable.yunpan_img_unknown_file).into(iv_file_img);
    }
}
