/*
 * Lets a holder switch pages by fragment class without knowing about the pager.
 */
package com.example.hospitalscreen.fragment;

import com.example.hospitalscreen.base.BaseFragment;

public interface FragmentNavigatorInterface {

    void navigatorTo(Class<? extends BaseFragment> fragmentClass);
}
