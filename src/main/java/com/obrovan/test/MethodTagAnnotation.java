/*
 * Runtime-retained annotation for methods that carries one string value, which defaults to an
 * empty string and can be read through reflection.
 */
package com.obrovan.test;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodTagAnnotation {

    String value() default "";

}
