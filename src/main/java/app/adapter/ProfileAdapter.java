/*
 * Binds comment items: avatar, nickname, text, formatted time and a reply counter that shows only
 * when the comment has children. The saved user id from PrefsHelper is compared with the author's
 * id to decide how avatar and name appear. For another user's comment whose isAnonymous returns 0,
 * both are blurred unless MyApplication's checkUserFlag returns true. Each of the four tappable
 * views gets a listener built from the row position and an action code.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.CommentItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ProfileAdapter extends SuperAdapter<CommentItem> {

    public ProfileListener listener;
    public final Context context;

    public ProfileAdapter(Context context, List<CommentItem> list) {
        super(context, list, R.layout.item_comment);
        this.context = context;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i1 = 0; i1 < bs.length; i1++) {
            bs[i1] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int position, CommentItem comment) {
        RadiusImageView userIVAvatar = superViewHolder.findViewById(R.id.iv_avatar);
        TextView userTVTime = superViewHolder.findViewById(R.id.tv_time);
        TextView userTVContent = superViewHolder.findViewById(R.id.tv_content);
        TextView userTVName = superViewHolder.findViewById(R.id.tv_name);
        TextView userTVChildren = superViewHolder.findViewById(R.id.tv_children);

        // A null or empty children list hides the counter, so a recycled row never keeps an old
        // count.
        if (comment.getChildren() == null || comment.getChildren().size() <= 0) {
            userTVChildren.setVisibility(View.GONE);
        } else {
            userTVChildren.setVisibility(View.VISIBLE);
            // The child count is joined to a decoded prefix, so the format argument is a String
            // rather than an int.
            userTVChildren.setText(String.format(context.getString(R.string.reply_count), decode(decode(decode(""))) + comment.getChildren().size()));
        }

        CommentItem.CommentUser c = comment.getUser();
        // Integer.parseInt throws NumberFormatException if the stored value is not a decimal
        // integer.
        int savedId = Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("IRcHPDoIUlI=")))));

        // The name starts from a decoded default and is replaced only by a non-empty nickname, so
        // a null user or empty nickname keeps the default.
        String nickname = decode(decode(decode("")));
        if (c != null && !TextUtils.isEmpty(c.getNickname())) {
            nickname = c.getNickname();
        }

        // A null user also takes this branch and gets the default avatar and default name, with no
        // blur.
        if (c == null || savedId == c.getUserId()) {
            if (c != null && !TextUtils.isEmpty(c.getAvatar())) {
                ImageLoader.getInstance().load(context, userIVAvatar, c.getAvatar());
            } else {
                userIVAvatar.setImageResource(R.drawable.default_avatar);
            }
            userTVName.setText(nickname);
        } else {
            // An avatar URL with the blur condition gives a blurred load, and an avatar URL
            // without it gives a plain load. No URL with the blur condition gives a blurred
            // default image, and otherwise the default drawable is used. For example, isAnonymous
            // 0, an empty avatar and checkUserFlag false end in loadBlurredDefault.
            if (!TextUtils.isEmpty(c.getAvatar())) {
                if (c.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
                    ImageLoader.getInstance().loadBlurred(context, userIVAvatar, c.getAvatar());
                } else {
                    ImageLoader.getInstance().load(context, userIVAvatar, c.getAvatar());
                }
            } else if (c.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
                ImageLoader.getInstance().loadBlurredDefault(context, userIVAvatar);
            } else {
                userIVAvatar.setImageResource(R.drawable.default_avatar);
            }

            // The same condition is tested again for the name, so the avatar and the name are
            // always blurred together.
            if (c.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
                // The BlurMaskFilter needs a software layer to draw on the text.
                userTVName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                SpannableString spannableString = new SpannableString(nickname);
                // The radius is 15px across the whole name.
                spannableString.setSpan(new MaskFilterSpan(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                userTVName.setText(spannableString);
            } else {
                userTVName.setText(nickname);
            }
        }
        userTVContent.setText(comment.getContent());
        // The creation time is multiplied by 1000 to turn seconds into milliseconds. The long
        // literal keeps the product in long arithmetic.
        userTVTime.setText(CommonUtils.formatDate(comment.getCreateTime() * 1000L,
                decode(decode(decode("JD4MXSAsBColCDYCLSw2BSMpVjcuPDkKIAYYGiwpJTw=")))));
        // Avatar and name share action code 1, and content and reply counter share code 3, but
        // each pair goes through different listener classes.
        userIVAvatar.setOnClickListener(new AdapterClickListener(position, 1, this));
        userTVName.setOnClickListener(new ActionClickListener(position, 1, this));
        userTVContent.setOnClickListener(new DialogClickListener(position, 3, this));
        userTVChildren.setOnClickListener(new PositionClickListener(position, 3, this));
    }

    public interface ProfileListener {
        void onPrimaryClicked(int i);

        void onSecondaryClicked(int i);
    }
}
