/*
 * Covers the home screen: every start refills the tables and shows a non-cancelable out-of-date
 * dialog; compareDates; the menu that btnHome animates open and closed; navigation from each menu
 * button and back; and the exit dialog reached three ways. jumlah counts rows through a fresh
 * DBHandler on the application context. Screen changes go through Layar, so each next activity is
 * built from the intent that was actually started.
 */
package studio.torvavia.expertdiagnosa;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import studio.torvavia.expertdiagnosa.data.DBHandler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private int jumlah(String tabel) {
        return new DBHandler(RuntimeEnvironment.getApplication(), null, null, 1).selectAllTable(tabel, "").getCount();
    }

    @Test
    public void setiapMulaiTabelDiisiUlangDanDialogKedaluwarsaTampil() {
        // Started twice: the counts after the second start must still equal the seed sizes, so
        // rows are replaced rather than appended.
        Layar.beranda();
        Layar.beranda();
        assertEquals(10, jumlah("tb_bobot"));
        assertEquals(3, jumlah("tb_dokter"));
        assertEquals(3, jumlah("tb_penyakit"));
        assertEquals(18, jumlah("tb_gejala"));

        Dialog dialog = Layar.dialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        String teks = Layar.teks(dialog);
        assertTrue(teks, teks.startsWith("Diagnosa Pakar\nThis application is out of date"));
        // android.R.id.icon is the AlertDialog title icon, expected to be the app logo.
        assertEquals(R.drawable.ic_logo, shadowOf(((android.widget.ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        assertTrue(teks, teks.contains("Keluar") && teks.contains("Batal"));
    }

    @Test
    public void compareDatesHanyaBenarBilaLebihAkhir() {
        MainActivity activity = Layar.beranda();
        // Only a strictly later first date gives true; equal and earlier dates give false.
        assertFalse(activity.compareDates("04/06/2018", "04/06/2018"));
        assertTrue(activity.compareDates("05/06/2018", "04/06/2018"));
        assertFalse(activity.compareDates("03/06/2018", "04/06/2018"));
        // Text that is not a date gives false instead of throwing.
        assertFalse(activity.compareDates("bukan tanggal", "04/06/2018"));
    }

    @Test
    public void btnHomeMembukaDanMenutupMenu() {
        MainActivity activity = Layar.beranda();
        View[] menu = {activity.btnDiagnosa, activity.btnPakar, activity.btnPenyakit, activity.btnInfo, activity.btnExit};
        // Expected end offsets in the same order as menu: left, upper left, upper right, right and
        // below.
        float[][] posisi = {{-350, 0}, {-200, -350}, {200, -350}, {350, 0}, {0, 350}};

        Layar.klik(activity.btnHome);
        // Advances the clock by one second so the opening animation has ended before positions are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < menu.length; i++) {
            assertEquals(View.VISIBLE, menu[i].getVisibility());
            assertEquals(posisi[i][0], menu[i].getTranslationX(), 0.01);
            assertEquals(posisi[i][1], menu[i].getTranslationY(), 0.01);
            // Tombol utuh di layar
            Rect rect = new Rect();
            // The visible rectangle must equal the full size, so no moved button is clipped by the
            // screen edge.
            assertTrue(menu[i].getGlobalVisibleRect(rect));
            assertEquals(menu[i].getWidth(), rect.width());
            assertEquals(menu[i].getHeight(), rect.height());
        }

        // The second click closes the menu: every button is hidden again and back at offset 0.
        Layar.klik(activity.btnHome);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View button : menu) {
            assertEquals(View.GONE, button.getVisibility());
            assertEquals(0, button.getTranslationX(), 0.01);
            assertEquals(0, button.getTranslationY(), 0.01);
        }
    }

    @Test
    public void menuMembukaLayarDanKembaliKeBeranda() {
        Class<?>[] tujuan = {InfoActivity.class, DokterActivity.class, PenyakitActivity.class, DiagnosaActivity.class};
        int[] tombol = {R.id.btnInfo, R.id.btnPakar, R.id.btnPenyakit, R.id.btnDiagnosa};
        for (int i = 0; i < tujuan.length; i++) {
            // asSubclass turns the wildcard class into the Activity type dariBeranda requires.
            Activity layar = Layar.dariBeranda(tombol[i], tujuan[i].asSubclass(Activity.class));

            // Tombol kembali di HP
            layar.onBackPressed();
            assertTrue(layar.isFinishing());
            Layar.berikutnya(layar, MainActivity.class);
        }
        // btnBack di layar lain
        Class<?>[] layarLain = {InfoActivity.class, DokterActivity.class, PenyakitActivity.class};
        for (Class<?> kelas : layarLain) {
            // Built directly rather than from home, so only the on-screen btnBack path is checked.
            Activity layar = Robolectric.buildActivity(kelas.asSubclass(Activity.class)).setup().get();
            Layar.klik(layar.findViewById(R.id.btnBack));
            assertTrue(layar.isFinishing());
            Layar.berikutnya(layar, MainActivity.class);
        }
        // Built without extras; back must still lead home.
        HasilDiagnosaActivity hasil = Robolectric.buildActivity(HasilDiagnosaActivity.class).setup().get();
        hasil.onBackPressed();
        Layar.berikutnya(hasil, MainActivity.class);
    }

    @Test
    public void dialogKeluarDitutupDenganCancel() {
        MainActivity beranda = Layar.beranda();
        HasilDiagnosaActivity hasil = Robolectric.buildActivity(HasilDiagnosaActivity.class).setup().get();
        // The exit dialog opened from the home button, the home back press and the result screen's
        // button.
        Runnable[] pembuka = {
                () -> Layar.klik(beranda.btnExit),
                () -> beranda.onBackPressed(),
                () -> Layar.klik(hasil.btnExit)};
        for (Runnable buka : pembuka) {
            buka.run();
            AlertDialog dialog = (AlertDialog) Layar.dialog();
            assertTrue(dialog.isShowing());
            String teks = Layar.teks(dialog);
            assertTrue(teks, teks.contains("Anda yakin ingin keluar?") && teks.contains("KELUAR"));
            // The positive button must dismiss the dialog, so the next opener in the loop gets a
            // new one.
            Layar.klik(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(dialog.isShowing());
        }
    }
}
