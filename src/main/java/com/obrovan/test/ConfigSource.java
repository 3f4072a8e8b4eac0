package com.obrovan.test;

/**
 * Where a web page or config load takes its settings from; handed to ConfigWebViewClient and the
 * config load tasks.
 */
public class ConfigSource {
}
