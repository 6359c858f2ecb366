/*
 * Room database declaration for the recordings and notes tables. DatabaseRoom_Impl supplies the
 * open helper, the schema checks and the DAOs.
 */
package com.obvitia.hiddencamera.roomDatabase.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obvitia.hiddencamera.roomDatabase.model.NotesData;
import com.obvitia.hiddencamera.roomDatabase.model.RecordedVideoDataTable;
import com.obvitia.hiddencamera.roomDatabase.roomDao.NotesDataDao;
import com.obvitia.hiddencamera.roomDatabase.roomDao.RecordedVideoDataDao;

/**
 * Version 2 added NotesData; DatabaseHelper.MIGRATION_1_2 creates it for version 1 files.
 */
@Database(entities = {RecordedVideoDataTable.class, NotesData.class}, version = 2, exportSchema = false)
public abstract class DatabaseRoom extends RoomDatabase {
    // Each DAO getter returns one shared instance per database, created on the first call.
    public abstract RecordedVideoDataDao videoDataDao();

    public abstract NotesDataDao notesDataDao();
}
