/*
 * Chat input panel fragment that inflates the input-more layout and fills its ViewPager with the
 * emojis list through EmojiPagerAdapter, eight entries per page.
 */
package app.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.base.DefaultChatLayout;
import app.base.SessionHolder;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.layout.inputmore.InputMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends DefaultChatLayout {
    /**
     * Starts empty. EmojiPagerAdapter copies this list in its constructor, so entries added after
     * onCreateView do not appear until a new adapter is set.
     */
    public List<SessionHolder> emojis = new ArrayList();

    public View view;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1011 and 1012 with result code -1, Activity.RESULT_OK, get past these
        // checks.
        if (requestCode != 1011 && requestCode != 1012) {
            return;
        }
        if (resultCode != -1) {
            return;
        }
        data.getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.inputmore, container, false);
        this.view = inflate;
        // The ViewPager is looked up inside the emojiport layout, not directly from the inflated
        // root.
        View findViewById = (InputMoreLayout) inflate.findViewById(R.id.emojiport);
        List<SessionHolder> emojis = this.emojis;
        ViewPager emoji = (ViewPager) findViewById.findViewById(R.id.viewpager);
        emoji.setAdapter(new EmojiPagerAdapter(emoji, emojis));
        return this.view;
    }
}
