package messagemenu;

/**
 * An item of the message long-press menu: its title and its action.
 */
public final class MenuItem {
    public String title;
    public MessageAction action;
}
