/*
 * Binds a list of image URL strings into avatar cells. Each cell loads its image through
 * ImageLoader and shows or hides a mark icon depending on how the URL ends. Each image also gets a
 * click listener carrying its position.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.chat.holder.ChatItemClickListener;
import com.lihang.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.Base64;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AvatarAdapter
extends SuperAdapter {
    public final Context context;
    public AvatarSelectListener listener;

    public interface AvatarSelectListener {
    }

    public AvatarAdapter(FragmentActivity activity, ArrayList<String> arrayList) {
        // The layout resource id is handed to SuperAdapter, which inflates it for each item before
        // onBind runs.
        super(activity, arrayList, 2131493194);
        this.context = activity;
    }

    /**
     * Base64-decodes the input, XORs every byte with 111 and builds a String with the platform
     * default charset; input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decode215(String string) {
        byte[] arrby = Base64.getDecoder().decode(string);
        for (int i = 0; i < arrby.length; ++i) {
            arrby[i] = (byte)(arrby[i] ^ 111);
        }
        return new String(arrby);
    }

    @Override
    public void onBind(Object o, int n, int n2, Object object) {
        SuperViewHolder superViewHolder = (SuperViewHolder) o;
        String string = (String)object;
        RadiusImageView imageView = (RadiusImageView)superViewHolder.findViewById(R.id.image);
        ImageView markView = (ImageView)superViewHolder.findViewById(2131296841);
        // The mark shows (0 is View.VISIBLE) only when the lower-cased URL ends with the text
        // returned by three nested decode215 calls; otherwise it gets 8 (View.GONE).
        int visibility = string.toLowerCase().endsWith(AvatarAdapter.decode215(AvatarAdapter.decode215(AvatarAdapter.decode215("IwgLOCs+UlI=")))) ? 0 : 8;
        markView.setVisibility(visibility);
        ImageLoader.getInstance().load(this.context, imageView, string);
        // ChatItemClickListener gets this adapter, the image view, the bound position and action
        // code 3.
        imageView.setOnClickListener(new ChatItemClickListener(this, imageView, n2, 3));
    }
}
