/*
 * Declares the Room queries for recorded video rows: one row by path, rows filtered by the deleted
 * flag, all rows, insert-or-replace, update by key, and deletes by path or of the whole table.
 */
package com.obvitia.hiddencamera.roomDatabase.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.obvitia.hiddencamera.roomDatabase.model.RecordedVideoDataTable;

import java.util.List;

@Dao
public interface RecordedVideoDataDao {
    @Query("SELECT * FROM RecordedVideoDataTable WHERE localFilePath = :localfilePath LIMIT 1")
    RecordedVideoDataTable getRecordedVideo(String localfilePath);
    /**
     * Passing null compares the flag with SQL NULL, which matches no row.
     */
    @Query("SELECT * FROM RecordedVideoDataTable WHERE markDeleted = :markDeletedVideo")
    List<RecordedVideoDataTable> getRecordedVideoMarkedDeleted(Boolean markDeletedVideo);
    @Query("SELECT * FROM RecordedVideoDataTable")
    List<RecordedVideoDataTable> fetchAllTasks();

    /**
     * An insert with an existing localFilePath replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTask(RecordedVideoDataTable task);

    @Update
    void updateTask(RecordedVideoDataTable task);

    /**
     * Removes at most one row, since localFilePath is the primary key.
     */
    @Query("DELETE FROM RecordedVideoDataTable WHERE localFilePath = :localFilePath")
    void deleteTask(String localFilePath);

    @Query("DELETE FROM RecordedVideoDataTable")
    void deleteAllCategoryInfo();
}
