package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lantelor.lovespouse.module.hd.AddFriendActivity;

/**
 * Editor action listener for the search field of {@link AddFriendActivity}.
 */
public final class AddFriendEditorListener implements TextView.OnEditorActionListener {

    public final AddFriendActivity activity;

    public AddFriendEditorListener(AddFriendActivity activity) {
        this.activity = activity;
    }


    /**
     * Called when an action is being performed in the editor. The search action starts a friend
     * search; the none, go, send and next actions are consumed without further work.
     *
     * @param v         The TextView where the editor action was triggered (e.g., EditText).
     * @param actionId  The ID of the action triggered.
     * @param event     The key event associated with the action, if applicable. May be null.
     * @return True if the action has been handled and the event should be consumed,
     *         false otherwise.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int requestCode = AddFriendActivity.requestCode;
        AddFriendActivity addFriendActivity = this.activity;
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_NONE:
                return true;
            case EditorInfo.IME_ACTION_SEARCH:addFriendActivity.searchFriends();
                return true;
            default: return false;
        }
    }
}
