/*
 * Renders vote options as list rows and records the user's choices by flipping the select flag on
 * each Options object in the list passed to the constructor, so the caller reads the result from
 * that same list. getView picks a row layout, shows the URL-decoded option text, and then does one
 * of two things. When style is "2" it shows the option's count. Otherwise it draws a selection
 * icon and attaches a click handler that enforces the limit rule. Each click ends with
 * notifyDataSetChanged, so every visible row redraws its icon from the flags.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Options;
import com.dormevik.happyselling.util.LogUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class VoteSelectAdapter extends BaseAdapter {
    private Context mContext;
    private List<Options> mOptionList;
    /**
     * Style code: "2" shows vote counts instead of a selectable icon, and "1" together with isEnd
     * "进行中" picks the item_option_select layout.
     */
    private String mStyle;
    /**
     * Limit code: "1" means single choice, and "2" keeps at most two picks by dropping the
     * earliest one.
     */
    private String mLimit;
    /**
     * Positions in the order they were ticked; under limit "2" index 0 is the oldest pick and is
     * the one dropped when a new pick exceeds the cap.
     */
    private List<Integer> positionList = new ArrayList<>();
    private String isEnd;

    public VoteSelectAdapter(Context context, List<Options> optionList, String style, String limit, String isEnd) {
        mContext = context;
        mOptionList = optionList;
        mStyle = style;
        mLimit = limit;
        this.isEnd = isEnd;
    }

    @Override
    public int getCount() {
        return mOptionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The layout is chosen only when a row is first inflated; a recycled convertView keeps
            // its layout, which works because mStyle and isEnd never change after construction.
            // isEnd is only read when mStyle is "1", because && stops early.
            if ("1".equals(mStyle) && isEnd.equals("进行中")) {
                convertView = View.inflate(mContext, R.layout.item_option_select, null);
            }else {
                convertView = View.inflate(mContext, R.layout.item_option_select1, null);
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The one-argument URLDecoder.decode uses the platform default charset and turns "+" into
        // a space, so "Yes+please" is shown as "Yes please".
        String topic = URLDecoder.decode(mOptionList.get(position).getContent());
        viewHolder.tv_option.setText(topic);
        if ("2".equals(mStyle)) {
            viewHolder.tv_vote_count.setText(mOptionList.get(position).getCount());
        } else {
            if (mOptionList.get(position).isSelect()) {
                viewHolder.iv_select_option.setBackgroundResource(R.drawable.im_icon_choose_selected);
            } else {
                viewHolder.iv_select_option.setBackgroundResource(R.drawable.gray_stroke_round);
            }
            // The anonymous listener below can only capture a final local, so the holder is copied
            // here.
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticking clears the flag and, under limit "2", also removes this position
                    // from the pick order so it is not dropped again later.
                    if (mOptionList.get(position).isSelect()) {// 点击“已选”
                        mOptionList.get(position).setSelect(false);
                        finalViewHolder.iv_select_option.setBackgroundResource(R.drawable.gray_stroke_round);
                        // 移除该position
                        if ("2".equals(mLimit) && positionList != null && positionList.size() > 0) {
                            for (int i = 0; i < positionList.size(); i++) {
                                if (position == positionList.get(i)) {
                                    positionList.remove(i);
                                    break;
                                }
                            }
                        }
                    } else {// 点击“未选”
                        // Counts the selections that exist before this click; the branches below
                        // use that number to decide what to clear.
                        int count = 0;
                        for (int i = 0; i < mOptionList.size(); i++) {
                            if (mOptionList.get(i).isSelect()) {
                                count++;
                            }
                        }
                        // Single choice clears every flag and then sets this one. For example, if
                        // option 0 is ticked and option 2 is clicked, option 0 is cleared and
                        // option 2 is set.
                        if ("1".equals(mLimit) && count > 0) {// 1-单选
                            // 已经有选中的 --- 去掉选中的 ----只能选一个
                            for (int i = 0; i < mOptionList.size(); i++) {
                                mOptionList.get(i).setSelect(false);
                            }
                            mOptionList.get(position).setSelect(true);
                            finalViewHolder.iv_select_option.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        } else {
                            mOptionList.get(position).setSelect(true);
                            finalViewHolder.iv_select_option.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        }
                        // Limit "2" trace: A and B are ticked (count 2) and C is clicked, so A,
                        // the head of positionList, is cleared and removed, and the list becomes
                        // B, C.
                        if ("2".equals(mLimit) && count > 1) {
                            LogUtil.e("选择1111-------------");
                            // 去掉最先点击的
                            if (positionList != null && positionList.size() > 0) {
                                mOptionList.get(positionList.get(0)).setSelect(false);
                                positionList.remove(0);
                            }
                            positionList.add(position);
                            mOptionList.get(position).setSelect(true);
                            finalViewHolder.iv_select_option.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        } else {
                            LogUtil.e("选择2222-------------");
                            positionList.add(position);
                            mOptionList.get(position).setSelect(true);
                            finalViewHolder.iv_select_option.setBackgroundResource(R.drawable.im_icon_choose_selected);
                        }
                    }
                    // Only this row's icon is set directly above, so a full refresh is needed for
                    // other rows whose flags were cleared to redraw as unselected.
                    notifyDataSetChanged();
                }
            });

        }

        return convertView;
    }

    /**
     * Caches the four child views of a row so findViewById runs once per inflated row and not on
     * every getView call.
     */
    public static class ViewHolder {
        TextView tv_option;
        TextView tv_vote_count;
        ImageView iv_select_option;
        LinearLayout ll_item;

        public ViewHolder(View view) {
            tv_option = ((TextView) view.findViewById(R.id.tv_option));
            tv_vote_count = ((TextView) view.findViewById(R.id.tv_vote_count));
            iv_select_option = ((ImageView) view.findViewById(R.id.iv_select_option));
            ll_item = ((LinearLayout) view.findViewById(R.id.ll_item));
        }
    }


}
