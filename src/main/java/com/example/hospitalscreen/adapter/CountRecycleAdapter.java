/*
 * Shows statistic names with their head counts in cells sized from a measured area, and reports no
 * items until measue has set both sizes.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.network.TransCode1003;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;

import java.util.List;

/**
 * 计数相关的数据分配类
 */
public class CountRecycleAdapter extends BaseQuickAdapter<TransCode1003.StatisticsBean.ItemBean, BaseViewHolder>
        implements ViewMeasueInterface {

    private int width = -1;

    private int height = -1;

    public CountRecycleAdapter(int layoutResId, @Nullable List<TransCode1003.StatisticsBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransCode1003.StatisticsBean.ItemBean item) {
        RecycleScreenUtil.setRecycleItemWAndH(helper, width, height);

        //第一列是统计的名字，第二列是统计的人数
        helper.setText(R.id.count_item_layout_name,item.getName())
                .setText(R.id.count_item_layout_count,String.valueOf(item.getNumber()));
    }

    @Override
    public int getItemCount() {
        // Zero while either size is still the -1 placeholder.
        return (width == -1 || height == -1) ? 0 : super.getItemCount();
    }

    @Override
    public void measue(int width, int height) {
        // Each cell is a sixth of the width and half the height, so twelve cells cover the area;
        // for example, 1200 by 400 gives 200 by 200.
        this.width = width / 6;

        this.height = height / 2;
        // Refreshing lets getItemCount stop returning 0 and rebinds rows with the new size.
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue() {
        return false;
    }
}
