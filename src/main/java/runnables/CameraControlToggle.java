/*
 * Applies an on/off state to a Camera2CameraControl and does work only when the value actually
 * changes. On a change to true, when the control's b flag is set, it posts a task to the
 * implementation's executor and clears the flag. On a change to false, it hands any stored g to a
 * helper along with a message and then clears it.
 */
package runnables;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.b0_2;
import androidx.camera.camera2.internal.l_2;
import androidx.camera.camera2.interop.Camera2CameraControl;

public final class CameraControlToggle implements Runnable {
    public final Camera2CameraControl control;
    public final boolean active;
    public CameraControlToggle(Camera2CameraControl control, boolean active) {
        this.control = control;
        this.active = active;
    }
    @Override
    public final void run() {
        // Passing the same value again is a no-op, so posting this task twice with true does
        // nothing the second time.
        if (control.a != active) {
            control.a = active;
            if (active) {
                if (control.b) {
                    Camera2CameraControlImpl impl = control.c;
                    // The work is posted to impl.c instead of running inline, and clearing b stops
                    // a later activation from posting it again.
                    impl.c.execute(new l_2(impl, 4));
                    control.b = false;
                }
            } else {
                // g is passed on at most once, because it is set to null right after it is handed
                // over.
                if (control.g != null) {
                    b0_2.c("The camera control has became inactive.", control.g);
                    control.g = null;
                }
            }
        }
    }
}
