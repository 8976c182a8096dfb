/*
 * Lists each nurse with the beds they cover. The row label is the nurse name followed by a colon,
 * and the bed string is split on "、" into one coloured chip per bed inside an AutoLinearLayout.
 * Chip colours come from each bed's position in that list and repeat after nine.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.network.TransCode1008;
import com.example.hospitalscreen.view.AutoLinearLayout;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

import java.util.List;

public class DoctorInchargeRecycleAdapter extends  BaseQuickAdapter<TransCode1008.NurseBedsBean.NurseBedBean, BaseViewHolder>{

    private Logger logger=new Logger(this.getClass().getSimpleName());


    public DoctorInchargeRecycleAdapter(int layoutResId, @Nullable List<TransCode1008.NurseBedsBean.NurseBedBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TransCode1008.NurseBedsBean.NurseBedBean item)
    {
        helper.setText(R.id.doctor_incharge_item_name,item.getNurserName()+":");

        AutoLinearLayout layout = helper.getView(R.id.doctor_incharge_item_layout);

        // Recycled rows still hold the previous nurse's chips, so those are cleared first.
        if (layout.getChildCount() > 0)
        {
            layout.removeAllViews();
        }//if end


        logger.v("auto linear layout gravaty:"+layout.getGrivate());

        String bedNames=item.getBeds();
        // A bed string without the separator yields a single chip holding the whole string.
        String [] beds = bedNames.split("、");

        logger.d("status:"+LogUtil.objToString(beds));
        for (int i=0;i<beds.length;i++)
        {
            String bed = beds[i];
            try
            {
                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.doctor_incharge_recycle_item_layout,
                        layout, false);
                textView.setText(bed);

                // The position is passed 1-based because getBackColor treats values below 1 as an
                // error.
                textView.setBackgroundResource(getBackColor(i + 1));
                layout.addView(textView);
            } catch (Exception e)
            {
                // An inflate or cast failure skips only that bed's chip; the rest are still added.
                logger.w("from layout inflater statu view faild,error:"+ LogUtil.objToString(e));
            }

        }//for end
    }

    private int getBackColor(int index)
    {

        if (index < 1)
        {
            logger.e("index < 1 ,index:" + index);
            return R.drawable.purple_round_bg;
        }//if end

        // There are nine slots; past 9 the default branch subtracts 9 and recurses, so 12 maps to
        // 3, and 19 maps to 10 and then to 1, logging a warning at each step.
        switch (index)
        {
            case 1:return R.drawable.purple_round_bg;
            case 2:return R.drawable.blue_round_bg;
            case 3:return R.drawable.syan_blue_round_bg;
            case 4:return R.drawable.yellow_round_bg;
            case 5:return R.drawable.gray_round_bg;
            case 6:return R.drawable.orange_round_bg;
            case 7:return R.drawable.blue_round_bg;
            case 8:return R.drawable.syan_blue_round_bg;
            case 9:return R.drawable.gray_round_bg;
            default:
            {
                logger.w("can not get index color:"+ index);
                return getBackColor(index - 9);
            }
        }

    }
}
