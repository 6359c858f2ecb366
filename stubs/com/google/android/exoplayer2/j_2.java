package com.google.android.exoplayer2;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class j_2 extends Exception {
    public j_2(Throwable cause) {
        super(cause);
    }
}
