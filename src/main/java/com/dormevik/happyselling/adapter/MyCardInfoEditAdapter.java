/*
 * Binds an editable card article shown as a list with several item types. The constructor pairs
 * each item type code with a layout, and convert sends each item to a binder that casts item.mData
 * to what that type needs: a String for text and video, an ArticleTypeContent for titles, small
 * titles and links, and an ImgModel for images. Every binder except the title binder shows a
 * delete icon when item.isShowColose() is true, and that icon calls remove(position). Video rows
 * share the indexPostion and isPlaying fields: starting a video records its row and calls
 * notifyDataSetChanged, and closing or finishing sets indexPostion back to -1.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.ui.FullVideoActivity;
import com.dormevik.happyselling.ui.WebActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.video.MediaHelp;
import com.dormevik.happyselling.widget.video.VideoSuperPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.List;

/**
 * 名片编辑界面的适配器
 */
public class MyCardInfoEditAdapter extends BaseMultiItemAdapter<MultiItemEntity> {
    /**
     * Item type codes 2 to 7; the constructor pairs each one with a layout, and convert compares
     * it with getItemType().
     */
    public static int CradArticleTilte = 2;
    public static int CradArticleLitleTitle = 3;
    public static int CradArticleContent = 4;
    public static int CradArticleImg = 5;
    public static int CradArticleVedio = 6;
    public static int CradArticleLink = 7;
    /**
     * Set true after a title row binds its icon without an exception; nothing here sets it back to
     * false, so once true it stays true.
     */
    boolean havetitle;
    /**
     * Set true when a video starts and false when it is closed or finishes playing.
     */
    private boolean isPlaying;
    /**
     * Adapter position of the row whose player stays visible, or -1 when none. Each bind of
     * another video row hides and closes that row's player.
     */
    private int indexPostion = -1;

    public MyCardInfoEditAdapter(Context context, List<MultiItemEntity> data) {
        super(context, data);
        // These pairs must use the same codes that convert checks, or an item type gets a layout
        // but no binder, or the reverse.
        addItemType(CradArticleTilte, R.layout.layout_item_card_title);
        addItemType(CradArticleLitleTitle, R.layout.layout_item_litle_title);
        addItemType(CradArticleContent, R.layout.layout_cardinfo_text);
        addItemType(CradArticleImg, R.layout.layout_card_edit_img);
        addItemType(CradArticleVedio, R.layout.list_video_item);
        addItemType(CradArticleLink, R.layout.layout_item_link);
    }

