package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.app.Activity;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogAdJobsTest {

    @After
    public void close() {
        Screens.close();
    }

    /** The award dialog that the main screen's red-packet box opens, for result 100. */
    private static ShadowActivity.IntentForResult award(MainActivity main) {
        View box = main.findViewById(R.id.btn_award);
        Screens.waitFor(box::isEnabled);
        box.performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Screens.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(100, started[0].requestCode);
        return started[0];
    }

    @Test
    public void goldBoxIsDoubledAfterTheVideoAndClaimedByTheMainScreen() {
        Screens.login();
        MainActivity main = Screens.build(MainActivity.class, null).get();
        ShadowActivity.IntentForResult asked = award(main);
        Activity dialog = Screens.build(DialogAdActivity.class, asked.intent).get();
        assertEquals("+1000金币", Screens.text(dialog, R.id.text_dialog_content));
        assertEquals("2倍领取", Screens.text(dialog, R.id.text_dialog_btn_fb));

        dialog.findViewById(R.id.text_dialog_btn_fb).performClick();
        Screens.waitFor(dialog::isFinishing);
        assertEquals(1002, shadowOf(dialog).getResultCode());
        shadowOf(main).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        Screens.waitFor(() -> "成功领取2000个金币".equals(ShadowToast.getTextOfLatestToast()));
    }
}
