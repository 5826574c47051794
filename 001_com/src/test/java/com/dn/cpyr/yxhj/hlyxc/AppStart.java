package com.dn.cpyr.yxhj.hlyxc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README "Start"): starts the server stand-in, opens
 * SplashActivity as the launcher would, grants what it asks for as a user would, runs the main
 * looper while the network answers and follows each started screen. The app is started twice: the
 * first start ends on the bundled game's detail page, the second on the main screen. Each final
 * screen is printed with its visible texts and saved as a PNG in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /** Robolectric's native graphics, which draws the PNGs, has no library for Linux on Arm. */
    private static final boolean DRAWS = !"Linux".equals(System.getProperty("os.name"))
            || "amd64".equals(System.getProperty("os.arch"));

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DRAWS ? Drawn.class : AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The same start with native graphics, so that the screens can be saved. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Drawn extends AppStart {
    }

    @Test
    public void start() throws IOException {
        TestEnv.startServer();
        File dir = new File("target/start");
        dir.mkdirs();
        show(launch(), new File(dir, "first-start.png"));
        show(launch(), new File(dir, "second-start.png"));
    }

    /** Opens the launcher activity and follows the screens it starts; returns the last one. */
    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quiet) {
            grantAsked(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = build(next);
                quiet = System.currentTimeMillis() + 3000;
            }
            sleep();
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** Answers a pending permission request with "allow" for each permission. */
    private static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == answered || activity.isFinishing()) {
            return;
        }
        answered = asked;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private static void show(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts:  " + String.join(" | ", texts));
        if (!DRAWS) {
            System.out.println("PNG:    not drawn (no native graphics for Linux on Arm)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG:    " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
