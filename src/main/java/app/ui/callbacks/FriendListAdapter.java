package app.ui.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.FriendItem;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;

import app.adapter.ViewHolder;
import app.adapter.HolderAdapter;
import app.base2.DialogClickListener;
import app.chat.menu.ActionClickListener;

import java.util.Base64;
import java.util.List;

/**
 * Adapter for the friend search results shown in {@link AddFriendActivity}.
 *
 * @see AddFriendActivity
 */
public final class FriendListAdapter extends HolderAdapter {

    public static final int defaultType = 0x0;

    public final AddFriendActivity activity;

    public FriendListAdapter(AddFriendActivity activity, Context context, List<?> data) {
        super(context, data, R.layout.item_friend);
        this.activity = activity;
    }

    /**
     * Binds the search result at the given position: avatar, name, gender icon and the click
     * listeners of the add button and the avatar.
     *
     * @param holder   The {@link ViewHolder} containing the views for this list item.
     * @param position The position of the item in the search results.
     * @param data     The data for this list item.
     */
    @Override
    public final void bindView(ViewHolder holder, int position, Object data) {
        ImageView avatarView = (ImageView) holder.getView(R.id.ivAvatar);
        AddFriendActivity addFriendActivity = this.activity;
        if (!TextUtils.isEmpty(((FriendItem) addFriendActivity.searchResults.get(position)).getFriendIcon())) {
            ImageLoader.getInstance().load(
                    addFriendActivity, avatarView,
                    ((FriendItem) addFriendActivity.searchResults.get(position)).getFriendIcon()
            );
        } else {
            // default avatar
            avatarView.setImageResource(2131624035);
        }
        holder.setText2(R.id.tvName, ((FriendItem) addFriendActivity.searchResults.get(position)).getRealNickName());

        View assetGender = holder.getView(R.id.ivGender);
        assetGender.setVisibility(View.VISIBLE);
        String sex = ((FriendItem) addFriendActivity.searchResults.get(position)).getSex();
        if (sex.equals(decodeString(decodeString(decodeString(""))))) {
            holder.setImageResource2(R.id.ivGender, R.mipmap.man);
        } else if (sex.equals(decodeString(decodeString(decodeString(""))))) {
            holder.setImageResource2(R.id.ivGender, R.mipmap.woman);
        } else if (sex.equals(decodeString(decodeString(decodeString(""))))) {
            holder.setImageResource2(R.id.ivGender, R.mipmap.confidential);
        } else {
            holder.getView(R.id.ivGender).setVisibility(View.GONE);
        }

        View addBtn = holder.getView(R.id.tvAdd);
        addBtn.setOnClickListener(new DialogClickListener(position, 18, this));

        avatarView.setOnClickListener(new ActionClickListener(this, avatarView, position, 3));
    }

    public static String decodeString(String encodedData) {
        byte[] encryptedData = Base64.getDecoder().decode(encodedData);
        byte secretKey = (byte) 0x6F;
        for (int i = 0; i < encryptedData.length; i++) {
            encryptedData[i] ^= secretKey;
        }
        return new String(encryptedData);
    }
}
