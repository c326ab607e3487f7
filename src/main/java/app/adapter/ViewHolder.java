/*
 * Inflates a layout without attaching it to the parent and tags the root view with its holder so
 * the holder can be recovered from the view. Child lookups are cached by id in a SparseArray, so
 * each findViewById normally runs only once.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public final View itemView;
    public final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this);
    }

    /**
     * An id that is not found stores null, which reads as absent, so it is searched again on every
     * call. The cast to T is unchecked, so a wrong type fails at the caller.
     */
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }

    public void setText2(int resId, String text) {
        ((TextView) getView(resId)).setText(text);
    }

    public void setImageResource2(int resId, int drawableRes) {
        ((ImageView) getView(resId)).setImageResource(drawableRes);
    }
}
