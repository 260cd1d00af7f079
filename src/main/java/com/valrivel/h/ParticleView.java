/*
 * Paints particles onto a see-through SurfaceView placed above the window. A DrawThread and a
 * ParticleThread are made in the constructor and started once the surface exists. doDraw wipes the
 * surface and draws each particle in ps as a circle. destroy turns off both threads' flags and
 * forgets them.
 */
package com.valrivel.h;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class ParticleView extends SurfaceView implements SurfaceHolder.Callback {
	DrawThread dt;  //绘画线程
	ParticleSet ps; // Particle集合
	ParticleThread pt;
	Context context;
	
	public ParticleView(Context context) {
		super(context);
		this.context = context;
		getHolder().addCallback(this);  // 加入SurfaceHolder回调
		dt = new DrawThread(this, this.getHolder());
		ps = new ParticleSet(context);
		pt = new ParticleThread(context, this);
		// The surface sits above the window with a transparent pixel format, so areas without
		// particles show what lies underneath.
		this.setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSPARENT);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	public void start() {
		if (dt == null) {
			dt = new DrawThread(this, getHolder());
			dt.start();
		}
		else if (dt != null && !dt.isAlive()) {
			dt.start();
		}
		if (pt == null) {
			pt = new ParticleThread(context, this);
			pt.start();
		}
		else if (dt != null && !pt.isAlive()) {
			pt.start();
		}
	}
	
	public void destroy() {
		dt.flag = false;
		// Once both fields are null, the next start() goes through its null branches and builds
		// new threads.
		dt = null;
		pt.flag = false;
		pt = null;
	}

	public void doDraw(Canvas canvas) {
		// CLEAR resets every pixel to transparent, because each call repaints all particles and
		// old frames must not remain.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	
		ArrayList<Particle> particleP = ps.ParticleSet;
		// 创建一个画笔  
		Paint p = new Paint();
		for(int i = 0; i < particleP.size(); i++) {
			Particle particle = particleP.get(i);
			p.setColor(particle.color);  //颜色
			float X = (float) particle.startX;
			float Y = (float) particle.startY;
			// Each oval is a circle whose box has its corner at (startX, startY) and sides of 2r,
			// so r = 5 at (0, 0) spans (0, 0) to (10, 10).
			float R = particle.r;
			
			// 画出Particle
			canvas.drawOval(new RectF(X, Y, X + R * 2,    
		                Y + R * 2), p); 
		}
	}   
	
}
