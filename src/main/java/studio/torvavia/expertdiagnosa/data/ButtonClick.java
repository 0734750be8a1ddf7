package studio.torvavia.expertdiagnosa.data;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Efek tekan untuk ImageButton: gambar digelapkan selama ditekan dan dipulihkan saat dilepas atau
 * batal. onTouch mengembalikan false agar click listener button tetap berjalan.
 */
public class ButtonClick implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView button = (ImageView) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Menggelapkan gambar button
                button.setColorFilter(Color.argb(110, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Memulihkan gambar button
                button.clearColorFilter();
                break;
        }
        return false;
    }
}
