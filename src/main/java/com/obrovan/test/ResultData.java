package com.obrovan.test;

/**
 * The result delivered to ResultListener and ResultListener2.
 */
public class ResultData {
}
