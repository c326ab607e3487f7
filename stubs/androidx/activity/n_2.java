// Stand-in for a helper class of minified library code (the Play Billing log-entry builder and the JSON helpers merged into androidx.activity.n_2); add further called members here.
package androidx.activity;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class n_2 {
    /** A log entry for a failed billing operation. */
    public static zzfb N(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result.a, result.b);
    }

    /** The bean of the JSON text, or null for none. */
    public static <T> T E(Class<T> type, String json) {
        return new com.google.gson.Gson().fromJson(json, type);
    }

    /** The beans of the JSON array text, an empty list for none. */
    public static <T> java.util.ArrayList<T> D(Class<T> type, String json) {
        java.util.ArrayList<T> list = new java.util.ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(e, type));
        }
        return list;
    }

    /** The value under the key of the JSON object text, as text ("" when absent). */
    public static String s(String json, String key) {
        try {
            return new org.json.JSONObject(json).optString(key);
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** A debug log line of the play queue. */
    public static void B(String message) {
        android.util.Log.d("StarrySky", message);
    }

    /** A new music player (the minified build's player factory). */
    public static player.MusicPlayer M() {
        return new player.MusicPlayer();
    }

    /** dp to pixels on this device. */
    public static int u(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Pinyin table of the contact index: none is carried here, so every CJK character stands for itself. */
    public static final String[] y = {""};

    public static int t(char c) {
        return 0;
    }

    /** The source over an input stream (the stream itself serves as the source). */
    public static java.io.InputStream J(java.io.InputStream in) {
        return in;
    }

    /** The buffered sink over a raw sink. */
    public static stream.SinkBuffer h(stream.StreamSink sink) {
        return new stream.SinkBuffer(sink);
    }
}
