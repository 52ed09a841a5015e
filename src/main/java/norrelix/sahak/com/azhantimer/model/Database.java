/*
 * Keeps the app's SQLite storage in pray.db at schema version 1, with two tables: a one-row
 * LOCATION table and a NORRELIX table of entries with ID, title, time and an enable flag.
 * storeLocation replaces the saved position and retrieveLocation reads it back. storeNorrelix adds
 * entries, retrieveNorrelix reads them in ID order, updateNorrelix changes them and remove deletes
 * them. Each method gets its own handle from the helper, and the store and retrieve methods close
 * it before returning.
 */
package norrelix.sahak.com.azhantimer.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import norrelix.sahak.com.azhantimer.alarm.Norrelix;
import norrelix.sahak.com.azhantimer.praytime.LatLon;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
    private static final String LOCATION_TABLE = "LOCATION";
    private static final String ID = "ID";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String NORRELIX_TABLE = "NORRELIX";
    private static final String NORRELIX_ID = "ID";
    private static final String NORRELIX_TITLE = "TITLE";
    private static final String NORRELIX_TIME = "TIME";
    private static final String ENABLE = "ENABLE";
    private int current_norrelix_id = 0;

    public Database(Context context){
        // The file name and version fix where the tables live; SQLiteOpenHelper calls onCreate
        // only when the file is first created.
        super(context,"pray.db",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DOUBLE gives these columns REAL affinity in SQLite; storeLocation only ever writes ID 1,
        // so this table holds at most one row.
        String createLocationTable = String.format("CREATE TABLE %s(%s INTEGER PRIMARY KEY ," +
                "%s DOUBLE NOT NULL , %s DOUBLE NOT NULL)",LOCATION_TABLE,ID,LATITUDE,LONGITUDE);

        // VARCHAR2(20) gets TEXT affinity, and SQLite does not enforce the length, so longer
        // titles or times are stored whole; ENABLE holds the integer flag from isRead.
        String createNorrelixTable = String.format("CREATE TABLE %s(%s INTEGER PRIMARY KEY ," +
                        "%s VARCHAR2(20) NOT NULL , %s VARCHAR2(20) NOT NULL,%s INTEGER NOT NULL)",
                NORRELIX_TABLE,NORRELIX_ID,NORRELIX_TITLE,NORRELIX_TIME,ENABLE);
        Log.d("HS", "check point 1 :" + createLocationTable);
        Log.d("HS", "Check point 2 :" + createNorrelixTable);

        Log.d("HS", "Check point 4");
        db.execSQL(createLocationTable);
        db.execSQL(createNorrelixTable);
        Log.d("HS", "Check point 5");
        Log.d("HS", "db class :");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void storeLocation(LatLon latLon){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting every row first makes the insert below the only row, so retrieveLocation's
        // WHERE ID = 1 finds exactly this position.
        db.delete(LOCATION_TABLE,null,null);
        ContentValues row = new ContentValues();
        row.put(ID,1);
        row.put(LATITUDE, latLon.getLatitude());
        row.put(LONGITUDE,latLon.getLongitude());
        db.insert(LOCATION_TABLE,null,row);
        db.close();
    }
    public LatLon retrieveLocation(){
        // If no location was ever stored, the loop below never runs and this default-constructed
        // LatLon is returned unchanged.
        LatLon latLon = new LatLon();
        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("HS", "LATITUDE:LONGITUDE:IDID");
        String retrieveLocation = String.format("SELECT %s,%s FROM %s WHERE %s = 1 ",
                LATITUDE, LONGITUDE, LOCATION_TABLE, ID);
        Cursor pointer = db.rawQuery(retrieveLocation,null);

        // ID is the primary key, so at most one row matches; column 0 is latitude and column 1 is
        // longitude, following the SELECT list.
        while (pointer.moveToNext()){
            latLon.setLatitude(pointer.getDouble(0));
            latLon.setLongitude(pointer.getDouble(1));
        }
        pointer.close();
        db.close();
        return  latLon;
    }

    /**
     * Uses insert, so an norrelix whose ID already exists is not stored again; updateNorrelix is the
     * path for changing an existing row.
     */
    public void storeNorrelix(Norrelix norrelix){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(NORRELIX_ID,norrelix.getId());
        row.put(NORRELIX_TITLE,norrelix.getTitle());
        row.put(NORRELIX_TIME,norrelix.getNorrelixTime());
        row.put(ENABLE,norrelix.isRead());
        Log.d("HS", "Hello store norrelix" + norrelix.getId() + ":" + norrelix.getTitle() + ":" + norrelix.getNorrelixTime());
        db.insert(NORRELIX_TABLE,null,row);
        db.close();

    }
    public ArrayList<Norrelix> retrieveNorrelix(){
        ArrayList<Norrelix> norrelixList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("HS", "Check point 3");
        // The loop below reads columns by position (0 ID, 1 title, 2 time, 3 ENABLE), so this
        // select list and the constructor call must stay in the same order.
        String query = String.format("SELECT %s, %s,%s,%s FROM %s ORDER BY %s",NORRELIX_ID,NORRELIX_TITLE,
                NORRELIX_TIME,ENABLE,NORRELIX_TABLE,NORRELIX_ID);
        Log.d("HS", "Check point 4");
        Cursor cursor = db.rawQuery(query,null);
        Norrelix norrelix;
        while (cursor.moveToNext()){

            norrelix = new Norrelix(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3));
            norrelixList.add(norrelix);
        }
        cursor.close();
        for (int i=0; i<norrelixList.size(); i++){
            Log.d("HS","Hello &&&&&&&&&&&&&&&&&&77 " + norrelixList.get(i).getId() + ":" + norrelixList.get(i).getTitle() + ":" + norrelixList.get(i).getNorrelixTime()+":"+norrelixList.get(i).isRead());
        }
        Log.d("HS", "==========================================" + norrelixList.size());
        db.close();
        return norrelixList;
    }

    public void remove(Norrelix norrelix){
        SQLiteDatabase db = this.getWritableDatabase();
        // The ID goes into the statement through %d, so only its integer value reaches the SQL.
        String remove = String.format("DELETE FROM %s WHERE %s = %d",NORRELIX_TABLE,NORRELIX_ID,norrelix.getId());
        db.execSQL(remove);
    }

    public void updateNorrelix(Norrelix norrelix) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues row = new ContentValues();
        row.put(NORRELIX_ID, norrelix.getId());
        row.put(NORRELIX_TITLE, norrelix.getTitle());
        row.put(NORRELIX_TIME, norrelix.getNorrelixTime());
        row.put(ENABLE,norrelix.isRead());

        Log.d("HS", "Hello store norrelix" + norrelix.getId() + ":" + norrelix.getTitle() + ":" + norrelix.getNorrelixTime());

        // The row is matched on ID only; if no row has that ID nothing changes, because update
        // never inserts.
        db.update(NORRELIX_TABLE, row, NORRELIX_ID + "=" + norrelix.getId(), null);

    }
}
