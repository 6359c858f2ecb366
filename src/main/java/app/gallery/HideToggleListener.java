/*
 * Chooses which dialog a row tap opens in the hidden-video list. A video that is not hidden gets
 * the hide dialog, backed by HideConfirmListener. A hidden video gets the show dialog, backed by
 * UnhideConfirmListener, but only for premium users; everyone else gets an upgrade dialog wired to
 * GoPremiumListener. Tapping no on any of these dialogs just closes it.
 */
package app.gallery;

import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvitia.hiddencamera.R;

import model.MediaItem;
import utils.AdsUtils;

public final class HideToggleListener implements View.OnClickListener {
    public final HiddenVideoAdapter adapter;
    public final MediaItem video;
    public final int position;

    public HideToggleListener(HiddenVideoAdapter adapter, MediaItem video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // video.hidden is read at tap time, so the dialog follows the latest state even if the row
        // has not been rebound since.
        if (video.hidden) {
            // Premium status is checked on each tap rather than at bind time, so an upgrade takes
            // effect without rebinding the list.
            if (AdsUtils.getInstance(adapter.activity).isPremium()) {
                new AlertDialog.Builder(adapter.activity).setTitle("Show Video").setMessage(Html.fromHtml("<"
                                + "font color='#000000'><b>Are you sure you want to show this video in the app Gallery?</b></font><br/><i>Video will be shown in the Hidden-eye App Gallery. Everybody can see this video.</i>"
                                )).setPositiveButton(android.R.string.yes, new UnhideConfirmListener(adapter, video, this.position))
                        .setNegativeButton(android.R.string.no, null).setIcon(R.drawable.hide).show();
            } else {
                new AlertDialog.Builder(adapter.activity).setTitle("Go Premium").setMessage(Html.fromHtml("<"
                                + "font color='#FF0000'><b>Upgrade to premium for exclusive benefits:</b></font><br/>&#8226; Easy video downloads<br/>&#8226; <b>Hide and show recorded videos</b><br/>&#8226; No more annoying ads<br/>&#8226; Share videos with friends<br/>" +
                                "&#8226; Enjoy smooth downloads<br/>&#8226; Recover video from trash<br/><br/><i>Upgrade today!</i>")).setPositiveButton(android.R.string.yes, new GoPremiumListener(adapter))
                        .setNegativeButton(android.R.string.no, null).setIcon(R.drawable.right_icon).show();
            }
        } else {
            // Hiding needs no premium check; only showing a hidden video again is gated.
            new AlertDialog.Builder(adapter.activity).setTitle("Hide Video").setMessage(Html.fromHtml("<"
                            + "font color='#000000'><b>Are you sure want to Hide this video?</b></font><br/><i>Smart way to hide the video from everybody.</i>"
                            )).setPositiveButton(android.R.string.yes, new HideConfirmListener(adapter, video, this.position))
                    .setNegativeButton(android.R.string.no, null).setIcon(R.drawable.hide).show();
        }
    }
}
