/*
 * Binds a list of ContactItem rows into RecyclerView rows. Each row shows a display name, an
 * avatar chosen by special ids or the item's URL, and a divider whose indent depends on the next
 * item's code. The row whose id equals the "world" string also asks the IM friendship manager for
 * pending applications, and UnreadCountCallback fills that row's badge when the reply arrives.
 * Clicks go to a ContactItemClickListener built with this adapter, the item, the holder and the
 * position. onViewRecycled clears Glide loads so a reused holder starts without a stale avatar.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.List;

import app.action.ContactItem;
import app.action.ContactItemClickListener;

public final class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * Not assigned anywhere in this class, so whoever owns the adapter sets this public field
     * directly.
     */
    public ContactListView.OnContactClickListener listener;
    public final Context context;
    public List<ContactItem> items;

    /**
     * Built from the application context rather than the constructor's context, so inflation does
     * not depend on the passed Context.
     */
    public final LayoutInflater inflater;

    public ContactListAdapter(Context context2, List<ContactItem> list) {
        this.context = context2;
        this.items = list;
        this.inflater = LayoutInflater.from(MyApplication.instance);
    }

    /**
     * A null list reports zero rows, so RecyclerView never calls onBindViewHolder against it.
     */
    public int getItemCount() {
        List<ContactItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        ContactItem contactItem = this.items.get(i);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contactViewHolder.divider.getLayoutParams();
        int size = this.items.size();
        int i2 = 0;
        int i3 = size - 1;
        TextView textView = contactViewHolder.titleView;
        // Indent the divider when the next item belongs to the same section
        if (i < i3) {
            // For example, if items 3 and 4 both have code "B", item 3's divider starts at the
            // title's left edge; the last item, or one before a code change, keeps margin 0 and a
            // full-width line. getLeft() is 0 until the row has been laid out.
            if (TextUtils.equals(contactItem.code, this.items.get(i + 1).code)) {
                i2 = textView.getLeft();
            }
        }
        layoutParams.leftMargin = i2;
        contactViewHolder.divider.setLayoutParams(layoutParams);
        // Name fallback is remark, then nickname, then id: an empty remark with nickname "Ann"
        // shows "Ann", and both empty shows the raw id.
        String str = !TextUtils.isEmpty(contactItem.remark) ? contactItem.remark : !TextUtils.isEmpty(contactItem.nickname) ? contactItem.nickname : contactItem.id;
        textView.setText(str);
        contactViewHolder.clickArea.setOnClickListener(new ContactItemClickListener(this, contactItem, contactViewHolder, i));
        // Hidden on every bind so a recycled holder never keeps an old count; only the world row
        // can show it again, from the asynchronous callback.
        contactViewHolder.badgeView.setVisibility(8);
        if (TextUtils.equals(this.context.getResources().getString(R.string.world), contactItem.id)) {
            contactViewHolder.avatarView.setImageResource(R.drawable.atip_php_icon_wo1);
            textView.setTextColor(this.context.getResources().getColor(R.color.xmui_config_color_blue));
            // The reply is delivered to UnreadCountCallback, which writes straight into this
            // holder's badge.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new UnreadCountCallback(contactViewHolder));
        } else if (!TextUtils.equals(MyApplication.instance.getResources().getString(R.string.tugu_text), contactItem.id)) {
            if (TextUtils.equals(MyApplication.instance.getResources().getString(R.string.exp), contactItem.id)) {
                contactViewHolder.avatarView.setImageResource(R.drawable.avatar1);
            } else if (!TextUtils.isEmpty(contactItem.avatarUrl)) {
                ImageLoader.getInstance().loadImage(MyApplication.instance, contactViewHolder.avatarView, contactItem.avatarUrl);
            } else {
                contactViewHolder.avatarView.setImageResource(R.drawable.default_head);
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ContactViewHolder(this.inflater.inflate(R.layout.contact_item_list, viewGroup, false));
    }

    /**
     * Clearing the Glide request stops a pending image load from landing in the holder after it is
     * reused for another item, and setting resource 0 removes the old image.
     */
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        if (contactViewHolder != null) {
            Glide.with(MyApplication.instance).clear(contactViewHolder.avatarView);
            contactViewHolder.avatarView.setImageResource(0);
        }
        super.onViewRecycled(contactViewHolder);
    }

    /**
     * Looks each child view up once per inflated row so binding does not repeat findViewById
     * calls.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView badgeView;
        public final ImageView avatarView;
        public final CheckBox checkBox;
        public final View clickArea;
        public final View divider;

        public ContactViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.badgeView = (TextView) view.findViewById(R.id.unread_count_tv);
            // The badge starts hidden and is shown only when a positive unread count arrives.
            this.badgeView.setVisibility(8);
            this.avatarView = (ImageView) view.findViewById(R.id.contact_item_face_iv);
            this.checkBox = (CheckBox) view.findViewById(R.id.contact_item_selected_cb);
            this.clickArea = view.findViewById(R.id.contact_item_click_area);
            this.divider = view.findViewById(R.id.contact_item_bottom_line);
        }
    }
}
