/*
 * Lets a user build or edit an article as an ordered list of typed rows (title, text, image, video
 * link, link, small title) shown in a RecyclerView, then sends the rows through a presenter. When
 * extras are present, setArtickle turns server content into rows in cardList. Toolbar buttons and
 * row clicks open one shared dialog through onCreateEdDialog, whose confirm handler picks an add
 * or set method by type code and position, and those methods change cardList in place. Images take
 * a separate path: photo picker, then upload, then addImg or setImg, with pImg choosing between
 * append and replace. Saving rebuilds the request from the rows in order and calls articleadd or
 * articlesave.
 */
package com.dormevik.happyselling.ui;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ArtilceIconAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter2;
import com.dormevik.happyselling.adapter.MyCardInfoAdapter;
import com.dormevik.happyselling.adapter.MyCardInfoEditAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;
import com.dormevik.happyselling.bussiness.model.ArticleCardInfo;
import com.dormevik.happyselling.bussiness.model.ArticleRequest;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.bussiness.request.ArticleEditRequest;
import com.dormevik.happyselling.contract.ArticleEditContract;
import com.dormevik.happyselling.presenter.ArticleEditPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.dormevik.happyselling.widget.video.MediaHelp;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 文章编辑
 */
public class ArticleEditActivity extends BaseActivity implements ArticleEditContract.View, View.OnClickListener, View.OnTouchListener {
    InputMethodManager imm;
    /**
     * Set by onTouch when either dialog input is touched; cancel and confirm hide the keyboard
     * only when it is set, then clear it.
     */
    boolean isTouch;
    /**
     * gridview 动态信息
     */
    SimpleAdapter adapter;


    /**
     * 初始化弹出dialog
     */

