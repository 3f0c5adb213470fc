/*
 * Displays a business card in one of two modes: another person's card, passed in as the "CardInfo"
 * extra, or the user's own card, which adds an edit popup, a share dialog and an EventBus refresh.
 * The presenter loads data and calls back into this view: onCardDetail keeps the share info that
 * share and shareYuexiao need, and getCardInfoSuccess runs setCardInfo, which flattens the card
 * into typed rows in cardList for MyCardInfoAdapter. A single onClick serves the ButterKnife-bound
 * views, the popup items and the share dialog items by switching on the view id. The own card
 * reloads when the edit screen returns with request code 1 or when the string event
 * "CardEditSuccess" is posted.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyCardInfoAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.CardShare;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MyCardNetiveContarct;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.MyCardNetivePresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.MediaUtility;
import com.dormevik.happyselling.util.OpenFileWebChromeClient;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.HeadDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.dormevik.happyselling.widget.video.MediaHelp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view side of MyCardNetiveContarct and as the click listener for views it inflates
 * itself, so every click in the screen meets in one onClick.
 */
public class MyCardInfoActivity extends BaseActivity implements MyCardNetiveContarct.View, View.OnClickListener {

    /**
     * The picker is started with 126 and 122 from the head_img and iv_user_bg cases.
     */
    public static final int REQUEST_CODE_HEAD_IMAGE = 126;  //编辑头像
    public static final int REQUEST_CODE_BG_IMAGE = 122;//编辑背景
    public static final int REQUEST_CODE_CUT_HEAD_IMAGE = 102; //选取完图片后编辑头像
    public static final int REQUEST_CODE_CUT_BG_IMAGE = 103; //选取完图片后编辑背景
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown when a card response arrives and hidden when the response is null.
     */
    @BindView(R.id.l_buttom)
    LinearLayout lButtom;
    @BindView(R.id.layout_goal)
    LinearLayout layoutGoal;
    @BindView(R.id.l_iv_qr)
    LinearLayout lIvQr;
    @BindView(R.id.l_share)
    LinearLayout lShare;
    /**
     * Visible only when viewing another person's card.
     */
    @BindView(R.id.tv_coply)
    TextView tvCoply;//复制
    /**
     * Visible only on the user's own card.
     */
    @BindView(R.id.layout_bu)
    LinearLayout layoutBu;

    /**
     * Renders cardList. It is created in onCreate after the first requests are issued, so
     * setCardInfo relies on it existing by the time a response is delivered.
     */
    MyCardInfoAdapter myCardInfoAdapter;

    /**
     * Built by initView only in own-card mode and null otherwise, which is why the iv_right_icon
     * case checks it before showing.
     */
    private PopupWindow addPopup;
    Dialog editDialog;
    private LinearLayout choice_mail, choice_photo, choice_video;

    /**
     * Non-null only when another person's card was passed in. The layout_goal case uses bean ==
     * null to mean "my own card".
     */
    CardBean bean;
    /**
     * Set by onCardDetail. Both share paths return early while it is still null, and it is only
     * requested in own-card mode.
     */
    private CardShare cardShare;

    /**
     * Latest card info from setCardInfo. The comment action reads its Oid.
     */
    CardInfoData cardInfoData;

    /**
     * Assigned through setPresenter while the presenter is being constructed in onCreate.
     */
    private MyCardNetiveContarct.Presenter presenter;

    /**
     * Holds the pending web file-chooser callbacks that onActivityResult answers and then clears.
     */
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * The same list instance is handed to the adapter. setCardInfo clears and refills this
     * instance in place rather than replacing it.
     */
    private List<MultiItemEntity> cardList = new ArrayList<>();
    //    type 	Int 	类型(0-文本，1-图片，2-视频，3-链接，4-标题)
    private String edittype0 = "0"; //文本
    /**
     * Content types arrive as strings, so they are matched with equals against these codes. A type
     * matching none of them adds no row.
     */
    private String edittype1 = "1";//图片
    private String edittype2 = "2";//视频
    private String edittype3 = "3";//链接
    private String edittype4 = "4";//标题

    /**
     * Filled in onCreateShareDialog from the inflated share layout. They exist only in own-card
     * mode.
     */
    private LinearLayout qq_friend;
    private LinearLayout weixin_friend;
    private LinearLayout weixin_zone;
    private LinearLayout yuexiao_share;
    private TextView tv_cancel;
    private Dialog shareDialog;
    private TextView tv_cancel_edit;

