package reporting;

import datatransport.EventTransport;
import model.CrashReport;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class ReportQueue {
    public final EventTransport<CrashReport> transport;

    public ReportQueue(EventTransport<CrashReport> transport) {
        this.transport = transport;
    }
}
