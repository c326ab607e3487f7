/*
 * Click handler tied to one row of a ChatPopupMenu: a click passes that row's position to the
 * menu's listener and then closes the menu.
 */
package app.base;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ChatPopupMenu owner;
    public final int position;

    public ItemClickListener(ChatPopupMenu menu, int position) {
        this.owner = menu;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatPopupMenu menu = owner;
        ChatPopupMenu.Listener listener = menu.listener;
        // If no listener is set, the click does nothing and the menu stays open.
        if (listener != null) {
            listener.onSelect(position);
            menu.dismiss();
        }
    }
}
