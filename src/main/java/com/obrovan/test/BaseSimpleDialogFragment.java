/*
 * Adds nothing to BaseDialogFragment; simple dialogs extend it by name.
 */
package com.obrovan.test;

import androidx.viewbinding.ViewBinding;

public abstract class BaseSimpleDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {
}
