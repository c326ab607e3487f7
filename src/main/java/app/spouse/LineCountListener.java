/*
 * Places the avatar and mood badges of a drift-bottle row once its text has been laid out.
 * SpouseAdapter registers one instance per bind as a pre-draw listener on the content TextView. On
 * the first pre-draw it reads the wrapped line count and hides all six badge views. It then shows
 * one badge as the avatar and, optionally, one as the mood icon, choosing the slots from the line
 * count and the entry type. Finally it unregisters itself, so each registration runs once.
 */
package app.spouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

public final class LineCountListener implements ViewTreeObserver.OnPreDrawListener {
    public final SpouseAdapter adapter;
    /**
     * The content view whose line count decides the layout; this listener is registered on its
     * ViewTreeObserver.
     */
    public final TextView messageView;
    /**
     * Six badge slots in layout order. onPreDraw chooses which one holds the avatar and which the
     * mood icon; any slot not chosen stays hidden.
     */
    public final RadiusImageView badgeFirst;
    public final RadiusImageView badgeSecond;
    public final RadiusImageView badgeThird;
    public final RadiusImageView badgeFourth;
    public final RadiusImageView badgeFifth;
    public final RadiusImageView badgeSixth;
    /**
     * Entry that supplies the avatar URL, anonymity flag, type and expression used to fill the
     * badges.
     */
    public final DriftBottle profile;

    public LineCountListener(SpouseAdapter adapterArg,
                             TextView messageView,
                             RadiusImageView r1,
                             RadiusImageView r2,
                             RadiusImageView r3,
                             RadiusImageView r4,
                             RadiusImageView r5,
                             RadiusImageView r6,
                             DriftBottle bottle) {
        this.adapter = adapterArg;
        this.messageView = messageView;
        this.badgeFirst = r1;
        this.badgeSecond = r2;
        this.badgeThird = r3;
        this.badgeFourth = r4;
        this.badgeFifth = r5;
        this.badgeSixth = r6;
        this.profile = bottle;
    }

