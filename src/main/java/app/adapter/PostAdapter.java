/*
 * Binds Frequency posts into feed rows. Each row shows an avatar, a nickname, an expandable title
 * and a publish time, then one of three bodies: a single image, a grid of images, or a line chart
 * built from the post's frequency text. Counters for likes, collects and comments get icons that
 * show state and click listeners that carry the row position. When ownerProfile is set it is used
 * for the avatar if the post has none, and its nickname is preferred over the post's. openPhoto
 * starts the photo viewer with a transition from the tapped image.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageActionClickListener;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MultiClickListener;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;
import app.base2.DialogClickListener;
import app.listeners.ActivityOptionsHelper;
import app.widget.ExpandActionListener;
import app.widget.SuitLine;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class PostAdapter extends SuperAdapter<Frequency> {
    public PostActionListener listener;

    public final Context context;

    /**
     * Optional profile. When it is null every row uses only the post's own user info.
     */
    public UserProfile3 ownerProfile;

    public PostAdapter(FragmentActivity activity, List<Frequency> items) {
        super(activity, items, R.layout.list_frequency_item);
        this.context = activity;
    }

    // Base64 decode, then XOR every byte with 0x6f
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * The stored context is cast to Activity for the transition, so the adapter must have been
     * built from an Activity, which the FragmentActivity constructor ensures.
     */
    public final void openPhoto(int position, RadiusImageView view, ArrayList<String> photos) {
        Context context = this.context;
        ActivityOptionsHelper.TransitionOptions options = ActivityOptionsHelper.create((Activity) context, view, decode(decode(decode(""))));
        Intent intent = new Intent(context, PhotoFindActivity.class);
        intent.putExtra(decode(decode(decode(""))), photos);
        intent.putExtra(decode(decode(decode(""))), position);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Frequency item) {
        RelativeLayout rl_itemlayout = holder.findViewById(R.id.rl_itemlayout);
        RadiusImageView ivHead = holder.findViewById(R.id.iv_head);

        TextView tvNickName = holder.findViewById(R.id.tv_nickname);
        TextView tvPublishTime = holder.findViewById(R.id.tv_publish_time);

        ExpandTextView tvtitle = holder.findViewById(R.id.tv_title);
        SuitLines suitLines = holder.findViewById(R.id.custom_lines);

        RelativeLayout recyclerLayout = holder.findViewById(R.id.image_recycler_view);
        RadiusImageView recyclerView = holder.findViewById(R.id.image_recycler_item_image);
        RelativeLayout isObscuration = holder.findViewById(R.id.is_obscuration);
        TextView isOpen = holder.findViewById(R.id.is_open);
        MyGridView gv_photos = holder.findViewById(R.id.iv_photos);

        TextView collectNum = holder.findViewById(R.id.collect_num);
        TextView likeNum = holder.findViewById(R.id.like_num);
        TextView commentNum = holder.findViewById(R.id.comment_num);
        TextView time = holder.findViewById(R.id.time);
        ImageView option = holder.findViewById(R.id.option);

        // When the post has its own avatar, loadAvatar is used for the signed-in user's own post
        // or an anonymous post, and loadPhoto is used for any other user.
        if (item.getUserInfo() != null && !TextUtils.isEmpty(item.getUserInfo().getAvatar())) {
            // The saved id is parsed as an int on each bind, so it must be numeric text.
            if (item.getUserInfo().getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("")))))
                    || item.getUserInfo().getIsAnonymous() != 0) {

                ImageLoader.getInstance().loadAvatar(context, ivHead, item.getUserInfo().getAvatar());
            } else {
                ImageLoader.getInstance().loadPhoto(context, ivHead, item.getUserInfo().getAvatar());
            }
        } else {
            // No avatar on the post. Without a usable ownerProfile avatar, the fixed admin image
            // is shown when there is no user info, the post is the user's own, or it is anonymous.
            // Otherwise the loader's default is shown.
            if (ownerProfile == null || TextUtils.isEmpty(ownerProfile.getAvatar())) {
                if (item.getUserInfo() == null || item.getUserInfo().getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("")))))
                        || item.getUserInfo().getIsAnonymous() != 0) {

                    ivHead.setImageResource(R.drawable.screen_admin_profile);
                } else {
                    ImageLoader.getInstance().loadDefault(context, ivHead);
                }
            } else {
                // The profile id is a string and is compared as an int, so it must parse.
                if (Integer.parseInt(ownerProfile.getId()) == Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode(""))))) || ownerProfile.getAnonymousStatus() != 0) {
                    ImageLoader.getInstance().loadAvatar(context, ivHead, ownerProfile.getAvatar());
                } else {
                    ImageLoader.getInstance().loadPhoto(context, ivHead, ownerProfile.getAvatar());
                }
            }
        }

        // Duration is in seconds, for example 90 is passed to formatSeconds(90). At zero or below
        // the text is not set and keeps its previous value.
        if (item.getDuration() > 0) {
            time.setText(CommonUtils.formatSeconds(item.getDuration()));
        }

        // Nickname order: the ownerProfile nickname if it is not empty, then the post user's
        // nickname, else this initial value.
        String nickName = decode(decode(decode("")));
        if (ownerProfile != null && !TextUtils.isEmpty(ownerProfile.getNickname())) {
            //自己的显示昵称
            nickName = ownerProfile.getNickname();
        } else if (item.getUserInfo() != null) {
            nickName = item.getUserInfo().getNickname();
        }
        // The nickname is blurred only for a post with user info, written by someone other than
        // the saved user, and not anonymous.
        if (item.getUserInfo() != null && item.getUserInfo().getUserId() != Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("")))))
                && item.getUserInfo().getIsAnonymous() == 0) {
            // A MaskFilterSpan blur draws only when the view uses a software layer.
            tvNickName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // blur the nickname of other users
            SpannableString ss = new SpannableString(nickName);
            // A blur radius of 15 is spread over the whole nickname, from index 0 to its length.
            MaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
            ss.setSpan(new MaskFilterSpan(filter), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNickName.setText(ss);
        } else {
            tvNickName.setText(nickName);
        }
        // The image branch below always shows the comment count and a non-empty frequency always
        // hides it. So this setting only lasts for posts with no images and empty frequency text.
        if (item.getCommentSet() == 3) {
            commentNum.setVisibility(View.GONE);
        } else {
            commentNum.setVisibility(View.VISIBLE);
        }
        // Image posts hide the chart, the like count and the time, and always show the comment
        // count.
        if (item.getImages() != null && item.getImages().size() > 0) {
            recyclerLayout.setVisibility(View.VISIBLE);
            suitLines.setVisibility(View.GONE);
            likeNum.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            commentNum.setVisibility(View.VISIBLE);
            // For a single image, a first image type of 1 shows the overlay, loads through
            // loadPhoto, and lets the open button act on the overlay. Any other type hides the
            // overlay and loads through loadAvatar.
            if (item.getImages().size() == 1) {
                gv_photos.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (item.getImageTypes() != null && item.getImageTypes().size() > 0 && item.getImageTypes().get(0) == 1) {
                    isObscuration.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadPhoto(context, recyclerView, item.getImages().get(0));
                    isOpen.setOnClickListener(new ImageActionClickListener(this, isObscuration, item, recyclerView, 2));
                } else {
                    isObscuration.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadAvatar(context, recyclerView, item.getImages().get(0));
                }
                recyclerView.setOnClickListener(new MultiClickListener(this, 3, recyclerView, item));
            } else if (item.getImages().size() > 1) {
                gv_photos.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                gv_photos.setAdapter(new ImageGridAdapter(this, context, item.getImages(), item));
            }
        } else {
            // With no images, the row shows the frequency chart if the frequency text is not
            // empty, and otherwise hides the chart, like count and time.
            boolean empty = TextUtils.isEmpty(item.getFrequency());
            recyclerLayout.setVisibility(View.GONE);
            if (!empty) {
                suitLines.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                likeNum.setVisibility(View.VISIBLE);
                commentNum.setVisibility(View.GONE);

                List<SuitLine> lines = new ArrayList<>();
                suitLines.setLineColors(context.getResources().getColor(R.color.black_000), context.getResources().getColor(R.color.black_100));
                // The text is split into pieces, and empty pieces are skipped.
                String[] dbws = item.getFrequency().split(decode(decode(decode(""))));

                for (int i = 0; i < dbws.length; i++) {
                    // At most 50 points are drawn, whatever the number of pieces.
                    if (lines.size() == 50) {
                        break;
                    }
                    if (TextUtils.isEmpty(dbws[i])) {
                        continue;
                    } else {
                        int value = 0;
                        // Only the last digit of a numeric piece is used, so "45" gives 5. A piece
                        // that is not numeric gives 0.
                        if (CommonUtils.isNumeric(dbws[i])) {
                            value = Integer.parseInt(dbws[i].substring(dbws[i].length() - 1));
                        }
                        lines.add(new SuitLine(decode(decode(decode(""))), value));
                        // When the split gives exactly one piece, ten copies are added after the
                        // first point, making 11 equal points, so a single value draws as a flat
                        // line.
                        if (dbws.length == 1) {
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                            lines.add(new SuitLine(decode(decode(decode(""))), value));
                        }
                    }
                }
                suitLines.setData(lines);
            } else {
                suitLines.setVisibility(View.GONE);
                likeNum.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
            }
        }
        // Counts pass through formatCount before display.
        likeNum.setText(CommonUtils.formatCount(item.getCollectNum()));
        collectNum.setText(CommonUtils.formatCount(item.getLikeNum()));
        commentNum.setText(CommonUtils.formatCount(item.getCommentNum()));

        if (TextUtils.isEmpty(item.getTitle())) {
            tvtitle.setVisibility(View.GONE);
        } else {
            tvtitle.setVisibility(View.VISIBLE);
            tvtitle.setText(item.getTitle());
            // The title width is the screen width minus 200 pixels, so 1080 gives 880. That width
            // and a limit of three lines decide when the title is cut.
            WindowManager wm = (WindowManager) context.getSystemService(decode(decode(decode(""))));

            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            int widthPixels = outMetrics.widthPixels - 200;

            tvtitle.textWidth = widthPixels;
            tvtitle.setMaxLines(3);
            tvtitle.setOnClickListener(new ExpandActionListener(tvtitle, 2));
            tvtitle.setContent(item.getTitle());
        }
        //发布时间
        tvPublishTime.setText(CommonUtils.formatDate(Long.parseLong(item.getCreateTime()) * 1000, decode(decode(decode("")))));
        time.setOnClickListener(new com.google.android.material.snackbar.a_2(this, item, 3));
        //绘制收藏图标
        likeNum.setCompoundDrawables(CommonUtils.getScaledDrawable(context, item.getIsCollect() == 0 ?
                R.drawable.icon_collect_uncheck : R.drawable.icon_collect), null, null, null);

        //绘制点赞图标
        collectNum.setCompoundDrawables(CommonUtils.getScaledDrawable(context, item.getIsLike() == 0 ?
                R.drawable.icon_like_uncheck : R.drawable.icon_like_checked), null, null, null);

        //绘制评论图片
        commentNum.setCompoundDrawables(CommonUtils.getScaledDrawable(context, item.getIsComment() == 0 ?
                R.drawable.icon_like_comment : R.drawable.icon_like_comment_checked), null, null, null);

        // DynamicClickListener action 0 is set on the like count and action 1 on the whole row.
        // DynamicMenuListener action 0 is set on the collect count and action 1 on the more
        // button. All of them carry this row's position.
        likeNum.setOnClickListener(new DynamicClickListener(this, position, 0));
        collectNum.setOnClickListener(new DynamicMenuListener(this, position, 0));
        tvtitle.setOnClickListener(new DialogClickListener(position, 10, this));
        //点击评论
        commentNum.setOnClickListener(new PositionClickListener(position, 10, this));
        //点击动态
        rl_itemlayout.setOnClickListener(new DynamicClickListener(this, position, 1));
        //更多
        option.setOnClickListener(new DynamicMenuListener(this, position, 1));
    }

    public interface PostActionListener {

    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        // Returns its argument as is, null included.
        return s;
    }
}
