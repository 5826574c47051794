/**
 * Stand-in for the ad-measurement SDK's session: keeps whether it is started, whether its one
 * impression has been recorded, and (in its state publisher) the AdEvents made for it.
 */
package app.core;

public class AdSessionImpl extends AdSession {

    private final StatePublisher statePublisher = new StatePublisher();
    private boolean started;
    private boolean impressionOccurred;

    /** 会话的状态发布者，记录为本会话创建的 AdEvents */
    public static class StatePublisher {

        private AdEvents adEvents;

        public AdEvents getAdEvents() {
            return adEvents;
        }

        public void setAdEvents(AdEvents adEvents) {
            this.adEvents = adEvents;
        }
    }

    public StatePublisher getAdSessionStatePublisher() {
        return statePublisher;
    }

    @Override
    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void onImpression() {
        impressionOccurred = true;
    }

    public boolean isImpressionOccurred() {
        return impressionOccurred;
    }
}
