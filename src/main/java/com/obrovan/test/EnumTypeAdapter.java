/*
 * Writes an enum as its constant name and reads it back with Enum.valueOf; supports accepts Enum
 * and every enum type.
 */
package com.obrovan.test;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements ValueConverterFactory, ValueConverter {


    @Override
    public final Object serialize(Object uValue) {
        return ((Enum) uValue).name();
    }

    @Override
    public final boolean supports(Class<?> pType) {
        return Enum.class.isAssignableFrom(pType);
    }

    @Override
    public final Object deserialize(Object reader, Type pType) {
        // The text must match a constant name exactly, or valueOf throws IllegalArgumentException.
        return Enum.valueOf((Class) pType, reader.toString());
    }

}
