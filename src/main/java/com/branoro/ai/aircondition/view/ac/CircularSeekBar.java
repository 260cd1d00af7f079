/*
 * Renders a temperature dial: a square view whose ring arc runs from the indoor-temperature angle
 * to the set-temperature angle, with a rotated knob bitmap at the set point. Touches become a
 * clockwise angle measured from the bottom of the dial, then a progress value, which
 * setTemProgress maps back to a canvas angle and a knob position before invalidating. onDraw only
 * reads the angles and points those setters leave behind. Celsius and Fahrenheit share one
 * progress scale through linear mappings, and powerOff steps the set value toward the indoor value
 * on a Handler. Setters called before onSizeChanged compute positions from zero center and radius.
 */
package com.branoro.ai.aircondition.view.ac;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.branoro.ai.aircondition.tools.DensityUtil;
import com.branoro.aircondition.R;

public class CircularSeekBar extends View {
	/**
	 * CircularSeekBar Listener
	 */
	public interface OnSeekChangeListener {
		/**
		 * Called with false for each drag step and with true once on release, if an accepted value
		 * was applied during the gesture; oldProgress is the value captured at ACTION_DOWN.
		 */
		void onProgressChange(CircularSeekBar view, int oldProgress, int newProgress, boolean arg);
	}

	/**
	 * angle is both the set-point position and the arc's end, in canvas degrees where 0 points
	 * right and values grow clockwise.
	 */
	private float cx, cy, outerRadius, innerRadius, angle = 0;

	private int outerpx, outerpx2, maxProgress = 100;
	private int mRadius;
	private float left, top, bottom, right;
	/**
	 * -999 marks points that no setter has computed yet.
	 */
	private float startPointX = -999, startPointY = -999, markPointX = -999, markPointY = -999;

	/**
	 * Tolerance in pixels on each side of the ring in moved(); at 100 the accepted band reaches
	 * well inside and outside the drawn bar.
	 */
	private float adjustmentFactor = 100;
	private Context mContext;
	private boolean IS_PRESSED = false;
	private boolean CALLED_FROM_ANGLE = false;
	private boolean SHOW_SEEKBAR = true;
	/**
	 * progress4Circle holds the rounded set progress; oldProgress4Circle is its snapshot at
	 * ACTION_DOWN for listener calls.
	 */
	private int progress4Circle, progressPercent, oldProgress4Circle;
	private RectF rect = new RectF();
	private RectF bgRect = new RectF();
	private int barWidth;
	private Paint circleColor = new Paint();
	private Paint innerColor = new Paint();
	private Paint circleColor2 = new Paint();
	private float startAngle;
	/**
	 * degrees and indoorDegrees are compass angles (0 at top, clockwise), used to rotate the knob
	 * so it faces along its radius.
	 */
	private float sdx, sdy, dx, dy, degrees = 0, indoorDegrees;
	private boolean shunshizhen;// 是否为顺时针
	// 背景图像
	private Bitmap mBackground;
	private OnSeekChangeListener mListener;
	// 圆点
	private Bitmap mPointImg;
	private Bitmap mBgImg;
	private Bitmap mStartMarkImg;
	private int shiNeiWidth, shiNeiHeight;
	private int mPointWidth, mPointHeight;
	Canvas canvas;
	private int shinei_temp;

	BitmapShader shader;

