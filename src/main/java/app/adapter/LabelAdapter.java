/*
 * Binds each Article to a row with two text views, title in one and content in the other. It sets
 * no listeners and keeps no state.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.Article;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class LabelAdapter extends SuperAdapter<Article> {
    public LabelAdapter(Context context, ArrayList<Article> data) {
        super(context, data, 2131493198);
    }

    @Override
    public final void onBind(SuperViewHolder superViewHolder, int i, int i2, Article obj) {
        SuperViewHolder superViewHolder2 = superViewHolder;
        Article article = (Article) obj;
        TextView textView = (TextView) superViewHolder2.findViewById(2131298230);
        TextView textView2 = (TextView) superViewHolder2.findViewById(2131298053);
        textView.setText(article.getTitle());
        textView2.setText(article.getContent());
    }
}
