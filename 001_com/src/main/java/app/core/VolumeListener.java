/*
 * Receives the music volume as the 0 to 1 ratio that VolumeObserver computes.
 */
package app.core;

public interface VolumeListener {

    void onVolumeChanged(float volume);
}
