package com.example.hospitalscreen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.RemarkEntry;
import com.google.gson.Gson;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

/**
 * Items are JSON strings of RemarkEntry. Each one shows content and time.
 */
public class HistoryRecycleAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    //json对象转化器，用来进行json和对象互相转化
    private Gson gson=new Gson();

    private Logger logger=new Logger(getClass().getSimpleName());

    public HistoryRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item)
    {
        // Any failure to parse or read the entry falls back to showing the raw string as the text.
        // In that case the time is cleared.
        try
        {
            RemarkEntry entry = gson.fromJson(item, RemarkEntry.class);
            helper.setText(R.id.historyItemText,entry.getContent())
                    .setText(R.id.historyItemTime,entry.getTime());
        } catch (Exception e)
        {
            logger.w("from json to remark faild,error:"+LogUtil.objToString(e));
            helper.setText(R.id.historyItemText,item).setText(R.id.historyItemTime,"");
        }

    }
}
