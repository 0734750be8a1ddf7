/*
 * Exercises DBHandler on the Robolectric application context: which tables it creates, ordered and
 * unordered selection, partial-text filtering on one to three columns, and clearing a table. Each
 * test inserts its own rows through the add methods and reads them back with kolom, which flattens
 * one cursor column into a semicolon-joined string.
 */
package studio.torvavia.expertdiagnosa;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import studio.torvavia.expertdiagnosa.data.DBHandler;
import studio.torvavia.expertdiagnosa.data.DataBobot;
import studio.torvavia.expertdiagnosa.data.DataDokter;
import studio.torvavia.expertdiagnosa.data.DataGejala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own handler;
     * the null arguments and version 1 match how the other tests open it.
     */
    private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication(), null, null, 1);

    /**
     * Reads column index kolom from every row and puts ";" after each value, so two rows give
     * "G01;G02;" and an empty cursor gives "". The cursor is closed here, so callers must not
     * reuse it.
     */
    private String kolom(Cursor cursor, int kolom) {
        StringBuilder hasil = new StringBuilder();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            hasil.append(cursor.getString(kolom)).append(";");
        }
        cursor.close();
        return hasil.toString();
    }

    @Test
    public void tabelDibuatDanIsTableExists() {
        for (String tabel : new String[]{"tb_bobot", "tb_dokter", "tb_penyakit", "tb_gejala"}) {
            assertTrue(tabel, db.isTableExists(tabel));
        }
        // An unknown table name and a null name must both give false rather than throw.
        assertFalse(db.isTableExists("tb_tidak_ada"));
        assertFalse(db.isTableExists(null));
    }

    @Test
    public void selectAllTableMengurutkan() {
        // G02 is inserted before G01 so the two assertions below can tell sorted order from
        // insertion order.
        db.addBobot(new DataBobot("G02", "B", "TF", "", "", "0.8", "Soal dua"));
        db.addBobot(new DataBobot("G01", "A", "TF,", "DB,", "CM", "0.6", "Soal satu"));
        assertEquals("G01;G02;", kolom(db.selectAllTable("tb_bobot", "bobot_kode"), 1));
        // An empty order column is expected to keep insertion order, G02 then G01.
        assertEquals("G02;G01;", kolom(db.selectAllTable("tb_bobot", ""), 1));
    }

    @Test
    public void selectConditionMencocokkanSebagianTeks() {
        db.addGejala(new DataGejala("Typhoid Fever", "Demam tinggi"));
        db.addGejala(new DataGejala("Dengue Fever", "Tubuh menggigil"));
        db.addGejala(new DataGejala("Campak", "Demam"));
        // "Fever" matches two of the three disease names, so matching is by substring; column 2 is
        // the symptom name.
        assertEquals("Demam tinggi;Tubuh menggigil;", kolom(db.selectOneCondition("tb_gejala", "gejala_penyakit", "Fever"), 2));
        // "emam" matches both Demam rows, but only the Typhoid one also contains "Fever", so the
        // conditions must all hold.
        assertEquals("Demam tinggi;", kolom(db.selectTwoCondition("tb_gejala", "gejala_penyakit", "Fever", "gejala_nama", "emam"), 2));

        db.addDokter(new DataDokter("Dokter A", "Dokter Umum", "Klinik", "Jl. Satu", "08.00", "a@klinik.example"));
        db.addDokter(new DataDokter("Dokter B", "Dokter Umum", "RS", "Jl. Dua", "08.00", "b@rs.example"));
        db.addDokter(new DataDokter("Dokter C", "Dokter Anak", "Klinik", "Jl. Tiga", "09.00", "c@klinik.example"));
        // Umum leaves A and B, "lini" inside Klinik leaves A and C, and "klinik" in the email
        // leaves A and C; only Dokter A passes all three.
        assertEquals("Dokter A;", kolom(db.selectThreeCondition("tb_dokter", "dokter_bagian", "Umum",
                "dokter_praktek", "lini", "dokter_email", "klinik"), 1));
    }

    @Test
    public void deleteAllMengosongkanTabelSaja() {
        db.addGejala(new DataGejala("Campak", "Demam"));
        db.deleteAll("tb_gejala");
        // The rows are gone but the table itself must still exist.
        assertEquals(0, db.selectAllTable("tb_gejala", "").getCount());
        assertTrue(db.isTableExists("tb_gejala"));
    }
}
