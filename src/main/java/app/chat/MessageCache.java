/*
 * Process-wide singleton holding one raw list of items.
 */
package app.chat;

import java.util.ArrayList;

public final class MessageCache {
    public static final MessageCache instance = new MessageCache();
    public final ArrayList items = new ArrayList();
}
