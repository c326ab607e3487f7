/*
 * Binds FrequencyCollect items into list rows. Each row shows a background image, the remark or
 * name, a formatted date, a duration and two SuitLines previews built from the frequency's short
 * frequency string. Every bind reads the adapter's editMode and style fields, so a caller that
 * changes them must refresh the adapter afterwards. Taps go to ExploreClickListener,
 * DialogClickListener, PositionClickListener and ItemLongClickListener2, and each one gets this
 * adapter and the row's layout position, so handlers find the item by position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.FormatUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PositionClickListener;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.base2.DialogClickListener;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import app.widget.SuitLine;

public final class CollectAdapter extends SuperAdapter {

    /**
     * Set by the host. ExploreClickListener casts it to ExploreItemListener, so any other
     * CollectItemListener type makes those clicks throw ClassCastException.
     */
    public CollectItemListener listener;
    public final Context context;
    /**
     * When true, rows show the selection image in place of the collect icon. It is read on each
     * bind, so toggling it needs a refresh.
     */
    public boolean editMode;
    /**
     * Value 2 picks the other collect icon and shows createTime instead of collectTime; any other
     * value uses collectTime.
     */
    public int style;

    public CollectAdapter(FragmentActivity context, List<FrequencyCollect> data){
        // The third argument is the item layout resource passed to SuperAdapter.
        super(context, data, 2131493173);
        this.context = context;
    }

    /**
     * Decodes the Base64 input and XORs each byte with 0x6F, then builds a String with the
     * platform default charset. Invalid Base64 throws IllegalArgumentException, and because
     * callers nest it three times, each intermediate result must also be valid Base64.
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
        FrequencyCollect collect = (FrequencyCollect) item;
        ImageView ivItemSelect = viewHolder.findViewById(R.id.ivItemSelect);
        ImageView ivCollect = viewHolder.findViewById(R.id.ivCollect);
        RadiusImageView riImgTag = viewHolder.findViewById(R.id.riImgTag);
        TextView tvCollectData = viewHolder.findViewById(R.id.tvCollectData);
        TextView tvRemarkOrName = viewHolder.findViewById(R.id.tvTipTitle);
        TextView tvTagSeconds = viewHolder.findViewById(R.id.tvTagSeconds);
        RelativeLayout rlContent = viewHolder.findViewById(R.id.rlContent);
        RelativeLayout rlSuitLine = viewHolder.findViewById(R.id.rlSuitLine);
        SuitLines viewDevice1 = viewHolder.findViewById(R.id.viewDevice1);
        SuitLines viewDevice2 = viewHolder.findViewById(R.id.viewDevice2);
        viewDevice1.setLineColors(context.getColor(com.valtazo.library.R.color.white));
        viewDevice2.setLineColors(context.getColor(com.valtazo.library.R.color.white));
        View viewRightBg = viewHolder.findViewById(R.id.viewRightBg);
        Frequency frequency = collect.getFrequency();

        // Set on every bind so a recycled row never keeps the icon of the other style.
        ivCollect.setImageResource(style == 2 ? 2131624459 : 2131624456);
        // Previews are rebuilt only when the string has at least two characters; otherwise setData
        // is not called and both SuitLines keep whatever they held before.
        if (frequency != null && !TextUtils.isEmpty(frequency.getShortFrequency()) && frequency.getShortFrequency().length() > 1){
            List<SuitLine> resultList = new ArrayList<>();
            List<SuitLine> resultList2 = new ArrayList<>();
            // The string is split by a decoded separator. Each non-empty piece adds one entry to
            // both lists, valued by its last digit, and non-numeric pieces give 0.
            String[] fList = frequency.getShortFrequency().split(decodeString(decodeString(decodeString(""))));
            for (String str:fList) {
                // Caps the lists at 20 entries, the same count the padding and trimming below rely
                // on.
                if (resultList.size() == 20) {
                    break;
                }
                if (!TextUtils.isEmpty(str)) {
                    int num = 0;
                    if (FormatUtils.isNumeric(str)){
                        // Only the final character is parsed, so a piece "37" gives 7.
                        num = Integer.parseInt(str.substring(str.length()-1));
                    }
                    resultList.add(new SuitLine(decodeString(decodeString(decodeString(""))), num));
                    resultList2.add(new SuitLine(decodeString(decodeString(decodeString(""))), num));
                }
            }
            // Short inputs are padded toward 20 entries by repeating the last piece's value; for
            // example, 5 pieces ending in "4" add 15 entries of 4. Empty pieces are skipped above
            // but still counted in fList.length, so the total can stay below 20.
            if (fList.length < 20) {
                int num = 0;
                String str = fList[fList.length - 1];
                if (FormatUtils.isNumeric(str)) num = Integer.parseInt(str.substring(str.length()-1));
                for (int i = 0; i < 20 - fList.length; i++) {
                    resultList.add(new SuitLine(decodeString(decodeString(decodeString(""))), num));
                    resultList2.add(new SuitLine(decodeString(decodeString(decodeString(""))), num));
                }
            }
            // With 20 entries the lists become shifted copies: the first drops its last two values
            // and the second its first two. That leaves v0..v17 and v2..v19, so viewDevice2 runs
            // two steps ahead of viewDevice1.
            if (resultList.size() >= 20){
                resultList2.remove(0);
                resultList2.remove(0);
                resultList.remove(resultList.size()-1);
                resultList.remove(resultList.size()-1);
            }
            viewDevice1.setData(resultList);
            viewDevice2.setData(resultList2);
        }
        ImageLoader.getInstance().load(context, riImgTag, collect.getBgImg());

        // A non-empty remark wins; otherwise the name is shown.
        tvRemarkOrName.setText(!TextUtils.isEmpty(collect.getRemark()) ? collect.getRemark() : collect.getName());
        if (editMode) {
            ivCollect.setVisibility(View.GONE);
            ivItemSelect.setVisibility(View.VISIBLE);
            ivItemSelect.setImageResource(collect.selected ? 2131624109 : 2131624108);
        } else {
            ivCollect.setVisibility(View.VISIBLE);
            ivItemSelect.setVisibility(View.GONE);
        }
        // Stored times are in seconds. Multiplying by 1000L gives milliseconds for the formatter
        // and makes the product a long.
        tvCollectData.setText(FormatUtils.formatDate((style == 2 ? collect.getCreateTime() : collect.getCollectTime()) * 1000L,
                decodeString(decodeString(decodeString("")))));
        // Without a frequency the duration text is not reset.
        if (frequency != null) {
            tvTagSeconds.setText(FormatUtils.formatSeconds(frequency.getDuration()));
        }
        // Mode 0 toggles selection, while the right background uses mode 1, which forwards the
        // position to the listener's onItemClick.
        ivItemSelect.setOnClickListener(new ExploreClickListener(this,layoutPosition,0));
        ivCollect.setOnClickListener(new DialogClickListener(layoutPosition,7, CollectAdapter.this));
        rlContent.setOnClickListener(new PositionClickListener(layoutPosition, 7, CollectAdapter.this));
        rlContent.setOnLongClickListener(new ItemLongClickListener2(this, layoutPosition, 1));
        viewRightBg.setOnClickListener(new ExploreClickListener(this, layoutPosition,1));
    }


    public interface CollectItemListener {}

}
