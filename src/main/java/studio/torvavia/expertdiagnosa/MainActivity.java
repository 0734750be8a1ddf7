/*
 * Acts as the app's main menu and refills the database every time the screen is created. onCreate
 * first compares today's date with a fixed cutoff and shows an expiry dialog if the cutoff has
 * passed. It then opens DBHandler and, for each of tb_bobot, tb_dokter, tb_penyakit and tb_gejala,
 * empties the table if it exists and inserts one row per entry of the matching in-memory array.
 * The home button toggles five menu buttons between hidden and spread out, tracked by klik. The
 * other buttons open the diagnosis, doctor, disease and info screens. Back and the exit button
 * both show the same leave dialog.
 */
package studio.torvavia.expertdiagnosa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import studio.torvavia.expertdiagnosa.data.ButtonClick;
import studio.torvavia.expertdiagnosa.data.Constant;
import studio.torvavia.expertdiagnosa.data.DBHandler;
import studio.torvavia.expertdiagnosa.data.DataBobot;
import studio.torvavia.expertdiagnosa.data.DataDokter;
import studio.torvavia.expertdiagnosa.data.DataGejala;
import studio.torvavia.expertdiagnosa.data.DataPenyakit;

public class MainActivity extends AppCompatActivity {
    /**
     * Only btnHome stays fixed. The other five are the pop-out menu that btnHome shows and hides.
     */
    ImageButton btnPakar, btnDiagnosa, btnPenyakit, btnInfo, btnHome, btnExit;
    // Inisialisasi variable boolean untuk mendeteksi klikan
    boolean klik = false;

    /**
     * Created once in onCreate before any insert. All four table loads below go through this one
     * handler.
     */
    DBHandler dbHandler;

