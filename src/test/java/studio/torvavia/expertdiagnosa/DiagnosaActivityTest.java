/*
 * Walks the ten-question diagnosis screen: moving between questions, the confirmation dialog after
 * the tenth, the result passed to HasilDiagnosaActivity, and the helpers cekSameString and cekMax
 * called directly. mulai opens the screen from the home button so the weight table is filled
 * first. jawab answers all ten questions, Ya only for the given question numbers, pressing Next
 * after each, and returns the dialog that follows the tenth. Tests that reach a result read the
 * DIAGNOSA and PRESENTASE extras of the started intent, then build the result screen from that
 * same intent.
 */
package studio.torvavia.expertdiagnosa;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import studio.torvavia.expertdiagnosa.data.DBHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiagnosaActivityTest {

    private DiagnosaActivity mulai() {
        return Layar.dariBeranda(R.id.btnDiagnosa, DiagnosaActivity.class);
    }

    // Menjawab kesepuluh soal; Ya pada soal yang disebut, Tidak pada yang lain
    private AlertDialog jawab(DiagnosaActivity activity, Integer... soalYa) {
        for (int i = 0; i < 10; i++) {
            // Question numbers start at 1, hence i + 1; the boxed Integer list matches the
            // autoboxed int.
            Layar.klik(Arrays.asList(soalYa).contains(i + 1) ? activity.btnYa : activity.btnTidak);
            Layar.klik(activity.btnNext);
        }
        // The cast fails unless the dialog after the tenth Next is an AlertDialog.
        AlertDialog dialog = (AlertDialog) Layar.dialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void soalTampilBerurutan() {
        DiagnosaActivity activity = mulai();
        assertEquals("G01 (Soal ke-1 dari 10)", activity.tvSoal.getText().toString());
        assertEquals("Apakah anda mengalami demam tinggi?", activity.tvPertanyaan.getText().toString());
        assertEquals(View.INVISIBLE, activity.btnBack.getVisibility());

        // Next with no choice selected shows a toast and must stay on question 1.
        Layar.klik(activity.btnNext);
        assertEquals("Anda belum memberikan jawaban !", ShadowToast.getTextOfLatestToast());
        assertEquals("G01 (Soal ke-1 dari 10)", activity.tvSoal.getText().toString());

        Layar.klik(activity.btnYa);
        Layar.klik(activity.btnNext);
        assertEquals("G02 (Soal ke-2 dari 10)", activity.tvSoal.getText().toString());
        assertEquals("Apakah anda mengalami demam di waktu tertentu?", activity.tvPertanyaan.getText().toString());
        assertEquals(View.VISIBLE, activity.btnBack.getVisibility());
        // The choice is cleared on moving to the next question.
        assertFalse(activity.btnYa.isChecked());

        // Going back from question 2 returns to question 1, where Back is hidden again.
        Layar.klik(activity.btnBack);
        assertEquals("G01 (Soal ke-1 dari 10)", activity.tvSoal.getText().toString());
        assertEquals(View.INVISIBLE, activity.btnBack.getVisibility());

        // Starts from question 1 again after Back; ten No answers end on question 10, and the
        // negative button closes the dialog without leaving it.
        AlertDialog dialog = jawab(activity);
        assertEquals("G10 (Soal ke-10 dari 10)", activity.tvSoal.getText().toString());
        assertEquals("Apakah umur anda < 12 tahun?", activity.tvPertanyaan.getText().toString());
        Layar.klik(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hitungDiagnosaMembukaHasil() {
        DiagnosaActivity activity = mulai();
        // Ya only on questions 2 and 10.
        AlertDialog dialog = jawab(activity, 2, 10);
        assertTrue(Layar.teks(dialog).contains("HITUNG DIAGNOSA"));
        // Koreksi jawaban lalu hitung lagi: perhitungan dimulai dari awal
        Layar.klik(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Next on question 10 with no new click reopens the dialog, so the earlier answer is kept;
        // the result must equal a single calculation, not an accumulated one.
        Layar.klik(activity.btnNext);
        dialog = (AlertDialog) Layar.dialog();
        Layar.klik(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("CM", intent.getStringExtra("DIAGNOSA"));
        // The percentage arrives as a string with three decimals.
        assertEquals("83.333", intent.getStringExtra("PRESENTASE"));
        HasilDiagnosaActivity hasil = Layar.berikutnya(activity, HasilDiagnosaActivity.class);
        assertEquals("Anda terjangkit Campak dengan nilai densitas 83.333%. Segeralah periksakan diri anda ke dokter.",
                hasil.tvHasil.getText().toString());
    }

    @Test
    public void satuJawabanYaMembukaHasil() {
        DiagnosaActivity activity = mulai();
        Layar.klik(jawab(activity, 2).getButton(DialogInterface.BUTTON_POSITIVE));
        // G02 hanya TF dengan densitas 0.8
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // Parsed as a number so the check does not depend on how 80 is formatted.
        assertEquals(80.0, Double.parseDouble(intent.getStringExtra("PRESENTASE")), 1e-9);
        HasilDiagnosaActivity hasil = Layar.berikutnya(activity, HasilDiagnosaActivity.class);
        // The code TF is shown to the user as Tifus.
        assertTrue(hasil.tvHasil.getText().toString().startsWith("Anda terjangkit Tifus dengan nilai densitas 80"));
    }

    @Test
    public void tabelBobotKosongMenampilkanToast() {
        // The weight table is emptied after the home screen refilled it, and the screen is built
        // directly so it is not refilled again.
        new DBHandler(Layar.beranda(), null, null, 1).deleteAll("tb_bobot");
        DiagnosaActivity activity = Robolectric.buildActivity(DiagnosaActivity.class).setup().get();
        assertEquals("Data tidak ada !", ShadowToast.getTextOfLatestToast());
        // With no questions the answer group is hidden, and Next still refuses with the no-answer
        // toast.
        assertEquals(View.GONE, activity.radGroup.getVisibility());
        Layar.klik(activity.btnNext);
        assertEquals("Anda belum memberikan jawaban !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tanpaJawabanYaMenampilkanToast() {
        DiagnosaActivity activity = mulai();
        AlertDialog dialog = jawab(activity);
        Layar.klik(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Jawaban anda no semua !", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // When every answer is No, no screen is started and the dialog is dismissed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cekSameStringMengambilKodeYangSama() {
        // Not set up, so onCreate has not run; cekSameString is expected to work from its
        // arguments alone.
        DiagnosaActivity activity = Robolectric.buildActivity(DiagnosaActivity.class).get();
        // The codes common to both lists, in the first list's order, e.g. "TF,DB" and "TF,DB,CM"
        // give "TF,DB".
        assertEquals("TF", activity.cekSameString("TF,DB,CM", "TF"));
        assertEquals("TF,DB", activity.cekSameString("TF,DB", "TF,DB,CM"));
        assertEquals("TF,DB,CM", activity.cekSameString("TF,DB,CM", "TF,DB,CM"));
        // With no shared code the first argument is returned unchanged, e.g. "CM" against "TF"
        // stays "CM".
        assertEquals("CM", activity.cekSameString("CM", "TF"));
        assertEquals("DB", activity.cekSameString("DB", "Teta"));
    }

    @Test
    public void cekMaxMenggabungDanMenormalisasi() {
        DiagnosaActivity activity = mulai();
        // TF 0.3 + 0.3 = 0.6, Teta 0.4, dinormalisasi 0.6 / 0.6 = 1.0 dan dibatasi 95
        activity.cekMax(Arrays.asList("TF", "Teta", "TF", "Teta"), Arrays.asList(0.3, 0.2, 0.3, 0.2));
        // Repeated names are merged into one entry each, in first-seen order.
        assertEquals(Arrays.asList("TF", "Teta"), activity.listMTextSebelumnya);
        assertEquals(1.0, activity.listMValueSebelumnya.get(0), 1e-9);
        // Teta is summed to 0.4 and left as it is.
        assertEquals(0.4, activity.listMValueSebelumnya.get(1), 1e-9);
        assertEquals("TF", activity.penyakitHasilDiagnosa);
        // TF reaches 1.0, that is 100%, but the percentage is capped at 95.
        assertEquals(95.0, activity.presentase, 1e-9);

        // Nilai sama besar: yang pertama dipertahankan
        activity.cekMax(Arrays.asList("DB", "CM", "Teta"), Arrays.asList(0.4, 0.4, 0.2));
        assertEquals("DB", activity.penyakitHasilDiagnosa);
        // DB and CM tie at 0.4 and the first, DB, is kept; 0.4 / (0.4 + 0.4) = 0.5 gives 50.
        assertEquals(50.0, activity.presentase, 1e-9);
    }
}
