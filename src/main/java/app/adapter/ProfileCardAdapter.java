/*
 * Binds Notification2 items into item_navigate_profile rows, filling an avatar, the content text,
 * an actor nickname and a formatted creation time. The avatar source depends on whether an action
 * avatar exists, whether the user info has its own avatar, and the user info type. Nicknames are
 * shown plainly only for type 1 and blurred for everyone else, including rows without user info.
 * Four views per row get listener objects built from the row position, a numeric code and this
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Notification2;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ProfileCardAdapter extends SuperAdapter<Notification2> {
    public final Context context;
    /**
     * Null until the owner assigns it. ProfileCardListener declares no methods.
     */
    public ProfileCardListener listener;

    public ProfileCardAdapter(Context context, List<Notification2> data) {
        super(context, data, R.layout.item_navigate_profile);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Notification2 item) {
        RadiusImageView imgAvatar = holder.findViewById(R.id.img_avatar);
        TextView txtName = holder.findViewById(R.id.txt_date);
        TextView txtTitle = holder.findViewById(R.id.txt_title);
        TextView txtSex = holder.findViewById(R.id.txt_sex);
        Button btnChat = holder.findViewById(R.id.btn_chat);
        RelativeLayout layoutAction = holder.findViewById(R.id.layout_action);
        // With no action avatar, type 1 users show the logo resource. Everyone else, including
        // rows without user info, gets the default avatar.
        if (TextUtils.isEmpty(item.getActionAvatar())) {
            if (item.getUserInfo() != null && item.getUserInfo().getType() == 1) {
                imgAvatar.setImageResource(R.mipmap.ic_logo);
            } else {
                ImageLoader.getInstance().loadDefaultAvatar(context, imgAvatar);
            }
        } else {
            // Prefer the user info avatar, fall back to the action avatar
            if (item.getUserInfo() != null && !TextUtils.isEmpty(item.getUserInfo().getAvatar())) {
                if (item.getUserInfo().getType() == 0) {
                    ImageLoader.getInstance().loadAvatar(context, imgAvatar, item.getUserInfo().getAvatar());
                } else {
                    ImageLoader.getInstance().loadImage(context, imgAvatar, item.getUserInfo().getAvatar());
                }
            } else {
                // Without a usable user info avatar, the action avatar is loaded: as a plain image
                // for type 1, and with loadAvatar otherwise.
                if (item.getUserInfo() != null && item.getUserInfo().getType() == 1) {
                    ImageLoader.getInstance().loadImage(context, imgAvatar, item.getActionAvatar());
                } else {
                    ImageLoader.getInstance().loadAvatar(context, imgAvatar, item.getActionAvatar());
                }
            }
        }
        txtTitle.setText(item.getContent());
        if (item.getUserInfo() != null && item.getUserInfo().getType() == 1) {
            txtSex.setText(item.getActionNickname());
        } else {
            // Blur the text for every other user type
            txtSex.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString spannableString = new SpannableString(item.getActionNickname());
            // A radius of 15 with NORMAL style blurs both inside and outside the glyph edges, so
            // the name's shape stays visible but the letters do not.
            MaskFilter blur = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(blur);
            // The span covers the whole nickname, from index 0 to its length.
            spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            txtSex.setText(spannableString);
        }
        // getCreateTime is a String. Long.parseLong throws NumberFormatException if it is null or
        // not a number. The seconds value is scaled to milliseconds before it is formatted with
        // the decoded pattern.
        txtName.setText(CommonUtils.formatDate(Long.parseLong(item.getCreateTime()) * 1000L, decodeText(decodeText(decodeText("JD4MXSAsBColCDYCLSw2BSMpVjcuPDkKIAYYGiwpJTw=")))));
        // btnChat and txtSex both use code 2 but through different listener classes, while
        // layoutAction and imgAvatar both use code 4. What each code does is decided inside those
        // classes.
        layoutAction.setOnClickListener(new PositionClickListener(layoutPosition, 4, this));
        btnChat.setOnClickListener(new AdapterClickListener(layoutPosition, 2, this));
        txtSex.setOnClickListener(new ActionClickListener(layoutPosition, 2, this));
        imgAvatar.setOnClickListener(new DialogClickListener(layoutPosition, 4, this));
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeText(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    public interface ProfileCardListener {
    }
}
