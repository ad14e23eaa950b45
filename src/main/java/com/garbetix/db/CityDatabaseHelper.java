/*
 * Stores a province list and a city list in the local SQLite file "mycity.db" and reads them back
 * as beans. Callers insert rows one bean at a time. Each insert runs in its own transaction and
 * reports success as a boolean. Callers then read either all provinces or only the cities whose
 * parent_id matches a given id. The schema code and the queries share the table names through two
 * constants, but the insert statements spell the names out as literals.
 */
package com.garbetix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityDatabaseHelper extends SQLiteOpenHelper{

	/**
	 * These table names match the bean class names, and the insert SQL below repeats them
	 * literally, so renaming a constant also means editing those strings.
	 */
	final static String PROVINCE_TABLE = "ProvinceBean";
	final static String CITY_TABLE = "CityBean";
	public CityDatabaseHelper(Context context) {
		// Schema version 1. Raising this number makes the framework call onUpgrade, which discards
		// every stored row.
		super(context, "mycity.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The columns have no key or constraint, so the same region can be inserted twice and both
		// copies come back from the queries.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + PROVINCE_TABLE 
                + "(region_id int,region_name varchar,pinyin varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + CITY_TABLE 
        + "(region_id int,parent_id int,region_name varchar,pinyin varchar)");
		db.beginTransaction();  
	    db.setTransactionSuccessful();  
	    db.endTransaction(); 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// Both tables are dropped before the onCreate schema is recreated, so any version change
		// starts with empty tables.
		db.execSQL("DROP TABLE IF EXISTS " + PROVINCE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CITY_TABLE);
        // create tables again
		db.execSQL("CREATE TABLE IF NOT EXISTS " + PROVINCE_TABLE 
                + "(region_id int,region_name varchar,pinyin varchar)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + CITY_TABLE 
        + "(region_id int,parent_id int,region_name varchar,pinyin varchar)");
        db.beginTransaction();  
        db.setTransactionSuccessful();
        db.endTransaction(); 
	}

	public boolean insertProvince(ProvinceBean bean) {  
	    SQLiteDatabase db = this.getWritableDatabase();  
	    boolean flag = false;  
	    db.beginTransaction();  
    try {  
    	// The positional values must follow the column order region_id, region_name, pinyin.
    	String sql="insert into ProvinceBean values (?,?,?)";
        db.execSQL(sql, new Object[]{bean.getRegion_id(), bean.getRegion_name(), bean.getPinyin()}
        		);  
        // endTransaction commits only after this mark. If execSQL throws, the mark is skipped, the
        // row is rolled back and false is returned.
        db.setTransactionSuccessful();  
        flag = true;
    } catch(Exception e) {  
    e.toString();
    // Failures are logged together with the bean and are not rethrown, so callers learn of them
    // only through the false result.
    Log.i("kkkkkkk",e.toString());
    Log.i("kkkkkkk","bean------------------------"+bean.toString());
    flag = false;  
    } finally {  
	    // This runs on both the success and failure paths, so the transaction opened above is
	    // always closed.
	    db.endTransaction();  
	    }
	    return flag;  
	}  
	
	public boolean insertCity(CityBean bean) {  
	    SQLiteDatabase db = this.getWritableDatabase();  
	    boolean flag = false;  
	    db.beginTransaction();  
    try {  
    	// Four positional values, in the column order region_id, parent_id, region_name, pinyin.
    	String sql="insert into CityBean values (?,?,?,?)";
        db.execSQL(sql, new Object[]{bean.getRegion_id(), bean.getParent_id(), bean.getRegion_name(), bean.getPinyin()}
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
	 * Returns every province row in the order SQLite yields them. An empty table gives an empty
	 * list, never null.
	 */
	public List<ProvinceBean> queryProvinces() {  
		List<ProvinceBean> beans = new ArrayList<ProvinceBean>();  
	    SQLiteDatabase db = this.getWritableDatabase();   
	    Cursor cursor = db.rawQuery("SELECT * FROM " + PROVINCE_TABLE, null);  
	    while (cursor.moveToNext()) {
	    	ProvinceBean bean=new ProvinceBean();
	    	bean.setRegion_id(cursor.getInt(cursor.getColumnIndex("region_id")));
	    	bean.setRegion_name(cursor.getString(cursor.getColumnIndex("region_name")));	
	    	bean.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));	
	        beans.add(bean);  
	    }  
	    // Only the cursor is closed here. The database handle stays open and is reused by the
	    // helper on later calls.
	    cursor.close();    
	    return beans;  
	}
	/**
	 * Returns the cities whose parent_id equals the given id. When nothing matches, the list is
	 * empty.
	 */
	public List<CityBean> queryCities(String parent_id) {  
		List<CityBean> beans = new ArrayList<CityBean>();  
	    SQLiteDatabase db = this.getWritableDatabase();   
	    // The id is bound as text. The column's integer affinity makes SQLite compare "12" as
	    // equal to a stored 12. A null argument becomes the text "null" through String.valueOf,
	    // and it matches no row.
	    Cursor cursor = db.rawQuery("SELECT * FROM " + CITY_TABLE+" Where parent_id =?", new String[]{String.valueOf(parent_id)});  
	    while (cursor.moveToNext()) {
	    	CityBean bean=new CityBean();
	    	bean.setRegion_id(cursor.getInt(cursor.getColumnIndex("region_id")));
	    	bean.setParent_id(cursor.getInt(cursor.getColumnIndex("parent_id")));
	    	bean.setRegion_name(cursor.getString(cursor.getColumnIndex("region_name")));	
	    	bean.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));	
	        beans.add(bean);  
	    }  
	    cursor.close();    
	    return beans;  
	} 
}
