package com.valrivel;

/**
 * One particle: its colour, radius, the top-left of its bounding box and its speed in pixels per
 * step.
 */
public class Particle {
	int color;
	int r;
	double startX;
	double startY;
	double speedX;
	double speedY;

	public Particle(int color, int r, double startX, double startY, double speedX, double speedY) {
		this.color = color;
		this.r = r;
		this.startX = startX;
		this.startY = startY;
		this.speedX = speedX;
		this.speedY = speedY;
	}
}
