/*
 * Opens the app's Room database with one upgrade step and routes most DAO work through a single
 * worker thread. Writes are queued and return at once. Most reads are queued too and block the
 * caller on Future.get, so a read submitted after a write sees that write, because the worker runs
 * tasks in order. getAllCategoryInfo instead queries on the caller's thread.
 */
package com.obvitia.hiddencamera.roomDatabase.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obvitia.hiddencamera.roomDatabase.model.NotesData;
import com.obvitia.hiddencamera.roomDatabase.model.RecordedVideoDataTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DatabaseHelper {

    private static final String DB_NAME = "hidden_camera_app_db";
    private final DatabaseRoom db;
    private final ExecutorService executorService;

    /**
     * Adds the NotesData table when upgrading from schema 1 to 2. Its columns, NOT NULL flags,
     * default and primary key have to agree with the NotesData entity, or Room rejects the schema
     * on open.
     */
    Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `NotesData` (`duration` TEXT, `markDeleted` INTEGER NOT NULL" +
                    " DEFAULT 0, `fileName` TEXT, `thumbnail` TEXT, `notes` TEXT, `size` TEXT," +
                    " `localFilePath` TEXT NOT NULL, PRIMARY KEY(`localFilePath`))");
        }
    };

    public DatabaseHelper(Context context) {
        db = Room.databaseBuilder(context, DatabaseRoom.class, DB_NAME).addMigrations(MIGRATION_1_2).allowMainThreadQueries().build();
        // A single worker runs queued tasks one at a time, in submission order.
        executorService = Executors.newSingleThreadExecutor();
    }

    private void submitTask(Runnable task) {
        executorService.submit(task);
    }

    private <T> Future<T> submitTaskGET(Callable<T> task) {
        return executorService.submit(task);
    }

    public void deleteAllCategoryInfo() {
        submitTask(() -> db.videoDataDao().deleteAllCategoryInfo());
    }

    public void insertCategory(final RecordedVideoDataTable model) {
        submitTask(() -> db.videoDataDao().insertTask(model));
    }

    public void deleteCategory(final String id) {
        submitTask(() -> db.videoDataDao().deleteTask(id));
    }
    public void deleteNote(final String localFilePath) {
        submitTask(() -> db.notesDataDao().deleteNoteTask(localFilePath));
    }

    /**
     * This call is not queued, so a write submitted just before may not have run yet.
     */
    public List<RecordedVideoDataTable> getAllCategoryInfo() {
        return db.videoDataDao().fetchAllTasks();
    }

    public List<RecordedVideoDataTable> getMarkDeletedVideo() {
        try {
            List<RecordedVideoDataTable> recordedVideoList = submitTaskGET(() ->
                    db.videoDataDao().getRecordedVideoMarkedDeleted(true)).get();
            // A null or empty DAO result becomes a new empty list. Null is returned only when the
            // wait is interrupted or the query throws.
            return recordedVideoList != null && !recordedVideoList.isEmpty() ? recordedVideoList : new ArrayList<>();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the row whose localFilePath equals id, whatever its markDeleted value, or null when
     * no row matches or the query fails.
     */
    public RecordedVideoDataTable getMarkDeletedVideoByLocalPath(String id) {
        try {
            return submitTaskGET(() ->
                    db.videoDataDao().getRecordedVideo(id)).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    public NotesData getNotesDataByLocalPath(String localFilePath) {
        try {
            return submitTaskGET(() ->
                    db.notesDataDao().getNotesDataByFilePath(localFilePath)).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void insertNote(NotesData notesData) {
        submitTask(() ->
                db.notesDataDao().insertTaskNote(notesData));
    }
}
