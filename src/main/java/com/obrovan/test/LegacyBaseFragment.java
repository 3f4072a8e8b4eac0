/*
 * Deprecated empty subclass that behaves exactly like FragmentBase.
 */
package com.obrovan.test;

@Deprecated
public class LegacyBaseFragment extends FragmentBase {}
