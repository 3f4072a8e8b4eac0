package com.obrovan.test;

/** Body of the exchange-rate queries; the currency travels in the request headers. */
public class ExchangeRateRequest {
}
