package com.gallania.amazing;

import static org.junit.Assert.*;

import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.UserInfo_;

import java.io.File;
import java.util.List;

import io.objectbox.Box;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The logged-in user kept through MyObjectBox's store, as AppData keeps and finds it. */
public class MyObjectBoxTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void userIsFoundByTokenInANewStore() throws Exception {
        File dir = tmp.newFolder("objectbox");
        Box<UserInfo> box = MyObjectBox.builder().directory(dir).build().boxFor(UserInfo.class);
        UserInfo user = new UserInfo();
        user.setToken("tok-1");
        user.setNick_name("Ann");
        user.setGold(30);
        box.put(user);
        box.put(new UserInfo());
        // A second put of the same object updates its row, so AppData keeps one logged-in user.
        user.setGold(45);
        box.put(user);

        Box<UserInfo> reopened = MyObjectBox.builder().directory(dir).build().boxFor(UserInfo.class);
        List<UserInfo> found = reopened.query().notNull(UserInfo_.token).build().find();
        assertEquals(1, found.size());
        assertEquals(user.getId(), found.get(0).getId());
        assertEquals("tok-1", found.get(0).getToken());
        assertEquals("Ann", found.get(0).getNick_name());
        assertEquals(45, found.get(0).getGold());
    }
}
