/*
 * Bundles a kind code and two untyped arguments into one Runnable, so that varied jobs can be
 * posted as one type. These include camera surface setup, queueing, copying a video into the
 * shared media store, database deletes, player message delivery, listener notifications, thread
 * setup, deferred values and a crash-report upload. run switches on kind and casts first and
 * second to what that branch expects, so a wrong pairing fails only at run time with a
 * ClassCastException. Kind 2 has no case, so it, like every other value without one, falls to the
 * report-upload branch.
 */
package runnables;

import android.adservices.topics.GetTopicsRequest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.webkit.WebView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.FileProvider;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.q_2;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import audio.AudioEventListener;

import components.DeferredSet;

import database.DatabaseHelper;

import datatransport.EventTransport;
import datatransport.SendPriority;

import decoder.DecoderStats;

import executors.DelegatingFuture;
import executors.PriorityThreadFactory;

import app.gallery.VideoAdapter;
import app.gallery.DismissProgressTask;

import inject.ValueProvider;

import logging.LogTags;

import mediautil.PlayerLog;
import mediautil.StateObserver;

import model.CrashReport;

import reporting.ReportQueue;

import runtime.SendContext;
import runtime.SendRuntime;
import runtime.TransportImpl;

import video.VideoEventListener;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The argument order is first, kind, second, the same order that CallbackRunnable's
     * constructor uses.
     */
    public MultiTaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Camera2CameraControl) first).b((CallbackToFutureAdapter.Completer<Void>) second);
                break;
            // Gets a Surface for the output and prepares the renderer. It puts OpenGlRenderer.t in
            // the renderer's map only when the surface has no entry yet, so an existing value is
            // not overwritten. It then records the output-to-surface pair in processor.j.
            case 1:
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) first;
                SurfaceOutput surfaceOutput = (SurfaceOutput) second;
                Surface surface = surfaceOutput.d0(processor.d, new androidx.camera.core.processing.b_2(processor, surfaceOutput));
                OpenGlRenderer renderer = processor.b;
                renderer.d(true);
                renderer.c();
                if (!renderer.b.containsKey(surface)) {
                    renderer.b.put(surface, OpenGlRenderer.t);
                }
                processor.j.put(surfaceOutput, surface);
                break;
            case 3:
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) first;
                Violation violation = (Violation) second;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.b.a();
                break;
            case 4:
                DispatchQueue dq = (DispatchQueue) first;
                Runnable runnable = (Runnable) second;
                Intrinsics.checkNotNullParameter(dq, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // offer returns false rather than blocking when the queue refuses the item. That
                // case becomes an IllegalStateException, while a successful add is followed by
                // dq.a().
                boolean added = dq.d.offer(runnable);
                if (added) {
                    dq.a();
                    break;
                } else {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
            case 5:
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) first;
                String query = (String) second;
                Intrinsics.checkNotNullParameter(db, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                db.d.a();
                break;
            case 6:
                com.applovin.impl.adview.a_2.u((com.applovin.impl.adview.a_2) first, (WebView) second);
                break;
            case 7:
                j_2.k((j_2) first, (AppLovinSdkInitializationConfiguration) second);
                break;
            case 8:
                j_2.n((j_2) first, (String) second);
                break;
            case 9:
                q_2.a((q_2) first, (GetTopicsRequest) second);
                break;
            // Copies the file at the given path into the shared video collection as a new MP4 and
            // reports the outcome with toasts. A missing file, a failed insert and a copy error
            // each post their own message. The finally block posts DismissProgressTask to the main
            // looper on every exit, including the early breaks.
            case 10:
                String filePath = (String) first;
                Context context = (Context) second;
                try {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        VideoAdapter.VideoSaveHelper.postToast(context, "Video file does not exist.");
                        break;
                    }
                    // getUriForFile throws when the file is not covered by the provider's
                    // configured paths, and that exception lands in the outer catch.
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    context.grantUriPermission(context.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    ContentValues contentValues = new ContentValues();
                    String fileName = "status_" + System.currentTimeMillis() + ".mp4";
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    // DATE_ADDED is stored in seconds, so the clock reading is divided by 1000;
                    // for example, 1234567 ms gives 1234. The name above comes from a separate
                    // clock call, so the two can differ slightly.
                    contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    // insert returns null when the resolver does not create the row, and copying
                    // is then skipped.
                    Uri mediaStoreUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (mediaStoreUri != null) {
                        try {
                            OutputStream outputStream = context.getContentResolver().openOutputStream(mediaStoreUri);
                            InputStream inputStream;
                            try {
                                inputStream = new FileInputStream(file);
                                try {
                                    // Copies in 1 KB chunks. read returns -1 at end of file, so
                                    // the > 0 test ends the loop there.
                                    byte[] buffer = new byte[1024];
                                    int length;
                                    while ((length = inputStream.read(buffer)) > 0) {
                                        outputStream.write(buffer, 0, length);
                                    }
                                    VideoAdapter.VideoSaveHelper.postToast(context, "Video saved successfully!");
                                }catch (Throwable th) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                    throw th;
                                }
                                inputStream.close();
                            } catch (Throwable th) {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            context.getContentResolver().delete(mediaStoreUri, null, null);
                            VideoAdapter.VideoSaveHelper.postToast(context, "Error saving video.");
                        }
                        break;
                    } else {
                        VideoAdapter.VideoSaveHelper.postToast(context, "Failed to insert video into MediaStore.");
                        break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    VideoAdapter.VideoSaveHelper.postToast(context, "Error saving video.");
                    break;
                }finally {
                    // Runs after every break above as well as after exceptions, so the progress
                    // indicator is always dismissed on the main thread.
                    new Handler(Looper.getMainLooper()).post(new DismissProgressTask(0));
                }
            case 11:
                DatabaseHelper databaseHelper = (DatabaseHelper) first;
                String path = (String) second;
                databaseHelper.database.itemDao().delete(path);
                break;
            case 12:
                m_2 playerInternal = (m_2) first;
                x_2 playerMessage = (x_2) second;
                // A null playerInternal throws NullPointerException before any delivery is tried.
                Objects.requireNonNull(playerInternal);
                try {
                    // A delivery failure is logged and then rethrown unchecked, so whoever calls
                    // run sees it as a RuntimeException.
                    m_2.d(playerMessage);
                } catch (com.google.android.exoplayer2.j_2 deliveryError) {
                    PlayerLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", deliveryError);
                    throw new RuntimeException(deliveryError);
                }
                break;
            case 13:
                AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) first;
                DecoderStats stats = (DecoderStats) second;
                // Fails fast with NullPointerException when the dispatcher is null.
                Objects.requireNonNull(audioDispatcher);
                audioDispatcher.listener.onAudioEnabled(stats);
                break;
            case 14:
                // The observer's state is read when the task runs, not when it was created.
                StateObserver observer = (StateObserver) first;
                ((StateObserver.Listener) second).onStateChanged(observer.currentState());
                break;
            case 15:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) first;
                DecoderStats videoStats = (DecoderStats) second;
                Objects.requireNonNull(videoDispatcher);
                videoDispatcher.listener.onVideoEnabled(videoStats);
                break;
            // Runs under the set's lock. While values is null, the provider itself is queued in
            // pending and its get() is deferred. Once values exists, get() is called at once and
            // its result is added.
            case 16:
                DeferredSet deferredSet = (DeferredSet) first;
                ValueProvider provider = (ValueProvider) second;
                synchronized(deferredSet) {
                    if (deferredSet.values == null) {
                        deferredSet.pending.add(provider);
                    } else {
                        deferredSet.values.add(provider.get());
                    }
                }
                break;
            case 17:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) first;
                Runnable runnable1 = (Runnable) second;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the task runs. A null policy leaves the thread's existing policy
                // in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy tp = threadFactory.threadPolicy;
                if (tp != null) {
                    StrictMode.setThreadPolicy(tp);
                }
                runnable1.run();
                break;
            // Completes the outer future with the call's result or with its exception. Unlike
            // CallbackRunnable kind 23, the exception is not rethrown.
            case 18:
                Callable<?> task = (Callable<?>) first;
                DelegatingFuture.ResultCallback listener = (DelegatingFuture.ResultCallback) second;
                try {
                    Object res = task.call();
                    ((DelegatingFuture.ForwardingCallback) listener).outer.set(res);
                } catch (Exception e) {
                    ((DelegatingFuture.ForwardingCallback) listener).outer.setException(e);
                }
                break;
            default:
                // Reached for kind 2 and for every other value without a case. When the transport
                // is a TransportImpl, its context is uploaded at HIGHEST priority. Otherwise only
                // a warning is logged, and only if that tag is loggable at WARN.
                ReportQueue reportQueue = (ReportQueue) first;
                CountDownLatch latch = (CountDownLatch) second;
                try {
                    EventTransport<CrashReport> transport = reportQueue.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        SendContext job = ((TransportImpl) transport).transportContext.withPriority(priority);
                        SendRuntime.getInstance().uploader.upload(job, 1);
                    } else {
                        String forcedSenderTag = LogTags.tag("ForcedSender");
                        if (Log.isLoggable(forcedSenderTag, Log.WARN)) {
                            Log.w(forcedSenderTag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException ignored) {}
                // An SQLException from the upload is swallowed, so the latch is still counted down
                // and a waiting thread is released.
                latch.countDown();
                break;
        }
    }
}
