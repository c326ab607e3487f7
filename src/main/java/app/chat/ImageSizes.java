package app.chat;

/**
 * Size limits of the chat images: the longer side of a shown image in pixels.
 */
public final class ImageSizes {
    public static int maxSize = 540;
}
