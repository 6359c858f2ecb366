/*
 * Bundles a kind code and two untyped arguments into one Runnable, so that many unrelated
 * callbacks (camera, Room, window layout, media listeners, intents) can be posted to executors or
 * handlers as a single type. The constructor only stores the arguments. run switches on kind,
 * casts first and second to the types that branch expects, and performs that one action. Two
 * longer branches are moved into private helpers. Nothing is checked when the object is built, so
 * a wrong pairing of kind and arguments shows up only as a ClassCastException inside run. Any kind
 * without a case, such as 10, falls to the intent branch.
 */
package runnables;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.ImageView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import reflection.Checks;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import audio.AudioEventListener;

import constants.SharedState;

import data.ItemRepository;

import decoder.DecoderStats;

import entity.SavedItem;

import executors.DelegatingFuture;

import glview.TextureSurfaceView;

import intents.IntentDispatcher;

import mediautil.Platform;

import video.VideoEventListener;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch taken in run. It is final, so each instance always performs the same
     * action however often it is run.
     */
    public final int kind;
    /**
     * Usually the object being acted on; its expected type depends entirely on kind.
     */
    public final Object first;
    /**
     * Usually the payload or callback for the action; it is cast per kind just like first.
     */
    public final Object second;

    /**
     * The argument order is object, kind, other, not kind first, so callers must keep the int in
     * the middle.
     */
    public CallbackRunnable(Object object, int qualifier, Object another) {
        kind = qualifier;
        first = object;
        second = another;
    }

    /**
     * Handles kind 2, where first is the DeferrableSurface and second is a stack-trace string
     * supplied by the caller. The blocking get() must return before the surface's e(...) call
     * runs, so a failed wait skips that call completely and takes the error path instead.
     */
    private void terminateSurface() {
        DeferrableSurface ds = (DeferrableSurface) first;
        String stackTraceMsg = (String) second;
        Size size = DeferrableSurface.k;
        try {
            // Blocks the running thread, and any exception it throws sends control to the catch
            // block.
            ds.e.get();
            // The static counter n is decremented first, and that new value is passed together
            // with the current value of m.
            ds.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
        } catch (Exception e) {
            // The caller-supplied trace text is logged next to the surface, so the log shows the
            // context that was handed in and not just this thread's stack.
            Logger.c("DeferrableSurface", "Unexpected surface termination for " + ds + "\nStack Trace:\n" + stackTraceMsg);
            synchronized (ds.a) {
                // The closed and use_count values are read while holding ds.a, so both come from
                // one consistent moment. The original exception is kept as the cause.
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", ds, ds.c, ds.b), e);
            }
        }
    }

    /**
     * Handles kind 8 by passing a set of changed table names to each observer registered on the
     * client's InvalidationTracker, except the client's own observer. The array is copied first,
     * so later changes to the caller's array cannot reach the observers.
     */
    private void notifyTablesChanged() {
        MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) first;
        String[] tables = (String[]) second;
        int callbackField = MultiInstanceInvalidationClient$callback$1.b;
        Checks.checkNotNullParameter(client, "this$0");
        Checks.checkNotNullParameter(tables, "$tables");
        InvalidationTracker tracker = client.b;
        String[] tablesCopy = Arrays.copyOf(tables, tables.length);
        Checks.checkNotNullParameter(tablesCopy, "tables");
        // The walk runs while holding the map's monitor, so other code that locks the same map
        // cannot change it mid-iteration.
        synchronized (tracker.k) {
            for (Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry : tracker.k) {
                Checks.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                InvalidationTracker.Observer observer = entry.getKey();
                InvalidationTracker.ObserverWrapper wrapper = entry.getValue();
                // Calling getClass makes a null key fail here with a NullPointerException before
                // the type test.
                observer.getClass();
                // The client's own observer is skipped so it does not notify itself.
                if (!(observer instanceof MultiInstanceInvalidationClient$1)) {
                    wrapper.b(tablesCopy);
                }
            }
        }
    }

    @Override
    public final void run() {
        // Each case ends with break unless it throws. Cases 6 and 20 always leave by throwing.
        switch (kind) {
            case 0:
                Camera2CameraControl ccc = (Camera2CameraControl) first;
                CallbackToFutureAdapter.Completer<Void> cb = (CallbackToFutureAdapter.Completer<Void>) second;
                ccc.b(cb);
                break;
            case 1:
                Consumer consumer = (Consumer) first;
                Surface surface = (Surface) second;
                SurfaceRequest.a(consumer, surface);
                break;
            case 2:
                terminateSurface();
                break;

            // Completes the completer from the observable's current result. No result fails it
            // with an IllegalStateException, a stored error fails it with that error, and
            // otherwise it succeeds with the stored value.
            case 3:
                LiveDataObservable observable = (LiveDataObservable) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                LiveDataObservable.Result result = (LiveDataObservable.Result) observable.a.d();
                // A null result means nothing has been stored yet, so the completer is failed at
                // once rather than left waiting.
                if (result == null) {
                    completer.d(new IllegalStateException("Observable has not yet been initialized with a value."));
                    break;
                }
                Throwable lastError = result.b;
                if (lastError == null) {
                    if (lastError != null) {
                        throw new IllegalStateException("Result contains an error. Does not contain a value.");
                    }
                    completer.b(result.a);
                    break;
                } else {
                    Objects.requireNonNull(lastError);
                    completer.d(lastError);
                    break;
                }
            case 4:
                AudioSource as = (AudioSource) first;
                AudioSource.AudioSourceCallback asc = (AudioSource.AudioSourceCallback) second;
                asc.b(as.t);
                break;
            case 5:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) first;
                fontCallback.d((Typeface) second);
                break;
            // Logs the violation against the named component and then throws it. The failure
            // therefore ends whatever thread runs this task, as the penalty-death log message
            // announces.
            case 6:
                String policyViolatorName = (String) first;
                Violation violation = (Violation) second;
                FragmentStrictMode fsm = FragmentStrictMode.a;
                Checks.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + policyViolatorName, violation);
                throw violation;

            case 7:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) first;
                Context context = (Context) second;
                ProfileInstallerInitializer.b(initializer, context);
                break;
            case 8:
                notifyTablesChanged();
                break;
            // The finally block makes te.b() follow the command even when the command throws. The
            // command's exception still propagates afterwards.
            case 9:
                Runnable runnable = (Runnable) first;
                TransactionExecutor te = (TransactionExecutor) second;
                Checks.checkNotNullParameter(runnable, "$command");
                Checks.checkNotNullParameter(te, "this$0");
                try {
                    runnable.run();
                } finally {
                    te.b();
                }
                break;
            case 11:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper scc = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)first;
                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) second;
                // Both arguments are null-checked before the new layout is handed to the wrapper's
                // consumer c.
                Checks.checkNotNullParameter(scc, "this$0");
                Checks.checkNotNullParameter(layoutInfo, "$newLayoutInfo");
                scc.c.accept(layoutInfo);
                break;
            case 12:
                NativeCrashReporter ncr = (NativeCrashReporter) first;
                com.applovin.impl.sdk.e.b_2 configuration = (com.applovin.impl.sdk.e.b_2) second;
                NativeCrashReporter.a(ncr, configuration);
                break;
            case 13:
                j_2 initObj = (j_2) first;
                AppLovinSdk.SdkInitializationListener listenerObj = (AppLovinSdk.SdkInitializationListener) second;
                j_2.h(initObj, listenerObj);
                break;
            case 14:
                com.applovin.impl.sdk.nativeAd.b_2 nad = (com.applovin.impl.sdk.nativeAd.b_2) first;
                AppLovinNativeAdImpl impl = (AppLovinNativeAdImpl) second;
                com.applovin.impl.sdk.nativeAd.b_2.e(nad, impl);
                break;
            case 15:
                ImageView iv = (ImageView) first;
                Bitmap bm = (Bitmap) second;
                ImageViewUtils.b(iv, bm);
                break;
            case 16:
                ItemRepository vm = (ItemRepository) first;
                SavedItem info = (SavedItem) second;
                // The insert runs synchronously through the DAO, on whichever thread executes this
                // runnable.
                vm.database.itemDao().insert(info);
                break;
            case 17:
                AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) first;
                String decoderName = (String) second;
                int sdkVersion = Platform.sdkInt;
                audioDispatcher.listener.onAudioDecoderReleased(decoderName);
                break;
            case 18:
                AudioEventListener.Dispatcher disabledDispatcher = (AudioEventListener.Dispatcher) first;
                DecoderStats stats = (DecoderStats) second;
                // Taking the lock makes pending counter updates visible before they are reported.
                synchronized (stats) {}
                // The lock above is taken before the stats object is read for the report.
                AudioEventListener audioListener = disabledDispatcher.listener;
                int currentSdk = Platform.sdkInt;
                audioListener.onAudioDisabled(stats);
                break;
            case 19:
                DrmSessionEventListener.EventDispatcher ed = (DrmSessionEventListener.EventDispatcher) first;
                DrmSessionEventListener listener = (DrmSessionEventListener) second;
                // Passes the dispatcher's two stored values to the listener.
                listener.R(ed.a, ed.b);
                break;
            case 20:
                android.support.v4.media.a_2.q(first);
                int sharedValue = SharedState.value;
                throw null;
            case 21:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) first;
                String videoDecoderName = (String) second;
                int videoSdk = Platform.sdkInt;
                videoDispatcher.listener.onVideoDecoderReleased(videoDecoderName);
                break;
            // Swaps in a new Surface built from the given texture, tells every listener about it,
            // and only then releases the old texture and surface. Listeners therefore switch over
            // before the old objects become unusable.
            case 22:
                TextureSurfaceView playerView = (TextureSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // The old references are saved before the fields are overwritten, because they are
                // still needed for release at the end.
                SurfaceTexture oldSurfaceTexture = playerView.surfaceTexture;
                Surface oldSurface = playerView.surface;
                Surface surface1 = new Surface(surfaceTexture);
                playerView.surfaceTexture = surfaceTexture;
                playerView.surface = surface1;
                for (TextureSurfaceView.SurfaceListener surfaceListener : playerView.listeners) {
                    surfaceListener.onSurfaceChanged(surface1);
                }
                // Either old value may be null when nothing was set before, and release is then
                // skipped.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            // On success nothing is set here. On failure the outer future is given the exception,
            // and the exception is still rethrown to whoever called run.
            case 23:
                Runnable runnable1 = (Runnable) first;
                final DelegatingFuture.ResultCallback callback = (DelegatingFuture.ResultCallback) second;
                try {
                    runnable1.run();
                } catch (Exception e) {
                    ((DelegatingFuture.ForwardingCallback) callback).outer.setException(e);
                    throw e;
                }
                break;
            default:
                // Reached for kind 10 and for any other value without a case.
                IntentDispatcher handler = (IntentDispatcher) first;
                Intent asIntent = (Intent) second;
                // getClass makes a null handler throw, even though dispatch is static and uses
                // only the intent.
                handler.getClass();
                IntentDispatcher.dispatch(asIntent);
                break;
        }
    }
}
