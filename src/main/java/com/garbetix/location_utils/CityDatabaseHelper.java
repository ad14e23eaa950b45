/*
 * Supplies the city SQLite database by copying a prebuilt file from the app's assets to a fixed
 * path under the app's databases folder. Callers run createDatabase first, which copies the asset
 * only when no readable database exists at that path. The SQLiteOpenHelper callbacks are empty, so
 * the helper never builds or changes tables itself, and all content comes from the copied file.
 */
package com.garbetix.location_utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CityDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used by the two shortest constructors. Since onUpgrade is empty, raising it does not change
     * the database contents.
     */
    private static final int databaseVersion = 3;// 数据库版本
    /**
     * Absolute path under the app's own package, where the asset copy is written.
     */
    private static String databaseDir = "/data/data/com.garbetix/databases/";
    private static String databaseFileName = "meituan_cities.db";
    private static String assetFileName = "meituan_cities.db";
    private final Context context;
    private SQLiteDatabase database = null;

    private static final int startPartIndex = 101;
    private static final int endPartIndex = 103;

    /**
     * 接受 Context对象并创建数据库
     *
     * @param c                context
     * @param dbName           数据库名称
     * @param factory          cursorFactory
     * @param databaseVersion_ 数据库版本
     */
    public CityDatabaseHelper(Context c, String dbName, SQLiteDatabase.CursorFactory factory,
                              int databaseVersion_) {
        super(c, dbName, null, databaseVersion_);
        context = c;
    }

    /**
     * 创建数据库
     *
     * @param c           context
     * @param dbName      数据库名称
     * @param databaseVer 数据库版本
     */
    public CityDatabaseHelper(Context c, String dbName, int databaseVer) {
        this(c, dbName, null, databaseVer);
    }

    /**
     * 创建数据库
     *
     * @param c      context
     * @param dbName 数据库名称
     */
    public CityDatabaseHelper(Context c, String dbName) {
        this(c, dbName, databaseVersion);
    }

    /**
     * 数据库存储在databaseDir下的databaseFileName
     *
     * @param c   context
     */
    public CityDatabaseHelper(Context c) {
        // The full path is passed as the database name, so the helper opens the same file that
        // createDatabase copies to.
        this(c, databaseDir + databaseFileName);
    }

    /**
     * Left empty because the tables come from the asset copy, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 如果数据库文件不存在，使用ASSETS中的数据库文件
     *
     * @throws java.io.IOException
     */
    public void createDatabase() throws IOException {
        // A file that exists but cannot be opened read-only counts as missing, and it is replaced.
        boolean dbExist = databaseExists();
        if (!dbExist) {
            try {
                File dbFile = new File(databaseDir);
                if (!dbFile.exists()) {
                    dbFile.mkdirs();
                }
                dbFile = new File(databaseDir + databaseFileName);
                if (dbFile.exists()) {
                    dbFile.delete();
                }
                // Creating and closing an empty database first makes sure the file exists before
                // the asset bytes overwrite it.
                SQLiteDatabase.openOrCreateDatabase(dbFile, null).close();
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // Any IOException from the copy becomes an Error, which callers catching only
                // IOException will not catch.
                throw new Error("数据库创建失败");
            }
        }
    }

    /**
     * 测试数据库是否存在
     *
     * @return 如果数据库存在则返回true, 否则返回false
     */
    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        String dbFile = databaseDir + databaseFileName;
        try {
            // Any SQLiteException, such as a missing or unreadable file, leaves checkDB null, so
            // the method returns false.
            checkDB = SQLiteDatabase.openDatabase(dbFile, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * 从ASSETS中的完整文件复制数据库
     *
     * @throws java.io.IOException
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(assetFileName);
        String outFileName = databaseDir + databaseFileName;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int read = 0;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
        while ((read = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, read);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * 复制ASSETS中的数据库文件碎片到databaseFileName指定的数据库文件。
     * 所有数据库文件碎片文件名必须是assetFileName.index形式并且从startPartIndex开始，以endPartIndex结束
     *
     * @throws java.io.IOException
     */
    private void copyDatabaseParts() throws IOException {
        String outFileName = databaseDir + databaseFileName;
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Appends the parts numbered 101, 102 and 103, in that order, to one output file. For
        // example meituan_cities.db.101 comes first, and all three asset files must exist.
        for (int i = startPartIndex; i <= endPartIndex; i++) {
            InputStream myInput = context.getAssets().open(
                    assetFileName + "." + i);
            byte[] buffer = new byte[1024];
            int read = 0;
            while ((read = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, read);
            }
            myOutput.flush();
            myInput.close();
        }
        myOutput.close();
    }

    @Override
    public synchronized void close() {
        // database is closed only when it is non-null, before the helper releases its own
        // connection.
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
