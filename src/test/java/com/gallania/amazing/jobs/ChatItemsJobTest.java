/*
 * Sends a text, an image and a voice message to user 20001 and checks what arrives and what is
 * stored. A bare activity serves as host; its listener saves each message LogicTxIm adds through
 * MsgInfoDAO. Image and voice items are built from Gson-made infos and sent by giving them to the
 * chat item views. The inbox must hold three messages with upload URLs, and the database three
 * rows with msgStatus 2. Items with an empty path must only show a toast.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.gallania.amazing.Jobs;
import com.google.gson.Gson;
import com.velromex.bean.MsgImgInfo;
import com.velromex.bean.MsgInfo;
import com.velromex.bean.MsgVoiceInfo;
import com.velromex.db.dao.MsgInfoDAO;
import com.velromex.logic.LogicTxIm;
import com.velromex.view.item.ItemChatRightImg;
import com.velromex.view.item.ItemChatRightVoice;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat items of com.velromex send a text, an image and a voice message to another user
 * through LogicTxIm over the IM relay (image and voice uploaded to COS first); the host stores each
 * with MsgInfoDAO. An item with an empty file path is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatItemsJobTest {

    /**
     * Gson's fromJson reads leniently, which lets the JSON below use unquoted names and
     * single-quoted strings.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void sendTextImageAndVoice() throws Exception {
        Jobs.login();
        Jobs.playRound(101); // the app's COS sign comes with a round's end
        // The list grows as messages reach user 20001, so the waits below poll its size.
        List<MsgInfo> inbox = Jobs.peer("20001");

        // the host screen: keeps each sent message with MsgInfoDAO
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LogicTxIm im = LogicTxIm.getInstance(host);
        im.setOnTxImListener(new LogicTxIm.OnTxImListener() {
            @Override
            public void onMsgAdd(MsgInfo msgInfo) {
                // Every message LogicTxIm adds is saved, and this is what fills the table checked
                // further down.
                MsgInfoDAO.getInstance(host).update(msgInfo);
            }

            @Override
            public void onMsgReceived(MsgInfo msgInfo) {
            }
        });

        im.sendTextMsg("hello", 20001);
        Jobs.waitFor(() -> inbox.size() == 1);
        File pic = new File(host.getFilesDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A real 320 by 240 PNG for the image upload.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MsgInfo img = outgoing(im);
        // The thumbnail is 160 by 120, half the picture, and localPath points at the file just
        // written.
        GSON.fromJson("{thumbnailWidth:160,thumbnailHeight:120,localPath:'" + pic + "'}", MsgImgInfo.class).toMsgInfo(img);
        // Handing the info to the image item is what uploads and sends it.
        new ItemChatRightImg(host).setMsgInfo(img);
        Jobs.waitFor(() -> inbox.size() == 2);
        File clip = new File(host.getFilesDir(), "clip.amr");
        // A three-byte file is enough for the voice upload.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        MsgInfo voice = outgoing(im);
        GSON.fromJson("{duration:3,localPath:'" + clip + "'}", MsgVoiceInfo.class).toMsgInfo(voice);
        new ItemChatRightVoice(host).setMsgInfo(voice);
        Jobs.waitFor(() -> inbox.size() == 3);

        assertEquals("hello", inbox.get(0).getData());
        assertTrue(inbox.get(1).getData(), inbox.get(1).getData().contains("\"url\":\"http://zenbetia.picgz.example/img_"));
        assertTrue(inbox.get(2).getData(), inbox.get(2).getData().contains("\"url\":\"http://zenbetia.cosgz.example/voice_"));
        // Each poll opens the database read-only and closes it, and waits until all three sent
        // messages have rows with msgStatus 2.
        Jobs.waitFor(() -> {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.getDatabasePath("velromex.db").getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = db.rawQuery("SELECT data FROM t_msg_info WHERE msgStatus = 2", null)) {
                return rows.getCount() == 3;
            }
        });

        // an empty path is refused with a toast, and nothing is sent
        MsgInfo noImg = outgoing(im);
        // An empty localPath must make the item refuse to send.
        GSON.fromJson("{localPath:''}", MsgImgInfo.class).toMsgInfo(noImg);
        new ItemChatRightImg(host).setMsgInfo(noImg);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // Reset so that the voice check cannot pass on the image's toast.
        ShadowToast.reset();
        MsgInfo noVoice = outgoing(im);
        GSON.fromJson("{localPath:''}", MsgVoiceInfo.class).toMsgInfo(noVoice);
        new ItemChatRightVoice(host).setMsgInfo(noVoice);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // Gives any send that might have started time to arrive before the count is checked.
        Jobs.settle(200);
        assertEquals(3, inbox.size());
    }

    /** A new message from the logged-in user to user 20001, as a host makes it. */
    private static MsgInfo outgoing(LogicTxIm im) {
        // initMsgSend gives a new message from the logged-in user; only the recipient is set here.
        MsgInfo msg = im.initMsgSend();
        msg.setChatWithUid(20001);
        return msg;
    }
}
