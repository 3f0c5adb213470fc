/*
 * Binds a list of department groups into recycler rows, each showing the group name, an arrow
 * toggle and a nested list of that group's users. On every bind, row 0 is forced open and any
 * other row is forced closed. Tapping the arrow flips the group's open flag and slides the nested
 * list in or out with a 300 ms translate animation. Tapping a user flips that user's selected
 * flag, posts a NotifyUpdateEvent styled "sendpersonactivity" on the default EventBus and
 * refreshes the nested list. All listeners read groups through mlist by the row position captured
 * at bind time.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.MyListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendPersonAdapter extends CommonRecyclerViewAdapter<Dep> {

	/**
	 * List the row listeners index by position; setData swaps it, so listeners bound afterwards
	 * read the new list.
	 */
	private List<Dep> mlist;
	/**
	 * Holds the nested adapter of the most recently bound row only, since each convert call
	 * overwrites it.
	 */
	private PersonItemAdapter1 mPersonItemAdapter;
	private TranslateAnimation mShowAnimation;
	private TranslateAnimation mHideAnimation;
	private Context	mContext;
	/**
	 * Show slides the view down from one own height above into place, while hide slides it up by
	 * one own height; both take 300 ms.
	 */
	private void initAnimation() {
		mShowAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		mHideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);

		mShowAnimation.setDuration(300);
		mHideAnimation.setDuration(300);
	}

	@Override
	public void setData(List<Dep> data) {
		// Only the reference is replaced, so later edits to the caller's list are seen by the row
		// listeners.
		mlist = data;
		notifyDataSetChanged();
	}

	public SendPersonAdapter(Context context, List<Dep> list) {
		super(context, list);
		mlist = list;
		mContext = context;
		initAnimation();
	}

	/**
	 * Runs on every bind, so the open state and the listeners below are rebuilt each time a row
	 * scrolls in or the data changes.
	 */
	@Override
	public void convert(final CommonRecyclerViewHolder holder, final Dep entity, final int position) {
		final 	TextView tv_group = (TextView) holder.getView(R.id.tv_group);
		final 	TextView tv_arrow = (TextView) holder.getView(R.id.tv_arrow);
		final MyListView mylistview = (MyListView) holder.getView(R.id.mylistview);
		tv_group.setText(entity.getName());
		// Arrow-driven expansion is not kept across rebinds: after notifyDataSetChanged, row 0 is
		// open again and every other row is closed.
		if (position == 0){
			mlist.get(0).setOpen(true);
			tv_arrow.setSelected(true);
			mylistview.setVisibility(View.VISIBLE);
		}else {
			mlist.get(position).setOpen(false);
			mylistview.setVisibility(View.GONE);
			tv_arrow.setSelected(false);
		}
		// A select-all group marks each of its users selected; when the flag is off, the users'
		// flags are left as they are.
		if (entity.isSelectAll()){
			tv_group.setSelected(true);
			for (int i = 0; i <mlist.get(position).getUsers().size();i++){
				mlist.get(position).getUsers().get(i).setSelecte(true);
			}
		}else {
			tv_group.setSelected(false);
		}
		tv_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The stored flag, not the view's visibility, decides the direction, and the
				// animation starts before the visibility change so it plays on the view.
				if (mlist.get(position).isOpen()) {
					tv_arrow.setSelected(false);
					mlist.get(position).setOpen(false);
					mylistview.startAnimation(mHideAnimation);
					mylistview.setVisibility(View.GONE);
				} else {
					tv_arrow.setSelected(true);
					mlist.get(position).setOpen(true);
					mylistview.startAnimation(mShowAnimation);
					mylistview.setVisibility(View.VISIBLE);
				}
			}
		});
		mPersonItemAdapter = new PersonItemAdapter1(mlist.get(position).getUsers(),mContext);
		// The listener captures this final copy so that it keeps this row's adapter after later
		// binds overwrite the field.
		final PersonItemAdapter1 personItemAdapter = mPersonItemAdapter;
		mylistview.setAdapter(mPersonItemAdapter);
		// A group with a null or empty user list gets no item click listener here.
		if (entity.getUsers() != null &&entity.getUsers().size()>0) {
				mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int positionItem, long l) {
						LogUtil.e("点击的孩子position=" + positionItem);
						if (mlist.get(position).getUsers().get(positionItem).isSelecte()) {
							mlist.get(position).getUsers().get(positionItem).setSelecte(false);
						} else {
							mlist.get(position).getUsers().get(positionItem).setSelecte(true);
						}
						// The event is posted right after the flag flips, so subscribers see the
						// new selection state.
						NotifyUpdateEvent event = new NotifyUpdateEvent();
						event.setStyle("sendpersonactivity");
						EventBus.getDefault().post(event);
						// The tapped child view is updated directly for immediate feedback, then
						// the adapter is refreshed.
						mylistview.getChildAt(positionItem).findViewById(R.id.tv_group).setSelected(mlist.get(position).getUsers().get(positionItem).isSelecte());
						personItemAdapter.notifyDataSetChanged();
					}
				});
			}
	}

	@Override
	public int getLayoutViewId(int viewType) {
		return R.layout.item_send_person;
	}
}
