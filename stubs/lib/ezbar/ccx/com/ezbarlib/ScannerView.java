/*
 * Stand-in for ezbar.ccx.com.ezbarlib.ScannerView of the "ezbar" scanner library (not served by
 * any registry): the camera preview with its scan frame. Reading the code off the camera is the
 * phone's part: the phone stand-in's `scan <code>` step hands the code to the listener kept in
 * the field of type ParsingCompleteListener.
 */
package ezbar.ccx.com.ezbarlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScannerView extends View {
    private ParsingCompleteListener listener;
    private final Paint framePaint = new Paint();
    private int scanSize = 400;
    private boolean released;

    public ScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.GREEN);
    }

    public void setScanRectColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setScanWidthAndHeight(int size) {
        scanSize = size;
        invalidate();
    }

    public void setOnParsingCompleteListener(ParsingCompleteListener listener) {
        this.listener = listener;
    }

    /** The camera is given back; no code is handed on afterwards. */
    public void release() {
        released = true;
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (released) {
            return;
        }
        int size = Math.min(scanSize, Math.min(getWidth(), getHeight()));
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, framePaint);
    }
}
