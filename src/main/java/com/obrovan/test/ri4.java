package com.obrovan.test;

/**
 * A name and value pair: a() is the name, b() the value.
 */
public interface ri4 {
    String a();

    String b();
}
