/*
 * Gson-mapped payload of a custom chat message. Each field reads the JSON key named in its
 * annotation, so renaming a Java field leaves the wire format unchanged.
 */
package app.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMessageData implements Serializable {
    @SerializedName("businessID")
    public String businessId;

    @SerializedName("data")
    public String data;

    @SerializedName("opUser")
    public String opUser;

    @SerializedName("Text")
    public String text;

    @SerializedName("content")
    public String content;

    @SerializedName("type")
    public int type;

    @SerializedName("version")
    public int version = 0;
}
