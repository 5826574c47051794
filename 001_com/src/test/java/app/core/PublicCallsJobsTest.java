/*
 * Robolectric tests of several app.core entry points, each checked only through its public calls:
 * loading spinners, ad-session events, SDK initialisation, script injection into HTML, task
 * labels, toasts and stored settings. For the spinners, Recorder is a Canvas that turns each
 * drawing call into text, so two frames can be compared as strings. A Drawable.Callback schedules
 * work on the main Handler, the way a view would. Time is advanced with ShadowLooper, so every
 * timing check follows Robolectric's clock and not the wall clock.
 */
package app.core;

import android.app.ActivityManager.TaskDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsJobsTest {

    /**
     * The Robolectric application, used wherever a Context is needed.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Writes down the shapes drawn on it, so that two frames can be told apart. */
    private static class Recorder extends Canvas {
        /**
         * Each call appends the paint colour in hex and then its arguments, so any change in
         * position, size, angle or colour changes the string.
         */
        final StringBuilder ops = new StringBuilder();

        Recorder(Bitmap bitmap) {
            super(bitmap);
        }

        private void add(int color, float... values) {
            ops.append(Integer.toHexString(color)).append(Arrays.toString(values));
        }

        @Override
        public void drawArc(RectF o, float start, float sweep, boolean useCenter, Paint p) {
            add(p.getColor(), o.left, o.top, o.right, o.bottom, start, sweep);
        }

        @Override
        public void drawCircle(float x, float y, float r, Paint p) {
            add(p.getColor(), x, y, r);
        }

        @Override
        public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
            add(p.getColor(), x1, y1, x2, y2);
        }

        @Override
        public void drawOval(RectF o, Paint p) {
            add(p.getColor(), o.left, o.top, o.right, o.bottom);
        }

        @Override
        public void drawRect(float l, float t, float r, float b, Paint p) {
            add(p.getColor(), l, t, r, b);
        }

        @Override
        public void drawPath(Path path, Paint p) {
            RectF o = new RectF();
            // A path is reduced to its exact bounds and recorded as an oval, so its size and
            // position still reach the record.
            path.computeBounds(o, true);
            drawOval(o, p);
        }

        @Override
        public void drawText(String text, float x, float y, Paint p) {
            // The text goes before its colour and position.
            ops.append(text);
            add(p.getColor(), x, y);
        }

        @Override
        public void rotate(float degrees) {
            // Rotation has no paint, so 0 fills the colour slot; a turning renderer still changes
            // the record through the angle.
            add(0, degrees);
        }
    }

    private static String frame(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, which must be positive for createBitmap
        // to accept it.
        Recorder canvas = new Recorder(Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888));
        drawable.draw(canvas);
        return canvas.ops.toString();
    }

    @Test
    public void everyLoadingRendererDrawsAndAnimatesThroughSpinnerDrawable() throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        // Types 0 to 15 each must yield a working renderer; 16 is checked after the loop.
        for (int type = 0; type < 16; type++) {
            SpinnerDrawable spinner = new SpinnerDrawable(LoadingRendererFactory.createLoadingRenderer(app, type));
            // A one-element array, so the anonymous callback can increase the count.
            int[] redraws = {0};
            // What a view does for its drawable.
            spinner.setCallback(new Drawable.Callback() {
                @Override
                public void invalidateDrawable(Drawable who) {
                    redraws[0]++;
                }

                @Override
                public void scheduleDrawable(Drawable who, Runnable what, long when) {
                    // Posting with who as the token lets unscheduleDrawable remove only this
                    // drawable's runnables.
                    main.postAtTime(what, who, when);
                }

                @Override
                public void unscheduleDrawable(Drawable who, Runnable what) {
                    main.removeCallbacks(what, who);
                }
            });
            // Bounds match the intrinsic size, so the frame fills the recorder's bitmap.
            spinner.setBounds(0, 0, spinner.getIntrinsicWidth(), spinner.getIntrinsicHeight());
            String still = frame(spinner);
            spinner.start();
            // 400 ms of looper time runs the animation before the second frame is taken.
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            String later = frame(spinner);
            spinner.stop();
            // The count taken at stop must stay the same through a further 400 ms, so no frame is
            // still pending after stop.
            int counted = redraws[0];
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            // More than 10 redraws must have happened during the 400 ms of running.
            assertTrue("type " + type, counted > 10 && redraws[0] == counted);
            // The still frame must draw something, and the frame taken after 400 ms must differ
            // from it.
            assertFalse("type " + type, still.isEmpty() || still.equals(later));
            assertFalse(spinner.isRunning());
        }
        // A type outside 0 to 15 has no renderer class.
        assertThrows(NullPointerException.class, () -> LoadingRendererFactory.createLoadingRenderer(app, 16));
    }

    @Test
    public void theFirstImpressionStartsTheAdSession() {
        AdSessionImpl session = new AdSessionImpl();
        AdEvents events = AdEvents.createAdEvents(session);
        // createAdEvents registers the events object with the session's state publisher.
        assertSame(events, session.getAdSessionStatePublisher().getAdEvents());
        assertFalse(session.isStarted());
        // The first impression both starts the session and records the impression.
        events.impressionOccurred();
        assertTrue(session.isStarted() && session.isImpressionOccurred());
        // A session that cannot start records no impression.
        AdSessionImpl failing = new AdSessionImpl() {
            @Override
            public void start() {
                throw new IllegalStateException();
            }
        };
        // A start that throws does not escape impressionOccurred, and the impression stays
        // unrecorded.
        AdEvents.createAdEvents(failing).impressionOccurred();
        assertFalse(failing.isImpressionOccurred());
    }

    @Test
    public void sdkInitializerStartsItsPartsOnce() {
        SdkInitializer sdk = new SdkInitializer();
        sdk.init(app);
        assertSame(app, SdkSettings.getInstance().getContext());
        Context other = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        // The second context differs from app, yet the stored context is still app, so only the
        // first init takes effect.
        sdk.init(other);
        assertSame(app, SdkSettings.getInstance().getContext());
        // A null context is rejected with IllegalArgumentException even after a successful init.
        assertThrows(IllegalArgumentException.class, () -> sdk.init(null));
    }

    @Test
    public void theScriptGoesIntoTheHeadOfThePage() {
        // The script tag goes directly after the opening head tag, ahead of the existing title.
        assertEquals("<html><head><script type=\"text/javascript\">var a=1;</script><title>t</title></head></html>",
                ScriptInjector.injectScriptContentIntoHtml("var a=1;", "<html><head><title>t</title></head></html>"));
    }

    @Test
    public void theTaskLabelGetsTheUserHandleOnce() {
        int handle = UserContext.get().getUserHandle();
        TaskDescriptionFilter filter = new TaskDescriptionFilter();
        TaskDescription named = filter.getTaskDescription(new TaskDescription("游戏"));
        // The label gains " (n+1)" for user handle n; for example, handle 0 gives "游戏 (1)".
        assertEquals("游戏 (" + (handle + 1) + ")", named.getLabel());
        // A description that is already labelled comes back as the same object, so the suffix is
        // not added twice.
        assertSame(named, filter.getTaskDescription(named));
    }

    @Test
    public void toastManagerShowsTheMessageForTheGivenTime() {
        // The message is shown for 1000 ms: the toast is still up after 999 ms of looper time and
        // cancelled at 1000.
        ToastManager.getInstance(app).show("已复制", 1000);
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, and the message is in text_toast_msg.
        assertEquals("已复制", ((TextView) toast.getView().findViewById(R.id.text_toast_msg)).getText().toString());
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(toast).isCancelled());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void aSettingNeverStoredReadsAsItsDefault() {
        Point origin = new Point(3, 4);
        // A key never stored returns the given default; assertEquals compares Points by value.
        assertEquals(origin, PreferenceCache.get(app, "never.stored", origin));
        PreferenceCache.put(app, "stored", new Point(5, 6));
        // A stored Point is read back equal even though a different default is passed.
        assertEquals(new Point(5, 6), PreferenceCache.get(app, "stored", origin));
    }
}
