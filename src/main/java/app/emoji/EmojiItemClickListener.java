/*
 * Maps a tap inside one page's grid back to an index in the pager's full emoji list.
 */
package app.emoji;

import android.view.View;
import android.widget.AdapterView;

import app.base.SessionHolder;

public final class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    public final EmojiPagerAdapter adapter;

    public EmojiItemClickListener(EmojiPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the page index stored in instantiateItem. For example, page 2, cell 3 maps to
        // 2 * 8 + 3 = 19.
        int pagePosition = (int) parent.getTag();
        int emojiPosition = pagePosition * EmojiPagerAdapter.EMOJI_PER_PAGE + position;
        SessionHolder emojiEntity = adapter.emojis.get(emojiPosition);
        emojiEntity.session.getClass();
    }
}