    @Override
    public final boolean onPreDraw() {
        TextView textViewLocal = this.messageView;
        // Read during pre-draw because the line count is only known after layout.
        // TextView.getLineCount returns 0 when no layout exists yet, and 0 falls into the
        // single-line branch.
        int lines = textViewLocal.getLineCount();

        RadiusImageView firstLocal = this.badgeFirst;
        // All six slots are hidden before any is shown, so a recycled row never keeps badges from
        // the entry it showed before.
        firstLocal.setVisibility(View.GONE);

        RadiusImageView secondLocal = this.badgeSecond;
        secondLocal.setVisibility(View.GONE);

        RadiusImageView thirdLocal = this.badgeThird;
        thirdLocal.setVisibility(View.GONE);

        RadiusImageView fourthLocal = this.badgeFourth;
        fourthLocal.setVisibility(View.GONE);

        RadiusImageView fifthLocal = this.badgeFifth;
        fifthLocal.setVisibility(View.GONE);

        RadiusImageView sixthLocal = this.badgeSixth;
        sixthLocal.setVisibility(View.GONE);

        SpouseAdapter adapterLocal = this.adapter;
        Context ctx1 = adapterLocal.getContext();

        DriftBottle entity = this.profile;
        // Mood icon resource for the entry's expression. A zero id leaves the mood slot hidden in
        // every branch.
        int moodResId = AppUtils.getLabelResId(ctx1, entity.getExpression());
        Context contextField = adapterLocal.context;

        // Badge placement depends on whether the text wraps and on the entry type
        if (lines > 1) {
            // Multi-line text: type 1 puts the avatar in the third slot and the mood in the fifth,
            // while any other type uses the sixth for the avatar and the second for the mood. For
            // example, a two-line type-1 entry with a known expression ends with only slots three
            // and five visible.
            if (entity.getType() == 1) {
                thirdLocal.setVisibility(View.VISIBLE);
                {
                    String avatar = entity.getAvatar();
                    {
                        // Avatar choice, repeated in each branch. A non-empty URL loads with
                        // loadImage and the adapter's stored context when isAnonymous() is 0,
                        // otherwise with load and getContext(). An empty URL uses loadPlaceholder
                        // for non-anonymous entries and the check_anonymous image for anonymous
                        // ones.
                        if (!TextUtils.isEmpty(avatar)) {
                            // Zero means not anonymous here; any other value takes the anonymous
                            // path.
                            if (entity.isAnonymous() == 0) {
                                ImageLoader loader = ImageLoader.getInstance();
                                String avatarUrl = entity.getAvatar();
                                loader.getClass();
                                ImageLoader.loadImage(contextField, thirdLocal, avatarUrl);
                            } else {
                                ImageLoader loader2 = ImageLoader.getInstance();
                                Context ctx2 = adapterLocal.getContext();
                                String avatarUrl2 = entity.getAvatar();
                                loader2.getClass();
                                ImageLoader.load(ctx2, thirdLocal, avatarUrl2);
                            }
                        } else if (entity.isAnonymous() == 0) {
                            ImageLoader.getInstance().getClass();
                            ImageLoader.loadPlaceholder(contextField, thirdLocal);
                        } else {
                            thirdLocal.setImageResource(R.mipmap.check_anonymous);
                        }
                    }
                }
                if (moodResId != 0) {
                    fifthLocal.setVisibility(View.VISIBLE);
                    fifthLocal.setImageResource(moodResId);
                }
            } else {
                sixthLocal.setVisibility(View.VISIBLE);
                {
                    String avatar = entity.getAvatar();
                    {
                        if (!TextUtils.isEmpty(avatar)) {
                            if (entity.isAnonymous() == 0) {
                                ImageLoader loader = ImageLoader.getInstance();
                                String a2 = entity.getAvatar();
                                loader.getClass();
                                ImageLoader.loadImage(contextField, sixthLocal, a2);
                            } else {
                                ImageLoader loader2 = ImageLoader.getInstance();
                                Context ctx2 = adapterLocal.getContext();
                                String a2 = entity.getAvatar();
                                loader2.getClass();
                                ImageLoader.load(ctx2, sixthLocal, a2);
                            }
                        } else if (entity.isAnonymous() == 0) {
                            ImageLoader.getInstance().getClass();
                            ImageLoader.loadPlaceholder(contextField, sixthLocal);
                        } else {
                            sixthLocal.setImageResource(R.mipmap.check_anonymous);
                        }
                    }
                }
                if (moodResId != 0) {
                    secondLocal.setVisibility(View.VISIBLE);
                    secondLocal.setImageResource(moodResId);
                }
            }
        } else {
            // Single-line text, including a line count of 0: type 1 puts the avatar in the second
            // slot and the mood in the fourth, while other types use the fifth for the avatar and
            // the first for the mood.
            if (entity.getType() == 1) {
                secondLocal.setVisibility(View.VISIBLE);
                {
                    String avatar = entity.getAvatar();
                    {
                        if (!TextUtils.isEmpty(avatar)) {
                            if (entity.isAnonymous() == 0) {
                                ImageLoader loader = ImageLoader.getInstance();
                                String b = entity.getAvatar();
                                loader.getClass();
                                ImageLoader.loadImage(contextField, secondLocal, b);
                            } else {
                                ImageLoader loader2 = ImageLoader.getInstance();
                                Context ctx2 = adapterLocal.getContext();
                                String b2 = entity.getAvatar();
                                loader2.getClass();
                                ImageLoader.load(ctx2, secondLocal, b2);
                            }
                        } else if (entity.isAnonymous() == 0) {
                            ImageLoader.getInstance().getClass();
                            ImageLoader.loadPlaceholder(contextField, secondLocal);
                        } else {
                            secondLocal.setImageResource(R.mipmap.check_anonymous);
                        }
                    }
                }
                if (moodResId != 0) {
                    fourthLocal.setVisibility(View.VISIBLE);
                    fourthLocal.setImageResource(moodResId);
                }
            } else {
                fifthLocal.setVisibility(View.VISIBLE);
                {
                    String avatar = entity.getAvatar();
                    {
                        if (!TextUtils.isEmpty(avatar)) {
                            if (entity.isAnonymous() == 0) {
                                ImageLoader loader = ImageLoader.getInstance();
                                String b = entity.getAvatar();
                                loader.getClass();
                                ImageLoader.loadImage(contextField, fifthLocal, b);
                            } else {
                                ImageLoader loader2 = ImageLoader.getInstance();
                                Context ctx2 = adapterLocal.getContext();
                                String b2 = entity.getAvatar();
                                loader2.getClass();
                                ImageLoader.load(ctx2, fifthLocal, b2);
                            }
                        } else if (entity.isAnonymous() == 0) {
                            ImageLoader.getInstance().getClass();
                            ImageLoader.loadPlaceholder(contextField, fifthLocal);
                        } else {
                            fifthLocal.setImageResource(R.mipmap.check_anonymous);
                        }
                    }
                }
                if (moodResId != 0) {
                    firstLocal.setVisibility(View.VISIBLE);
                    firstLocal.setImageResource(moodResId);
                }
            }
        }
        // Removing itself makes placement run once per registration. Since SpouseAdapter adds a
        // new listener on every bind, each bind leads to one placement on the next draw pass.
        // Returning true lets the current frame draw instead of cancelling it.
        textViewLocal.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
