package com.valrivel;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

/**
 * The particles ParticleView draws and ParticleThread moves.
 */
public class ParticleSet {
	ArrayList<Particle> ParticleSet = new ArrayList<Particle>();
	private final Random random = new Random();

	public ParticleSet(Context context) {
	}

	/** Adds count particles at (x, y), each with its own colour and speed. */
	public synchronized void add(int count, double x, double y) {
		for (int i = 0; i < count; i++) {
			int color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
			ParticleSet.add(new Particle(color, 2 + random.nextInt(4), x, y,
					random.nextDouble() * 6 - 3, -random.nextDouble() * 6));
		}
	}
}
