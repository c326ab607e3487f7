package contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.common.im.contact.ContactListView;

/** Hides the big index letter of the contact list once the list stops scrolling. */
public final class ContactScrollListener extends RecyclerView.OnScrollListener {
    public final ContactListView listView;

    public ContactScrollListener(ContactListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && listView.overlayText != null) {
            listView.overlayText.setVisibility(View.GONE);
        }
    }
}
