/*
 * Drives the egg-smashing screen under Robolectric. Each test logs in a new guest whose first
 * round is known to win or lose, then opens PlayEggActivity from the earn tab or straight from the
 * round data DataManager fetches. It then smashes, retries and claims by clicking views and
 * waiting for what they show. Retries must clear the screen's guard after each smash, so the
 * helper advances the main looper before clicking. Award dialogs are read through ShadowDialog,
 * and Screens.close tears down each test's screens afterwards.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.app.Dialog;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayEggJobsTest {

    @After
    public void close() {
        Screens.close();
    }

    /** A new guest whose first egg round wins (winning) or is lost: round 1 of user n wins when n + 1 is even. */
    private static void login(boolean winning) {
        // A winner needs an odd first user (odd + 1 is even). An even result, say 4, makes the
        // test log in once more and keep that user unchecked, so it relies on the next user number
        // having the other parity. For a loser the roles swap.
        if (Screens.login() % 2 == (winning ? 0 : 1)) {
            Screens.login();
        }
    }

    /** The egg screen as TaskFragment opens it, with the round the server gave. */
    private static PlayEggActivity open() {
        // Screens.call gives the DataManager request a callback and returns what it delivers. The
        // round's JSON is the form toPlayEggActivity takes.
        TampEggAwardDataInfo round = Screens.call(cb -> DataManager.getInstance().getTampEggAwardData(null, cb));
        PlayEggActivity.toPlayEggActivity(Screens.host(), round.toJsonStr());
        return Screens.opened(PlayEggActivity.class);
    }

    private static void shown(PlayEggActivity egg, int id) {
        // Polls until the view with that id is visible, for clicks whose outcome appears later.
        TestEnv.waitFor(() -> egg.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** A retry ("改命"), after the short guard that follows each smash. */
    private static void retry(PlayEggActivity egg, String left) {
        // Advancing the main looper by 1.1 s lets the post-smash guard lapse. A click inside the
        // guard only toasts 不要心急哦, as the first test shows, and the count does not move.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        egg.findViewById(R.id.btn3_retry).performClick();
        // The wait ends either when the count reads left or when egg_btn2 appears. The claim
        // button is what ends it on a winning smash or once no retries remain, which is why the
        // last call passes "".
        TestEnv.waitFor(() -> left.equals(Screens.text(egg, R.id.text_retry)) || egg.findViewById(R.id.egg_btn2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void openedFromTheEarnTabAWinnerClaimsTheRedPacket() {
        login(true);
        // Tab 0 is the earn tab; its play entry is clicked only once it has become visible.
        MainActivity main = Screens.build(MainActivity.class, null).get();
        View earn = Screens.tab(main, 0, TaskFragment.class).getView();
        TestEnv.waitFor(() -> earn.findViewById(R.id.play_layout).getVisibility() == View.VISIBLE);
        earn.findViewById(R.id.play_icon).performClick();
        PlayEggActivity egg = Screens.opened(PlayEggActivity.class);
        assertTrue(Screens.text(egg, R.id.egg_title).startsWith("砸金蛋"));
        // A fresh round starts with all three retries.
        assertEquals("3/3", Screens.text(egg, R.id.text_retry));

        // Smash (after the video), then two retries: the third smash wins.
        egg.findViewById(R.id.egg_btn1).performClick();
        shown(egg, R.id.egg_btn3);
        // The losing first smash shows 200 gold.
        assertEquals("+200金币", Screens.text(egg, R.id.text_extra_glod));
        // This retry, clicked as soon as the result shows, is accepted and drops the count to 2/3.
        egg.findViewById(R.id.btn3_retry).performClick();
        TestEnv.waitFor(() -> "2/3".equals(Screens.text(egg, R.id.text_retry)));
        // Clicking again at once falls inside the guard: a toast, no smash.
        egg.findViewById(R.id.btn3_retry).performClick();
        assertEquals("不要心急哦", ShadowToast.getTextOfLatestToast());
        // The third smash wins, so the wait ends on egg_btn2.
        retry(egg, "");
        shown(egg, R.id.egg_btn2);

        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog award = ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(award, R.id.text_dialog_content).endsWith("红包"));
        award.findViewById(R.id.text_dialog_btn).performClick();
        // Claiming from the win dialog finishes the screen.
        assertTrue(egg.isFinishing());
    }

    @Test
    public void aLoserUsesUpTheRetriesThenClaimsTheGold() {
        login(false);
        PlayEggActivity egg = open();
        egg.findViewById(R.id.egg_btn1).performClick();
        shown(egg, R.id.egg_btn3);
        // The count goes 3/3, 2/3, 1/3, then runs out.
        retry(egg, "2/3");
        retry(egg, "1/3");
        retry(egg, "");
        shown(egg, R.id.egg_btn2);
        // With all three retries used, a fourth retry only toasts.
        egg.findViewById(R.id.btn3_retry).performClick();
        TestEnv.waitFor(() -> "改命次数已用完".equals(ShadowToast.getTextOfLatestToast()));

        egg.findViewById(R.id.egg_close).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // One smash and three retries give 4 × 200 = 800 gold, against 200 for the single smash in
        // the give-up test.
        assertEquals("+800 金币", Screens.text(ShadowDialog.getLatestDialog(), R.id.text_dialog_content));

        // the award dialog is backed out of: the close button now just closes the claimed round
        ShadowDialog.getLatestDialog().cancel();
        egg.findViewById(R.id.egg_close).performClick();
        assertTrue(egg.isFinishing());
    }

    @Test
    public void givingUpClaimsTheGoldOfTheMissedCells() {
        login(false);
        PlayEggActivity egg = open();
        egg.findViewById(R.id.egg_btn1).performClick();
        shown(egg, R.id.egg_btn3);
        // Giving up shows the claim button at once, with no wait.
        egg.findViewById(R.id.btn3_giveup).performClick();
        assertEquals(View.VISIBLE, egg.findViewById(R.id.egg_btn2).getVisibility());
        egg.findViewById(R.id.egg_close).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Only the gold of the one missed smash, 200, is paid.
        assertEquals("+200 金币", Screens.text(ShadowDialog.getLatestDialog(), R.id.text_dialog_content));
    }
}
