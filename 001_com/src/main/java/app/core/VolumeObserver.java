/*
 * Tracks the music stream volume by watching system settings changes. start reads the current
 * ratio, reports it once and registers the observer. Each onChange re-reads the ratio through the
 * calculator and notifies the listener only when it differs from the last reported value. stop
 * unregisters the observer, so it should follow a matching start.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;
    /**
     * Last ratio sent to the listener. onChange compares against it to suppress duplicate
     * notifications.
     */
    private float currentVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean hasChanged(float newVolume) {
        return newVolume != currentVolume;
    }

    private float readVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.computeRatio(currentVolume, maxVolume);
    }

    private void notifyListener() {
        listener.onVolumeChanged(this.currentVolume);
    }

    public void start() {
        currentVolume = readVolume();
        notifyListener();
        // Passing true also matches descendant URIs of the system settings table, not only the
        // table URI itself.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Any settings change lands here, so the volume is re-read rather than inferred from which
        // setting changed.
        float newVolume = readVolume();

        if (hasChanged(newVolume)) {
            this.currentVolume = newVolume;
            notifyListener();
        }
    }
}
