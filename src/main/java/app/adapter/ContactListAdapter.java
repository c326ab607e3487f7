/*
 * Binds DeviceInfo rows into device list items. A row shows a check mark when its barcode equals
 * selectedId. Its image is either the bundled app icon or the device picture loaded with radius
 * 20. Its title is swapped for a localized string when the trimmed title equals one of four fixed
 * names. A row click goes to PositionClickListener with code 6, a long press to
 * ItemLongClickListener2 in mode 0, and the add button to ActionClickListener with code 3. The
 * check mark follows selectedId only at bind time, so a row changes only when it is bound again.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ContactListAdapter extends SuperAdapter {
    
    public final Context context;
    /**
     * Barcode of the row to show as checked; null or empty checks no row.
     */
    public String selectedId;
    /**
     * Read by ItemLongClickListener2 in mode 0; while it is null, a long press is consumed without
     * any action.
     */
    public ContactListener listener = null;
    
    public ContactListAdapter(Context context, List data) {
        super(context, data, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_devices);
        this.context = context;
    }
    
    public interface ContactListener {
    
    }
    
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        DeviceInfo deviceInfo = (DeviceInfo) object;
        RelativeLayout relativeLayout = (RelativeLayout) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_device_item_layout);
        ImageView deviceImage = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_device_img);
        TextView nameText = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_device_name_tv);
        View checkedView = holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_is_checked);
        ImageView addButton = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_add_device);
        // The item layout is made visible on every bind, so no row stays hidden.
        relativeLayout.setVisibility(View.VISIBLE);
        
        // TextUtils.isEmpty also guards against a null selectedId before equals is called.
        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(deviceInfo.getBarCode())) {
            checkedView.setVisibility(View.VISIBLE);
        } else {
            checkedView.setVisibility(View.GONE);
        }
        
        // getBarCode() must not be null here, because contains is called on it directly; a barcode
        // containing the fixed marker uses the bundled icon instead of a remote picture.
        if (deviceInfo.getBarCode().contains(decode220(decode220(decode220(""))))) {
            deviceImage.setImageResource(com.lantelor.lovespouse.R.drawable.lantelor_wangyi_ic_app_icon);
        } else {
            ImageLoader.getInstance();
            Context context = this.context;
            ImageLoader.displayWithRadius(context, deviceInfo.getPics(), deviceImage, 20);
        }
        
        nameText.setText(deviceInfo.getTitle());
        // The comparison uses the trimmed displayed text, so surrounding whitespace in the title
        // still matches. The first equal branch wins, and a title that matches none is shown as it
        // is.
        String trim = nameText.getText().toString().trim();
        Resources resources = context.getResources();
        if (trim.equals(decode220(decode220(decode220(""))))) {
            nameText.setText(resources.getString(com.lantelor.lovespouse.R.string.lantelor_wangyi_xxx_zhuli));
        } else if (trim.equals(decode220(decode220(decode220(""))))) {
            nameText.setText(resources.getString(com.lantelor.lovespouse.R.string.lantelor_wangyi_xxx_aidaixing));
        } else if (trim.equals(decode220(decode220(decode220(""))))) {
            nameText.setText(resources.getString(2131821612));
        } else if (trim.equals(decode220(decode220(decode220(""))))) {
            nameText.setText(resources.getString(com.lantelor.lovespouse.R.string.wangyi_fairy));
        }
        
        // The position is captured per bind, so each listener acts on the row this holder showed
        // when it was bound.
        relativeLayout.setOnClickListener(new PositionClickListener(position, 6, this));
        relativeLayout.setOnLongClickListener(new ItemLongClickListener2(this, position, 0));
        addButton.setOnClickListener(new ActionClickListener(position, 3, this));
    }
    
    
    /**
     * Same steps as ChatListAdapter.decode219: Base64-decode, XOR each byte with a fixed key, then
     * build a String with the default charset.
     */
    public static String decode220(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        int key = 0b01101111;
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= key;
        }
        return new String(decoded);
    }
    
}
