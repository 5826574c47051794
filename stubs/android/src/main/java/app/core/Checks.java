/**
 * Stand-in for the ad-measurement SDK's argument and state checks: each throws with a readable
 * message when its condition fails.
 */
package app.core;

public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** 一个会话只能创建一个 AdEvents */
    public static void checkAdEventsAllowed(AdSessionImpl session) {
        if (session.getAdSessionStatePublisher().getAdEvents() != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
    }

    public static void checkNotFinished(AdSessionImpl session) {
        // 本替身中会话不会结束，无需检查
    }

    /** 一个会话只记录一次曝光 */
    public static void checkImpressionAllowed(AdSessionImpl session) {
        if (session.isImpressionOccurred()) {
            throw new IllegalStateException("Impression event already occurred");
        }
    }
}
