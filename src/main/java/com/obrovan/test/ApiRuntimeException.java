/*
 * An unchecked exception that carries only a message string up to RuntimeException.
 */
package com.obrovan.test;

public final class ApiRuntimeException extends RuntimeException {

    public ApiRuntimeException(String message) {
        super(message);
    }

}
