/*
 * Turns a stream volume into a 0 to 1 ratio: 7 of 15 gives about 0.47, 20 of 15 is clamped to 1,
 * and non-positive input gives 0.
 */
package app.core;

public class VolumeCalculator {

    public float computeRatio(int currentVolume, int maxVolume) {
        if (maxVolume <= 0 || currentVolume <= 0) {
            return 0;
        }

        float ratio = (float)currentVolume / maxVolume;

        return ratio > 1 ? 1 : ratio;
    }
}
