/*
 * Declares a count, an index lookup, creation from an int and a label for items of type T.
 */
package com.obrovan.test;

interface NamedItemFactory<T> {
  int getCount();

  int indexOf(T paramT);

  T newArray(int paramInt);

  String getLabel();
}
