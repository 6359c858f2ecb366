package runtime;

import datatransport.EventTransport;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class TransportImpl<T> implements EventTransport<T> {
    public final SendContext transportContext;

    public TransportImpl(SendContext transportContext) {
        this.transportContext = transportContext;
    }
}
