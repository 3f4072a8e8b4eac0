/*
 * Static factories for Disposable2 instances.
 */
package com.obrovan.test;

import java.util.Objects;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Disposables {

	public static Disposable2 emptyDisposable() {
		return EmptyDisposable.INSTANCE;
	}

	/**
	 * Unlike emptyDisposable, which returns one shared instance, this creates a new
	 * RunnableDisposable on each call.
	 */
	public static Disposable2 noOpDisposable() {
		return fromRunnable(Functions.EMPTY_RUNNABLE);
	}

	public static Disposable2 fromRunnable(Runnable runnable) {
		// A null runnable throws NullPointerException with the message "run is null".
		Objects.requireNonNull(runnable, "run is null");
		return new RunnableDisposable(runnable);
	}
}
