/*
 * Carries the three text fields of one tb_penyakit row, name, keterangan and gambar.
 * DBHandler.addPenyakit reads them through the getters. SQLite assigns the row id, which this
 * class does not store.
 */
package studio.torvavia.expertdiagnosa.data;

public class DataPenyakit {
    private String PENYAKIT_NAMA;
    private String PENYAKIT_KETERANGAN;
    private String PENYAKIT_GAMBAR;

    /**
     * Fields stay null until set, and a null field is inserted as SQL NULL.
     */
    public DataPenyakit() {
    }

    /**
     * The arguments follow the tb_penyakit column order after the id.
     */
    public DataPenyakit(String PENYAKIT_NAMA, String PENYAKIT_KETERANGAN, String PENYAKIT_GAMBAR) {
        this.PENYAKIT_NAMA = PENYAKIT_NAMA;
        this.PENYAKIT_KETERANGAN = PENYAKIT_KETERANGAN;
        this.PENYAKIT_GAMBAR = PENYAKIT_GAMBAR;
    }

    public void setPENYAKIT_NAMA(String PENYAKIT_NAMA) {
        this.PENYAKIT_NAMA = PENYAKIT_NAMA;
    }

    public void setPENYAKIT_KETERANGAN(String PENYAKIT_KETERANGAN) {
        this.PENYAKIT_KETERANGAN = PENYAKIT_KETERANGAN;
    }

    public void setPENYAKIT_GAMBAR(String PENYAKIT_GAMBAR) {
        this.PENYAKIT_GAMBAR = PENYAKIT_GAMBAR;
    }

    public String getPENYAKIT_NAMA() {
        return PENYAKIT_NAMA;
    }

    public String getPENYAKIT_KETERANGAN() {
        return PENYAKIT_KETERANGAN;
    }

    public String getPENYAKIT_GAMBAR() {
        return PENYAKIT_GAMBAR;
    }
}
