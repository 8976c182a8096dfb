/*
 * Lists calls, one row per call, with each row showing the call's bed numbers; rows are sized from
 * a measured area and stay hidden until measue runs.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.CallDataEntry;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;

import java.util.List;

public class CallRecycleAdapter extends BaseQuickAdapter<CallDataEntry, BaseViewHolder>
        implements ViewMeasueInterface {

    private int width = -1;

    private int height = -1;

    public CallRecycleAdapter(int layoutResId, @Nullable List<CallDataEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallDataEntry item) {
        RecycleScreenUtil.setRecycleItemWAndH(helper, width, height);
        StringBuilder bedNames = new StringBuilder();
        for (int bedIndex : item.getBedIndexs())
        {
            // Entries are appended with no separator between them, so beds 3 and 5 read "3 号床5
            // 号床".
            bedNames.append(bedIndex).append(" 号床");
        }
        helper.setText(R.id.call_item_layout_name,bedNames.toString());
    }

    @Override
    public int getItemCount() {
        // Zero while unmeasured, so no row is bound with the -1 placeholder size.
        return (width == -1 || height == -1) ? 0 : super.getItemCount();
    }

    @Override
    public void measue(int width, int height) {
        // Rows take the full width and a quarter of the height; for example, a height of 800 gives
        // 200-pixel rows.
        this.width = width;
        this.height = height / 4;
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue() {
        return false;
    }
}
