/*
 * Copies a prebuilt SQLite database from the app assets into the app's database path and serves
 * its tables as lists of string maps. getInstance checks two things: whether the file exists, and
 * whether the version code stored in shared preferences matches the installed one. If either check
 * fails, it copies the asset and records the version. It then builds the single shared instance,
 * which opens the database once. getDBList maps a numeric list type to one of the per-table
 * getters, and each getter reads its table on first call and caches the result for the life of the
 * instance.
 */
package org.selronor.balasaheb;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseController extends SQLiteOpenHelper {
	
	/**
	 * Passed to SQLiteOpenHelper here and in createEmptyDatabaseFile; re-copying the data after an
	 * app update is driven by the package version code, not by this value.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "saheb.sqlite";
	public Context context;
	/**
	 * Opened once in the constructor and shared by every list getter; nothing in this class closes
	 * it.
	 */
	SQLiteDatabase sqliteDataBase;
	/**
	 * Shared-preferences key holding the version code that was installed at the last successful
	 * asset copy.
	 */
	private static final String APP_VERSION = "AppVersion";
	/**
	 * Single shared instance; it stays null if construction threw an IOException, so the next
	 * getInstance call tries again.
	 */
	static DatabaseController dbController = null;
	
	/**
	 * Per-table caches where null means the table has not been read yet; once filled, a list is
	 * returned as the same object on every later call and never reread, so changes made by one
	 * caller are seen by all callers.
	 */
	ArrayList<HashMap<String, String>> quoteList = null;
	ArrayList<HashMap<String, String>> photoList = null;
	ArrayList<HashMap<String, String>> videoList = null;
	ArrayList<HashMap<String, String>> otherList = null;
	ArrayList<HashMap<String, String>> revolutionList = null;
	ArrayList<HashMap<String, String>> unknownList = null;
	ArrayList<HashMap<String, String>> cartoonList = null;
	ArrayList<HashMap<String, String>> opinionList = null;
	ArrayList<HashMap<String, String>> journeyList = null;
	
	ArrayList<HashMap<String, String>> vadList = null;
	ArrayList<HashMap<String, String>> ringtoneList = null;
	ArrayList<HashMap<String, String>> videoclipList = null;
	ArrayList<HashMap<String, String>> charoliList = null;
	 
	/**
	 * Private so that getInstance can run the asset copy before the database is opened;
	 * getReadableDatabase here then opens the copied file instead of creating a new empty one.
	 */
	private DatabaseController(Context context) throws IOException {
		
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		sqliteDataBase = this.getReadableDatabase();
		
	}
	
	/**
	 * Returns null when constructing the controller throws an IOException, while a
	 * RuntimeException from getCurrentAppVersion is not caught and reaches the caller. Example:
	 * stored version 3, installed version 4, so the asset is copied again, 4 is stored, then the
	 * database is opened.
	 */
	public static DatabaseController getInstance(Context context) {
		if (dbController == null) {
			try {
				if (isDatabaseExists(context) == false || getCurrentAppVersion(context)!= getPrefAppVersion(context)) {
					// The copy must finish before the constructor opens the database, or the
					// helper would create an empty file with no tables. The return value is
					// only checked before storing the version; a failed copy still goes on to
					// open the database.
					// The version is stored only after the copy, so the next launch with the same
					// version code skips the copy.
					if (importDataBase(context)) {
						storeAppVersion(context);
					}
				}
				dbController = new DatabaseController(context);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return dbController;
	}

	/**
	 * Left empty because the tables arrive with the copied asset, so there is no schema to build
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Maps a list type to a table getter, for example 0 to quotes, 7 to videos and 11 to
	 * getCharoliList; any value outside 0 to 11 returns null.
	 */
	public ArrayList<HashMap<String, String>> getDBList(int listType) {
		ArrayList<HashMap<String, String>> dbList = null;
		switch (listType) {
		case 0:
			dbList = getQuoteList();
			break;
		case 1:
			dbList = getPhotoList();
			break;
		case 2:
			dbList = getCartoonList();
			break;
		case 3:
			dbList = getOtherList();
			break;
		case 4:
			dbList = getJourneyList();
			break;
		case 5:
			dbList = getUnknownList();
			break;
		case 6:
			dbList = getRevolutionList();
			break;
		case 7:
			dbList = getVideoList();
			break;
		case 8:
			dbList = getVadList();
			break;
		case 9:
			dbList = getRingtoneList();
			break;
		case 10:
			dbList = getVideoclipList();
			break;
		case 11:
			dbList = getCharoliList();
			break;

		default:
			break;
		}
		return dbList;
	}
	
	/**
	 * Builds one map per row with photo_id, title and description taken from columns 0, 1 and 2 by
	 * position, so the table's column order must match; an empty table gives an empty list, not
	 * null.
	 */
	public ArrayList<HashMap<String, String>> getQuoteList() {

		if (quoteList != null) {
			return quoteList;
		}
		quoteList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_quote";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("photo_id", cursor.getString(0));
				map.put("title", cursor.getString(1));
				map.put("description", cursor.getString(2));
				quoteList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return quoteList;
	}
	
	/**
	 * Same pattern as getQuoteList, but here column 1 is stored as description and column 2 as
	 * title.
	 */
	public ArrayList<HashMap<String, String>> getPhotoList() {

		if (photoList != null) {
			return photoList;
		}
		photoList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_photo";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("photo_id", cursor.getString(0));
				map.put("description", cursor.getString(1));
				map.put("title", cursor.getString(2));
				photoList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return photoList;
	}
	
	/**
	 * Each row maps column 0 to link and column 1 to title.
	 */
	public ArrayList<HashMap<String, String>> getVideoList() {

		if (videoList != null) {
			return videoList;
		}
		videoList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_video";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("link", cursor.getString(0));
				map.put("title", cursor.getString(1));
				videoList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return videoList;
	}
	
	/**
	 * Title comes from column 0 and link from column 1, the reverse of the order in getVideoList.
	 */
	public ArrayList<HashMap<String, String>> getOtherList() {

		if (otherList != null) {
			return otherList;
		}
		otherList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * FROM balasaheb_other";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				map.put("link", cursor.getString(1));
				otherList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return otherList;
	}

	public ArrayList<HashMap<String, String>> getRevolutionList() {

		if (revolutionList != null) {
			return revolutionList;
		}
		revolutionList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * FROM balasaheb_revolution";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("photo_id", cursor.getString(0));
				map.put("title", cursor.getString(1));
				map.put("description", cursor.getString(2));
				revolutionList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return revolutionList;
	}
	

	public ArrayList<HashMap<String, String>> getUnknownList() {

		if (unknownList != null) {
			return unknownList;
		}
		unknownList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * FROM balasaheb_unknown";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("photo_id", cursor.getString(0));
				map.put("title", cursor.getString(1));
				map.put("description", cursor.getString(2));
				unknownList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return unknownList;
	}

	/**
	 * Columns are read in the order title, description, photo_id, unlike the quote table.
	 */
	public ArrayList<HashMap<String, String>> getCartoonList() {

		if (cartoonList != null) {
			return cartoonList;
		}
		cartoonList = new ArrayList<HashMap<String, String>>();
		//Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_cartoon";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				map.put("description", cursor.getString(1));
				map.put("photo_id", cursor.getString(2));
				cartoonList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return cartoonList;
	}
	
	public ArrayList<HashMap<String, String>> getJourneyList() {

		if (journeyList != null) {
			return journeyList;
		}
		journeyList = new ArrayList<HashMap<String, String>>();
		//Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_journey";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("photo_id", cursor.getString(0));
				map.put("title", cursor.getString(1));
				map.put("description", cursor.getString(2));
				journeyList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return journeyList;
	}
	
	/**
	 * Only column 0 is read, so any further columns in the table are ignored.
	 */
	public ArrayList<HashMap<String, String>> getVadList() {

		if (vadList != null) {
			return vadList;
		}
		vadList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_vad";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				vadList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return vadList;
	}
	
	public ArrayList<HashMap<String, String>> getRingtoneList() {

		if (ringtoneList != null) {
			return ringtoneList;
		}
		ringtoneList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_ringtone";
		// Each row maps column 0 to title and column 1 to file.
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				map.put("file", cursor.getString(1));
				ringtoneList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return ringtoneList;
	}
	
	public ArrayList<HashMap<String, String>> getVideoclipList() {

		if (videoclipList != null) {
			return videoclipList;
		}
		videoclipList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM Videoclip";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				map.put("file", cursor.getString(1));
				videoclipList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return videoclipList;
	}
	
	public ArrayList<HashMap<String, String>> getCharoliList() {

		if (charoliList != null) {
			return charoliList;
		}
		charoliList = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM balasaheb_charoli";
		Cursor cursor = sqliteDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", cursor.getString(0));
				charoliList.add(map);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return charoliList;
	}

	
	/**
	 * Returns true only if the whole asset was copied. Any existing database file is overwritten.
	 * Streams are closed on every path.
	 */
	public static boolean importDataBase(Context context) {
		boolean imported = false;
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			// The asset is opened first, so a missing asset throws before any existing database
			// file is touched.
			myInput = context.getAssets().open(DATABASE_NAME);
			// Opening and closing a throwaway helper makes the framework create the database file
			// and its directory, so the FileOutputStream below has a path it can open.
			createEmptyDatabaseFile(context);
			// Open the empty db as the output stream
			myOutput = new FileOutputStream(getDatabaseFile(context));
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; for example, a 5000-byte
			// asset takes four full 1024-byte writes and one of 904 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myInput.close();
			myOutput.close();
			// Reached only when every read, write and close above succeeded.
			imported = true;
		} catch (IOException iox) {
			iox.printStackTrace();
		} finally {
			try {
				if (myInput != null)
					myInput.close();
				if (myOutput != null)
					myOutput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return imported;
	}

	public static boolean isDatabaseExists(Context context) {
		return getDatabaseFile(context).exists();
	}

	private static File getDatabaseFile(Context context) {
		return context.getDatabasePath(DATABASE_NAME);

	}

	/**
	 * The anonymous helper has empty callbacks, so the file it creates holds no app tables, and
	 * its contents are replaced by the copy that follows.
	 */
	private static void createEmptyDatabaseFile(Context context) {
		new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
			}

			@Override
			public void onCreate(SQLiteDatabase db) {
			}
		}.getReadableDatabase().close();
	}

	/**
	 * commit writes synchronously, so the version is saved before getInstance goes on to open the
	 * database.
	 */
	private static void storeAppVersion(Context context) {
		SharedPreferences settings = getPreferences(context);
		int appVersion = getCurrentAppVersion(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}
	
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(
				"balasaheb_pref", Context.MODE_PRIVATE);

	}
	
	/**
	 * Reads the installed package's version code; a NameNotFoundException is rethrown as an
	 * unchecked exception.
	 */
	private static int getCurrentAppVersion(Context context)
	{
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	
	private static int getPrefAppVersion(Context context)
	{
		SharedPreferences settings = getPreferences(context);
		// Integer.MIN_VALUE marks a version that was never stored, so on a first run it does not
		// match the installed version code and forces a copy.
		int prefAppVersion = settings.getInt(APP_VERSION, Integer.MIN_VALUE);
		return prefAppVersion;
	}
}
