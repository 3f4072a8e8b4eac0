package com.obrovan.test;

/**
 * Tells whether a converter handles values of the given type.
 */
public interface ValueConverterFactory {
    boolean supports(Class<?> type);
}
