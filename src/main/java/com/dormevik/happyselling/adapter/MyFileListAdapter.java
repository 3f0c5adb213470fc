/*
 * Binds cloud file entries into rows that switch between a transfer layout (progress bars,
 * start/stop and cancel buttons) and a normal layout (size/owner/date tips and a more button),
 * with an optional choice mode that swaps the more button for a selection marker. Clicks are
 * passed to two listener interfaces supplied through setters. The holder of each row whose entry
 * is uploading or downloading is recorded in sparseArray under the entry's oid, so outside code
 * can reach a bound transfer row through getSparseArray. Changing choice mode only affects rows
 * bound after the change.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

public class MyFileListAdapter extends CommonRecyclerViewAdapter<YunFilesBean> {

    /**
     * Receives row, more-button and choice clicks; when null, those clicks are ignored.
     */
    RecycleOnclick recycleOnclick;
    /**
     * Receives start, stop and cancel clicks for transfer rows; when null, those clicks are
     * ignored.
     */
    DownUpLoadFileOnclick downUpLoadFileOnclick;
    /**
     * Choice mode flag read on every bind.
     */
    boolean show_tvchoice;

    /**
     * Holders of transfer rows keyed by entry oid; entries are put during binding and only removed
     * if callers change the array they get from getSparseArray.
     */
    SparseArray<CommonRecyclerViewHolder> sparseArray = new SparseArray<>();

    public SparseArray<CommonRecyclerViewHolder> getSparseArray() {
        return sparseArray;
    }

    /**
     * Replaces the whole holder map, so holders recorded in the previous array are no longer
     * reachable through getSparseArray.
     */
    public MyFileListAdapter setSparseArray(SparseArray<CommonRecyclerViewHolder> sparseArray) {
        this.sparseArray = sparseArray;
        return this;
    }

    public boolean isshow() {
        return show_tvchoice;
    }

    /**
     * Returns this so it can be chained with setDownUpLoadFileOnclick.
     */
    public MyFileListAdapter setIsshow(boolean isshow) {
        show_tvchoice = isshow;
        return this;
    }

    public MyFileListAdapter(Context context, List<YunFilesBean> data) {
        super(context, data);
    }


    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_file;
    }


    @Override
    public void convert(final CommonRecyclerViewHolder h, final YunFilesBean entity, final int position) {

        final TextView tv_choice = (TextView) h.getView(R.id.tv_choice);
        TextView tv_file_name = (TextView) h.getView(R.id.tv_file_name);
        TextView tv_file_tips = (TextView) h.getView(R.id.tv_file_tips);
        ImageView iv_file_img = (ImageView) h.getView(R.id.iv_file_img);
        final ProgressBar pb_progress_start = h.getView(R.id.pb_progress_start);
        final ProgressBar pb_progress_stop = h.getView(R.id.pb_progress_stop);
        TextView tv_down_progress = h.getView(R.id.tv_down_progress);
        ImageView iv_more = (ImageView) h.getView(R.id.iv_more);
        final ImageView iv_start_stop = h.getView(R.id.iv_start_stop);
        ImageView iv_cancle = h.getView(R.id.iv_cancle);
        LinearLayout l_progress = h.getView(R.id.l_progress);

        // Choice mode sets the marker and more button first; the transfer branch below can still
        // hide the more button again.
        if (show_tvchoice) {
            tv_choice.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.GONE);
        } else {
            tv_choice.setVisibility(View.GONE);
            iv_more.setVisibility(View.VISIBLE);
        }
