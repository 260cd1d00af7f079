/*
 * Redraws ParticleView on a background thread: each pass locks the canvas, draws through
 * father.doDraw under the holder's lock, posts the canvas, then sleeps sleepSpan ms.
 */
package com.valrivel;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the view's particles on its surface about 30 times a second while flag is set.
 */
public class DrawThread extends Thread {
	ParticleView father;
	SurfaceHolder surfaceHolder;
	boolean flag = true;
	int sleepSpan = 30;

	public DrawThread(ParticleView father, SurfaceHolder surfaceHolder) {
		this.father = father;
		this.surfaceHolder = surfaceHolder;
	}

	@Override
	public void run() {
		while (flag) {
			Canvas canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				// lockCanvas gives null while the surface isn't ready; that pass skips drawing but
				// still sleeps.
				if (canvas != null) {
					synchronized (surfaceHolder) {
						father.doDraw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(sleepSpan);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
