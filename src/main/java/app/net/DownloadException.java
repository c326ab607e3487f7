package app.net;

import java.io.IOException;

/** A download that cannot go on. */
public class DownloadException extends IOException {

    public DownloadException(String message) {
        super(message);
    }
}
