package com.google.android.exoplayer2;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. A message for the player: its payload runs when delivered. */
public final class x_2 {
    public final Runnable payload;

    public x_2(Runnable payload) {
        this.payload = payload;
    }
}
