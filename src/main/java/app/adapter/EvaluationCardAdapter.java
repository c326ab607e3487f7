/*
 * Binds one device review per list row: the author's avatar, nickname and time, a photo grid, the
 * device image and name, the score with stars, the view and like counts, and an expandable review
 * text. Author details are blurred when the author is another user, the review is not anonymous
 * and an application-wide user flag is off. Each control gets a click listener that carries the
 * row position and a selector; the like button goes through ActionClickListener selector 9 to the
 * listener field. decode207 supplies the preference key, system service name and date pattern at
 * bind time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.RatingBar;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import app.base2.DialogClickListener;
import app.ui.ClickHandler2;

public final class EvaluationCardAdapter extends SuperAdapter {

    /**
     * Used for resources, colors, image loading and the window service.
     */
    public final Context context;
    /**
     * Assigned from outside; ActionClickListener reads it on each like click and does nothing
     * while it is null.
     */
    public Listener listener;

    /**
     * Each row inflates evaluation_card_adapter, and the list given here becomes the adapter's
     * data.
     */
    public EvaluationCardAdapter(androidx.fragment.app.FragmentActivity context, List<DeviceReview> items) {
        super(context, items, R.layout.evaluation_card_adapter);
        this.context = context;
    }

    /**
     * Declares no methods; ActionClickListener casts it to a concrete class to reach that class's
     * fragment.
     */
    public interface Listener {
    }

    @Override
    public final void onBind(Object _holder, int viewType, int layoutPosition, Object _data) {
        SuperViewHolder holder = (SuperViewHolder) _holder;
        DeviceReview data = (DeviceReview) _data;
        RelativeLayout rl_head = holder.findViewById(R.id.rl_head);
        RadiusImageView ri_right_avatar = holder.findViewById(R.id.ri_right_avatar);
        TextView tv_right_time = holder.findViewById(R.id.tv_right_time);
        TextView tv_right_nick_name = holder.findViewById(R.id.tv_right_nick_name);
        ExpandTextView expandTextView = holder.findViewById(R.id.expandTextView);
        MyGridView gv_right_photo = holder.findViewById(R.id.gv_right_photo);

        RadiusImageView iv_avatar = holder.findViewById(R.id.iv_avatar);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        RatingBar rb_desc = holder.findViewById(R.id.rb_desc);
        TextView tv_desc = holder.findViewById(R.id.tv_desc);
        TextView tv_like = holder.findViewById(R.id.tv_like);
        TextView tv_watch = holder.findViewById(R.id.tv_watch);

        ImageView iv_right_more = holder.findViewById(R.id.iv_right_more);
        // The more button is always hidden here, though a click listener is still attached at the
        // end.
        iv_right_more.setVisibility(View.GONE);
        // Other users' non-anonymous reviews get a blurred avatar and nickname
        if (data.getUserInfo() != null && !TextUtils.isEmpty(data.getUserInfo().getAvatar())) {
            // The author's id is compared with the saved id parsed by Integer.parseInt, which
            // throws NumberFormatException if the saved value is not a number. The same three-part
            // test is repeated for the placeholder and the nickname.
            if (data.getUserInfo().getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(decode207(decode207(decode207("IRcHPDoIUlI=")))))
                    && data.getUserInfo().getIsAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
                ImageLoader.getInstance().loadBlurImage(context, ri_right_avatar,
                        data.getUserInfo().getAvatar());
            } else {
                ImageLoader.getInstance().loadImage(context, ri_right_avatar,
                        data.getUserInfo().getAvatar());
            }
        } else {
            // With no avatar url, the row shows a blurred placeholder under the same test; a null
            // user info or a failed test shows the default photo.
            if (data.getUserInfo() != null && data.getUserInfo().getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(decode207(decode207(decode207("IRcHPDoIUlI=")))))
                    && data.getUserInfo().getIsAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
                ImageLoader.getInstance().loadBlurPlaceholder(context, ri_right_avatar);
            } else {
                ri_right_avatar.setImageResource(R.mipmap.ic_defult_photo);
            }
        }

        if (data.getUserInfo() != null
                && data.getUserInfo().getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(decode207(decode207(decode207("IRcHPDoIUlI=")))))
                && data.getUserInfo().getIsAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
            // Text drawn with a BlurMaskFilter needs a software layer, because
            // hardware-accelerated drawing ignores mask filters. Radius 15 blurs the whole
            // nickname.
            tv_right_nick_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString spannableString = new SpannableString(data.getUserInfo().getNickname());
            MaskFilter maskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
            MaskFilterSpan maskSpan = new MaskFilterSpan(maskFilter);
            spannableString.setSpan(maskSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_right_nick_name.setText(spannableString);
        } else {
            // A null user info shows an empty name.
            tv_right_nick_name.setText(data.getUserInfo() != null ? data.getUserInfo().getNickname() : "");
        }

        if (!TextUtils.isEmpty(data.getImgs())) {
            gv_right_photo.setVisibility(View.VISIBLE);
            // getImgs is parsed into a list of strings; an empty list hides the grid just as an
            // empty string does. The same list is passed twice to PlayControlHost.
            ArrayList<String> imglist = androidx.activity.n_2.D(String.class, data.getImgs());
            if (imglist.size() > 0) {
                gv_right_photo.setAdapter(new PlayControlHost(this, context, imglist, imglist));
            } else {
                gv_right_photo.setVisibility(View.GONE);
            }
        } else {
            gv_right_photo.setVisibility(View.GONE);
        }
        String content = context.getResources().getString(R.string.string_evaluation_card_adapter);
        tv_watch.setText(String.format(content, decode207(decode207(decode207(""))) + data.getViewTimes()));

        tv_like.setText(CommonUtils.formatCount(data.getLikeNum()));

        if (!TextUtils.isEmpty(data.getDeviceImg())) {
            ImageLoader.getInstance().loadImage(context, iv_avatar, data.getDeviceImg());
        }
        if (!TextUtils.isEmpty(data.getDeviceName())) {
            tv_name.setText(data.getDeviceName());
        }
        String contentDesc = context.getResources().getString(R.string.string_evaluation_card_adapter_2);
        tv_desc.setText(String.format(contentDesc, decode207(decode207(decode207(""))) + data.getScore() + ""));
        rb_desc.setClickable(false);
        // The score is halved to get stars: 7 gives 3.5 and 10 gives 5.0, while zero or a negative
        // score gives 0.
        float rating = data.getScore() > 0 ? (float) data.getScore() / 2 : 0;
        rb_desc.setRating(rating);

        if (TextUtils.isEmpty(data.getEvaluate())) {
            expandTextView.setVisibility(View.GONE);
        } else {
            expandTextView.setVisibility(View.VISIBLE);
            expandTextView.setText(data.getEvaluate());
            // The window service name comes from decode207, and the result is cast to
            // WindowManager to read the screen width.
            WindowManager wm = (WindowManager) context.getSystemService(decode207(decode207(decode207("JCxbXSM8GDYjBTZS"))));
            DisplayMetrics dm = new DisplayMetrics();
            Display dis = wm.getDefaultDisplay();
            dis.getMetrics(dm);
            int screenWidth = dm.widthPixels;

            // The text width is the screen width minus 200 pixels, for example 1080 gives 880, and
            // the text collapses after 3 lines.
            expandTextView.maxWidth = screenWidth - 200;
            expandTextView.setMaxLines(3);
            // This listener is replaced further down by a DialogClickListener with the same
            // selector 11, so only the later one stays active.
            expandTextView.setOnClickListener(new ClickHandler2(expandTextView, 11));
            expandTextView.setContent(data.getEvaluate());
        }

        // Multiplying by the long literal 1000L keeps the product in long arithmetic; the format
        // pattern comes from decode207.
        tv_right_time.setText(CommonUtils.formatDate(data.getCreateTime() * 1000L,
                decode207(decode207(decode207("JD4MXSAsBCojCDYCLSxbBSMpVjcuPDkKIAYYGiwpJTw=")))));
        int resId;
        // An isLike of 0 gets the first color and the ic_cp_dz_n icon; any other value gets the
        // second color and ic_cp_dz_h.
        if (data.getIsLike() == 0) {
            tv_like.setTextColor(context.getColor(R.color.color_evaluation_card_adapter));
            resId = R.mipmap.ic_cp_dz_n;
        } else {
            tv_like.setTextColor(context.getColor(R.color.color_evaluation_card_adapter_2));
            resId = R.mipmap.ic_cp_dz_h;
        }
        Drawable drawableScaled = CommonUtils.getScaledDrawable(context, resId);
        tv_like.setCompoundDrawables(drawableScaled, null, null, null);
        // Selector 9 sends like clicks to the request logic in ActionClickListener.
        tv_like.setOnClickListener(new ActionClickListener(layoutPosition, 9, this));

        // The text uses DialogClickListener selector 11, the header PositionClickListener selector
        // 11, and the more button AdapterClickListener selector 7; each keeps layoutPosition as it
        // was at bind time.
        expandTextView.setOnClickListener(new DialogClickListener(layoutPosition, 11, this));
        rl_head.setOnClickListener(new PositionClickListener(layoutPosition, 11, this));
        iv_right_more.setOnClickListener(new AdapterClickListener(layoutPosition, 7, this));

    }

    /**
     * Base64-decodes the input, XORs every byte with the character 'o' (0x6F), and builds a String
     * with the platform default charset. Since XOR is its own inverse, applying 0x6F twice
     * restores a byte. Invalid Base64 throws IllegalArgumentException.
     */
    public static String decode207(String e) {
        byte[] decodedBytes = Base64.getDecoder().decode(e);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= (byte) 'o';
        }
        return new String(decodedBytes);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
