/*
 * Keeps paper categories, brands and a time string in the SQLite file "mypaper.db". Categories are
 * keyed by id. Brands carry a parenttwo_id, which queryBrands filters on. The time table holds
 * text values, and queryTime returns the last one read. Each insert adds one row in its own
 * transaction and reports success as a boolean. clearAll empties all three tables and clearTime
 * empties only the time table, so a caller can replace stored data by clearing it and inserting
 * again.
 */
package com.garbetix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;

import java.util.ArrayList;
import java.util.List;

public class PaperDatabaseHelper extends SQLiteOpenHelper{

	/**
	 * The insert SQL below repeats these table names as literals, so change a constant and its
	 * string together.
	 */
	final static String TYPE_TABLE = "PaperTyprBean";
	final static String BRAND_TABLE = "PaperBrandBean";
	final static String TIME_TABLE = "PaperTime";
	public PaperDatabaseHelper(Context context) {
		// Version 1. A higher number triggers onUpgrade, which wipes all three tables.
		super(context, "mypaper.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TYPE_TABLE 
                + "(id int,name varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + BRAND_TABLE 
				 + "(id int,parenttwo_id int,name varchar)");
		// This is a single text column with no key, so time values accumulate unless clearTime or
		// clearAll runs before each insert.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TIME_TABLE 
				 + "(time varchar)");
		db.beginTransaction();  
	    db.setTransactionSuccessful();  
	    db.endTransaction(); 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// All three tables are dropped and then recreated empty with the same schema as onCreate.
		db.execSQL("DROP TABLE IF EXISTS " + TYPE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + BRAND_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TIME_TABLE);
        // create tables again
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TYPE_TABLE 
                + "(id int,name varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + BRAND_TABLE 
				 + "(id int,parenttwo_id int,name varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TIME_TABLE 
				 + "(time varchar)");
        db.beginTransaction();  
        db.setTransactionSuccessful();
        db.endTransaction(); 
	}

	public boolean insertType(PaperTyprBean bean) {  
	    SQLiteDatabase db = this.getWritableDatabase();  
	    boolean flag = false;  
	    db.beginTransaction();  
    try {  
    	// Two positional values, in the column order id, name.
    	String sql="insert into PaperTyprBean values (?,?)";
        db.execSQL(sql, new Object[]{bean.getId(), bean.getName()}
        		);  
        // Without this mark, endTransaction rolls the insert back and the method returns false.
        db.setTransactionSuccessful();  
        flag = true;
    } catch(Exception e) {  
    e.toString();
    // The exception is logged and turned into a false result rather than rethrown.
    Log.i("kkkkkkk",e.toString());
    Log.i("kkkkkkk","bean------------------------"+bean.toString());
    flag = false;  
    } finally {  
	    db.endTransaction();  
	    }
	    return flag;  
	}
	
	public boolean insertBrand(PaperBrandBean bean) {  
	    SQLiteDatabase db = this.getWritableDatabase();  
	    boolean flag = false;  
	    db.beginTransaction();  
    try {  
    	// The values follow the column order id, parenttwo_id, name.
    	String sql="insert into PaperBrandBean values (?,?,?)";
        db.execSQL(sql, new Object[]{bean.getId(), bean.getParenttwo_id(), bean.getName()}
        		);  
        db.setTransactionSuccessful();  
        flag = true;
    } catch(Exception e) {  
    e.toString();
    Log.i("kkkkkkk",e.toString());
    Log.i("kkkkkkk","bean------------------------"+bean.toString());
    flag = false;  
    } finally {  
	    db.endTransaction();  
	    }   
	    return flag;  
	}
	
	/**
	 * Appends one time string. Earlier values remain unless clearTime or clearAll ran first.
	 */
	public boolean insertTime(String time) {  
	    SQLiteDatabase db = this.getWritableDatabase();  
	    boolean flag = false;
	    db.beginTransaction();  
    try {  
    	String sql="insert into PaperTime values (?)";
        db.execSQL(sql, new Object[]{time}
        		);  
        db.setTransactionSuccessful();  
        flag = true;
    } catch(Exception e) {  
    e.toString();
    Log.i("kkkkkkk",e.toString());
    Log.i("kkkkkkk","time------------------------"+time);
    flag = false;  
    } finally {  
	    db.endTransaction();  
	    }   
	    return flag;  
	}
	
	/**
	 * Reads every category row. An empty table yields an empty list.
	 */
	public List<PaperTyprBean> queryTypes() {  
		List<PaperTyprBean> beans = new ArrayList<PaperTyprBean>();  
	    SQLiteDatabase db = this.getWritableDatabase();   
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TYPE_TABLE, null);  
	    while (cursor.moveToNext()) {
	    	PaperTyprBean bean=new PaperTyprBean();
	    	bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
	    	bean.setName(cursor.getString(cursor.getColumnIndex("name")));	
	        beans.add(bean);  
	    }  
	    cursor.close();    
	    return beans;  
	}
	/**
	 * Returns the brands whose parenttwo_id equals the given id. The id is bound as text and is
	 * matched against the integer column through SQLite's numeric affinity, so "5" finds rows
	 * stored with 5.
	 */
	public List<PaperBrandBean> queryBrands(String parenttwo_id) {  
		List<PaperBrandBean> beans = new ArrayList<PaperBrandBean>();  
	    SQLiteDatabase db = this.getWritableDatabase();   
	    Cursor cursor = db.rawQuery("SELECT * FROM " + BRAND_TABLE+" Where parenttwo_id =?", new String[]{String.valueOf(parenttwo_id)});  
	    while (cursor.moveToNext()) {
	    	PaperBrandBean bean=new PaperBrandBean();
	    	bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
	    	bean.setParenttwo_id(cursor.getInt(cursor.getColumnIndex("parenttwo_id")));
	    	bean.setName(cursor.getString(cursor.getColumnIndex("name")));	
	        beans.add(bean);  
	    }  
	    cursor.close();    
	    return beans;  
	} 
	/**
	 * Each row read overwrites the previous value, so the result is the time from the last row the
	 * scan visits, or "" when the table is empty. Clearing the table before inserting keeps
	 * exactly one row to read.
	 */
	public String queryTime() {  
		String time="";
	    SQLiteDatabase db = this.getWritableDatabase();   
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TIME_TABLE, null);  
	    while (cursor.moveToNext()) {
	    	time=cursor.getString(cursor.getColumnIndex("time"));	
	    }  
	    cursor.close();
	    return time;  
	} 
	/**
	 * Deletes the rows of all three tables but keeps the schema. No transaction is open, so each
	 * DELETE commits on its own.
	 */
	public void clearAll() {
		SQLiteDatabase db = this.getWritableDatabase();  
	    db.execSQL("DELETE FROM "+TYPE_TABLE);
	    db.execSQL("DELETE FROM "+BRAND_TABLE);
	    db.execSQL("DELETE FROM "+TIME_TABLE);
	}
	/**
	 * Empties only the time table and leaves the categories and brands untouched.
	 */
	public void clearTime() {
		SQLiteDatabase db = this.getWritableDatabase();  
	    db.execSQL("DELETE FROM "+TIME_TABLE);
	    
	}
}