    // Data gejala
    String[][] dataGejala = {
            {"G01", "Demam Tinggi", "TF,", "DB,", "CM", "0.6", "Apakah anda mengalami demam tinggi?"},
            {"G02", "Demam di waktu tertentu", "TF", "", "", "0.8", "Apakah anda mengalami demam di waktu tertentu?"},
            {"G03", "Sakit Kepala", "TF,", "DB,", "CM", "0.8", "Apakah anda mengalami sakit kepala?"},
            {"G04", "Gangguan Pencernaan", "TF,", "DB", "", "0.4", "Apakah anda mengalami gangguan pencernaan?"},
            {"G05", "Perubahan Warna Lidah", "TF,", "DB,", "CM", "0.5", "Apakah anda mengalami perubahan warna lidah?"},
            {"G06", "Mual - Mual & Sakit Perut", "TF,", "DB", "", "0.4", "Apakah anda mengalami mual-mual dan sakit perut?"},
            {"G07", "Terdapat bercak - bercak merah pada tubuh", "", "DB,", "CM", "0.6", "Apakah terdapat bercak-bercak merah pada tubuh?"},
            {"G08", "Sakit Tenggorokan", "TF,", "DB", "", "0.6", "Apakah anda mengalami sakit tenggorokan?"},
            {"G09", "Pendarahan", "", "DB", "", "0.4", "Apakah anda mengalami pendarahan?"},
            {"G10", "Umur < 12", "", "", "CM", "0.8", "Apakah umur anda < 12 tahun?"},
    };
    // Data Dokter
    String[][] dataDokter = {
            {"Dokter Contoh Satu", "Dokter Case Mix", "RS Contoh Sehat", "Jl. Contoh Raya No. 1, Kota Contoh 10001", "08.00 - 12.00", "layanan@rs-sehat.example"},
            {"Dokter Contoh Dua", "Dokter Umum", "Klinik Contoh Sejahtera", "Jl. Contoh Baru No. 2, Kota Contoh 10002", "08.00 - 14.00 & 16.00 - 21.00", "dokter2@klinik.example"},
            {"Dokter Contoh Tiga", "Dokter Umum", "Klinik Contoh Medika", "Perumahan Contoh Blok A No. 3 \u2013 4", "19.30 - 21.30", "dokter3@klinik.example"},
    };
    // Data Penyakit
    String[][] dataPenyakit = {
            {"Typhoid Fever", "Demam tifoid merupakan infeksi yang disebabkan oleh bakteri Salmonella typhi. Bakteri ini masuk ke dalam tubuh atau tepatnya ke saluran pencernaan melalui makanan atau minuman yang terkontaminasi.", "ic_typhoid"},
            {"Dengue Fever", "Demam berdarah atau demam dengue (disingkat DBD) adalah infeksi yang disebabkan oleh virus dengue. Nyamuk atau/ beberapa jenis nyamuk menularkan (atau menyebarkan) virus dengue.", "ic_dbd"},
            {"Campak", "Penyakit Campak adalah suatu infeksi virus yang sangat menular, yang ditandai dengan demam, batuk, konjungtivitis (peradangan selaput ikat mata/konjungtiva) dan ruam kulit. Penyakit ini disebabkan karena infeksi virus campak golongan Paramixovirus.", "ic_campak"},
    };
    // Data Detail Gejala
    String[][] dataDetailGejala = {
            {"Typhoid Fever", "Demam tinggi yang berkepenjangan terutama pada sore dan malam hari."},
            {"Typhoid Fever", "Penderita akan merasakan sakit kepala dan sakit perut."},
            {"Typhoid Fever", "Penderita akan mengalami perubahan warna lidah serta munculnya bercak \u2013 bercak kemerahan."},
            {"Typhoid Fever", "Terjadinya gangguan pencernaan, pada orang dewasa biasanya akan sulit buang air besar sedangkan pada anak- anak biasanya akan terjadi diare."},
            {"Typhoid Fever", "Pada keadaan yang berat penderita bertambah sakit dan kesadaran mulai menurun."},
            {"Dengue Fever", "Suhu badan tinggi yang bisa mencapai 41 derajat celcius"},
            {"Dengue Fever", "Tubuh menggigil"},
            {"Dengue Fever", "Kehilangan nafsu makan"},
            {"Dengue Fever", "Lemas"},
            {"Dengue Fever", "Sakit kepala & tenggorokan"},
            {"Dengue Fever", "Mual-mual & muntah"},
            {"Dengue Fever", "Munculnya bercak - bercak merah di kulit (terutama pada anak-anak)"},
            {"Campak", "Panas badan / demam"},
            {"Campak", "Sakit tenggorokan"},
            {"Campak", "Gangguan pencernaan"},
            {"Campak", "Muncul bercak - bercak merah"},
            {"Campak", "Nyeri otot"},
            {"Campak", "Biasa terjadi pada anak - anak"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Menyembunyikan action bar
        getSupportActionBar().hide();

        // Mendaftarkan komponen-komponen
        btnHome = findViewById(R.id.btnHome);
        btnDiagnosa = findViewById(R.id.btnDiagnosa);
        btnPakar = findViewById(R.id.btnPakar);
        btnPenyakit = findViewById(R.id.btnPenyakit);
        btnInfo = findViewById(R.id.btnInfo);
        btnExit = findViewById(R.id.btnExit);

        // Inisialisasi date format
        String datenow = DateFormat.format("dd/MM/yyyy", new Date()).toString();
        // Memeriksa apakah tanggal sekarang melebihi yang ditentukan
        if (compareDates(datenow, "04/06/2018")) {
            // Menampilkan dialog expired
            menuOutDate();
        }

        // Membuka koneksi database
        dbHandler = new DBHandler(this, null, null, Constant.DATABASE_VERSION);

        // Membuat table bobot
        if (dbHandler.isTableExists("tb_bobot")) {
            // Mengosongkan tabel bobot
            dbHandler.deleteAll("tb_bobot");
        }
        // tb_bobot is rebuilt from dataGejala. Emptying the table first keeps repeated launches
        // from piling up duplicate rows. Each row's seven strings pass in order to DataBobot:
        // code, name, three disease-code slots (each TF, DB, CM or empty, some with a trailing
        // comma kept as it is), a decimal weight as a string, and the question to ask.
        for (int i = 0; i < dataGejala.length; i++) {
            // Memasukkan data bobot
            DataBobot data = new DataBobot(dataGejala[i][0], dataGejala[i][1], dataGejala[i][2], dataGejala[i][3], dataGejala[i][4],
                    dataGejala[i][5], dataGejala[i][6]);
            dbHandler.addBobot(data);
        }

        // Membuat table dokter
        if (dbHandler.isTableExists("tb_dokter")) {
            // Mengosongkan tabel dokter
            dbHandler.deleteAll("tb_dokter");
        }
        // tb_dokter follows the same empty-then-insert pattern. Each dataDokter row passes six
        // strings in order to DataDokter.
        for (int i = 0; i < dataDokter.length; i++) {
            // Memasukkan data dokter
            DataDokter data = new DataDokter(dataDokter[i][0], dataDokter[i][1], dataDokter[i][2], dataDokter[i][3], dataDokter[i][4],
                    dataDokter[i][5]);
            dbHandler.addDokter(data);
        }

        // Membuat table penyakit
        if (dbHandler.isTableExists("tb_penyakit")) {
            // Mengosongkan tabel penyakit
            dbHandler.deleteAll("tb_penyakit");
        }
        // Each tb_penyakit row holds a name, a description and a drawable name. PenyakitActivity
        // later turns the drawable name into an image id at runtime, so the third column has to
        // match an existing drawable resource name.
        for (int i = 0; i < dataPenyakit.length; i++) {
            // Memasukkan data penyakit
            DataPenyakit data = new DataPenyakit(dataPenyakit[i][0], dataPenyakit[i][1], dataPenyakit[i][2]);
            dbHandler.addPenyakit(data);
        }

        // Membuat table gejala
        if (dbHandler.isTableExists("tb_gejala")) {
            // Mengosongkan tabel gejala
            dbHandler.deleteAll("tb_gejala");
        }
        // tb_gejala links free-text symptoms to a disease by its full name, such as Dengue Fever,
        // not by the TF, DB or CM codes. PenyakitActivity looks symptoms up by that same string,
        // so the first column here must match a dataPenyakit name exactly.
        for (int i = 0; i < dataDetailGejala.length; i++) {
            // Memasukkan data gejala
            DataGejala data = new DataGejala(dataDetailGejala[i][0], dataDetailGejala[i][1]);
            dbHandler.addGejala(data);
        }

        // Menetapkan onTouch listener untuk button
        btnHome.setOnTouchListener(new ButtonClick());
        btnDiagnosa.setOnTouchListener(new ButtonClick());
        btnPakar.setOnTouchListener(new ButtonClick());
        btnPenyakit.setOnTouchListener(new ButtonClick());
        btnInfo.setOnTouchListener(new ButtonClick());
        btnExit.setOnTouchListener(new ButtonClick());

        // Menetapkan click listener untuk button
        btnHome.setOnClickListener(new View.OnClickListener() {
            // klik starts out false, so the first press goes to the else branch and fans the
            // buttons out. Each press then flips klik, so the presses alternate between showing
            // and hiding.
            @Override
            public void onClick(View v) {
                // Mendeteksi apakah sudah diklik
                if (klik) {
                    // Memulihkan posisi button
                    btnDiagnosa.animate().translationX(0f).start();
                    // Resetting every translation to 0 sends the buttons back to their layout
                    // positions before they are made GONE.
                    btnInfo.animate().translationX(0f).start();
                    btnPakar.animate().translationX(0f).start();
                    btnPakar.animate().translationY(0f).start();
                    btnPenyakit.animate().translationX(0f).start();
                    btnPenyakit.animate().translationY(0f).start();
                    btnExit.animate().translationY(0f).start();
                    // Menyembunyikan semua button
                    btnDiagnosa.setVisibility(View.GONE);
                    // A GONE button takes no space in the layout and cannot be tapped while the
                    // menu is collapsed.
                    btnPakar.setVisibility(View.GONE);
                    btnPenyakit.setVisibility(View.GONE);
                    btnInfo.setVisibility(View.GONE);
                    btnExit.setVisibility(View.GONE);
                    // Merubah status klik
                    klik = false;
                } else {
                    // Menampilkan semua button
                    btnDiagnosa.setVisibility(View.VISIBLE);
                    btnPakar.setVisibility(View.VISIBLE);
                    btnPenyakit.setVisibility(View.VISIBLE);
                    btnInfo.setVisibility(View.VISIBLE);
                    btnExit.setVisibility(View.VISIBLE);
                    // Memindahkan posisi button
                    btnDiagnosa.animate().translationX(-350f).start();
                    // The offsets are in pixels from each button's layout position. Diagnosa moves
                    // left 350 and Info moves right 350. Pakar and Penyakit each move up 350 and
                    // 200 to the left or right. Exit moves down 350.
                    btnInfo.animate().translationX(350f).start();
                    btnPakar.animate().translationX(-200f).start();
                    btnPakar.animate().translationY(-350f).start();
                    btnPenyakit.animate().translationX(200f).start();
                    btnPenyakit.animate().translationY(-350f).start();
                    btnExit.animate().translationY(350f).start();
                    // Merubah status klik
                    klik = true;
                }
            }
        });

        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every menu target opens through openPage, which finishes this screen. Coming
                // back to the menu therefore creates a new MainActivity, which repeats the date
                // check and refills all four tables.
                openPage(InfoActivity.class);
            }
        });

        btnPakar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(DokterActivity.class);
            }
        });

        btnPenyakit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(PenyakitActivity.class);
            }
        });

        btnDiagnosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(DiagnosaActivity.class);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExit();
            }
        });

    }

    // Method untuk membanding tanggal
    public boolean compareDates(String d1,String d2)
    {
        // Returns true only when d1 is strictly later than d2, with both read as day/month/year.
        // On the cutoff day itself the result is false, because after() is strict. If either
        // string fails to parse, the stack trace is printed and the method returns false, so a
        // parse failure never shows the expiry dialog. onCreate passes today's date, formatted
        // with the same pattern, as d1.
        boolean outdate = false;
        try{
            // SimpleDateFormat parses leniently by default, so an out-of-range value such as day
            // 32 rolls over into the next month instead of throwing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);

            if(date1.after(date2))
            {
                outdate = true;
            }
        }catch(ParseException ex){
            ex.printStackTrace();
        }
        return outdate;
    }

    // Method untuk melakukan action berpindah halaman
    public void openPage(Class nameclass) {
        // Starts the chosen screen and then finishes this one, so the menu is not kept underneath
        // it. The result and disease screens return by starting a new MainActivity.
        Intent i = new Intent(this, nameclass);
        startActivity(i);
        finish();
    }

    // Method dipanggil ketika terdeteksi button kembali ditekan
    @Override
    public void onBackPressed() {
        // Back never leaves the menu directly. It only opens the exit confirmation.
        menuExit();
    }

    // Method untuk menampilkan dialog keluar
    public void menuExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.ic_logo);
        builder.setMessage("Anda yakin ingin keluar?");
        // The positive button is labelled CANCEL and only closes the dialog. The negative button
        // is the one that leaves.
        builder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("KELUAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // System.exit(0) ends the whole process at once.
                System.exit(0);
                finish();
            }
        });
        builder.show();
    }

    // Method untuk menampilkan dialog expired
    public void menuOutDate() {
        // show() at the end does not block, so onCreate keeps filling the tables and wiring up the
        // buttons while this dialog is on screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.ic_logo);
        // Because the dialog cannot be cancelled, Back and taps outside it cannot dismiss it. Only
        // its two buttons close it.
        builder.setCancelable(false);
        builder.setMessage("This application is out of date, please call developer (Budi - 081200000000)");
        builder.setPositiveButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });
        // Batal does the same as Keluar here. Both end the process, so neither choice returns to
        // the app.
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });
        builder.show();

    }
}
