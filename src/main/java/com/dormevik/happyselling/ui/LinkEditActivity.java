/*
 * Lets the user create or edit one link (a name, an address and an icon) belonging to a card, and
 * sends the result through a presenter. onCreate reads the intent extras: a LinkInfo under
 * "LilnkInfo" means an existing link to edit, while a CardDetailResponse alone means a new link is
 * added to that card. The icon is either an http URL, loaded with Glide, or the entry name of a
 * drawable picked in LinkChoiceIconActivity, and imgPath holds that string until save. On success
 * the screen posts "LinkAddSuccess" on EventBus, which the list screen listens for to reload, and
 * then closes.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.LinkEditDataBean;
import com.dormevik.happyselling.bussiness.model.LinkInfo;
import com.dormevik.happyselling.bussiness.request.LinkEditRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.contract.LinkEditContarct;
import com.dormevik.happyselling.presenter.LinkEditPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.GlideRoundTransform;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class LinkEditActivity extends BaseActivity implements View.OnClickListener, LinkEditContarct.View {


    @BindView(R.id.icon_img)
    ImageView iconImg;
    @BindView(R.id.change_link_img)
    TextView changeLinkImg;
    @BindView(R.id.link_name)
    EditText linkName;
    @BindView(R.id.link_address)
    EditText linkAddress;
    private LinkEditContarct.Presenter presenter;


    /**
     * Card whose oid becomes the target when no existing link was passed in; it stays null if the
     * extras lack a CardDetailResponse.
     */
    CardInfoData infoBean;
    /**
     * Existing link being edited; when non-null, save goes through saveLink using this link's oid
     * instead of the card's.
     */
    LinkInfo linkinfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_link_edit;
    }

    CardDetailResponse cardDetailResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView sets the edit title first, so the later branches can replace it with the
        // new-link title when no LinkInfo arrives.
        super.onCreate(savedInstanceState);
        initView();
        // The presenter field is filled only through setPresenter; the constructed object is not
        // kept here.
        new LinkEditPresenter(this, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardDetailResponse = (CardDetailResponse) bundle.getSerializable("CardDetailResponse");
            linkinfo = (LinkInfo) bundle.getSerializable("LilnkInfo");
            if (cardDetailResponse != null) {
                infoBean = cardDetailResponse.getCardInfo();
                LogUtil.e("------infoBean", "---" + infoBean.getOid());
            }
            if (linkinfo != null) {
                setLinkinfo(linkinfo);
                LogUtil.e("------linkinfo.getOid", "---" + linkinfo.getOid());
            } else {
                setTitle("新建链接");
            }
        } else {
            setTitle("新建链接");
        }
    }


    /**
     * Fills the form from an existing link; imgPath is copied even when the image is empty or
     * null, so save still requires a new icon in that case.
     */
    private void setLinkinfo(LinkInfo linkinfo) {
        if (!TextUtils.isEmpty(linkinfo.getImage())) {
            LogUtil.e("linkinfo=" + linkinfo.getImage());
            // An image containing "http" is a remote URL; anything else is taken as a drawable
            // resource name, the same form onActivityResult stores.
            if (linkinfo.getImage().contains("http")) {
                Glide.with(this)
                        .load(linkinfo.getImage())
                        .centerCrop()
                        .transform(new GlideRoundTransform(this, 15))
                        .placeholder(R.color.bg_all)
                        .dontAnimate().into(iconImg);
            } else {
                Class<R.drawable> drawable3 = R.drawable.class;
                Field field = null;
                try {
                    // Looks up the R.drawable constant whose field name equals the stored string;
                    // getInt ignores its argument because the field is static.
                    field = drawable3.getField(linkinfo.getImage());
                    int resId = field.getInt(field.getName());
                    iconImg.setImageResource(resId);
                } catch (Exception e){
                    Log.e("------Exception", "---" + e.toString());
                }
            }
        }
        imgPath = linkinfo.getImage();
        linkAddress.setText(linkinfo.getContent());
        linkName.setText(linkinfo.getTitle());
    }

    private void initView() {
        setTitle("编辑链接");
        setRightTextVisible("保存");
        setLeftIconVisble();
    }


    @OnClick({R.id.change_link_img, R.id.right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_link_img:
                //改变链接图片
                Intent picker = new Intent(this, LinkChoiceIconActivity.class);
                startActivityForResult(picker, 2);
                break;
            case R.id.right_text:
                // Checks run in order: name, address, a target to save against, then an icon; only
                // the third fails silently without a toast.
                if (TextUtils.isEmpty(linkName.getText().toString())) {
                    ToastUtil.show("请输入链接名称");
                    return;
                }
                if (TextUtils.isEmpty(linkAddress.getText().toString())) {
                    ToastUtil.show("请输入链接网址");
                    return;
                }
                if (infoBean == null && linkinfo == null) {
                    return;
                }

                // Only null is rejected here, so an empty image string carried over from
                // setLinkinfo passes this check.
                if(imgPath==null){
                    ToastUtil.show("请选择一个图标");
                    return;
                }

                LinkEditRequest request = new LinkEditRequest();
                LinkEditDataBean data = new LinkEditDataBean();
                data.setContent(linkAddress.getText().toString());
                data.setTitle(linkName.getText().toString());
                data.setImage(imgPath);
                // An existing link is updated by its own oid; otherwise a new link is added under
                // the card's oid.
                if (linkinfo != null) {
                    request.setOid(linkinfo.getOid());
                    request.setData(data);
                    presenter.saveLink(request);
                } else {
                    request.setOid(infoBean.getOid());
                    request.setData(data);
                    presenter.addEditLink(request);
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 matches the one used when starting LinkChoiceIconActivity from
                // the change_link_img click.
                case 2:
                    // The picker returns a drawable resource id; -1, the default, means nothing
                    // was chosen and the current icon stays.
                    res = data.getIntExtra("picker_result", -1);
                    if (res != -1) {
                        Resources resources = getResources();
                        // Stores the resource's entry name rather than its id, so the saved value
                        // can be turned back into an id by the R.drawable field lookup in
                        // setLinkinfo.
                        imgPath = resources.getResourceEntryName(res);
                        iconImg.setImageResource(res);
                    }
                    break;

                default:
                    break;
            }

        }
    }


    int res = -1;

    String imgPath;

    /**
     * Resolves a Uri to a file path: a missing or file scheme gives the Uri's path, a content
     * scheme gives the DATA column of the first row from the content resolver, and any other
     * scheme gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider lacks the DATA column, in which
                    // case null is returned.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void setPresenter(LinkEditContarct.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void editSuccess() {

        // Posting "LinkAddSuccess" makes LinkInfoActivity reload its list before this screen
        // finishes.
        ToastUtil.show("保存成功");
        EventBus.getDefault().post("LinkAddSuccess");
        finish();
    }

    @Override
    public void saveSuccess() {
        ToastUtil.show("保存成功");
        EventBus.getDefault().post("LinkAddSuccess");
        finish();
    }

    @Override
    public void editError(String msg) {
        ToastUtil.show(msg);
    }
}
