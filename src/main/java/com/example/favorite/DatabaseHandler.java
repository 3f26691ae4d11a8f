/*
 * Keeps the favorites in SQLite under schema version 1. addFavorite inserts one row per call, and
 * getAllFavorites reads every row back as a Pojo. Because the data sits in the database file,
 * favorites survive a new activity instance.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved favorites: one table of the category name and image file name of each.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	public DatabaseHandler(Context context) {
		super(context, "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// With no key or unique constraint, saving the same image twice stores two rows, and both
		// come back.
		db.execSQL("CREATE TABLE favorite (category_name TEXT, image TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFavorite(Pojo pojo) {
		ContentValues values = new ContentValues();
		values.put("category_name", pojo.getCategoryName());
		values.put("image", pojo.getImageurl());
		getWritableDatabase().insert("favorite", null, values);
	}

	public List<Pojo> getAllFavorites() {
		List<Pojo> favorites = new ArrayList<Pojo>();
		// There is no ORDER BY, so rows come back in whatever order SQLite returns them.
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT category_name, image FROM favorite", null);
		// The cursor starts before the first row, so an empty table gives an empty list.
		while (cursor.moveToNext())
			favorites.add(new Pojo(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return favorites;
	}
}
