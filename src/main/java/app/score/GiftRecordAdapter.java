/*
 * Binds one gift record row. It sets a fixed icon and a fixed title, then reads the level of the
 * SpecDetail at that position in the host fragment's items. For three recognized levels it writes
 * the record's time, a decoded separator and a level-specific string into the time view. A level
 * matching none of them returns early and leaves the time view as it was.
 */
package app.score;

import android.content.Context;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import com.lihang.R;
import com.lantelor.lovespouse.common.bean.SpecDetail;

import java.util.Base64;
import java.util.List;

public final class GiftRecordAdapter extends HolderAdapter {

    /**
     * Supplies both the items list and getString, so it must stay attached while rows are bound.
     */
    public final GiftListFragment host;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String enc) {
        byte[] bytes = Base64.getDecoder().decode(enc);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 'o';
        return new String(bytes);
    }

    public GiftRecordAdapter(GiftListFragment host, Context context, List items) {
        super(context, items, 2131493149);
        this.host = host;
    }

    @Override
    public final void bindView(ViewHolder vh, int position, Object data) {
        vh.setImageResource2(2131296768,  2131624172);
        GiftListFragment owner = this.host;
        vh.setText2(R.id.title, owner.getString(2131821265));
        // Rows are read from host.items, not from the data argument; each must be a SpecDetail
        // with a non-null level, or the cast or hashCode throws.
        String giftType = ((SpecDetail) owner.items.get(position)).getLevel();
        String s = giftType;
        int hash = giftType.hashCode();
        String gftY = decode(decode(decode("")));
        String gftN = decode(decode(decode("")));
        String gftM = decode(decode(decode("")));
        int idx = -1;
        // The hash case only narrows the choice and equals against the decoded string decides it;
        // a hash outside 49 to 51 leaves idx at -1.
        switch (hash) {
            case 49: if (s.equals(gftY)) idx = 0; break;
            case 50: if (s.equals(gftN)) idx = 1; break;
            case 51: if (s.equals(gftM)) idx = 2; break;
        }
        if (idx == 0) {
            vh.setText2(R.id.time, ((SpecDetail)owner.items.get(position)).getTime() + decode(decode(decode(""))) + owner.getString(2131821499));
        } else if (idx == 1) {
            vh.setText2(R.id.time, ((SpecDetail)owner.items.get(position)).getTime() + decode(decode(decode(""))) + owner.getString(2131821390));
        } else if (idx != 2) {
            // idx -1 lands here and returns without touching R.id.time.
            return;
        } else {
            vh.setText2(R.id.time, ((SpecDetail)owner.items.get(position)).getTime() + decode(decode(decode(""))) + owner.getString(2131821157));
        }
    }
}
