/*
 * Shows duty schedule rows with a category label and the names of the doctors on duty, rewrapping
 * a comma list of more than two names into two names per line.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.network.TransCode1009;
import com.zhou.logutils.Logger;

import java.util.List;

public class DoctorSchedulingRecycleAdapter extends BaseQuickAdapter<TransCode1009.SchedulesBean.ScheduleBean,BaseViewHolder>{

    Logger logger=new Logger(this.getClass().getSimpleName());

    public DoctorSchedulingRecycleAdapter(int layoutResId, @Nullable List<TransCode1009.SchedulesBean.ScheduleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransCode1009.SchedulesBean.ScheduleBean item)
    {
        helper.setText(R.id.doctor_scheduling_item_name,item.getCategory());

        String docNames=item.getDocNames();

        // With null or empty names, the phone view stays cleared, so a recycled row shows no names.
        helper.setText(R.id.doctor_scheduling_item_phone,"");
        if (docNames != null && !"".equals(docNames))
        {
            //一行只显示两个人
            StringBuilder showText=new StringBuilder();
            String [] names=item.getDocNames().split(",");

            // Two names or fewer go to the else branch and are shown unchanged, original commas
            // included.
            if (names.length > 2)
            {
                logger.v("doc name size > 2,size:"+names.length);
                int count=0;
                // For "A,B,C" the loop builds "A,    B,    \nC"; the separator comes before each
                // newline, and with an even count such as "A,B,C,D" the text ends with a newline.
                for (int i=0;i<names.length;i++)
                {
                    showText.append(names[i]);
                    if (i != names.length - 1)
                    {
                        showText.append(",    ");  //4个空格
                    }//if end

                    count++;

                    if (count == 2)
                    {
                        showText.append("\n");
                        count = 0;
                    }//if end
                }//for end

                logger.v("new doc names :"+showText.toString());

                //文本内容很长
                helper.setText(R.id.doctor_scheduling_item_phone,showText.toString());

            }//if end

            else
            {
                //只有一行
                helper.setText(R.id.doctor_scheduling_item_phone,item.getDocNames());
            }//if end
        }//if end
    }

    @Override
    public int getItemCount() {
        // Adds nothing to the base count; unlike the measured adapters, these rows show without a
        // sizing step.
        return super.getItemCount();
    }
}
