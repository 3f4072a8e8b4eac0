/*
 * Empty Fragment subclass; it adds no members to androidx Fragment.
 */
package com.obrovan.test;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
