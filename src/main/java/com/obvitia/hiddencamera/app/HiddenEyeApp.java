/*
 * Application subclass whose onCreate fills two static store helpers that screens and listeners
 * read directly.
 */
package com.obvitia.hiddencamera.app;

import android.app.Application;

import com.obvitia.hiddencamera.roomDatabase.database.DatabaseHelper;

/**
 * Opens the app's two stores once, before any screen: notes and recordings (dbHelper), hidden and
 * trashed videos (databaseHelper).
 */
public class HiddenEyeApp extends Application {
    public static DatabaseHelper dbHelper;
    public static database.DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can use these
        // fields without a null check.
        dbHelper = new DatabaseHelper(this);
        databaseHelper = new database.DatabaseHelper(this);
    }
}
