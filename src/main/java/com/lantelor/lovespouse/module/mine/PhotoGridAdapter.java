/*
 * Binds each slot of a profile photo grid to the path list owned by InformationEditingActivity. A
 * filled slot shows a delete icon and loads its image through displayImage or displayImageFile,
 * depending on a fixed prefix. removeImage edits the same shared list, adds a trailing placeholder
 * when the last entry is filled, and puts the adapter back on the grid. decode155 Base64-decodes
 * its input and XORs every byte with 0x6f.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;
import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;
import java.util.List;

/**
 * 资料编辑页的图片网格适配器
 */
public final class PhotoGridAdapter extends HolderAdapter {

    public final InformationEditingActivity activity;

    public PhotoGridAdapter(InformationEditingActivity activity, Context context, List data) {
        super(context, data, R.layout.item_photo);
        this.activity = activity;
    }

    @Override
    public final void bindView(ViewHolder holder, int position, Object item) {
        RadiusImageView photoView = (RadiusImageView) holder.getView(R.id.riv_avatar);
        ImageView deleteView = (ImageView) holder.getView(R.id.iv_delete);
        // Hidden by default, so a null or empty path leaves the slot with no delete icon and no
        // click listener.
        deleteView.setVisibility(View.GONE);

        // Reads activity.photoPaths rather than the item argument, so that list must stay in step
        // with the adapter's data.
        String item0 = (String) activity.photoPaths.get(position);

        if (!(item0 == null || (TextUtils.isEmpty(item0)))) {
            // 图片审核状态为 3 时不允许删除
            deleteView.setVisibility(activity.currentUser3 == null || activity.currentUser3.getImgsStatus() != 3
                    ? View.VISIBLE : View.GONE);

            if (item0.startsWith(decode155(decode155(decode155("Iz0MDCs8DDY6AyZS"))))) {
                ImageLoader.getInstance().displayImage(activity, photoView, item0);
            } else {
                ImageLoader.getInstance().displayImageFile(activity, photoView, item0);
            }

            deleteView.setOnClickListener(new DialogClickListener((int)position, 21, this));
        }

    }

    public static void removeImage(PhotoGridAdapter adapter, int position) {
        InformationEditingActivity activity = adapter.activity;

        // Example: from [a, b, c], removing position 0 gives [b, c]. The last entry is filled, so
        // a placeholder is appended. Removing the only entry leaves an empty list, and the size
        // check skips the append.
        activity.photoPaths.remove(position);

        // 末尾不是空占位项时补一个，用于继续添加图片
        if (activity.photoPaths.size() > 0) {
            if (!TextUtils.isEmpty((CharSequence)activity.photoPaths.get(activity.photoPaths.size() - 1)))
                activity.photoPaths.add(decode155(decode155(decode155(""))));
        }

        // The items are replaced and the adapter is set on the grid again, so the grid rebuilds
        // from the updated list.
        activity.photoAdapter.setItems(activity.photoPaths);
        activity.myGridView.setAdapter(activity.photoAdapter);
    }

    public static String decode155(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6f;
        }
        return new String(data);
    }
}
