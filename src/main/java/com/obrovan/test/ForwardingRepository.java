/*
 * Implements the home game repository by passing each load-all, delete-all and insert call
 * straight to the local source given at construction. The source's Single or Completable is
 * returned unchanged.
 */
package com.obrovan.test;

import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

public class ForwardingRepository implements HomeGameRepository {

    private final HomeGameLocalSource mRepository;

    public ForwardingRepository(HomeGameLocalSource repo) {
        mRepository = repo;
    }

    @Override
    public Single<List<HomeGameEntity>> loadAll() {
        return mRepository.loadAll();
    }

    @Override
    public Completable deleteAll() {
        return mRepository.deleteAll();
    }

    @Override
    public Completable insert(HomeGameEntity data) {
        return mRepository.insert(data);
    }
}
