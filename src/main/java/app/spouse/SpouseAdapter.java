/*
 * Binds DriftBottle entries into item_spouse_question rows. Each bind sets the content text, then
 * registers a LineCountListener on the text view's ViewTreeObserver. That listener arranges the
 * six badge views after layout, once the wrapped line count is known. The bind also sets a click
 * handler on the row container.
 */
package app.spouse;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.a_2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class SpouseAdapter extends SuperAdapter<DriftBottle> {
    /**
     * Kept separately from getContext() because LineCountListener passes it to ImageLoader for
     * non-anonymous avatars.
     */
    public final Context context;
    public Callback listener;

    public interface Callback {
    }

    public SpouseAdapter(Context context, List<DriftBottle> data) {
        super(context, data, R.layout.item_spouse_question);
        this.context = context;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int pos, DriftBottle bottle) {
        SuperViewHolder view = holder;
        DriftBottle entity = bottle;
        TextView textView = (TextView) view.findViewById(R.id.spouseTitleEntry);
        RadiusImageView badge1 = (RadiusImageView) view.findViewById(R.id.ivFirst);
        RadiusImageView badge2 = (RadiusImageView) view.findViewById(R.id.ivSecond);
        RadiusImageView badge3 = (RadiusImageView) view.findViewById(R.id.ivThird);
        RadiusImageView badge4 = (RadiusImageView) view.findViewById(R.id.ivFourth);
        RadiusImageView badge5 = (RadiusImageView) view.findViewById(R.id.ivFifth);
        RadiusImageView badge6 = (RadiusImageView) view.findViewById(R.id.ivSixth);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.llContainer);
        textView.setText(entity.getContent());
        // The badge layout cannot be decided here because the line count is unknown until layout.
        // The listener runs on the next pre-draw and removes itself.
        ViewTreeObserver observer = textView.getViewTreeObserver();
        observer.addOnPreDrawListener(new LineCountListener(this,
                textView,
                badge1,
                badge2,
                badge3,
                badge4,
                badge5,
                badge6,
                entity));
        container.setOnClickListener(new a_2(this, entity, 5));
    }
}
