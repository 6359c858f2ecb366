package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class Camera2CameraControl {
    /** Completes the caller's pending request. */
    public void b(CallbackToFutureAdapter.Completer<Void> completer) {
        completer.set(null);
    }
}
