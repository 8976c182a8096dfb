/*
 * Before moving to another page, calls popToChild on the loaded fragment of every other page whose
 * fragment is a MainRootFragment, passing that page's fragment class. Requests to select the page
 * already shown are ignored.
 */
package com.example.hospitalscreen.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.example.hospitalscreen.adapter.FragmentAdapter;
import com.example.hospitalscreen.fragment.MainRootFragment;
import com.zhou.logutils.LogUtil;

public class ViewPager extends android.support.v4.view.ViewPager{
    public ViewPager(@NonNull Context context) {
        super(context);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Reselecting the current page is a no-op, so the adapter is not walked and no other page
        // is touched.
        if(item == getCurrentItem()){
            return;
        }
        hideOtherPage(item);
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if(item == getCurrentItem()){
            return;
        }
        hideOtherPage(item);
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Walks every adapter index except the target; with three pages and item 1, pages 0 and 2 are
     * checked. Other adapter types are skipped, as are pages that are not a MainRootFragment or
     * whose loaded fragment is null or not added.
     */
    private void hideOtherPage(int item){
        PagerAdapter adapter = getAdapter();
        if(!(adapter instanceof FragmentAdapter)){
            return;
        }
        for(int i = 0; i < adapter.getCount(); i++){
            if(item == i){
                continue;
            }
            Fragment fragment = ((FragmentAdapter) adapter).getItem(i);
            if(!(fragment instanceof MainRootFragment)){
                continue;
            }
            MainRootFragment rootFragment = (MainRootFragment) fragment;
            if(rootFragment.getLoadFragment() == null || !rootFragment.getLoadFragment().isAdded()){
                continue;
            }
            LogUtil.d("HIDEOTHER", "hide");
            // Passes the page's own class and false; the callback only logs completion.
            rootFragment.getLoadFragment().popToChild(fragment.getClass(), false, new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("HIDEOTHER", "hide success");
                }
            });
        }
    }
}
