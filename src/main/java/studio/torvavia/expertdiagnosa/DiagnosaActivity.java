package studio.torvavia.expertdiagnosa;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import studio.torvavia.expertdiagnosa.data.ButtonClick;
import studio.torvavia.expertdiagnosa.data.Constant;
import studio.torvavia.expertdiagnosa.data.DBHandler;

public class DiagnosaActivity extends AppCompatActivity {
    ImageButton btnBack, btnNext;
    RadioButton btnYa, btnTidak;
    RadioGroup radGroup;
    TextView tvPertanyaan, tvSoal;
    DecimalFormat df;
    String[][] dataGejala;
    String gejalaSekarang = "";
    List<Double> listMValueSebelumnya = new ArrayList<>();
    List<String> listMTextSebelumnya = new ArrayList<>();
    int soalKe = 0;
    int gejalaKe = 0;
    Double maxValue, presentase;
    String penyakitHasilDiagnosa = "";
    DBHandler dbHandler;
    Cursor Csr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosa);
        getSupportActionBar().hide();
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        tvSoal = findViewById(R.id.tvSoal);
        tvPertanyaan = findViewById(R.id.tvPertanyaan);
        btnYa = findViewById(R.id.btnYa);
        btnTidak = findViewById(R.id.btnTidak);
        radGroup = findViewById(R.id.radGroup);
        btnBack.setOnTouchListener(new ButtonClick());
        btnNext.setOnTouchListener(new ButtonClick());
        // Truncates to at most three decimals with no leading zero, e.g. 0.8765 becomes ".876" and
        // 95.0 becomes "95"; the PRESENTASE extra uses the same format.
        df = new DecimalFormat(".###");
        df.setRoundingMode(RoundingMode.DOWN);
        dbHandler = new DBHandler(this, null, null, Constant.DATABASE_VERSION);

        getAllData();
        // tanpa data gejala tidak ada soal yang ditampilkan
        if (dataGejala.length > 0) {
            gejalaSekarang = dataGejala[soalKe][0];
            cekPosisi(gejalaSekarang);
            tampilSoal(gejalaSekarang);
        }

        btnYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Column 6 of the current row is the only record of the answer; clearCheck in
                // tampilSoal does not touch it, so a revisited question keeps its stored answer
                // until another button is clicked.
                dataGejala[soalKe][6] = "1";
            }
        });
        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataGejala[soalKe][6] = "";
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soalKe > 0){
                    soalKe--;
                    gejalaSekarang = dataGejala[soalKe][0];
                    cekPosisi(gejalaSekarang);
                    tampilSoal(gejalaSekarang);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button has to be checked on every visit, because tampilSoal clears the
                // selection even when an answer is stored.
                if (btnYa.isChecked() || btnTidak.isChecked()){
                    if (soalKe < dataGejala.length - 1) {
                        soalKe++;
                        gejalaSekarang = dataGejala[soalKe][0];
                        cekPosisi(gejalaSekarang);
                        tampilSoal(gejalaSekarang);
                    } else {
                        // On the last question Next opens the submit dialog instead of advancing.
                        menuSubmit();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Anda belum memberikan jawaban !", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // method ambil semua data DB (memasukkan query ke dalam array dataGejala)
    public void getAllData(){
        // Rows come sorted by bobot_kode, which fixes the question order.
        Csr = dbHandler.selectAllTable("tb_bobot", "bobot_kode");
        if (Csr.getCount() > 0){
            // melakukan perulangan data sebanyak jumlah row
            Csr.moveToFirst(); // pointer pertama

            int count = 0;

            // menghitung jumlah row (data)
            while (!Csr.isAfterLast()){
                count++;
                Csr.moveToNext();
            }

            // Slots 0-5 take cursor columns 1-6, slot 6 holds the answer ("1" for Ya, ""
            // otherwise) and slot 7 the question text from cursor column 7; cursor column 0 is not
            // copied.
            dataGejala = new String[count][8]; // array 2 dimensi (baris, kolom)

            // insert hasil query ke dalam array dataGejala
            Csr.moveToFirst(); // kembalikan pointer ke pertama
            count = 0; // kembalikan nilai count menjadi 0
            while (!Csr.isAfterLast()){ // looping
                dataGejala[count][0] = Csr.getString(1);
                dataGejala[count][1] = Csr.getString(2);
                dataGejala[count][2] = Csr.getString(3);
                dataGejala[count][3] = Csr.getString(4);
                dataGejala[count][4] = Csr.getString(5);
                dataGejala[count][5] = Csr.getString(6);
                // Every answer starts as "", so a row never answered Ya counts as Tidak.
                dataGejala[count][6] = "";
                dataGejala[count][7] = Csr.getString(7);
                count++;
                Csr.moveToNext(); // pindahkan pointer ke next
            }
        } else {
            Toast.makeText(getApplicationContext(), "Data tidak ada !", Toast.LENGTH_LONG).show();
            // array kosong dan pilihan jawaban disembunyikan, seperti list yang kosong
            dataGejala = new String[0][8];
            radGroup.setVisibility(View.GONE);
        }
        Csr.close();

        // untuk cek isi data
        for (int i = 0; i > dataGejala.length; i++){
            System.out.println("CEK "+i+" - "+dataGejala[i][1]);
        }
    }

    /**
     * Recomputes everything from column 6 of every row, so it can run again after "KOREKSI
     * JAWABAN" without carrying results over; rows not answered Ya are skipped.
     */
    public void cekJawaban(){
        // mulai perhitungan dari awal setiap kali dihitung
        gejalaKe = 0;
        listMValueSebelumnya = new ArrayList<>();
        listMTextSebelumnya = new ArrayList<>();
        penyakitHasilDiagnosa = "";

        for (int i = 0; i < dataGejala.length; i++){ // looping untuk banyak gejala
            if (dataGejala[i][6].equals("1")){ // mengecek jawaban gejala

                List<Double> listMValuePerkalian = new ArrayList<>(); // list m value untuk dihitung dulu
                List<String> listMTextPerkalian = new ArrayList<>(); // list m text untuk dihitung dulu

                gejalaKe++;
                // The first Ya seeds the lists and sets the result to its own label and mass;
                // cekMax replaces that result from the second Ya on.
                if (gejalaKe == 1) { // perhitungan untuk gejala pertama
                    // Column 5 holds the symptom's mass as a decimal string; a non-numeric value
                    // makes Double.valueOf throw NumberFormatException.
                    double mPenyakit = Double.valueOf(dataGejala[i][5]); // mengambil nilai M dari penyakit dan di ubah ke double
                    double mTeta = 1 - mPenyakit; // 1 dikurangi nilai M dari penyakit

                    listMValueSebelumnya.add(mPenyakit); // memasukkan nilai M dari penyakit ke list
                    listMTextSebelumnya.add(cekPenyakit(i)); // memasukkan nama penyakit ke list
                    listMValueSebelumnya.add(mTeta); // memasukkan nilai M dari teta ke list
                    listMTextSebelumnya.add("Teta"); // memasukkan nilai "Teta" ke list
                    maxValue = mPenyakit; // hasil sementara dari gejala pertama
                    presentase = maxValue * 100.0;
                    penyakitHasilDiagnosa = cekPenyakit(i);

                    for (int j = 0; j < listMValueSebelumnya.size(); j++){ // looping untuk isi list M value
                        double mValueSebelumnya = listMValueSebelumnya.get(j); // mengambil nilai M value
                        String mTextSebelumnya = listMTextSebelumnya.get(j); // mengambil nilai M text
                        System.out.println("Gejala ke-"+gejalaKe+" ("+mTextSebelumnya+" "+df.format(mValueSebelumnya)+")"); // menampilkan dalam logcat
                    }
                }
                else if(gejalaKe > 1) { // perhitungan untuk gejala kedua dan seterusnya dari gejala pertama

                    // Each previous label times the new mass, labelled with the shared codes;
                    // together with the Teta loop below the products add up to the previous total,
                    // e.g. 0.6 and 0.4 with 0.7 give 0.42, 0.28, 0.18, 0.12.
                    for (int j = 0; j < listMValueSebelumnya.size(); j++) { // looping perkalian dengan penyakit

                        String mPenyakitText = cekPenyakit(i); // mendeteksi string nama penyakit
                        double mPenyakit = Double.valueOf(dataGejala[i][5]); // mengambil nilai M value penyakit
                        double mValueSebelumnya = listMValueSebelumnya.get(j); // mengambil nilai M value
                        String mTextSebelumnya = listMTextSebelumnya.get(j); // mengambil nilai M text
                        double hasilPerkalian = mValueSebelumnya * mPenyakit; // melakukan perkalian

                        // menampilkan dalam logcat
                        System.out.println("Gejala ke-" + gejalaKe + " (" + mTextSebelumnya + " " + df.format(mValueSebelumnya) + " x " + mPenyakitText + " " + df.format(mPenyakit) + ") = " + cekSameString(mPenyakitText, mTextSebelumnya) + " " + df.format(hasilPerkalian));

                        // memasukkan hasil ke dalam list m value dan m text
                        listMValuePerkalian.add(hasilPerkalian);
                        listMTextPerkalian.add(cekSameString(mPenyakitText, mTextSebelumnya));
                    }

                    // Each previous label times the new Teta (1 - mass) keeps its own label.
                    for (int j = 0; j < listMValueSebelumnya.size(); j++) { // looping perkalian dengan teta

                        double mPenyakit = Double.valueOf(dataGejala[i][5]);
                        double mTeta = 1 - mPenyakit;
                        double mValueSebelumnya = listMValueSebelumnya.get(j);
                        String mTextSebelumnya = listMTextSebelumnya.get(j);
                        double hasilPerkalian = mValueSebelumnya * mTeta;

                        System.out.println("Gejala ke-" + gejalaKe + " (" + mTextSebelumnya + " " + df.format(mValueSebelumnya) + " x Teta " + df.format(mTeta) + ") = " + mTextSebelumnya + " " + df.format(hasilPerkalian));

                        listMValuePerkalian.add(hasilPerkalian);
                        listMTextPerkalian.add(mTextSebelumnya);
                    }

                    cekMax(listMTextPerkalian, listMValuePerkalian);
                }
                else if (gejalaKe == 0){
                    presentase = 0.0;
                    maxValue = 0.0;
                    penyakitHasilDiagnosa = "";
                }
                System.out.println("");
            }
        }
    }

    /**
     * Merges the products of one combination step into one mass per label, normalizes them, keeps
     * the largest as the result and hands the merged lists to the next step. Example: previous {A1
     * 0.6, Teta 0.4} and a new A1 symptom with 0.7 give A1 0.42, A1 0.28, A1 0.18, Teta 0.12;
     * merged A1 0.88, Teta 0.12; normalized A1 0.88/(1-0.12) = 1.0, shown as 95 %.
     */
    public void cekMax(List<String> listMText, List<Double> listMValue){
        List<String> listTextUnik = new ArrayList<>(listMText); // list untuk deteksi dan mencari penyakit yang sama (hanya huruf)
        List<Double> listValueUnik = new ArrayList<>();
        double tetaValue = 0.0; // nilai teta dari list sblmnya
        Object[] snapshot = listTextUnik.toArray(); // membuat salinan list

        // perulangan yang berfungsi untuk mencari data yg sama dan menghapusnya
        for (Object text : snapshot) { // perulangan dari salinan list
            // Iterates over a snapshot because listTextUnik shrinks inside the loop; each pass
            // drops the last duplicate, so every label stays once, in order of first appearance.
            if(listTextUnik.indexOf(text) != listTextUnik.lastIndexOf(text)) { // pengecekan jika terdapat data yg sama dari first dan last index (abaikan null karena tdk ada data)
                listTextUnik.remove(listTextUnik.lastIndexOf(text)); // jika di temukan maka, hapus isi data pd indeks last (yang ada di paling bawah)
            }
        }

        // perulangan yang berfungsi untuk menjumlahkan nilai yang sama berdasarkan list text unik
        for (int i = 0; i < listTextUnik.size(); i++){ // looping untuk list text yang sdh dihapus nilai yang sama
            double sum = 0.0; // inisialisasi nilai penjumlahan m value yang sama
            // Sums over the original listMText/listMValue pairs, so both lists must have the same
            // length and order.
            for (int j = 0; j < listMText.size(); j++){ // loopingan untuk list m text sebelum di hapus nilai yg sama
                if (listTextUnik.get(i).equals(listMText.get(j))){ // jika terdapat string text yang sama berdasarkan indeks
                    sum += listMValue.get(j); // lakukan penjumlahan dengan m value berdasarkan indeks m text
                }
            }
            listValueUnik.add(sum); // sum nilai yg sama masukkan ke dlm list m value
        }

        // tetaValue stays 0.0 when there is no Teta label, which leaves the normalization below
        // without effect.
        for (int j = 0; j < listTextUnik.size(); j++) {
            if (listTextUnik.get(j).equals("Teta")){
                tetaValue = listValueUnik.get(j);
                break;
            }
        }

        // untuk proses normalisasi
        for (int j = 0; j < listTextUnik.size(); j++) {
            if (!listTextUnik.get(j).equals("Teta")){ // yang bukan teta dinormalisasi
                // At a Teta mass of 1.0 this double division gives Infinity or NaN rather than
                // throwing.
                listValueUnik.set(j, listValueUnik.get(j)/(1.0 - tetaValue));
            }
        }

        // mencari nilai m max
        double max = 0;
        String maxText = "";
        // Strict > keeps the first of equal maxima; Teta takes part in the search, and if no mass
        // is above 0, maxText stays "".
        for (int j = 0; j < listValueUnik.size(); j++) { // looping untuk list value yg sudah dihapus nilai yang sama
            if (listValueUnik.get(j) > max){ // jk ada m value yg lebih besar dari m max
                max = listValueUnik.get(j); // m max tertinggi
                maxText = listTextUnik.get(j); // text m max tertinggi berdasarkan indeks max
            }
        }

        for (int j = 0; j < listTextUnik.size(); j++){
            System.out.println(listTextUnik.get(j)+" "+df.format(listValueUnik.get(j)));
        }

        maxValue = max;
        presentase = maxValue * 100.0;
        // Caps the percentage at 95, so a mass of 1.0 shows as 95.
        if (presentase > 95){
            presentase = 95.0;
        }
        penyakitHasilDiagnosa = maxText;

        System.out.println("Max "+maxText+" "+df.format(max)+" - "+df.format(presentase)+" %");

        // setelah nilai m value max diketahui untuk menentukan lanjut ke perhitungan berikutnya
        // maka all list sebelumnya di berikan nilai list setelah max. untuk list m value dan m text
        listMValueSebelumnya = new ArrayList<>(listValueUnik);
        listMTextSebelumnya = new ArrayList<>(listTextUnik);
    }

    // jika terdapat lebih dari 1 / maksimal 3
    public String cekSameString(String str1, String str2){
        // Returns the codes the two comma-separated labels share, or str1 when none are shared, so
        // a product with Teta or with an unrelated label is filed under the new symptom's label.
        String result = ""; // untuk hasil bahan substring
        int jml = 0; // jumlah string yang sama
        String[] array1 = str1.split(","); // memisahkan text
        String[] array2 = str2.split(",");

        for(int i = 0; i < array1.length; i++){ // looping array 1
            for(int j = 0; j < array2.length; j++){ // looping array 2
                if(array1[i].equals(array2[j])){ // pengecekan string yang sama
                    result += array1[i]; // jika ada string yg sama
                    jml++; // hitung jumlah string yang sama
                }
            }
        }

        if(jml > 0) {  // jumlah string yg sama (2,3)
            if (jml == 2) {
                // Re-inserts commas assuming every matched code is exactly two characters long; a
                // single match is returned as is and more than three matches lose their
                // separators.
                result = result.substring(0, 2) + "," + result.substring(2, 4);
            } else if (jml == 3) {
                result = result.substring(0, 2) + "," + result.substring(2, 4) + "," + result.substring(4, 6);
            }
        }
        if (result.equals("")){
            result = str1;
        }
        return result;
    }

    /**
     * Returns the first row with a matching code, or -1; codes in column 0 need to be distinct for
     * the shown text to belong to row soalKe.
     */
    public int cekPosisi(String kode){
        int result = -1;
        for (int i = 0; i < dataGejala.length; i++){
            if (dataGejala[i][0].equals(kode)){
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * The label is a plain concatenation of columns 2 to 4; any comma between codes has to come
     * from the stored values, since cekSameString splits on commas.
     */
    public String cekPenyakit(int ke){
        String result = "";
        for (int i = 2; i <= 4; i++){ // kolom 2 sampai 4
            result += dataGejala[ke][i]; // mendeteksi nama penyakit
        }
        return result;
    }

    public void tampilSoal(String kode){
        tvSoal.setText(kode+" (Soal ke-"+(soalKe + 1)+" dari "+dataGejala.length+")");
        tvPertanyaan.setText(dataGejala[cekPosisi(kode)][7]);
        radGroup.clearCheck();
        if (soalKe == 0){
            btnBack.setVisibility(View.INVISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                menuBack();
                break;
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    /**
     * Starts MainActivity and finishes this one, so the answers are discarded.
     */
    public void menuBack(){
        Intent i = new Intent(DiagnosaActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        menuBack();
    }

    public void menuSubmit(){
        // The calculation runs before the dialog, so the positive button only reads the finished
        // result.
        cekJawaban();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.ic_logo);
        builder.setMessage("Anda yakin dengan jawaban anda dan mulai melakukan perhitungan diagnosa?");
        builder.setPositiveButton("HITUNG DIAGNOSA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // An empty result keeps the user on this screen with a message.
                if(!penyakitHasilDiagnosa.equals("")){
                    Intent i = new Intent(DiagnosaActivity.this, HasilDiagnosaActivity.class);
                    i.putExtra("DIAGNOSA", penyakitHasilDiagnosa);
                    i.putExtra("PRESENTASE", df.format(presentase));
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Jawaban anda no semua !", Toast.LENGTH_LONG).show();
                    dialog.cancel();
                }
            }
        });
        builder.setNegativeButton("KOREKSI JAWABAN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
