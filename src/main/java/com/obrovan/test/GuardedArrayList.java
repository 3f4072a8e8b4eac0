/*
 * Wraps each ArrayList mutator shown here so that a subclass hook, ensureMutable, runs before the
 * change. The hook returns nothing, so it can stop a change only by throwing, which leaves the
 * list as it was.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ArrayList whose mutating methods call {@link #ensureMutable()} before changing the list.
 */
public abstract class GuardedArrayList<E> extends ArrayList<E> {

    /**
     * capacity only sizes the backing array; the list starts empty.
     */
    public GuardedArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean add(E object) {
        ensureMutable();
        return super.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    protected void removeRange(int start, int end) {
        ensureMutable();
        super.removeRange(start, end);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int location, E object) {
        ensureMutable();
        return super.set(location, object);
    }

    @Override
    public void add(int index, E object) {
        ensureMutable();
        super.add(index, object);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public boolean remove(Object object) {
        ensureMutable();
        return super.remove(object);
    }

    /**
     * Called before every overridden mutation, including the protected removeRange. A subclass
     * that allows changes returns normally; one that forbids them throws.
     */
    public abstract void ensureMutable();

}
