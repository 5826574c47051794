/*
 * Creates an event reporter bound to an ad session and records impressions on it. createAdEvents
 * validates the session and registers the new reporter with the session's state publisher.
 * impressionOccurred starts the session on demand and reports the impression only once the session
 * is running.
 */
package app.core;

public final class AdEvents {
    private final AdSessionImpl session;

    private AdEvents(AdSessionImpl adSession) {
        this.session = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
        Checks.checkNotNull(adSession, "AdSession is null");
        Checks.checkAdEventsAllowed(adSessionImpl);
        Checks.checkNotFinished(adSessionImpl);
        AdEvents adEvents = new AdEvents(adSessionImpl);
        adSessionImpl.getAdSessionStatePublisher().setAdEvents(adEvents);
        return adEvents;
    }

    public void impressionOccurred() {
        Checks.checkNotFinished(this.session);
        Checks.checkImpressionAllowed(this.session);
        if(!this.session.isStarted()) {
            try {
                this.session.start();
            } catch (Exception e) {
                // If start throws, the session stays unstarted, so the check below skips the
                // impression instead of reporting it on a stopped session.
                ;
            }
        }

        if(this.session.isStarted()) {
            this.session.onImpression();
        }

    }
}
