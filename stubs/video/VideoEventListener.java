package video;

import decoder.DecoderStats;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public interface VideoEventListener {
    void onVideoEnabled(DecoderStats stats);

    final class Dispatcher {
        public final VideoEventListener listener;

        public Dispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
