/**
 * Stand-in for the ad-measurement SDK's session: one ad's measurement, started by its first
 * impression.
 */
package app.core;

public abstract class AdSession {

    public abstract void start();
}
