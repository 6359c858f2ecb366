/*
 * Callbacks for a trim result Uri with a return flag, a cancellation, and encoding start.
 */
package com.ralvanix.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri, boolean isReturnToParent);

    void cancelAction();

    void getStartEncoding(Uri uri);
}
