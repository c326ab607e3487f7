/*
 * Binds each row of DrRzActivity's image list to item_detail_image. The image URL comes from the
 * activity's deviceList at the row position, not from itemData, and the delete icon is hidden so
 * the images are display-only.
 */
package app.mine.callbacks;

import android.content.Context;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.mine.DrRzActivity;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import java.util.List;

public final class DrRzAdapter extends HolderAdapter {

    public final DrRzActivity activity;

    /**
     * 构造函数
     *
     * @param context   上下文实例
     * @param dataList  数据集合
     */
    public DrRzAdapter(DrRzActivity activity, Context context, List dataList) {
        super(context, dataList, R.layout.item_detail_image);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, int position, Object itemData) {
        RadiusImageView imageView = ((RadiusImageView) holder.getView(R.id.iv_single_image));
        // deviceList must hold a String at every position the adapter binds, or the get or the
        // cast fails.
        ImageLoader.getInstance().load(activity,
                imageView, (String) activity.deviceList.get(position));
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
    }
}
