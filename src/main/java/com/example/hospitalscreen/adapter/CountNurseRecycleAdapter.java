/*
 * Shows name-and-count pairs for nurse totals, each cell one sixth of the measured width and the
 * full measured height; nothing appears until measue gives a size.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.CountDataEntry;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;

import java.util.List;

/**
 * 当前护士合计数据适配器
 */
public class CountNurseRecycleAdapter extends BaseQuickAdapter<CountDataEntry, BaseViewHolder>
        implements ViewMeasueInterface {

    private int width = -1;

    private int height = -1;

    public CountNurseRecycleAdapter(int layoutResId, @Nullable List<CountDataEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountDataEntry item) {
        RecycleScreenUtil.setRecycleItemWAndH(helper, width, height);
        helper.setText(R.id.count_item_layout_name,item.getCountName())
                .setText(R.id.count_item_layout_count,String.valueOf(item.getCount()));
    }

    @Override
    public int getItemCount() {
        // Zero until measue has set both sizes, so no cell is bound at -1.
        return (width == -1 || height == -1) ? 0 : super.getItemCount();
    }

    @Override
    public void measue(int width, int height) {
        // With an area 1200 wide and 150 tall, each cell is 200 by 150.
        this.width = width / 6;
        this.height = height;
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue() {
        return false;
    }
}
