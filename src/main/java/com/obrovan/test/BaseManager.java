package com.obrovan.test;

/**
 * Base of the SDK's singleton managers.
 */
public abstract class BaseManager {
}
