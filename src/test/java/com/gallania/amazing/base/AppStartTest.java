package com.gallania.amazing.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gallania.amazing.service.BaseService;

import lib.frame.base.AppBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts through the manifest's Tinker application, whose delegate App runs onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsThroughTinkerAndApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TinkerApp);
        // App.onCreate: the channel from Walle's default, the background service, the AppData.
        assertEquals("official", IdConfig.CHANNEL);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BaseService.class.getName(), service.getComponent().getClassName());
        assertSame(AppData.getInstance(app), AppBase.getInstance(app));
        // Tinker loads the delegate by name; it must be an ApplicationLike.
        assertTrue(AppLike.class.isAssignableFrom(App.class));
    }
}
