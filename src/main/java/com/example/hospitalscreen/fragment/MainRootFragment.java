/*
 * Hosts one fragment inside fragmentRootLayout. The caller sets it through setLoadFragment, and
 * InitData adds it as the root only when findFragment returns null for its class. A navigator set
 * from outside receives navigate requests. getFragments exposes a shared, lazily built list of
 * five page classes.
 */
package com.example.hospitalscreen.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.base.BaseFragment;
import com.zhou.logutils.LogUtil;

import java.util.LinkedList;

public class MainRootFragment extends BaseFragment {
    private static final String TAG="MainRootFragment";

    /**
     * Static and built once, so every instance and caller share the same list; changes made
     * through getFragments are seen everywhere.
     */
    private static LinkedList<Class<? extends BaseFragment>> fragmentList;

    private BaseFragment loadFragment;

    private FragmentNavigatorInterface navigatorInterface;

    /**
     * 通过导航控制器跳转到指定的fragment
     */
    protected void navigate(Class<? extends BaseFragment> fragmentClass){
        // With no navigator set, navigation requests are silently ignored.
        if (navigatorInterface!=null)navigatorInterface.navigatorTo(fragmentClass);
    }
    //供外部设置fragment导航的接口
    public void setNavigatorContoller(FragmentNavigatorInterface navigator){
        this.navigatorInterface=navigator;
    }
    public void setLoadFragment(BaseFragment loadFragment) {
        this.loadFragment = loadFragment;
    }

    public BaseFragment getLoadFragment() {
        return loadFragment;
    }

    /**
     * 获取到需要加载的fragment的列表
     */
    @SuppressLint("DefaultLocale")
    public static synchronized LinkedList<Class<? extends BaseFragment>> getFragments() {
        // synchronized keeps two first calls from building the list twice; the order is Home, Bed,
        // Doctor, Surgery, Remark.
        if (fragmentList==null){
            fragmentList=new LinkedList<>();
            fragmentList.addLast(HomeFragment.class);
            fragmentList.addLast(BedFragment.class);
            fragmentList.addLast(DoctorFragment.class);
            fragmentList.addLast(SurgeryFragment.class);
            fragmentList.addLast(RemarkFragment.class);
        }
        return fragmentList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void InitData() {

            // setLoadFragment must be called before this runs, otherwise nothing is loaded.
            if (loadFragment!=null) {
                FragmentManager manager=getFragmentManager();
                if (manager!=null)LogUtil.v(TAG,"fragment count:"+manager.getBackStackEntryCount());

                //仅仅加载一次,用于切换fragment的时候的加载操作
                BaseFragment loadedFragment=findFragment(loadFragment.getClass());
                if (loadedFragment==null){
                    loadRootFragment(R.id.fragmentRootLayout, loadFragment);

                    LogUtil.d("HIDEOTHER","popto 2:"+loadFragment.getClass());
                }
            }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_root_layout;
    }

}
