/*
 * A LabelProvider whose getLabel always returns null, meaning no label.
 */
package com.obrovan.test;

final class EmptyLabelProvider extends LabelProvider {
    EmptyLabelProvider() {
    }

    @Override
    public String getLabel() {
        return null;
    }
}
