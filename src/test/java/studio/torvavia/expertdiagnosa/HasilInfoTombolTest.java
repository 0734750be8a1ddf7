/*
 * Checks the result screen's message and its two buttons, the info screen opened from home, and
 * the pressed tint that ButtonClick applies. hasil builds HasilDiagnosaActivity from an intent
 * carrying the same extras DiagnosaActivity sends, with PRESENTASE fixed at "80". sentuh
 * dispatches a raw touch at (5, 5), so the touch listener runs without calling performClick
 * directly.
 */
package studio.torvavia.expertdiagnosa;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Layar hasil, layar info dan efek tekan ButtonClick.
 */
@RunWith(RobolectricTestRunner.class)
public class HasilInfoTombolTest {

    private HasilDiagnosaActivity hasil(String diagnosa) {
        Intent intent = new Intent().putExtra("DIAGNOSA", diagnosa).putExtra("PRESENTASE", "80");
        return Robolectric.buildActivity(HasilDiagnosaActivity.class, intent).setup().get();
    }

    @Test
    public void hasilMenampilkanPenyakitDanMembukaLayar() {
        // Each diagnosis code paired with the disease name the message must show.
        String[][] kasus = {{"TF", "Tifus"}, {"DB", "Demam Berdarah"}, {"CM", "Campak"}};
        for (String[] k : kasus) {
            assertEquals("Anda terjangkit " + k[1] + " dengan nilai densitas 80%. Segeralah periksakan diri anda ke dokter.",
                    hasil(k[0]).tvHasil.getText().toString());
        }
        // Opens home first so its tables are filled before berikutnya sets up DiagnosaActivity,
        // which reads the weight table.
        Layar.beranda();
        HasilDiagnosaActivity activity = hasil("TF");
        Layar.klik(activity.btnDiagnosa);
        // Each button finishes the result screen and starts the next one.
        assertTrue(activity.isFinishing());
        Layar.berikutnya(activity, DiagnosaActivity.class);

        activity = hasil("TF");
        Layar.klik(activity.btnHome);
        assertTrue(activity.isFinishing());
        Layar.berikutnya(activity, MainActivity.class);
    }

    @Test
    public void infoDibukaDariBeranda() {
        InfoActivity info = Layar.dariBeranda(R.id.btnInfo, InfoActivity.class);
        TextView tvInfo = info.findViewById(R.id.tvInfo);
        assertTrue(tvInfo.isShown());
        assertTrue(tvInfo.getText().toString().contains("Dempster-Shafer"));
        assertTrue(Layar.teks(info.getWindow().getDecorView()).contains("Tifus, Demam Berdarah dan Campak"));
    }

    private void sentuh(View view, int aksi) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, aksi, 5, 5, 0));
    }

    @Test
    public void buttonClickMenggelapkanSaatDitekan() {
        MainActivity beranda = Layar.beranda();
        sentuh(beranda.btnHome, MotionEvent.ACTION_DOWN);
        assertNotNull(beranda.btnHome.getColorFilter());
        // ACTION_CANCEL clears the tint without a click, so the menu button btnInfo stays hidden.
        sentuh(beranda.btnHome, MotionEvent.ACTION_CANCEL);
        assertNull(beranda.btnHome.getColorFilter());
        assertEquals(View.GONE, beranda.btnInfo.getVisibility());

        sentuh(beranda.btnHome, MotionEvent.ACTION_DOWN);
        sentuh(beranda.btnHome, MotionEvent.ACTION_UP);
        // Clicking a throwaway view only runs Layar.klik's main-looper idle, so the click posted
        // by ACTION_UP is delivered.
        Layar.klik(new View(beranda));
        assertNull(beranda.btnHome.getColorFilter());
        // Klik button tetap berjalan
        assertEquals(View.VISIBLE, beranda.btnInfo.getVisibility());
    }
}
