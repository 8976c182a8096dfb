package com.example.hospitalscreen.fragment;

import android.support.v4.app.Fragment;

/**
 * 负责维持fragment select model的基本操作
 */
public interface MainFragmentFactoryInterface {
    /**
     * 查询fragment列表的个数,不返回结果
     */
    void getFragmentSize();
    /**
     * 获取到fragment对象
     * @param pos 列表的位置
     */
    Fragment getFragment(int pos);
}
