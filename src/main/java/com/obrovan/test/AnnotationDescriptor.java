package com.obrovan.test;

/**
 * One annotation on a type described by a TypeDescriptor.
 */
public interface AnnotationDescriptor {
}
