package com.obrovan.test;

import android.content.Context;

/**
 * GameTypePresenter under the name GameMoreDetailActivity creates it by.
 */
public class GameTypePresenterImpl extends GameTypePresenter {
    public GameTypePresenterImpl(Context context, GameTypeView view) {
        super(context, view);
    }
}
