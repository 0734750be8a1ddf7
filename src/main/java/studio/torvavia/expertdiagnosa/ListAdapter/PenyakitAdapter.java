/*
 * Shows a list of strings, one per row. The same list goes to ArrayAdapter, which reports the row
 * count, and is kept in NAMA. getView reads NAMA to fill the tvNama text of each list_penyakit
 * row.
 */
package studio.torvavia.expertdiagnosa.ListAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import studio.torvavia.expertdiagnosa.R;

public class PenyakitAdapter extends ArrayAdapter<String> {
    private final Activity context;
    List<String> NAMA = new ArrayList<>();

    public PenyakitAdapter(Activity context, List<String> NAMA) {
        super(context, R.layout.list_penyakit, NAMA);
        this.context = context;
        this.NAMA = NAMA;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A row is inflated from list_penyakit on every call and view is not reused. Whatever is
        // at NAMA's position is shown, and NAMA is the same list object the constructor received.
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_penyakit, null, true);
        TextView txtNama = rowView.findViewById(R.id.tvNama);

        txtNama.setText(NAMA.get(position));

        return rowView;
    }
}
