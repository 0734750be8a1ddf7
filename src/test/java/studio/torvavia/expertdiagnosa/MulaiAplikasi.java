/*
 * Runs the app the way a launcher would and dumps what it shows: it resolves the launch intent
 * from the package manager, builds that activity through its full lifecycle, prints the visible
 * texts and image-button descriptions, and saves the decor view as a PNG. If a dialog is showing
 * afterwards, it is printed and saved in the same way. NATIVE graphics mode is set so drawing into
 * a Bitmap produces real pixels.
 */
package studio.torvavia.expertdiagnosa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Perintah mulai: menjalankan aplikasi di Robolectric seperti launcher, mencetak isi layar dan
 * dialog yang tampil, lalu menyimpan tangkapan layar ke target/layar.png dan target/dialog.png.
 * Jalankan dengan: mvn test -Dtest=MulaiAplikasi
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MulaiAplikasi {

    @Test
    public void mulai() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest, so this follows whichever activity is
        // declared as launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the declared class is not an Activity.
        Class<? extends Activity> kelas = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(kelas, intent).setup().get();
        System.out.println("== Layar " + kelas.getSimpleName());
        cetak(activity.getWindow().getDecorView());
        simpan(activity.getWindow().getDecorView(), "target/layar.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was ever created, and a dismissed one is skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            cetak(dialog.getWindow().getDecorView());
            simpan(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
    }

    // Mencetak teks dan button yang terlihat
    private void cetak(View view) {
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews print nothing; a TextView with text is printed and not descended into.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            // An ImageButton prints its content description in brackets, "[null]" if none is set.
            System.out.println("  [" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cetak(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void simpan(View view, String nama) throws Exception {
        // Uses the size from the last layout; createBitmap throws if either dimension is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist;
        // try-with-resources closes the file, and PNG ignores the quality value.
        try (FileOutputStream out = new FileOutputStream(nama)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + nama + ")");
    }
}
