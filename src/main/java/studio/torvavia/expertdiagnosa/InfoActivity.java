package studio.torvavia.expertdiagnosa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import studio.torvavia.expertdiagnosa.data.ButtonClick;

/**
 * Halaman informasi aplikasi. Teksnya ada di layout activity_info.
 */
public class InfoActivity extends AppCompatActivity {
    ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Menyembunyikan action bar
        getSupportActionBar().hide();

        // Mendaftarkan komponen-komponen
        btnBack = findViewById(R.id.btnBack);

        // Menetapkan onTouch listener untuk button
        btnBack.setOnTouchListener(new ButtonClick());

        // Menetapkan click listener untuk button
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuBack();
            }
        });
    }

    // Method untuk menampilkan halaman utama
    public void menuBack() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    // Method dipanggil ketika terdeteksi button kembali ditekan
    @Override
    public void onBackPressed() {
        menuBack();
    }
}
