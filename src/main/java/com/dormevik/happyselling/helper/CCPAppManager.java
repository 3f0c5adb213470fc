/*
 * Holds the process-wide IM Context and logged-in ClientUser in static fields. SDKCoreHelper.init
 * fills them, and the database helper and the login read them. The class also builds the Intents
 * that open the chat screen, show a local file in another app, and page through chat images.
 */
package com.dormevik.happyselling.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.model.ViewImageInfo;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * IM 全局状态：当前登录用户、应用 Context，以及打开聊天界面、预览文件的入口
 */
public class CCPAppManager {

    private static Context sContext;
    /**
     * The user whose id names the IM database file. Changing it makes every table manager switch
     * files on its next access.
     */
    private static ClientUser sClientUser;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static ClientUser getClientUser() {
        return sClientUser;
    }

    public static void setClientUser(ClientUser user) {
        sClientUser = user;
    }

    /**
     * 打开与 recipients（用户 id 或以 g 开头的群组 id）的聊天界面
     */
    public static void startChattingAction(Context context, String recipients, String contactUser, String headImg) {
        startChattingAction(context, recipients, contactUser, headImg, false);
    }

    /**
     * @param clearTop 为 true 时回到栈中已有的聊天界面，并关闭其上的界面
     */
    public static void startChattingAction(Context context, String recipients, String contactUser, String headImg, boolean clearTop) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("recipients", recipients);
        intent.putExtra("contact_user", contactUser);
        intent.putExtra("headimg", headImg);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // A Context that is not an Activity has no task to start into. Without NEW_TASK,
        // startActivity throws on such a Context, for example the application Context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用系统中能打开该类型文件的应用查看本地文件
     */
    public static void doViewFilePrevieIntent(Context context, String path) {
        File file = new File(path);
        // The extension is read from the file URI and lowercased before the MIME lookup. For
        // example, ".../Report.PDF" gives "PDF", then "pdf", then "application/pdf".
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without this grant, the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开该文件的应用");
        }
    }

    /**
     * 从第 index 张打开会话中的图片
     */
    public static void startChattingImageViewAction(Context context, int index, List<ViewImageInfo> infos, String msgId) {
        // Only the picture URLs are passed on. index is an offset into this same list, so it
        // follows the order of infos.
        ArrayList<String> imgs = new ArrayList<>();
        for (ViewImageInfo info : infos) {
            imgs.add(info.getPicUrl());
        }
        Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
        intent.putStringArrayListExtra("imgs", imgs);
        intent.putExtra("image_index", index);
        context.startActivity(intent);
    }
}
