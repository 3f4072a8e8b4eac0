package com.obrovan.test;

/** Reply of the plain actions (data is usually empty); the same {code, msg, data} envelope. */
public class BaseResponse extends ApiResponse<Object> {
}
