package runtime;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Nothing leaves the device: the uploader keeps the jobs it is asked to send. */
public final class SendRuntime {
    private static final SendRuntime INSTANCE = new SendRuntime();
    public final Uploader uploader = new Uploader();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<SendContext> uploaded = new ArrayList<>();

        public synchronized void upload(SendContext context, int attempt) {
            uploaded.add(context);
        }
    }
}
