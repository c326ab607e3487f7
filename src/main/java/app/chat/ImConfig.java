package app.chat;

/**
 * Settings the IM SDK is started with.
 */
public final class ImConfig {
    public boolean enabled;
    public String logPath;
    public int logLevel;
    public boolean showReadReceipt = true;
}
