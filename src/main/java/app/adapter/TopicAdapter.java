/*
 * Binds sound entries as cells with a name, an icon, and a lock marker shown only when getIsLock
 * returns 1. The cell at selectedIndex loads getClickImg and the others load getImg. selectedIndex
 * starts at -1, so no cell counts as selected until a caller sets it and rebinds. Each cell's
 * frame gets a click listener with the position and action code 7.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Sound;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class TopicAdapter extends SuperAdapter<Sound> {

    public OnTopicListener listener;
    public final Context context;
    public int selectedIndex = -1;

    public TopicAdapter(Context context2, List<Sound> list) {
        super(context2, list, R.layout.item_topic);
        this.context = context2;
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, Sound sound) {
        ImageView locks = superViewHolder.findViewById(R.id.icon_view);

        TextView texty = superViewHolder.findViewById(R.id.tv_tag);
        ImageView imageIDK = superViewHolder.findViewById(R.id.iv_icon);
        RelativeLayout viewylel = superViewHolder.findViewById(R.id.frame);

        texty.setText(sound.getName());
        // An empty image URL skips loading, so the ImageView keeps whatever image the recycled
        // cell last showed.
        if (selectedIndex == i2) {
            if (!TextUtils.isEmpty(sound.getClickImg())) {
                ImageLoader.getInstance().load(context, imageIDK, sound.getClickImg());
            }
        } else if (!TextUtils.isEmpty(sound.getImg())) {
            ImageLoader.getInstance().load(context, imageIDK, sound.getImg());
        }
        locks.setVisibility(sound.getIsLock() == 1 ? View.VISIBLE : View.GONE);
        viewylel.setOnClickListener(new ActionClickListener(i2, 7, this));
    }

    public interface OnTopicListener {
    }
}
