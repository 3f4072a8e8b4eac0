/*
 * Adds nothing to BaseBindingFragment; list screens extend it by name.
 */
package com.obrovan.test;

import androidx.viewbinding.ViewBinding;

public abstract class BaseListFragment<B extends ViewBinding> extends BaseBindingFragment<B> {
}
