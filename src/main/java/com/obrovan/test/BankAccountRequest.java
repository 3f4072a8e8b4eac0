package com.obrovan.test;

/** The bank card the binding screen sends; the same body as AccountRequest. */
public class BankAccountRequest extends AccountRequest {
}
