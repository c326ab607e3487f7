package app.emoji2;

/**
 * A group of custom faces shown as a tab under the emoji panel (the app registers none besides the default).
 */
public final class FaceGroupData {
}
