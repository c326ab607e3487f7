/*
 * Binds OptionBean rows of a tone list, each with a play control. The owner sets the shared
 * selectedIndex and playing fields. The row at selectedIndex gets the highlight color and shows
 * either the running Lottie animation (when playing) or a stop icon. Every other row shows a play
 * icon with its animation paused and hidden. A click on the icon goes to PositionClickListener
 * with code 15, and a click on the animation to AdapterClickListener with code 8.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.common.bean.OptionBean;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class PlaybackAdapter extends SuperAdapter {
    /**
     * -1 matches no position, because positions start at 0, so no row is highlighted until the
     * owner sets it.
     */
    public int selectedIndex = -1;
    /**
     * Read only for the row at selectedIndex; other rows ignore it.
     */
    public boolean playing;
    public final Context context;
    public OnPlayClickListener listener;
    
    public PlaybackAdapter(Context context, ArrayList arrayList) {
        super(context, arrayList, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_user_voice_tone);
        this.context = context;
    }
    
    
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        OptionBean optionBean = (OptionBean) object;
        TextView textView = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_name_text);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_add_device);
        ImageView imageView = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_play_stop);
        
        textView.setText(optionBean.getTitle());
        int i2 = selectedIndex;
        Context context = this.context;
        if (i2 == position) {
            textView.setTextColor(context.getColor(com.lantelor.lovespouse.R.color.gradient_end_color));
            if (playing) {
                // INVISIBLE rather than GONE keeps the icon's layout space while the animation is
                // shown.
                imageView.setVisibility(View.INVISIBLE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(com.lantelor.lovespouse.R.drawable.lantelor_wangyi_tape_stop);
            }
        } else {
            textView.setTextColor(context.getColor(com.lantelor.lovespouse.R.color.myPrimaryDarkColor));
            // The animation is paused before it is hidden, so a recycled holder that last showed
            // the playing row stops animating.
            lottieAnimationView.pauseAnimation();
            lottieAnimationView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(com.lantelor.lovespouse.R.drawable.lantelor_wangyi_tape_play);
        }
        
        imageView.setOnClickListener(new PositionClickListener(position, 15, this));
        lottieAnimationView.setOnClickListener(new AdapterClickListener(position, 8, this));
        
        
    }
    
    public interface OnPlayClickListener {
        void onSelect(int position);
    }
}
