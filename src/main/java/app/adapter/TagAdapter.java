/*
 * Binds Evaluation tags as chips with a title and an icon, drawn in a highlighted style when the
 * tag's id appears in selectedTags. The host owns selectedTags and assigns it directly, so changes
 * show only after the adapter is refreshed.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Evaluation;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class TagAdapter extends SuperAdapter {

    public final Context context;
    /**
     * Tags are matched by getId(), not object identity, so a copy of a tag still counts as
     * selected. A null or empty list means no tag is selected.
     */
    public ArrayList<Evaluation> selectedTags;

    public TagAdapter(Context context, ArrayList<Evaluation> data) {
        super(context, data, 2131493187);
        this.context = context;
    }

    @Override
    public final void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        Evaluation eTag = (Evaluation) item;
        TextView tvTipTitle = viewHolder.findViewById(R.id.tvTipTitle);
        ImageView iconTag = viewHolder.findViewById(R.id.iconTag);
        RelativeLayout rlContent = viewHolder.findViewById(R.id.rlContent);
        boolean isTagSelected = false;
        // Each bind scans the selection linearly and stops at the first id match.
        if (selectedTags != null && selectedTags.size() > 0) {
            for (Evaluation tag : selectedTags) {
                if (tag.getId() == eTag.getId()) {
                    rlContent.setBackgroundResource(2131230884);
                    tvTipTitle.setTextColor(context.getResources().getColor(2131100197));
                    isTagSelected = true;
                    break;
                }
            }
        }
        // Unselected chips always reset background and text color, so a recycled chip never keeps
        // the highlighted look.
        if (!isTagSelected) {
            tvTipTitle.setTextColor(context.getResources().getColor(com.valtazo.library.R.color.white));
            rlContent.setBackgroundResource(2131230887);
        }
        tvTipTitle.setText(eTag.getTitle());
        ImageLoader.getInstance().load(context, iconTag, eTag.getIcon());
    }
}
