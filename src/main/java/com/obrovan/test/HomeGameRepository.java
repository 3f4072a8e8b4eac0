package com.obrovan.test;

/** The home game store as the repository ForwardingRepository implements. */
public interface HomeGameRepository extends HomeGameStore {
}
