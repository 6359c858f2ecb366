package runtime;

import datatransport.SendPriority;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class SendContext {
    public final String backend;
    public final SendPriority priority;

    public SendContext(String backend, SendPriority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public SendContext withPriority(SendPriority priority) {
        return new SendContext(backend, priority);
    }
}
