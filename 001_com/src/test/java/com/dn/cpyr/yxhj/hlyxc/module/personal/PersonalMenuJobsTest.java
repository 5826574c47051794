/*
 * Exercises entries of the personal tab's menu, with a login before each test: the update check in
 * both of its outcomes, and the privacy page. menu builds a new main screen, moves to the personal
 * tab and taps an entry. Each test then checks the dialog, toast or screen that the entry
 * produces.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.h5.WebViewActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalMenuJobsTest {

    @Before
    public void login() {
        Screens.login();
    }

    @After
    public void close() {
        Screens.close();
    }

    /** Taps the menu entry at index (0 我的游戏 ... 6 检查更新) of the 个人 tab. */
    private static void menu(int index) {
        MainActivity main = Screens.build(MainActivity.class, null).get();
        RecyclerView menu = Screens.tab(main, 4, PersonalFragment.class).getView().findViewById(R.id.recy_view);
        // The list has eight rows: a first row followed by the seven entries. An entry's row is
        // therefore index + 1, so menu(6) taps row 7, the last one.
        TestEnv.waitFor(() -> menu.getAdapter().getItemCount() == 8);
        Screens.row(menu, index + 1).performClick();
    }

    @Test
    public void updateCheckOffersTheNewVersionAndInstallsIt() {
        // The app is version 1; the server has version 2, not mandatory.
        menu(6);
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.core.UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(update, R.id.text_dialog_content).contains("新增游戏专辑与热门搜索"));
        // The close button stays visible because this update is not mandatory.
        assertEquals(View.VISIBLE, update.findViewById(R.id.dialog_close).getVisibility());

        // Tapping the button downloads the package. Once the label turns to 立即安装, an install
        // intent with the Android package MIME type has been started.
        update.findViewById(R.id.img_btn).performClick();
        TestEnv.waitFor(() -> "立即安装".equals(Screens.text(update, R.id.img_btn)));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void currentVersionNeedsNoUpdate() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        menu(6);
        TestEnv.waitFor(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privacyPageOpensInTheAppsWebView() {
        menu(4);
        // Entry 4 opens the web view screen, which loads the policy page with JavaScript enabled.
        WebViewActivity page = Screens.opened(WebViewActivity.class);
        assertEquals("隐私政策", Screens.text(page, R.id.tool_bar_title));
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://docs.example/pro/yxc/doc.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
