/*
 * Shows bed transfer details, one row per move with its source and target bed, in cells sized from
 * a measured area.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.TuneBedDataEntry;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;

import java.util.List;

/**
 * 调床明细展示
 */
public class TuneBedRecycleAdapter extends BaseQuickAdapter<TuneBedDataEntry, BaseViewHolder>
        implements ViewMeasueInterface {

    private int width = -1;
    private int height = -1;

    public TuneBedRecycleAdapter(int layoutResId, @Nullable List<TuneBedDataEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuneBedDataEntry item) {
        // The size is applied before the text, so recycled rows match the latest measurement.
        RecycleScreenUtil.setRecycleItemWAndH(helper, width, height);
        helper.setText(R.id.tuneBedItemFrom, item.getFromBed())
                .setText(R.id.tuneBedTo, item.getToBed());
    }

    @Override
    public int getItemCount() {
        // Zero until measue has run, so no row is bound with the -1 sizes.
        return (width == -1 || height == -1) ? 0 : super.getItemCount();
    }

    @Override
    public void measue(int width, int height) {
        // An area of 1000 by 600 gives rows of 1000 by 300, so two rows fill it.
        this.width = width;
        this.height = height / 2;   //子项高度为可用高度的一半
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue() {
        return false;
    }
}
