/*
 * Binds each control button into a cell that shows its name and an animated GIF view. A cell's
 * animation plays only when its position is in playingPositions; otherwise it is paused. The set
 * is public and read on every bind, so a caller that changes it must rebind the affected rows
 * before the change shows. Each cell's GIF view gets a click listener built from its position, the
 * action code 10 and this adapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import util.Logger2;
import util.WindowUtils;

import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ControlButton;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class GifAdapter extends SuperAdapter<ControlButton> {
    /**
     * Holds adapter positions, not item identities, and is matched against the bound position i2
     * on each bind.
     */
    public HashSet<Integer> playingPositions = new HashSet<>();
    public OnGifClickListener listener;

    public interface OnGifClickListener {
    }

    public GifAdapter(Context context, ArrayList<ControlButton> arrayList, int i) {
        super(context, arrayList, i);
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
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, ControlButton controlButton) {

        TextView tv = superViewHolder.findViewById(R.id.tv_tag);
        GifView imageView = superViewHolder.findViewById(R.id.iv_icon);
        tv.setText(controlButton.getName());
        // A playing cell keeps whatever GIF resource it already has and only resumes it. The
        // resource is set only on the paused path, and only when getDrawablePhoto is non-zero,
        // since 0 is never a valid Android resource id.
        if (this.playingPositions.contains(i2)) {
            Logger2.log(decode(decode(decode("LQccBTkYNg4rPjYoLDkYHC0IBDU/PjZAIRdfKCgFDAEtBVc1IAg1OCw+PigrKi4u"))),
                    WindowUtils.newBuilder(i2).append(decode(decode(decode("")))).toString());
            imageView.play();
        } else {
            if (controlButton.getDrawablePhoto() != 0) {
                imageView.setGifResource(controlButton.getDrawablePhoto());
            }
            imageView.pause();
        }
        imageView.setOnClickListener(new ActionClickListener(i2, 10, this));
    }
}
