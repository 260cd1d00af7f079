/*
 * Draws three stroked circles whose radius and fade follow one phase value, which a ValueAnimator
 * sweeps linearly from 0 to 1 every two seconds, forever. startAnimatorSet and stopAnimatorSet own
 * that animator. onDraw paints only while it exists, so the view is blank before a start and after
 * a stop.
 */
package com.branoro.ai.aircondition.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that grow from the centre and fade, while the appliance is being added.
 */
public class CircleWaveView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * Latest animated value, in [0, 1]; each animation update stores it and asks for a redraw.
     */
    private float mPhase;

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(0xFF2A9DF4);
    }

    public void setWaveColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void startAnimatorSet() {
        // Cancels any earlier animator first, so repeated starts never leave two animators driving
        // the phase.
        stopAnimatorSet();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnimatorSet() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Resetting the phase and redrawing clears the rings, since onDraw returns early once the
        // animator is gone.
        mPhase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) {
            return;
        }
        // Largest radius is half the shorter side, so the rings stay inside the view.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // The paint's own alpha is saved and restored afterwards, so the per-ring fades don't
        // carry into the next frame's colour.
        int alpha = mPaint.getAlpha();
        for (int i = 0; i < 3; i++) {
            // Rings sit a third of a cycle apart. At phase 0.5 their radii are 0.5, 0.833 and
            // 0.167 of max, with alpha 127, 42 and 212.
            float f = (mPhase + i / 3f) % 1f;
            mPaint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, mPaint);
        }
        mPaint.setAlpha(alpha);
    }
}
