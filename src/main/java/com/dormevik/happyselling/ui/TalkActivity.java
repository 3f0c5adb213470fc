/*
 * Shows one discussion topic: a header with the topic's image, title, view count and comment
 * count, followed by a paged list of comments that can be liked and re-sorted. onCreate reads the
 * topic id, builds the list with its header, and asks TalkPresenter for the topic info and page 1
 * of comments. The presenter answers through infoSuccess, commentSuccess, zanSuccess and the error
 * callbacks. The fields oid, state and mainPage make up every comment request, and count carries
 * the total from commentSuccess to the header and the sort popup. Results from OldTopicActivity
 * and WriteDynamicActivity come back through onActivityResult and trigger reloads.
 */
package com.dormevik.happyselling.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.TalkListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.TalkCommentListBean;
import com.dormevik.happyselling.bussiness.model.TalkInfoBean;
import com.dormevik.happyselling.contract.TalkContract;
import com.dormevik.happyselling.presenter.TalkPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TalkActivity extends BaseActivity implements TalkContract.View,
        XRecyclerView.LoadingListener {
    @BindView(R.id.xr_recycler_view_search)
    XRecyclerView xrecyclerview;
    private TalkListAdapter mAdapter;
    /**
     * Backing list shared with TalkListAdapter; it is cleared and refilled in place, so each
     * change is followed by notifyDataSetChanged.
     */
    private List<TalkCommentListBean> mlist = new ArrayList<>();
    private TalkPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number, sent as a string; reset to 1 whenever the sort or the topic changes.
     */
    private int mainPage = 1;
    boolean islast = false;
    @BindView(R.id.layout_join_topic)
    LinearLayout layout_join_topic;
    private String oid = "";
    /**
     * Sort order sent with every comment request: "0" is default order, and any other value is
     * time order (see colorChange).
     */
    private String state = "0";
    /**
     * Comment total as text from the last comment response; it stays empty until one arrives.
     */
    private String count = "";
    private PopupWindow pop;
    private LayoutInflater mLayoutInflater;
    private TextView tv_paixu;
    private TextView sortDefaultTextView;
    private TextView sortTimeTextView;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    private boolean isShowing = false; // 控制titlebar显示或隐藏

    @Override
    public int getContentViewId() {
        return R.layout.activity_talk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry extras with an "oid" string; without extras, getExtras()
        // returns null and this throws.
        oid = getIntent().getExtras().getString("oid");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.icon_topic_his_black);
        // The instance is not kept here; the presenter field is assigned only in setPresenter, and
        // the two requests below depend on it being set by now.
        new TalkPresenter(this, this);
        setRecyclerView();
        presenter.info(oid);
        presenter.commentList(oid, mainPage + "", state);

        animation(false); // 初始化titlebar为隐藏效果

    }

    private void setRecyclerView() {
        mAdapter = new TalkListAdapter(mContext, mlist);
        layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);
        // The header is added here because addHead fills the header view fields that setData and
        // commentSuccess write to later.
        xrecyclerview.addHeaderView(addHead());

        mAdapter.zanClick(new TalkListAdapter.ZanClickListener() {
            @Override
            public void onClick(final ImageView image, final TextView numText,
                                final int postion) {
                zanImageView = image;
                zanNumTextView = numText;
                zanPosition = postion;
                // Requests the opposite of the row's current like state; the row itself changes
                // only in zanSuccess. The fields above hold only the most recent click.
                if (mlist.get(postion).getIsZan().equals("0")) {
                    presenter.zan(mlist.get(postion).getOid(), "1");
                } else {
                    presenter.zan(mlist.get(postion).getOid(), "0");
                }
            }
        });

        xrecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Net scroll in pixels since the list was created, with the sign flipped: scrolling
            // further into the list (positive dy) makes it more negative.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Titlebar根据情况隐藏或显示
                totalDy -= dy;
                // Example: three scrolls of dy 30 give -90, which passes -80 and shows the
                // toolbar; scrolling back by 20 gives -70 and hides it again. isShowing keeps an
                // animation from restarting while the state is unchanged.
                if (totalDy < -80) { // 往上滑动,避免是上拉
                    LogUtil.e(TAG + "visible------------------");
                    if (!isShowing) {
                        animation(true);
                    }
                } else {
                    LogUtil.e(TAG + "gone------------------");
                    if (isShowing) {
                        animation(false);
                    }
                }
            }
        });

    }

    /**
     * 执行动画
     *
     * @param show 显示还是隐藏
     */
    private void animation(boolean show) {
        // Stored before animating, so the scroll listener sees the new state at once.
        isShowing = show;

        int fromY, toY;
        if (show) {
            fromY = 0;
            // Showing moves the toolbar down by its own height from its resting place; hiding
            // moves it back from that offset to 0. Both take 400 ms.
            toY = toolBar.getHeight();
        } else {
            fromY = toolBar.getHeight();
            toY = 0;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(toolBar, "translationY",
                fromY, toY);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * Header views filled by addHead and read by setData and commentSuccess; they stay null until
     * addHead runs.
     */
    LinearLayout topLinearLayout;
    RelativeLayout topReLayout;
    TextView titleTextView;
    TextView topicTitle;
    TextView scanTextView;
    TextView topTextView;
    TextView commentTextView;
    TextView softTextView;
    ImageView leftImg;
    ImageView rightImg;

    private LayoutInflater headInflater;

    /**
     * Inflates the list header without a parent and caches its views. Its back icon finishes the
     * activity, its history icon opens OldTopicActivity with request code 2, and its sort label
     * opens the sort popup.
     */
    private View addHead() {
        headInflater = LayoutInflater.from(this);
        View view = headInflater.inflate(R.layout.talk_head, null);
        topLinearLayout = (LinearLayout) view.findViewById(R.id.ll_top);
        topReLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
        titleTextView = (TextView) view.findViewById(R.id.tv_title);
        topicTitle = (TextView) view.findViewById(R.id.tv_topic_title);
        scanTextView = (TextView) view.findViewById(R.id.tv_scan);
        topTextView = (TextView) view.findViewById(R.id.tv_comment);
        commentTextView = (TextView) view.findViewById(R.id.tv_talk);
        softTextView = (TextView) view.findViewById(R.id.tv_paixu);
        leftImg = (ImageView) view.findViewById(R.id.left_icon1);
        rightImg = (ImageView) view.findViewById(R.id.iv_right_icon1);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivityForResult(OldTopicActivity.class, 2);
            }
        });
        softTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopuTop(softTextView);
            }
        });
        return view;
    }

    /**
     * The toolbar history icon and the add button both use request code 1; the add button passes
     * key_style 1 and the current topic id to WriteDynamicActivity.
     */
    @OnClick({R.id.iv_right_icon, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right_icon:
                switchToActivityForResult(OldTopicActivity.class, 1);
                break;
            case R.id.btn_add:
                bundle = new Bundle();
                bundle.putInt("key_style", 1);
                bundle.putString("key_oid", oid);
                switchToActivityForResult(WriteDynamicActivity.class, bundle, 1);
                break;
        }
    }

    /**
     * Builds a new popup on each tap, full width (-1 is MATCH_PARENT) and anchored to the window's
     * top right.
     */
    private void showPopuTop(View v) {
        mLayoutInflater = LayoutInflater.from(this);
        View contentView = mLayoutInflater.inflate(R.layout.popuwindow_talk,
                null);
        pop = new PopupWindow(contentView, -1, LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0x000000);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the popup or Back dismiss it.
        pop.setBackgroundDrawable(cd);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.scalePopupAnimationDown);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The offsets are given in dp and converted to pixels; at density 2.0 they become 24 px
        // from the right and 120 px from the top.
        pop.showAtLocation(v, Gravity.RIGHT | Gravity.TOP,
                (int) (12 * metric.density), (int) (60 * metric.density));

        // colorChange writes to these fields, so colorChange may run only after this popup has
        // been built at least once.
        tv_paixu = (TextView) contentView.findViewById(R.id.tv_paixu);
        sortDefaultTextView = (TextView) contentView.findViewById(R.id.tv_1);
        sortTimeTextView = (TextView) contentView.findViewById(R.id.tv_2);
        TextView countTextView = (TextView) contentView.findViewById(R.id.tv_num);


        countTextView.setText(count + " 评论");
        // Highlights the option that matches the current sort before the user picks one.
        colorChange(state);

        tv_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        sortDefaultTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchChoice("0");
            }
        });
        sortTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchChoice("1");
            }
        });
    }

    /**
     * Applies a new sort: updates the popup, drops all loaded rows, and reloads from page 1 so
     * rows in the old order are not mixed in.
     */
    private void switchChoice(String type) {
        colorChange(type);
        state = type;
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        mainPage = 1;
        presenter.commentList(oid, mainPage + "", state);
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
    }

    /**
     * 颜色变换
     *
     * @param type 0:默认 1:时间
     */
    private void colorChange(String type) {
        // Any value other than "0" is shown as time order.
        if ("0".equals(type)) {
            tv_paixu.setText("默认排序");
            sortDefaultTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            sortTimeTextView.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            tv_paixu.setText("时间排序");
            sortTimeTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            sortDefaultTextView.setTextColor(getResources().getColor(R.color.gray3));
        }
    }

    /**
     * Pull-to-refresh is disabled in setRecyclerView, so in the shown code this runs only from
     * onActivityResult. It reloads the header info and page 1 of comments, which commentSuccess
     * then uses to replace the list.
     */
    @Override
    public void onRefresh() {
        mainPage = 1;
        presenter.info(oid);
        presenter.commentList(oid, mainPage + "", state);
    }

    @Override
    public void onLoadMore() {
        // With one row or none, no further page is requested.
        if (mlist != null && mlist.size() > 1) {
            islast = false;
            for (int i = 0; i < mlist.size(); i++) {
                // A row flagged "1" marks the final page, and if any loaded row has it, paging
                // stops. Example: page 1 loaded with no flagged row, so page 2 is requested.
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }
            if (!islast) {
                ++mainPage;
                presenter.commentList(oid, mainPage + "", state);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
        // Ends the footer's loading state in every case; the requested page arrives later through
        // commentSuccess.
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void setPresenter(TalkContract.Presenter presenter) {
        this.presenter = (TalkPresenter) presenter;
    }

    @Override
    public void infoSuccess(TalkInfoBean bean) {
        setData(bean);
    }

    private void setData(TalkInfoBean bean) {
        // A null or empty image URL shows the load_fail drawable instead.
        if (bean.getImg() != null && !bean.getImg().isEmpty()) {
            // Loads a 480x800 bitmap and sets it as the header background; below API level 16 the
            // bitmap is loaded but not applied, since setBackground does not exist there.
            Glide.with(this).load(bean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>(480, 800) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable drawable = new BitmapDrawable(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        topReLayout.setBackground(drawable);
                    }
                }
            });
        } else {
            topReLayout.setBackgroundResource(R.drawable.load_fail);
        }

        scanTextView.setText(bean.getReader() + "次浏览");
        // The info may arrive before the first comment response; count is then still empty and "0"
        // is shown.
        topTextView.setText((count == null || count.isEmpty() ? "0" : count) + "个评论");
        String title = "#" + replaceBlank("话题") + "#" + bean.getContent();
        SpannableString spannableString = new SpannableString(title);  // 改变指定文字的颜色
        // Colours the "#话题#" prefix: the label has 2 characters plus 2 hash marks, so the span
        // covers characters 0 to 4.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3477FF")), 0, replaceBlank("话题").length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        titleTextView.setText(spannableString);
        topicTitle.setText(bean.getTitle());
    }

    /**
     * Returns the input with whitespace removed, or "" for null or empty input.
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null && !str.isEmpty()) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void commentSuccess(Object object) {
        // The string "0" means there is nothing to apply. Otherwise the object must be a HashMap
        // with "count" and "list" entries, or the casts throw ClassCastException.
        if (!object.equals("0")) {
            HashMap map = (HashMap) object;
            count = map.get("count") + "";
            ArrayList<TalkCommentListBean> list = (ArrayList<TalkCommentListBean>) map.get("list");
            // On later pages, an empty or null list leaves the rows and the adapter as they are.
            if (mainPage == 1) {
                mlist.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (list != null && list.size() > 0) {
                mlist.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Both header count labels are updated even when the response was "0", using the last
        // known count or "0".
        if (count != null && !count.isEmpty()) {
            topTextView.setText(count + "个评论");
            commentTextView.setText(count + " 评论");
        } else {
            topTextView.setText("0个评论");
            commentTextView.setText(" 0评论");
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    private ImageView zanImageView;
    private TextView zanNumTextView;
    /**
     * Row position and views of the most recent like click, read back by zanSuccess.
     */
    private int zanPosition = 0;

    @Override
    public void zanError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void zanSuccess() {
        // Flips the state the click was based on and moves the count by one; for example, "5"
        // becomes "6" on a like. getZan must hold an integer string, or parseInt throws
        // NumberFormatException.
        if (mlist.get(zanPosition).getIsZan().equals("0")) {
            zanImageView.setImageResource(R.drawable.icon_zan_like);
            mlist.get(zanPosition).setIsZan("1");
            mlist.get(zanPosition).setZan(
                    (Integer.parseInt(mlist.get(zanPosition).getZan()) + 1) + "");
            zanNumTextView.setText(mlist.get(zanPosition).getZan());
        } else {
            zanImageView.setImageResource(R.drawable.icon_zan_gray);
            mlist.get(zanPosition).setIsZan("0");
            mlist.get(zanPosition).setZan(
                    (Integer.parseInt(mlist.get(zanPosition).getZan()) - 1) + "");
            zanNumTextView.setText(mlist.get(zanPosition).getZan());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act here; a returned "key_oid" extra switches the screen to that
        // topic.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("key_oid") != null) oid = data.getStringExtra("key_oid");
            switch (requestCode) {
                case 1:
                    // Request 1 reloads page 1 in time order ("1"); commentSuccess clears the list
                    // first because mainPage is 1.
                    mainPage = 1;
                    state = "1";
                    presenter.commentList(oid, mainPage + "", state);
                    break;
                case 2:
                    // Request 2 comes from the header history icon; it hides the join layout and
                    // reloads both the header and the comments.
                    layout_join_topic.setVisibility(View.GONE);
                    onRefresh();
                    break;
            }
        }
    }
}
