/*
 * Shows doctor records read from the tb_dokter table as a list of names, and opens a detail dialog
 * when a row is tapped. onCreate wires the views and the back button, then getAllData copies each
 * cursor row into seven parallel lists and gives only the names list to DokterAdapter. A tap at
 * position i calls dialogDokter(i), which reads index i from every list, so the lists and the
 * adapter must keep the same order. The back button, the home menu item and the system back key
 * all go through menuBack.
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

import studio.torvavia.expertdiagnosa.ListAdapter.DokterAdapter;
import studio.torvavia.expertdiagnosa.data.ButtonClick;
import studio.torvavia.expertdiagnosa.data.Constant;
import studio.torvavia.expertdiagnosa.data.DBHandler;

public class DokterActivity extends AppCompatActivity {
    ImageButton btnBack;
    DBHandler dbHandler;
    Cursor Csr;

    ListView listView;
    /**
     * These seven lists run in parallel: index k in each holds a column of the same cursor row,
     * with columns 0 to 6 mapped in the order the lists are declared here.
     */
    List<String> listDOKTER_ID = new ArrayList<>();
    List<String> listDOKTER_NAMA = new ArrayList<>();
    List<String> listDOKTER_BAGIAN = new ArrayList<>();
    List<String> listDOKTER_PRAKTEK = new ArrayList<>();
    List<String> listDOKTER_ALAMAT = new ArrayList<>();
    List<String> listDOKTER_WAKTU = new ArrayList<>();
    List<String> listDOKTER_EMAIL = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dokter);
        getSupportActionBar().hide();
        listView = findViewById(R.id.listView);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnTouchListener(new ButtonClick());
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuBack();
            }
        });

        dbHandler = new DBHandler(this, null, null, Constant.DATABASE_VERSION);

        getAllData();
    }

    // method ambil semua data DB (memasukkan query ke dalam list dokter)
    public void getAllData(){
        Csr = dbHandler.selectAllTable("tb_dokter", "dokter_nama");
        if (Csr.getCount() > 0){
            listView.setVisibility(View.VISIBLE);

            Csr.moveToFirst(); // pointer pertama

            // The lists are cleared before refilling so that a second call does not append
            // duplicates and push the indices out of line with the adapter's positions.
            listDOKTER_ID.clear();
            listDOKTER_NAMA.clear();
            listDOKTER_BAGIAN.clear();
            listDOKTER_PRAKTEK.clear();
            listDOKTER_ALAMAT.clear();
            listDOKTER_WAKTU.clear();
            listDOKTER_EMAIL.clear();

            // memasukkan setiap row (data) ke dalam list
            while (!Csr.isAfterLast()){
                listDOKTER_ID.add(Csr.getString(0));
                listDOKTER_NAMA.add(Csr.getString(1));
                listDOKTER_BAGIAN.add(Csr.getString(2));
                listDOKTER_PRAKTEK.add(Csr.getString(3));
                listDOKTER_ALAMAT.add(Csr.getString(4));
                listDOKTER_WAKTU.add(Csr.getString(5));
                listDOKTER_EMAIL.add(Csr.getString(6));
                Csr.moveToNext();
            }

            // The adapter gets only the names. The other details are looked up later by click
            // position, which works only while the names list and the detail lists stay aligned.
            DokterAdapter adapter = new DokterAdapter(this, listDOKTER_NAMA);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialogDokter(i);
                }
            });
        } else {
            // When the table is empty, the list is hidden and no item listener is set, so
            // dialogDokter cannot be reached from a tap.
            Toast.makeText(getApplicationContext(), "Data tidak ada !", Toast.LENGTH_LONG).show();
            listView.setVisibility(View.GONE);
        }
        // The cursor is closed in both branches. This is safe because every value has already been
        // copied into the lists, and nothing reads the cursor after this point.
        Csr.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                menuBack();
                break;
        }
        // Returning true for any item reports every menu selection as handled, not only the home
        // item.
        return true;
    }

    public void menuBack(){
        // Instead of returning to an earlier screen, this starts a new MainActivity and finishes
        // the current one.
        Intent i = new Intent(DokterActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        menuBack();
    }

    public void dialogDokter(int pos){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dokter);
        dialog.setTitle(null);
        // With both cancel paths turned off, back presses and outside touches do nothing, so
        // imgClose is the only way to dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Copies the dialog window's current attributes first, so only the width (full parent
        // width), the height (fits content) and the gravity change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        TextView tvNama = dialog.findViewById(R.id.tvNamaDokter);
        TextView tvBagian = dialog.findViewById(R.id.tvDokterBagian);
        TextView tvTempat = dialog.findViewById(R.id.tvTempatPraktek);
        TextView tvAlamat = dialog.findViewById(R.id.tvAlamatDokter);
        TextView tvWaktu = dialog.findViewById(R.id.tvWaktuPrakter);
        TextView tvEmail = dialog.findViewById(R.id.tvEmail);

        // A negative position leaves the text views at their layout defaults. Any other position
        // must be below the size of the lists, or get throws.
        if (pos >= 0){
            tvNama.setText("Nama Dokter : "+listDOKTER_NAMA.get(pos));
            tvBagian.setText("Dokter Bagian : "+listDOKTER_BAGIAN.get(pos));
            tvTempat.setText("Tempat Praktek : "+listDOKTER_PRAKTEK.get(pos));
            tvAlamat.setText("Alamat : "+listDOKTER_ALAMAT.get(pos));
            tvWaktu.setText("Waktu Praktek : "+listDOKTER_WAKTU.get(pos));
            tvEmail.setText("Email : "+listDOKTER_EMAIL.get(pos));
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
