/*
 * Carries the seven text fields of one tb_bobot row. DBHandler.addBobot reads them through the
 * getters. There is no id field, so a row's primary key is not held here.
 */
package studio.torvavia.expertdiagnosa.data;

public class DataBobot {
    private String BOBOT_KODE;
    private String BOBOT_NAMA;
    private String BOBOT_TF;
    private String BOBOT_CM;
    private String BOBOT_DB;
    private String BOBOT_NILAI;
    private String BOBOT_SOAL;

    /**
     * Leaves every field null until its setter runs. addBobot writes any still-null field as SQL
     * NULL.
     */
    public DataBobot() {
    }

    /**
     * The argument order follows the column order of tb_bobot in DBHandler.onCreate: kode, nama,
     * tf, cm, db, nilai, soal.
     */
    public DataBobot(String  BOBOT_KODE, String BOBOT_NAMA, String BOBOT_TF, String BOBOT_CM, String BOBOT_DB, String BOBOT_NILAI, String BOBOT_SOAL) {
        this.BOBOT_KODE = BOBOT_KODE;
        this.BOBOT_NAMA = BOBOT_NAMA;
        this.BOBOT_TF = BOBOT_TF;
        this.BOBOT_CM = BOBOT_CM;
        this.BOBOT_DB = BOBOT_DB;
        this.BOBOT_NILAI = BOBOT_NILAI;
        this.BOBOT_SOAL = BOBOT_SOAL;
    }

    public void setBOBOT_KODE(String BOBOT_KODE) {
        this.BOBOT_KODE = BOBOT_KODE;
    }

    public void setBOBOT_NAMA(String BOBOT_NAMA) {
        this.BOBOT_NAMA = BOBOT_NAMA;
    }

    public void setBOBOT_TF(String BOBOT_TF) {
        this.BOBOT_TF = BOBOT_TF;
    }

    public void setBOBOT_CM(String BOBOT_CM) {
        this.BOBOT_CM = BOBOT_CM;
    }

    public void setBOBOT_DB(String BOBOT_DB) {
        this.BOBOT_DB = BOBOT_DB;
    }

    public void setBOBOT_NILAI(String BOBOT_NILAI) {
        this.BOBOT_NILAI = BOBOT_NILAI;
    }

    public void setBOBOT_SOAL(String BOBOT_SOAL) {
        this.BOBOT_SOAL = BOBOT_SOAL;
    }

    /**
     * These getters are what addBobot reads, one per column, and they return null for any field
     * never set.
     */
    public String getBOBOT_KODE() {
        return BOBOT_KODE;
    }

    public String getBOBOT_NAMA() {
        return BOBOT_NAMA;
    }

    public String getBOBOT_TF() {
        return BOBOT_TF;
    }

    public String getBOBOT_CM() {
        return BOBOT_CM;
    }

    public String getBOBOT_DB() {
        return BOBOT_DB;
    }

    public String getBOBOT_NILAI() {
        return BOBOT_NILAI;
    }

    public String getBOBOT_SOAL() {
        return BOBOT_SOAL;
    }
}
