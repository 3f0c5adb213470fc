/*
 * Shows one posted dynamic with its author, text, up to three images, like state and a paged
 * comment list, and lets the user like it, comment, delete it or report it. onCreate builds the
 * presenter, sets up the list with a header view, then asks the presenter for the dynamic and for
 * comment page 1 using the oid from the intent extras. Results come back through the contract
 * callbacks (dynamicInfoSuccess, commentListSuccess and the success and error methods), which fill
 * the views and decide what to request next. The page field is shared by refresh, load-more and
 * commentListSuccess. A global layout listener watches the visible window height to swap the
 * bottom action bar for the comment input while the soft keyboard is open.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.DynamicDetailAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CommentBean;
import com.dormevik.happyselling.bussiness.model.DynamicInfoBean;
import com.dormevik.happyselling.bussiness.response.CommentResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.DynamicDetailContract;
import com.dormevik.happyselling.presenter.DynamicDetailPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.SoftKeyboardStateHelper;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.BottomDialog;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 动态详情
 */
public class DynamicDetailActivity extends BaseActivity implements DynamicDetailContract.View, XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ci_person_img)
    CircleImageView ciPersonImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_love_count)
    TextView tvLoveCount;
    @BindView(R.id.iv_love)
    ImageView imageLove;
    @BindView(R.id.tv_comment_count1)
    TextView tvCommentCount1;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;

    /**
     * Assigned only in setPresenter, so onCreate depends on the DynamicDetailPresenter constructor
     * handing itself back before presenter.dynamicInfo is called.
     */
    private DynamicDetailContract.Presenter presenter;
    private DynamicDetailAdapter adapter;
    private List<CommentBean> mlist = new ArrayList<>();
    /**
     * Image URLs of the current dynamic, in display order; the preview screen receives this list
     * together with a start index.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private TextView tvTitle, line, tvCommentCount;
    private RoundImageView img1, img2, img3, img4, img5, img6;
    @BindView(R.id.root_layout)
    View activityRootView;
    private int screenHeight;
    private int currentKeyboardH;
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    /**
     * Next comment page to request; starts at 1 and is advanced only by commentListSuccess when
     * the last comment returned is not marked as last.
     */
    private int page = 1;
    private LinearLayout layout_img2, layout_img3, layout_root;
    private View topView;
    private String oid;
    /**
     * Last dynamic loaded; stays null until dynamicInfoSuccess, and the menu and like clicks do
     * nothing while it is null.
     */
    private DynamicInfoBean dynamicBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DynamicDetailPresenter(this, this);
        setRightIconVisible(R.drawable.icon_more);
        setLeftIconVisble();
        setTitle("动态");
        initView();
        LogUtil.e("手机设备===" + CommonUtil.getDeviceBrand());
        // Without extras no oid is known, so neither the dynamic nor its comments are requested.
        if (getIntent().getExtras() != null) {
            oid = getIntent().getExtras().getString("key_oid");
            presenter.dynamicInfo(oid);
            presenter.commentList("" + page, oid);
        }
        setViewTreeObserver();
    }

    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = activityRootView.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = activityRootView.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //r.top与状态栏高度不一致时，改用getStatusBarHeight获取的状态栏高度
                    r.top = statusBarH;
                }
                // The keyboard height is what is left after subtracting the visible frame and the
                // navigation bar from the root height. For example, root 2000, top 60, bottom 1940
                // and navigation bar 120 give 2000 - 1880 - 120 = 0, so the keyboard is closed;
                // with bottom 1100 the result is 2000 - 1040 - 120 = 840, so it is open.
                int keyboardH = screenH - (r.bottom - r.top)-getNavigationBarHeight();
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                // Heights under 150 pixels count as closed, which absorbs small differences in how
                // the frame is measured without a keyboard.
                if (keyboardH < 150) {//键盘已收起

                    layout_bottom.setVisibility(View.VISIBLE);
                    layout_comment.setVisibility(View.GONE);
                } else {
                    //键盘弹出时显示评论输入栏
                    layout_bottom.setVisibility(View.GONE);
                    layout_comment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 if that
        // resource id is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private int getNavigationBarHeight() {
        Resources resources = this.getResources();
        // Reads the platform's navigation_bar_height dimension; the result is subtracted in every
        // keyboard height calculation.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    private void initView() {
        adapter = new DynamicDetailAdapter(mContext, mlist);
        recyclerView.setLayoutManager(layoutManager);
        // topView is added as a list header, so the title, comment count and image views are found
        // inside it rather than through view binding.
        topView = View.inflate(mContext, R.layout.layout_dynamic_title, null);
        topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.setLoadingListener(this);
        recyclerView.addHeaderView(topView);
        recyclerView.setAdapter(adapter);

        tvTitle = topView.findViewById(R.id.tv_title);
        line = topView.findViewById(R.id.line);
        tvCommentCount = topView.findViewById(R.id.tv_comment_count);
        layout_root = topView.findViewById(R.id.layout_root);
        img1 = topView.findViewById(R.id.ri_img1);
        layout_img2 = topView.findViewById(R.id.layout_img2);
        img2 = topView.findViewById(R.id.ri_img2);
        img3 = topView.findViewById(R.id.ri_img3);
        layout_img3 = topView.findViewById(R.id.layout_img3);
        img4 = topView.findViewById(R.id.ri_img4);
        img5 = topView.findViewById(R.id.ri_img5);
        img6 = topView.findViewById(R.id.ri_img6);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each image view passes its position within its own layout: img1 is the single-image
            // case, img2 and img3 are indexes 0 and 1 of the two-image row, and img4 to img6 are
            // indexes 0 to 2 of the three-image row.
            case R.id.ri_img1: //预览
                previewImg(mContext, pathList, 0);
                break;
            case R.id.ri_img2: //预览
                previewImg(mContext, pathList, 0);
                break;
            case R.id.ri_img3: //预览
                previewImg(mContext, pathList, 1);
                break;
            case R.id.ri_img4: //预览
                previewImg(mContext, pathList, 0);
                break;
            case R.id.ri_img5: //预览
                previewImg(mContext, pathList, 1);
                break;
            case R.id.ri_img6: //预览
                previewImg(mContext, pathList, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(DynamicDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void dynamicInfoSuccess(DynamicInfoBean bean) {
        if (bean != null) {
            dynamicBean = bean;
            // The content is URL-decoded before it is shown, so it is assumed to arrive encoded.
            tvTitle.setText(URLDecoder.decode(bean.getContent()));
            tvName.setText(bean.getName());
            // Reformats the stored date-time from second precision to minute precision, e.g.
            // 2020-05-01 13:45:10 becomes 2020-05-01 13:45.
            tvTime.setText(DateFormatUtils.formatDateAll(bean.getBdate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            tvLoveCount.setText(bean.getLove());
            // An isLove value of "0" shows the plain heart; any other value shows the red heart.
            imageLove.setImageResource(bean.getIsLove().equals("0") ? R.drawable.icon_heart_love_big : R.drawable.icon_heart_love_red_big);
            // With no URL string, all three image layouts are hidden.
            if (TextUtils.isEmpty(bean.getUrl())) {
                img1.setVisibility(View.GONE);
                layout_img2.setVisibility(View.GONE);
                layout_img3.setVisibility(View.GONE);
            } else {
                // CommonUtil.getImgString splits the URL field into separate image paths. pathList
                // is replaced only when at least one path results.
                String[] imgs = CommonUtil.getImgString(bean.getUrl());
                if (imgs.length > 0) {
                    pathList.clear();
                    for (int i = 0; i < imgs.length; i++) {
                        pathList.add(imgs[i]);
                    }
                }
                // Only counts of one, two or three choose a layout; each count uses its own set of
                // image views.
                if (1 == imgs.length) { // 1张图
                    img1.setVisibility(View.VISIBLE);
                    setImageView(img1, imgs[0]);
                } else if (2 == imgs.length) { // 2张图
                    layout_img2.setVisibility(View.VISIBLE);
                    setImageView(img2, imgs[0]);
                    setImageView(img3, imgs[1]);
                } else if (3 == imgs.length) { // 3张图
                    layout_img3.setVisibility(View.VISIBLE);
                    setImageView(img4, imgs[0]);
                    setImageView(img5, imgs[1]);
                    setImageView(img6, imgs[2]);
                }
            }
            Glide.with(mContext).load(bean.getImg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(ciPersonImg);
        }
    }

    @Override
    public void commentListSuccess(CommentResponse bean) {
        if (bean != null) {
            // The count is written both to the list header and to the bottom bar.
            tvCommentCount.setText(bean.getCount() + " 评论");
            tvCommentCount1.setText(bean.getCount());

            if (bean.getResults() != null && bean.getResults().size() > 0) {
                // A first page replaces the list, while later pages append to it.
                if (page == 1) {
                    mlist.clear();
                }
                mlist.addAll(bean.getResults());
                // Paging is decided by the isLast flag of the final comment in the page: "0"
                // advances page and keeps load-more on, and any other value turns load-more off.
                String islast = bean.getResults().get(bean.getResults().size() - 1).getIsLast();
                if ("0".equals(islast)) {
                    page++;
                    recyclerView.setLoadingMoreEnabled(true);
                } else {
                    recyclerView.setLoadingMoreEnabled(false);
                }
            } else {
                // An empty response on an empty list adds one placeholder bean flagged empty, so
                // the adapter has a row to show the no-comments state.
                if (mlist.size() == 0) {
                    mlist.add(new CommentBean().setEmpty(true));
                }

            }
            adapter.notifyDataSetChanged();
        }
        // Both indicators are finished even when bean is null, so the pull and load-more spinners
        // always stop.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    private void setImageView(final RoundImageView imageView, final String path) {
        Glide.with(mContext).load(path).into(imageView);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void loveSuccess(String msg) {
        ToastUtil.show(msg);
        // Reloads the dynamic so the like count and heart icon match the server after the toggle.
        presenter.dynamicInfo(oid);
    }

    @Override
    public void commentSuccess(String msg) {
        ToastUtil.show(msg);
        // A new comment resets to page 1, so the list is reloaded from the start.
        onRefresh();
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtil.show(msg);
        // RESULT_OK tells the launching screen that this dynamic was deleted before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_right_icon, R.id.layout_love, R.id.tv_comment_count1, R.id.tv_comment, R.id.layout_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right_icon:
                CommonUtil.hideKeyboard(this);
                if (dynamicBean == null) {
                    break;
                }
                // Only the dynamic's author, whose user oid matches the dynamic's uid, gets the
                // delete menu; everyone else gets the report menu.
                if (Constants.user.getOid().equals(dynamicBean.getUid())) {
                    showCreateDialog();
                } else {
                    showDialog();
                }
                break;
            case R.id.layout_love:
                if (dynamicBean == null) {
                    break;
                }
                LogUtil.e(TAG + "状态=" + dynamicBean.getIsLove());
                // Sends the opposite of the current like state: "0" becomes "1", and anything else
                // becomes "0".
                String s = dynamicBean.getIsLove().equals("0") ? "1" : "0";
                presenter.loveDynamic(oid, s);
                break;
            case R.id.tv_comment_count1:
                // Opens the comment input directly and raises the keyboard; the layout listener
                // then keeps the bars in step with the keyboard.
                layout_bottom.setVisibility(View.GONE);
                layout_comment.setVisibility(View.VISIBLE);
                CommonUtil.showKeyboard(mContext, etComment);
                break;
            case R.id.tv_comment:
                // A blank or whitespace-only comment is rejected with a toast, and no request is
                // sent.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                CommonUtil.hideKeyboard(this);
                layout_bottom.setVisibility(View.VISIBLE);
                layout_comment.setVisibility(View.GONE);
                presenter.commentDynamic(oid, content);
                // The trimmed text has already been passed to the presenter, so clearing the field
                // here does not affect what is sent.
                etComment.setText("");
                break;
            default:
                break;

        }
    }

    public void previewImg(Context context, ArrayList<String> imgPath, int index) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        intent.putExtra("image_index", index);
        intent.putStringArrayListExtra("imgs", imgPath);
        startActivity(intent);
    }

    private void showCreateDialog() {
        BottomDialog.init(mContext).showOneRed("删除", new BottomDialog.ClickOne() {
            @Override
            public void onClickOne() {
                showDelete();
            }
        });
    }

    private void showDialog() {
        BottomDialog.init(mContext).showOne("举报", new BottomDialog.ClickOne() {
            @Override
            public void onClickOne() {

                // Passes the dynamic's oid to ReportActivity, which is started with request code
                // 1.
                bundle = new Bundle();
                bundle.putString("key_oid", oid);
                switchToActivityForResult(ReportActivity.class, bundle, 1);
            }
        });
    }

    private void showDelete() {
        // The deletion request is sent only after the user confirms in this second dialog;
        // cancelling just closes it.
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.custom_dialog2, R.layout.dialog_common_1);
        commonDialog.setTitle("删除 “动态”?");
        commonDialog.setContent("删除动态将会同时删除动态的所有数据，数据不可恢复。");
        commonDialog.setConfirmText("删除");
        commonDialog.setConfirmTextColor(R.color.color_red);
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                presenter.delete(oid);
            }
        }).show();

    }

    @Override
    public void onRefresh() {
        // Refresh always goes back to page 1, which commentListSuccess treats as a list
        // replacement.
        page = 1;
        presenter.commentList("" + page, oid);
    }

    @Override
    public void onLoadMore() {
        presenter.commentList("" + page, oid);
    }
}
