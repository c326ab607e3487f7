/*
 * Binds FeedbackItem rows showing content, a formatted creation time, a marker for an unread
 * reply, and a nested grid of image URLs. The image field is split on a separator, and only
 * non-empty pieces that start with a required prefix are kept for the grid. decodeText reverses
 * the nested Base64-and-XOR encoding of the format, separator and prefix strings.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.FeedbackItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 反馈列表适配器，每项附带图片网格
 */
public final class GridImageAdapter extends SuperAdapter<FeedbackItem> {

    public final Context context;

    public GridImageAdapter(Context context, List<FeedbackItem> items) {
        super(context, items, R.layout.layout_help_item);
        this.context = context;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, FeedbackItem item) {
        TextView content = holder.findViewById(R.id.name);
        TextView smsTitle = holder.findViewById(R.id.smsTitle);
        ImageView ivRead = holder.findViewById(R.id.ivRead);
        TextView sipName = holder.findViewById(R.id.sipName);
        MyGridView gridView = holder.findViewById(R.id.gvPic);
        content.setText(item.getContent());
        // createTime is a string of seconds and is multiplied to milliseconds before formatting; a
        // non-numeric value throws NumberFormatException.
        String date = CommonUtils.formatDate(Long.parseLong(item.getCreateTime()) * 1000L, decodeText(decodeText(decodeText("JD4MXSAsBColCDYCLSw2BSMpVjcuPDkKIAYYGiwpJTw="))));
        holder.setText(R.id.tv_time, date);

        // The marker appears only when the item is unread (readFlag 0) and a reply exists
        // (replyFlag non-zero).
        if (item.getReadFlag() == 0 && item.getReplyFlag() != 0) {
            sipName.setVisibility(View.VISIBLE);
            ivRead.setVisibility(View.VISIBLE);
        } else {
            sipName.setVisibility(View.GONE);
            ivRead.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getPic())) {
            ArrayList<String> photoList = new ArrayList<>();
            String[] images = item.getPic().split(decodeText(decodeText(decodeText("PwcHPDoIUlI="))));
            for (int i = 0; i < images.length; i++) {
                String url = images[i];
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith(decodeText(decodeText(decodeText("Iz0MDCs8DDY6AyZS"))))) {
                        photoList.add(url);
                    }
                }
            }

            // The same filtered list is passed as both list arguments. With no images, the adapter
            // is set to null so a recycled row does not keep the previous item's grid.
            gridView.setAdapter(new PhotoGridAdapter(this, context, photoList, photoList));
        } else {
            gridView.setAdapter(null);
        }
    }

    public static String decodeText(String text) {
        byte[] bytes = Base64.getDecoder().decode(text);
        byte byteKey = Byte.valueOf("111");
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= byteKey;
        }
        return new String(bytes);
    }

}
