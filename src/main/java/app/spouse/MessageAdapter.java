/*
 * Binds chat messages into item_chat_message rows, showing either the sent bubble or the received
 * layout. For received messages marked downloaded, it reads the stored article text and favorite
 * flag from PrefsHelper, then sets the like icon and count. It also attaches a
 * FavoriteClickListener that later flips the same flag. The static decode helper produces the
 * preference keys and defaults used by both classes, so the key formulas here and in
 * FavoriteClickListener must match.
 */
package app.spouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ChatMessageInfo;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class MessageAdapter extends SuperAdapter<ChatMessageInfo> {
    /**
     * Optional callback that FavoriteClickListener calls when a favorite tap finds no stored
     * article text. When it is null, such taps fall through to marking the message favorited.
     */
    public EmptyMessageListener listener;

    public interface EmptyMessageListener {
        void onEmptyMessage(ChatMessageInfo msg);
    }

    public MessageAdapter(Context context, List<ChatMessageInfo> list) {
        super(context, list, R.layout.item_chat_message);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, ChatMessageInfo item) {
        TextView receivedMessage = holder.findViewById(R.id.tvReceivedMessage);
        TextView sentMessage = holder.findViewById(R.id.tvSendMessage);
        LinearLayout receivedLayout = holder.findViewById(R.id.llReceivedLayout);
        ImageView likeAction = holder.findViewById(R.id.ivLikeAction);
        TextView likeCount = holder.findViewById(R.id.tvLikeCount);

        // Sent messages hide the received layout entirely, so the like controls never appear on
        // them.
        if (item.isSelfSent) {
            receivedLayout.setVisibility(View.GONE);
            sentMessage.setVisibility(View.VISIBLE);
            sentMessage.setText(decode(decode(decode(""))) + item.extra.toString());
        } else {
            receivedLayout.setVisibility(View.VISIBLE);
            sentMessage.setVisibility(View.GONE);
            receivedMessage.setText(item.extra.toString());

            if (item.isDownloaded) {
                likeAction.setVisibility(View.VISIBLE);
                String cid = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
                String articleJson = PrefsHelper.getString(item.uuid + cid, decode(decode(decode(""))));
                boolean favorited = PrefsHelper.getBoolean(item.uuid + decode(decode(decode(""))) + PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))), false);
                // The full icon and visible count appear only when the article text is non-empty
                // and the flag is true; if either is missing, the empty icon shows.
                if (TextUtils.isEmpty(articleJson) || !favorited) {
                    likeAction.setImageResource(R.mipmap.icon_like_empty);
                    likeCount.setVisibility(View.GONE);
                } else {
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setText(articleJson);
                    likeAction.setImageResource(R.mipmap.icon_like_full);
                }
                // A new listener replaces the previous one on each bind, so a recycled view always
                // acts on the message it currently shows.
                likeAction.setOnClickListener(new FavoriteClickListener(this, item, articleJson, likeAction, likeCount));
            } else {
                // Rows that are not downloaded hide both like views, so state from a recycled
                // downloaded row does not carry over.
                likeAction.setVisibility(View.GONE);
                likeCount.setVisibility(View.GONE);
            }
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String data) {
        // Base64.getDecoder rejects malformed input with IllegalArgumentException. In the
        // triple-nested calls elsewhere, each call undoes one layer, and new String uses the
        // platform default charset.
        byte[] bytes = Base64.getDecoder().decode(data);
        for (int i = 0; i < bytes.length; i++)
            bytes[i] ^= 111;
        return new String(bytes);
    }
}
