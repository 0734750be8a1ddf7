/*
 * Shows the result of a diagnosis. onCreate reads a disease code and a percentage from the
 * launching Intent's extras. It turns the code into a readable disease name and writes one
 * sentence into the result TextView. Three buttons lead away from the screen: one starts a new
 * diagnosis, one returns to the main menu and one asks before ending the process. The system back
 * key also returns to the main menu.
 */
package studio.torvavia.expertdiagnosa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import studio.torvavia.expertdiagnosa.data.ButtonClick;

public class HasilDiagnosaActivity extends AppCompatActivity {
    ImageButton btnDiagnosa, btnHome, btnExit;
    TextView tvHasil;

    /**
     * The empty defaults let the sentence still be built when a field is not filled. namaPenyakit
     * stays empty when the code matches none of the three branches, so the sentence then names no
     * disease.
     */
    String diagnosa = "", presentase = "", namaPenyakit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_diagnosa);

        // Menyembunyikan action bar
        getSupportActionBar().hide();

        // Mendaftarkan komponen-komponen
        btnDiagnosa = findViewById(R.id.btnDiagnosa);
        btnHome     = findViewById(R.id.btnHome);
        btnExit     = findViewById(R.id.btnExit);
        tvHasil    = findViewById(R.id.tvDiagnosa);

        // Menetapkan onTouch listener untuk button
        btnDiagnosa.setOnTouchListener(new ButtonClick());
        btnHome.setOnTouchListener(new ButtonClick());
        btnExit.setOnTouchListener(new ButtonClick());

        // Menerima data yang telah dikirim
        Bundle extras = getIntent().getExtras();
        // Without extras, no sentence is built and the result view keeps whatever text the layout
        // gives it.
        if (extras != null) {
            diagnosa = extras.getString("DIAGNOSA");
            presentase = extras.getString("PRESENTASE");

            // TF, DB and CM are the same disease codes that MainActivity's symptom table lists for
            // each symptom. For example, DIAGNOSA=DB with PRESENTASE=72 produces a sentence naming
            // Demam Berdarah with a density of 72%. The percentage string is inserted as it is,
            // followed by a literal percent sign.
            if(diagnosa.equals("TF")) {
                namaPenyakit = "Tifus";
            }else if(diagnosa.equals("DB")) {
                namaPenyakit = "Demam Berdarah";
            }else if(diagnosa.equals("CM")) {
                namaPenyakit = "Campak";
            }

            tvHasil.setText("Anda terjangkit "+namaPenyakit+" dengan nilai densitas "+presentase+"%. Segeralah periksakan diri anda ke dokter.");
        }

        // Menetapkan click listener untuk button
        btnDiagnosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(DiagnosaActivity.class);
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(MainActivity.class);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExit();
            }
        });
    }

    // Method untuk menampilkan dialog keluar
    public void menuExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.ic_logo);
        builder.setMessage("Anda yakin ingin keluar?");
        builder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // The negative button is the one labelled to leave. System.exit(0) ends the whole process,
        // not only this screen.
        builder.setNegativeButton("KELUAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                finish();
            }
        });
        builder.show();
    }

    // Method untuk melakukan action berpindah halaman
    public void openPage(Class nameclass) {
        // openPage finishes this screen after starting the next one, so the result screen is not
        // kept on the back stack. menuBack does the same thing for the main menu only.
        Intent i = new Intent(this, nameclass);
        startActivity(i);
        finish();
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
        // Back is sent to a new main menu instead of to whatever screen lies below this one.
        menuBack(); // Menjalankan method utama
    }
}
