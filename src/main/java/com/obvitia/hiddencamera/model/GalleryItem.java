/*
 * Gallery entry holding the path, name, time, size and note as strings. Its natural order comes
 * from a token in the file name.
 */
package com.obvitia.hiddencamera.model;

public class GalleryItem implements Comparable<GalleryItem> {
    public String localPath;
    public String filename;
    public String mTime;
    public String mSize;
    public String note;

    public GalleryItem(String localPath, String filename, String lastModified, String mSize, String note) {
        this.localPath = localPath;
        this.filename = filename;
        this.mTime = lastModified;
        this.mSize = mSize;
        this.note = note;
    }

    // Sort key: fifth underscore-separated part of the file name, without extension
    private String getCompareValue(GalleryItem item) {
        // For "A_B_C_D_1234.mp4" the token is "1234". A name with fewer than five underscore parts
        // throws ArrayIndexOutOfBoundsException.
        return item.filename.split("_")[4].split("\\.")[0];
    }

    /**
     * Orders ascending by comparing the tokens as strings, so numeric order holds only when the
     * tokens have equal length.
     */
    @Override
    public int compareTo(GalleryItem galleryItem) {
        String strToCompare = getCompareValue(galleryItem);
        String strForNow = getCompareValue(this);
        return strForNow.compareTo(strToCompare);
    }
}
