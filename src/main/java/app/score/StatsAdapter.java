/*
 * Fills a four-column statistics row from the map at that position in ScoreStatFragment.items.
 * Each entry is checked against three decoded key markers, and its value goes into every column
 * whose marker the key contains. The title is taken from the first key seen while the title still
 * shows its initial text. Map iteration order therefore decides which key names the row, and a
 * later matching key overwrites an earlier column value.
 */
package app.score;

import android.content.Context;
import android.widget.TextView;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

public final class StatsAdapter extends HolderAdapter {

    public final ScoreStatFragment host;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String enc) {
        byte[] bytes = Base64.getDecoder().decode(enc);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 'o';
        return new String(bytes);
    }

    public StatsAdapter(ScoreStatFragment host, Context context, ArrayList items) {
        super(context, items, 2131493299);
        this.host = host;
    }

    @Override
    public final void bindView(ViewHolder vh, int position, Object data) {
        TextView tvTitle = (TextView) vh.getView(2131297754);
        TextView tvContact = (TextView) vh.getView(2131297753);
        TextView tvTarget = (TextView) vh.getView(2131297751);
        TextView tvActual = (TextView) vh.getView(2131297752);
        ScoreStatFragment owner = this.host;
        // Keys must be String and values CharSequence, or the casts in the loop throw
        // ClassCastException.
        java.util.Iterator it = ((Map)owner.items.get(position)).entrySet().iterator();

        String emptyText = decode(decode(decode("")));
        String keyContact = decode(decode(decode("")));
        String keyTarget = decode(decode(decode("")));
        String keyActual = decode(decode(decode("")));

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // the title still shows its initial text: use the start of the key
            if (tvTitle.getText().equals(emptyText)) {
                // substring(0, 8) throws StringIndexOutOfBoundsException for a key shorter than
                // eight characters, e.g. a seven-character key.
                tvTitle.setText(((String)entry.getKey()).substring(0, 8));
            }
            // The three checks are independent, so a key containing two markers fills both columns
            // with the same value.
            if (((String)entry.getKey()).contains(keyContact)) {
                tvContact.setText((CharSequence)entry.getValue());
            }
            if (((String)entry.getKey()).contains(keyTarget)) {
                tvTarget.setText((CharSequence)entry.getValue());
            }
            if (((String)entry.getKey()).contains(keyActual)) {
                tvActual.setText((CharSequence)entry.getValue());
            }
        }
    }
}
