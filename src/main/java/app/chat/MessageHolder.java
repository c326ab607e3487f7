/*
 * Contract for objects that expose a chat message, its media info and whether it is local.
 */
package app.chat;

import media.MediaInfo;

public interface MessageHolder {
    ChatMessageInfo getMessage();
    MediaInfo getMediaInfo();
    boolean isLocal();
}
