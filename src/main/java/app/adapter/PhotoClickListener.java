/*
 * Opens PhotoFindActivity with a shared-element transition that starts from the tapped image. It
 * passes the photo list and the tapped index as intent extras. The action code decides how the
 * host is read: 0 casts the HolderAdapter to PlayControlHost and starts from its parent's context.
 * Any other value casts it to DetailActivityRef and starts from that EvaluationDetailActivity. The
 * host passed in must therefore have the runtime type that matches the action, or the cast throws.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity.DetailActivityRef;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;
import app.listeners.ActivityOptionsHelper;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final int action;
    public final HolderAdapter host;
    public final int position;
    /**
     * The view the transition animates from into the photo viewer.
     */
    public final RadiusImageView avatarView;
    /**
     * Put into the intent through the Serializable overload of putExtra, so every element must be
     * serializable.
     */
    public final ArrayList photos;

    public PhotoClickListener(HolderAdapter holderAdapter, int position, RadiusImageView imageView, ArrayList arrayList, int action) {
        this.action = action;
        this.host = holderAdapter;
        this.position = position;
        this.avatarView = imageView;
        this.photos = arrayList;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // This context is cast to Activity to build the transition, so the parent must
                // have been created with an Activity.
                Context context = ((PlayControlHost) this.host).parent.context;
                ActivityOptionsHelper.TransitionOptions transitionOptionsCompat = ActivityOptionsHelper.create((Activity) context, this.avatarView, EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(""))));
                Intent intent = new Intent(context, PhotoFindActivity.class);
                intent.putExtra(EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(""))), this.photos);
                intent.putExtra(EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(EvaluationCardAdapter.decode(""))), this.position);
                // The transition bundle is passed as the start options, which gives the
                // shared-element animation on launch.
                context.startActivity(intent, transitionOptionsCompat.toBundle());
                return;
            default:
                // The detail screen is the host here, so the intent is started from that activity,
                // not from a stored context.
                DetailActivityRef detailRef = (DetailActivityRef) this.host;
                EvaluationDetailActivity evaluationDetailActivity = detailRef.activity;
                ActivityOptionsHelper.TransitionOptions detailOptions = ActivityOptionsHelper.create(evaluationDetailActivity, this.avatarView, EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(""))));
                Intent intent2 = new Intent(evaluationDetailActivity, PhotoFindActivity.class);
                intent2.putExtra(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(""))), this.photos);
                intent2.putExtra(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(""))), this.position);
                evaluationDetailActivity.startActivity(intent2, detailOptions.toBundle());
                return;
        }
    }
}
