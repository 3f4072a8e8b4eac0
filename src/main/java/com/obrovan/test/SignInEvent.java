package com.obrovan.test;

/**
 * Posted on the EventBus after a sign-in, with the fields of the reply.
 */
public class SignInEvent extends SignInResult {
}
