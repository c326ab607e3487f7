/*
 * Binds TalentProfile rows as either an empty-state animation or a card with avatar, name,
 * country, chat price and online-status styling. The price text and icon depend on the current
 * user's UserProfile3, which is read from JsonCacheHelper on every bind, so the adapter holds no
 * copy of it. Taps on the price area and on the avatar both get listeners built with the row
 * position and code 12.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.ArrayList;

import app.base2.DialogClickListener;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class MatchAdapter extends SuperAdapter {

    public interface MatchItemListener {}

    public MatchItemListener listener;
    public final Context context;

    public MatchAdapter(FragmentActivity context, ArrayList<TalentProfile> data){
        super(context, data, 2131493186);
        this.context = context;
    }

    @Override
    public final void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        TalentProfile profile = (TalentProfile) item;
        RadiusImageView imageView = viewHolder.findViewById(R.id.ivTalentImg);
        View ivTalentImgBg = viewHolder.findViewById(R.id.ivTalentImgBg);
        RelativeLayout rlChatPrice = viewHolder.findViewById(R.id.rlChatPrice);
        ImageView ivChatIcon = viewHolder.findViewById(R.id.ivChatIcon);
        TextView tvChatPrice = viewHolder.findViewById(R.id.tvChatPrice);
        TextView tvChatPriceTip = viewHolder.findViewById(R.id.tvCollectData);
        TextView tvTalentName = viewHolder.findViewById(R.id.tvTalentName);
        TextView tvCountry = viewHolder.findViewById(R.id.tvCountry);
        ImageView ivTsbTag = viewHolder.findViewById(R.id.ivTsbTag);
        RelativeLayout llMatchEmpty = viewHolder.findViewById(R.id.llMatchEmpty);
        RelativeLayout rlContentMatch = viewHolder.findViewById(R.id.rlContentMatch);
        LottieAnimationView emptyView = viewHolder.findViewById(R.id.lavMatchEmpty);

        // The empty state shows only when this item and item 0 both have talentId 0. A zero id in
        // a list whose first item is a real profile still draws a normal card.
        if (profile.getTalentId() == 0 && ((TalentProfile) getItem(0)).getTalentId() == 0) {
            llMatchEmpty.setVisibility(View.VISIBLE);
            rlContentMatch.setVisibility(View.GONE);
            // The animation plays only while the empty view is visible; the other branch pauses
            // it.
            emptyView.playAnimation();
        } else {
            rlContentMatch.setVisibility(View.VISIBLE);
            llMatchEmpty.setVisibility(View.GONE);
            emptyView.pauseAnimation();
            UserProfile3 profile3 = (UserProfile3) JsonCacheHelper.getInstance(context).getObject(UserProfile3.class);
            // A row counts as free when the user can video and has free video, or cannot video and
            // has free audio. Because && binds tighter than ||, a null profile3 fails both halves
            // and falls to the priced branch.
            if (profile3 != null && (profile3.isCanVideo() && profile3.isFreeVideo()) ||
                    (profile3 != null && profile3.isFreeAudio() && !profile3.isCanVideo())) {
                tvChatPriceTip.setText(context.getString(2131820941));
                tvChatPrice.setVisibility(View.GONE);
            } else {
                tvChatPrice.setVisibility(View.VISIBLE);
                tvChatPriceTip.setText(context.getString(2131821051));
                // Video-capable users see the video price; everyone else, including when profile3
                // is null, sees the gold coin value.
                tvChatPrice.setText(String.valueOf(profile3 != null && profile3.isCanVideo() ?
                        profile.getVideoPrice() :
                        profile.getGoldCoin()));
            }
            // Status 3 gets one background, white text and the second icon set; every other status
            // uses the alternative background, a fixed text color and the first icon set.
            if (profile.getOnlineStatus() != 3) {
                rlChatPrice.setBackgroundResource(2131230860);
                tvChatPrice.setTextColor(context.getColor(2131099823));
                tvChatPriceTip.setTextColor(context.getColor(2131099823));
                ivChatIcon.setImageResource(profile3 != null && profile3.isCanVideo() ? 2131624478 : 2131624495);
            } else {
                rlChatPrice.setBackgroundResource(2131230862);
                tvChatPrice.setTextColor(context.getColor(com.valtazo.library.R.color.white));
                tvChatPriceTip.setTextColor(context.getColor(com.valtazo.library.R.color.white));
                ivChatIcon.setImageResource(profile3 != null && profile3.isCanVideo() ? 2131624477 : 2131624494);
            }

            // The avatar ring background depends on status 1, 2 or 3. Other values leave whatever
            // background the view already had.
            switch (profile.getOnlineStatus()) {
                case 1:
                    ivTalentImgBg.setBackgroundResource(2131231253);
                    break;
                case 2:
                    ivTalentImgBg.setBackgroundResource(2131231256);
                    break;
                case 3:
                    ivTalentImgBg.setBackgroundResource(2131231255);
                    break;
                default:
                    break;
            }

            rlChatPrice.setOnClickListener(new DialogClickListener(layoutPosition, 12, MatchAdapter.this));
            // The tag icon shows only when the profile lists at least one device.
            ivTsbTag.setVisibility(profile.getDevices() != null && profile.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
            tvTalentName.setText(profile.getNickname());
            // An empty country leaves the text unchanged.
            if (!TextUtils.isEmpty(profile.getCountry())) {
                tvCountry.setText(profile.getCountry());
            }
            if (!TextUtils.isEmpty(profile.getAvatar())) {
                ImageLoader.getInstance().load(context, imageView, profile.getAvatar());
            } else {
                // A fixed image resource is shown when no avatar URL is set.
                imageView.setImageResource(2131624035);
            }
            imageView.setOnClickListener(new PositionClickListener(layoutPosition, 12, MatchAdapter.this));
        }
    }
}
