/*
 * Splits a list of SessionHolder entries into pages of eight, each shown as a 4-column GridView
 * built on demand. Every grid is tagged with its page index so EmojiItemClickListener can map a
 * tapped cell back into the full list.
 */
package app.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.activity.k;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.SessionHolder;

import com.lantelor.lovespouse.R;

import java.util.ArrayList;
import java.util.List;

public final class EmojiPagerAdapter extends PagerAdapter {

    public static final int EMOJI_PER_PAGE = 8;
    public final Context context;
    public final ArrayList<SessionHolder> emojis;
    public final int pageCount;
    public final ViewPager pager;

    public EmojiPagerAdapter(ViewPager pager, List<SessionHolder> list) {
        super();
        this.context = pager.getContext();
        this.emojis = new ArrayList<>(list);
        this.pager = pager;
        // Ceiling division: 17 entries give (17 + 7) / 8 = 3 pages, and an empty list gives 0.
        this.pageCount = (((list.size() + EMOJI_PER_PAGE) - 1) / EMOJI_PER_PAGE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so notifyDataSetChanged rebuilds every page.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page end is clamped to the list size. For example, page 2 of 17 entries covers
        // indices 16 up to min(24, 17) = 17, one item.
        int maxInPage = (position + 1) * EMOJI_PER_PAGE;
        ArrayList<SessionHolder> maxItem = this.emojis;
        if (maxInPage > maxItem.size()) {
            maxInPage = maxItem.size();
        }
        GridView inc = new GridView(this.context);
        inc.setAdapter(new EmojiGridAdapter(this.context, maxItem.subList(position * EMOJI_PER_PAGE, maxInPage)));
        inc.setNumColumns(4);
        // The runnable posted depends on whether the whole list has at least four entries.
        container.post(maxItem.size() >= 4 ? new androidx.activity.TaskRunnable(this, 16) : new k(this, 10));
        inc.setSelector(R.color.item_selector);
        inc.setHorizontalSpacing(20);
        inc.setVerticalSpacing(20);
        // 17 is Gravity.CENTER.
        inc.setGravity(17);
        inc.setTag(Integer.valueOf(position));
        inc.setOnItemClickListener(new EmojiItemClickListener(this));
        container.addView(inc);
        return inc;
    }
}
