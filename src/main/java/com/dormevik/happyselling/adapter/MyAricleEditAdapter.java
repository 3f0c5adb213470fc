/*
 * Binds the rows of an article editor, where each item type maps to one layout and its mData
 * payload is cast to what that branch expects. Title and subtitle rows expect an
 * ArticleTypeContent, content, video and link rows expect a String, and image rows expect an
 * ImgModel. Text payloads fill EditTexts, image rows load a remote URL or a local file through
 * Glide, and video rows prepare a VideoView with controls.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;

import java.io.File;
import java.util.List;

public class MyAricleEditAdapter extends BaseMultiItemAdapter<MultiItemEntity> {
    /**
     * These constants serve both as item-type values and as layout keys registered in the
     * constructor. They are not final.
     */
    public static int Edit_Tilte = 1;
    public static int Edit_LitleTitle = 2;
    public static int Edit_Content = 3;
    public static int Edit_Img = 4;
    public static int Edit_Vedio = 5;
    public static int Edit_Link = 6;
    
    public MyAricleEditAdapter(Context context, List<MultiItemEntity> results) {
        super(context, results);
        addItemType(Edit_Tilte, R.layout.edit_layout_item_card_title);
        addItemType(Edit_LitleTitle, R.layout.edit_layout_item_litle_title);
        addItemType(Edit_Content, R.layout.edit_layout_cardinfo_text);
        addItemType(Edit_Img, R.layout.edit_layout_card_img);
        addItemType(Edit_Vedio, R.layout.edit_layout_item_video);
        addItemType(Edit_Link, R.layout.edit_layout_item_link);
    }
    
    /**
     * An mData whose class does not match the branch's cast throws ClassCastException.
     */
    @Override
    protected void convert(CommonRecyclerViewHolder helper, MultiItemEntity item, int position) {
        if (item.getItemType() == Edit_Tilte) {
            setCradArticleTilte(helper, item);
        } else if (item.getItemType() == Edit_LitleTitle) {
            setCradArticleLitleTitle(helper, item);
        } else if (item.getItemType() == Edit_Content) {
            setCradArticleContent(helper, item);
            
        } else if (item.getItemType() == Edit_Img) {
            setCradArticleImg(helper, item);
        } else if (item.getItemType() == Edit_Vedio) {
            setCradArticleVedio(helper, item);
            
        } else if (item.getItemType() == Edit_Link) {
            setCradArticleLink(helper, item);
        }
        
    }
    
    /**
     * The link fills the text field. An empty or null link hides the video view. Otherwise it is
     * loaded into the video view with playback controls.
     */
    private void setCradArticleVedio(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        String link = (String) item.mData;
        VideoView videoView = (VideoView) helper.getView(R.id.video);
        EditText editText = (EditText) helper.getView(R.id.et_vedio_link);
        if (!TextUtils.isEmpty(link)) {
            editText.setText(link);
            videoView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(link);
            // A new MediaController is attached on every bind of a non-empty link.
            videoView.setMediaController(new MediaController(context));
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            
        } else {
            editText.setText(link);
            videoView.setVisibility(View.GONE);
        }
        
    }
    
    private void setCradArticleLink(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        String link = (String) item.mData;
        EditText editText = (EditText) helper.getView(R.id.et_link);
        editText.setText(link);
    }
    
    private void setCradArticleImg(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        // mData must be a non-null ImgModel, because getPicurl() is called on it.
        ImgModel imgModel = (ImgModel) item.mData;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_cardinfo_img);
        Log.e("------getPicurl", "---" + imgModel);
        // Clearing any pending Glide load and the drawable first keeps a recycled view from
        // showing the previous row's image, both while the new one loads and when neither source
        // is set.
        Glide.clear(imageView);
        imageView.setImageDrawable(null);
        // A remote URL takes priority over a local file path. The file is loaded only if it exists
        // on disk, and otherwise the view stays empty.
        if (!TextUtils.isEmpty(imgModel.getPicurl())) {
            Glide.with(context).load(imgModel.getPicurl()).centerCrop().placeholder(R.color.bg_all).dontAnimate().into(imageView);
        } else if (!TextUtils.isEmpty(imgModel.getFileurl())) {
            File imgFile = new File(imgModel.getFileurl());
            if (imgFile.exists()) {
                Glide.with(context).load(imgFile).centerCrop().placeholder(R.color.bg_all).dontAnimate().into(imageView);
            }
        }
    }
    
    private void setCradArticleContent(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        String content = (String) item.mData;
        // A null payload leaves the field untouched during this bind.
        if (content != null) {
            EditText editText = (EditText) helper.getView(R.id.et_cardinfo_text);
            editText.setText(content);
        }
    }
    
    private void setCradArticleLitleTitle(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        ArticleTypeContent articleTypeContent = (ArticleTypeContent) item.mData;
        if (articleTypeContent != null) {
            EditText editText = (EditText) helper.getView(R.id.et_litle_tilte);
            editText.setText(articleTypeContent.getContent());
            // Unlike the title row, the subtitle row also shows an icon taken from getResImg().
            helper.setImage(R.id.et_litle_icon, articleTypeContent.getResImg());
        }
    }
    
    private void setCradArticleTilte(CommonRecyclerViewHolder helper, MultiItemEntity item) {
        ArticleTypeContent articleTypeContent = (ArticleTypeContent) item.mData;
        if (articleTypeContent != null) {
            EditText editText = (EditText) helper.getView(R.id.et_card_title);
            editText.setText(articleTypeContent.getContent());
        }
    }
    
}
