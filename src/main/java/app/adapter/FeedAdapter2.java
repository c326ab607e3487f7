/*
 * Binds one feed post (a Frequency) into a list row built from R.layout.feed_adapter2;
 * SuperAdapter calls onBind once for each row it shows. onBind fills in the author, time, text and
 * counts, and then one of three media areas: images (a single picture or a grid), a chart drawn by
 * SuitLines from the post's frequency string, or nothing. When the post's author differs from a
 * saved user ID and isAnonymous is 0, the avatar and nickname are blurred. Each clickable view
 * gets a listener object that carries this adapter and the row position. openPhotos starts
 * PhotoFindActivity with a transition from a tapped image.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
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
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageActionClickListener;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;

import app.chat.holder.MessageActionClickListener;
import app.listeners.ActivityOptionsHelper;
import app.widget.ExpandToggleListener;
import app.widget.SuitLine;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class FeedAdapter2 extends SuperAdapter<Frequency> {
    /**
     * Public callback slot that this class never assigns, so it stays null until a caller sets it.
     */
    public ActionListener listener;
    /**
     * Used for image loading, resources, the window service and starting activities. openPhotos
     * casts it to Activity, so that path needs an Activity context.
     */
    public final Context context;

    public FeedAdapter2(Context context, List<Frequency> data) {
        super(context, data, R.layout.feed_adapter2);
        this.context = context;
    }

    /**
     * Row actions, each reported by adapter position.
     */
    public interface ActionListener {
        void onAvatarClick(int position);
        void onLikeChanged(int position, boolean isLiked);
        void onCommentClick(int position);
        void onDeleteClick(int position);
        void onShareClick(int position);
        void onMoreClick(int position);
    }

    /**
     * Rows are recycled, so every call rebinds every view. A branch that shows a view must hide
     * the views of the other branches, or content from an earlier post would stay on screen.
     */
    @Override
    public final void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, Frequency frequency) {

        RelativeLayout frequencyLayout = (RelativeLayout) superViewHolder.findViewById(R.id.frequency_layout);
        RadiusImageView avatar = (RadiusImageView) superViewHolder.findViewById(R.id.iv_head_3);
        TextView nickName = (TextView) superViewHolder.findViewById(R.id.tv_name_2);
        TextView transmitTime = (TextView) superViewHolder.findViewById(R.id.tv_time_2);
        ImageView share = (ImageView) superViewHolder.findViewById(R.id.share);
        TextView deleteTv = (TextView) superViewHolder.findViewById(R.id.delete_tv);

        ExpandTextView content = (ExpandTextView) superViewHolder.findViewById(R.id.content_2);
        SuitLines suitLine = (SuitLines) superViewHolder.findViewById(R.id.sl_bx_2);

        RelativeLayout pictureLayoutLl = (RelativeLayout) superViewHolder.findViewById(R.id.picture_layout_ll);
        RadiusImageView picture = (RadiusImageView) superViewHolder.findViewById(R.id.picture);

        RelativeLayout mVideoContainer = (RelativeLayout) superViewHolder.findViewById(R.id.m_video_container);
        TextView videoStatus = (TextView) superViewHolder.findViewById(R.id.video_status);

        MyGridView gridView = (MyGridView) superViewHolder.findViewById(R.id.my_grid_view_4);

        TextView likeNum = (TextView) superViewHolder.findViewById(R.id.like_num_2);
        TextView collectNum = (TextView) superViewHolder.findViewById(R.id.collect_num_2);
        TextView commentNum = (TextView) superViewHolder.findViewById(R.id.comment_num_2);

        TextView videoTimeTv = (TextView) superViewHolder.findViewById(R.id.video_time_tv);

        // An avatar URL exists. It is blurred only when the author is someone other than the saved
        // user and isAnonymous is 0; otherwise it loads normally.
        if (frequency.getUserInfo() != null && !TextUtils.isEmpty(frequency.getUserInfo().getAvatar())) {
            // Integer.parseInt throws NumberFormatException if the stored value is not a decimal
            // integer. The same lookup and parse run again in the two later author checks.
            if (frequency.getUserInfo().getUserId() !=
                    Integer.parseInt(PrefsHelper.getSavedIdOr(decode217(decode217(decode217("")))))
                    && frequency.getUserInfo().getIsAnonymous() == 0) {
                ImageLoader.loadBlurred(this.context, avatar, frequency.getUserInfo().getAvatar());
            } else {
                ImageLoader.load(this.context, avatar, frequency.getUserInfo().getAvatar());
            }
        } else {
            // There is no avatar URL. Another user's post with isAnonymous 0 gets ImageLoader's
            // placeholder; the current user, a nonzero isAnonymous or a null user gets the bundled
            // default photo.
            if (frequency.getUserInfo() != null && frequency.getUserInfo().getUserId() !=
                    Integer.parseInt(PrefsHelper.getSavedIdOr(decode217(decode217(decode217("")))))
                    && frequency.getUserInfo().getIsAnonymous() == 0) {
                ImageLoader.loadPlaceholder(this.context, avatar);
            } else {
                avatar.setImageResource(R.mipmap.ic_defult_photo);
            }
        }

        // Only a positive duration updates the text, for example 75 passed to
        // CommonUtils.formatSeconds. The media branches below decide whether the view is visible.
        if (frequency.getDuration() > 0) {
            int duration = frequency.getDuration();
            videoTimeTv.setText(CommonUtils.formatSeconds(duration));
        }

        CharSequence ss;
        if (frequency.getUserInfo() != null
                && frequency.getUserInfo().getUserId() !=
                Integer.parseInt(PrefsHelper.getSavedIdOr(
                        decode217(decode217(decode217(""))))) &&
                frequency.getUserInfo().getIsAnonymous() == 0) {
            // The nickname is drawn through a MaskFilter span, and the view is put on a software
            // layer so that filter is applied when drawing.
            nickName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // A blur radius of 15 covers the whole nickname, from index 0 to its length.
            SpannableString blurred = new SpannableString(frequency.getUserInfo().getNickname());
            ss = blurred;
            blurred.setSpan(new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL)), 0, blurred.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // A null user shows an empty name.
            ss = frequency.getUserInfo() != null ? frequency.getUserInfo().getNickname() : "";
        }
        nickName.setText(ss);

        // commentSet 3 hides the comment count. The image branch below shows it again and the
        // chart branch hides it, so this choice only lasts for posts with neither images nor a
        // frequency string.
        if (frequency.getCommentSet() == 3) {
            commentNum.setVisibility(View.GONE);
        } else {
            commentNum.setVisibility(View.VISIBLE);
        }

        // The media area is chosen in order: images first, then a non-empty frequency string, else
        // nothing.
        if (frequency.getImages() != null && frequency.getImages().size() > 0) {
            pictureLayoutLl.setVisibility(View.VISIBLE);
            suitLine.setVisibility(View.GONE);
            collectNum.setVisibility(View.GONE);
            videoTimeTv.setVisibility(View.GONE);
            commentNum.setVisibility(View.VISIBLE);
            if (frequency.getImages().size() == 1) {
                gridView.setVisibility(View.GONE);
                picture.setVisibility(View.VISIBLE);
                // A first image type of 1 marks a video. Its preview is loaded blurred, the video
                // overlay is shown, and videoStatus gets a listener built with mode 1.
                if (frequency.getImageTypes() != null && frequency.getImageTypes().size() > 0
                        && ((Integer) frequency.getImageTypes().get(0)).intValue() == 1) {
                    mVideoContainer.setVisibility(View.VISIBLE);
                    ImageLoader.loadBlurred(this.context, picture, frequency.getImages().get(0));
                    videoStatus.setOnClickListener(new ImageActionClickListener(this, mVideoContainer, frequency, picture, 1));
                } else {
                    mVideoContainer.setVisibility(View.GONE);
                    ImageLoader.load(this.context, picture, frequency.getImages().get(0));
                }
                // Code 3 is passed to the picture's click listener, along with the view and the
                // post.
                picture.setOnClickListener(new MessageActionClickListener(this, 3, picture, frequency));
            } else if (frequency.getImages().size() > 1) {
                gridView.setVisibility(View.VISIBLE);
                picture.setVisibility(View.GONE);
                gridView.setAdapter(new PhotoGroupAdapter(this, this.context, frequency.getImages(), frequency));
            }
        } else if (!TextUtils.isEmpty(frequency.getFrequency())) {
            pictureLayoutLl.setVisibility(View.GONE);
            suitLine.setVisibility(View.VISIBLE);
            videoTimeTv.setVisibility(View.VISIBLE);
            collectNum.setVisibility(View.VISIBLE);
            commentNum.setVisibility(View.GONE);
            ArrayList<SuitLine> xArray = new ArrayList<>();
            suitLine.setColors(this.context.getResources().getColor(R.color.color_feed_adapter2_2), this.context.getResources().getColor(R.color.color_feed_adapter2));
            // The string is split on a decoded separator. String.split treats the separator as a
            // regular expression.
            String[] split = frequency.getFrequency().split(decode217(decode217(decode217(""))));
            for (int i3 = 0; i3 < split.length; i3++) {
                // The 50-point cap is checked before each token, and a multi-token string adds one
                // point per token, so it never exceeds 50.
                if (xArray.size() == 50) {
                    break;
                }
                if (!TextUtils.isEmpty(split[i3])) {
                    int parseInt = 0;
                    // When CommonUtils.isNumeric accepts a token such as "27", only its last
                    // character is parsed, giving level 7. An empty token is skipped, and a token
                    // it rejects gives level 0.
                    if (CommonUtils.isNumeric(split[i3])) {
                        parseInt = Integer.parseInt(split[i3].substring(split[i3].length() - 1));
                    }
                    xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                    // A lone token adds 10 more copies, so it yields 11 equal points, a flat
                    // series, instead of one point.
                    if (split.length == 1) {
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                        xArray.add(new SuitLine(decode217(decode217(decode217(""))), (float) parseInt));
                    }
                }
            }
            suitLine.setData(xArray);
        } else {
            pictureLayoutLl.setVisibility(View.GONE);
            suitLine.setVisibility(View.GONE);
            collectNum.setVisibility(View.GONE);
            videoTimeTv.setVisibility(View.GONE);
        }

        collectNum.setText(CommonUtils.formatCount(frequency.getCollectNum()));
        likeNum.setText(CommonUtils.formatCount(frequency.getLikeNum()));
        commentNum.setText(CommonUtils.formatCount(frequency.getCommentNum()));

        // An empty title hides the text block. Otherwise the text starts collapsed to 3 lines and
        // can expand.
        if (TextUtils.isEmpty(frequency.getTitle())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(frequency.getTitle());

            // The text width is the screen width in pixels minus 200; for example, 1080 gives 880.
            // It is assigned before setExpandableText is called.
            WindowManager wm = (WindowManager) this.context.getSystemService(decode217(decode217(decode217(""))));
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            content.availableWidth = outMetrics.widthPixels - 200;
            content.setMaxLines(3);
            // This listener is replaced further down by a PickClickListener on the same view, so
            // only the later one stays active.
            content.setOnClickListener(new ExpandToggleListener(content, 1));
            content.setExpandableText(frequency.getTitle());
        }

        share.setOnClickListener(new ActionClickListener2(this, layoutPosition, 1));
        // createTime is a count of seconds as a string and is multiplied by 1000 to get
        // milliseconds, so "120" gives 120000. A null or non-numeric value throws
        // NumberFormatException.
        transmitTime.setText(CommonUtils.formatDate(1000 * Long.parseLong(frequency.getCreateTime()),
                decode217(decode217(decode217("")))));
        videoTimeTv.setOnClickListener(new com.google.android.material.snackbar.a_2(this, frequency, 2));
        // For each icon, a flag of 0 picks the first drawable and any other value picks the
        // second.
        collectNum.setCompoundDrawables(CommonUtils.getScaledDrawable(this.context, frequency.getIsCollect() == 0 ? R.mipmap.ic_sc_n : R.mipmap.ic_sc_y), null, null, null);
        likeNum.setCompoundDrawables(CommonUtils.getScaledDrawable(this.context, frequency.getIsLike() == 0 ? R.mipmap.ic_sq_dz_n : R.mipmap.ic_sq_dz_h), null, null, null);
        commentNum.setCompoundDrawables(CommonUtils.getScaledDrawable(this.context, frequency.getIsComment() == 0 ? R.mipmap.ic_pl_n : R.mipmap.ic_pl_h), null, null, null);
        // Each listener carries this adapter, the row position and a small code that tells apart
        // views sharing a listener class. For example, ActionClickListener2 gets 1 for share, 2
        // for the avatar and 0 for delete.
        collectNum.setOnClickListener(new PickClickListener(this, layoutPosition, 0));
        likeNum.setOnClickListener(new ToggleClickListener(this, layoutPosition, 1));
        avatar.setOnClickListener(new ActionClickListener2(this, layoutPosition, 2));
        nickName.setOnClickListener(new ToggleClickListener2(this, layoutPosition, 1));
        content.setOnClickListener(new PickClickListener(this, layoutPosition, 1));
        commentNum.setOnClickListener(new ToggleClickListener(this, layoutPosition, 0));
        deleteTv.setOnClickListener(new ActionClickListener2(this, layoutPosition, 0));
        frequencyLayout.setOnClickListener(new ToggleClickListener2(this, layoutPosition, 0));
    }

    /**
     * Passes the image list and start index as intent extras and uses transition options tied to
     * the tapped view. The cast throws ClassCastException if the adapter was built with a context
     * that is not an Activity.
     */
    public final void openPhotos(int position, RadiusImageView view, ArrayList<String> imgs) {
        Activity activity = (Activity) this.context;
        ActivityOptionsHelper.TransitionOptions makeOptions = ActivityOptionsHelper.makeOptions(activity, view, decode217(decode217(decode217(""))));
        Intent intent = new Intent(this.context, PhotoFindActivity.class);
        intent.putExtra(decode217(decode217(decode217(""))), imgs);
        intent.putExtra(decode217(decode217(decode217(""))), position);
        this.context.startActivity(intent, makeOptions.toBundle());
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode217(String str) {
        // Invalid Base64 makes the decoder throw IllegalArgumentException. Call sites apply this
        // method three times, each pass decoding the previous result.
        byte index[] = Base64.getDecoder().decode(str);
        for (int i = 0; i < index.length; i++) {
            index[i] ^= 111;
        }
        // The bytes become a String using the platform default charset.
        return new String(index);
    }
}