	public CircularSeekBar(Context context, int shinei_temp) {
		super(context);
		circleColor2.setColor(Color.parseColor("#0070EB"));
		circleColor.setColor(Color.parseColor("#ffffff"));
		innerColor.setColor(Color.TRANSPARENT);
		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleColor.setStyle(Paint.Style.STROKE);
		circleColor2.setAntiAlias(true);
		circleColor2.setStyle(Paint.Style.STROKE);
		shiNeiWidth = -1;
		shiNeiHeight = -1;
		mPointWidth = -1;
		mPointHeight = -1;
		mContext = context;
		initDrawable();
		// 20dp converted to pixels; it only becomes the stroke width and ring thickness in
		// onSizeChanged.
		barWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()));
		this.shinei_temp = shinei_temp;
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		circleColor2.setColor(Color.parseColor("#0070EB"));
		circleColor.setColor(Color.parseColor("#ffffff"));
		innerColor.setColor(Color.TRANSPARENT);
		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleColor.setStyle(Paint.Style.STROKE);
		circleColor2.setAntiAlias(true);
		circleColor2.setStyle(Paint.Style.STROKE);
		shiNeiWidth = -1;
		shiNeiHeight = -1;
		mPointWidth = -1;
		mPointHeight = -1;
		mContext = context;
		initDrawable();
		barWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()));
		Log.d("tag", barWidth + "");
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		circleColor2.setColor(Color.parseColor("#0070EB"));
		circleColor.setColor(Color.parseColor("#ffffff"));
		innerColor.setColor(Color.TRANSPARENT);
		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleColor.setStyle(Paint.Style.STROKE);
		circleColor2.setAntiAlias(true);
		circleColor2.setStyle(Paint.Style.STROKE);
		shiNeiWidth = -1;
		shiNeiHeight = -1;
		mPointWidth = -1;
		mPointHeight = -1;
		mContext = context;
		initDrawable();
		barWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics()));
		Log.d("tag", barWidth + "");
	}

	/**
	 * Decodes the three bitmaps at full size. The shader clamps in the gradient bitmap's own pixel
	 * coordinates and is not scaled to the arc's bounds.
	 */
	public void initDrawable() {
		mBackground = decodeBitmap(getResources(), R.drawable.ac_circular_bar_bg);
		mPointImg = decodeBitmap(getResources(), R.drawable.ac_circular_point);
		mBgImg = decodeBitmap(getResources(), R.drawable.ac_circular_bar);
		shader = new BitmapShader(mBgImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mPointWidth = mPointImg.getWidth();
		mPointHeight = mPointImg.getHeight();
	}

	public static Bitmap decodeBitmap(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}

	/**
	 * Doubles the sample size while both halved sides stay larger than requested. Example:
	 * 1000x800 with 200x200 requested gives halves 500x400; at 1, 500>200 and 400>200, so it
	 * becomes 2; at 2, 200>200 fails, so 2 is returned.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int width = options.outWidth;
		final int hieght = options.outHeight;
		int inSampleSize = 1;
		if (width > reqWidth || hieght > reqHeight) {
			final int haldWidth = width / 2;
			final int haldHieght = hieght / 2;
			while (haldWidth / inSampleSize > reqWidth && haldHieght / inSampleSize > reqHeight) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs: the view is always a square whose side is the smaller side of
		// the background bitmap.
		int width = mBackground.getWidth();
		int height = mBackground.getHeight();
		if (width < height) {
			setMeasuredDimension(width, width);
		} else {
			setMeasuredDimension(height, height);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example at density 1 with w = 600: cx = 300, outerRadius = 290, innerRadius = 270 and
		// mRadius = 275, so the knob sits 5 px outside innerRadius.
		outerpx = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
		cx = w / 2;
		cy = h / 2;
		outerRadius = cx - outerpx;
		innerRadius = outerRadius - barWidth;
		int outpx = DensityUtil.dip2px(mContext, 6f);
		left = cx - innerRadius - outpx;
		right = cx + innerRadius + outpx;
		top = cy - innerRadius - outpx;
		bottom = cy + innerRadius + outpx;

		// rect is the arc's bounding box, a few dp outside innerRadius; the stroke is centered on
		// it, so the bar straddles that circle, and bgRect extends further out for the background.
		rect.set(left, top, right, bottom);
		int pxa = DensityUtil.dip2px(mContext, 23.5f);
		bgRect.set(left - pxa, top - pxa, right + pxa, bottom + pxa);
		if (mPointWidth == -1 && mPointHeight == -1) {
			mPointWidth = mPointImg.getWidth();
			mPointHeight = mPointImg.getHeight();
		}
		outerpx2 = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()));
		mRadius = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()) + (int)innerRadius);
		// barWidth is read only here, so setBarWidth after sizing changes neither innerRadius nor
		// the stroke until the next size change.
		circleColor.setStrokeWidth(barWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.canvas = canvas;
		// Background goes first so the arc and knob are painted over it.
		canvas.drawBitmap(mBackground, null, bgRect, null);
		//起始角度在(0,90)之间时，扫过的角度减去360
		if (shunshizhen ) {
			// Both direction branches draw the same steps. When startAngle lies in (0, 90) the
			// indoor angle has wrapped past 360, and subtracting 360 makes a negative sweep.
			// Example: start 45, angle 200 gives -205, running counter-clockwise from 45 through
			// the top to 200, instead of clockwise through 90, the bottom of the dial.
			if (0<startAngle&&startAngle<90){
				circleColor.setShader(shader);
				canvas.drawArc(rect, startAngle,  angle - startAngle -360, false, circleColor);
			} else {
				circleColor.setShader(shader);
				canvas.drawArc(rect, startAngle, angle - startAngle, false, circleColor);
			}

			// Inner fill uses innerColor, transparent unless setBackGroundColor changes it.
			canvas.drawCircle(cx, cy, innerRadius, innerColor);
			dx = getXFromAngle();
			dy = getYFromAngle();
			draw_shinei_zhizhen(canvas);
			// Knob position comes from markPoint, which is set only by the progress setters.
			sdx = getsXFromAngle();
			sdy = getsYFromAngle();
			drawPointAtProgress(canvas);
		} else {
			if (0<startAngle&&startAngle<90){
				circleColor.setShader(shader);
				canvas.drawArc(rect, startAngle, angle - startAngle - 360, false, circleColor);
			} else {
				circleColor.setShader(shader);
				canvas.drawArc(rect, startAngle, angle - startAngle, false, circleColor);
			}
			canvas.drawCircle(cx, cy, innerRadius, innerColor);
			dx = getXFromAngle();
			dy = getYFromAngle();
			draw_shinei_zhizhen(canvas);
			sdx = getsXFromAngle();
			sdy = getsYFromAngle();
			drawPointAtProgress(canvas);
		}
		super.onDraw(canvas);
	}

	/**
	 * Translate is set first and the rotation is pre-applied about the bitmap center, so the knob
	 * turns in place and is then moved to (sdx, sdy).
	 */
	public void  drawPointAtProgress(Canvas canvas) {


		Matrix matrix = new Matrix();
		matrix.setTranslate(sdx, sdy);
		matrix.preRotate(degrees,mPointImg.getWidth()/2f,mPointImg.getHeight()/2f);
		canvas.drawBitmap(mPointImg, matrix, null);
		Log.i("OnDraw", "drawPointAtProgress: degrees="+degrees+"sdx: "+sdx+" sdy: "+sdy);


	}

	public void draw_shinei_zhizhen(Canvas canvas) {

		Matrix matrix = new Matrix();
		matrix.setTranslate(dx, dy);
		matrix.preRotate(indoorDegrees, shiNeiWidth / 2, shiNeiHeight / 2);

	}

	public float getXFromAngle() {
		return startPointX - shiNeiWidth / 2;
	}

	public float getYFromAngle() {
		return startPointY - shiNeiHeight / 2;
	}

	/**
	 * Subtracts half the knob size so the bitmap's center, not its corner, lands on the mark
	 * point.
	 */
	public float getsXFromAngle() {
		return markPointX - mPointWidth / 2;
	}

	public float getsYFromAngle() {
		return markPointY - mPointHeight / 2;
	}

	public float getAngle() {
		return angle;
	}

	/**
	 * Shifts the compass angle by 180 so the bottom of the dial is 0. Example: a touch at 3
	 * o'clock gives 90, then 270, then progress 75 with maxProgress 100.
	 */
	public void setAngle(float pAngle) {
		Log.e("Tonch", "pAngle->" + pAngle);
		float newAngle;
		if (pAngle >= 180) {
			newAngle = pAngle - 180;
		} else {
			newAngle = pAngle + 180;
		}
		Log.e("Tonch", "pAngle->newAngle " + newAngle);
		// The "* 100 / 100" cancels out, so progress is newAngle / 360 * maxProgress.
		float progress = newAngle / 360 * 100 / 100 * getMaxProgress();
		Log.e("Tonch", "progress =" + progress);
		setTemProgress(progress);
	}

	public void setSeekBarChangeListener(OnSeekChangeListener listener) {
		mListener = listener;
	}

	public OnSeekChangeListener getSeekBarChangeListener() {
		return mListener;
	}

	public int getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(int width) {
		barWidth = width;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int max) {
		this.maxProgress = max;
	}

	public int getProgress() {
		return progress4Circle;
	}

	/**
	 * Only stores the value; it neither redraws nor notifies the listener.
	 */
	public void setProgress(final int progress) {
		Log.e("testLog", "setProgress:" + progress);
		if (this.progress4Circle != progress) {
			this.progress4Circle = progress;
		}
	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(final int progress) {
		this.progressPercent = progress;
	}

	public void setcircleColor2BackgroundColor(int color) {
		circleColor2.setColor(color);
	}

	public void setBackGroundColor(int color) {
		innerColor.setColor(color);
	}

	public void setProgressColor(int color) {
		circleColor.setColor(color);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("testLog", "touch");
		// When a data source is set and refuses touch, events are consumed without effect.
		if (mSourceInterface != null && !mSourceInterface.isCanTouch()) {
			return true;
		}
		// Touch is handled only after setIsMove(true); the field defaults to false, so drags are
		// ignored until then.
		if (!isNotMove) {
			return true;
		}
		// Keeps a scrolling parent from taking over the drag once it starts.
		getParent().requestDisallowInterceptTouchEvent(true);
		float x = event.getX();
		float y = event.getY();
		// Pins touches in the lower-right area to just below center. Example: x > cx with y = cy +
		// 1 gives a compass angle just past 90, about progress 75 with maxProgress 100. In
		// Fahrenheit the band starts cy*sin(18°)+2 px above center.
		if (mSourceInterface != null && !mSourceInterface.isFahrenheitDegree() && x > cx && y > cy) {
			y = cy + 1;
			Log.e("Touch", "C-----y=" + y);
		} else if (mSourceInterface != null && mSourceInterface.isFahrenheitDegree() && x > cx && y > cy - cy * Math.sin(Math.toRadians(18))-2) {
			y = cy + 1;
			Log.e("Touch", "F-----y=" + y);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.e("Touch", "------ACTION_DOWN");
			oldProgress4Circle = getProgress();
			isMoved = false;
			moved(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			Log.e("Touch", "------ACTION_MOVE");
			moved(x, y);
			// mListener is called without a null check, so a listener must be set before touch is
			// enabled.
			mListener.onProgressChange(this, oldProgress4Circle, progress4Circle, false);
			Log.e("Touch", "------ACTION_MOVE progress4Circle = " + progress4Circle);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Log.e("Touch", "------ACTION_UP isMoved = " + isMoved);
			Log.e("Touch", "------ACTION_UP progress4Circle = " + progress4Circle);
			// isMoved is set only when setTemProgress applies a value, so a release after rejected
			// moves reports nothing.
			if (isMoved) {
				mListener.onProgressChange(this, oldProgress4Circle, progress4Circle, true);
			}
			isMoved = false;
		}
		return true;
	}

	private boolean moved(float x, float y) {
		// Accepts only touches within the ring band widened by adjustmentFactor on both sides;
		// others leave state unchanged.
		float distance = (float) Math.sqrt(Math.pow((x - cx), 2) + Math.pow((y - cy), 2));
		if (distance < outerRadius + adjustmentFactor && distance > innerRadius - adjustmentFactor) {
			IS_PRESSED = true;
			// atan2(dx, -dy) measures clockwise from the top: a point straight right of center
			// gives 90, straight below gives 180; adding 360 and taking the remainder maps it into
			// [0, 360).
			float degrees = (float) ((float) (Math.toDegrees(Math.atan2(x - cx, cy - y)) + 360.0) % 360.0);
			Log.e("Touch", "in moved x=" + x + ", y=" + y + "degrees=" + degrees);
			if (degrees < 0) {
				degrees += 2 * Math.PI;
			}
			// Rounding to whole degrees makes touch progress move in steps of maxProgress/360.
			setAngle((float) Math.round(degrees));
			invalidate();
			return true;
		}
		return false;
	}

	public float getAdjustmentFactor() {
		return adjustmentFactor;
	}

	public void setAdjustmentFactor(float factor) {
		adjustmentFactor = factor;
	}

	public void ShowSeekBar() {
		SHOW_SEEKBAR = true;
	}

	public void hideSeekBar() {
		SHOW_SEEKBAR = false;
	}

	public void setIndoorTempC(float indoorTemp) {
		// 15°C maps to progress 0, with 5 progress per degree: 26°C gives 55.
		float indoorProgress = (indoorTemp - 15) * 5;
		setIndoorProgress(indoorProgress);
	}

	public void setIndoorTempF(float indoorFahrenheitDegree) {
		float indoorProgress = (float) ((indoorFahrenheitDegree - 58) * 2.5);
		setIndoorProgress(indoorProgress);
	}

	private float mIndoorTemp;

	private void setIndoorProgress(float progress) {
		mIndoorTemp = progress;
		// Progress 0 sits at 90 canvas degrees (bottom). Example: progress 80 gives 378, wrapped
		// to 18, which onDraw then treats as the (0, 90) case.
		float startAngle = (float) ((progress * 360) / 100 + 90);
		if (startAngle > 360) {
			startAngle = startAngle - 360;
		}
		// The indoor point sits 3dp outside the knob radius mRadius.
		double coordinateX = cx + (mRadius + DensityUtil.dip2px(mContext, 3)) * Math.cos(Math.toRadians(startAngle));
		double coordinateY = cy + (mRadius + DensityUtil.dip2px(mContext, 3)) * Math.sin(Math.toRadians(startAngle));
		CircularSeekBar.this.startAngle = (float) startAngle;
		indoorDegrees = (float) ((float) (Math.toDegrees(Math.atan2(coordinateX - cx, cy - coordinateY)) + 360.0) % 360.0);
		startPointX = (float) coordinateX;
		startPointY = (float) coordinateY;
		invalidate();
	}

	/**
	 * 设置摄氏度
	 *
	 * @param degree
	 * @param animate 是否拖动跳动限制
	 */
	public void setCelsius(float degree, boolean animate) {
		// Same scale as setIndoorTempC: 16°C gives progress 5, the lowest accepted value.
		float progress = (degree - 15) * 5;
		setTemProgress(progress, animate);
	}

	public void setCelsius(float degree) {
		// Passes animate = true, so this call is subject to the 55-progress jump limit.
		setCelsius(degree, true);
	}

	private boolean isInFahrenheit;

	public void setIsInFahrenheit(boolean isInFahrenheit) {
		this.isInFahrenheit = isInFahrenheit;
	}

	/**
	 * 设置华氏度
	 *
	 * @param degree
	 * @param animate 是否拖动跳动限制
	 */
	public void setFahrenheit(float degree, boolean animate) {
		// 58°F maps to progress 0, with 2.5 progress per degree: 80°F gives 55.
		float progress = (float) ((degree - 58) * 2.5);
		setTemProgress(progress, animate);
	}

	public void setFahrenheit(float degree) {
		setFahrenheit(degree, true);
	}

	private boolean isMoved;

	/**
	 * Used only by the power-off animation: it skips the jump limit and the 18..297 range. In
	 * Fahrenheit, mSetTemp, angle and degrees still update, but the knob and progress change only
	 * while setAngle stays under 261.
	 */
	private void setTemProgress4PowerOff(float progress) {
		mSetTemp = progress;
		float setAngle = (float) ((progress * 360) / 100);
		float startAngle = (float) (setAngle + 90);
		double coordinateX = cx + (mRadius) * Math.cos(Math.toRadians(startAngle));
		double coordinateY = cy + (mRadius) * Math.sin(Math.toRadians(startAngle));
		CircularSeekBar.this.angle = (float) startAngle;
		degrees = (float) ((float) (Math.toDegrees(Math.atan2(coordinateX - cx, cy - coordinateY)) + 360.0) % 360.0);
		if (isInFahrenheit) {
			if (setAngle < 261) {
				isMoved = true;
				setProgress(Math.round(progress));
				markPointX = (float) coordinateX;
				markPointY = (float) coordinateY;
				invalidate();
			}
		} else {
			isMoved = true;
			setProgress(Math.round(progress));
			markPointX = (float) coordinateX;
			markPointY = (float) coordinateY;
			invalidate();

		}
	}

	private float mSetTemp;

	private void setTemProgress(float progress) {
		setTemProgress(progress, true);
	}

	/**
	 * 设置目标温度
	 *
	 * @param progress
	 * @param animate  是否限制跳动
	 */
	private void setTemProgress(float progress, boolean animate) {
		// Jumps of more than 55 progress (after truncation) from the last applied value are
		// dropped while animate is true; mSetTemp of 0 means nothing applied yet, so the first
		// value always passes. Example: from 20 to 80 is 60, rejected.
		if (0 != mSetTemp && (int) Math.abs(mSetTemp - progress) > 55 && animate) {
			return;
		}
		float setAngle = (float) ((progress * 360) / 100);
		float setStartAngle = (float) (setAngle + 90);
		// Accepted set angles are 18 up to but excluding 297 degrees, that is progress 5 to below
		// 82.5: 16°C to below 31.5°C, or 60°F to below 91°F.
		if (setAngle < 18 || setAngle >= 297) {
			return;
		}
		// mSetTemp changes only after both checks pass, so a rejected value leaves the set point
		// and the next jump check where they were.
		mSetTemp = progress;
		double coordinateX = cx + (mRadius) * Math.cos(Math.toRadians(setStartAngle));
		double coordinateY = cy + (mRadius) * Math.sin(Math.toRadians(setStartAngle));
		CircularSeekBar.this.angle = setStartAngle;
		degrees = (float) ((float) (Math.toDegrees(Math.atan2(coordinateX - cx, cy - coordinateY)) + 360.0) % 360.0);

		if (!(setAngle >= 18 && setAngle < 297)) {
			return;
		}
		if (isInFahrenheit) {
			if (setAngle < 297) {
				isMoved = true;
				setProgress(Math.round(progress));
				markPointX = (float) coordinateX;
				markPointY = (float) coordinateY;
				invalidate();
			}
		} else {
			isMoved = true;
			setProgress(Math.round(progress));
			markPointX = (float) coordinateX;
			markPointY = (float) coordinateY;
			invalidate();
		}
	}

	private boolean isNotMove;

	public void setIsMove(boolean isNotMove) {
		this.isNotMove = isNotMove;
	}

	/**
	 * Starts the Handler loop that eases the set point to the indoor value.
	 */
	public void powerOff() {
		mHandler.sendEmptyMessage(0);
	}

	// 每10ms向室内温度逼近一步(最多2.5)，直到与室内温度相等
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			if (msg.what == 0) {
				if (mIndoorTemp > mSetTemp) {
					mSetTemp = (float) (mSetTemp + ((mIndoorTemp - mSetTemp > 2.5) ? 2.5 : mIndoorTemp - mSetTemp));
					setTemProgress4PowerOff(mSetTemp);
					mHandler.sendEmptyMessageDelayed(0, 10);
				} else if (mIndoorTemp < mSetTemp) {
					mSetTemp = (float) (mSetTemp - ((mSetTemp - mIndoorTemp > 2.5) ? 2.5 : mSetTemp - mIndoorTemp));
					setTemProgress4PowerOff(mSetTemp);
					mHandler.sendEmptyMessageDelayed(0, 10);
				} else {
					// Clears any queued step and redraws the final state.
					mHandler.removeMessages(0);
					invalidate();
				}
			}
		}
	};

	/**
	 * Recycled bitmaps can't be drawn, so call this only once the view will not draw again.
	 */
	public void onDestroy() {
		if (mBackground != null && !mBackground.isRecycled()) {
			mBackground.recycle();
		}
		if (mPointImg != null && !mPointImg.isRecycled()) {
			mPointImg.recycle();
		}
		if (mBgImg != null && !mBgImg.isRecycled()) {
			mBgImg.recycle();
		}
		if (mStartMarkImg != null && !mStartMarkImg.isRecycled()) {
			mStartMarkImg.recycle();
		}
	}

	private DataSourceInterface mSourceInterface;

	public void setDataSourceInterface(DataSourceInterface dataSourceInterface) {
		mSourceInterface = dataSourceInterface;
	}

	/**
	 * isCanTouch gates all touch handling; isFahrenheitDegree picks which band onTouchEvent pins
	 * to just below center.
	 */
	public interface DataSourceInterface {
		boolean isFahrenheitDegree();

		boolean isCanTouch();
	}

	public void setSeebarOnClickListener(View.OnClickListener onClickListener) {
	}
}