//-------------------------------------------判断上传下载状态---------------------
        if (entity.isupLoad() | entity.isdownLoad()) {
            // Runs when either the upload or the download flag is set, and hides the tips and more
            // button even in normal mode.
            l_progress.setVisibility(View.VISIBLE);
            tv_file_tips.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            iv_start_stop.setVisibility(View.VISIBLE);
            iv_cancle.setVisibility(View.VISIBLE);
            // isStartOrStop true means the transfer is running: the start-style bar is shown and
            // the button offers stop; false shows the paused bar and a continue icon.
            if (entity.isStartOrStop()) {//正在下载||正在上传
                pb_progress_stop.setVisibility(View.GONE);
                pb_progress_start.setVisibility(View.VISIBLE);
                iv_start_stop.setImageResource(R.drawable.yunpan_icon_stop);
            } else {//暂停下载||暂停上传
                iv_start_stop.setImageResource(R.drawable.yunpan_icon_continue);
                pb_progress_stop.setVisibility(View.VISIBLE);
                pb_progress_start.setVisibility(View.GONE);
            }
            // A later put with the same oid overwrites the earlier holder, so the map holds the
            // most recent holder bound for that entry.
            sparseArray.put(entity.getOid(), h);
        } else {
            l_progress.setVisibility(View.GONE);
            iv_more.setVisibility(View.VISIBLE);
            iv_start_stop.setVisibility(View.GONE);
            iv_cancle.setVisibility(View.GONE);
            // Only reached for rows with no active transfer.
            if (entity.getSize() > 0) {//有大小的东西才显示tips
                tv_file_tips.setVisibility(View.VISIBLE);
            } else {
                tv_file_tips.setVisibility(View.GONE);
            }
        }

        // Both bars get the same progress so switching between paused and running shows the same
        // value.
        pb_progress_stop.setProgress(entity.getProgress());
        pb_progress_start.setProgress(entity.getProgress());
        tv_down_progress.setText(entity.getTv_down_progress());
        // A resImg of 0 means no icon was set, so the folder drawable is used as the default.
        iv_file_img.setImageResource(entity.getResImg() == 0 ? R.drawable.yunpan_img_wenjianj : entity.getResImg());
        tv_file_name.setText(entity.getName());

        LogUtil.e("-----entity.getSize()-----" + entity.getSize() + "-----entity.getEName()-----" + entity.getEName() + "---------entity.getBdate()----" + entity.getBdate());
        // Null owner name or date become empty text, e.g. size 2048 with both null gives the
        // formatted size followed by four and then three spaces.
        tv_file_tips.setText(FileUtil.formatSize(entity.getSize()) + "    "
                + (entity.getEName() == null ? "" : entity.getEName()) + "   "
                + (entity.getBdate() == null ? "" : entity.getBdate()));
        if (!entity.isChoice()) {  //未选中状态，没有被选中，在选择模式下显示
            tv_choice.setSelected(false);
        } else {  //选中了
            tv_choice.setSelected(true);
        }
        tv_choice.setTag(position);
        iv_more.setTag(position);
        // Each listener compares the view's tag with the position captured at bind time and
        // forwards the click only while they match.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycleOnclick != null && (Integer) iv_more.getTag() == position) {
                    recycleOnclick.onItemMoreClick(entity, v);
                }
            }
        });
        tv_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycleOnclick != null && (Integer) tv_choice.getTag() == position) {
                    recycleOnclick.onItemChoiceClick(entity, v);
                }
            }
        });
        h.itemView.setTag(position);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycleOnclick != null && (Integer) h.itemView.getTag() == position) {
                    recycleOnclick.onItemClick(entity, v);
                }
            }
        });

        iv_cancle.setTag(position);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downUpLoadFileOnclick != null && (Integer) iv_cancle.getTag() == position) {
                    downUpLoadFileOnclick.onCanlce(entity, v);
                }
            }
        });

        iv_start_stop.setTag(position);
        iv_start_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current isStartOrStop value decides the callback: a running transfer gets
                // the stop callback, a paused one the start callback.
                if (downUpLoadFileOnclick != null && (Integer) iv_start_stop.getTag() == position) {
                    if (entity.isStartOrStop()) {//正在下载||正在上传得时候点击暂停
                        downUpLoadFileOnclick.onStopDownUpLoadClick(entity, v);
                    } else {
                        downUpLoadFileOnclick.onStartDownUpLoadClick(entity, v);
                    }
                }
            }
        });
    }


    public void updateDownloading(int i, long soFarBytes, long totalBytes) {
        final float percent = soFarBytes / (float) totalBytes;
    }

    public void setOnclickItemListener(RecycleOnclick recycleOnclick) {
        this.recycleOnclick = recycleOnclick;
    }

    /**
     * Implemented by the screen hosting the list to react to row, more and choice taps.
     */
    public interface RecycleOnclick {
        void onItemClick(YunFilesBean yunFilesBean, View view);

        void onItemMoreClick(YunFilesBean yunFilesBean, View view);

        void onItemChoiceClick(YunFilesBean yunFilesBean, View view);

    }

    /**
     * Implemented by the code that drives transfers; onCanlce is called from the cancel button.
     */
    public interface DownUpLoadFileOnclick {
        void onStartDownUpLoadClick(YunFilesBean yunFilesBean, View view);

        void onStopDownUpLoadClick(YunFilesBean yunFilesBean, View view);

        void onCanlce(YunFilesBean yunFilesBean, View view);

    }

    /**
     * Returns this so it can be chained with the other setters.
     */
    public MyFileListAdapter setDownUpLoadFileOnclick(DownUpLoadFileOnclick downUpLoadFileOnclick) {
        this.downUpLoadFileOnclick = downUpLoadFileOnclick;
        return this;
    }
}
