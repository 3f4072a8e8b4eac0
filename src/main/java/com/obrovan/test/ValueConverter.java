package com.obrovan.test;

import java.lang.reflect.Type;

/**
 * Turns a value into its stored form and back into a value of the given type.
 */
public interface ValueConverter {
    Object serialize(Object value);

    Object deserialize(Object stored, Type type);
}
