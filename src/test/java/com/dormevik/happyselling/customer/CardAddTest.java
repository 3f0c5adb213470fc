/*
 * Covers adding a card with a photo. A synthetic JPEG is made and imported through the camera
 * screen, and the camera screen's result is handed back to the add screen through
 * ShadowActivity.receiveResult. Tests then fill the form and read the saved card from
 * cardscan/list, or check that the picked file's bytes are unchanged. Others check that the camera
 * is released on pause and previews again on return, and that the form requires a name and a
 * photo. The camera test registers a fake camera and clears it in a finally block, so no other
 * test sees it.
 */
package com.dormevik.happyselling.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CardAddActivity;
import com.dormevik.happyselling.ui.CardManagerActivity;
import com.dormevik.happyselling.ui.TakePhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card holder: import a card photo (nothing recognised, the photo itself left as it was), fill the form and save it. */
public class CardAddTest extends CustomerTestBase {
    /**
     * Builds a 200x120 RGB image of random pixels from the fixed seed 1, so every call writes the
     * same noisy picture into a new temp .jpg file.
     */
    private static File photo() throws Exception {
        BufferedImage img = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(1);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, r.nextInt());
        File f = File.createTempFile("card", ".jpg");
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Opens 新建名片 from the card holder and imports the photo through the camera screen. */
    private CardAddActivity addWithPhoto(File picture) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CardManagerActivity m = fromManage(R.id.tv_mingpianjia, CardManagerActivity.class);
        click(m, R.id.iv_right_icon);
        CardAddActivity add = next(m, CardAddActivity.class);
        click(add, R.id.iv_card_take_phone);
        // The pending intent is only peeked, so next() can still take it to build the camera
        // screen. It is also kept so the result can be paired with this request.
        Intent toCamera = shadowOf(add).peekNextStartedActivityForResult().intent;
        TakePhotoActivity cam = next(add, TakePhotoActivity.class);
        click(cam, R.id.right_text);
        pickPhotos(cam, picture);
        waitFor(cam::isFinishing);
        // The camera screen's result intent is fed back to the add screen as RESULT_OK against the
        // original request.
        shadowOf(add).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(cam).getResultIntent());
        return add;
    }

    @Test
    public void importsPhotoAndSavesCard() throws Exception {
        CardAddActivity add = addWithPhoto(photo());
        String name = "周名片" + System.nanoTime();
        type(add, R.id.et_card_add_name, name);
        type(add, R.id.et_card_add_phone, "13811112222");
        type(add, R.id.et_card_add_company, "名片科技");
        click(add, R.id.right_text);
        // Saving waits on the server, so the toast is polled and not read at once.
        waitFor(() -> "保存成功".equals(toast()));
        JsonObject c = post("cardscan/list", sid, json("{\"Page\":\"1\",\"ShowCount\":\"10\",\"Type\":\"\",\"Name\":\"" + name + "\"}")).getAsJsonArray("Cards").get(0).getAsJsonObject();
        assertEquals("13811112222", c.getAsJsonArray("Telephones").get(0).getAsJsonObject().get("item").getAsString());
        assertEquals("名片科技", c.getAsJsonArray("Organizations").get(0).getAsJsonObject().get("name").getAsString());
        // The stored photo path must contain /oss/, showing that the image was uploaded rather
        // than saved as a local path.
        assertTrue(c.get("ImgPath").getAsString().contains("/oss/"));
    }

    @Test
    public void headPictureWithoutBackPictureIsSavedAsHead() throws Exception {
        CardAddActivity add = addWithPhoto(photo());
        // A head picture is picked on top of the card photo, and no back picture is ever set. The
        // saved card must therefore carry a head path and an empty back path.
        click(add, R.id.ll_add_card_head_img);
        pickPhotos(add, photo());
        String name = "头像名片" + System.nanoTime();
        type(add, R.id.et_card_add_name, name);
        click(add, R.id.right_text);
        waitFor(() -> "保存成功".equals(toast()));
        JsonObject c = post("cardscan/list", sid, json("{\"Page\":\"1\",\"ShowCount\":\"10\",\"Type\":\"\",\"Name\":\"" + name + "\"}")).getAsJsonArray("Cards").get(0).getAsJsonObject();
        assertTrue(c.get("HeadImgPath").getAsString().contains("/oss/"));
        assertEquals("", c.get("BackImgPath").getAsString());
    }

    @Test
    public void importLeavesThePickedPhotoAsItWas() throws Exception {
        File picked = photo();
        // The bytes are read before the import and compared afterwards, so any in-place change to
        // the picked file fails the test.
        byte[] before = java.nio.file.Files.readAllBytes(picked.toPath());
        addWithPhoto(picked);
        org.junit.Assert.assertArrayEquals(before, java.nio.file.Files.readAllBytes(picked.toPath()));
    }

    /** The preview's surface shown or hidden with the screen's window, as a device does. */
    private static void surface(TakePhotoActivity cam, boolean shown) {
        ViewGroup box = cam.findViewById(R.id.scan_content1);
        // Each child of scan_content1 must be a SurfaceView, or the cast throws. Every callback
        // registered on its fake holder is told of creation or destruction.
        for (int i = 0; i < box.getChildCount(); i++) {
            SurfaceView v = (SurfaceView) box.getChildAt(i);
            for (SurfaceHolder.Callback cb : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) {
                if (shown) cb.surfaceCreated(v.getHolder()); else cb.surfaceDestroyed(v.getHolder());
            }
        }
    }

    /**
     * Reads TakePhotoActivity's private camera field by reflection, so the test sees the very
     * Camera the screen opened. If the field is renamed, this throws NoSuchFieldException.
     */
    private static Camera camera(TakePhotoActivity cam) throws Exception {
        java.lang.reflect.Field f = TakePhotoActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(cam);
    }

    @Test
    public void cameraIsLetGoWhileAwayAndPreviewsAgainOnReturn() throws Exception {
        // One camera info is registered so the screen can open a camera, and the finally block
        // clears it again.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            CardManagerActivity m = fromManage(R.id.tv_mingpianjia, CardManagerActivity.class);
            click(m, R.id.iv_right_icon);
            CardAddActivity add = next(m, CardAddActivity.class);
            click(add, R.id.iv_card_take_phone);
            // The camera screen is built from the intent the add screen started, held in an
            // ActivityController so pause, stop, restart and resume can be driven one at a time.
            ActivityController<TakePhotoActivity> c = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(add).getNextStartedActivity()).setup();
            surface(c.get(), true);
            Camera before = camera(c.get());
            // Previewing is checked only after the surface has been reported as created.
            assertTrue(shadowOf(before).isPreviewing());
            c.pause(); // the user switches to another app
            assertTrue(shadowOf(before).isReleased());
            // The surface is destroyed after stop and created again after resume, the order a
            // device follows. The field is read again because the released Camera cannot preview,
            // so the one found on return must be unreleased and previewing.
            c.stop();
            surface(c.get(), false);
            c.restart().resume(); // and comes back
            surface(c.get(), true);
            Camera after = camera(c.get());
            assertFalse(shadowOf(after).isReleased());
            assertTrue(shadowOf(after).isPreviewing());
            // The screen is taken through to destroy so that its camera is not left open.
            c.pause().stop().destroy();
        } finally {
            ShadowCamera.clearCameraInfo();
        }
    }

    @Test
    public void newCardNeedsNameAndPhoto() throws Exception {
        // The screen is built with no photo. Saving with no name must give the name prompt first,
        // and with a name but no photo the photo prompt, so the checks run in that order.
        CardAddActivity add = Robolectric.buildActivity(CardAddActivity.class).setup().get();
        click(add, R.id.right_text);
        assertEquals("请输入名片姓名", toast());
        type(add, R.id.et_card_add_name, "无照片");
        click(add, R.id.right_text);
        assertEquals("确认已拍名片", toast());
    }
}
