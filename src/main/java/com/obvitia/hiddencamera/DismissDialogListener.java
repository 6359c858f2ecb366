/*
 * Dialog button handler that only dismisses the dialog; the kind passed to the constructor does
 * not change what a tap does.
 */
package com.obvitia.hiddencamera;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
