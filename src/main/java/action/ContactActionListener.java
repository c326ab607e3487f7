package action;

import android.view.View;

import app.action.ContactItem;
import app.ui.ErrorLogCallback;

import com.lantelor.lovespouse.common.im.contact.BlackListActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;

/** Confirms taking a contact off the blacklist: removes it and reloads the list. */
public final class ContactActionListener implements View.OnClickListener {
    public final BlackListActivity activity;
    public final ContactItem item;

    public ContactActionListener(BlackListActivity activity, ContactItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(item.id);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(ids, new ErrorLogCallback());
        activity.loadBlackList();
    }
}
