/*
 * Binds MessageDraft rows into the conversation list layout. Each row shows a barcode image, a
 * type icon chosen by count, an intro that is blurred when sortOrder is 0, an avatar, a selection
 * highlight, title and time text, and an unread badge. The title comes from any preset text, then
 * the draft's path, or else the attached chat message's text, with emoji names swapped for aliases
 * and HTML markup removed. For messages in state 275 the binder writes display text back into that
 * shared ChatMessageInfo. Clicks are wired to ActionClickListener (code 14), AdapterClickListener
 * (code 10) and two chat menu listeners.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.im.UnreadCountTextView;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import app.chat.ChatMessageInfo;
import app.chat.PathConstants;
import app.chat.holder.ChatItemMenuListener;
import app.emoji2.EmojiRegistry;
import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 消息列表适配器
 */
public final class ConversationAdapter extends SuperAdapter<MessageDraft> {

    /**
     * Used for image loading, string resources and colors during binding.
     */
    public final Context context;

    /**
     * Assigned by the owner. AdapterClickListener code 10 casts it to ChatController when an
     * avatar is clicked.
     */
    public ItemClickCallback clickListener;

    public ConversationAdapter(FragmentActivity context, ArrayList<MessageDraft> data) {
        super(context, data, R.layout.layout_conversation_item);
        this.context = context;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, MessageDraft item) {

        UnreadCountTextView ucount = holder.findViewById(R.id.msg_count);
        RadiusImageView avatar = holder.findViewById(R.id.c_avatar);
        TextView c_online = holder.findViewById(R.id.c_online);
        TextView c_title = holder.findViewById(R.id.c_title);
        TextView c_publish = holder.findViewById(R.id.c_publish);
        c_title.setText(decodeText(decodeText(decodeText(""))));
        c_publish.setText(decodeText(decodeText(decodeText(""))));
        TextView c_intro = holder.findViewById(R.id.c_intro);
        ImageView c_btn = holder.findViewById(R.id.c_btn);
        ImageView more = holder.findViewById(R.id.more);
        ImageView icon = holder.findViewById(R.id.c_icon);
        RelativeLayout barcodeLayout = holder.findViewById(R.id.barcode_type);
        ImageView barcode = holder.findViewById(R.id.c_barcode);

        if (!TextUtils.isEmpty(item.label)) {
            barcodeLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, barcode, item.label);
        } else {
            barcodeLayout.setVisibility(View.GONE);
        }
        c_online.setVisibility(View.GONE);

        // count 1 selects the friend icon and 2 the group icon; every other value, including 0,
        // gets the generic group icon.
        switch (item.count) {
            case 1:
                icon.setImageResource(R.drawable.ic_friend);
                break;
            case 2:
                icon.setImageResource(R.drawable.ic_group);
                break;
            default:
                icon.setImageResource(R.drawable.ic_more_group);
                break;
        }

        if (item.sortOrder == 0) {
            // BlurMaskFilter is not drawn under hardware acceleration, so the view is switched to
            // a software layer before the blurred span is applied. The radius is 15 and covers the
            // whole text.
            c_intro.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString spannableString = new SpannableString(item.description);
            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            c_intro.setText(spannableString);
        } else {
            c_intro.setText(item.description);
        }

        // Without an avatar URL, a placeholder is chosen by the same count rule as the icon. With
        // a URL, sortOrder 0 loads it rounded.
        if (TextUtils.isEmpty(item.url)) {
            switch (item.count) {
                case 1:
                    avatar.setImageResource(R.drawable.entity_friend);
                    break;
                case 2:
                    avatar.setImageResource(R.drawable.entity_group);
                    break;
                default:
                    avatar.setImageResource(R.drawable.entity_default);
                    break;
            }
        } else {
            if (item.sortOrder == 0) {
                ImageLoader.getInstance().loadRounded(context, avatar, item.url);
            } else {
                ImageLoader.getInstance().loadImage(context, avatar, item.url);
            }
        }

        ChatMessageInfo rfContent = item.extra;

        if (rfContent != null) {
            // For state 275, the message's extra text is overwritten with one of three strings,
            // chosen by isSelfSent and then isSending. Because the message object itself is
            // changed, the new text persists beyond this bind.
            if (rfContent.state == 275) {
                if (rfContent.isSelfSent) {
                    rfContent.extra = context.getString(R.string.hint_shock_has_sent);
                } else {
                    if (rfContent.isSending) {
                        // Uses userId when present and otherwise falls back to sender.
                        String name = TextUtils.isEmpty(rfContent.userId) ? rfContent.sender : rfContent.userId;
                        rfContent.extra = WindowUtils.newBuilder(PathConstants.wrapPath(name))
                                .append(context.getString(R.string.hint_shock_has_send)).toString();
                    } else {
                        rfContent.extra = context.getString(R.string.hint_shock_has_done);
                    }
                }
            }
        }

        int bgColor, check;

        // An enabled item shows the checked icon on a gray background; otherwise the check is
        // cleared and the background is translucent.
        if (item.enabled) {
            bgColor = R.color.friend_cancel_gray;
            check = R.drawable.ic_item_check_true;
        } else {
            bgColor = com.valtazo.library.R.color.translucent;
            check = R.drawable.ic_item_check_false;
        }
        c_btn.setImageResource(check);
        holder.setBackgroundResource(R.id.layout_selected, bgColor);

        holder.setOnClickListener(R.id.layout_selected, new ActionClickListener(position, 14, this));

