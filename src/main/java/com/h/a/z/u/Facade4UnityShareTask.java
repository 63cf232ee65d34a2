/*
 * Runnable that keeps a title, a text and a capture flag, and passes all three to
 * Facade.Instance().share when it runs.
 */
package com.h.a.z.u;

class Facade4UnityShareTask implements Runnable {
	private final String title;
	private final String text;
	private final boolean capture;

	Facade4UnityShareTask(String title, String text, boolean capture) {
		this.title = title;
		this.text = text;
		this.capture = capture;
	}

	@Override
	public void run() {
		Facade.Instance().share(title, text, capture);
	}
}
