/*
 * Binds the rows of a business-card screen in a RecyclerView. Each MultiItemEntity carries an
 * integer item type and a payload in mData, and the payload's class depends on that type. The
 * constructor maps each type constant to a row layout, and convert sends each row to one setter,
 * which casts mData and fills the views. Text that arrives URL-encoded is decoded before display,
 * and article rows show a close icon in edit mode (item.isShowColose()) that removes the row.
 * Video rows share indexPostion and isPlaying so only one player is visible at a time, and the
 * link-list row reads cardBean and cardDetailResponse, which callers set.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.LinkInfo;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.ui.FullVideoActivity;
import com.dormevik.happyselling.ui.LinkInfoActivity;
import com.dormevik.happyselling.ui.WebActivity;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ImageLoadUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.video.MediaHelp;
import com.dormevik.happyselling.widget.video.VideoSuperPlayer;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyCardInfoAdapter extends BaseMultiItemAdapter<MultiItemEntity> {

    /**
     * Item-type constants, compared against getItemType() in convert. CardInfoEdit gets no layout
     * in the constructor and no branch in convert.
     */
    public static int CardInfoEdit = 8;
    public static int CardInfoBanner = 0;//图片
    public static int BaseInfo = 1;//基本信息
    public static int CradArticleTilte = 2;//标题
    public static int CradArticleLitleTitle = 3;//小标题
    public static int CradArticleContent = 4;//文字
    public static int CradArticleImg = 5;//图片
    public static int CradArticleVedio = 6;//视频
    public static int CradArticleLink = 7;//链接
    public static int CradArticleLinkList = 9;//链接信息列表
    public static int CardInfoBanner2 = 10;//名片预览头图
    public static int BaseInfo2 = 11;//名片预览信息

    /**
     * Stored and returned through the accessors below; none of the binding methods read them.
     */
    String et_title;
    String et_content;
    Activity activity;

    public String getEt_content() {
        return et_content;
    }

    public void setEt_content(String et_content) {
        this.et_content = et_content;
    }

    public String getEt_title() {
        return et_title;
    }

    /**
     * When this is non-null, the show-more button in the link-list row does nothing on click.
     */
    CardBean cardBean;

    public CardBean getCardBean() {
        return cardBean;
    }

    public void setCardBean(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public void setEt_title(String et_title) {
        this.et_title = et_title;
    }

    /**
     * Registers one row layout per item type with the base adapter. A new type needs both a call
     * here and a branch in convert, since convert compares against the same constants.
     */
    public MyCardInfoAdapter(Context context, List<MultiItemEntity> data) {
        super(context, data);

        addItemType(CardInfoBanner, R.layout.layout_item_banner);
        addItemType(BaseInfo, R.layout.layout_item_card_baseinfo);
        addItemType(CradArticleTilte, R.layout.layout_item_card_title);
        addItemType(CradArticleLitleTitle, R.layout.layout_item_litle_title);
        addItemType(CradArticleContent, R.layout.layout_cardinfo_text);
        addItemType(CradArticleImg, R.layout.layout_card_img);
        addItemType(CradArticleVedio, R.layout.list_video_item);
        addItemType(CradArticleLink, R.layout.layout_item_link);
        addItemType(CradArticleLinkList, R.layout.layout_card_link_list);
        addItemType(CardInfoBanner2, R.layout.layout_cardinfo_head);
        addItemType(BaseInfo2, R.layout.layout_item_card_baseinfo2);


    }

    /**
     * Holds the banner of the most recently bound banner row; each bind replaces it.
     */
    private Banner banner;

    /**
     * Dispatches by item type to exactly one setter. An item whose type matches no branch is left
     * as its layout was inflated or recycled.
     */
    @Override
    protected void convert(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {

        if (item.getItemType() == CardInfoBanner) {
            setCardInfoBanner(helper, item, position);
        } else if (item.getItemType() == BaseInfo) {
            setBaseInfo(helper, item, position);
        } else if (item.getItemType() == CradArticleTilte) {
            setCradArticleTilte(helper, item, position);
        } else if (item.getItemType() == CradArticleLitleTitle) {
            setCradArticleLitleTitle(helper, item, position);
        } else if (item.getItemType() == CradArticleContent) {
            setCradArticleContent(helper, item, position);
        } else if (item.getItemType() == CradArticleImg) {
            setCradArticleImg(helper, item, position);
        } else if (item.getItemType() == CradArticleLink) {
            setCradArticleLink(helper, item, position);
        } else if (item.getItemType() == CradArticleVedio) {
            setCradArticleVedio(helper, item, position);
        } else if (item.getItemType() == CradArticleLinkList) {
            setCradArticleLinkList(helper, item, position);
        } else if (item.getItemType() == CardInfoBanner2) {
            setCardInfoBanner2(helper, item, position);
        } else if (item.getItemType() == BaseInfo2) {
            setBaseInfo2(helper, item, position);
        }

    }

    /**
     * Collects each image's display URL in order, resets the counter to 1 of N and starts a banner
     * that does not auto-play.
     */
    private void setCardInfoBanner(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        CardInfoData cardInfoData = (CardInfoData) item.mData;
        if (cardInfoData != null) {
            final List<CardInfoData.ImageBean> listBanner = cardInfoData.getImage();
            // With a null or empty image list the banner is not touched, so a recycled row keeps
            // its previous images and counter.
            if (listBanner != null && !listBanner.isEmpty()) {
                List<String> l = new ArrayList<>();
                for (CardInfoData.ImageBean im : listBanner) {
                    l.add(im.getShowImage());
                }
                // The counter restarts at 1 because the banner is restarted on every bind.
                helper.setText(R.id.tv_pager, "1");
                helper.setText(R.id.tv_size, "/" + listBanner.size());
                banner = (Banner) helper.getView(R.id.my_img_banner);
                banner.setBannerStyle(5);
                banner.setImageLoader(new MyLoader());
                banner.setImages(l);
                //设置是否自动轮播（不设置则默认自动）
                banner.isAutoPlay(false);
                // start() comes after the images and loader are set, since it builds the pages
                // from them.
                banner.start();
                banner.setIndicatorGravity(6);
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Only positions from 1 to the image count update the counter. With 3
                        // images, positions 0 and 4 leave the text unchanged.
                        if (position <= listBanner.size() && position >= 1) {
                            helper.setText(R.id.tv_pager, "" + position);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

        }
    }

    /**
     * 基本信息
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setBaseInfo(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        // Assumes BaseInfo rows carry a CardInfoData. A null payload sets nothing, so a recycled
        // row keeps its previous values.
        CardInfoData cardInfoData = (CardInfoData) item.mData;
        if (cardInfoData != null) {
            // Text fields with emoji arrive URL-encoded and are decoded for display. Phone,
            // telephone, QQ, email, website and address are shown as given, without decoding.
            helper.setText(R.id.tv_my_name, TextUtils.isEmpty(cardInfoData.getName()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getName()));
            helper.setText(R.id.tv_postion, TextUtils.isEmpty(cardInfoData.getPosition()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getPosition()));
            helper.setText(R.id.tv_mycompany, R.id.layout_company, TextUtils.isEmpty(cardInfoData.getCompany()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getCompany()));
            helper.setText(R.id.tv_mytips, R.id.layout_tips, TextUtils.isEmpty(cardInfoData.getIndustry()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getIndustry()));
            helper.setText(R.id.tv_mobliephone, R.id.layout_mobliephone, cardInfoData.getPhone());
            helper.setText(R.id.tv_telephone, R.id.layout_telephone, cardInfoData.getTelephone());
            helper.setText(R.id.tv_mywechat, R.id.layout_wechat, TextUtils.isEmpty(cardInfoData.getWeiXin()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getWeiXin()));
            helper.setText(R.id.tv_myqq, R.id.layout_qq, cardInfoData.getQQ());
            helper.setText(R.id.tv_myemail, R.id.layout_email, cardInfoData.getEmail());
            helper.setText(R.id.tv_mywebsite, R.id.layout_website, cardInfoData.getWebsite());
            helper.setText(R.id.tv_mylocation, R.id.layout_location, cardInfoData.getAddress());
        }

    }

    private void setCradArticleTilte(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        ArticleTypeContent title = (ArticleTypeContent) item.mData;
        if (title != null) {
            LogUtil.e("title--------" + title.getResImg() + "-------" + title.getContent());
            helper.setText(R.id.tv_card_title, URLDecoder.decode(title.getContent()));
            try {
                // A non-empty type is taken as the name of a drawable resource. The R.drawable
                // field with that name is found by reflection, and its static int value is the
                // resource id. An unknown name throws NoSuchFieldException, which the catch below
                // handles.
                if (!TextUtils.isEmpty(title.getType())) {
                    Class<R.drawable> drawable = R.drawable.class;
                    Field field = drawable.getField(title.getType());
                    // The field is static, so the object argument to getInt is ignored; passing
                    // the field name has no effect on the result.
                    int res_ID = field.getInt(field.getName());
                    helper.setImage(R.id.iv_img, res_ID);
                    LogUtil.e("getName--------" + title.getType());

                } else {
                    // Without a type name, the resource id stored in resImg is used directly.
                    helper.setImage(R.id.iv_img, title.getResImg());
                    LogUtil.e("setImage---------" + title.getResImg());
                }
            } catch (Exception e) {
                // Any failure here logs and clears the icon. The title text set above stays.
                LogUtil.e("数据解析错误");
                ImageView iv_img = helper.getView(R.id.iv_img);
                iv_img.setImageDrawable(null);
            }
        }

    }

    /**
     * Little-title rows show decoded text and the icon from resImg. The close icon's visibility
     * follows edit mode even when the payload is null.
     */
    private void setCradArticleLitleTitle(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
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
                // Removes the row at the position captured when this row was bound.
                remove(position);
            }
        });


    }

    /**
     * Content rows carry the URL-encoded text itself as a String payload.
     */
    private void setCradArticleContent(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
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
     * Image rows draw from an ImgModel, and their close icon follows edit mode like the other
     * article rows.
     */
    private void setCradArticleImg(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        final ImgModel img = (ImgModel) item.mData;
        ImageView imageView = helper.getView(R.id.iv_cardinfo_img);
        ImageView view = helper.getView(R.id.et_iv_img);
        view.setVisibility(item.isShowColose() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });

        Log.e("------getPicurl", "---" + img);
        // Target size is the screen width less 30dp, and Glide's override uses it for both sides,
        // so fitCenter scales the image into a square box. If 30dp is 90px on a 1080px-wide
        // screen, the box is 990 by 990.
        int width = CommonUtil.getScreenWidth(context) - CommonUtil.dp2px(context, 30);
        // A remote URL takes priority over a local file. The local file is used only if it exists.
        // With neither, the view is reset to the placeholder.
        if (!TextUtils.isEmpty(img.getPicurl())) {
            Glide.with(context).load(img.getPicurl())
                    .placeholder(R.color.bg_all)
                    .override(width, width)
                    .fitCenter()
                    .dontAnimate()
                    .into(imageView);

        } else if (!TextUtils.isEmpty(img.getFileurl())) {
            File imageFile = new File(img.getFileurl());
            if (imageFile.exists()) {
                Glide.with(context).load(imageFile)
                        .override(width, width)
                        .fitCenter()
                        .placeholder(R.color.bg_all)
                        .dontAnimate()
                        .into(imageView);
            } else {
                // Loading null with a placeholder clears any image left from a recycled row and
                // shows the bg_all color instead.
                Glide.with(context).load((String) null).placeholder(R.color.bg_all).dontAnimate().into(imageView);
            }
        } else {
            Glide.with(context).load((String) null).placeholder(R.color.bg_all).dontAnimate().into(imageView);
        }

    }

    /**
     * Link rows carry the display text in type and the target URL in content.
     */
    private void setCradArticleLink(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        final ArticleTypeContent links = (ArticleTypeContent) item.mData;
        TextView tv_Link = helper.getView(R.id.tv_link);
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
        // Tapping the link opens the URL in WebActivity only outside edit mode. In edit mode this
        // bind sets no listener on the text.
        if (!item.isShowColose()) {
            tv_Link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("URL", links.getContent());
                    context.startActivity(intent);
                }
            });
        }

    }


    /**
     * 图片加载类
     */
    private class MyLoader extends ImageLoader {
        /**
         * The banner passes back each path given to setImages, which are Strings here, so the cast
         * holds. Images are center-cropped with a landscape placeholder while loading.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).placeholder(R.drawable.ic_default_landscape).centerCrop().into(imageView);
        }
    }

    /**
     * Shows a confirm dialog; confirming starts the given VideoView and then dismisses the dialog.
     */
    private void palyerTips(Context context, String title, String content, final VideoView view) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setConfirmText("确认");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.start();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Asks before deleting: confirming removes the row at position and dismisses the dialog.
     * isVedio is not read.
     */
    private void removeTips(Context context, String title, String content, final int position, boolean isVedio) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
                commonDialog.dismiss();

            }
        });
        commonDialog.show();
    }


    /**
     * Callback for one playing row. It holds that row's play button and player, plus the video
     * link used for the full-screen view.
     */
    class MyVideoPlayCallback implements VideoSuperPlayer.VideoPlayCallbackImpl {

        ImageView mPlayBtnView;
        String info;
        VideoSuperPlayer mSuperVideoPlayer;

        public MyVideoPlayCallback(ImageView mPlayBtnView, VideoSuperPlayer mSuperVideoPlayer, String info) {
            this.mPlayBtnView = mPlayBtnView;
            this.info = info;
            this.mSuperVideoPlayer = mSuperVideoPlayer;
        }

        @Override
        public void onCloseVideo() {
            closeVideo();
        }

        @Override
        public void onSwitchPageType() {
            // Requires context to be an Activity. Only when the requested orientation is portrait
            // does it open FullVideoActivity with the link and the current playback position, and
            // the result returns to that Activity under request code 1.
            if (((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                //切换播放模式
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
         * Clears the shared playing state so that no row counts as playing, and releases the
         * shared media player. It then shows the play button in place of the player.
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

    /**
     * Link-list rows read the links, the template and the card's detail data from a CardInfoData
     * payload.
     */
    private void setCradArticleLinkList(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        CardInfoData c = (CardInfoData) item.mData;
        RecyclerView recyclerView = helper.getView(R.id.link_list_recyclerview);
        final List<ImgModel> imgList = new ArrayList<>();
        // Each link becomes an ImgModel, but only the first four are kept, matching the
        // four-column grid below. With six links, links five and six are converted but not added.
        if (c.getLinks() != null && !c.getLinks().isEmpty()) {
            imgList.clear();
            for (LinkInfo in : c.getLinks()) {
                ImgModel imgModel = new ImgModel();
                // An image string containing "http" is loaded as a URL; any other string is stored
                // in resImg as a resource reference.
                if (!in.getImage().contains("http")) {
                    imgModel.setResImg(in.getImage());
                } else {
                    imgModel.setPicurl(in.getImage());
                }
                imgModel.setImgContent(in.getContent());
                imgModel.setImgTitle(in.getTitle());
                imgModel.setOid(in.getOid());
                if (imgList.size() < 4) {
                    imgList.add(imgModel);
                }
            }
        }

        LinkListImgAdapter imgGridAdapter = new LinkListImgAdapter(imgList, context);
        // The grid sits inside the outer list, so nested scrolling is off and scrolling stays with
        // the outer list. Focus is cleared so that binding the grid does not pull focus into it.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imgGridAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.clearFocus();

        imgGridAdapter.setOnClickOnRemoveListener(new LinkListImgAdapter.OnClickOnRemoveListener() {
            @Override
            public void onRemove(int position) {

            }

            @Override
            public void showOrEdit(int position) {
                if (position <= imgList.size()) {
                    String url = imgList.get(position).getImgContent();
                    // A cell's URL is its link content. Only a non-empty value containing "http"
                    // is opened; any other value shows a toast about a bad link address.
                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("URL", url);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.show("链接地址格式异常");
                    }
                }
            }
        });

        TextView tv_show_more_links = helper.getView(R.id.tv_show_more_links);

        // Template "1" gets 40dp side padding and the outlined background. Any other template,
        // including null, gets 10dp and the gray rounded background.
        if ("1".equals(c.getTemplate())) {
            tv_show_more_links.setPadding(CommonUtil.dp2px(context, 40), 0, CommonUtil.dp2px(context, 40), 0);
            tv_show_more_links.setBackgroundResource(R.drawable.roung_line);
        } else {
            tv_show_more_links.setPadding(CommonUtil.dp2px(context, 10), 0, CommonUtil.dp2px(context, 10), 0);
            tv_show_more_links.setBackgroundResource(R.drawable.gray_round_bg);
        }
        tv_show_more_links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full link list only when no CardBean is set and a CardDetailResponse
                // is available. The whole response is passed as a Serializable extra under the key
                // "CardDetailResponse".
                if (cardBean == null && cardDetailResponse != null) {
                    Intent intent = new Intent(context, LinkInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardDetailResponse", cardDetailResponse);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Set when a video starts and cleared when it closes; no binding step here reads it.
     */
    private boolean isPlaying;

    /**
     * Adapter position of the row whose player is showing, or -1 when none is.
     */
    private int indexPostion = -1;

    /**
     * Video rows carry the video link as a String payload.
     */
    private void setCradArticleVedio(final CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        final String link = (String) item.mData;
        final VideoSuperPlayer mVideoViewLayout = helper.getView(R.id.video);
        final ImageView mPlayBtnView = helper.getView(R.id.play_btn);
        final ImageView et_iv_vedio = helper.getView(R.id.et_iv_vedio);
        // Both views are tagged with the bound position, and the click handler below plays only
        // when its captured position matches the button's tag.
        mVideoViewLayout.setTag(position);
        mPlayBtnView.setTag(position);
        // Only the row at indexPostion keeps its player visible. Every other row hides and closes
        // its player, including a recycled holder that was showing another row's video.
        if (indexPostion == position) {
            mVideoViewLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoViewLayout.setVisibility(View.GONE);
            mVideoViewLayout.close();
        }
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
                if (position == (int) mPlayBtnView.getTag()) {
                    // Releases whatever the shared player was doing before this row takes it over,
                    // then records this row as the playing one.
                    MediaHelp.release();
                    indexPostion = position;
                    isPlaying = true;
                    mVideoViewLayout.setVisibility(View.VISIBLE);
                    mVideoViewLayout.loadAndPlay(MediaHelp.getInstance(), link, 0, false);
                    mVideoViewLayout.setFocusable(true);
                    mVideoViewLayout.setFocusableInTouchMode(true);
                    mVideoViewLayout.requestFocus();//获取焦点
                    mVideoViewLayout.setVideoPlayCallback(new MyVideoPlayCallback(mPlayBtnView, mVideoViewLayout, link));
                    // Rebinding every row lets the indexPostion check above hide and close the
                    // player in whichever row was playing before.
                    notifyDataSetChanged();

                } else {
                    LogUtil.e("------position---" + position);
                }

            }
        });


    }

    /**
     * Preview header: shows the name and position, and uses the first image both as the circular
     * avatar and as the background image. With no images, both image views keep whatever they held
     * before.
     */
    private void setCardInfoBanner2(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        CardInfoData cardInfoData = (CardInfoData) item.mData;
        if (cardInfoData != null) {
            helper.setText(R.id.tv_my_name, TextUtils.isEmpty(cardInfoData.getName()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getName()));
            helper.setText(R.id.tv_postion, TextUtils.isEmpty(cardInfoData.getPosition()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getPosition()));
            ImageView imageViewBg = helper.getView(R.id.iv_card_img_bg);
            ImageView head_img = helper.getView(R.id.iv_card_head_img);
            if (cardInfoData.getImage() != null && !cardInfoData.getImage().isEmpty()) {
                String img = cardInfoData.getImage().get(0).getShowImage();
                ImageLoadUtil.loadCircleImage(context, img, head_img, R.drawable.aop_img_person_default);
                ImageLoadUtil.loadGaoSimage(context, img, imageViewBg, R.color.bg_all);
            }
        }
    }

    /**
     * Preview details match setBaseInfo, except that name and position are left to the preview
     * header row.
     */
    private void setBaseInfo2(CommonRecyclerViewHolder helper, MultiItemEntity item, final int position) {
        CardInfoData cardInfoData = (CardInfoData) item.mData;
        if (cardInfoData != null) {
            helper.setText(R.id.tv_mycompany, R.id.layout_company, TextUtils.isEmpty(cardInfoData.getCompany()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getCompany()));
            helper.setText(R.id.tv_mytips, R.id.layout_tips, TextUtils.isEmpty(cardInfoData.getIndustry()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getIndustry()));
            helper.setText(R.id.tv_mobliephone, R.id.layout_mobliephone, cardInfoData.getPhone());
            helper.setText(R.id.tv_telephone, R.id.layout_telephone, cardInfoData.getTelephone());
            helper.setText(R.id.tv_mywechat, R.id.layout_wechat, TextUtils.isEmpty(cardInfoData.getWeiXin()) ? "" : CommonUtil.decodeIfEncoded(cardInfoData.getWeiXin()));
            helper.setText(R.id.tv_myqq, R.id.layout_qq, cardInfoData.getQQ());
            helper.setText(R.id.tv_myemail, R.id.layout_email, cardInfoData.getEmail());
            helper.setText(R.id.tv_mywebsite, R.id.layout_website, cardInfoData.getWebsite());
            helper.setText(R.id.tv_mylocation, R.id.layout_location, cardInfoData.getAddress());
        }
    }

    /**
     * Detail data set by the caller; the link-list row's show-more button forwards it to
     * LinkInfoActivity.
     */
    CardDetailResponse cardDetailResponse;

    public CardDetailResponse getCardDetailResponse() {
        return cardDetailResponse;
    }

    public void setCardDetailResponse(CardDetailResponse cardDetailResponse) {
        this.cardDetailResponse = cardDetailResponse;
    }
}
