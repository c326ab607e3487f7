package media;

/** Media details of a chat message (see app.chat.MessageHolder). */
public class MediaInfo {
}
