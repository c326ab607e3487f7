package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.text.Editable;
import android.view.KeyEvent;

import app.emoji2.EmojiItem;
import app.emoji2.EmojiPickerFragment;

/** Puts the emoji picked in the emoji panel into the chat input, or deletes the character before the cursor. */
public final class EmojiListener implements EmojiPickerFragment.EmojiSelectListener {
    public final InputLayout layout;

    public EmojiListener(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        int cursor = layout.mentionEditText.getSelectionStart();
        Editable text = layout.mentionEditText.getText();
        text.insert(Math.max(cursor, 0), emojiItem.path);
    }

    @Override
    public final void onDeleteSelected() {
        layout.mentionEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public final void onGroupEmojiSelected(int type, EmojiItem emojiItem) {
        onEmojiSelected(emojiItem);
    }
}
