package app.action;

import android.view.View;

import com.lantelor.lovespouse.common.im.contact.ContactListAdapter;

/**
 * Click on a row of a contact list: hands the row's position and contact to the list's listener.
 */
public final class ContactItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final Object extra;

    public ContactItemClickListener(Object adapter, Object item, Object holder, Object extra) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        if (adapter instanceof ContactListAdapter) {
            ContactListAdapter contacts = (ContactListAdapter) adapter;
            if (contacts.listener != null) {
                contacts.listener.onItemClick2((Integer) extra, (ContactItem) item);
            }
        }
    }
}
