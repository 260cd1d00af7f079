package com.branoro.ai.aircondition.view.atw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.branoro.ai.aircondition.view.atw.utils.ChartUtils;

/**
 * Setpoint dial of the heat-pump pages: an open ring from START_ANGLE clockwise over SWEEP_ANGLE
 * (angles as the canvas draws them, 0 at three o'clock), the part up to the progress coloured,
 * and a thumb at its end. The progress is a whole number within the range of setProgressRange.
 * Dragging the thumb reports each new value with fromUser false; letting go reports the value
 * with fromUser true.
 */
public class CircularSeekBar extends View {

    public interface OnSeekChangeListener {
        void onProgressChange(int newProgress, boolean fromUser);
    }

    public static final float START_ANGLE = 135f;
    public static final float SWEEP_ANGLE = 270f;

    private int minProgress = 0;
    private int maxProgress = 100;
    private int progress = 0;
    private OnSeekChangeListener mListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float cx, cy, radius, barWidth, thumbRadius;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barWidth = dp(12);
        thumbRadius = dp(12);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(barWidth);
        trackPaint.setColor(Color.parseColor("#D6DCE4"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setColor(Color.parseColor("#F08A24"));
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, dp(1), Color.parseColor("#66000000"));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** The values the dial covers, both ends included; the progress is kept within them. */
    public void setProgressRange(int min, int max) {
        minProgress = Math.min(min, max);
        maxProgress = Math.max(min, max);
        progress = clamp(progress);
        invalidate();
    }

    /** Moves the thumb to a value (kept within the range) without telling the listener. */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private int clamp(int value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    /** Degrees of the ring from START_ANGLE to the progress. */
    private float progressSweep() {
        if (maxProgress == minProgress) {
            return 0;
        }
        return SWEEP_ANGLE * (progress - minProgress) / (maxProgress - minProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) dp(240);
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(wanted, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cx = w / 2f;
        cy = h / 2f;
        radius = Math.min(w, h) / 2f - thumbRadius - dp(2);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float sweep = progressSweep();
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        PointF thumb = ChartUtils.calcArcEndPointXY(cx, cy, radius, START_ANGLE, sweep);
        canvas.drawCircle(thumb.x, thumb.y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The page pager must not take a drag around the ring for a page swipe.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX(), event.getY());
                if (mListener != null) {
                    mListener.onProgressChange(progress, true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The value at a touch point; a touch in the gap of the ring goes to the nearer end. */
    private void moveTo(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float along = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (along > SWEEP_ANGLE) {
            along = along > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        int value = clamp(minProgress + Math.round(along / SWEEP_ANGLE * (maxProgress - minProgress)));
        if (value != progress) {
            progress = value;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChange(progress, false);
            }
        }
    }
}
