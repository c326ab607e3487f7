package parttests.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.AttributeSet;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.BottomMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bottom tab shows its label and normal icon; selecting it shows the selected icon and colour. */
@RunWith(RobolectricTestRunner.class)
public class BottomMenuTest {

    @Test
    public void selectingATabSwapsIconAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconNormal, "@mipmap/bofang")
                .addAttribute(R.attr.iconSelected, "@mipmap/bofangbuliang")
                .addAttribute(R.attr.labelText, "Home")
                .build();
        BottomMenu menu = new BottomMenu(context, attrs);

        assertEquals("Home", menu.label.getText().toString());
        assertEquals(R.mipmap.bofang, shadowOf(menu.icon.getDrawable()).getCreatedFromResId());

        menu.select();

        assertEquals(R.mipmap.bofangbuliang, shadowOf(menu.icon.getDrawable()).getCreatedFromResId());
        assertEquals(context.getColor(R.color.color_bottom_menu), menu.label.getCurrentTextColor());
    }
}
