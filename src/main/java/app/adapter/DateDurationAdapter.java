/*
 * Shows a list of CallRecord entries in a RecyclerView, one row per record with a date-and-count
 * line and a duration line. The adapter keeps the caller's list by reference and inflates
 * item_duration_detail for every row. onBindViewHolder builds each record's text from its
 * createTime, frequency and duration, using string resources for the count and time units.
 * decodeText supplies the date pattern and the fixed text pieces used while binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CallRecord;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import util.WindowUtils;

public final class DateDurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Held by reference, not copied. getItemCount treats null as an empty list, but
     * onBindViewHolder expects position to be a valid index into it.
     */
    public List<CallRecord> records;
    public final LayoutInflater inflater;

    public DateDurationAdapter(Context context, List<CallRecord> list) {
        this.context = context;
        this.records = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself later.
        return new DateViewHolder(inflater.inflate(R.layout.item_duration_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder holder = (DateViewHolder) viewHolder;
        CallRecord call = records.get(position);
        // createTime is treated as seconds and multiplied by 1000 for Date. The 1000L keeps the
        // product in long arithmetic, so large second counts cannot overflow int. A new
        // SimpleDateFormat is built on every bind.
        holder.dateView.setText(new SimpleDateFormat(decodeText(decodeText(decodeText(""))))
                .format(new Date(call.getCreateTime() * 1000L))
                + decodeText(decodeText(decodeText(""))) + call.getFrequency()
                + context.getResources().getString(R.string.text_bi));
        String durationText;
        // Zero or negative durations skip both splits and fall to the last branch, which shows
        // only the decoded prefix and the second unit.
        if (call.getDuration() > 0) {
            // Integer division splits the seconds. For example, 135 seconds gives minutes 2 and
            // seconds 135 % 60 = 15, so the text reads 2, the minute unit, 15, then the second
            // unit.
            int minutes = call.getDuration() / 60;
            if (minutes > 0) {
                int seconds = call.getDuration() % 60;
                durationText = WindowUtils.newBuilder(minutes)
                        + context.getResources().getString(R.string.text_minute)
                        + seconds
                        + context.getResources().getString(R.string.text_second);
            } else {
                // Under 60 seconds the whole duration is shown as seconds, so 45 becomes 45
                // followed by the second unit.
                int seconds = call.getDuration();
                durationText = seconds + context.getResources().getString(R.string.text_second);
            }
        } else {
            durationText = decodeText(decodeText(decodeText(""))) + context.getResources().getString(R.string.text_second);
        }
        holder.durationView.setText(durationText);
    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows no rows instead of throwing.
        return records != null ? records.size() : 0;
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView durationView, dateView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder looks up its two TextViews once, so binding does not repeat findViewById
            // for every row.
            durationView = itemView.findViewById(R.id.txt_date);
            dateView = itemView.findViewById(R.id.txt_date2);
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeText(String input) {
        // Base64.getDecoder throws IllegalArgumentException on text that is not valid Base64. new
        // String then uses the platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }
}
