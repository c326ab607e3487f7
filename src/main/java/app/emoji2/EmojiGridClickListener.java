/*
 * Routes a tap on one emoji grid page to the picker's EmojiSelectListener. It reads the picker's
 * type, columns and rows at tap time, not when it was created. It holds the same item list as the
 * page's adapter, so the tapped position indexes it directly.
 */
package app.emoji2;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现emoji，点击emoji处理事件的具体实现
 */
public final class EmojiGridClickListener implements AdapterView.OnItemClickListener {
    public final EmojiPickerFragment owner;
    public final List emojiList;

    public EmojiGridClickListener(EmojiPickerFragment emojiPickerFragment, ArrayList arrayList) {
        this.owner = emojiPickerFragment;
        this.emojiList = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        EmojiPickerFragment emojiPickerFragment = this.owner;
        int type = emojiPickerFragment.type;
        List list = this.emojiList;
        // A positive type means a group page. The tap goes straight to onGroupEmojiSelected with
        // that type, and no cell is treated as a delete key.
        if (type > 0) {
            emojiPickerFragment.emojiSelectListener.onGroupEmojiSelected(type, (EmojiItem) list.get(position));
        } else {
            // 每页最后一格是删除键
            if (position == (emojiPickerFragment.columns * emojiPickerFragment.rows) - 1) {
                EmojiPickerFragment.EmojiSelectListener emojiSelectListener = emojiPickerFragment.emojiSelectListener;
                if (emojiSelectListener != null) {
                    emojiSelectListener.onDeleteSelected();
                }
            } else {
                EmojiPickerFragment.EmojiSelectListener emojiSelectListener2 = emojiPickerFragment.emojiSelectListener;
                if (emojiSelectListener2 != null) {
                    //这个是普通emoji表情，type=0会走到这里
                    emojiSelectListener2.onEmojiSelected((EmojiItem) list.get(position));
                }
            }
        }
    }
}
