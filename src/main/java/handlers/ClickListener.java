package handlers;

import app.adapter.ProfileTagAdapter;

import com.lantelor.lovespouse.common.utils.SimpleAction;

/**
 * A listener that holds no screen: kind 12 stands for the bill list's tag clicks, kind 13 for the
 * password field's text changes. Neither has anything to act on.
 */
public final class ClickListener implements ProfileTagAdapter.OnTagClickListener, SimpleAction {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute2() {
    }
}
