/*
 * A ButterKnife binding class for UserFeedBackActivity. It finds the activity's views by id,
 * assigns them to its fields, and routes clicks on send and to_img to onclick. unbind reverses all
 * of this. It clears the fields and removes both click listeners, and a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.ECPullDownView;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
	private UserFeedBackActivity target;
	/**
	 * The two clickable views are kept so unbind can detach the listeners it attached.
	 */
	private View view2131297785;
	private View view2131297615;

	@UiThread
	public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
		// The window's decor view is the root for all lookups, so the content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
		this.target = target;

		target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.to_img, "field 'to_img' and method 'onclick'");
		target.to_img = Utils.castView(view, R.id.to_img, "field 'to_img'", ImageView.class);
		view2131297785 = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so onclick is not run twice for one
		// burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onclick'");
		target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
		view2131297615 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		target.mECPullDownView = Utils.findRequiredViewAsType(source, R.id.feedback_pull_down_view, "field 'mECPullDownView'", ECPullDownView.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.feedback_history_lv, "field 'mListView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserFeedBackActivity target = this.target;
		// target doubles as the bound flag: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.input_text = null;
		target.to_img = null;
		target.send = null;
		target.mECPullDownView = null;
		target.mListView = null;

		view2131297785.setOnClickListener(null);
		view2131297785 = null;
		view2131297615.setOnClickListener(null);
		view2131297615 = null;
	}
}
