/*
 * Tests VolumeObserver on the music stream. The observer reports the volume ratio once on start,
 * and afterwards only when a settings change comes with a different ratio. Screen-brightness
 * writes act as the settings changes, and the main looper is run after each one so the handler
 * delivers the change.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

    @Test
    public void reportsTheFirstRatioOnStartThenOnlyChanges() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume starts at maximum, so the first ratio is 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        List<Float> heard = new ArrayList<>();
        VolumeObserver observer = new VolumeObserverFactory().createObserver(new Handler(Looper.getMainLooper()),
                context, new VolumeCalculatorFactory().createCalculator(), heard::add);

        observer.start();
        // An unrelated setting changes: the ratio is the same, nothing is reported.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10);
        ShadowLooper.idleMainLooper();
        // The volume drops to 0, and the next settings write makes the observer read a ratio of 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 20);
        ShadowLooper.idleMainLooper();
        observer.stop();

        // Two reports in all: 1 on start and 0 after the drop; the first brightness write added
        // none.
        assertEquals(2, heard.size());
        assertEquals(1f, heard.get(0), 0f);
        assertEquals(0f, heard.get(1), 0f);
    }
}
