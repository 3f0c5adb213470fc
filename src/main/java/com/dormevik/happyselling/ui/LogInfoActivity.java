/*
 * Shows one work log, fetched by the oid from the launching intent, and lets the user comment on
 * it. initData asks LogInfoPresenter for the detail, and setData fills the header, up to three
 * thumbnails, the URL-decoded texts and one inflated row per reply. commentLinearLayoutList and
 * replyList persist across fetches. After sendComment succeeds it calls initData again, and
 * setData can then take out the old reply rows before adding the new ones. Tapping a thumbnail
 * opens a gallery of the full-size image URLs, starting at that slot's index.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.LogDetailInfoBean;
import com.dormevik.happyselling.bussiness.request.LogSendCommentRequest;
import com.dormevik.happyselling.presenter.LogInfoPresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class LogInfoActivity extends BaseActivity {

    @BindView(R.id.tv_log_info_name)
    TextView nameTextView;
    @BindView(R.id.tv_log_info_time)
    TextView timeTextView;
    @BindView(R.id.tv_log_info_member)
    TextView memberTextView;
    @BindView(R.id.iv_log_info_img1)
    ImageView img1;
    @BindView(R.id.iv_log_info_img2)
    ImageView img2;
    @BindView(R.id.iv_log_info_img3)
    ImageView img3;
    @BindView(R.id.tv_log_info_today)
    TextView todayWorkTextView;
    @BindView(R.id.tv_log_info_tomorrow)
    TextView tomprrowWorkTextView;
    @BindView(R.id.ll_log_info_comment)
    LinearLayout commentLinearlayout;
    @BindView(R.id.et_editText)
    EditText commentEditText;
    @BindView(R.id.btn_send)
    TextView sendButton;

    /**
     * Log id from the "oid" extra; it is passed as is to both the detail request and the comment
     * request.
     */
    private String oid;
    /**
     * Latest detail response; it stays null until a fetch succeeds, so the image click handlers
     * return early on null.
     */
    private LogDetailInfoBean infoBean;
    private LayoutInflater mInflater;
    /**
     * Every reply row this activity has added to commentLinearlayout, kept so a refresh can remove
     * them.
     */
    private List<LinearLayout> commentLinearLayoutList;
    /**
     * Reply list from the previously shown response; setData uses it to decide whether old rows
     * must be removed.
     */
    private List<LogDetailInfoBean.DataBean.ReplyBean> replyList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_log_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        mInflater = LayoutInflater.from(this);
        commentLinearLayoutList = new ArrayList<LinearLayout>();
        initData();
        initView();
    }

    /**
     * Builds a new presenter on each call; used both on creation and to refresh after a comment is
     * posted.
     */
    private void initData() {
        LogInfoPresenter logInfoPresenter = new LogInfoPresenter(this);
        logInfoPresenter.logDetail(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                infoBean = (LogDetailInfoBean) object;
                if (infoBean != null) {
                    setData(infoBean);
                }
            }

            @Override
            public void onError(Object object) {
                // On failure only a toast appears, and the views keep whatever they showed.
                ToastUtil.show(object.toString());
            }
        });
    }

    private void setData(LogDetailInfoBean infoBean) {
        //设置昵称
        nameTextView.setText(infoBean.getData().getWorkLog().getNickname() + "的日志");
        //设置时间
        if (infoBean.getData().getWorkLog().getBdate() != null) {
            // Shown only when bdate is present; the pattern puts two spaces between date and time.
            timeTextView.setText(DataUtils.formatDateAll(infoBean.getData().getWorkLog().getBdate(), "yyyy.MM.dd  HH:mm"));
        }
        //接收人
        List<LogDetailInfoBean.DataBean.UsersBean> users = infoBean.getData().getUsers();
        if (users != null && users.size() > 0) {
            // Names are joined with a trailing comma and the last character is cut off, so
            // "Li,Wang," becomes "Li,Wang".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < users.size(); i++) {
                sb.append(users.get(i).getName() + ",");
            }
            memberTextView.setText(sb.toString().substring(0, sb.toString().length() - 1));
        }

        //图片
        final List<LogDetailInfoBean.DataBean.ImgBean> img = infoBean.getData().getImg();

        if (img != null && img.size() > 0) {
            // The count picks how many slots get a thumbnail, filling img1, img2 and img3 in list
            // order; the click handlers pass the full url values instead.
            switch (img.size()) {
                case 1:
                    Glide.with(this)
                            .load(img.get(0).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img1);

                    break;
                case 2:

                    Glide.with(this)
                            .load(img.get(0).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img1);
                    Glide.with(this)
                            .load(img.get(1).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img2);
                    break;
                case 3:
                    Glide.with(this)
                            .load(img.get(0).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img1);
                    Glide.with(this)
                            .load(img.get(1).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img2);
                    Glide.with(this)
                            .load(img.get(2).getThumbnail())
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.load_fail)
                            .into(img3);
                    break;
            }
        } else {
            // With no images all three slots are hidden, so the area takes no space.
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
        }
        //今日完成
        todayWorkTextView.setText(URLDecoder.decode(infoBean.getData().getWorkLog().getFinish_work()));
        //明日计划
        tomprrowWorkTextView.setText(URLDecoder.decode(infoBean.getData().getWorkLog().getPlan_work()));
        /**
         *  在布局中添加评论
         */
        if (replyList != null && !replyList.isEmpty()) {
            replyList.clear();
            // Old rows are removed only when the previous response had replies, because rows are
            // added only in that case; replyList then takes the new list.
            for (int i = 0; i < commentLinearLayoutList.size(); i++) {
                commentLinearlayout.removeView(commentLinearLayoutList.get(i));
            }
            replyList = infoBean.getData().getReply();
        } else {
            replyList = infoBean.getData().getReply();
        }

        // Rows are appended in the order the response lists the replies.
        if (replyList != null && replyList.size() > 0) {
            for (int i = 0; i < replyList.size(); i++) {
                LogDetailInfoBean.DataBean.ReplyBean replyBean = replyList.get(i);
                addCommentView(replyBean);
            }
        }
    }

    // 添加对应评论到布局中
    private void addCommentView(LogDetailInfoBean.DataBean.ReplyBean bubble) {
        // Inflated without a parent, so the XML root's layout attributes are not applied; addView
        // later gives the row the container's default params.
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.log_add_comment_view, null);
        ImageView headImageView = (ImageView) linearLayout.findViewById(R.id.iv_icon);
        TextView nameTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
        TextView timeTextView = (TextView) linearLayout.findViewById(R.id.tv_time);
        TextView textTextView = (TextView) linearLayout.findViewById(R.id.tv_text);
        // The avatar falls back to the default person drawable if loading fails; with no
        // placeholder set, the slot is blank while loading.
        Glide.with(this)
                .load(bubble.getHeadimg())
                .error(R.drawable.aop_img_person_default)
                .into(headImageView);
        nameTextView.setText(bubble.getNickname());
        //设置时间
        if (bubble.getBdate() != null) {
            timeTextView.setText(DataUtils.formatDateAll(bubble.getBdate(), "yyyy.MM.dd  HH:mm"));
        }
        // Reply content arrives URL-encoded, matching how sendComment encodes it, so it is decoded
        // for display.
        textTextView.setText(URLDecoder.decode(bubble.getContent()));
        commentLinearlayout.addView(linearLayout);
        // Recording the row lets the next setData remove it from the container.
        commentLinearLayoutList.add(linearLayout);
    }

    private void initView() {
        setTitle("日志详情");
        setLeftIconVisble();

        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button appears on the first non-empty edit; this watcher never hides it
                // again, so sendComment checks for blank text itself.
                if (editable.toString().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });
        // Each of the three handlers opens the gallery at its own slot index (0, 1 or 2) with
        // every image's full url, so paging starts from the tapped image.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoBean == null) return;
                LogUtil.e("点击查看大图");
                Intent intent = new Intent(LogInfoActivity.this, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 0);
                ArrayList<LogDetailInfoBean.DataBean.ImgBean> imageList = (ArrayList<LogDetailInfoBean.DataBean.ImgBean>) infoBean.getData().getImg();
                ArrayList<String> imgs = new ArrayList<String>();
                // A null or empty image list still starts the gallery, with an empty imgs list.
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        imgs.add(imageList.get(i).getUrl());
                    }
                }
                intent.putStringArrayListExtra("imgs", imgs);
                startActivity(intent);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoBean == null) return;
                Intent intent = new Intent(LogInfoActivity.this, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 1);
                ArrayList<LogDetailInfoBean.DataBean.ImgBean> imageList = (ArrayList<LogDetailInfoBean.DataBean.ImgBean>) infoBean.getData().getImg();
                ArrayList<String> imgs = new ArrayList<String>();
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        imgs.add(imageList.get(i).getUrl());
                    }
                }
                intent.putStringArrayListExtra("imgs", imgs);
                startActivity(intent);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoBean == null) return;
                Intent intent = new Intent(LogInfoActivity.this, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 2);
                ArrayList<LogDetailInfoBean.DataBean.ImgBean> imageList = (ArrayList<LogDetailInfoBean.DataBean.ImgBean>) infoBean.getData().getImg();
                ArrayList<String> imgs = new ArrayList<String>();
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        imgs.add(imageList.get(i).getUrl());
                    }
                }
                intent.putStringArrayListExtra("imgs", imgs);
                startActivity(intent);
            }
        });
    }

    private void sendComment() {
        LogSendCommentRequest request = new LogSendCommentRequest();
        String sComment = commentEditText.getText().toString().trim();
        // The text is trimmed first, so a comment of only spaces is refused with a toast.
        if (sComment.equals("") || sComment.length() < 0) {
            ToastUtil.show("请输入评论内容");
        } else {
            // Encoded to match the decoding that addCommentView applies to reply content.
            request.setComment(URLEncoder.encode(sComment));
            request.setWorkLogOid(oid);
            request.setToUid("");
            LogInfoPresenter presenter = new LogInfoPresenter(this);
            presenter.sendComment(request, new AsynCallBack() {
                @Override
                public void onSuccess(Object object) {
                    ToastUtil.show(object.toString());
                    commentEditText.setText("");
                    // Refetching runs setData again, which removes the old reply rows and redraws
                    // the list including the new comment.
                    initData();
                }

                @Override
                public void onError(Object object) {
                    ToastUtil.show(object.toString());
                    // The input is cleared on failure too, so the text must be typed again to
                    // retry.
                    commentEditText.setText("");
                }
            });
        }
    }
}