    TextView tv_cancel, tv_confirm, tv_dialog_title, tv_litle_tilte, tv_tilte;
    /**
     * These dialog views are reassigned by every onCreateEdDialog call, so the add and set methods
     * always read the most recently built dialog; they stay null until the first dialog opens.
     */
    EditText etv_dialog_content, etv_dialog_link_name;
    LinearLayout l_ed_1;
    RelativeLayout l_ed_2;
    ImageView iv_img, tv_litle_img, iv_head_edimg;
    /**
     * Holds the most recently built dialog; cancel and confirm dismiss it only if it is still
     * showing.
     */
    Dialog editDialog;
    @BindView(R.id.img_gird)
    GridView girdView;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_hor_img_view)
    RecyclerView recycler_hor_img_view;

    /**
     * 控件
     */
    @BindView(R.id.l_iv_addlie)
    LinearLayout lIvAddlie;
    @BindView(R.id.l_iv_video)
    LinearLayout lIvVideo;
    @BindView(R.id.l_iv_link)
    LinearLayout lIvLink;
    @BindView(R.id.l_style)
    LinearLayout lStyle;
    /**
     * 数据适配器
     */

    MyCardInfoEditAdapter myCardInfoAdapter;
    /**
     * 图片
     */
    @BindView(R.id.layout_piture)
    LinearLayout layoutPiture;
    /**
     * 标题最上面的
     */
    @BindView(R.id.layout_card_title_bg)
    LinearLayout tvAddTitle;
    /**
     * 添加文本内容
     */
    @BindView(R.id.tv_add_text)
    TextView tvAddText;

    /**
     * 展示图标
     */
    ArtilceIconAdapter artilceIconAdapter;

    /**
     * Server copy of the article from the "CardInfo" extra; when non-null, setArtickle fills the
     * rows from it.
     */
    ArticleCardBean articleCardBean;

    /**
     * Drawable of the chosen title style. The confirm handler for the title dialog does nothing
     * while this is 0.
     */
    int resTitle;
    /**
     * Type code of the open dialog. The confirm handler compares this field, not its own captured
     * parameter, so it follows whichever dialog was built last.
     */
    String type;
    /**
     * Card id from the "Oid" extra. In new-article mode, saving does nothing unless this is
     * non-empty.
     */
    String oid = "";
    int position = -1;


    /* 数据适配数据 */
    List<MultiItemEntity> cardList = new ArrayList<>();

    /**
     * Existing article from the "Article" extra; when non-null, saving goes through articlesave
     * with its oid instead of articleadd.
     */
    private ArticleCardInfo article;
    private List<CardInfoData.ImageBean> bannerImg = new ArrayList<>();


    /**
     * 图片
     */
    int[] gvimage = {
            R.drawable.bcm_img_number_one,
            R.drawable.bcm_img_number_two,
            R.drawable.bcm_img_number_three,
            R.drawable.bcm_img_number_four,
            R.drawable.bcm_img_number_five,
            R.drawable.bcm_img_number_six,
            R.drawable.bcm_img_number_cone,
            R.drawable.bcm_img_number_ctwo,
            R.drawable.bcm_img_number_cthree,
            R.drawable.bcm_img_number_cfour,
            R.drawable.bcm_img_number_cfive,
            R.drawable.bcm_img_number_csix};
    /**
     * Labels paired by index with gvimage. The grid loop walks gvimage's length, so both arrays
     * must keep the same length, 12 here.
     */
    String[] gvname = {"1 ", "2 ", " 3", " 4", " 5", "6 ", " 7", "8 ", " 9", "10", "11 ", "12 "};

    /**
     * Each map uses the keys "img" and "name", which must match the from-keys given to the
     * SimpleAdapter.
     */
    ArrayList<Map<String, Object>> listgv;

    /**
     * Paths from the last picker result, replaced on each successful pick.
     */
    ArrayList<String> listFlieImg = new ArrayList<>();
    /**
     * Assigned only in setPresenter; save calls through it.
     */
    public ArticleEditContract.Presenter Presenter;

    /**
     * Request items rebuilt from the rows on every save.
     */
    List<ArticleRequest> Content = new ArrayList<>();


    /**
     * 标题
     */
    int[] gvimagelistTitle = {
            R.drawable.bcm_style_for_one,
            R.drawable.bcm_style_for_two,
            R.drawable.bcm_style_for_three,
            R.drawable.bcm_style_for_four,
            R.drawable.bcm_style_for_five,
            R.drawable.bcm_style_for_six,
            R.drawable.bcm_style_for_seven,};
    /**
     * Wraps each title-style drawable for the horizontal style strip, in the same order as
     * gvimagelistTitle.
     */
    List<ImgModel> listFlieImglistTitle = new ArrayList<>();

    LayoutTransition mTransitioner;

    /**
     * Type codes used both for the dialog kind and for content items sent to the server: 0 text, 1
     * image, 2 video link, 3 link, 4 small title. Code 5 is used only for the title dialog; the
     * title itself is sent separately from the content list.
     */
    private String edittype0 = "0";
    private String edittype1 = "1";
    private String edittype2 = "2";
    private String edittype3 = "3";
    private String edittype4 = "4";
    private String edittype5 = "5";
    /**
     * Current title text. A new article cannot be saved while it is empty.
     */
    String tilte_conent = "";
    int selectposition;
    /**
     * Drawable last picked from the small-title grid. It persists across dialogs; addLitleTilte
     * always uses it, and setLitleTilte uses it only when it is non-zero.
     */
    int resLitleImg;
    /**
     * Index of the image row to replace after an upload, or -1 to append a new image row.
     */
    int pImg = -1;

    /**
     * Object key of the first file in the latest upload.
     */
    String numImg = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView; saving later uses the Presenter field.
        new ArticleEditPresenter(this, this);
        // initView must run before setArtickle, because setArtickle hides tvAddTitle and notifies
        // the adapter built here.
        initView();

        /**
         * 编辑文章
         */
        if (getIntent().getExtras() != null) {
            // Without a "CardInfo" extra the screen stays in new-article mode with the title set
            // in initView.
            article = (ArticleCardInfo) getIntent().getExtras().getSerializable("Article");
            articleCardBean = (ArticleCardBean) getIntent().getExtras().getSerializable("CardInfo");
            oid = getIntent().getExtras().getString("Oid");
            if (articleCardBean != null) {
                setArtickle(articleCardBean);
                setTitle("文章编辑");
            }
        }
    }

    private void setArtickle(ArticleCardBean cardBean) {
        if (cardBean != null) {
            // The add-title header is hidden even when the bean has no title.
            tvAddTitle.setVisibility(View.GONE);
            if (cardBean.getTitle() != null) {
                cardList.add(new MultiItemEntity(MyCardInfoAdapter.CradArticleTilte, cardBean.getTitle(), true));
                tilte_conent = cardBean.getTitle().getContent();
            }
            if (cardBean.getContent() != null && !cardBean.getContent().isEmpty()) {
                for (ArticleTypeContent articleTypeContent : cardBean.getContent()) {
                    // Content types outside the five codes are skipped without a row.
                    if (edittype0.equals(articleTypeContent.getType())) {
                        cardList.add(new MultiItemEntity<>(MyCardInfoAdapter.CradArticleContent, articleTypeContent.getContent(), true));

                    } else if (edittype1.equals(articleTypeContent.getType())) {
                        ImgModel imgModel = new ImgModel();
                        imgModel.setPicurl(articleTypeContent.getContent());
                        cardList.add(new MultiItemEntity<>(MyCardInfoAdapter.CradArticleImg, imgModel, true));

                    } else if (edittype2.equals(articleTypeContent.getType())) {
                        cardList.add(new MultiItemEntity<>(MyCardInfoAdapter.CradArticleVedio, articleTypeContent.getContent(), true));

                    } else if (edittype3.equals(articleTypeContent.getType())) {
                        try {
                            // Link content is JSON whose "Content" holds the URL and "Type" holds
                            // the link name; the name goes into the row's type field.
                            JSONObject jsonObject = new JSONObject(articleTypeContent.getContent());
                            String content = jsonObject.getString("Content");
                            String name = jsonObject.getString("Type");
                            ArticleTypeContent articleLinks = new ArticleTypeContent();
                            articleLinks.setType(name);
                            articleLinks.setContent(content);
                            cardList.add(new MultiItemEntity<>(MyCardInfoAdapter.CradArticleLink, articleLinks, true));
                        } catch (Exception e) {
                            // A link that fails to parse is dropped and only logged, so the loaded
                            // list can be shorter than the server content.
                            LogUtil.e("数据解析错误");
                        }

                    } else if (edittype4.equals(articleTypeContent.getType())) {

                        try {
                            JSONObject jsonObject = new JSONObject(articleTypeContent.getContent());
                            String content = jsonObject.getString("Content");
                            // Here "Type" holds a drawable resource name, which is resolved by
                            // reflection on R.drawable. For example, the name bcm_img_number_one
                            // gives the id of R.drawable.bcm_img_number_one; an unknown name
                            // throws and the row is dropped.
                            String imgName = jsonObject.getString("Type");
                            ArticleTypeContent articleT = new ArticleTypeContent();
                            Field field = R.drawable.class.getField(imgName);
                            // The field is static, so the argument passed to getInt is ignored.
                            int res_ID = field.getInt(field.getName());

                            articleT.setResImg(res_ID);
                            articleT.setContent(content);
                            cardList.add(new MultiItemEntity<>(MyCardInfoAdapter.CradArticleLitleTitle, articleT, true));
                        } catch (Exception e) {
                            LogUtil.e("数据解析错误");
                        }

                    }
                }
            }
            // Rows were added straight to the list the adapter shares, so the view needs this
            // refresh.
            if (myCardInfoAdapter != null) {
                myCardInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {

        setLeftIconVisble();
        setTitle("新建文章");
        setRightTextVisible("保存");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            // Vertical scrolling is turned off on this list's layout manager.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycler_view.setLayoutManager(linearLayoutManager);
        myCardInfoAdapter = new MyCardInfoEditAdapter(this, cardList);
        recycler_view.setAdapter(myCardInfoAdapter);

        /**
         * 图片
         */
        listgv = new ArrayList<>();
        // Builds one map per numbered icon for the small-title grid.
        for (int i = 0; i < gvimage.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", gvimage[i]);
            map.put("name", gvname[i]);
            listgv.add(map);
        }
        adapter = new SimpleAdapter(this, listgv, R.layout.girdview_icon_img, new String[]{"img", "name"}, new int[]{R.id.iv_img, R.id.tv_name});
        girdView.setAdapter(adapter);
        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The dialog is built first so that tv_litle_img points at this dialog's preview;
                // the picked icon is then remembered for the confirm handler, and the grid closes.
                onCreateEdDialog(edittype4, null, null, 0, gvimage[position]);
                if (tv_litle_img != null) {
                    tv_litle_img.setImageResource(gvimage[position]);
                    resLitleImg = gvimage[position];
                    girdView.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 标题样式
         */
        recycler_hor_img_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The style strip lists every drawable in gvimagelistTitle, and a tap passes back its
        // index into that array.
        for (int i = 0; i < gvimagelistTitle.length; i++) {
            listFlieImglistTitle.add(new ImgModel(gvimagelistTitle[i]));
        }

        artilceIconAdapter = new ArtilceIconAdapter(listFlieImglistTitle, this);
        recycler_hor_img_view.setAdapter(artilceIconAdapter);
        artilceIconAdapter.setOnClickOnRemoveListener(new ArtilceIconAdapter.OnClickOnRemoveListener() {
            @Override
            public void showOrEdit(int index) {
                // Opens the title dialog with the current title text at position 0. On confirm, it
                // adds a title row if none exists, otherwise it edits row 0.
                resTitle = gvimagelistTitle[index];
                recycler_hor_img_view.setVisibility(View.GONE);
                onCreateEdDialog(edittype5, tilte_conent, null, 0, resTitle);

            }
        });


        // A clicked row opens the dialog for its type with its own index. The confirm handler
        // edits in place for any index above 0, and for a text row at any index.
        myCardInfoAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Remembered on every row click.
                selectposition = position;
                MultiItemEntity e = cardList.get(position);
                if (e != null) {
                    if (e.getItemType() == MyCardInfoAdapter.CradArticleTilte) {
                        ArticleTypeContent articleTypeContent_title = (ArticleTypeContent) e.mData;
                        // A title loaded from the server keeps its style as a drawable name in its
                        // type field, which is resolved here by reflection. Titles created or
                        // edited here have an empty type and use getResImg instead.
                        if (!TextUtils.isEmpty(articleTypeContent_title.getType())) {
                            try {
                                Class drawable = R.drawable.class;
                                Field field = drawable.getField(articleTypeContent_title.getType());
                                int res_ID = field.getInt(field.getName());
                                onCreateEdDialog(edittype5, articleTypeContent_title.getContent(), null, position, res_ID);
                                resTitle = res_ID;
                            } catch (Exception es) {
                                // If the stored name does not match any drawable, no dialog opens.
                                LogUtil.e("数据解析错误" + es.toString());
                            }
                        } else {
                            resTitle = articleTypeContent_title.getResImg();
                            onCreateEdDialog(edittype5, articleTypeContent_title.getContent(), null, position, resTitle);
                        }

                    } else if (e.getItemType() == MyCardInfoAdapter.CradArticleContent) {
                        String s = (String) e.mData;
                        onCreateEdDialog(edittype0 + "", s, null, position, 0);

                    } else if (e.getItemType() == MyCardInfoAdapter.CradArticleLink) {
                        ArticleTypeContent links = (ArticleTypeContent) e.mData;
                        // Link rows open the dialog only when their close flag is set.
                        if (e.isShowColose()) {
                            onCreateEdDialog(edittype3 + "", links.getContent(), links.getType(), position, 0);
                        }
                    } else if (e.getItemType() == MyCardInfoAdapter.CradArticleVedio) {
                        String s = (String) e.mData;
                        onCreateEdDialog(edittype2 + "", s, null, position, 0);
                    } else if (e.getItemType() == MyCardInfoAdapter.CradArticleLitleTitle) {
                        ArticleTypeContent info = (ArticleTypeContent) e.mData;
                        onCreateEdDialog(edittype4 + "", info.getContent(), null, position, info.getResImg());
                    } else if (e.getItemType() == MyCardInfoAdapter.CradArticleImg) {
                        ImgModel img = (ImgModel) e.mData;
                        if (img != null) {
                            // Records the row so that the upload callback replaces this image
                            // instead of appending a new one.
                            pImg = position;
                            LogUtil.e("---位置-------" + position + "---");
                            setArticleImg();
                        }
                    }
                }
            }
        });

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    private void setArticleImg() {
        // Requests a single image, with the camera offered; request code 2 is what
        // onActivityResult matches.
        int maxNum = 1;
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", maxNum);
        startActivityForResult(intent, 2);
    }

    @Override
    @OnClick({R.id.l_iv_addlie, R.id.l_iv_video, R.id.l_iv_link, R.id.l_style, R.id.tv_add_text, R.id.layout_card_title_bg, R.id.right_text, R.id.layout_piture})
    public void onClick(View v) {
        // The icon grid and the style strip are never left open together: each toggle closes the
        // other panel, and any other click closes both.
        if (v.getId() == R.id.l_iv_addlie) {
            recycler_hor_img_view.setVisibility(View.GONE);
            if (girdView.getVisibility() == View.VISIBLE) {
                girdView.setVisibility(View.GONE);
            } else {
                girdView.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.l_style) {
            girdView.setVisibility(View.GONE);
            if (recycler_hor_img_view.getVisibility() == View.VISIBLE) {
                recycler_hor_img_view.setVisibility(View.GONE);
            } else {
                recycler_hor_img_view.setVisibility(View.VISIBLE);
            }
        } else {
            if (girdView.getVisibility() == View.VISIBLE) {
                girdView.setVisibility(View.GONE);
            }
            if (recycler_hor_img_view.getVisibility() == View.VISIBLE) {
                recycler_hor_img_view.setVisibility(View.GONE);
            }
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                // The keyboard is hidden only if a dialog input was touched.
                if (isTouch) {
                    CommonUtil.hideKeyboardA();
                    isTouch = false;
                }
                break;
            case R.id.tv_add_text:
                onCreateEdDialog(edittype0, null, null, 0, 0);
                break;
            case R.id.l_iv_video:
                onCreateEdDialog(edittype2, null, null, 0, 0);
                break;
            case R.id.l_iv_link:
                onCreateEdDialog(edittype3, null, null, 0, 0);
                break;
            case R.id.layout_card_title_bg:
                // The hint toast shows only when the strip was closed; the strip is then shown
                // either way.
                if (recycler_hor_img_view.getVisibility() == View.GONE) {
                    ToastUtil.show("可以选择一个标题样式哦！");
                }
                recycler_hor_img_view.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_piture:
                // -1 makes the upload callback append a new image row.
                pImg = -1;
                setArticleImg();
                break;
            case R.id.right_text:
                if (article != null) {
                    // One row means only a single row exists, for example just the title, so there
                    // is no body to save.
                    if (myCardInfoAdapter.getData().size() == 1) {
                        ToastUtil.show("请输入文章内容！");
                        return;
                    }
                    addOrSaveArticle(article.getOid(), false);
                } else {
                    // With neither an article nor an oid, the save button does nothing.
                    if (!TextUtils.isEmpty(oid)) {

                        if (TextUtils.isEmpty(tilte_conent)) {
                            ToastUtil.show("请输入标题！");
                            return;
                        }
                        if (myCardInfoAdapter.getData().size() == 1) {
                            ToastUtil.show("请输入文章内容！");
                            return;
                        }
                        addOrSaveArticle(oid, true);
                    }
                }
                break;
            default:
                break;
        }

    }

    private void addTilte() {
        // Empty input adds nothing, and the dialog still closes.
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            ArticleTypeContent title = new ArticleTypeContent();
            // Typed text is URL-decoded before storing, so content that arrives encoded is shown
            // as plain text.
            title.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
            title.setResImg(resTitle);

            MultiItemEntity m = new MultiItemEntity();
            m.setItemType(MyCardInfoAdapter.CradArticleTilte);
            m.setmData(title);
            m.setShowColose(true);

            tilte_conent = title.getContent();
            LogUtil.e("======添加文章标题" + tilte_conent);
            // Inserting at 0 shifts every existing row down by one, which keeps the title first.
            cardList.add(0, m);
            tvAddTitle.setVisibility(View.GONE);
        }
    }

    private void setTilte(int position, int res) {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Only row 0 is edited, and only when the adapter reports a title; any other position
            // changes nothing but still hides the header.
            if (position == 0 && cardList.size() > 0 && myCardInfoAdapter.isHavetitle()) {
                MultiItemEntity m = cardList.get(0);
                ArticleTypeContent a = (ArticleTypeContent) m.mData;
                a.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
                tilte_conent = a.getContent();
                if (res != 0) {
                    a.setResImg(res);
                    // Clearing the type makes later clicks and saves use the new drawable id
                    // instead of a drawable name from the server.
                    a.setType("");
                }
                m.setItemType(MyCardInfoAdapter.CradArticleTilte);
                m.setmData(a);
                m.setShowColose(true);
                cardList.set(0, m);
                LogUtil.e("--------------设置标题" + res);
            }
            tvAddTitle.setVisibility(View.GONE);
        }
    }

    private void setLinks(int position) {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Position 0 is never edited as a link, and the row at position is changed only if it
            // really is a link row.
            if (position != 0 && cardList.size() > 0) {
                MultiItemEntity m = cardList.get(position);
                if (m != null) {
                    if (m.getItemType() == MyCardInfoAdapter.CradArticleLink) {
                        ArticleTypeContent links = (ArticleTypeContent) m.mData;
                        links.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
                        // The second input holds the link's display name.
                        links.setType(URLDecoder.decode(etv_dialog_link_name.getText().toString()));

                        m.setItemType(MyCardInfoAdapter.CradArticleLink);
                        m.setmData(links);
                        m.setShowColose(true);
                        myCardInfoAdapter.notifyDataSetChanged();
                        LogUtil.e("--------------设置链接" + resTitle);
                    }
                }
            }
        }
    }

    /**
     * Replaces the text of the row at position. The confirm handler calls this only for a dialog
     * opened from a row.
     */
    private void setText(int position) {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            if (position >= 0 && cardList.size() > 0) {
                MultiItemEntity m = cardList.get(position);
                if (m != null) {
                    // The stored text is not URL-decoded here, unlike the other edit methods.
                    String mData = (String) m.mData;
                    String text = etv_dialog_content.getText().toString();
                    m.setItemType(MyCardInfoAdapter.CradArticleContent);
                    m.setmData(text);
                    m.setShowColose(true);
                    myCardInfoAdapter.notifyDataSetChanged();
                    LogUtil.e("--------------设置内容" + text);
                }
            }

        }


    }

    private void setLitleTilte(int position) {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Only rows after index 0 can be edited as small titles.
            if (position > 0 && cardList.size() > 0) {
                MultiItemEntity m = cardList.get(position);
                if (m != null) {
                    ArticleTypeContent liltetext = (ArticleTypeContent) m.mData;
                    // Keeps the row's existing icon when no grid icon has been picked yet.
                    liltetext.setResImg(resLitleImg != 0 ? resLitleImg : liltetext.getResImg());
                    liltetext.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
                    m.setItemType(MyCardInfoAdapter.CradArticleLitleTitle);
                    m.setmData(liltetext);
                    m.setShowColose(true);
                    myCardInfoAdapter.notifyDataSetChanged();
                    LogUtil.e("--------------设置小标题" + resLitleImg);
                }
            }
        }

    }

    private void setVedioLink(int position) {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Position must be above 0, matching the confirm handler, which sends 0 to
            // addVedioLink.
            if (position > 0 && cardList.size() > 0) {
                MultiItemEntity m = cardList.get(position);
                if (m != null) {
                    String mData = (String) m.mData;
                    String vediolinks = URLDecoder.decode(etv_dialog_content.getText().toString());
                    m.setItemType(MyCardInfoAdapter.CradArticleVedio);
                    m.setmData(vediolinks);
                    m.setShowColose(true);
                    myCardInfoAdapter.notifyDataSetChanged();
                    LogUtil.e("--------------设置视频链接" + vediolinks);
                }
            }
        }


    }


    private void addText() {

        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Text rows are appended without URL-decoding; save encodes them only when they
            // contain emoji.
            cardList.add(new MultiItemEntity<String>(MyCardInfoAdapter.CradArticleContent, etv_dialog_content.getText().toString(), true));
        } else {
            ToastUtil.show("请输入文章内容");
        }
    }

    private void addVedioLink() {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            // Appended at the end; empty input adds nothing and shows no message.
            cardList.add(new MultiItemEntity<String>(MyCardInfoAdapter.CradArticleVedio, URLDecoder.decode(etv_dialog_content.getText().toString()), true));
            LogUtil.e("---------" + etv_dialog_content.getText().toString());
        }
    }

    private void addLitleTilte() {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            ArticleTypeContent info = new ArticleTypeContent();
            info.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
            // Uses the last grid icon, or 0 if none has been picked.
            info.setResImg(resLitleImg);
            cardList.add(new MultiItemEntity<ArticleTypeContent>(MyCardInfoAdapter.CradArticleLitleTitle, info, true));
            LogUtil.e("---------" + etv_dialog_content.getText().toString());
        }
    }

    private void addLink() {
        if (etv_dialog_content != null && !TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
            ArticleTypeContent info = new ArticleTypeContent();
            // The link name may be empty; only the URL input must be non-empty.
            info.setType(URLDecoder.decode(etv_dialog_link_name.getText().toString()));
            info.setContent(URLDecoder.decode(etv_dialog_content.getText().toString()));
            cardList.add(new MultiItemEntity<ArticleTypeContent>(MyCardInfoAdapter.CradArticleLink, info, true));
            LogUtil.e("---------" + etv_dialog_content.getText().toString());
        }
    }

    /**
     * Called from the upload callback, not from the dialog, so it refreshes the adapter itself.
     */
    private void addImg(String numImg, String fileimg) {
        if (fileimg != null && numImg != null) {
            // The row keeps both the uploaded object key and the local file path.
            ImgModel im = new ImgModel();
            im.setOssImgCode(numImg);
            im.setFileurl(fileimg);
            cardList.add(new MultiItemEntity<ImgModel>(MyCardInfoAdapter.CradArticleImg, im, true));
            myCardInfoAdapter.notifyDataSetChanged();
        }
    }


    private void setImg(String numImg, String fileimg) {
        // Row 0 is never replaced, so pImg must be at least 1.
        if (pImg > 0 && cardList.size() > 0 && pImg <= cardList.size()) {
            MultiItemEntity m = cardList.get(pImg);
            if (m != null) {
                try {
                    ImgModel imgModel = (ImgModel) m.mData;
                    imgModel.setOssImgCode(numImg);
                    // The old server URL is cleared, and the new key and local path replace it.
                    imgModel.setPicurl("");
                    imgModel.setFileurl(fileimg);
                    m.setItemType(MyCardInfoAdapter.CradArticleImg);
                    m.setmData(imgModel);
                    m.setShowColose(true);
                    myCardInfoAdapter.notifyDataSetChanged();
                    LogUtil.e("--------------设置图片");
                    // Resets so that the next upload appends unless another image row is clicked.
                    pImg = -1;
                } catch (Exception e) {
                    LogUtil.e("--------------" + e.toString());

                }
            }
        }
    }

    private void addOrSaveArticle(String oid, boolean add) {

        LogUtil.e("-------" + oid+"------------"+add);
        ArticleEditRequest request = new ArticleEditRequest();
        // 每次提交都按当前列表重新组装内容
        Content.clear();
        // Rows are turned into request items in list order, so the row order is the order of the
        // article.
        if (myCardInfoAdapter.getData() != null && !myCardInfoAdapter.getData().isEmpty()) {
            try {
                List<MultiItemEntity> data = myCardInfoAdapter.getData();
                for (MultiItemEntity m : data) {
                    if (m.getItemType() == MyCardInfoAdapter.CradArticleLink) {

                        ArticleTypeContent info = (ArticleTypeContent) m.mData;
                        // The link's name and URL are serialized by Gson as the item content,
                        // under code 3.
                        ArticleRequest r = new ArticleRequest(info.getType(), info.getContent());
                        Gson gson = new Gson();
                        String json = gson.toJson(r);
                        Content.add(new ArticleRequest(edittype3, json));

                    } else if (m.getItemType() == MyCardInfoAdapter.CradArticleImg) {
                        ImgModel img = (ImgModel) m.mData;
                        // The upload key is preferred over the server URL; an image row with
                        // neither adds no item.
                        if (!TextUtils.isEmpty(img.getOssImgCode())) {
                            Content.add(new ArticleRequest(edittype1, img.getOssImgCode()));
                        } else if (!TextUtils.isEmpty(img.getPicurl())) {
                            Content.add(new ArticleRequest(edittype1, img.getPicurl()));
                        }

                    } else if (m.getItemType() == MyCardInfoAdapter.CradArticleVedio) {
                        String vedio = (String) m.mData;
                        if (!TextUtils.isEmpty(vedio))
                            Content.add(new ArticleRequest(edittype2, vedio));
                    } else if (m.getItemType() == MyCardInfoAdapter.CradArticleLitleTitle) {
                        ArticleTypeContent info = (ArticleTypeContent) m.mData;
                        Resources resources = getResources();
                        // The style is sent as a drawable entry name. For example, a resImg of
                        // R.drawable.bcm_img_number_two gives "bcm_img_number_two"; with resImg 0,
                        // the name stored from the server is used, and if that is null too, a
                        // fixed default name is sent.
                        String imgName = info.getResImg() == 0 ? info.getType() : resources.getResourceEntryName(info.getResImg());
                        if (imgName == null) {
                            imgName = "bcm_style_for_seven";
                        }
                        // Content is URL-encoded only when it contains emoji; plain text goes
                        // through unchanged.
                        ArticleRequest r = new ArticleRequest(imgName, CommonUtil.isContainsEmoji(info.getContent()) ? URLEncoder.encode(info.getContent()) : info.getContent());
                        Gson gson = new Gson();
                        String json = gson.toJson(r);
                        Content.add(new ArticleRequest(edittype4, json));

                    } else if (m.getItemType() == MyCardInfoAdapter.CradArticleContent) {

                        String con = (String) m.mData;
                        LogUtil.e("----内容--" + con);
                        ArticleRequest request1;
                        // Text rows follow the same rule: encoded only when they contain emoji.
                        Content.add(request1 = new ArticleRequest(edittype0, CommonUtil.isContainsEmoji(con) ? URLEncoder.encode(con) : con));
                        LogUtil.e("---编码后的内容---" + URLEncoder.encode(con));

                    } else if (m.getItemType() == MyCardInfoAdapter.CradArticleTilte) {
                        ArticleTypeContent info = (ArticleTypeContent) m.mData;
                        LogUtil.e("-----标题" + info.getContent() + "编码后" + URLEncoder.encode(info.getContent()));
                        Resources resources = getResources();
                        String imgName = info.getResImg() == 0 ? info.getType() : resources.getResourceEntryName(info.getResImg());
                        if (imgName == null) {
                            imgName = "aop_img_empty_default";
                        }
                        ArticleRequest titleRequest = new ArticleRequest(imgName, CommonUtil.isContainsEmoji(info.getContent()) ? URLEncoder.encode(info.getContent()) : info.getContent());
                        // The title goes into its own field, not into the content list, so an
                        // article holding only a title reaches the "content cannot be empty"
                        // toast.
                        request.setTitle(titleRequest);

                    }
                }
                if (!Content.isEmpty()) {
                    request.setContent(Content);
                    request.setOid(oid);
                    // add is true only for the oid-only new-article path.
                    if (add) {
                        Presenter.articleadd(request);
                    } else {
                        Presenter.articlesave(request);
                    }
                } else {
                    ToastUtil.show("内容不能为空！");
                }
            } catch (Exception e) {
                // A failure while building the request, such as a bad cast, is only logged, and
                // nothing is sent.
                LogUtil.e("错误信息" + e.toString());
            }
        }
    }

    /**
     * Builds a new dialog for the given type code and points the shared view fields at it.
     * Position 0 adds a row, except a text row opened with its content; a higher position edits
     * the row at that index. content may arrive
     * URL-encoded or plain and is decoded before display. A non-zero res is the icon shown in the
     * preview.
     */
    public void onCreateEdDialog(String edittype, String content, String name, int position, int res) {
        // Stored so that the confirm handler reads the type of the dialog built last.
        type = edittype;
        editDialog = new Dialog(mContext, R.style.custom_dialog2);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.link_dialog, null);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        etv_dialog_content = (EditText) inflate.findViewById(R.id.tv_dialog_content);
        etv_dialog_link_name = (EditText) inflate.findViewById(R.id.tv_dialog_link_name);
        tv_dialog_title = (TextView) inflate.findViewById(R.id.tv_dialog_title);
        tv_litle_tilte = (TextView) inflate.findViewById(R.id.tv_litle_tilte);
        l_ed_1 = (LinearLayout) inflate.findViewById(R.id.l_ed_1);
        l_ed_2 = (RelativeLayout) inflate.findViewById(R.id.l_ed_2);
        iv_img = (ImageView) inflate.findViewById(R.id.iv_img);
        tv_litle_img = (ImageView) inflate.findViewById(R.id.tv_litle_img);
        iv_head_edimg = (ImageView) inflate.findViewById(R.id.iv_head_edimg);
        tv_tilte = (TextView) inflate.findViewById(R.id.tv_tilte);
        editDialog.setContentView(inflate);
        // Each type code sets its own heading, hint, icon and extra fields; the title dialog is
        // also the fallback for any other code.
        if (edittype3.equals(edittype)) {
            iv_head_edimg.setImageResource(R.drawable.bcm_icon_title_link);
            tv_dialog_title.setText("添加链接");
            etv_dialog_content.setHint("请输入链接地址");
            etv_dialog_link_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(name)) {
                etv_dialog_link_name.setText(name);
            }

        } else if (edittype4.equals(edittype)) {

            l_ed_1.setVisibility(View.VISIBLE);
            iv_head_edimg.setImageResource(R.drawable.bcm_icon_title_style);
            if (!TextUtils.isEmpty(content)) {
                // The small-title preview shows the decoded existing text.
                tv_litle_tilte.setText(URLDecoder.decode(content));
            }
            etv_dialog_content.setHint("请输入小标题内容");
            if (!TextUtils.isEmpty(content)) {
                tv_dialog_title.setText("编辑小标题");
            } else {
                tv_dialog_title.setText("添加小标题");
            }
            if (res != 0) {
                tv_litle_img.setImageResource(res);
            }

        } else if (edittype0.equals(edittype)) {
            tv_dialog_title.setText("文章内容");
            etv_dialog_content.setHint("请输入文章内容");
            iv_head_edimg.setImageResource(R.drawable.bcm_icon_title_style);

        } else if (edittype2.equals(edittype)) {
            l_ed_1.setVisibility(View.GONE);
            l_ed_2.setVisibility(View.GONE);
            tv_dialog_title.setText("添加视频链接");
            etv_dialog_content.setHint("请输入视频链接");
            iv_head_edimg.setImageResource(R.drawable.bcm_icon_title_link);
            if (!TextUtils.isEmpty(content)) {
                tv_dialog_title.setText("编辑视频链接");
            } else {
                tv_dialog_title.setText("添加视频链接");
            }

        } else if (edittype5.equals(edittype)) {

            l_ed_2.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("添加标题样式");
            etv_dialog_content.setHint("请输入标题内容");
            iv_head_edimg.setImageResource(R.drawable.bcm_icon_title_style);
            if (!TextUtils.isEmpty(content)) {
                tv_dialog_title.setText("编辑标题样式");
                // Opening a title dialog with text updates tilte_conent even before confirm is
                // pressed.
                tilte_conent = content;
            } else {
                tv_dialog_title.setText("添加标题样式");
            }
            if (res != 0) {
                iv_img.setImageResource(res);
                LogUtil.e("--------------编辑标题=" + res);
            }
        }
        // Existing content fills both the input and the preview, and the confirm button then reads
        // "save" instead of "add".
        if (!TextUtils.isEmpty(content)) {
            tv_tilte.setText(URLDecoder.decode(content));
            etv_dialog_content.setText(URLDecoder.decode(content));
            tv_confirm.setText("保存");
        } else {
            tv_confirm.setText("添加");
        }
        // Cancel goes to the activity's onClick, which dismisses the dialog and hides the
        // keyboard.
        tv_cancel.setOnClickListener(this);
        etv_dialog_link_name.setOnTouchListener(this);
        etv_dialog_content.setOnTouchListener(this);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For links, small titles and videos, a position above 0 edits that row; 0 appends
                // a new row.
                if (edittype3.equals(type)) {
                    if (position > 0) {
                        setLinks(position);
                    } else {
                        addLink();
                    }
                } else if (edittype4.equals(type)) {
                    if (position > 0) {
                        setLitleTilte(position);
                    } else {
                        addLitleTilte();
                    }

                } else if (edittype2.equals(type)) {
                    if (position > 0) {
                        setVedioLink(position);
                    } else {
                        addVedioLink();
                    }
                } else if (edittype0.equals(type)) {
                    // Text is chosen by content, not by position: any dialog opened with text
                    // edits the row at position, even position 0.
                    if (content != null) {
                        tvAddText.setText("继续添加文章内容");
                        setText(position);
                    } else {
                        addText();
                    }
                } else {

                    // Title branch: with a style chosen, it adds a title when none exists,
                    // otherwise it edits row 0 through setTilte.
                    if (resTitle != 0) {
                        if (!myCardInfoAdapter.isHavetitle()) {
                            addTilte();
                        } else {
                            setTilte(position, res);
                        }

                        LogUtil.e("--------------设置标题=" + position + "resTitle=" + res);
                    }
                }
                // One refresh here covers the add methods that do not notify the adapter
                // themselves.
                myCardInfoAdapter.notifyDataSetChanged();

                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                    if (isTouch) {
                        CommonUtil.hideKeyboardA();
                        isTouch = false;
                    }
                }
            }
        });

        editDialog.show();

        /**
         * 标题监听
         */
        etv_dialog_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirrors the typed text into both preview labels, and clears them when the input
                // is emptied.
                if (!TextUtils.isEmpty(etv_dialog_content.getText().toString())) {
                    tv_litle_tilte.setText(etv_dialog_content.getText().toString());
                    tv_tilte.setText(etv_dialog_content.getText().toString());
                } else {
                    tv_litle_tilte.setText("");
                    tv_tilte.setText("");
                }

            }
        });


    }

    @Override
    public void setPresenter(ArticleEditContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void saveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void saveSuccess() {
        ToastUtil.show("保存成功");
        // Two string events are posted before finishing so that other screens can refresh.
        EventBus.getDefault().post("CardEditSuccess");
        EventBus.getDefault().post("refresh");
        finish();
    }

    @Override
    public void addSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            // Only the first picked path is used later, since the picker allows one image.
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("picker_result");
            if (mSelectPath != null && !mSelectPath.isEmpty()) {
                listFlieImg.clear();
                listFlieImg.addAll(mSelectPath);
                uploadImg(mSelectPath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * 上传图片
     *
     * @param list
     */

    private void uploadImg(List<String> list) {
        UploadImageUtils.getInstance().uploadImage(this, list, false, new UploadImageUtils.OnUploadComplete() {
            @Override
            public void uploadComplate(List<String> objectKeys) {
                // Uses the first returned key and the first local path, matching the single-image
                // picker.
                numImg = objectKeys.get(0);
                if (pImg != -1) {
                    LogUtil.e("编辑图片=" + numImg + "pImg" + pImg);
                    setImg(numImg, list.get(0));
                    // Resetting here also covers cases where setImg skipped the row, such as pImg
                    // 0.
                    pImg = -1;
                } else {
                    LogUtil.e("添加图片=" + numImg + "pImg" + pImg);
                    addImg(numImg, list.get(0));
                }
            }
        });
    }


    @Override
    protected void onPause() {

        // Playback is paused before the activity leaves the foreground, and released after
        // destroy.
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
        MediaHelp.release();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.tv_dialog_link_name) {
            isTouch = true;
        } else if (v.getId() == R.id.tv_dialog_content) {
            isTouch = true;
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false;
    }

}
