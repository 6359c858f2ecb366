package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in (GAPS.md section E) for a library internal that DismissProgressTask reads. */
public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
