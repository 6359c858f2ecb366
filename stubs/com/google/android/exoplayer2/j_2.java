package com.google.android.exoplayer2;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class j_2 extends Exception {
    public j_2(Throwable cause) {
        super(cause);
    }
}
