/*
 * Sets up a rounded popup menu with a triangle arrow: sizes in dp converted through the context's
 * display metrics, colors, and pressed-state backgrounds, all built once in the constructor. Three
 * background shapes are prepared (rounded on the left edge, on the right edge, and all around),
 * each transparent normally and filled with backgroundColor when pressed. The fields for showing
 * the menu (popupWindow, anchorView, items, listener) are filled in by other code. dismiss closes
 * the window only if it is showing and the owning Activity is not finishing. Listener receives the
 * chosen index and a show notice, and TextListener adds a text supplier.
 */
package app.base;

import com.lantelor.lovespouse.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.List;

public final class ChatPopupMenu {
    public final Context context;
    /**
     * Declared as float, but dpToPx returns an int, so the value is already whole pixels.
     */
    public final float cornerRadius;
    public final int paddingLarge;
    public final int paddingSmall;
    public final int itemPadding;
    public final int margin;
    public final int backgroundColor;
    public final int cornerSize;
    public final int borderColor;
    public final int strokeWidth;
    public final int minHeight;

    public final ImageView arrowView;
    public StateListDrawable itemBackground;
    public StateListDrawable topItemBackground;
    public StateListDrawable singleItemBackground;

    public GradientDrawable maskDrawable;
    public ColorStateList textColors;
    public PopupWindow popupWindow;
    public View anchorView;
    public float offsetX, offsetY;
    public int gravity;
    public List<String> items;
    public int itemHeight, itemWidth;
    public Listener listener;
    public int selectedIndex;

    public ChatPopupMenu(Context context) {
        this.context = context;

        // 初始化尺寸
        cornerRadius = dpToPx(14);
        paddingLarge = dpToPx(10);
        paddingSmall = dpToPx(5);
        itemPadding = dpToPx(10);
        margin = dpToPx(5);
        cornerSize = dpToPx(8);
        // Truncation matters here: 0.5 dp is 0 px at density 1.0 and 1 px at density 3.0.
        strokeWidth = dpToPx(0.5f);
        minHeight = dpToPx(40);
        float arrowWidth = dpToPx(16);
        float arrowHeight = dpToPx(8);

        // 初始化颜色
        backgroundColor = 0xE7777777;
        // Colors are ARGB ints: a semi-opaque gray (alpha 0xE7) for the background and white at
        // alpha 0x9A for the border.
        borderColor = 0x9AFFFFFF;

        // 初始化箭头
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(new TriangleDrawable(arrowWidth, arrowHeight));

        // 初始化按钮背景
        {
            // 左侧 Item 背景
            GradientDrawable topPressed = new GradientDrawable();
            topPressed.setColor(backgroundColor);
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // this array rounds only the left edge.
            topPressed.setCornerRadii(new float[]{cornerSize, cornerSize, 0, 0, 0, 0, cornerSize, cornerSize});

            GradientDrawable topNormal = new GradientDrawable();
            topNormal.setColor(Color.TRANSPARENT);
            topNormal.setCornerRadii(new float[]{cornerSize, cornerSize, 0, 0, 0, 0, cornerSize, cornerSize});

            itemBackground = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // come before the empty catch-all set.
            itemBackground.addState(new int[]{android.R.attr.state_pressed}, topPressed);
            itemBackground.addState(new int[]{}, topNormal);
        }
        {
            // 右侧 Item 背景
            GradientDrawable bottomPressed = new GradientDrawable();
            bottomPressed.setColor(backgroundColor);
            // Mirrors the left shape: only the top-right and bottom-right corners are rounded.
            bottomPressed.setCornerRadii(new float[]{0, 0, cornerSize, cornerSize, cornerSize, cornerSize, 0, 0});

            GradientDrawable bottomNormal = new GradientDrawable();
            bottomNormal.setColor(Color.TRANSPARENT);
            bottomNormal.setCornerRadii(new float[]{0, 0, cornerSize, cornerSize, cornerSize, cornerSize, 0, 0});

            // Holds the background rounded on the right edge.
            topItemBackground = new StateListDrawable();
            topItemBackground.addState(new int[]{android.R.attr.state_pressed}, bottomPressed);
            topItemBackground.addState(new int[]{}, bottomNormal);
        }
        {
            // 单个 Item 背景
            GradientDrawable singlePressed = new GradientDrawable();
            singlePressed.setColor(backgroundColor);
            singlePressed.setCornerRadius(cornerSize);

            GradientDrawable singleNormal = new GradientDrawable();
            singleNormal.setColor(Color.TRANSPARENT);
            singleNormal.setCornerRadius(cornerSize);

            singleItemBackground = new StateListDrawable();
            singleItemBackground.addState(new int[]{android.R.attr.state_pressed}, singlePressed);
            singleItemBackground.addState(new int[]{}, singleNormal);
        }

        // 初始化遮罩背景色
        maskDrawable = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opacity, with the same corner size as the items.
        maskDrawable.setColor(Color.parseColor("#CC000000"));
        maskDrawable.setCornerRadius(cornerSize);

        // 初始化文字颜色
        int[][] states = {
                {android.R.attr.state_pressed}, // 按下状态
                {} // 未按下状态
        };
        // White in both states, so pressing an item does not change its text color.
        int[] colors = {
                Color.WHITE,
                Color.WHITE
        };
        textColors = new ColorStateList(states, colors);
    }

    // 将 dp 转为像素
    public final int dpToPx(float dp) {
        // A null context falls back to system resources. For example, 10 dp at density 2.0 gives
        // 20 px, and the float result is truncated toward zero.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    // 关闭 popupWindow
    public final void dismiss() {
        // When the context is an Activity that is finishing, the method returns without touching
        // the window.
        if (context instanceof Activity) {
            boolean shouldReturn = ((Activity) context).isFinishing();
            if (shouldReturn) {
                return;
            }
        }
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public interface TextListener extends Listener {
        String getText();
    }

    public interface Listener {
        void onSelect(int item);

        void onShow();
    }
}
