/*
 * Binds CountryInfo rows of a region list: the English name, a flag image, and a check icon at the
 * end of the text when the row's flag equals the flag of the CountryInfo cached by
 * JsonCacheHelper. A click on the text goes to DialogClickListener with code 5, together with the
 * position and this adapter.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class OptionAdapter2 extends SuperAdapter {
    
    
    /**
     * Used for image loading, for the cache lookup and for scaling the check drawable.
     */
    public final Context context;
    public OnOptionSelectedListener listener;
    
    
    public OptionAdapter2(Context context, List data) {
        super(context, data, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_region);
        this.context = context;
    }
    
    public interface OnOptionSelectedListener {
        void onSelect(int position);
    }
    
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        CountryInfo countryInfo = (CountryInfo) object;
        
        TextView textView = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_region_text);
        ImageView imageView = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_region_icon);
        
        textView.setText(countryInfo.getEnglish());
        
        ImageLoader.getInstance();
        Context context = this.context;
        ImageLoader.display(context, imageView, countryInfo.getFlag());
        // The cached selection is read again on every bind and matched by flag string, not by
        // object identity. A null cache leaves every row unchecked, and the cached flag must not
        // be null, because equals is called on it.
        CountryInfo object2 = (CountryInfo) JsonCacheHelper.getInstance(context).getObject(CountryInfo.class);
        if (object2 != null && object2.getFlag().equals(countryInfo.getFlag())) {
            textView.setCompoundDrawables(null, null, CommonUtils.getScaledDrawable(context, com.lantelor.lovespouse.R.drawable.lantelor_wangyi_check_region_icon), null);
        } else {
            // Clearing the drawables is needed, so a recycled row that was checked before loses
            // its check icon.
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.setOnClickListener(new DialogClickListener(position, 5, this));
    }
}
