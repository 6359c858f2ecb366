/*
 * Full-screen dialog with no title that shows a note and its ID, with one button that copies the
 * note text and one that closes the dialog. The constructor only stores the values; onCreate
 * inflates the layout and points both buttons at onClick, which acts according to the clicked
 * view's ID.
 */
package com.obvitia.hiddencamera.customDialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitia.hiddencamera.R;

import java.util.Objects;

public class ShowNoteDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String noteText;
    private String noteID;

    public ShowNoteDialog(Context context, String note, String noteId) {
        super(context);
        this.context = context;
        this.noteText = note;
        this.noteID = noteId;
    }

    /**
     * Puts the note on the clipboard as plain text labelled "Note". A toast confirms the copy, or
     * reports that the clipboard service was unavailable.
     */
    private void copyNoteToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Note", noteText);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Note copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Clipboard not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other ID are ignored.
        switch (v.getId()) {
            case R.id.button_copy:
                copyNoteToClipboard();
                break;
            case R.id.button_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_note);
        // The transparent background lets the layout's own drawables set the look; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView tvNote = findViewById(R.id.textView_note);
        TextView tvNoteID = findViewById(R.id.noteId);
        Button btnCopy = findViewById(R.id.button_copy);
        Button btnClose = findViewById(R.id.button_close);
        tvNoteID.setText("ID: " + noteID);
        tvNote.setText(noteText);

        btnCopy.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }
}
