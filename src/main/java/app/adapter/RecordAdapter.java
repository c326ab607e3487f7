/*
 * Binds VoiceRecord rows. Which status views show depends on the record's origin, ttl, status and
 * audit reason, followed by the avatar, nickname and two click handlers. Each toggled view is
 * first set to GONE, so a recycled row starts from a known state before the branches switch the
 * needed ones back on. Row taps go to ActionClickListener and the upload-history icon to
 * DialogClickListener, both with the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.FormatUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.Base64;
import java.util.List;

import app.base2.DialogClickListener;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class RecordAdapter extends SuperAdapter {

    public interface RecordItemListener {}

    public final Context context;
    /**
     * Assigned by the host; this class never reads it.
     */
    public RecordItemListener listener = null;

    public RecordAdapter(Context context, List<VoiceRecord> data) {
        super(context, data, 2131493157);
        this.context = context;
    }

    /**
     * Base64-decodes the input and XORs each byte with 0x6F. Invalid Base64 at any of the nested
     * passes throws IllegalArgumentException.
     */
    public static String decodeString(String encodedString) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= (byte) 0x6F;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        VoiceRecord record = (VoiceRecord) item;
        RelativeLayout rlRecord = viewHolder.findViewById(R.id.rlRecord);
        ImageView ivRecordAvatar = viewHolder.findViewById(R.id.ivRecordAvatar);
        TextView tvRecordUserName = viewHolder.findViewById(R.id.tvRecordUserName);
        TextView tvLengthTime = viewHolder.findViewById(R.id.tvLengthTime);
        TextView tvRecordStatus = viewHolder.findViewById(R.id.tvRecordStatus);
        TextView tvRevocationTime = viewHolder.findViewById(R.id.tvRevocationTime);
        ImageView ivUploadHistory = viewHolder.findViewById(R.id.ivUploadHistory);
        TextView tvFailReason = viewHolder.findViewById(R.id.tvFailReason);

        tvRecordStatus.setVisibility(View.GONE);
        tvRevocationTime.setVisibility(View.GONE);
        tvLengthTime.setVisibility(View.GONE);
        // Origin 1 records show the revocation and remaining-time texts when ttl is positive, or a
        // fixed status text when ttl is 0 or negative. The upload icon and fail reason stay
        // hidden.
        if (record.origin == 1) {
            ivUploadHistory.setVisibility(View.GONE);
            tvFailReason.setVisibility(View.GONE);
            if (record.ttl > 0) {
                tvRevocationTime.setVisibility(View.VISIBLE);
                tvLengthTime.setVisibility(View.VISIBLE);
                // The length text joins a label, a decoded piece, ttl in hour-minute form and a
                // decoded suffix.
                tvLengthTime.setText(context.getString(2131821168) + decodeString(decodeString(decodeString("")))+
                        FormatUtils.formatHourMinute(record.ttl) + decodeString(decodeString(decodeString(""))));
            } else {
                tvRecordStatus.setVisibility(View.VISIBLE);
                tvRecordStatus.setText(context.getString(2131821167));
            }
        } else {
            // Other origins branch on status. 2 shows a status text plus the audit reason when it
            // is present, 0 shows another status text, and 1 shows only the upload icon. Any other
            // status leaves all of these views hidden.
            tvFailReason.setVisibility(View.GONE);
            ivUploadHistory.setVisibility(View.GONE);
            if (record.getStatus() == 2) {
                tvRecordStatus.setVisibility(View.VISIBLE);
                tvRecordStatus.setText(context.getString(2131821510));
                if (record.getAudit() != null && !TextUtils.isEmpty(record.getAudit().getReason())){
                    tvFailReason.setVisibility(View.VISIBLE);
                    tvFailReason.setText(record.getAudit().getReason());
                }
            } else if (record.getStatus() == 0) {
                tvRecordStatus.setVisibility(View.VISIBLE);
                tvRecordStatus.setText(context.getString(2131821527));
            } else if (record.getStatus() == 1) {
                ivUploadHistory.setVisibility(View.VISIBLE);
                tvRecordStatus.setVisibility(View.GONE);
            }
        }
        // With no photo the avatar view is not reset, so it keeps whatever image it last had.
        if (!TextUtils.isEmpty(record.getPhoto())) {
            ImageLoader.getInstance().load(context, ivRecordAvatar, record.getPhoto());
        }
        tvRecordUserName.setText(record.getNickname());
        // Listeners are rebuilt on every bind so they capture the current position. The upload
        // icon gets its listener even while it is hidden.
        rlRecord.setOnClickListener(new ActionClickListener(layoutPosition,0, RecordAdapter.this));
        ivUploadHistory.setOnClickListener(new DialogClickListener(layoutPosition,1, RecordAdapter.this));
    }
}
