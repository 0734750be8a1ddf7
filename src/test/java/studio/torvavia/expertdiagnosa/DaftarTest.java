/*
 * Drives the doctor list and disease list screens as a user would: each is opened from the home
 * screen through Layar, its rows are read, and tapping a row opens a detail dialog that is checked
 * and then closed with imgClose. baris renders one adapter row and returns its tvNama text plus a
 * newline, and ketuk clicks a row and returns the latest dialog, failing unless it is showing. Two
 * tests empty a table first to check the no-data paths: for doctors a toast and a hidden list, for
 * diseases a toast but a dialog that still shows the name.
 */
package studio.torvavia.expertdiagnosa;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import studio.torvavia.expertdiagnosa.data.DBHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daftar dokter dan daftar penyakit beserta dialog detailnya.
 */
@RunWith(RobolectricTestRunner.class)
public class DaftarTest {

    private String baris(ListView listView, int posisi) {
        // The trailing newline matches the one Layar.teks adds per TextView, so expected strings
        // are written the same way throughout.
        return ((TextView) listView.getAdapter().getView(posisi, null, listView).findViewById(R.id.tvNama)).getText() + "\n";
    }

    private Dialog ketuk(ListView listView, int posisi) {
        // No row view is passed; the position doubles as the row id for the list's item-click
        // listener.
        listView.performItemClick(null, posisi, posisi);
        // If the click opened no dialog, this returns an earlier dialog or null and the assertion
        // below fails.
        Dialog dialog = Layar.dialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dokterTerurutDanDialognyaEnamBaris() {
        DokterActivity activity = Layar.dariBeranda(R.id.btnPakar, DokterActivity.class);
        assertEquals(3, activity.listView.getCount());
        // Rows must come sorted by name, so "Dua" comes before "Satu" and "Tiga" whatever the
        // insertion order.
        assertEquals("Dokter Contoh Dua\n", baris(activity.listView, 0));
        assertEquals("Dokter Contoh Satu\n", baris(activity.listView, 1));
        assertEquals("Dokter Contoh Tiga\n", baris(activity.listView, 2));

        // Index 1 is the "Satu" doctor after sorting, so its six detail lines are checked below.
        Dialog dialog = ketuk(activity.listView, 1);
        assertEquals("Nama Dokter : Dokter Contoh Satu\nDokter Bagian : Dokter Case Mix\n"
                + "Tempat Praktek : RS Contoh Sehat\nAlamat : Jl. Contoh Raya No. 1, Kota Contoh 10001\n"
                + "Waktu Praktek : 08.00 - 12.00\nEmail : layanan@rs-sehat.example\n", Layar.teks(dialog));
        Layar.klik(dialog.findViewById(R.id.imgClose));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dokterKosongMenampilkanToast() {
        MainActivity beranda = Layar.beranda();
        // The table is emptied after the home screen has refilled it, so the list screen built
        // next finds no rows.
        new DBHandler(beranda, null, null, 1).deleteAll("tb_dokter");
        // Built directly rather than through dariBeranda, because opening the home screen again
        // would refill the table.
        DokterActivity activity = Robolectric.buildActivity(DokterActivity.class).setup().get();
        assertEquals("Data tidak ada !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void penyakitTerurutDanDialognyaLengkap() {
        PenyakitActivity activity = Layar.dariBeranda(R.id.btnPenyakit, PenyakitActivity.class);
        assertEquals("Campak\n", baris(activity.listView, 0));
        assertEquals("Dengue Fever\n", baris(activity.listView, 1));
        assertEquals("Typhoid Fever\n", baris(activity.listView, 2));

        // Expected drawable names and ids in sorted row order: Campak, Dengue Fever, Typhoid
        // Fever.
        String[] gambar = {"ic_campak", "ic_dbd", "ic_typhoid"};
        int[] resource = {R.drawable.ic_campak, R.drawable.ic_dbd, R.drawable.ic_typhoid};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = ketuk(activity.listView, i);
            ImageView imgPenyakit = dialog.findViewById(R.id.imgPenyakit);
            // getCreatedFromResId compares the resource the drawable was loaded from, not its
            // pixels.
            assertEquals(gambar[i], resource[i], shadowOf(imgPenyakit.getDrawable()).getCreatedFromResId());
            Layar.klik(dialog.findViewById(R.id.imgClose));
            assertFalse(dialog.isShowing());
        }

        Dialog dialog = ketuk(activity.listView, 0);
        assertEquals("Campak", ((TextView) dialog.findViewById(R.id.tvJudul)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvKterangan)).getText().toString().startsWith("Penyakit Campak adalah"));
        // Symptoms are expected numbered from 1, one per line, under a heading line.
        assertEquals("Gejala Umum :\n1. Panas badan / demam\n2. Sakit tenggorokan\n3. Gangguan pencernaan\n"
                + "4. Muncul bercak - bercak merah\n5. Nyeri otot\n6. Biasa terjadi pada anak - anak\n",
                ((TextView) dialog.findViewById(R.id.tvGejala)).getText().toString());
    }

    @Test
    public void penyakitTanpaGejalaTetapMenampilkanNamaDanDaftar() {
        PenyakitActivity activity = Layar.dariBeranda(R.id.btnPenyakit, PenyakitActivity.class);
        // Symptoms are removed after the list has loaded, so the disease rows are still there to
        // tap.
        new DBHandler(activity, null, null, 1).deleteAll("tb_gejala");
        Dialog dialog = ketuk(activity.listView, 0);
        // With no symptoms a toast appears, yet the dialog still opens and shows the disease name.
        assertEquals("Data tidak ada !", ShadowToast.getTextOfLatestToast());
        assertEquals("Campak", ((TextView) dialog.findViewById(R.id.tvJudul)).getText().toString());
        Layar.klik(dialog.findViewById(R.id.imgClose));
        // Unlike the empty doctor list, the disease list stays visible after the dialog closes.
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
    }
}
