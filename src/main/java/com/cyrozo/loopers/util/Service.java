/*
 * Gives app code a small data layer over one shared DBHelper: search terms are written as rows of
 * search_history and read back as SearchHistory objects, and two fixed user_info edits go through
 * the helper's delete and update. getSearchHistory closes its cursor and the database, so each
 * call reopens it.
 */
package com.cyrozo.loopers.util;

import android.content.ContentValues;
import android.database.Cursor;

import com.cyrozo.loopers.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class Service {

    private DBHelper dbHelper;

    public Service(DBHelper dbHelper){
        this.dbHelper = dbHelper;
    }
    public void addLocalSearchHistoryData(String content) {

        ContentValues cv = new ContentValues();
        // The key must match the content column that DBHelper creates.
        cv.put("content", content);
        dbHelper.insert("search_history", null,
                cv);
    }

    public void delUserData() {

        String whereClause = "userName=?";
        String[] whereArgs = { "哈哈哈哈" };
        dbHelper.delete("user_info", whereClause, whereArgs);
    }

    public void updateUserData() {

        ContentValues cv = new ContentValues();
        cv.put("userName", "嘿嘿");
        String whereClause = "userName=?";
        String[] whereArgs = { "哈哈哈哈" };
        dbHelper.update("user_info", cv, whereClause, whereArgs);
    }
    public List<SearchHistory> getSearchHistory(){
        List<SearchHistory> search_history = new ArrayList<>();
        String sql = "select * from search_history";

        Cursor cursor = dbHelper.getList(sql);

        if (cursor!=null) {
            while (cursor.moveToNext()) {
                SearchHistory sh = new SearchHistory();

                // The lookup by name keeps this independent of the column order from select *.
                sh.setContent(cursor.getString(cursor.getColumnIndex("content")));

                search_history.add(sh);

            }
        }
        cursor.close();
        dbHelper.close();
        return search_history;
    }

}
