/*
 * Exercises the enterprise cloud disk from 工作助手 by two routes. Files are put straight into the
 * server's file store and registered with clouddisk calls, while uploads, menus and moves go
 * through the screens. Results are checked both on screen and by listing the server. Helpers post
 * with the sid field, so reassigning it switches whose disk the list and stored lookups read.
 * Screens that a list starts for a result are built from the started intent, and their results are
 * handed back with receiveResult.
 */
package com.dormevik.happyselling.clouddisk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.account.AccountTestBase;
import com.dormevik.happyselling.customer.CustomerTestBase;
import com.dormevik.happyselling.ui.CloudDiskSelectImgActivity;
import com.dormevik.happyselling.ui.EnterpriseCloudDiskActivity;
import com.dormevik.happyselling.ui.FileInformationActivity;
import com.dormevik.happyselling.ui.FilePreviewActivity;
import com.dormevik.happyselling.ui.FileSearchActivity;
import com.dormevik.happyselling.ui.MoveOrSaveFileActivity;
import com.dormevik.happyselling.ui.MyFileListActivity;
import com.dormevik.happyselling.ui.ReNameActivity;
import com.dormevik.happyselling.ui.WorkHelperFragment;
import com.dormevik.happyselling.ui.YunPanCreatFolderActivity;
import com.dormevik.happyselling.ui.YunPanFileChoiceActivity;
import com.dormevik.happyselling.util.FileUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, search and preview; upload and new folder; the file menu, rename, move, save as, delete, download. */
public class CloudDiskTest extends AccountTestBase {
    /**
     * signIn sets this before each test, and saveAsKeepsTheSourceRow reassigns it each time it
     * logs in as another account.
     */
    private String sid;

