package com.lantelor.lovespouse.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantelor.lovespouse.R;

import app.base2.ClickHandler;

/**
 * Row of five stars showing a rating in half steps; when clickable, a tap on a star sets the rating.
 */
public class RatingBar extends LinearLayout {
    public enum StepSize {
        HALF, FULL
    }

    public interface StarHoverListener {
        void onStarHover(float rating);
    }

    public interface ValueListener {
    }

    public boolean clickable;
    public float rating;
    public StepSize stepSize = StepSize.HALF;
    public StarHoverListener starHoverListener;
    public final Drawable starEmptyDrawable;
    public final Drawable starFillDrawable;
    public final Drawable starHalfDrawable;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmptyDrawable = context.getResources().getDrawable(R.mipmap.ic_star_grey, null);
        starFillDrawable = context.getResources().getDrawable(R.mipmap.ic_star_fill, null);
        starHalfDrawable = context.getResources().getDrawable(R.mipmap.ic_star_half, null);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageDrawable(starEmptyDrawable);
            star.setOnClickListener(new ClickHandler(this, star, 4));
            addView(star);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    public void setRating(float rating) {
        this.rating = rating;
        int full = (int) rating;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (i < full) {
                star.setImageDrawable(starFillDrawable);
            } else if (i == full && rating > full) {
                star.setImageDrawable(starHalfDrawable);
            } else {
                star.setImageDrawable(starEmptyDrawable);
            }
        }
        if (starHoverListener != null) {
            starHoverListener.onStarHover(rating);
        }
    }
}
