/*
 * Room entity for a NotesData row keyed by local file path, holding file name, duration, size,
 * thumbnail and note text as strings, plus a deleted flag.
 */
package com.obvitia.hiddencamera.roomDatabase.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "NotesData")
public class NotesData implements Serializable {
    @PrimaryKey
    @NonNull
    public String localFilePath = "";
    public String fileName = "";
    public String duration;
    public String size;
    public String thumbnail;
    public String notes;
    @ColumnInfo(defaultValue = "0")
    public boolean markDeleted;
}