    @Before
    public void signIn() throws Exception {
        sid = login(registered()).getSessionID();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every test starts on a connected Wi-Fi network; uploadOverMobileDataAfterConfirming
        // swaps in mobile data to get the data-use prompt.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Stores bytes in the stand-in's file store and registers them on my disk. */
    private void addFile(String name, String content) throws Exception {
        // Folder "0" is the disk's top level, the same value that list and stored default to.
        addFile(name, content, "0");
    }

    /** The same, inside the folder with the id. */
    private void addFile(String name, String content, String folder) throws Exception {
        byte[] b = content.getBytes("UTF-8");
        // nanoTime plus the name's hash gives each PUT its own key, so the same name can be stored
        // twice.
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/v1/oss/t/" + System.nanoTime() + "-" + name.hashCode()).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b);
        }
        String url;
        // The \A delimiter makes the Scanner return the whole reply as one token; its Url field
        // becomes the file's FileName.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            url = new com.google.gson.JsonParser().parse(s.next()).getAsJsonObject().get("Url").getAsString();
        }
        JsonObject f = new JsonObject(), req = new JsonObject();
        f.addProperty("Name", name);
        f.addProperty("FileName", url);
        // FileType is the text after the last dot, so "a.jpg" gives "jpg"; a name with no dot
        // gives the whole name, because lastIndexOf returns -1.
        f.addProperty("FileType", name.substring(name.lastIndexOf('.') + 1));
        // Size counts UTF-8 bytes, not characters: "会议纪要" is 4 characters but 12 bytes.
        f.addProperty("Size", String.valueOf(b.length));
        JsonArray files = new JsonArray();
        files.add(f);
        req.addProperty("Type", "0");
        req.addProperty("Folder", folder);
        req.addProperty("Status", "0");
        req.add("Files", files);
        // The reply is not checked here; callers confirm the file by listing it.
        post("clouddisk/Add", sid, req);
    }

    private JsonArray list(String path) throws Exception {
        return list(path, "0");
    }

    /**
     * Only page 1 with 50 entries per page is requested, so a folder with more entries is cut
     * short.
     */
    private JsonArray list(String path, String folder) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("Folder", folder);
        req.addProperty("Page", "1");
        req.addProperty("PageSize", "50");
        return post(path, sid, req).getAsJsonArray("Results");
    }

    private JsonObject stored(String path, String name) throws Exception {
        return stored(path, name, "0");
    }

    private JsonObject stored(String path, String name, String folder) throws Exception {
        // Matches Name exactly and returns the first hit, so with duplicate names the server's
        // list order decides which entry comes back.
        for (JsonElement e : list(path, folder)) if (name.equals(e.getAsJsonObject().get("Name").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** Makes a folder on my disk inside the folder with the id and returns its id. */
    private String folder(String parent, String name) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("Type", "0");
        req.addProperty("Folder", parent);
        req.addProperty("Name", name);
        post("clouddisk/AddFolder", sid, req);
        // The new folder's id is found by listing the parent for its name; that id is what callers
        // nest further folders and files inside.
        JsonObject made = stored("clouddisk/MyFileList", name, parent);
        if (made == null) throw new AssertionError("no folder " + name);
        return made.get("Oid").getAsString();
    }

    private EnterpriseCloudDiskActivity disk() {
        // The disk screen is reached by tapping the tv_yunpan entry on a new WorkHelperFragment.
        return next(tap(new WorkHelperFragment(), R.id.tv_yunpan), EnterpriseCloudDiskActivity.class);
    }

    private MyFileListActivity myFiles() throws Exception {
        return files(R.id.ll_my_file);
    }

    /** Opens the disk's list whose entry has the id. */
    private MyFileListActivity files(int entry) throws Exception {
        EnterpriseCloudDiskActivity d = disk();
        // The entry may not exist yet when the screen starts, so its view is awaited before the
        // click.
        await(() -> d.findViewById(entry) != null);
        click(d, entry);
        return next(d, MyFileListActivity.class);
    }

    /** The first view showing the text, or null. */
    private static View find(View v, String text) {
        // Searches depth first in child order, and the text must match exactly, so "a.jpg" does
        // not find "a(1).jpg".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View shown(Activity a, String text) {
        // Searches only the activity's own window; dialogs and popup windows have their own decor
        // views and are searched separately.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The entries that the menu shown last lays out wholly inside its list, by title, in order. */
    private static Map<String, View> entries() {
        // Idling the main looper first lets the popup's list lay out, because child bounds are
        // read below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recyclerView);
        Map<String, View> shown = new LinkedHashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View e = rv.getChildAt(i);
            // Only entries lying wholly inside the list's bounds count, so an entry cut off at an
            // edge is left out; rowMenuShowsAllItsEntries depends on this to prove all five
            // entries fit.
            if (e.getLeft() >= 0 && e.getRight() <= rv.getWidth() && e.getTop() >= 0 && e.getBottom() <= rv.getHeight())
                shown.put(((TextView) e.findViewById(R.id.tv_edit)).getText().toString(), e);
        }
        return shown;
    }

    /** Taps the entry of the menu the activity shows (its MyPopupWindow). */
    private static void menu(Activity a, String title) throws Exception {
        // Waits until the titled entry is fully shown, then looks it up again to tap it.
        await(() -> entries().containsKey(title));
        entries().get(title).performClick();
        await(() -> true);
    }

    /** Taps the 更多 of the row showing the name. */
    private static void more(Activity a, String name) throws Exception {
        await(() -> shown(a, name) != null);
        // Climbs from the text to the first ancestor that holds an iv_more view, which is the row
        // containing the name.
        View row = shown(a, name);
        while (row.findViewById(R.id.iv_more) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_more).performClick();
    }

    /** Taps the list row showing the name. */
    private static void tapRow(Activity a, String name) throws Exception {
        await(() -> shown(a, name) != null);
        // Climbs to the direct child of the RecyclerView, which is the row itself, and taps that
        // instead of the text.
        View row = shown(a, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        await(() -> true);
    }

    /** Writes a file in the phone's storage and uploads it through 其他文件, picking it in the file chooser. */
    private static File uploadOther(MyFileListActivity m, String name) throws Exception {
        return uploadOther(m, name, name.getBytes("UTF-8"));
    }

    private static File uploadOther(MyFileListActivity m, String name, byte[] content) throws Exception {
        // The file is written to external storage, where the chooser lists it by name.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(content);
        }
        return pickOther(m, f);
    }

    /** Uploads a file already in the phone's storage through 其他文件, picking it in the file chooser. */
    private static File pickOther(MyFileListActivity m, File f) throws Exception {
        // the empty list's first load lands before the pick, as a later one would drop the upload's row
        await(() -> shown(m, "还没有文件信息，您可以先去添加文件") != null);
        click(m, R.id.iv_right_icon);
        menu(m, "其他文件");
        // The chooser is started for a result. It is built from that intent, and its result is
        // handed back to the list with receiveResult.
        Intent choose = shadowOf(m).getNextStartedActivity();
        YunPanFileChoiceActivity ch = Robolectric.buildActivity(YunPanFileChoiceActivity.class, choose).setup().get();
        tapRow(ch, f.getName());
        click(ch, R.id.right_text);
        shadowOf(m).receiveResult(choose, shadowOf(ch).getResultCode(), shadowOf(ch).getResultIntent());
        return f;
    }

    /** Opens the file menu of the row showing the name. */
    private static void rowMenu(Activity a, String name, String title) throws Exception {
        more(a, name);
        menu(a, title);
    }

    /** Picks local images through 图片 and confirms them on the selection screen. */
    private static void pickImages(MyFileListActivity m, String... names) throws Exception {
        // Images are written to the cache directory with the content "image " plus the name; for
        // example "image bb.png" is 12 bytes, which newFolderAndImageUpload checks against Size.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File[] gallery = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            gallery[i] = new File(dir, names[i]);
            try (FileOutputStream o = new FileOutputStream(gallery[i])) {
                o.write(("image " + names[i]).getBytes("UTF-8"));
            }
        }
        click(m, R.id.iv_right_icon);
        menu(m, "图片");
        pickPhotos(m, gallery);
        // After the photos are picked, the list starts CloudDiskSelectImgActivity, and confirming
        // there returns the choice to the list.
        Intent select = shadowOf(m).getNextStartedActivity();
        CloudDiskSelectImgActivity sel = org.robolectric.Robolectric.buildActivity(CloudDiskSelectImgActivity.class, select).setup().get();
        click(sel, R.id.right_text);
        shadowOf(m).receiveResult(select, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    @Test
    public void nameClashAndCapacity() throws Exception {
        addFile("a.jpg", "old");
        MyFileListActivity m = myFiles();
        await(() -> shown(m, "a.jpg") != null);
        pickImages(m, "a.jpg");
        // Uploading a second a.jpg raises the same-name dialog; confirming stores it as a(1).jpg
        // beside the original.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "存在相同文件，是否继续上传"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> stored("clouddisk/MyFileList", "a(1).jpg") != null);
        // That makes two files in all: the original and the renamed copy.
        assertEquals(2, list("clouddisk/MyFileList").size());

        JsonObject req = new JsonObject();
        req.addProperty("Type", "0");
        req.addProperty("Folder", "0");
        // 1 << 20 is 1,048,576 bytes, one MiB.
        req.addProperty("Size", String.valueOf(1 << 20));
        assertEquals("601", post("clouddisk/CheckSize", sid, req).get("Scode").getAsString());
    }

    @Test
    public void batchLongerThanTheScreenUploadsEveryImage() throws Exception {
        MyFileListActivity m = myFiles();
        await(() -> shown(m, "还没有文件信息，您可以先去添加文件") != null);
        // Twelve names, p0.jpg to p11.jpg, make a batch longer than the selection screen, and
        // every one of them must reach the server.
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) names[i] = "p" + i + ".jpg";
        pickImages(m, names);
        await(() -> list("clouddisk/MyFileList").size() == names.length);
    }

    @Test
    public void uploadOverMobileDataAfterConfirming() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MyFileListActivity m = myFiles();
        // 3 * 1024 = 3072 bytes, which the prompt states as 3kb.
        uploadOther(m, "大表.txt", new byte[3 * 1024]);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续上传会消耗你的移动数据流量，此次上传文件的大小是3kb"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the prompt lets the upload go on to the server.
        await(() -> stored("clouddisk/MyFileList", "大表.txt") != null);
    }

    @Test
    public void fileOverTwoGigabytesIsCheckedAgainstTheCapacity() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "长录像.mp4");
        try (RandomAccessFile r = new RandomAccessFile(video, "rw")) {
            // 3L << 30 is 3,221,225,472 bytes, above Integer.MAX_VALUE of 2,147,483,647; the
            // capacity shown in browseAndSearch is 1L << 30.
            r.setLength(3L << 30); // sparse: 3 GB long, no room taken on disk
        }
        try {
            pickOther(myFiles(), video);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // For the 3 GB file, the over-capacity dialog is the expected outcome instead of an
            // upload.
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您上传的文件超过容量上限,请您删除一部分文件后继续上传"));
        } finally {
            // The file is deleted in finally so the 3 GB entry does not stay in external storage
            // when an assertion fails.
            video.delete();
        }
    }

    @Test
    public void previewWhoseDownloadFailsIsNotTakenForDownloaded() throws Exception {
        addFile("断网图.png", "png 断网");
        MyFileListActivity m = myFiles();
        tapRow(m, "断网图.png");
        // The app's OkHttp dispatcher is watched so the test knows when the failed download has
        // stopped: running plus queued calls reach zero.
        okhttp3.Dispatcher calls = com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher();
        // Port 1 on loopback refuses connections, so requests made while the property points there
        // fail.
        System.setProperty("happyselling.server", "http://127.0.0.1:1"); // the network is gone while the picture loads
        try {
            next(m, FilePreviewActivity.class);
            await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } finally {
            // The property is restored in finally so later steps and tests reach the server again.
            System.setProperty("happyselling.server", serverUrl());
        }
        // the failed preview is left open (as when the system ends the app in the background) and the picture is opened again
        tapRow(m, "断网图.png");
        next(m, FilePreviewActivity.class);
        // "png 断网" is 4 + 6 = 10 UTF-8 bytes, and the second preview must download it in full to
        // that length.
        File local = new File(Environment.getExternalStorageDirectory() + "/JLY/cloudFiles", "断网图.png");
        await(() -> local.length() == "png 断网".getBytes("UTF-8").length);
    }

    @Test
    public void browseAndSearch() throws Exception {
        addFile("周报.txt", "本周完成三项");
        addFile("方案.pdf", "%PDF-1.4 方案");
        EnterpriseCloudDiskActivity d = disk();
        // "本周完成三项" is 18 bytes and "%PDF-1.4 方案" is 9 + 6 = 15 bytes, so 33 bytes are used out of
        // 1L << 30, both formatted by FileUtil.formatSize.
        long used = "本周完成三项".getBytes("UTF-8").length + "%PDF-1.4 方案".getBytes("UTF-8").length;
        await(() -> d.findViewById(R.id.tv_my_file_size) != null
                && (FileUtil.formatSize(used) + "/" + FileUtil.formatSize(1L << 30)).equals(text(d, R.id.tv_my_file_size)));
        click(d, R.id.ll_my_file);
        MyFileListActivity m = next(d, MyFileListActivity.class);
        await(() -> shown(m, "周报.txt") != null && shown(m, "方案.pdf") != null);

        click(d, R.id.rl_search);
        FileSearchActivity s = next(d, FileSearchActivity.class);
        // An empty keyword gives a toast instead of a search.
        type(s, R.id.et_search_key, "");
        assertEquals("关键词为空", toast());
        type(s, R.id.et_search_key, "方案");
        // Only 方案.pdf matches the keyword, so the count reads 1 and 周报.txt stays off the result
        // screen.
        await(() -> "1".equals(text(s, R.id.tv_search_count)));
        await(() -> shown(s, "方案.pdf") != null);
        assertNull(shown(s, "周报.txt"));
    }

    @Test
    public void newFolderAndImageUpload() throws Exception {
        MyFileListActivity m = myFiles();
        click(m, R.id.iv_right_icon);
        menu(m, "新文件夹");
        YunPanCreatFolderActivity nf = next(m, YunPanCreatFolderActivity.class);
        click(nf, R.id.right_text);
        assertEquals("请输入文件夹名称", toast());
        type(nf, R.id.et_creat, "合同");
        click(nf, R.id.right_text);
        await(nf::isFinishing);
        // The folder is stored in the same list as files, as an entry with FileType FOLDER.
        assertEquals("FOLDER", stored("clouddisk/MyFileList", "合同").get("FileType").getAsString());
        // the new folder reloads the list, dropping the rows of uploads picked before that reload lands
        await(() -> shown(m, "合同") != null);

        pickImages(m, "a.jpg", "bb.png");
        await(() -> stored("clouddisk/MyFileList", "a.jpg") != null && stored("clouddisk/MyFileList", "bb.png") != null);
        JsonObject b = stored("clouddisk/MyFileList", "bb.png");
        // "image bb.png" is plain ASCII, so its 12 characters are also its 12 stored bytes.
        assertEquals(("image bb.png").length(), b.get("Size").getAsInt());
        // DownPath serves back exactly the bytes that were written.
        try (InputStream in = new URL(b.get("DownPath").getAsString()).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertEquals("image bb.png", s.next());
        }
    }

    @Test
    public void ownUploadOpensAfterLeavingTheList() throws Exception {
        EnterpriseCloudDiskActivity d = disk();
        await(() -> d.findViewById(R.id.ll_my_file) != null);
        click(d, R.id.ll_my_file);
        // The first list is built from the disk's started intent, and its controller is kept so
        // the list can later be taken through pause, stop and destroy.
        ActivityController<MyFileListActivity> first = Robolectric.buildActivity(MyFileListActivity.class, shadowOf(d).getNextStartedActivity()).setup();
        File doc = uploadOther(first.get(), "说明.txt");
        await(() -> stored("clouddisk/MyFileList", "说明.txt") != null);
        // leaving caches the uploaded row, and the list shown again is restored from that cache
        first.pause().stop().destroy();
        click(d, R.id.ll_my_file);
        MyFileListActivity m = next(d, MyFileListActivity.class);
        tapRow(m, "说明.txt");
        FilePreviewActivity p = next(m, FilePreviewActivity.class);
        // (the cache's Gson copy of a File is relative, so the viewer's path is resolved against the working directory)
        assertTrue("the viewer opens the uploaded file", shadowOf(p).getNextStartedActivity().getData().getPath().endsWith(doc.getPath()));
    }

    @Test
    public void saveAsKeepsTheSourceRow() throws Exception {
        // Two other accounts share 公司文件: one uploads and the other saves a copy to its own disk.
        // sid follows each login, so lookups read the account that is logged in.
        sid = login("13800000002").getSessionID();
        uploadOther(files(R.id.ll_company_file), "制度.txt");
        await(() -> stored("clouddisk/CompanyFileList", "制度.txt") != null);

        sid = login("13800000003").getSessionID();
        MyFileListActivity company = files(R.id.ll_company_file);
        tapRow(company, "制度.txt");
        // The file information screen is reached through the preview.
        FileInformationActivity info = next(next(company, FilePreviewActivity.class), FileInformationActivity.class);
        click(info, R.id.iv_toright_icon);
        menu(info, "另存到");
        MoveOrSaveFileActivity pick = next(info, MoveOrSaveFileActivity.class);
        click(pick, R.id.ll_my_file);
        MoveOrSaveFileActivity to = next(pick, MoveOrSaveFileActivity.class);
        click(to, R.id.right_text);
        await(() -> stored("clouddisk/MyFileList", "制度.txt") != null && to.isFinishing());
        await(() -> true);
        assertNotNull("the copied file's row stays in 公司文件", shown(company, "制度.txt"));
    }

    @Test
    public void moveIntoAFolderHoldingTheSameNameAsksToGoOn() throws Exception {
        addFile("纪要.doc", "新纪要");
        // Builds 项目/二期 under the top level and puts a second 纪要.doc inside 二期, so the move meets a
        // name clash.
        String inner = folder(folder("0", "项目"), "二期");
        addFile("纪要.doc", "旧纪要", inner);
        MyFileListActivity m = myFiles();
        rowMenu(m, "纪要.doc", "移动到");
        MoveOrSaveFileActivity pick = next(m, MoveOrSaveFileActivity.class);
        click(pick, R.id.ll_my_file);
        MoveOrSaveFileActivity root = next(pick, MoveOrSaveFileActivity.class);
        tapRow(root, "项目");
        MoveOrSaveFileActivity project = next(root, MoveOrSaveFileActivity.class);
        tapRow(project, "二期");
        MoveOrSaveFileActivity to = next(project, MoveOrSaveFileActivity.class);
        click(to, R.id.right_text);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "存在相同文件，是否继续移动") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming keeps both copies, so 二期 then lists two entries.
        await(() -> list("clouddisk/MyFileList", inner).size() == 2);
    }

    @Test
    public void rowMenuShowsAllItsEntries() throws Exception {
        addFile("合同.pdf", "合同");
        MyFileListActivity m = myFiles();
        more(m, "合同.pdf");
        // Checks the exact order of all five entries; an entry cut off by the popup's bounds would
        // be missing from entries().
        assertEquals(Arrays.asList("分享到", "移动到", "重命名", "下载", "删除"), new ArrayList<>(entries().keySet()));
    }

    @Test
    public void renameMoveDeleteAndDownload() throws Exception {
        addFile("报价.xls", "单价 100");
        addFile("纪要.doc", "会议纪要");
        addFile("旧图.png", "png");
        MyFileListActivity m = myFiles();

        rowMenu(m, "报价.xls", "重命名");
        ReNameActivity rn = next(m, ReNameActivity.class);
        // An empty name is refused with a toast.
        type(rn, R.id.rd_rename, "");
        click(rn, R.id.right_text);
        assertEquals("请输入文件名称", toast());
        type(rn, R.id.rd_rename, "报价单.xls");
        click(rn, R.id.right_text);
        await(rn::isFinishing);
        assertNotNull(stored("clouddisk/MyFileList", "报价单.xls"));
        // 重命名 chosen again and backed out of: the move below must not rename this row
        rowMenu(m, "报价单.xls", "重命名");
        next(m, ReNameActivity.class).onBackPressed();

        rowMenu(m, "纪要.doc", "移动到");
        MoveOrSaveFileActivity pick = next(m, MoveOrSaveFileActivity.class);
        // The target is the department list, so the file leaves MyFileList and shows up in
        // DepFileList.
        click(pick, R.id.ll_depart_file);
        MoveOrSaveFileActivity to = next(pick, MoveOrSaveFileActivity.class);
        click(to, R.id.right_text);
        await(() -> stored("clouddisk/DepFileList", "纪要.doc") != null);
        assertNull(stored("clouddisk/MyFileList", "纪要.doc"));
        await(() -> shown(m, "纪要.doc") == null);
        assertNotNull("the renamed row keeps its new name", shown(m, "报价单.xls"));

        rowMenu(m, "旧图.png", "删除");
        // Delete asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> stored("clouddisk/MyFileList", "旧图.png") == null);

        // the list reloads after the delete: a download started before that reload lands loses its row
        await(() -> shown(m, "旧图.png") == null && shown(m, "报价单.xls") != null);
        rowMenu(m, "报价单.xls", "下载");
        File f = new File(android.os.Environment.getExternalStorageDirectory() + "/JLY/cloudFiles", "报价单.xls");
        // "单价 100" is 6 + 4 = 10 bytes, and the download is done when the local file reaches that
        // length.
        await(() -> f.exists() && f.length() == "单价 100".getBytes("UTF-8").length);
        // The server counts the download exactly once.
        await(() -> stored("clouddisk/MyFileList", "报价单.xls").get("DownLoadCount").getAsInt() == 1);
    }
}
