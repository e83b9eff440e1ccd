/*
 * Opens one shared SQLite database through OrmLite and owns the schema for five bean tables.
 * Callers get the single helper from getInstance, which fixes the file name on first use. onCreate
 * builds the tables, and onUpgrade rebuilds them when the stored version is older than
 * DATABASE_VERSION.
 */
package com.sydalio.nhbbs.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.Msg;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.beans.SplashBen;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static String dbName; // 数据库名称
    /**
     * Raising this number makes existing installs run onUpgrade, which deletes every row in the
     * five tables.
     */
    private static final int DATABASE_VERSION = 3; // 数据库版本
    /**
     * 保证在同一个应用程序中，DataBaseHelper是单例的。
     */
    private static DatabaseHelper instance;


    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName + ".db", null, DATABASE_VERSION);
    }


    /**
     * Only the first call creates the helper, using the fixed name plus .db. Every later call
     * returns that same object, whatever Context it is given.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    dbName = "SSSSSSSSSSSSSS";
                    instance = new DatabaseHelper(context, dbName);
                }
            }
        }

        return instance;

    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Each table is created only if it is missing, so a repeated call leaves existing
            // tables and rows alone. An SQLException skips the remaining creations and is only
            // printed.
            TableUtils.createTableIfNotExists(connectionSource,
                    SplashBen.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    Msg.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    NowLoc.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    City.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    SearchKeyWord.class);


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int i, int i1) {
        try {
            // Both version numbers are ignored, so any upgrade drops all five tables and then
            // recreates them empty. The true argument tells OrmLite to ignore errors such as a
            // missing table.
            TableUtils.dropTable(connectionSource, SplashBen.class, true);
            TableUtils.dropTable(connectionSource, Msg.class, true);
            TableUtils.dropTable(connectionSource, NowLoc.class, true);
            TableUtils.dropTable(connectionSource, City.class, true);
            TableUtils.dropTable(connectionSource, SearchKeyWord.class, true);
            // 创建
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
