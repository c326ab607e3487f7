/*
 * Toggles the favorite state of a downloaded chat message when its like icon is tapped.
 * MessageAdapter builds one of these for each bound row. It passes the stored article text it read
 * at bind time, plus the icon and count views. onClick rereads the stored flag, then either clears
 * it or sets it, and updates the views to match. Storage keys combine the message uuid with
 * strings from MessageAdapter.decode, so they must stay identical to the keys
 * MessageAdapter.onBind reads.
 */
package app.spouse;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.ChatMessageInfo;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

public final class FavoriteClickListener implements View.OnClickListener {
    public final ChatMessageInfo message;
    public final MessageAdapter adapter;
    /**
     * Article text captured when the row was bound and not refreshed on click. A row bound with
     * empty text cannot take the unfavorite branch until it is bound again.
     */
    public final String text;
    public final TextView label;
    public final ImageView icon;

    public FavoriteClickListener(MessageAdapter adapterArg, ChatMessageInfo messageInfo, String text, ImageView img, TextView txt) {
        this.adapter = adapterArg;
        this.message = messageInfo;
        this.text = text;
        this.icon = img;
        this.label = txt;
    }

    @Override
    public final void onClick(View v) {
        MessageAdapter adapterLocal = this.adapter;
        ChatMessageInfo msg = this.message;
        boolean favorited = PrefsHelper.getBoolean(msg.uuid + MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode("")))
                + PrefsHelper.getString(MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))), MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))))
                , false);
        boolean hasText = !TextUtils.isEmpty(this.text);
        ImageView icon = this.icon;
        TextView label = this.label;

        // Unfavorites only when the bind-time text is non-empty and the stored flag is true. Every
        // other tap is treated as a request to favorite.
        if (hasText && favorited) {
            icon.setImageResource(R.mipmap.icon_like_empty);
            label.setVisibility(View.GONE);
            PrefsHelper.saveBoolean(msg.uuid + MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode("")))
                            + PrefsHelper.getString(MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))), MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))))
                    , false);
            return;
        }

        String cid = PrefsHelper.getString(MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))), MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))));
        String articleJson = PrefsHelper.getString(msg.uuid + cid, MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))));
        // With no stored article and a listener registered, the tap goes to the listener and
        // nothing is saved. When no listener is set, the code falls through and marks the message
        // favorited even with empty text.
        if (adapterLocal.listener != null && TextUtils.isEmpty(articleJson)) {
            adapterLocal.listener.onEmptyMessage(msg);
            return;
        }

        label.setVisibility(View.VISIBLE);
        label.setText(articleJson);
        icon.setImageResource(R.mipmap.icon_like_full);
        PrefsHelper.saveBoolean(msg.uuid + MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode("")))
                        + PrefsHelper.getString(MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))), MessageAdapter.decode(MessageAdapter.decode(MessageAdapter.decode(""))))
                , true);
    }
}
