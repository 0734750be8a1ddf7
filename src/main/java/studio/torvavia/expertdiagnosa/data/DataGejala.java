/*
 * Carries the two text fields of one tb_gejala row. DBHandler.addGejala inserts them, and SQLite
 * supplies the id.
 */
package studio.torvavia.expertdiagnosa.data;

public class DataGejala {
    private String GEJALA_PENYAKIT;
    private String GEJALA_NAMA;

    public DataGejala() {
    }

    /**
     * gejala_penyakit is taken first and gejala_nama second, the same order as the table's
     * columns.
     */
    public DataGejala(String GEJALA_PENYAKIT, String GEJALA_NAMA) {
        this.GEJALA_PENYAKIT = GEJALA_PENYAKIT;
        this.GEJALA_NAMA = GEJALA_NAMA;
    }

    public void setGEJALA_PENYAKIT(String GEJALA_PENYAKIT) {
        this.GEJALA_PENYAKIT = GEJALA_PENYAKIT;
    }

    public void setGEJALA_NAMA(String GEJALA_NAMA) {
        this.GEJALA_NAMA = GEJALA_NAMA;
    }

    public String getGEJALA_PENYAKIT() {
        return GEJALA_PENYAKIT;
    }

    public String getGEJALA_NAMA() {
        return GEJALA_NAMA;
    }
}
