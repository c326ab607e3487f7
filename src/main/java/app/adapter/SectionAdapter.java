/*
 * One adapter serves two kinds of list, fixed at construction by viewType. With 0, each item is
 * cast to GiftItem and shown as an icon, name, count badge and background. With any other value,
 * each item is cast to String and put into the tag text. The list is raw, so a mismatch between
 * viewType and element type surfaces as a ClassCastException in onBind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Base64;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class SectionAdapter extends SuperAdapter<Object> {

    /**
     * onBind switches on this field, not on its own i parameter.
     */
    public final int viewType;
    public final Context context;

    public SectionAdapter(Context context, ArrayList list, int i, int i2) {
        super(context, list, i);
        this.viewType = i2;
        this.context = context;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, Object obj) {
        int i3;
        String str;
        switch (this.viewType) {
            case 0:
                GiftItem giftItem = (GiftItem) obj;
                ImageView IvGiftIcon = superViewHolder.findViewById(R.id.iv_icon);
                RelativeLayout RlGift = superViewHolder.findViewById(R.id.viewBackground);
                TextView TvGiftName = superViewHolder.findViewById(R.id.tv_tag);

                TextView TvGiftNumber = superViewHolder.findViewById(R.id.stat_num);

                TvGiftName.setText(giftItem.getName());

                // A count of zero or below hides the badge, loads getImageHs and uses
                // bg_gift_none. A positive count shows the badge, loads getImage and uses
                // bg_gift_have.
                if (giftItem.getCount() > 0) {
                    TvGiftNumber.setVisibility(View.VISIBLE);
                    // Counts above 999 get a decoded suffix after the number. For example, 1000
                    // takes this branch and 999 takes the plain one, and both get the same decoded
                    // prefix.
                    if (giftItem.getCount() > 999) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(decode(decode(decode("PztaPDoIUlI="))));
                        sb.append(giftItem.getCount());
                        sb.append(decode(decode(decode("PzxaPDoIUlI="))));
                        str = sb.toString();
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(decode(decode(decode("PztaPDoIUlI="))));
                        sb2.append(giftItem.getCount());
                        str = sb2.toString();
                    }
                    TvGiftNumber.setText(str);
                    ImageLoader.getInstance().load(this.context, IvGiftIcon, giftItem.getImage());
                    i3 = R.drawable.bg_gift_have;
                } else {
                    TvGiftNumber.setVisibility(View.GONE);
                    ImageLoader.getInstance().load(this.context, IvGiftIcon, giftItem.getImageHs());
                    i3 = R.drawable.bg_gift_none;
                }
                // The background is set on both paths, so a recycled cell never keeps the other
                // state's drawable.
                RlGift.setBackgroundResource(i3);
                return;
            default:
                ((TextView) superViewHolder.findViewById(R.id.tv_tag)).setText((String) obj);
        }
    }
}
