package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in (see the README's Stand-ins list) for a library internal that DismissProgressTask reads. */
public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
