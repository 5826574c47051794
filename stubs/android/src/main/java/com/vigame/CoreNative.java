/**
 * Stand-in for the Vigame SDK's native core (not rebuilt): there is nothing to start.
 */
package com.vigame;

public final class CoreNative {

    private CoreNative() {
    }

    public static void init() {
    }
}
