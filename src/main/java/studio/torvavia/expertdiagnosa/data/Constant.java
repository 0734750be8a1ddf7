/*
 * Holds the names DBHandler uses to build and query its SQLite file: the database file name and
 * version, four table names, and one column name per stored field. DBHandler joins these strings
 * straight into its CREATE TABLE and SELECT text, so a change here renames the column or table in
 * new databases.
 */
package studio.torvavia.expertdiagnosa.data;

public class Constant {

    // BASE URL
    public static final String BASE_URL = "";

    // database version
    public static final int DATABASE_VERSION = 1;

    // database name
    public static final String DATABASE_NAME = "aplikasi_expert.db";

    // Tables
    public static final String TABLE_DOKTER = "tb_dokter";
    public static final String TABLE_PENYAKIT = "tb_penyakit";
    public static final String TABLE_GEJALA = "tb_gejala";
    public static final String TABLE_BOBOT = "tb_bobot";

    // field ID
    public static final String DOKTER_ID = "dokter_id";
    /**
     * Each *_ID names its table's INTEGER PRIMARY KEY column. The add methods never put these
     * columns, so SQLite fills them with the new row id.
     */
    public static final String PENYAKIT_ID = "penyakit_id";
    public static final String BOBOT_ID = "bobot_id";
    public static final String GEJALA_ID = "gejala_id";

    // fields
    public static final String DOKTER_NAMA = "dokter_nama";
    public static final String DOKTER_BAGIAN = "dokter_bagian";
    public static final String DOKTER_PRAKTEK = "dokter_praktek";
    public static final String DOKTER_ALAMAT = "dokter_alamat";
    public static final String DOKTER_WAKTU = "dokter_waktu";
    public static final String DOKTER_EMAIL = "dokter_email";
    public static final String PENYAKIT_NAMA = "penyakit_nama";
    public static final String PENYAKIT_KETERANGAN = "penyakit_keterangan";
    public static final String PENYAKIT_GAMBAR = "penyakit_gambar";
    /**
     * gejala_penyakit is an ordinary TEXT column of tb_gejala. It holds whatever string DataGejala
     * carries.
     */
    public static final String GEJALA_PENYAKIT = "gejala_penyakit";
    public static final String GEJALA_NAMA = "gejala_nama";
    public static final String BOBOT_KODE = "bobot_kode";
    public static final String BOBOT_NAMA = "bobot_nama";
    /**
     * Like every non-id column, these bobot columns are declared TEXT. Numeric-looking values are
     * stored and read back as strings.
     */
    public static final String BOBOT_TF = "bobot_tf";
    public static final String BOBOT_CM = "bobot_cm";
    public static final String BOBOT_DB = "bobot_db";
    public static final String BOBOT_NILAI = "bobot_nilai";
    public static final String BOBOT_SOAL = "bobot_soal";


}
