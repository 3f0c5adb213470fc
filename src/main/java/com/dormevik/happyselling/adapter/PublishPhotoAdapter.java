/*
 * Drives a grid of picked photo paths that shows at most three cells, and ends with an add cell
 * while fewer than three photos are present. getCount and getItemViewType together decide which
 * cells are photos (type 0) and which one is the add cell (type 1). getView sizes both kinds of
 * cell to a width and height computed once from the screen width. updateList swaps in a new path
 * list and refreshes the grid.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPhotoAdapter extends BaseAdapter {
    private List<String> photoInfos;

    private LayoutInflater inflater;
    /**
     * This edit flag is set to false and nothing shown here reads it or changes it.
     */
    private boolean isInEdit = false;
    private Activity context;
    private int width;
    private int height;

    public PublishPhotoAdapter(Activity context, List<String> listItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photoInfos = listItems;
        // A null list is replaced by an empty one, so the grid starts with only the add cell.
        if (photoInfos == null) {
            photoInfos = new ArrayList<String>();
        }
        // Splits the screen width, minus 40dp of spacing, into three columns, and the height keeps
        // a 1.3 width-to-height ratio. For example, with a 1080 px screen and 120 px for 40dp,
        // width is (1080 - 120) / 3 = 320 and height is (int)(320 / 1.3) = 246.
        this.width = (CommonUtil.getScreenWidth(context) - CommonUtil
                .dp2px(context, 40)) / 3;
        this.height = (int) (width / 1.3);
    }

    public PublishPhotoAdapter(Activity context) {
        this(context, new ArrayList<String>());
    }

    @Override
    public int getCount() {
        // 0 photos give 1 cell, 1 photo gives 2, and 2 photos give 3. Three or more photos give
        // exactly 3 cells, so any path after the third is not shown.
        return photoInfos.size() <= 2 ? photoInfos.size() + 1 : 3;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Tracing the rule: with 0 photos, cell 0 is type 1. With 1 photo, cell 0 is type 0 and
        // cell 1 is type 1. With 2 photos, cells 0 and 1 are type 0 and cell 2 is type 1. With 3
        // or more photos, all three cells are type 0, because position 2 passes both tests.
        if ((position == 2 || position != getCount() - 1)
                && (position != 2 || photoInfos.size() != 2)) {
            return 0;
        }
        return 1;
    }

    @Override
    public String getItem(int position) {
        // Positions past the last path return null, which happens only for the add cell.
        if (photoInfos.size() > position) {
            return photoInfos.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemInfo itemInfo = null;
        // Both view types use the same layout, so a recycled view is reused through its ItemInfo
        // tag without inflating again.
        if (convertView == null) {
            itemInfo = new ItemInfo();
            convertView = inflater.inflate(R.layout.item_publish_photo, null);
            itemInfo.img_icon_change = (TextView) convertView.findViewById(R.id.click);
            itemInfo.img_photo = (RoundImageView) convertView.findViewById(R.id.img);
            convertView.setTag(itemInfo);
        } else {
            itemInfo = (ItemInfo) convertView.getTag();
        }

        itemInfo.img_icon_change.getId();
        if (getItemViewType(position) == 0) {
            itemInfo.img_icon_change.setVisibility(View.VISIBLE);
            // A tap on a picture reopens the picker with the current choice, to change it.
            itemInfo.img_icon_change.setText("更换");
            // 不是最后一张时
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, height);
            itemInfo.img_photo.setLayoutParams(params);
            itemInfo.img_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // getItem is non-null here, because type 0 only occurs for positions inside the path
            // list. If the file no longer exists, no load is started.
            File imageFile = new File(getItem(position));
            if (imageFile.exists()) {
                Glide.with(context)
                        .load(imageFile)
                        .into(itemInfo.img_photo);
            }
        } else if (getItemViewType(position) == 1) {
            // 最后一张
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, height);
            // The add cell resizes only its text view to the photo size, and leaves the image view
            // unchanged.
            itemInfo.img_icon_change.setLayoutParams(params);
        }
        return convertView;
    }

    //更新数据
    public void updateList(List<String> photoInfos) {
        // The list is stored without a null check, so callers must pass a non-null list: getCount
        // calls size() on it.
        this.photoInfos = photoInfos;
        notifyDataSetChanged();
    }

    /**
     * Holds the two child views of a cell and is kept as the convertView's tag.
     */
    public final class ItemInfo {
        public RoundImageView img_photo;
        public TextView img_icon_change;
    }
}