        // A non-empty path takes priority over message content. The path becomes the title only if
        // the title view is still empty, and the time comes from createTime in seconds; for
        // example, 1 becomes 1000 ms.
        if (!TextUtils.isEmpty(item.path)) {
            if (TextUtils.isEmpty(c_title.getText().toString())) {
                c_title.setText(item.path);
            }
            c_publish.setText(Logger2.formatTime(new Date(item.createTime * 1000L)));
        } else {
            if (rfContent != null) {
                Object rfText = rfContent.extra;
                if (rfText != null) {
                    String content = rfText.toString();
                    // Empty message text is replaced by a fixed string and bypasses emoji
                    // handling.
                    if (TextUtils.isEmpty(content)) {
                        content = decodeText(decodeText(decodeText("")));
                    } else {
                        // Emoji substitution runs only once the registry's name table is loaded
                        // and non-empty.
                        if (EmojiRegistry.emojiNames != null && EmojiRegistry.emojiNames.length != 0) {
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            Pattern emojiPattern = Pattern.compile(decodeText(decodeText(decodeText("Jgc6ViUWJjkpFgBZJAU2OSYIBzw6CFJS"))));
                            Matcher matcher = emojiPattern.matcher(content);
                            List<Replacement> targets = new ArrayList<>();

                            // end holds the offset just past the previous match, so a token
                            // repeated in the text maps to its next occurrence rather than always
                            // to the first.
                            int end = -1;
                            while (matcher.find()) {
                                String findItem = matcher.group();
                                int start;
                                if (end != -1) {
                                    start = content.indexOf(findItem, end);
                                } else {
                                    start = content.indexOf(findItem);
                                }
                                end = start + findItem.length();
                                String replacement = findItem;
                                int indexOf = -1;

                                if (!TextUtils.isEmpty(findItem)) {
                                    int nameIndex = indexOf;
                                    String[] emojiArr = EmojiRegistry.emojiNames;
                                    if (emojiArr != null && emojiArr.length != 0) {
                                        // Linear search for an exact name match. The resulting
                                        // index is used in emojiAliases, so the two arrays are
                                        // read as parallel.
                                        for (int j = 0; j < emojiArr.length; j++) {
                                            if (findItem.equals(emojiArr[j])) {
                                                nameIndex = j;
                                                break;
                                            }
                                        }
                                    }
                                    indexOf = nameIndex;
                                }
                                if (indexOf != -1 && EmojiRegistry.emojiAliases != null) {
                                    if (EmojiRegistry.emojiAliases.length >= indexOf) {
                                        replacement = EmojiRegistry.emojiAliases[indexOf];
                                    }
                                }
                                // Every match is recorded; a name with no alias keeps its own
                                // text, so replacing it leaves the content unchanged.
                                Replacement replacement1 = new Replacement();
                                replacement1.start = start;
                                replacement1.end = end;
                                replacement1.text = replacement;
                                targets.add(replacement1);
                            }

                            if (!targets.isEmpty()) {
                                // Replacements are applied from last to first so earlier offsets
                                // stay valid when lengths differ. With matches at 0 to 5 and 10 to
                                // 15, replacing the first with two characters would otherwise
                                // shift the second to 7 to 12.
                                for (int i = targets.size() - 1; i >= 0; i--) {
                                    Replacement replacement = targets.get(i);
                                    String text = replacement.text;
                                    int from = replacement.start;
                                    int to = replacement.end;
                                    if (!TextUtils.isEmpty(text) && from != -1 && to != -1) {
                                        builder.replace(from, to, text);
                                    }
                                }
                                content = builder.toString();
                            }
                        }
                    }

                    if (TextUtils.isEmpty(c_title.getText().toString())) {
                        // Html.fromHtml turns markup into plain text; the result is used only if
                        // the title is still empty.
                        c_title.setText(Html.fromHtml(content).toString());
                    }

                    c_title.setTextColor(context.getResources().getColor(R.color.text_secondary));
                }
                // The time is set from the message timestamp in seconds even when its extra text
                // is null.
                c_publish.setText(Logger2.formatTime(new Date(rfContent.timestamp * 1000L)));
            }
        }

        int level = item.level;
        if (level > 0) {
            ucount.setVisibility(View.VISIBLE);
            // Unread counts above 99 show a fixed capped label; smaller positive counts show
            // prefix plus number, and zero or below hides the badge.
            if (item.level > 99) {
                ucount.setText(decodeText(decodeText(decodeText("ID4iXiQIUlI="))));
            } else {
                ucount.setText(decodeText(decodeText(decodeText(""))) + level);
            }
        } else {
            ucount.setVisibility(View.GONE);
        }
        // The menu icon uses chat menu code 3 and the check button uses code 2; both carry the
        // item and its position.
        more.setOnClickListener(new ChatItemMenuListener(this, item, position, 3));
        c_btn.setOnClickListener(new app.chat.menu.ActionClickListener(this, item, position, 2));
        avatar.setOnClickListener(new AdapterClickListener(position, 10, this));
    }

    /**
     * Offsets into the original content, plus the text to put there, for one emoji match.
     */
    public static final class Replacement {
        public int start;
        public int end;
        public String text;
    }

    /**
     * Has no methods; callers cast implementations to concrete types before use.
     */
    public interface ItemClickCallback {

    }

    /**
     * Base64-decodes the input, then XORs every byte with the single byte parsed from the string
     * literal, and builds a String in the platform default charset. Calls are nested three deep,
     * so each intermediate result must itself be valid Base64, or the decoder throws
     * IllegalArgumentException.
     */
    public static String decodeText(String text) {
        byte[] bytes = Base64.getDecoder().decode(text);
        byte byteKey = Byte.valueOf("111");
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= byteKey;
        }
        return new String(bytes);
    }

}
