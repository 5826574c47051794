/**
 * Stand-in for the ad-measurement SDK's session: one ad's measurement from start to finish.
 */
package app.core;

public abstract class AdSession {

    public abstract void start();

    public abstract void finish();
}
