/*
 * Renders a list of questions as expandable rows. Each row shows the URL-decoded question and the
 * asker's name, and nests a MyListView of summaries built with SpeakListAdapter. Whether a row is
 * open is stored on its Question object, so rebinding restores the state. Tapping the header flips
 * that stored state and plays a 300 ms slide animation on the content. The first question is
 * opened automatically once for each list whose first element is a new object.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Question;
import com.dormevik.happyselling.widget.MyListView;

import java.net.URLDecoder;
import java.util.List;

public class QuestionAdapter extends CommonRecyclerViewAdapter<Question> {


    private Context mContext;


    private Drawable up;
    private Drawable down;
    /**
     * This is the same list that was passed to the base class, so positions in convert index into
     * it directly.
     */
    private List<Question> mlist;
    /**
     * Compared by reference, so a reloaded list whose first Question is a different object gets
     * that item opened again.
     */
    private Question mFirst;

    public QuestionAdapter(Context context, List<Question> data) {
        super(context, data);
        mContext = context;
        mlist = data;
        initAnimation();
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Question entity, final int position) {
        final TextView tv_topic = h.getView(R.id.tv_topic);
        TextView tv_name = h.getView(R.id.tv_name);
        MyListView myListView = h.getView(R.id.myListView);
        final LinearLayout ll_layout = h.getView(R.id.ll_layout);
        final LinearLayout ll_content = h.getView(R.id.ll_content);
        // Single-argument URLDecoder.decode turns "+" into a space and "%xx" sequences into
        // characters. A malformed "%" sequence throws IllegalArgumentException.
        tv_topic.setText(URLDecoder.decode(entity.getQuestion()));
        tv_name.setText(entity.getName());

        // A null or empty summary list clears the nested adapter, so a reused row does not show
        // another question's summaries.
        if (entity.getSummary() != null && entity.getSummary().size() > 0) {
            SpeakListAdapter mSpeakListAdapter = new SpeakListAdapter(entity.getSummary(), mContext);
            myListView.setAdapter(mSpeakListAdapter);
        } else {
            myListView.setAdapter(null);
        }

        // setCompoundDrawables draws a drawable at its bounds exactly as set, so bounds must be
        // set first or the arrow would not show. These fields are reloaded on every bind, and the
        // click handler reads them when tapped.
        up = mContext.getResources().getDrawable(R.drawable.cmm_icon_open_up);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        down = mContext.getResources().getDrawable(R.drawable.cmm_icon_close_down);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());

        // The first question starts expanded once per loaded list; afterwards its stored state
        // follows the taps. convert only runs for existing rows, so index 0 exists.
        if (mFirst != mlist.get(0)) {
            mFirst = mlist.get(0);
            mFirst.setOpened(true);
        }

        // Each row shows its stored state: expanded with the up arrow, or collapsed with the down arrow.
        if (mlist.get(position).isOpened()) {
            ll_content.setVisibility(View.VISIBLE);
            tv_topic.setCompoundDrawables(null, null, up, null);
        } else {
            ll_content.setVisibility(View.GONE);
            tv_topic.setCompoundDrawables(null, null, down, null);
        }

        // The handler flips the open flag stored on the Question, so the state survives scrolling,
        // and then updates visibility and the arrow to match.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlist.get(position).isOpened()) {
                    mlist.get(position).setOpened(false);
                    ll_content.startAnimation(mHideAnimation);
                    ll_content.setVisibility(View.GONE);

                    tv_topic.setCompoundDrawables(null, null, down, null);

                } else {
                    mlist.get(position).setOpened(true);
                    ll_content.startAnimation(mShowAnimation);
                    ll_content.setVisibility(View.VISIBLE);
                    tv_topic.setCompoundDrawables(null, null, up, null);

                }
            }
        });
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_question;
    }


    private TranslateAnimation mShowAnimation;
    private TranslateAnimation mHideAnimation;


    private void initAnimation() {
        // Both animations are measured against the content's own height: show slides down from one
        // full height above to its place, and hide slides up from its place to one full height
        // above.
        mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        // One pair of animation objects is created in the constructor and shared by every row.
        mShowAnimation.setDuration(300);
        mHideAnimation.setDuration(300);

    }

}
