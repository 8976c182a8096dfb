/*
 * Binds nursing items as plain title and content rows with no sizing step, so rows show as soon as
 * data is set.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.network.TransCode1004;

import java.util.List;

public class NurseRecycleAdapter extends BaseQuickAdapter<TransCode1004.NurseItemsBean.ItemBean, BaseViewHolder>
{
    public NurseRecycleAdapter(int layoutResId, @Nullable List<TransCode1004.NurseItemsBean.ItemBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransCode1004.NurseItemsBean.ItemBean item)
    {
        // The content string is placed in the count view as it arrives, with no number formatting.
        helper.setText(R.id.nurse_item_layout_name,item.getTitle())
                .setText(R.id.nurse_item_layout_count,item.getContent());
    }
}
