/*
 * Sets up a ViewPager from an ordered list of fragment classes and lets callers jump to a page by
 * class. Builder collects the pager, the list and the FragmentManager; build passes them to the
 * private constructor, which installs a FragmentAdapter right away and gives it this controller as
 * its navigator. navigatorTo looks up the class's index in the same list and moves the pager
 * there, so list order must match page order.
 */
package com.example.hospitalscreen.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.example.hospitalscreen.adapter.FragmentAdapter;
import com.example.hospitalscreen.base.BaseFragment;

import java.util.LinkedList;

public class FragmentController implements FragmentNavigatorInterface{

    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private LinkedList<Class<? extends BaseFragment>> fragmentList;
    private FragmentController(ViewPager viewPaper,
                               LinkedList<Class<? extends BaseFragment>> fragmentList,
                               FragmentManager fragmentManager){
        this.viewPager=viewPaper;
        this.fragmentList=fragmentList;
        this.fragmentManager=fragmentManager;
        FragmentAdapter adapter=new FragmentAdapter(fragmentManager,fragmentList,this);
        // viewPager must be set on the Builder, because a null pager throws NullPointerException
        // here.
        viewPaper.setAdapter(adapter);
    }

    @Override
    public void navigatorTo(Class<? extends BaseFragment> fragmentClass) {
        // Linear scan: a duplicated class goes to its first index, and a class not in the list
        // leaves the page unchanged. For example, with the list [BedFragment, DoctorFragment],
        // navigatorTo(DoctorFragment.class) calls setCurrentItem(1, true).
        for(int i=0;i<fragmentList.size();i++){
            if(fragmentClass.equals(fragmentList.get(i))){
                viewPager.setCurrentItem(i,true);
                return;
            }
        }
    }

    public static class Builder{
        private ViewPager viewPager;
        private FragmentManager fragmentManager;
        private LinkedList<Class<? extends BaseFragment>> fragmentList;

        public Builder setViewPaper(ViewPager viewPaper){
            this.viewPager=viewPaper;
            return this;
        }

        public Builder setFragmentList(LinkedList<Class<? extends BaseFragment>> fragmentList){
            this.fragmentList=fragmentList;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager){
            this.fragmentManager=fragmentManager;
            return this;
        }

        public FragmentController build(){
            return new FragmentController(viewPager,fragmentList,fragmentManager);
        }
    }

}
