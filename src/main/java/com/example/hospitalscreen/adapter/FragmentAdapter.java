/*
 * Builds ViewPager pages from a list of fragment classes. Each page is a new MainRootFragment
 * wrapping a fresh instance of the class at that position, with the shared navigator handed to the
 * wrapper. The page count is the size of the class list.
 */
package com.example.hospitalscreen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.fragment.FragmentNavigatorInterface;
import com.example.hospitalscreen.fragment.MainRootFragment;
import com.zhou.logutils.LogUtil;

import java.util.List;
import java.util.Locale;

public class FragmentAdapter extends FragmentPagerAdapter{

    private final String TAG="FragmentAdapter";

    private List<Class<? extends BaseFragment>> fragments;

    private FragmentNavigatorInterface navigatorInterface;


    public FragmentAdapter(FragmentManager fm, List<Class<? extends BaseFragment>> fragments, FragmentNavigatorInterface navInter) {
        super(fm);
        this.fragments=fragments;
        this.navigatorInterface=navInter;
    }


    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls getItem only when it holds no fragment yet for that position,
        // so a new wrapper per call is expected.
        MainRootFragment rootFragment=new MainRootFragment();
        rootFragment.setNavigatorContoller(navigatorInterface);
        try
        {
            // Reflection needs a no-argument constructor that can be reached; if it fails, the
            // error is logged and the wrapper is returned with nothing loaded.
            rootFragment.setLoadFragment(fragments.get(position).newInstance());
        } catch (IllegalAccessException e)
        {
            LogUtil.e(TAG,String.format(Locale.getDefault(),"fragments new instance error,index:%d info:%s",position,LogUtil.objToString(e)));
        } catch (InstantiationException e)
        {
            LogUtil.e(TAG,String.format(Locale.getDefault(),"fragments new instance error,index:%d info:%s",position,LogUtil.objToString(e)));
        }
        rootFragment.setNavigatorContoller(navigatorInterface);
        return rootFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
