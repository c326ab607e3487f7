/*
 * Binds one device review to a list row. It fills in the avatar, nickname, attached image grid,
 * view and like counts, device picture and name, score as text and stars, the collapsible review
 * text and the creation time, then wires the click handlers. The avatar and nickname are shown
 * plainly when the review belongs to the saved user id, has a non-zero anonymous flag, or
 * MyApplication.instance.checkUserFlag() is true; otherwise both are blurred. Each click handler
 * receives the row position, an action code and this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.fragment.app.FragmentActivity;

import app.base2.DialogClickListener;
import app.widget.ExpandActionListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.RatingBar;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Every row uses the single layout passed to SuperAdapter, so onBind always finds the same set of
 * view ids.
 */
public final class FeedAdapter extends SuperAdapter {

    /**
     * Kept for image loading, resource lookups and the system service call in onBind.
     */
    public final Context _context;
    public FeedListener listener;

    public interface FeedListener {
    }

    public FeedAdapter(FragmentActivity context, List data) {
        super(context, data, R.layout.layout_item_characteristic_comment);
        this._context = context;
    }

    // Base64-decodes the value and XORs every byte with 0x6F.
    public static String decode(String value) {
        // Each pass must receive valid Base64, or the decoder throws IllegalArgumentException.
        // Nesting decode three times feeds each pass's output into the next, so the intermediate
        // text must also be valid Base64.
        byte[] decoded = Base64.getDecoder().decode(value);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        // Bytes become characters using the platform default charset.
        return new String(decoded);
    }

