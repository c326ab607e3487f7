/*
 * Shows the images of a feedback record on FeedbackRecordDetailActivity. Each row loads the URL at
 * its position in the activity's imageUrls and hides the delete icon. It also attaches an
 * ActionClickListener built from the position, the code 16 and this adapter.
 */
package app.mine.callbacks;

import android.content.Context;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.mine.FeedbackRecordDetailActivity;

import app.adapter.ActionClickListener;
import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import java.util.Base64;
import java.util.List;

public final class FeedbackPhotoAdapter  extends HolderAdapter {


    public static final int DEFAULT_TYPE = 0;

    public final FeedbackRecordDetailActivity activity;

    /**
     * 构造函数
     *
     * @param context   上下文实例
     * @param dataList  数据
     */
    public FeedbackPhotoAdapter(FeedbackRecordDetailActivity activity, Context context, List dataList) {
        super(context, dataList, R.layout.item_detail_image);
        this.activity = activity;
    }

    /**
     * Base64-decodes input, XORs every byte with 0x6F and returns the bytes as a default-charset
     * String.
     */
    public static String decodeText(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 0x6F);
        }
        return new String(data);
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object itemData) {
        RadiusImageView imageView = ((RadiusImageView) holder.getView(R.id.iv_single_image));
        // Indexes imageUrls by position and ignores itemData, so imageUrls needs a String entry at
        // every position the adapter binds.
        ImageLoader.getInstance().load(activity,imageView, (String) activity.imageUrls.get(position));
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        // A new listener is made on each bind, so it always carries the row's current position.
        imageView.setOnClickListener(new ActionClickListener(position, 16, this));

    }


}
