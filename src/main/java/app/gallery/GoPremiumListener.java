/*
 * Dialog button handler that launches PaymentActivity from the adapter's activity with request
 * code 121.
 */
package app.gallery;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvitia.hiddencamera.PaymentActivity;

/**
 * The upgrade dialog's yes: opens the payment screen for request 121.
 */
public final class GoPremiumListener implements DialogInterface.OnClickListener {
    public final HiddenVideoAdapter adapter;

    public GoPremiumListener(HiddenVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result comes back to adapter.activity under code 121. PaymentActivity answers
        // RESULT_OK only after a paid purchase.
        VideoCropClickListener.startActivityForResultLogged(this.adapter.activity, new Intent(this.adapter.activity, PaymentActivity.class), 121);
    }
}
