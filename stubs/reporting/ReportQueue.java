package reporting;

import datatransport.EventTransport;
import model.CrashReport;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class ReportQueue {
    public final EventTransport<CrashReport> transport;

    public ReportQueue(EventTransport<CrashReport> transport) {
        this.transport = transport;
    }
}
