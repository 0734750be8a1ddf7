/*
 * Carries the six text fields of one tb_dokter row. DBHandler.addDokter reads these through the
 * getters to build its insert. No id is held, so the SQLite row id never reaches this object.
 */
package studio.torvavia.expertdiagnosa.data;

public class DataDokter {
    private String DOKTER_NAMA;
    private String DOKTER_BAGIAN;
    private String DOKTER_PRAKTEK;
    private String DOKTER_ALAMAT;
    private String DOKTER_WAKTU;
    private String DOKTER_EMAIL;

    /**
     * With this constructor, all six fields start as null. Any field left unset is written by
     * addDokter as SQL NULL.
     */
    public DataDokter() {
    }

    /**
     * The parameter order matches the tb_dokter columns after the id: nama, bagian, praktek,
     * alamat, waktu, email.
     */
    public DataDokter(String DOKTER_NAMA, String DOKTER_BAGIAN, String DOKTER_PRAKTEK, String DOKTER_ALAMAT, String DOKTER_WAKTU, String DOKTER_EMAIL) {
        this.DOKTER_NAMA = DOKTER_NAMA;
        this.DOKTER_BAGIAN = DOKTER_BAGIAN;
        this.DOKTER_PRAKTEK = DOKTER_PRAKTEK;
        this.DOKTER_ALAMAT = DOKTER_ALAMAT;
        this.DOKTER_WAKTU = DOKTER_WAKTU;
        this.DOKTER_EMAIL = DOKTER_EMAIL;
    }

    public void setDOKTER_NAMA(String DOKTER_NAMA) {
        this.DOKTER_NAMA = DOKTER_NAMA;
    }

    public void setDOKTER_BAGIAN(String DOKTER_BAGIAN) {
        this.DOKTER_BAGIAN = DOKTER_BAGIAN;
    }

    public void setDOKTER_PRAKTEK(String DOKTER_PRAKTEK) {
        this.DOKTER_PRAKTEK = DOKTER_PRAKTEK;
    }

    public void setDOKTER_ALAMAT(String DOKTER_ALAMAT) {
        this.DOKTER_ALAMAT = DOKTER_ALAMAT;
    }

    public void setDOKTER_WAKTU(String DOKTER_WAKTU) {
        this.DOKTER_WAKTU = DOKTER_WAKTU;
    }

    public void setDOKTER_EMAIL(String DOKTER_EMAIL) {
        this.DOKTER_EMAIL = DOKTER_EMAIL;
    }

    /**
     * addDokter calls each of these getters once per insert.
     */
    public String getDOKTER_NAMA() {
        return DOKTER_NAMA;
    }

    public String getDOKTER_BAGIAN() {
        return DOKTER_BAGIAN;
    }

    public String getDOKTER_PRAKTEK() {
        return DOKTER_PRAKTEK;
    }

    public String getDOKTER_ALAMAT() {
        return DOKTER_ALAMAT;
    }

    public String getDOKTER_WAKTU() {
        return DOKTER_WAKTU;
    }

    public String getDOKTER_EMAIL() {
        return DOKTER_EMAIL;
    }
}
