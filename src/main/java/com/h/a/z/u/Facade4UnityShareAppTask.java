/*
 * Runnable that calls Facade.Instance().share(capture), with the flag fixed at construction.
 */
package com.h.a.z.u;

class Facade4UnityShareAppTask implements Runnable {
	private final boolean capture;

	Facade4UnityShareAppTask(boolean capture) {
		this.capture = capture;
	}

	@Override
	public void run() {
		Facade.Instance().share(capture);
	}
}
