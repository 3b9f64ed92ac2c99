/*
 * Wraps the app's SQLite database "Loopers": it creates the search_history table on first open,
 * rebuilds that table on version upgrades, and offers thin raw-query, exec, insert, delete and
 * update helpers. The helpers open the database on demand through getReadableDatabase or
 * getWritableDatabase. Delete and update close it when they finish, so a later call reopens it.
 * Cursors returned by getList belong to the caller, which must close them.
 */
package com.cyrozo.loopers.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "Loopers"; //数据库名称
	public static final int DBVersion = 2;

	/**
	 * When non-null, insert, delete and update use this handle instead of opening one.
	 */
	public SQLiteDatabase db; //用于总的数据库管理使用

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	
	public DBHelper(Context context){
		super(context, DB_NAME, null, DBVersion);
	}

	/**
	 * Runs the query with no bind arguments; the cursor stays open on the readable database until
	 * the caller closes it.
	 */
	public Cursor getList(String sql) {
		 Cursor cur=null;

		 SQLiteDatabase db = getReadableDatabase();
		 cur= db.rawQuery(sql, null);
		 
		 return cur;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		CreateDatabase(db);
	}
	
	private void CreateDatabase(SQLiteDatabase db) {
		// The "if not exists" clause lets onUpgrade call this again after it has renamed the old
		// table.
		String SQLSearchHistory = "create table if not exists search_history (content text not null)";
		db.execSQL(SQLSearchHistory);
	}
 
	/**
	 * Runs only when DBVersion is raised; version 1 kept content as int, so the history moves to a text column.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Renaming first frees the name so that CreateDatabase builds the new table, which the
		// copy then fills before the old one is dropped.
		db.execSQL("alter table search_history rename to search_history_old");
		CreateDatabase(db);
		db.execSQL("insert into search_history select content from search_history_old");
		db.execSQL("drop table search_history_old");
	}

	
	/**
	 * 通用执行或查询的sql，一般用于建表，删表，创建视图，创建索引等
	 * @param sql
	 */
	public void execSQL(String sql){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql);
	}

	
	
	/**
	 * 关闭当前读取的数据库
	 */
	@Override
	public void close(){
		// getWritableDatabase opens the database if needed, so this ends with it closed either
		// way.
		SQLiteDatabase db = getWritableDatabase();
		db.close();
	}
	
	
	public void insert(String tablename, String nullColumnHack, ContentValues cv){
		
		if (db!=null) {
			db.insert(tablename, nullColumnHack, cv);
		} else {
			SQLiteDatabase db= getWritableDatabase();
			db.insert(tablename, nullColumnHack, cv);
		}
		
	}
	
	
	
	/**
	 * 删除数据库数据语句
	 * @param tablename
	 * @param whereClause
	 * @param whereArgs
	 */
	public void delete(String tablename, String whereClause, String[] whereArgs) {
		 
		// Only this branch catches exceptions; the fallback branch lets them reach the caller.
		if (db!=null) {
			try {
				db.delete(tablename, whereClause, whereArgs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			SQLiteDatabase db = getWritableDatabase();
			db.delete(tablename, whereClause, whereArgs);
		}
		
		// After this, the next helper call reopens the database through getWritableDatabase.
		close();

	}
	
	
	/**
	 * 修改数据库数据语句
	 * @param tablename
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 */
	public int update(String tablename, ContentValues values,
			String whereClause, String[] whereArgs) {
		// Stays 0 if the update on the db field throws; otherwise it holds the number of rows
		// changed.
		int result = 0;
		 
		if (db!=null) {

			try {
				result = db.update(tablename, values, whereClause, whereArgs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		} else {
			SQLiteDatabase db = this.getWritableDatabase();
			result = db.update(tablename, values, whereClause, whereArgs);
		}
		
		close();
		return result;
	}

}
