/*
 * Serializable chat peer: type 1, the default, is one-to-one and any other value is a group.
 */
package app.base;

import java.io.Serializable;

public final class ChatTarget implements Serializable {
    public int type = 1;
    public String id;
    public String name;
    public String avatarUrl;
    public String userType;
}
