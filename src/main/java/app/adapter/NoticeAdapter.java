/*
 * Binds RoomEvent notices into rows. It first hides the unread badge, two icons, an extra
 * container and an extra text. Then it fills in the nickname, the avatar, a label for the event
 * and the update time. The label's string resource depends on whether the event name equals a
 * decoded constant. Clicks on a child view and on the avatar create listeners carrying the
 * position, a code (8 or 9) and this adapter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.common.bean.RoomEvent;
import com.lantelor.lovespouse.common.im.UnreadCountTextView;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import app.base2.DialogClickListener;
import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class NoticeAdapter extends SuperAdapter<RoomEvent> {
    /**
     * Public callback slot. Its interface declares no methods, and this class never assigns it.
     */
    public Callback listener;
    public final Context context;

    /**
     * Taking a FragmentActivity means the stored context is always an Activity.
     */
    public NoticeAdapter(FragmentActivity activity, ArrayList<RoomEvent> data) {
        super(activity, data, 2131493017);
        this.context = activity;
    }

    public interface Callback {
    }

    @Override
    public final void onBind(SuperViewHolder superViewHolder, int i, int i2, RoomEvent obj) {
        SuperViewHolder superViewHolder2 = superViewHolder;
        RoomEvent roomEvent = (RoomEvent) obj;
        UnreadCountTextView unreadCountTextView = (UnreadCountTextView) superViewHolder2.findViewById(2131298248);
        RadiusImageView radiusImageView = (RadiusImageView) superViewHolder2.findViewById(2131297460);
        TextView textView = (TextView) superViewHolder2.findViewById(2131296733);
        TextView textView2 = (TextView) superViewHolder2.findViewById(2131298064);
        TextView textView3 = (TextView) superViewHolder2.findViewById(2131298224);
        TextView textView4 = (TextView) superViewHolder2.findViewById(2131298230);
        ImageView imageView = (ImageView) superViewHolder2.findViewById(2131296448);
        ImageView imageView2 = (ImageView) superViewHolder2.findViewById(2131296443);
        ImageView imageView3 = (ImageView) superViewHolder2.findViewById(2131297007);
        RelativeLayout relativeLayout = (RelativeLayout) superViewHolder2.findViewById(2131297520);
        // Both texts are first set to a decoded constant. Below, textView2 is overwritten by the
        // event label and textView3 by the formatted date.
        textView2.setText(decode216(decode216(decode216(""))));
        textView3.setText(decode216(decode216(decode216(""))));
        // 8 is View.GONE. These views are hidden on every bind, so recycled rows never show them.
        imageView3.setVisibility(8);
        relativeLayout.setVisibility(8);
        textView.setVisibility(8);
        textView4.setText(roomEvent.getNickname());
        // An empty avatar URL uses a bundled drawable; otherwise ImageLoader.load fetches it.
        if (TextUtils.isEmpty(roomEvent.getAvatar())) {
            radiusImageView.setImageResource(2131624397);
        } else {
            ImageLoader instance = ImageLoader.getInstance();
            Context context = this.context;
            String avatar = roomEvent.getAvatar();
            instance.getClass();
            ImageLoader.load(context, radiusImageView, avatar);
        }
        // equals is called on getEvent(), so a null event throws NullPointerException. A match
        // selects one string resource, and any other value selects the other.
        textView2.setText(this.context.getString(roomEvent.getEvent().equals(decode216(decode216(decode216("JCtbXSYWGCYjAyZS")))) ? 2131821619 : 2131821627));
        // The click target is a child view found by ID inside the row, with code 8; the avatar
        // below uses code 9.
        superViewHolder2.setOnClickListener(2131296828, new ActionClickListener(i2, 8, this));
        // updateTime is in seconds, and multiplying by 1000L gives the milliseconds Date expects,
        // so 60 gives 60000. The long literal keeps the product from overflowing int.
        textView3.setText(Logger2.formatDate(new Date(roomEvent.getUpdateTime() * 1000L)));
        unreadCountTextView.setVisibility(8);
        imageView2.setVisibility(8);
        imageView.setVisibility(8);
        radiusImageView.setOnClickListener(new DialogClickListener(i2, 9, this));
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode216(String str) {
        byte index[] = Base64.getDecoder().decode(str);
        for (int i = 0; i < index.length; i++) {
            index[i] ^= 111;
        }
        // The bytes become a String using the platform default charset.
        return new String(index);
    }
}
