package b0;

/** Marker type of the layout hosts (ui.layout.LayoutHost); its callers use no member of it. */
public interface ChatController {
}
