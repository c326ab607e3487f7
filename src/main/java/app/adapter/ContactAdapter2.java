/*
 * Binds ContactItem entries to rows showing a name and an avatar. Each row's content area gets a
 * click listener carrying the row position and action 6.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.ContactItem;
import com.lihang.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ContactAdapter2
extends SuperAdapter {
    public ContactSelectListener listener;

    public interface ContactSelectListener {
    }

    public ContactAdapter2(Context context, List<ContactItem> list) {
        super(context, list, 2131493177);
    }

    @Override
    public void onBind(Object o, int n, int n2, Object object) {
        SuperViewHolder holder = (SuperViewHolder) o;
        ContactItem item = (ContactItem)object;
        RadiusImageView imageView = (RadiusImageView)holder.findViewById(2131296728);
        TextView textView = (TextView)holder.findViewById(2131297356);
        RelativeLayout relativeLayout = (RelativeLayout)holder.findViewById(R.id.content);
        relativeLayout.setOnClickListener(new AdapterClickListener(n2, 6, this));
        // The label is the remark if it is non-empty, else the nickname if it is non-empty, else
        // the id. For example, an empty remark with nickname "abc" shows "abc".
        textView.setText((CharSequence)(!TextUtils.isEmpty((CharSequence)item.remark) ? item.remark : (!TextUtils.isEmpty((CharSequence)item.nickname) ? item.nickname : item.id)));
        // Avatars load with the application-wide MyApplication.instance as context rather than the
        // adapter's context. An empty or null URL sets a fixed default drawable instead.
        if (!TextUtils.isEmpty((CharSequence)item.avatarUrl)) {
            ImageLoader.getInstance().loadAvatar(MyApplication.instance, imageView, item.avatarUrl);
        } else {
            imageView.setImageResource(2131624035);
        }
    }
}
