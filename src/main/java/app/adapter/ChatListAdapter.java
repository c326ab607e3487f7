/*
 * Binds each MessageDraft row of a chat list into an item view: avatar, title, time, unread badge,
 * an open/closed toggle icon and click targets. The title comes from draft.path when present;
 * otherwise it comes from the attached ChatMessageInfo's extra text, after highlightKeywords swaps
 * matched names for their EmojiRegistry aliases and Html strips markup. For messages in state 275,
 * onBind first overwrites info.extra with an invite sentence, so binding changes the stored
 * message object. Clicks go to PositionClickListener, ChatItemClickListener and
 * ChatItemActionListener, each given this adapter and the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.im.UnreadCountTextView;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import app.chat.ChatMessageInfo;
import app.chat.PathConstants;
import app.chat.holder.ChatItemActionListener;
import app.chat.holder.ChatItemClickListener;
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

public final class ChatListAdapter extends SuperAdapter {
    
    /**
     * Used by the avatar loader and for string lookups; the local variable of the same name in
     * onBind holds the same reference.
     */
    public final Context context;
    public ChatListAdapter.Callback callback;
    
    /**
     * The list becomes the adapter's data, and every row is inflated from the chat-list item
     * layout.
     */
    public ChatListAdapter(FragmentActivity paramContext, ArrayList paramArrayList) {
        super(paramContext, paramArrayList, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_chat_list);
        this.context = paramContext;
    }
    
    public interface Callback {
    }
    
    
    /**
     * Title and time are reset at the top, so a recycled holder does not carry the previous row's
     * text into the conditional writes below.
     */
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        MessageDraft draft = (MessageDraft) object;
        UnreadCountTextView view = (UnreadCountTextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_unread_message_count_text_view);
        RadiusImageView img = (RadiusImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_conversion_avatar_img);
        TextView labelText = (TextView) holder.findViewById(2131296733);
        TextView textView = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_conversion_name_text);
        TextView textView2 = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_message_time);
        ImageView imageView4 = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_top_tag);
        ImageView imageView5 = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_open_top_tag);
        ImageView imageView6 = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_close_top_tag);
        textView.setText(decode219(decode219(decode219(""))));
        textView2.setText(decode219(decode219(decode219(""))));
        // The top tag and the label are hidden for every row; only the open and close icons are
        // shown.
        imageView4.setVisibility(View.GONE);
        labelText.setVisibility(View.GONE);
        
        // draft.enabled picks the open or closed drawable here, and the same flag picks the
        // content wrapper background further down.
        imageView5.setImageResource(draft.enabled ? com.lantelor.lovespouse.R.drawable.lantelor_wangyi_train_open : com.lantelor.lovespouse.R.drawable.lantelor_wangyi_train_close);
        imageView5.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.VISIBLE);
        // A null or empty url falls back to the bundled contact head drawable, and the loader is
        // not called.
        if (TextUtils.isEmpty(draft.url)) {
            img.setImageResource(com.lantelor.lovespouse.R.drawable.lantelor_wangyi_ic_contact_head);
        } else {
            ImageLoader.getInstance();
            Context context = this.context;
            ImageLoader.load(context, img, draft.url);
        }
        
        // An empty description leaves the task-name view untouched.
        if (!TextUtils.isEmpty(draft.description)) {
            holder.setText(com.lantelor.lovespouse.R.id.lantelor_wangyi_task_name, draft.description);
        }
        
        ChatMessageInfo info = draft.extra;
        if (info != null) {
            // Self-sent messages get one fixed string. Otherwise, a message that is still sending
            // gets the user name (userId, or sender when userId is empty) wrapped by
            // PathConstants, followed by the invite suffix; the remaining case gets the invited-by
            // text. The result replaces info.extra, so the extra branch below shows it as the
            // title when path is empty.
            if (info.state == 275) {
                String inviteText = info.isSelfSent ? context.getString(2131822076) : (info.isSending ? WindowUtils.newBuilder(PathConstants.wrapPath(TextUtils.isEmpty(info.userId) ? info.sender : info.userId)).append(context.getString(com.lantelor.lovespouse.R.string.wangyi_tel_invite)).toString() : context.getString(com.lantelor.lovespouse.R.string.wangyi_tel_invite_by_sb));
                info.extra = inviteText;
            }
        }
        
        holder.setBackgroundResource(com.lantelor.lovespouse.R.id.lantelor_wangyi_chat_content_wrapper, draft.enabled ? com.lantelor.lovespouse.R.color.holo_orange_dark : R.color.translucent);
        // Code 5 tells the shared PositionClickListener which action to run for this adapter and
        // position.
        holder.setOnClickListener(com.lantelor.lovespouse.R.id.lantelor_wangyi_chat_content_wrapper, new PositionClickListener(position, 5, this));
        // Path takes precedence: when it is set, the title falls back to path and the time comes
        // from draft.createTime, and the message info is not used for either.
        if (!TextUtils.isEmpty(draft.path)) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                textView.setText(draft.path);
            }
            // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, so a
            // value of 90 becomes 90000 with no int overflow.
            textView2.setText(Logger2.formatTime(new Date(draft.createTime * 1000L)));
        } else if (info != null) {
            
            Object extra = info.extra;
            if (extra != null) {
                // Html.fromHtml(...).toString() drops tags and turns entities into characters,
                // leaving plain text for the title.
                String string = highlightKeywords(extra.toString());
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    textView.setText(Html.fromHtml(string).toString());
                }
            }
            textView2.setText(Logger2.formatTime(new Date(info.timestamp * 1000L)));
            
            
        }
        // A level above 99 shows one fixed text, a level from 1 to 99 shows a fixed prefix
        // followed by the number, and zero or a negative level hides the badge.
        if (draft.level > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(draft.level > 99 ? decode219(decode219(decode219(""))) : decode219(decode219(decode219(""))) + draft.level);
        } else {
            view.setVisibility(View.GONE);
        }
        
        // The close tag uses ChatItemClickListener with code 2, and the open tag uses
        // ChatItemActionListener with code 3; both receive the draft and the position.
        imageView6.setOnClickListener(new ChatItemClickListener(this, draft, position, 2));
        imageView5.setOnClickListener(new ChatItemActionListener(this, draft, position, 3));
        
    }
    
    
    /**
     * Base64-decodes the input, XORs every byte with a fixed key and builds a String with the
     * platform default charset. Input that is not valid Base64 throws IllegalArgumentException. In
     * nested calls, each inner result must itself be valid Base64 for the next call.
     */
    public static String decode219(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        int key = 0b01101111;
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= key;
        }
        return new String(decoded);
    }
    
    /**
     * Replaces each regex match in text with its alias from EmojiRegistry. Null or empty text
     * returns the decode219 result, and a null or empty name array returns the text unchanged.
     */
    public static String highlightKeywords(String text) {
        if (TextUtils.isEmpty(text)) {
            return decode219(decode219(decode219("")));
        }
        
        String[] emojiNames = EmojiRegistry.emojiNames;
        if (emojiNames == null || emojiNames.length == 0) {
            return text;
        }
        
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(decode219(decode219(decode219(""))));
        
        Matcher matcher = pattern.matcher(text);
        
        List<Highlight> highlights = new ArrayList<>();
        
        int currentIndex = -1; // 上一个匹配项的结束位置，-1 表示还没有匹配项
        while (matcher.find()) {
            String matchedText = matcher.group(); // 返回匹配的部分
            int start;
            // 为了确保我们在找到下一个匹配的字符串前更新 indexOf 的位置
            // 在调用 indexOf 时,我们选择传入一个移动后的搜索起始位置。这确保了即使 matchedText 在 displayText 中出现多次
            // ,indexOf 也能够正确地找到每一个独立的匹配项
            if (currentIndex != -1) {
                // For example, in "ab ab" with two matches of "ab", the first search returns 0 and
                // sets currentIndex to 2. The second search starts at 2 and finds 3 instead of
                // returning 0 again.
                start = text.indexOf(matchedText, currentIndex);
            } else {
                start = text.indexOf(matchedText);
            }
            int end = start + matchedText.length();
            currentIndex = end;
            
            // 通过正则表达式匹配的结果获取表情符号
            String emojiKey = matchedText;
            // 根据值获得当前数组名索引对应的别名索引.并返回数组中的别名
            int index = -1;
            // A linear exact-match search; the first equal entry wins, so duplicate names always
            // resolve to the lowest index.
            String[] names = EmojiRegistry.emojiNames;
            if (!TextUtils.isEmpty(emojiKey) && names != null && names.length != 0) {
                for (int i = 0; i < names.length; i++) {
                    if (emojiKey.equals(names[i])) {
                        index = i;
                        break;
                    }
                }
            }
            String[] alias = EmojiRegistry.emojiAliases;
            // When no name matches, or the alias array is null, the matched text stays as its own
            // replacement.
            if (index != -1 && alias != null && alias.length >= index) {
                emojiKey = alias[index];
            }
            
            Highlight highlight = new Highlight();
            highlight.start = start;
            highlight.end = end;
            highlight.replacement = emojiKey;
            highlights.add(highlight);
        }
        
        if (highlights.isEmpty()) {
            return text;
        }
        
        // Replacements run from last to first, so a length change in a later span never shifts the
        // offsets of earlier spans. For example, [6,8) is replaced before [0,2), and the stored
        // 0..2 still points at the right characters.
        for (int i = highlights.size() - 1; i >= 0; i--) {
            Highlight highlight = highlights.get(i);
            String str = highlight.replacement;
            int start = highlight.start;
            int end = highlight.end;
            
            // A null or empty replacement leaves its span as it was.
            if (!TextUtils.isEmpty(str) && start != -1 && end != -1) {
                builder.replace(start, end, str);
            }
            
        }
        
        return builder.toString();
    }
    
    /**
     * One match: a half-open span [start, end) in the original text and the string that replaces
     * it.
     */
    public static final class Highlight {
        public int start;
        public int end;
        public String replacement;
    }
}
