package com.obrovan.test;

import java.util.List;

/**
 * Passes every call straight to the local source and returns its result unchanged, with no caching
 * or mapping.
 */
public class ForwardingRepository implements HomeGameRepository {

    private final HomeGameLocalSource mRepository;

    public ForwardingRepository(HomeGameLocalSource repo) {
        mRepository = repo;
    }

    @Override
    public AsyncResult<List<HomeGameEntity>> loadAll() {
        return mRepository.loadAll();
    }

    @Override
    public AsyncCompletion deleteAll() {
        return mRepository.deleteAll();
    }

    @Override
    public AsyncCompletion insert(HomeGameEntity data) {
        return mRepository.insert(data);
    }
}
