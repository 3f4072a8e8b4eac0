package com.obrovan.test;

/** A bank or WeChat withdrawal account added with its picture (WithdrawAddAccountActivity). */
public class WithdrawAccount extends BindCardRequest {
}
