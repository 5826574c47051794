/**
 * Stand-in for the FrameAnimation library's player: plays the images of an assets folder in name
 * order (numbers inside names compare by value), one every frame interval on the main thread, hands
 * each decoded frame to its view and reports start, progress and end to the listener. A missing or
 * empty folder starts and ends at once.
 */
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameAnimation {

    public enum RepeatMode {
        ONCE
    }

    /**
     * Only CENTER_INSIDE is declared here, while the library's ScaleType offers further fits such
     * as FIT_XY and CENTER_CROP.
     */
    public enum ScaleType {
        CENTER_INSIDE
    }

    /** 动画监听 */
    public interface b {
        void onAnimationStart();

        void onAnimationEnd();

        void onProgress(float percent, int currentFrame, int totalFrame);
    }

    interface FrameTarget {
        void showFrame(Bitmap frame);
    }

    private final Context context;
    private final FrameTarget target;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> frames = new ArrayList<>();
    private int frameInterval = 100;
    private b listener;
    private int current;
    private boolean playing;
    private boolean paused;

    private final Runnable nextFrame = this::showNext;

    FrameAnimation(Context context, FrameTarget target) {
        this.context = context;
        this.target = target;
    }

    void setFrameInterval(int ms) {
        frameInterval = ms;
    }

    void setAnimationListener(b listener) {
        this.listener = listener;
    }

    void playAnimationFromAssets(String assetsDir) {
        stop();
        frames = listFrames(assetsDir);
        current = 0;
        playing = true;
        if (listener != null) {
            listener.onAnimationStart();
        }
        if (!paused) {
            handler.post(nextFrame);
        }
    }

    void pause() {
        paused = true;
        handler.removeCallbacks(nextFrame);
    }

    void resume() {
        paused = false;
        if (playing) {
            handler.removeCallbacks(nextFrame);
            handler.post(nextFrame);
        }
    }

    void stop() {
        playing = false;
        handler.removeCallbacks(nextFrame);
    }

    private void showNext() {
        if (!playing || paused) {
            return;
        }
        if (current >= frames.size()) {
            // 只播放一次
            playing = false;
            if (listener != null) {
                listener.onAnimationEnd();
            }
            return;
        }
        target.showFrame(decode(frames.get(current)));
        current++;
        if (listener != null) {
            listener.onProgress((float) current / frames.size(), current, frames.size());
        }
        handler.postDelayed(nextFrame, frameInterval);
    }

    private Bitmap decode(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private List<String> listFrames(String dir) {
        List<String> result = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir);
            if (names != null) {
                Arrays.sort(names, FrameAnimation::compareNames);
                for (String name : names) {
                    result.add(dir + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 按名称排序，连续数字按数值比较（frame_2 在 frame_10 之前） */
    private static int compareNames(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int si = i;
                int sj = j;
                while (i < a.length() && Character.isDigit(a.charAt(i))) {
                    i++;
                }
                while (j < b.length() && Character.isDigit(b.charAt(j))) {
                    j++;
                }
                long na = Long.parseLong(a.substring(si, Math.min(i, si + 18)));
                long nb = Long.parseLong(b.substring(sj, Math.min(j, sj + 18)));
                if (na != nb) {
                    return na < nb ? -1 : 1;
                }
            } else {
                if (ca != cb) {
                    return ca - cb;
                }
                i++;
                j++;
            }
        }
        return (a.length() - i) - (b.length() - j);
    }
}
