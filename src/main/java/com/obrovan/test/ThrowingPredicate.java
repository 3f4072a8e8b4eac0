/*
 * Tests a value like Predicate but may throw any Throwable.
 */
package com.obrovan.test;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(T t) throws Throwable;
}
