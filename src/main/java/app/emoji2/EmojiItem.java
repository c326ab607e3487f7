/*
 * Serializable holder pairing an emoji name with its bitmap; size feeds the picker's row spacing.
 */
package app.emoji2;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 这个类是一个自定义实体类，用于保存appEmoji的相关信息
 */
public final class EmojiItem implements Serializable {
    public int size = 32;
    public String path;//表情的名称
    public Bitmap bitmap;//表情的名称对应的图片
}
