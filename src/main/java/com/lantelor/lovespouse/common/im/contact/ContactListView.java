/*
 * Contact list panel with a RecyclerView, a letter index bar, an overlay label and a progress bar.
 * The constructor wires the adapter and the index bar to the same layout manager and items list.
 * setData receives loaded items and hides the progress bar. It points the view, adapter and bar at
 * the new list, then builds a sort key and an index code for each enabled item and sorts the
 * shared list in place. It may extend the bar's letters, redraws the bar and copies the items into
 * FriendFragment's friendList when a listener is set.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ContactItem;
import contacts.ContactScrollListener;
import model.item.KeyedItem;
import model.item.ItemComparator;
import util.Logger2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.indexbar.IndexBar;
import com.lantelor.lovespouse.module.msg.FriendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录列表区
 */
public class ContactListView extends LinearLayout {

    public static final int ZERO;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ContactListAdapter adapter;
    public CustomLinearLayoutManager layoutManager;
    public IndexBar indexBar;
    public TextView overlayText;
    /**
     * Shared with the adapter at construction; setData later swaps the reference on both.
     */
    public List<ContactItem> items = new ArrayList();
    /**
     * When set, it must be a CallbackDispatcher2 whose target is a FriendFragment, or the cast in
     * setData throws ClassCastException.
     */
    public ListUpdateListener listener;

    static {
        ZERO = 0;
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), 2131493014, this);
        recyclerView = findViewById(R.id.contact_list);
        layoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactListAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ContactScrollListener(this));
        overlayText = findViewById(R.id.contact_overlay);

        // 字母表
        indexBar = findViewById(R.id.contact_index_bar);
        indexBar.popupView = overlayText;
        // With listEmpty false, setData skips adding codes to letters and recomputing itemHeight,
        // so the bar keeps the fixed INDEX_LABELS.
        indexBar.listEmpty = false;
        // Arrays.asList gives a fixed-size list: it can be read, but adding to it throws
        // UnsupportedOperationException.
        indexBar.letters = Arrays.asList(IndexBar.INDEX_LABELS);
        indexBar.layoutManager = layoutManager;
        progressBar = findViewById(R.id.contact_list_progress_bar);
    }

    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    public final void setData(List<ContactItem> items) {
        // Ends the loading state that ContactLayout.refresh started.
        progressBar.setVisibility(View.GONE);
        this.items = items;
        adapter.items = items;
        adapter.notifyDataSetChanged();
        IndexBar bar = indexBar;
        List<ContactItem> sourceItems = this.items;
        // The bar holds the same list object as the adapter, so the sort below also reorders what
        // the adapter shows.
        bar.items = sourceItems;
        // For a null or empty list, key building, sorting and letter updates are skipped, but the
        // bar is still redrawn.
        if (sourceItems != null && !sourceItems.isEmpty()) {
            List sortList = bar.items;
            if (sortList != null && !sortList.isEmpty()) {
                // 汉字转拼音
                if (!sortList.isEmpty()) {
                    int size = sortList.size();
                    for (int i = 0; i < size; i++) {
                        KeyedItem bean = (KeyedItem) sortList.get(i);
                        StringBuilder builder = new StringBuilder();
                        // Only enabled items get a sort key; other items keep whatever key they
                        // had.
                        if (bean.isEnabled()) {
                            String target = bean.getLabel();
                            for (int j = 0; j < target.length(); j++) {
                                char charAt = target.charAt(j);
                                // A character in U+4E00..U+9FA5 with a positive n_2.t index is
                                // replaced by n_2.y at that index, U+3007 becomes nothing, and any
                                // other character is kept. Each piece is upper-cased, so the label
                                // "ab1" yields "AB1".
                                builder.append(((('\u4e00' <= charAt && charAt <= '\u9fa5' && n_2.t(charAt) > 0)
                                        || '\u3007' == charAt)
                                        ? (charAt == '\u3007' ? "" : n_2.y[n_2.t(charAt)])
                                        : String.valueOf(charAt)).toUpperCase());
                            }
                            bean.sortKey = builder.toString();
                        }
                    }
                }
                // 取拼音首字母作为索引
                if (!sortList.isEmpty()) {
                    int size = sortList.size();
                    for (int i = 0; i < size; i++) {
                        KeyedItem bean = (KeyedItem) sortList.get(i);
                        if (bean.isEnabled()) {
                            String tag = Logger2.decode(Logger2.decode(Logger2.decode("")));
                            // The first character of a non-empty sortKey becomes the tag, so "AB1"
                            // gives "A". A tag that fails the pattern check below is replaced by a
                            // fixed fallback tag.
                            if (!TextUtils.isEmpty(bean.sortKey) && bean.sortKey.length() > 0) {
                                tag = bean.sortKey.substring(0, 1);
                            }
                            if (!tag.matches(Logger2.decode(Logger2.decode(Logger2.decode(""))))) {
                                tag = Logger2.decode(Logger2.decode(Logger2.decode("")));
                            }
                            // code is read back below when extending the bar's letters.
                            bean.code = tag;
                        }
                    }
                }
                // Runs after every enabled item has its key and code. It sorts the shared list in
                // place.
                Collections.sort(sortList, new ItemComparator());
            }
            if (bar.listEmpty) {
                List sourceList = bar.items;
                List<String> labels = bar.letters;
                if (sourceList != null && !sourceList.isEmpty()) {
                    int size = sourceList.size();
                    for (int i = 0; i < size; i++) {
                        String tag = ((KeyedItem) sourceList.get(i)).code;
                        // Adds each code only once, keeping letters free of duplicates.
                        if (!labels.contains(tag)) {
                            labels.add(tag);
                        }
                    }
                }
                // Integer division: a viewHeight of 560 with 20 top and 20 bottom padding over 26
                // letters gives 520 / 26 = 20 per letter.
                bar.itemHeight = (bar.viewHeight - bar.getPaddingTop() - bar.getPaddingBottom()) / bar.letters.size();
            }
        }
        bar.invalidate();
        if (listener != null) {
            // Cleared and then refilled with the sorted items, so friendList mirrors the list just
            // shown.
            ArrayList friendList = ((FriendFragment) ((CallbackDispatcher2) listener).target).friendList;
            friendList.clear();
            friendList.addAll(items);
            Logger2.log(FriendFragment.decode(FriendFragment.decode(FriendFragment.decode(""))),
                    friendList.size() + FriendFragment.decode(FriendFragment.decode(FriendFragment.decode(""))) + items.size());
        }
    }


    public interface OnContactClickListener {
        void onItemClick2(int position, ContactItem item);
    }


    /**
     * Declares no methods. setData reaches the FriendFragment by casting the listener instead.
     */
    public interface ListUpdateListener {
    }

}
