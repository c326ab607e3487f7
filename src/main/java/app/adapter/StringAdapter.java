/*
 * Shows plain strings in item_simple_list rows and gives each row container a DialogClickListener
 * built with the row position and code 16. listener stays null until the owner assigns it, and
 * StringListener declares no methods.
 */
package app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class StringAdapter extends SuperAdapter<String> {
    public StringListener listener;

    public StringAdapter(FragmentActivity activity, ArrayList<String> data) {
        super(activity, data, R.layout.item_simple_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView txtContent = holder.findViewById(R.id.txt_content);
        RelativeLayout cardView = holder.findViewById(R.id.relative_item);
        // The text is set as it is; a null item shows as empty text.
        txtContent.setText(item);
        cardView.setOnClickListener(new DialogClickListener(layoutPosition, 16, this));
    }

    public interface StringListener {
    }
}
