/*
 * Reactive access to saved home game rows: one Single reads them all, and Completables clear them
 * all or add one.
 */
package com.obrovan.test;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** The saved home game types. */
public interface HomeGameStore {
    Single<List<HomeGameEntity>> loadAll();

    Completable deleteAll();

    Completable insert(HomeGameEntity data);
}