    /**
     * Shared by the photo-picker runnables and the location case. Each sets it right before
     * starting an activity.
     */
    Intent intent;
    private double srcLat;
    private double srcLon;
    private String address = "";


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_card_info;
    }

    /**
     * Stores the share data. share later reads getFx and getTitle from it, and shareYuexiao reads
     * getFx.
     */
    @Override
    public void onCardDetail(CardShare cardShare) {
        this.cardShare = cardShare;
    }

    /**
     * Presenter failures are surfaced only as a toast.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * A null response hides the bottom bar. A non-null one builds the rows and is also posted on
     * EventBus for other subscribers; this activity's own subscriber takes a String, so it does
     * not receive this post.
     */
    @Override
    public void getCardInfoSuccess(CardDetailResponse response) {
        if (response != null) {
            setCardInfo(response);
            EventBus.getDefault().post(response);
            lButtom.setVisibility(View.VISIBLE);
        } else {
            lButtom.setVisibility(View.GONE);
        }
    }

    /**
     * Load errors are ignored here, and the bottom bar keeps whatever visibility it had.
     */
    @Override
    public void getCardInfoError(String msg) {

    }

    @Override
    public void setPresenter(MyCardNetiveContarct.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The mode is decided once here and never changes for the activity's lifetime. The
     * RecyclerView and adapter are set up in both modes after the first requests are issued.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new MyCardNetivePresenter(this, this);
        // The cast only runs when the extra is present, so bean is set exactly in the other-person
        // mode.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("CardInfo") != null) {//他人名片
            bean = (CardBean) getIntent().getExtras().getSerializable("CardInfo");
            setTitle("名片详情");
            tvCoply.setVisibility(View.VISIBLE);
            layoutBu.setVisibility(View.GONE);
            if (bean != null) {
                // Loads that card by its oid with the same true flag as the own-card first load;
                // the EventBus refresh passes false instead.
                presenter.requestCardInfo(bean.getOid(), true);
                LogUtil.e("----------名片详情-" + bean.getOid());
            } else {
                LogUtil.e("----------名片详情- 空");
            }
        } else {//我的名片
            // Own-card mode: initView builds the popup and share dialog first, then share details
            // are requested so cardShare is ready for sharing. The activity registers for EventBus
            // only in this branch.
            tvCoply.setVisibility(View.GONE);
            layoutBu.setVisibility(View.VISIBLE);
            setRightIconVisible(R.drawable.icon_more);
            setTitle("我的名片");
            initView();
            presenter.requestCardShareDetail();
            presenter.requestCardInfo(null, true);
            EventBus.getDefault().register(this);
        }

        setLeftIconVisble();
        // Returning false stops the RecyclerView from scrolling vertically on its own, so it just
        // lays out every row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        myCardInfoAdapter = new MyCardInfoAdapter(this, cardList);
        recyclerView.setAdapter(myCardInfoAdapter);
        // Only the other-person mode gives the adapter the passed-in CardBean.
        if (bean != null) {
            myCardInfoAdapter.setCardBean(bean);
        }
    }

    /**
     * Only called in own-card mode. The right icon opens the popup through onClick.
     */
    private void initView() {
        iv_right_icon.setOnClickListener(this);
        onCreateShareDialog();
        onCreatePopupWindow();
    }

    /**
     * Builds the own-card edit menu once. It is shown at a fixed offset in the iv_right_icon case.
     */
    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_edit_my_card, null);
        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent non-null background, together with focusable and outside-touchable,
        // lets a tap outside the popup close it.
        ColorDrawable cd = new ColorDrawable(0x0000000); //背景颜色
        addPopup.setBackgroundDrawable(cd); //设置背景
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);

        // The three menu items route to onClick as tv_edit_write, tv_edit_change and
        // tv_edit_coply.
        TextView tv_edit_write = (TextView) contentView.findViewById(R.id.tv_edit_write);
        TextView tv_edit_change = (TextView) contentView.findViewById(R.id.tv_edit_change);
        TextView tv_edit_coply = (TextView) contentView.findViewById(R.id.tv_edit_coply);
        tv_edit_write.setOnClickListener(this);
        tv_edit_change.setOnClickListener(this);
        tv_edit_coply.setOnClickListener(this);

        // Undoes the 0.5 window dim applied when the popup is shown, whichever way it was
        // dismissed.
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Rebuilds every row from the response in a fixed order. First come the banner and base info,
     * then each article's title followed by its content rows, and last the link list. For example,
     * template "0" with no images, one titled article with contents of types "0" and "1", and a
     * non-empty link list gives five rows: BaseInfo, CradArticleTilte, CradArticleContent,
     * CradArticleImg and CradArticleLinkList.
     */
    private void setCardInfo(CardDetailResponse response) {
        if (response != null) {
            // Kept for the popup, QR, copy and edit actions, which need the full response.
            cardDetailResponse = response;
            myCardInfoAdapter.setCardDetailResponse(response);
            cardInfoData = response.getCardInfo();
            if (cardInfoData != null) {
                // The rows are cleared only when card info exists, so a response without card info
                // leaves the previous rows on screen.
                cardList.clear();
                // Template "1" always gets the second banner and base-info layouts. Other
                // templates show a banner only when the image list is non-empty.
                if ("1".equals(cardInfoData.getTemplate())) {
                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CardInfoBanner2, cardInfoData, false));
                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.BaseInfo2, cardInfoData, false));
                } else {
                    if (cardInfoData.getImage() != null && !cardInfoData.getImage().isEmpty()) {
                        cardList.add(new MultiItemEntity(MyCardInfoAdapter.CardInfoBanner, cardInfoData, false));
                    }
                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.BaseInfo, cardInfoData, false));
                }

                if (cardInfoData.getArticles() != null && !cardInfoData.getArticles().isEmpty()) {
                    for (ArticleCardBean article : cardInfoData.getArticles()) {
                        if (article.getTitle() != null) {
                            cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleTilte, article.getTitle(), false));
                        }
                        if (article.getContent() != null && !article.getContent().isEmpty()) {
                            for (ArticleTypeContent articleTypeContent : article.getContent()) {
                                // Each content entry becomes at most one row, and its type code
                                // picks the row kind.
                                if (edittype0.equals(articleTypeContent.getType())) {
                                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleContent, articleTypeContent.getContent(), false));
                                } else if (edittype1.equals(articleTypeContent.getType())) {
                                    // An image row wraps the content string as the picture URL of
                                    // an ImgModel.
                                    ImgModel imgModel = new ImgModel();
                                    imgModel.setPicurl(articleTypeContent.getContent());
                                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleImg, imgModel, false));
                                } else if (edittype2.equals(articleTypeContent.getType())) {
                                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleVedio, articleTypeContent.getContent(), false));
                                } else if (edittype3.equals(articleTypeContent.getType())) {
                                    // Link content is a JSON object with "Content" and "Type"
                                    // keys. Malformed JSON or a missing key drops only this item,
                                    // and the loop continues with the next one.
                                    try {
                                        JSONObject jsonObject = new JSONObject(articleTypeContent.getContent());
                                        String content = jsonObject.getString("Content");
                                        String name = jsonObject.getString("Type");
                                        ArticleTypeContent articlelinks = new ArticleTypeContent();
                                        articlelinks.setType(name);
                                        articlelinks.setContent(content);
                                        cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLink, articlelinks, false));
                                    } catch (Exception e) {
                                        LogUtil.e("数据解析错误");
                                    }

                                } else if (edittype4.equals(articleTypeContent.getType())) {
                                    // Small-title content is also JSON, but here "Type" names a
                                    // drawable. An unknown name throws NoSuchFieldException, which
                                    // is caught, and the item is dropped.
                                    try {
                                        JSONObject jsonObject = new JSONObject(articleTypeContent.getContent());
                                        String content = jsonObject.getString("Content");
                                        String imgName = jsonObject.getString("Type");
                                        ArticleTypeContent articleT = new ArticleTypeContent();
                                        // the icon is looked up by its drawable name
                                        Field field = R.drawable.class.getField(imgName);
                                        // For a static field such as a generated R.drawable id,
                                        // getInt ignores the object passed to it.
                                        int res_ID = field.getInt(field.getName());
                                        articleT.setResImg(res_ID);
                                        articleT.setContent(content);
                                        cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLitleTitle, articleT, false));
                                    } catch (Exception e) {
                                        LogUtil.e("数据解析错误");
                                    }
                                }
                            }
                        }

                    }
                }
                // The link-list row carries the whole card info rather than the individual links.
                if (cardInfoData.getLinks() != null && !cardInfoData.getLinks().isEmpty()) {
                    cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleLinkList, cardInfoData, false));
                }
                if (myCardInfoAdapter != null) {
                    myCardInfoAdapter.notifyDataSetChanged();
                }
            }

        }

    }


    /**
     * ButterKnife binds the five listed ids. The popup and dialog views reach this method through
     * setOnClickListener(this), so every case is keyed on the clicked view's id.
     */
    @OnClick({R.id.layout_goal, R.id.iv_right_icon, R.id.tv_coply, R.id.l_iv_qr, R.id.l_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_share:
                // The dialog is null in other-person mode, and the isShowing check avoids showing
                // it twice.
                if (shareDialog != null && !shareDialog.isShowing()) {
                    shareDialog.show();
                }
                break;
            case R.id.choice_mail:
                editDialog.dismiss();
                break;
            case R.id.choice_photo:
                editDialog.dismiss();
                break;
            case R.id.choice_video:
                editDialog.dismiss();
                break;
            case R.id.tv_cancel:
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            case R.id.tv_cancel_edit:
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            // The dialog is dismissed before sharing starts. These ids exist only in the share
            // layout, so shareDialog is non-null whenever they fire.
            case R.id.qq_friend:
                shareDialog.dismiss();
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin_friend:
                shareDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.weixin_zone:
                shareDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.yuexiao_share:
                shareDialog.dismiss();
                shareYuexiao();
                break;
            // Opens only once a response has loaded. The offsets are 12dp from the right and 70dp
            // from the top, converted with density; at density 3.0 that is 36px and 210px. The
            // window is dimmed to 0.5 here and restored by the popup's dismiss listener.
            case R.id.iv_right_icon:
                if (cardDetailResponse != null && addPopup != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);
                    addPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, (int) (12 * (metric.density)), (int) (70 * metric.density));
                    //获取当前页面透明度
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
                break;
            // With no bean this is the user's own card, so it opens that card's comments.
            // Otherwise it opens a comment writer for the shown card's Oid, which needs card info
            // to have loaded.
            case R.id.layout_goal:
                if (bean == null) {//我的名片评价
                    switchToActivity(MyCardCommentActivity.class);
                } else {//他人名片评价
                    if (cardInfoData != null) {
                        Bundle bundles = new Bundle();
                        bundles.putString("Oid", cardInfoData.getOid());
                        switchToActivity(WriteCommentActivity.class, bundles);
                    }
                }

                break;
            // The camera choice opens the picker with the camera shown, select_mode 0 and max_num
            // 9, under REQUEST_CODE_BG_IMAGE.
            case R.id.iv_user_bg:
                Runnable goCameraBg = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(MyCardInfoActivity.this, PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 0);
                        intent.putExtra("max_num", 9);
                        startActivityForResult(intent, REQUEST_CODE_BG_IMAGE);
                    }
                };
                HeadDialog.show(this)
                        .setClickListener(new HeadDialog.OnItemChildClickListener() {
                            @Override
                            public void onCameraClick() {
                                goCameraBg.run();
                            }

                            @Override
                            public void onPickPhotoClick() {

                            }
                        });
                break;
            // Same picker setup as the background case, but the result comes back under
            // REQUEST_CODE_HEAD_IMAGE.
            case R.id.head_img:
                Runnable goCamera = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(MyCardInfoActivity.this, PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", true);
                        intent.putExtra("select_mode", 0);
                        intent.putExtra("max_num", 9);
                        startActivityForResult(intent, REQUEST_CODE_HEAD_IMAGE);
                    }
                };
                HeadDialog.show(this)
                        .setClickListener(new HeadDialog.OnItemChildClickListener() {
                            @Override
                            public void onCameraClick() {
                                goCamera.run();
                            }

                            @Override
                            public void onPickPhotoClick() {

                            }
                        });
                break;
                //跳转到名片二维码
            case R.id.l_iv_qr:
                // Hands the loaded response to the QR screen under the key "CardDetailResponse".
                Bundle bundleqr = new Bundle();
                bundleqr.putSerializable("CardDetailResponse",cardDetailResponse);
                switchToActivity(MyCradQrActivity.class,bundleqr);
                break;

            case R.id.tv_coply:
                // Passes the response under "CardInfo", the same key this activity reads, but the
                // value here is a CardDetailResponse rather than a CardBean.
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardInfo", cardDetailResponse);
                    switchToActivity(CardCopyActivity.class, bundle);
                }
                break;
            // Uses request code 1 so onActivityResult reloads the card when the edit screen
            // returns. Without a loaded response the edit screen opens with no bundle.
            case R.id.tv_edit_write:
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardDetailResponse", cardDetailResponse);
                    switchToActivityForResult(MyCardChoiceActivity.class, bundle, 1);
                } else {
                    switchToActivityForResult(MyCardChoiceActivity.class, 1);
                }
                addPopup.dismiss();
                break;
            // The popup is closed first, and the template list opens only once a response is
            // loaded.
            case R.id.tv_edit_change:
                addPopup.dismiss();
                if (cardDetailResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CardDetailResponse", cardDetailResponse);
                    switchToActivity(MyCardTemplateListActivity.class, bundle);
                }
                break;
            case R.id.tv_edit_coply:
                addPopup.dismiss();
                switchToActivity(QueryCardActivity.class);
                break;
            // Sends the stored coordinates as "lat" and "lon" extras to the address picker.
            case R.id.tv_mylocation:
                intent = new Intent(this,SignSelectAddressActivity.class);
                intent.putExtra("lat",srcLat);
                intent.putExtra("lon",srcLon);
                startActivity(intent);
                break;
        }

    }



    /**
     * Builds an in-app share from the logged-in user's name and head image in Constants.user,
     * using cardShare's fx URL as the link. It does nothing until share details have loaded.
     */
    private void shareYuexiao(){
        if (cardShare == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Share share = new Share();
        share.setTitle(Constants.user.getName()+"的悦销名片");
        share.setContent("这是"+Constants.user.getName()+"的悦销名片,请多多关照");
        share.setImg(Constants.user.getHeadimg());
        share.setUrl(cardShare.getFx());
        bundle.putSerializable("share",share);
        switchToActivity(ShareListActivity.class,bundle);
    }

    /**
     * Builds the bottom share sheet once. Gravity BOTTOM with x = 0 and the full screen width
     * makes it span the screen edge to edge.
     */
    public void onCreateShareDialog() {
        shareDialog = new Dialog(mContext, R.style.custom_dialog2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflate = inflater.inflate(R.layout.share_layout, null);
        qq_friend = (LinearLayout) inflate.findViewById(R.id.qq_friend);
        weixin_friend = (LinearLayout) inflate.findViewById(R.id.weixin_friend);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        weixin_zone = (LinearLayout) inflate.findViewById(R.id.weixin_zone);
        yuexiao_share = (LinearLayout) inflate.findViewById(R.id.yuexiao_share);

        yuexiao_share.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        weixin_zone.setOnClickListener(this);

        shareDialog.setContentView(inflate);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = CommonUtil.getScreenWidth(this);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Every result goes to UMShareAPI first so the share library can finish its own flows. After
     * that come the web file-chooser answer and the reload for the edit screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if (mOpenFileWebChromeClient != null) {
                if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                    // A cancelled pick or missing data yields null, and null is still delivered so
                    // the chooser is released. A picked Uri is turned into a file path and then
                    // back into a file Uri.
                    Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                    if (result != null) {
                        String path = MediaUtility.getPath(getApplicationContext(), result);
                        Uri uri = Uri.fromFile(new File(path));
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    } else {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    }
                }
                if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                    Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                    if (result != null) {
                        String path = MediaUtility.getPath(getApplicationContext(), result);
                        Uri uri = Uri.fromFile(new File(path));
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    } else {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    }
                }
                // Both callbacks are cleared after one answer so a later result is not delivered
                // to a stale chooser.
                mOpenFileWebChromeClient.mFilePathCallback = null;
                mOpenFileWebChromeClient.mFilePathCallbacks = null;
            }
        }
        // Code 1 comes only from tv_edit_write. The result code is not checked, so the card
        // reloads even when the edit screen was simply backed out of.
        if (requestCode == 1) {
            presenter.requestCardShareDetail();
            presenter.requestCardInfo(null, true);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs on the main thread and reloads with the false flag only for the exact string
     * "CardEditSuccess". It receives events only in own-card mode, the only mode that registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        if (event != null && event.equals("CardEditSuccess")) {
            presenter.requestCardInfo(null, false);
        }
    }

    /**
     * Latest full response, null until the first success. The popup, copy, template and edit
     * actions check it before using it.
     */
    CardDetailResponse cardDetailResponse;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        // Media playback is paused before the activity leaves the foreground.
        MediaHelp.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library, the EventBus registration and the media player when the
        // screen is destroyed.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        MediaHelp.release();
    }


    /**
     * Shares cardShare's fx URL as a web link with its title and a fixed description to the given
     * SHARE_MEDIA target. It returns quietly while share details are not loaded.
     */
    private void share(final SHARE_MEDIA platform) {
        Log.e("分享", "shareWeiXin");
        if (cardShare == null) {
            return;
        }
        UMWeb web = new UMWeb(cardShare.getFx());
        web.setTitle(cardShare.getTitle());
        web.setDescription("很高兴认识您，请多多关照");
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Only errors reach the user, as a toast. Start, cancel and success are logged or ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
