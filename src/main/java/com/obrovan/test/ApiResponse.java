package com.obrovan.test;

/** The envelope as the service methods return it; the same {code, msg, data} as ResponseWrapper. */
public class ApiResponse<T> extends ResponseWrapper<T> {
}