    @Override
    public void onBind(Object holderObj, int viewType, int pos, Object itemObj) {
        SuperViewHolder holder = (SuperViewHolder) holderObj;
        DeviceReview data = (DeviceReview) itemObj;
        RelativeLayout clCommentContainer = holder.findViewById(R.id.cl_comment_container);
        RadiusImageView ivFeedAvatar = holder.findViewById(R.id.iv_feed_avatar);
        TextView tvFeedTime = holder.findViewById(R.id.tv_feed_time);
        TextView tvFeedUserName = holder.findViewById(R.id.tv_feed_user_name);
        ExpandTextView tvFeedContent = holder.findViewById(R.id.tv_feed_content);
        MyGridView gvFeedImage = holder.findViewById(R.id.gv_feed_image);
        RadiusImageView ivFeedProductAvatar = holder.findViewById(R.id.iv_feed_product_avatar);
        TextView tvFeedProductName = holder.findViewById(R.id.tv_feed_product_name);
        RatingBar rbPclScore = holder.findViewById(R.id.rb_pcl_score);
        TextView tvPclScore = holder.findViewById(R.id.tv_pcl_score);
        TextView tvFeedIcon = holder.findViewById(R.id.tv_feed_icon);
        TextView tvFeedViewNum = holder.findViewById(R.id.tv_feed_view_num);
        if (data.getUserInfo() != null && !TextUtils.isEmpty(data.getUserInfo().getAvatar())) {
            // The saved id goes through Integer.parseInt, so a non-numeric stored value throws
            // NumberFormatException during binding. Example: userId differs from the saved id,
            // isAnonymous is 0 and the flag check is false, so the avatar is loaded blurred.
            if (data.getUserInfo().getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("IRcHPDoIUlI=")))))
                    || data.getUserInfo().getIsAnonymous() != 0 || MyApplication.instance.checkUserFlag()) {
                ImageLoader.load(_context, ivFeedAvatar, data.getUserInfo().getAvatar());
            } else {
                ImageLoader.loadBlurred(_context, ivFeedAvatar, data.getUserInfo().getAvatar());
            }
        } else if (data.getUserInfo() == null || data.getUserInfo().getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("IRcHPDoIUlI=")))))
                || data.getUserInfo().getIsAnonymous() != 0 || MyApplication.instance.checkUserFlag()) {
            ivFeedAvatar.setImageResource(R.mipmap.default_head);
        } else {
            ImageLoader.loadBlurredDefault(_context, ivFeedAvatar);
        }
        CharSequence userName;
        // This is the exact negation of the plain-display rule, except that null user info falls
        // to the else branch and shows an empty name.
        if (data.getUserInfo() != null && (data.getUserInfo().getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("IRcHPDoIUlI=")))))) && (data.getUserInfo().getIsAnonymous() == 0) && (!MyApplication.instance.checkUserFlag())) {
            // BlurMaskFilter is not drawn under hardware acceleration, so the nickname view is
            // switched to a software layer before the blurred span is applied.
            tvFeedUserName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString ss = new SpannableString(data.getUserInfo().getNickname());
            // A blur of radius 15 covers the whole nickname, from index 0 to its length.
            ss.setSpan(new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userName = ss;
        } else {
            userName = data.getUserInfo() != null ? data.getUserInfo().getNickname() : "";
        }
        tvFeedUserName.setText(userName);
        // The grid is visible only when the images string is non-empty and n_2.D yields at least
        // one entry; every other case hides it, so a recycled row never keeps stale images.
        if (!TextUtils.isEmpty(data.getImgs())) {
            gvFeedImage.setVisibility(View.VISIBLE);
            final ArrayList<String> imageList = n_2.D(String.class, data.getImgs());
            if (imageList.size() > 0) {
                // The same list is passed as both list arguments.
                ImageListHolder gridAdapter = new ImageListHolder(this, _context, imageList, imageList);
                gvFeedImage.setAdapter(gridAdapter);
            } else {
                gvFeedImage.setVisibility(View.GONE);
            }
        } else {
            gvFeedImage.setVisibility(View.GONE);
        }
        // The view count is appended to a decoded prefix, and the resulting string fills the
        // single placeholder in R.string.feed_view.
        tvFeedViewNum.setText(String.format(_context.getResources().getString(R.string.feed_view), decode(decode(decode("")))+ data.getViewTimes()));
        tvFeedIcon.setText(CommonUtils.formatCount(data.getLikeNum()));
        if (!TextUtils.isEmpty(data.getDeviceImg())) {
            ImageLoader.load(_context, ivFeedProductAvatar, data.getDeviceImg());
        }
        if (!TextUtils.isEmpty(data.getDeviceName())) {
            tvFeedProductName.setText(data.getDeviceName());
        }
        tvPclScore.setText(String.format(_context.getResources().getString(R.string.feed_pcl_score), decode(decode(decode("")))+ data.getScore()));
        // The rating bar is display-only.
        rbPclScore.setClickable(false);
        // The score is halved for the star bar, e.g. 8 becomes 4.0 stars and 7 becomes 3.5. Zero
        // or negative scores show 0.
        rbPclScore.setRating(data.getScore() > 0 ? (float) data.getScore() / 2 : 0);
        if (TextUtils.isEmpty(data.getEvaluate())) {
            tvFeedContent.setVisibility(View.GONE);
        } else {
            tvFeedContent.setVisibility(View.VISIBLE);
            tvFeedContent.setText(data.getEvaluate());
            WindowManager wm1 = (WindowManager) _context.getSystemService( decode(decode(decode("JCxbXSM8GDYjBTZS"))));
            Display display = wm1.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The text width is the screen width minus 200 px, e.g. 1080 gives 880. Together with
            // the 3-line limit, this lets the view decide where to collapse.
            tvFeedContent.availableWidth = outMetrics.widthPixels - 200;
            tvFeedContent.setMaxLines(3);
            tvFeedContent.setOnClickListener(new ExpandActionListener(tvFeedContent, 1));
            tvFeedContent.setOriginalText(data.getEvaluate());
        }
        // createTime is in seconds. Multiplying by 1000L keeps the arithmetic in long, so second
        // counts above about 2.1 million do not overflow int when converted to milliseconds.
        tvFeedTime.setText(CommonUtils.formatDate(data.getCreateTime() * 1000L,
                decode(decode(decode("JD4MXSAsBCojCDYCLSxbBSMpVjcuPDkKIAYYGiwpJTw=")))));
        int likeDrawable;
        // An isLike of 0 means not liked and gets the grey text and cancel icon; any other value
        // uses the liked colour and icon.
        if (data.getIsLike() == 0) {
            tvFeedIcon.setTextColor(_context.getColor(R.color.color_999999));
            likeDrawable = R.mipmap.like_feed_cancel;
        } else {
            tvFeedIcon.setTextColor(_context.getColor(R.color.color_ddb271));
            likeDrawable = R.mipmap.like_feed;
        }
        // setCompoundDrawables draws using the drawable's own bounds, not its intrinsic size.
        tvFeedIcon.setCompoundDrawables(CommonUtils.getScaledDrawable(_context, likeDrawable), null, null, null);
        // Action codes used here are: like icon 0, row container 1, avatar 3, nickname 4, review
        // text 6.
        tvFeedIcon.setOnClickListener(new EvaluationClickListener(this, pos, 0));
        ivFeedAvatar.setOnClickListener(new AdapterClickListener(pos, 3, this));
        tvFeedUserName.setOnClickListener(new ActionClickListener(pos, 4, this));
        tvFeedContent.setOnClickListener(new DialogClickListener(pos, 6, this));
        clCommentContainer.setOnClickListener(new EvaluationClickListener(this, pos, 1));
    }
}
