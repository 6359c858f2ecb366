/*
 * Declares the Room queries for NotesData: lookup by path, filter by deleted flag, list all,
 * insert-or-replace, update by key, and delete by path or delete all.
 */
package com.obvitia.hiddencamera.roomDatabase.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.obvitia.hiddencamera.roomDatabase.model.NotesData;

import java.util.List;

@Dao
public interface NotesDataDao {
    @Query("SELECT * FROM NotesData WHERE localFilePath = :localfilePath LIMIT 1")
    NotesData getNotesDataByFilePath(String localfilePath);
    @Query("SELECT * FROM NotesData WHERE markDeleted = :markDeletedVideo")
    List<NotesData> getRecordedVideoMarkedDeleted(Boolean markDeletedVideo);

    @Query("SELECT * FROM NotesData")
    List<NotesData> fetchAllTNotes();

    /**
     * REPLACE means inserting a path that already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTaskNote(NotesData task);

    @Update
    void updateTask(NotesData task);

    @Query("DELETE FROM NotesData WHERE localFilePath = :localFilePath")
    void deleteNoteTask(String localFilePath);

    @Query("DELETE FROM NotesData")
    void deleteAllNotes();


}
