package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class Camera2CameraControl {
    /** Completes the caller's pending request. */
    public void b(CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
    }
}
