package com.obrovan.test;

import android.content.Context;

/** Gives the home page its cache. */
public class HomeRepositoryFactory {
    public static HomeRepository create(Context context) {
        return new HomeRepository(context);
    }
}
