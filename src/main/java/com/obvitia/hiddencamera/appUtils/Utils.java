/*
 * Static helpers for the app's screens: a connectivity check, turning window touch input off and
 * on, dp-to-pixel conversion, duration and file-size labels, muting audio streams, and intents for
 * feedback mail, store pages, sharing and gallery refresh. Most intent-launching helpers go
 * through startActivityLogged, which writes a log line and skips a null intent.
 * refreshAndroidGallery uses shared state in Constant: it reads the saved file path from
 * CREATE_FILE_NAME and resets CREATE_TEMP_FILE_NAME.
 */
package com.obvitia.hiddencamera.appUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvitia.hiddencamera.R;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Checks Wi-Fi first, then mobile, then the active network, and returns true at the first
     * connected one. It returns false only when all three are absent or not connected.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiOn = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileOn = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiOn != null && wifiOn.isConnected()) {
            Log.i("wifi", "connection available");
            return true;
        }
        if (mobileOn != null && mobileOn.isConnected()) {
            Log.i("mobile", "connection available");
            return true;
        }
        // The fallback catches a connected network that is neither the Wi-Fi nor the mobile entry.
        NetworkInfo active = connec.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return false;
        }
        Log.i("active network", "connection available");
        return true;
    }

    /**
     * Undoes setFlag by clearing FLAG_NOT_TOUCHABLE, so the window gets touch events again.
     */
    public static void clearFlag(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * applyDimension scales by the display density and Math.round turns the float into whole
     * pixels. At density 2.0, 16 dp gives 32 px; at 1.5, 3 dp gives 4.5, which rounds to 5.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void feedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("plain/text");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivityLogged(context, Intent.createChooser(intent, "Send mail..."));
    }

    /**
     * Gives [h:]m:ss, with only the seconds zero-padded. For 3,725,000 ms: hours 1, remainder
     * 125,000 gives minutes 2, and 5,000 gives seconds 5, so "1:2:05". For 65,000 ms the result is
     * "1:05".
     */
    public static String formateMilliSeccond(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) ((milliseconds % 3600000) / 60000);
        int seconds = (int) (((milliseconds % 3600000) % 60000) / 1000);
        String finalTimerString = "";
        if (hours > 0) {
            finalTimerString = finalTimerString + hours + ":";
        }
        if (seconds < 10) {
            return finalTimerString + minutes + ":0" + seconds;
        }
        return finalTimerString + minutes + ":" + seconds;
    }

    /**
     * Reads the duration metadata and builds "Xh Ym Zs". Hours are dropped when zero, and minutes
     * are dropped only when hours are also zero: 45,000 ms gives "45s" and 3,605,000 ms gives "1h
     * 0m 5s". Any failure returns "", including a missing duration, where parseLong(null) throws.
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            long millSecond = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long hours = TimeUnit.MILLISECONDS.toHours(millSecond);
            long minute = TimeUnit.MILLISECONDS.toMinutes(millSecond) - TimeUnit.HOURS.toMinutes(hours);
            // Seconds inside the current minute: total seconds minus whole minutes times 60.
            long second = TimeUnit.MILLISECONDS.toSeconds(millSecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millSecond));
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(hours).append("h").append(" ");
            }
            if (minute > 0 || hours > 0) {
                sb.append(minute).append("m").append(" ");
            }
            sb.append(second).append("s");
            return sb.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFileSize(File file) {
        return getFolderSizeLabel(file);
    }

    /**
     * Recursively adds up file lengths under a directory; a plain file gives its own length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            for (File dirFile : file.listFiles()) {
                size += getFolderSize(dirFile);
            }
        } else {
            size = file.length();
        }

        return size;
    }

    /**
     * Uses 1024-based steps. 1,572,864 bytes is 1.5 × 1,048,576, so it shows as "1.50 MB".
     * String.format uses the default locale, so the decimal separator can differ.
     */
    public static String getFolderSizeLabel(File file) {
        long size = getFolderSize(file);
        if (size < 1024L) {
            return size + " bytes";
        }
        if (size < 1048576L) {
            return String.format("%.2f KB", size / 1024.0d);
        }
        if (size < 1073741824L) {
            return String.format("%.2f MB", size / 1048576.0d);
        }
        return String.format("%.2f GB", size / 1073741824.0d);
    }

    public static void moreApp(Context context) {
        try {
            startActivityLogged(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getString(R.string.playstore_account_name))));
        } catch (ActivityNotFoundException e) {
            startActivityLogged(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + context.getString(R.string.playstore_account_name))));
        }
    }

    /**
     * Opens this package's own store listing. There is no web fallback, so an
     * ActivityNotFoundException reaches the caller.
     */
    public static void rateUs(Context context) {
        startActivityLogged(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * Constant.CREATE_FILE_NAME must hold the saved file's path before the call, since the
     * media-scan broadcast is built from it.
     */
    public static void refreshAndroidGallery(Context context) {
        Constant.CREATE_TEMP_FILE_NAME = "";
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(Constant.CREATE_FILE_NAME)));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * The log line is written even when the intent is null; a null intent is then skipped.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Makes the window ignore all touches until clearFlag is called.
     */
    public static void setFlag(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Views that are not a TextView or EditText are ignored. API 24+ uses the flagged overload
     * with FROM_HTML_MODE_LEGACY.
     */
    public static void setHtmlText(Object object, String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (object instanceof EditText) {
                ((EditText) object).setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
            } else if (object instanceof TextView) {
                ((TextView) object).setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
            }
        } else if (object instanceof EditText) {
            ((EditText) object).setText(Html.fromHtml(htmlString));
        } else if (object instanceof TextView) {
            ((TextView) object).setText(Html.fromHtml(htmlString));
        }
    }

    /**
     * Applies the same mute state to the alarm, DTMF, music, ring, system and voice-call streams.
     * Passing false unmutes all six.
     */
    public static void setMuteAll(boolean isMute, Context context) {
        AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (int stream : new int[]{AudioManager.STREAM_ALARM, AudioManager.STREAM_DTMF, AudioManager.STREAM_MUSIC,
                AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL}) {
            amanager.setStreamMute(stream, isMute);
        }
    }

    /**
     * Sends the store URL for this package as plain text through ACTION_SEND, without a chooser.
     */
    public static void shareAppPromotionLink(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        intent.setType("text/plain");
        startActivityLogged(context, intent);
    }
}
