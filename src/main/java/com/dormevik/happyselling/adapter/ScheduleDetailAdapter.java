/*
 * Builds a schedule detail screen from a mixed list in which each entry's item type selects one of
 * three layouts: title and content, one feedback entry, or the grid of attending people. The
 * constructor registers each type constant with its layout. convert then sends every item to the
 * matching setter. Each setter casts the entry's mData to the bean its row expects.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.model.ScheDuleBean;
import com.dormevik.happyselling.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailAdapter extends BaseMultiItemAdapter<MultiItemEntity> {

    /**
     * The type ids returned by MultiItemEntity.getItemType must be one of these three values. Each
     * is paired with its layout in the constructor.
     */
    public static int Schedule_Tilte=1;
    public static int Schedule_List=2;
    public static int Schedule_Person=3;

    public ScheduleDetailAdapter(Context context, List<MultiItemEntity> data) {
        super(context,data);
        addItemType(Schedule_Tilte, R.layout.item_schedule_title);
        addItemType(Schedule_List, R.layout.item_schedule_list);
        addItemType(Schedule_Person, R.layout.item_schedule_person);
    }

    @Override
    protected void convert(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        // An item whose type matches none of the constants gets no binding.
        if(item.getItemType() ==Schedule_Tilte){
            setSchedule_Tilte(helper,item);
        }else if(item.getItemType() ==Schedule_List){
            setSchedule_List(helper,item);
        }else if(item.getItemType() ==Schedule_Person){
            setSchedule_Person(helper,item);
        }
    }

    /**
     * 设置参与人员列表
     * @param helper
     * @param item
     */
    private void setSchedule_Person(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        // Person rows and title rows both carry a ScheDuleBean. Feedback rows carry a
        // CalendarFeedbackBean instead, so a mismatched type and payload fails at the cast.
        ScheDuleBean title = (ScheDuleBean) item.mData;
        if(title!=null){
            NoScrollGridView scrollView_schedule = helper.getView(R.id.scrollView_schedule);
            TextView tv_person_num = helper.getView(R.id.tv_person_num);
            // With no attenders, neither the grid nor the count label is set.
            if(title.getCalendarAttender()!=null && title.getCalendarAttender().size()>0){
                // Each attender's name and image are copied into a Friend, which is the item type
                // CalendarAttenderAdapter displays.
                List<Friend> list=new ArrayList<>();
                for (ScheDuleBean.CalendarAttenderBean bean : title.getCalendarAttender()) {
                    Friend f=new Friend();
                    f.setName(bean.getName());
                    f.setHeadimg(bean.getImg());
                    list.add(f);
                }

                // Seven avatars per row. The grid is made non-focusable so it does not take focus
                // inside the surrounding list.
                scrollView_schedule.setNumColumns(7);
                scrollView_schedule.setFocusableInTouchMode(false);
                scrollView_schedule.setFocusable(false);
                scrollView_schedule.setHorizontalSpacing(20);
                scrollView_schedule.setVerticalSpacing(10);
                CalendarAttenderAdapter calendarAttenderAdapter = new CalendarAttenderAdapter(context, list,R.layout.item_customer_people);
                scrollView_schedule.setAdapter(calendarAttenderAdapter);
                // For example, three attenders give the label "参与人员(3)".
                tv_person_num.setText("参与人员("+list.size()+")");
            }
        }
    }

    /**
     * 设置反馈列表
     * @param helper
     * @param item
     */
    private void setSchedule_List(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        ScheDuleBean.CalendarFeedbackBean s = (ScheDuleBean.CalendarFeedbackBean) item.mData;
        if(s!=null){
            ImageView h = helper.getView(R.id.iv_headimg);
            // Appending "" turns a null image value into the string "null" rather than passing
            // null to Glide.
            Glide.with(context).load(s.getImg() + "").
                    error(R.drawable.aop_img_person_default).
                    placeholder(R.drawable.aop_img_person_default).into(h);
            helper.setText(R.id.tv_name,s.getName());
            helper.setText(R.id.tv_time,s.getFdtime() );
            helper.setText(R.id.tv_content,s.getContent() );
        }
    }

    /**
     * 设置日程主题
     * @param helper
     * @param item
     */
    private void setSchedule_Tilte(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        ScheDuleBean title= (ScheDuleBean) item.mData;
        if(title!=null){
            helper.setText(R.id.tv_tilte, title.getTitle());
            helper.setText(R.id.tv_content, title.getContent());
        }
    }
}
