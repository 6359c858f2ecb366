/*
 * Shares one static field that gallery rows check before a crop starts.
 */
package recording;

public final class RecordingState {
    /**
     * The file being recorded now; "" while nothing records.
     */
    public static String currentVideoPath = "";
}
