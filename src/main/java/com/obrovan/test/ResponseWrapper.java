package com.obrovan.test;

/**
 * The server's reply envelope {code, msg, data}: code 0 carries data, other codes a message
 * (see BaseRequestObserver.onNext).
 */
public class ResponseWrapper<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
