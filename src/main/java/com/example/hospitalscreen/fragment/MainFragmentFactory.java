/*
 * Wraps a fragment list supplied by the caller and returns its entries by position; getFragment
 * throws IndexOutOfBoundsException for a position outside the list.
 */
package com.example.hospitalscreen.fragment;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 负责selectfragment model的factory操作
 */
public class MainFragmentFactory implements MainFragmentFactoryInterface {
    private List<Fragment> fragments;
    public MainFragmentFactory(List<Fragment> fragments){
        this.fragments=fragments;
    }
    @Override
    public void getFragmentSize() {
       fragments.size();
    }

    @Override
    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }
}
