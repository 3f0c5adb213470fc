/*
 * Sends a picture between two users and checks that the receiver can open it. The test user writes
 * a small JPEG to a temp file and opens a chat with 102. The gallery entry of the more panel hands
 * the file to the chat, and the test waits until the single message has been sent. After a logout,
 * 102 logs in and opens the chat with 101. The picture must be visible there, and tapping it must
 * start the full-size gallery screen.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.yuntongxun.ecsdk.ECMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/** A picture picked from the gallery in a chat reaches the colleague, whose chat shows it and opens it full size. */
public class PictureTest extends ImTestBase {
    private ChattingActivity open(String to, String name) {
        return start(ChattingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtra("recipients", to).putExtra("contact_user", name).putExtra("headimg", ""));
    }

    /** The picture shown in the chat's rows as the screen lays them out. */
    private static View picture(ListView lv) {
        // A row can hold the image view while it is hidden; only a visible one is returned.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View iv = lv.getChildAt(i).findViewById(R.id.chatting_content_iv);
            if (iv != null && iv.getVisibility() == View.VISIBLE) return iv;
        }
        return null;
    }

    @Test
    public void pictureSentAndReceived() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // A real 40×30 JPEG on disk, because the gallery pick hands the chat a file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        loginIm(USER);
        ChattingActivity chat = open("102", "李娜");
        click(chat, R.id.iv_chatting_more);
        ((ViewGroup) chat.findViewById(R.id.ll_chatting_panel)).getChildAt(0).performClick();
        pickPhotos(chat, photo);
        ListView sent = chat.findViewById(R.id.lv_chatting);
        // Waits for SUCCESS status so that the message is on the backend before the receiver logs
        // in.
        waitFor(() -> sent.getAdapter().getCount() == 1 && ((ECMessage) sent.getAdapter().getItem(0)).getMsgStatus() == ECMessage.MessageStatus.SUCCESS);
        assertEquals(View.VISIBLE, picture(sent).getVisibility());

        SDKCoreHelper.logout(false);
        loginIm("13800000002");
        ChattingActivity got = open("101", "王建国");
        ListView rows = got.findViewById(R.id.lv_chatting);
        waitFor(() -> picture(rows) != null);
        picture(rows).performClick();
        follow(got, ImageGralleryPagerActivity.class);
    }
}
