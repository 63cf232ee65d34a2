package com.h.a.z.u;

class Facade4UnityClosure28 implements Runnable {
	private final boolean capture;

	Facade4UnityClosure28(boolean capture) {
		this.capture = capture;
	}

	@Override
	public void run() {
		Facade.Instance().share(capture);
	}
}