    @Override
    protected void convert(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {

        // An item whose type is none of the six codes gets no binding at all.
        if (item.getItemType() == CradArticleTilte) {
            /**设置标题*/
            setCradArticleTilte(helper, item, position);
        } else if (item.getItemType() == CradArticleLitleTitle) {
            /**设置小标题*/
            setCradArticleLitleTitle(helper, item, position);
        } else if (item.getItemType() == CradArticleContent) {
            /**设置文本*/
            setCradArticleContent(helper, item, position);
        } else if (item.getItemType() == CradArticleImg) {
            /**设置图片*/
            setCradArticleImg(helper, item, position);
        } else if (item.getItemType() == CradArticleLink) {
            /**设置链接*/
            setCradArticleLink(helper, item, position);
        } else if (item.getItemType() == CradArticleVedio) {
            /**设置视频*/
            setCradArticleVedios(helper, item, position);

        }

    }

    /**
     * 设置视频
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setCradArticleVedios(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // For video items mData is the video link String, cast directly.
        final String link = (String) item.mData;
        final VideoSuperPlayer mVideoViewLayout = helper.getView(R.id.video);
        final ImageView mPlayBtnView = helper.getView(R.id.play_btn);
        final ImageView et_iv_vedio = helper.getView(R.id.et_iv_vedio);
        mVideoViewLayout.setTag(position);
        // Rows are recycled, so this check runs on every bind: only the recorded row keeps its
        // player, and any other row hides and closes its player so a reused view does not still
        // show another row's video.
        if (indexPostion == position) {
            mVideoViewLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoViewLayout.setVisibility(View.GONE);
            mVideoViewLayout.close();
        }
        // The delete icon is only shown in edit mode, which isShowColose() reports.
        if (item.isShowColose()) {
            et_iv_vedio.setVisibility(View.VISIBLE);
        } else {
            et_iv_vedio.setVisibility(View.GONE);

        }
        et_iv_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
        mPlayBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play does nothing in edit mode, so a tap there cannot start a video.
                if (!item.isShowColose()) {
                    // The shared MediaHelp player is released before this row takes over, so the
                    // previous video stops before the new one loads.
                    MediaHelp.release();
                    indexPostion = position;
                    isPlaying = true;
                    mVideoViewLayout.setVisibility(View.VISIBLE);
                    mVideoViewLayout.loadAndPlay(MediaHelp.getInstance(), link, 0, false);
                    mVideoViewLayout.setVideoPlayCallback(new VideoSuperPlayer.VideoPlayCallbackImpl() {
                        @Override
                        public void onCloseVideo() {
                            // Resets the shared state to no playing row and brings back the play
                            // button; onPlayFinish below does the same steps.
                            isPlaying = false;
                            indexPostion = -1;
                            mVideoViewLayout.close();
                            MediaHelp.release();
                            mPlayBtnView.setVisibility(View.VISIBLE);
                            mVideoViewLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSwitchPageType() {

                            // Casting context to Activity requires that the adapter was built with
                            // an Activity. Full screen opens only from portrait and passes the
                            // link and the current playback position as the extras "video" and
                            // "position", with request code 1.
                            if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                Intent intent = new Intent(new Intent(context, FullVideoActivity.class));
                                intent.putExtra("video", link);
                                intent.putExtra("position", mVideoViewLayout.getCurrentPosition());
                                ((Activity) context).startActivityForResult(intent, 1);

                            }
                        }

                        @Override
                        public void onPlayFinish() {
                            isPlaying = false;
                            indexPostion = -1;
                            mVideoViewLayout.close();
                            MediaHelp.release();
                            mPlayBtnView.setVisibility(View.VISIBLE);
                            mVideoViewLayout.setVisibility(View.GONE);
                        }
                    });
                    // Rebinds every row, so each other video row runs the indexPostion check above
                    // and hides its player.
                    notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * 设置链接
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setCradArticleLink(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // For links, getType() holds the URL-encoded display text and getContent() holds the
        // address opened in WebActivity.
        final ArticleTypeContent links = (ArticleTypeContent) item.mData;
        final TextView tv_Link = helper.getView(R.id.tv_link);
        // The one-argument URLDecoder.decode turns "%20" and "+" into spaces, so "a%20b+c" shows
        // as "a b c".
        tv_Link.setText(URLDecoder.decode(links.getType()));
        ImageView et_iv_link = helper.getView(R.id.et_iv_link);
        if (item.isShowColose()) {
            et_iv_link.setVisibility(View.VISIBLE);
        } else {
            et_iv_link.setVisibility(View.GONE);

        }
        et_iv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
        // In edit mode the click listener is cleared, so a recycled view does not keep opening the
        // link of the row it showed before.
        if (!item.isShowColose())
            tv_Link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("URL", links.getContent());
                    context.startActivity(intent);
                }
            });
        else
            tv_Link.setOnClickListener(null);

    }

    /**
     * 设置图片
     *
     * @param helper
     * @param item
     * @param position
     */

    private void setCradArticleImg(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // picurl is tried first. fileurl is loaded as a local File only when picurl is empty and
        // the file exists; otherwise imageView is reset to the placeholder.
        ImgModel img = (ImgModel) item.mData;

        final ImageView imageView = helper.getView(R.id.iv_cardinfo_img);
        final ImageView et_iv_img = helper.getView(R.id.et_iv_img);
        // Logs the ImgModel itself through toString(), not just the picurl.
        Log.e("------getPicurl", "---" + img);
        if (!TextUtils.isEmpty(img.getPicurl())) {
            Glide.with(context).load(img.getPicurl()).placeholder(R.color.bg_all).dontAnimate().into(imageView);
        } else if (!TextUtils.isEmpty(img.getFileurl())) {
            File imageFile = new File(img.getFileurl());
            if (imageFile.exists()) {
                Glide.with(context).load(imageFile).placeholder(R.color.bg_all).dontAnimate().into(imageView);
            } else {
                Glide.with(context).load((String) null).placeholder(R.color.bg_all).dontAnimate().into(imageView);
            }

        } else {
            Glide.with(context).load((String) null).placeholder(R.color.bg_all).dontAnimate().into(imageView);
        }
        if (item.isShowColose()) {
            et_iv_img.setVisibility(View.VISIBLE);
        } else {
            et_iv_img.setVisibility(View.GONE);

        }
        et_iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remove(position);
            }
        });

    }

    /**
     * 设置文本
     *
     * @param helper
     * @param item
     * @param position
     */

    private void setCradArticleContent(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // Text items carry a URL-encoded String; when it is null, setText is skipped.
        String text = (String) item.mData;
        if (text != null) {
            helper.setText(R.id.tv_cardinfo_text, URLDecoder.decode(text));
        }
        ImageView et_iv_text = helper.getView(R.id.et_iv_text);
        if (item.isShowColose()) {
            et_iv_text.setVisibility(View.VISIBLE);
        } else {
            et_iv_text.setVisibility(View.GONE);
        }
        et_iv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });

    }

    /**
     * 设置小标题
     *
     * @param helper
     * @param item
     * @param position
     */

    private void setCradArticleLitleTitle(final CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // Small titles take their text from getContent() after URL-decoding, and their icon
        // resource from getResImg().
        ArticleTypeContent info = (ArticleTypeContent) item.mData;
        ImageView et_iv_litie = helper.getView(R.id.et_iv_litie);
        if (info != null) {
            helper.setText(R.id.tv_litle_tilte, URLDecoder.decode(info.getContent()));
            helper.setImage(R.id.litle_icon, info.getResImg());
        }
        if (item.isShowColose()) {
            et_iv_litie.setVisibility(View.VISIBLE);

        } else {
            et_iv_litie.setVisibility(View.GONE);
        }
        et_iv_litie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });

    }

    /**
     * Reports whether any title row has bound without an exception since the adapter was created.
     */
    public boolean isHavetitle() {
        return havetitle;
    }

    /**
     * 设置标题
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setCradArticleTilte(CommonRecyclerViewHolder helper, final MultiItemEntity item, final int position) {
        // A non-empty getType() is read as the name of a field in R.drawable and resolved by
        // reflection to its resource id. An empty type falls back to getResImg().
        ArticleTypeContent title = (ArticleTypeContent) item.mData;
        if (title != null) {
            helper.setText(R.id.tv_card_title, URLDecoder.decode(title.getContent()));
            LogUtil.e("-----标题"+title.getContent()+"编码后"+URLDecoder.decode(title.getContent()));
            try {
                if (!TextUtils.isEmpty(title.getType())) {
                    Class<R.drawable> drawableClass = R.drawable.class;
                    Field field = drawableClass.getField(title.getType());
                    // For a static field the argument to getInt is ignored, so the field name
                    // passed here only fills the parameter.
                    int res_ID = field.getInt(field.getName());
                    helper.setImage(R.id.iv_img, res_ID);
                } else {
                    helper.setImage(R.id.iv_img, title.getResImg());
                }
                havetitle = true;
            } catch (Exception e) {
                LogUtil.e("数据解析错误");
                ImageView iv_img = helper.getView(R.id.iv_img);
                iv_img.setImageDrawable(null);
            }

        }

    }

    /**
     * Opens a confirmation dialog whose "删除" button removes the item at p and closes the dialog;
     * the show argument is not read here.
     */
    private void removeTips(Context context, String title, String content, final int p, boolean show) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(p);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Opens a confirmation dialog whose "确认" button starts the given VideoView and closes the
     * dialog.
     */
    private void palyerTips(Context context, String title, String content, final VideoView videoView) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setConfirmText("确认");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Player callback holding its own button, player and link. It gives close and finish the same
     * handling as the inline callback in setCradArticleVedios.
     */
    class MyVideoPlayCallback implements VideoSuperPlayer.VideoPlayCallbackImpl {
        ImageView mPlayBtnView;
        String info;
        VideoSuperPlayer mSuperVideoPlayer;

        public MyVideoPlayCallback(ImageView button, VideoSuperPlayer videoSuperPlayer, String info) {
            mPlayBtnView = button;
            this.info = info;
            mSuperVideoPlayer = videoSuperPlayer;
        }

        @Override
        public void onCloseVideo() {
            closeVideo();
        }

        /**
         * 竖屏时跳转到全屏播放
         */
        @Override
        public void onSwitchPageType() {
            // Opens full screen only from portrait, passing the link and the current playback
            // position with request code 1.
            if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                Intent intent = new Intent(new Intent(context, FullVideoActivity.class));
                intent.putExtra("video", info);
                intent.putExtra("position", mSuperVideoPlayer.getCurrentPosition());
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onPlayFinish() {
            closeVideo();
        }

        /**
         * Clears the adapter's shared playing state, releases MediaHelp, shows the play button
         * again and hides the player.
         */
        private void closeVideo() {
            isPlaying = false;
            indexPostion = -1;
            mSuperVideoPlayer.close();
            MediaHelp.release();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
        }
    }
}
