/*
 * Opens PhotoFindActivity on a tap. It passes the photo list and this image's index as extras and
 * uses a shared-element transition from the tapped view. The context comes from the holder's
 * parent and must be an Activity, because it is cast before the transition options are built.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;
import app.listeners.ActivityOptionsHelper;

import java.util.ArrayList;

public final class PhotoOpenListener implements View.OnClickListener {
    public final ArrayList photos;
    public final int position;
    public final RadiusImageView avatarView;
    public final ImageListHolder holder;

    public PhotoOpenListener(ImageListHolder holder, int i, RadiusImageView imageView, ArrayList arrayList) {
        this.holder = holder;
        this.position = i;
        this.avatarView = imageView;
        this.photos = arrayList;
    }

    @Override
    public void onClick(View v) {
        Context context = this.holder.parent._context;
        // A context that is not an Activity makes this cast throw before any intent is sent.
        Activity activity = (Activity) context;
        ActivityOptionsHelper.TransitionOptions optionsCompat = ActivityOptionsHelper.create(activity, this.avatarView, FeedAdapter.decode(FeedAdapter.decode(FeedAdapter.decode("Iz4IAiYsGBouKSZS"))));
        Intent intent = new Intent(context, PhotoFindActivity.class);
        intent.putExtra(FeedAdapter.decode(FeedAdapter.decode(FeedAdapter.decode("Iz4IAiYsGBouLhhS"))), photos);
        intent.putExtra(FeedAdapter.decode(FeedAdapter.decode(FeedAdapter.decode("JRcIGissXycnLAgaIwYfPA=="))), position);
        context.startActivity(intent, optionsCompat.toBundle());
    }
}
