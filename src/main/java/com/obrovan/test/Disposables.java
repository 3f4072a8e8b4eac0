package com.obrovan.test;

public final class Disposables {

	public static Disposable2 emptyDisposable() {
		return EmptyDisposable.INSTANCE;
	}

	/**
	 * Returns a new instance on every call, unlike the shared one from emptyDisposable.
	 */
	public static Disposable2 noOpDisposable() {
		return fromRunnable(NoOpRunnables.EMPTY);
	}

	public static Disposable2 fromRunnable(Runnable runnable) {
		Preconditions.checkNotNull(runnable, "run is null");
		return new RunnableDisposable(runnable);
	}
}
