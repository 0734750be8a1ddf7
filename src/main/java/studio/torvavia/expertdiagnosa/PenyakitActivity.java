/*
 * Lists the diseases stored in tb_penyakit and shows the details of one when it is tapped.
 * getAllData copies every row into four parallel lists whose indexes match the ListView positions,
 * and gives only the names to PenyakitAdapter. dialogPenyakit uses the tapped position to fill a
 * full-width dialog. The dialog shows the name, the description, a drawable found by name and a
 * numbered symptom list queried from tb_gejala by the disease name. Back, the back button and the
 * action-bar home item each start a new main menu.
 */
package studio.torvavia.expertdiagnosa;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import studio.torvavia.expertdiagnosa.ListAdapter.PenyakitAdapter;
import studio.torvavia.expertdiagnosa.data.ButtonClick;
import studio.torvavia.expertdiagnosa.data.Constant;
import studio.torvavia.expertdiagnosa.data.DBHandler;

public class PenyakitActivity extends AppCompatActivity {
    /**
     * getAllData and dialogPenyakit both reuse this field. Each one reassigns it and closes it
     * before returning, so no cursor stays open between calls.
     */
    Cursor Csr;
    DBHandler dbHandler;
    ListView listView;
    ImageButton btnBack;
    /**
     * Index i in each of the four lists describes the same tb_penyakit row. dialogPenyakit relies
     * on this when it reads all four lists with the tapped position.
     */
    List<String> listPENYAKIT_ID = new ArrayList<String>();
    List<String> listPENYAKIT_NAMA = new ArrayList<String>();
    List<String> listPENYAKIT_KETERANGAN = new ArrayList<String>();
    List<String> listPENYAKIT_GAMBAR = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penyakit);

        // Menyembunyikan action bar
        getSupportActionBar().hide();

        // Mendaftarkan komponen-komponen
        listView = findViewById(R.id.listView);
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

        // Membuka koneksi database
        dbHandler = new DBHandler(this, null, null, Constant.DATABASE_VERSION);
        // Menjalankan method mengambil semua data dari penyakit
        getAllData();
    }

    // Method untuk mengambil data dari tabel penyakit
    public void getAllData() {
        // Mengambil semua data dari tabel penyakit
        Csr = dbHandler.selectAllTable("tb_penyakit", "penyakit_nama");

        // An empty table hides the list and shows a toast instead. The cursor is closed after
        // either branch.
        if (Csr.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            // Pindah ke baris pertama data cursor
            Csr.moveToFirst();
            // Mengosongkan list data
            listPENYAKIT_ID.clear();
            listPENYAKIT_NAMA.clear();
            listPENYAKIT_KETERANGAN.clear();
            listPENYAKIT_GAMBAR.clear();

            while (Csr.isAfterLast() == false) {
                // Menambahkan data ke dalam list
                listPENYAKIT_ID.add(Csr.getString(0));
                listPENYAKIT_NAMA.add(Csr.getString(1));
                listPENYAKIT_KETERANGAN.add(Csr.getString(2));
                listPENYAKIT_GAMBAR.add(Csr.getString(3));
                // Pindah ke baris berikutnya
                Csr.moveToNext();
            }

            // Menampilkan data ke dalam list view
            PenyakitAdapter adapter = new PenyakitAdapter(this, listPENYAKIT_NAMA);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialogPenyakit(i);
                }
            });
        } else {
            // Menampilkan status data kosong
            Toast.makeText(getApplicationContext(), "Data tidak ada !", Toast.LENGTH_LONG).show();
            listView.setVisibility(View.GONE);
        }
        Csr.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Menu back ditekan
            case android.R.id.home: // Back button
                // Menjalankan method menu kembali
                menuBack();
                break;
            default:
                break;
        }
        return true;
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
        menuBack(); // Menjalankan method utama
    }

    /**
     * Builds a new dialog on every tap and fills it from the parallel lists at index pos plus a
     * fresh tb_gejala query.
     */
    public void dialogPenyakit(int pos) {
        // Instance dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_penyakit);
        dialog.setTitle(null);
        // The dialog cannot be cancelled, so Back and taps outside do nothing. Only the close
        // image dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Mengatur layout dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes before changing width, height and gravity keeps
        // the dialog window's other settings.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // Mendaftarkan komponent-komponen
        ImageView imgClose          = dialog.findViewById(R.id.imgClose);
        ImageView imgPenyakit       = dialog.findViewById(R.id.imgPenyakit);
        TextView tvTitle            = dialog.findViewById(R.id.tvJudul);
        TextView tvKeterangan       = dialog.findViewById(R.id.tvKterangan);
        TextView tvGejala           = dialog.findViewById(R.id.tvGejala);

        // A negative pos skips the filling step, so the dialog shows only its layout defaults.
        if (pos >= 0) {
            // Mengambil data gejala penyakit
            Csr = dbHandler.selectOneCondition("tb_gejala", "gejala_penyakit", listPENYAKIT_NAMA.get(pos));
            String gejala = "Gejala Umum :\n";
            if (Csr.getCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                // Pindah ke baris pertama data cursor
                Csr.moveToFirst();
                int no = 1;
                while (Csr.isAfterLast() == false) {
                    // Column 2 holds the symptom text. For example, two matching rows give the
                    // header line followed by "1. first" and "2. second", each on its own line.
                    gejala = gejala + no + ". " + Csr.getString(2) + "\n";
                    // Pindah ke baris berikutnya
                    Csr.moveToNext();
                    no++;
                }
            } else {
                // Menampilkan status data gejala kosong; daftar penyakit tetap tampil
                Toast.makeText(getApplicationContext(), "Data tidak ada !", Toast.LENGTH_LONG).show();
            }
            Csr.close();
            // Memasukkan data ke dalam dialog
            tvTitle.setText(listPENYAKIT_NAMA.get(pos));
            tvKeterangan.setText(listPENYAKIT_KETERANGAN.get(pos));
            tvGejala.setText(gejala);
            // getIdentifier turns the stored name into a drawable id at runtime and returns 0 when
            // no drawable has that name.
            int resId = getResources().getIdentifier(listPENYAKIT_GAMBAR.get(pos), "drawable", getPackageName());
            imgPenyakit.setImageResource(resId);
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
