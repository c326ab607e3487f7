/*
 * ConstraintLayout that implements ChatController and is built only through a protected
 * constructor passing a null Context.
 */
package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import b0.ChatController;

public final class LayoutHost extends ConstraintLayout implements ChatController {
    public static final int INITIAL_VALUE = 0;

    protected LayoutHost() {
        super(null);
    }
}
