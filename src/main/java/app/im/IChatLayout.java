package app.im;

/** A chat screen layout (the chat session that an InputLayout belongs to). */
public interface IChatLayout {
}
