/*
 * Binds Device entries into selectable cards. Each card shows a thumbnail, a title and either a
 * shell count or a label, and the row equal to selectedPosition gets a different check image. The
 * whole card and its detail area each get a click listener that carries the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base2.DialogClickListener;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ChatAdapter
extends SuperAdapter {
    /**
     * -1 matches no row, because positions start at 0. The check image is chosen only in onBind,
     * so the mark moves only when rows are rebound after this field changes.
     */
    public int selectedPosition = -1;
    public ChatSelectListener listener = null;
    public final Context context;


    public interface ChatSelectListener {

    }

    public ChatAdapter(Context context, List<Device> list) {
        super(context, list, 2131493196);
        this.context = context;
    }


    @Override
    public void onBind(Object o, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) o;
        Device device = (Device) data;
        RelativeLayout outLayout = (RelativeLayout) holder.findViewById(2131297166);
        ImageView imageView = (ImageView) holder.findViewById(2131296973);
        TextView textView = (TextView) holder.findViewById(2131298139);
        TextView buyTextView = (TextView) holder.findViewById(2131297998);
        TextView shellTv = (TextView) holder.findViewById(2131298144);
        LinearLayout detailLayout = (LinearLayout) holder.findViewById(2131297187);
        ImageView selectImageView = (ImageView) holder.findViewById(2131297017);

        // Only the row whose position equals selectedPosition gets the first drawable; every other
        // row gets the second.
        int resId = position == selectedPosition ? 2131624205 : 2131624212;
        selectImageView.setImageResource(resId);
        // A null or empty thumbnail URL skips the ImageLoader call entirely.
        if (!TextUtils.isEmpty(device.getThumbImg())) {
            ImageLoader.getInstance().load(context, imageView, device.getThumbImg());
        }

        textView.setText(device.getTitle());
        // There are three outcomes. Shell > 0 with isBuy == 1 shows one label in buyTextView.
        // Shell > 0 otherwise shows the count in shellTv, e.g. 30 shows "30". Shell <= 0 shows
        // another label in buyTextView. Every branch sets both views' visibility, so a recycled
        // card shows only one of them.
        if (device.getShell() > 0) {
            if (device.getIsBuy() == 1) {
                shellTv.setVisibility(View.GONE);
                buyTextView.setVisibility(View.VISIBLE);
                buyTextView.setText(context.getString(2131821981));
            } else {
                buyTextView.setVisibility(View.GONE);
                shellTv.setVisibility(View.VISIBLE);
                shellTv.setText(String.valueOf(device.getShell()));
            }
        } else {
            buyTextView.setText(context.getString(2131821963));
            buyTextView.setVisibility(View.VISIBLE);
            shellTv.setVisibility(View.GONE);
        }

        // the story list's listener takes its item in ActionClickListener (11), the video list's in AdapterClickListener (9)
        outLayout.setOnClickListener(listener instanceof app.listener.ListActionListener
                ? new AdapterClickListener(position, 9, this) : new ActionClickListener(position, 11, this));
        // Detail clicks always go through DialogClickListener with action 15, whatever type the
        // listener field holds.
        detailLayout.setOnClickListener(new DialogClickListener(position, 15, this));
    }
}
