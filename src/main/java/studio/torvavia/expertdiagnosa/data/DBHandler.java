/*
 * Creates and reads a SQLite database of four tables whose names come from Constant. onCreate
 * builds tb_dokter, tb_penyakit, tb_gejala and tb_bobot when the file is first made. Each add
 * method copies one Data object's getters into a ContentValues row and inserts it. The select
 * methods build SELECT text around a caller-supplied table and column names and return the raw
 * Cursor. Write methods open the writable database and close it when they finish. Select methods
 * leave it open, because the returned Cursor still reads from it, and the caller owns and closes
 * that Cursor.
 */
package studio.torvavia.expertdiagnosa.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * The file name and schema version passed to SQLiteOpenHelper come from Constant.DATABASE_NAME
     * and DATABASE_VERSION.
     */
    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, Constant.DATABASE_NAME, factory, Constant.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each table has an INTEGER PRIMARY KEY id plus TEXT columns. IF NOT EXISTS keeps a repeat
        // run from failing on tables already present.
        String CREATE_DOKTER_TABLE = "CREATE TABLE IF NOT EXISTS " + Constant.TABLE_DOKTER
                + "(" + Constant.DOKTER_ID + " INTEGER PRIMARY KEY,"
                + Constant.DOKTER_NAMA + " TEXT,"
                + Constant.DOKTER_BAGIAN + " TEXT,"
                + Constant.DOKTER_PRAKTEK + " TEXT,"
                + Constant.DOKTER_ALAMAT + " TEXT,"
                + Constant.DOKTER_WAKTU + " TEXT,"
                + Constant.DOKTER_EMAIL + " TEXT"
                + " )";

        String CREATE_PENYAKIT_TABLE = "CREATE TABLE IF NOT EXISTS " + Constant.TABLE_PENYAKIT
                + "(" + Constant.PENYAKIT_ID + " INTEGER PRIMARY KEY,"
                + Constant.PENYAKIT_NAMA + " TEXT,"
                + Constant.PENYAKIT_KETERANGAN + " TEXT,"
                + Constant.PENYAKIT_GAMBAR + " TEXT"
                + " )";

        String CREATE_GEJALA_TABLE = "CREATE TABLE IF NOT EXISTS " + Constant.TABLE_GEJALA
                + "(" + Constant.GEJALA_ID + " INTEGER PRIMARY KEY,"
                + Constant.GEJALA_PENYAKIT + " TEXT,"
                + Constant.GEJALA_NAMA + " TEXT"
                + " )";

        String CREATE_BOBOT_TABLE = "CREATE TABLE IF NOT EXISTS " + Constant.TABLE_BOBOT
                + "(" + Constant.BOBOT_ID + " INTEGER PRIMARY KEY,"
                + Constant.BOBOT_KODE + " TEXT,"
                + Constant.BOBOT_NAMA + " TEXT,"
                + Constant.BOBOT_TF + " TEXT,"
                + Constant.BOBOT_CM + " TEXT,"
                + Constant.BOBOT_DB + " TEXT,"
                + Constant.BOBOT_NILAI + " TEXT,"
                + Constant.BOBOT_SOAL + " TEXT"
                + " )";

        // No table refers to another by a foreign key, so the order of these four statements does
        // not matter.
        db.execSQL(CREATE_DOKTER_TABLE);
        db.execSQL(CREATE_PENYAKIT_TABLE);
        db.execSQL(CREATE_GEJALA_TABLE);
        db.execSQL(CREATE_BOBOT_TABLE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Removes every row of the named table but keeps the table itself. tbl is joined into the
     * statement as is, so it must be a real table name, such as Constant.TABLE_DOKTER.
     */
    public void deleteAll(String tbl) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + tbl);
        db.close();
    }

    /**
     * A null getter value is stored as SQL NULL. The id column is left out, so SQLite assigns the
     * next row id.
     */
    public void addDokter(DataDokter listData) {
        ContentValues values = new ContentValues();

        values.put(Constant.DOKTER_NAMA, listData.getDOKTER_NAMA());
        values.put(Constant.DOKTER_BAGIAN, listData.getDOKTER_BAGIAN());
        values.put(Constant.DOKTER_PRAKTEK, listData.getDOKTER_PRAKTEK());
        values.put(Constant.DOKTER_ALAMAT, listData.getDOKTER_ALAMAT());
        values.put(Constant.DOKTER_WAKTU, listData.getDOKTER_WAKTU());
        values.put(Constant.DOKTER_EMAIL, listData.getDOKTER_EMAIL());


        SQLiteDatabase db = this.getWritableDatabase();

        db.insert(Constant.TABLE_DOKTER, null, values);
        db.close();

    }

    /**
     * Stores one tb_penyakit row from the three getters. The id comes from SQLite, as in
     * addDokter.
     */
    public void addPenyakit(DataPenyakit listData) {
        ContentValues values = new ContentValues();

        values.put(Constant.PENYAKIT_NAMA, listData.getPENYAKIT_NAMA());
        values.put(Constant.PENYAKIT_KETERANGAN, listData.getPENYAKIT_KETERANGAN());
        values.put(Constant.PENYAKIT_GAMBAR, listData.getPENYAKIT_GAMBAR());


        SQLiteDatabase db = this.getWritableDatabase();

        db.insert(Constant.TABLE_PENYAKIT, null, values);
        db.close();

    }

    /**
     * Writes the seven bobot fields as text into one new tb_bobot row.
     */
    public void addBobot(DataBobot listData) {
        ContentValues values = new ContentValues();

        values.put(Constant.BOBOT_KODE, listData.getBOBOT_KODE());
        values.put(Constant.BOBOT_NAMA, listData.getBOBOT_NAMA());
        values.put(Constant.BOBOT_TF, listData.getBOBOT_TF());
        values.put(Constant.BOBOT_CM, listData.getBOBOT_CM());
        values.put(Constant.BOBOT_DB, listData.getBOBOT_DB());
        values.put(Constant.BOBOT_NILAI, listData.getBOBOT_NILAI());
        values.put(Constant.BOBOT_SOAL, listData.getBOBOT_SOAL());


        SQLiteDatabase db = this.getWritableDatabase();

        db.insert(Constant.TABLE_BOBOT, null, values);
        db.close();

    }

    /**
     * Inserts one tb_gejala row from the two getters, then closes the database.
     */
    public void addGejala(DataGejala listData) {
        ContentValues values = new ContentValues();

        values.put(Constant.GEJALA_PENYAKIT, listData.getGEJALA_PENYAKIT());
        values.put(Constant.GEJALA_NAMA, listData.getGEJALA_NAMA());


        SQLiteDatabase db = this.getWritableDatabase();

        db.insert(Constant.TABLE_GEJALA, null, values);
        db.close();

    }


    /**
     * Example: ("tb_dokter", "dokter_nama") builds SELECT * FROM tb_dokter ORDER BY dokter_nama
     * ASC. An empty ORDERBY leaves rows in SQLite's own order. A null ORDERBY throws
     * NullPointerException at equals.
     */
    public Cursor selectAllTable(String TABLENAME, String ORDERBY) throws SQLException {

        SQLiteDatabase db = this.getWritableDatabase();
        String command = "SELECT * FROM " + TABLENAME;
        if (!ORDERBY.equals("")) {
            command = command + " ORDER BY " + ORDERBY + " ASC";
        }
        return db.rawQuery(command, null);

    }

    /**
     * KEY is wrapped as %KEY% and bound, so the match is a substring match. For example, "ab"
     * matches both "cab" and "abc". SQLite's LIKE ignores ASCII case, and any % or _ inside KEY
     * acts as a wildcard. A null KEY becomes the text "%null%".
     */
    public Cursor selectOneCondition(String TABLENAME, String FIELD, String KEY) throws SQLException {

        SQLiteDatabase db = this.getWritableDatabase();
        String command = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD + " LIKE ?";
        Log.d("QUERY", command);
        return db.rawQuery(command, new String[]{"%" + KEY + "%"});

    }

    /**
     * Both conditions must hold, and each is a %KEY% substring match like selectOneCondition.
     */
    public Cursor selectTwoCondition(String TABLENAME, String FIELD1, String KEY1, String FIELD2, String KEY2) throws SQLException {

        SQLiteDatabase db = this.getWritableDatabase();
        String command = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD1 + " LIKE ? AND " + FIELD2 + " LIKE ?";

        return db.rawQuery(command, new String[]{"%" + KEY1 + "%", "%" + KEY2 + "%"});

    }

    /**
     * Same as selectTwoCondition, but all three substring matches must hold.
     */
    public Cursor selectThreeCondition(String TABLENAME, String FIELD1, String KEY1, String FIELD2, String KEY2, String FIELD3, String KEY3) throws SQLException {

        SQLiteDatabase db = this.getWritableDatabase();
        String command = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD1 + " LIKE ? AND " + FIELD2 + " LIKE ? AND " + FIELD3 + " LIKE ?";

        return db.rawQuery(command, new String[]{"%" + KEY1 + "%", "%" + KEY2 + "%", "%" + KEY3 + "%"});

    }

    /**
     * Returns false for a null name or an unopened database. Otherwise it looks up sqlite_master
     * and returns true when at least one row has that tbl_name.
     */
    public boolean isTableExists(String tableName) {
        boolean isExist = false;
        SQLiteDatabase db = this.getWritableDatabase();
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor cursor = db.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isExist = true;
            }
            cursor.close();
        }
        return isExist;
    }
}
