/*
 * Robolectric tests of DataManager requests against the stub server. Each test runs on a fresh
 * device id, so guest login creates a new guest. Callbacks arrive on the main looper, so every
 * test waits with TestEnv.waitFor until its list fills. Heard records each outcome as one string,
 * which lets a single equality check cover success as well as the failure code and message.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerJobsTest {

    /** Records what a callback hears, as "ok" / "code:message". */
    static class Heard<T> implements InfoDataCallback<T> {
        /**
         * A success is recorded as "ok", a failure as its code and message joined by a colon.
         */
        final List<String> said = new ArrayList<>();

        @Override
        public void onResponse(String url, T info) {
            said.add("ok");
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            said.add(errorCode + ":" + errorMessage);
        }
    }

    @Before
    public void setUp() {
        TestEnv.startServer();
        // A new ANDROID_ID per test, so each login makes a new guest.
        TestEnv.newDevice();
    }

    @Test
    public void guestLoginStoresTheLoginBeforeTheCallerHearsOfIt() {
        List<String> seen = new ArrayList<>();
        DataManager.getInstance().guestLogin(null, new Heard<GuestLoginDataInfo>() {
            @Override
            public void onResponse(String url, GuestLoginDataInfo info) {
                // The same four fields are read from the reply, from SpManager and from DataCenter
                // inside the callback; equal lines show both stores were filled before onResponse
                // ran.
                GuestLoginDataInfo stored = SpManager.getLoginInfo();
                DataCenter center = DataCenter.getInstance();
                seen.add(url + " " + info.getApiToken() + " " + info.getUserId() + " " + info.getGold() + " " + info.getRedBalance());
                seen.add(url + " " + stored.getApiToken() + " " + stored.getUserId() + " " + stored.getGold() + " " + stored.getRedBalance());
                seen.add(url + " " + center.getApiToken() + " " + center.getUserId() + " " + center.getGold() + " " + center.getRedBalance());
                seen.add(center.getIsFirstLogin());
            }
        });
        TestEnv.waitFor(() -> !seen.isEmpty());
        // No field may be null; otherwise the three lines could match only because all were
        // missing.
        assertFalse(seen.get(0).contains("null"));
        assertEquals(seen.get(0), seen.get(1));
        assertEquals(seen.get(0), seen.get(2));
        // A new guest is marked as a first login with "1".
        assertEquals("1", seen.get(3));
    }

    @Test
    public void aRefusedRequestReachesOnFailureWithTheServersCodeAndMessage() {
        // The conversion runs for a logged-in guest.
        Screens.login();
        // A new guest has no gold to convert.
        Heard<GoldConvertInfo> heard = new Heard<>();
        DataManager.getInstance().goldConvert(null, heard);
        TestEnv.waitFor(() -> !heard.said.isEmpty());
        // The server's code 1002 and its message reach onFailure unchanged.
        assertEquals("[1002:金币不足,10000金币起兑]", heard.said.toString());
    }

    @Test
    public void aRequestOfADestroyedPresenterNeverCallsBack() {
        Screens.login();
        BasePresenter<?> presenter = new BasePresenter<>(null);
        Heard<UserInfo> cancelled = new Heard<>();
        // This request is tied to the presenter, which is destroyed at once.
        DataManager.getInstance().getUserInfo(presenter, cancelled);
        presenter.onDestory();
        // A later request is answered; the cancelled one stays silent.
        Heard<UserInfo> later = new Heard<>();
        DataManager.getInstance().getUserInfo(null, later);
        TestEnv.waitFor(() -> !later.said.isEmpty());
        // After the later reply, 300 ms more pass on the looper, giving any late answer to the
        // cancelled request time to arrive.
        long end = System.currentTimeMillis() + 300;
        TestEnv.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("[ok]", later.said.toString());
        assertTrue(cancelled.said.isEmpty());
    }
}
