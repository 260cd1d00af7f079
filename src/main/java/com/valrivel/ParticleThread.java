package com.valrivel;

import android.content.Context;

import java.util.ArrayList;

/**
 * Moves the view's particles while flag is set: each step they fly on, fall under gravity, and
 * those that left the view are dropped and new ones are thrown from its bottom centre.
 */
public class ParticleThread extends Thread {
	private static final double GRAVITY = 0.3;
	ParticleView father;
	boolean flag = true;
	int sleepSpan = 40;

	public ParticleThread(Context context, ParticleView father) {
		this.father = father;
	}

	@Override
	public void run() {
		while (flag) {
			ParticleSet set = father.ps;
			synchronized (set) {
				ArrayList<Particle> particles = set.ParticleSet;
				for (int i = particles.size() - 1; i >= 0; i--) {
					Particle particle = particles.get(i);
					particle.startX += particle.speedX;
					particle.startY += particle.speedY;
					particle.speedY += GRAVITY;
					if (particle.startY > father.getHeight() || particle.startX < -particle.r * 2
							|| particle.startX > father.getWidth()) {
						particles.remove(i);
					}
				}
				set.add(5, father.getWidth() / 2.0, father.getHeight());
			}
			try {
				Thread.sleep(sleepSpan);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
