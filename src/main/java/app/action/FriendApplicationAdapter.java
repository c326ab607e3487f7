/*
 * Adapter that draws friend applications as list rows. getView reuses a recycled row through the
 * ViewHolder stored in its tag, or inflates and tags a fresh row. It then fills the avatar,
 * display name, request wording and a status label from the item. It also attaches a ClickHandler
 * built from the item and 4. The holder and the row are kept in instance fields, so each getView
 * call overwrites them.
 */
package app.action;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Base64;

import app.ui.ClickHandler;

public final class FriendApplicationAdapter extends ArrayAdapter<V2TIMFriendApplication> {

    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * The same layout resource that is passed to the super constructor, kept so getView can
     * inflate rows itself.
     */
    public final int layoutResourceId;
    public ViewHolder holder;
    public View rowView;

    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public FriendApplicationAdapter(NewFriendActivity context, ArrayList<V2TIMFriendApplication> applications) {
        super(context, 2131493015, applications);
        layoutResourceId = 2131493015;
    }

    /**
     * Caches the four child views of one row, so a recycled row needs no findViewById lookups.
     */
    public final class ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public TextView addWording;
        public TextView statusText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        V2TIMFriendApplication item;
        item = getItem(position);

        // A recycled view already carries its holder in the tag set below. A new view is inflated
        // and tagged once.
        if (convertView != null) {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the list does not apply the root's XML layout params
            // here.
            rowView = inflater.inflate(layoutResourceId, null);

            holder = new ViewHolder();

            holder.avatar = (ImageView) rowView.findViewById(2131296394);
            holder.nickname = (TextView) rowView.findViewById(2131297339);
            holder.addWording = (TextView) rowView.findViewById(2131296588);
            holder.statusText = (TextView) rowView.findViewById(2131296361);

            rowView.setTag(holder);
        }
        // Set on every call, not only at inflation, because a recycled row must point at its
        // current item.
        rowView.setOnClickListener(new ClickHandler(item, 4));

        Resources res = getContext().getResources();
        // avatar
        if (TextUtils.isEmpty(item.getFaceUrl())) {
            // An empty face URL falls back to a bundled image. Otherwise the loader fetches the
            // URL into the reused ImageView.
            holder.avatar.setImageResource(2131624035);
        } else {
            ImageLoader.getInstance().loadImage(getContext(), holder.avatar, item.getFaceUrl());
        }
        // nickname
        holder.nickname.setText(TextUtils.isEmpty(item.getNickname()) ? item.getUserID() : item.getNickname());
        // addWording
        holder.addWording.setText(item.getAddWording());
        // status
        switch (item.getType()) {
            // Types 1 and 2 share one label and type 3 gets another. Other types leave statusText
            // as it was.
            case 1:
            case 2:
                holder.statusText.setText(res.getString(2131822067));
                break;
            case 3:
                holder.statusText.setText(res.getString(2131822066));
                break;
        }

        return rowView;

    }
}
