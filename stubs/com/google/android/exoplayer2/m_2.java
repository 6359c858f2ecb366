package com.google.android.exoplayer2;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class m_2 {
    /** Delivers the message; a failure of its payload is reported as j_2. */
    public static void d(x_2 message) throws j_2 {
        try {
            message.payload.run();
        } catch (RuntimeException e) {
            throw new j_2(e);
        }
    }
}
