/*
 * DownloadException with a fixed message, for a download allowed only on Wi-Fi.
 */
package app.net;

public final class WifiOnlyDownloadException extends DownloadException {
    public WifiOnlyDownloadException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
