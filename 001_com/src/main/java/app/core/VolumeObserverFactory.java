/*
 * Wraps VolumeObserver construction. The Handler decides which thread runs the observer's onChange
 * callbacks.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver createObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeListener
            volumeListener) {
        return new VolumeObserver(handler, context, calculator, volumeListener);
    }
}
