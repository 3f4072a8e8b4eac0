package com.obrovan.test;

/**
 * Posted on the EventBus by ChatManager once the chat connection is up.
 */
public class ConnectSuccessEvent {
}
