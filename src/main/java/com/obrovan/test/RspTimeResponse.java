package com.obrovan.test;

/** Answer of a line's speed test (app/getApiLineRspTime); its length is what was timed. */
public class RspTimeResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
