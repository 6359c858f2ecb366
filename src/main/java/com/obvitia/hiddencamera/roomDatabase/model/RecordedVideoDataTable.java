/*
 * Room entity for a recorded video keyed by local file path, with file name, duration, size and
 * thumbnail as strings and a deleted flag stored as 0 or 1.
 */
package com.obvitia.hiddencamera.roomDatabase.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "RecordedVideoDataTable")
public class RecordedVideoDataTable implements Serializable{
    @PrimaryKey
    @NonNull
    public String localFilePath = "";
    public String fileName = "";
    public String duration;
    public String size;
    public String thumbnail;
    @ColumnInfo(defaultValue = "0")
    public boolean markDeleted;
}
