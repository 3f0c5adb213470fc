/*
 * Builds the image list for the gallery from im_message rows. For each message id it chooses a
 * displayable source: the local file when it still exists, otherwise the remote URL.
 */
package com.dormevik.happyselling.helper;

import android.database.Cursor;
import android.text.TextUtils;

import com.dormevik.happyselling.model.ViewImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片消息的查看信息，取自消息表 im_message（本地文件优先，否则远程地址）
 */
public class ImgInfoSqlManager extends AbstractSQLManager {
    private static ImgInfoSqlManager instance;

    public static ImgInfoSqlManager getInstance() {
        if (instance == null) {
            instance = new ImgInfoSqlManager();
        }
        return instance;
    }

    public List<ViewImageInfo> getViewImageInfos(List<String> msgIds) {
        ArrayList<ViewImageInfo> infos = new ArrayList<>();
        for (String id : msgIds) {
            // One query per id, so the output keeps the order of msgIds. Ids with no row are
            // skipped, so the result can be shorter than the input, which shifts later indices.
            Cursor c = sqliteDB().rawQuery("SELECT localPath, url FROM im_message WHERE msgid = ?", new String[]{id});
            if (c.moveToFirst()) {
                String local = c.getString(0);
                // The local path is used only if it is non-empty and the file is still on disk.
                // Otherwise the url column is used, which may be null.
                infos.add(new ViewImageInfo(id, !TextUtils.isEmpty(local) && new java.io.File(local).exists() ? local : c.getString(1)));
            }
            c.close();
        }
        return infos;
    }
}
