/*
 * Binds community notifications: an icon chosen by type, the notice text, the date cut down to
 * month and day, and the related comment text.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CommunityAlertModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommuntiyAlertAdapter extends CommonRecyclerViewAdapter<CommunityAlertModel> {
  public CommuntiyAlertAdapter(Context context, List<CommunityAlertModel> data) {
    super(context, data);
  }

  @Override
  public int getLayoutViewId(int viewType) {
    return R.layout.item_community_alert;
  }

  @Override
  public void convert(CommonRecyclerViewHolder holder, CommunityAlertModel entity, int newposition) {
    ImageView iv_icon = holder.getView(R.id.iv_icon);
    TextView tv_content = holder.getView(R.id.tv_content);
    TextView tv_bdate = holder.getView(R.id.tv_bdate);
    TextView tv_comment_content = holder.getView(R.id.tv_comment_content);
    // Types other than "0", "1" and "2" leave the icon as the recycled row last had it, and a null
    // type throws in the string switch.
    switch (entity.getType()) {
      case "0"://点赞
        iv_icon.setImageResource(R.drawable.icon_like_news);
        break;
      case "1"://回复
        iv_icon.setImageResource(R.drawable.icon_answer_news);
        break;
      case "2"://加精
        iv_icon.setImageResource(R.drawable.icon_nice_news);
        break;
    }
    tv_content.setText(entity.getContent());
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd");
    // A bdate in the form yyyy-MM-dd HH:mm:ss is shown as its MM/dd part. Text that does not parse
    // is logged, and the date view keeps whatever it showed before.
    try {
      Date d = simpleDateFormat.parse(entity.getBdate());
      tv_bdate.setText(simpleDateFormat1.format(d));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    tv_comment_content.setText(entity.getIContent());
  }
}
