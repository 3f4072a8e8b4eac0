/*
 * Describes a type by its raw class, enclosing type and annotations.
 */
package com.obrovan.test;

public interface TypeDescriptor {

    Class<?> getRawType();

    TypeDescriptor getEnclosingType();

    AnnotationDescriptor[] getAnnotations();
}
