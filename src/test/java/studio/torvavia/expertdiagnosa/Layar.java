package studio.torvavia.expertdiagnosa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pembantu tes: membuka layar seperti aplikasi membukanya dan membaca teks yang tampil.
 */
class Layar {

    // Membuka layar beranda; tabel diisi ulang dan dialog kedaluwarsa tampil
    static MainActivity beranda() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Membuka layar dari tombol di beranda, seperti pengguna; beranda selesai
    static <T extends Activity> T dariBeranda(int tombol, Class<T> kelas) {
        MainActivity beranda = beranda();
        klik(beranda.findViewById(tombol));
        assertTrue(beranda.isFinishing());
        return berikutnya(beranda, kelas);
    }

    // Membuka layar berikutnya yang dimulai oleh activity, setelah memastikan kelasnya
    static <T extends Activity> T berikutnya(Activity dari, Class<T> kelas) {
        Intent intent = shadowOf(dari).getNextStartedActivity();
        assertEquals(kelas.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(kelas, intent).setup().get();
    }

    static void klik(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    // Semua teks yang terlihat di dalam view, satu baris per TextView
    static String teks(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder hasil = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hasil.append(teks(((ViewGroup) view).getChildAt(i)));
            }
        }
        return hasil.toString();
    }

    static String teks(Dialog dialog) {
        return teks(dialog.getWindow().getDecorView());
    }
}
