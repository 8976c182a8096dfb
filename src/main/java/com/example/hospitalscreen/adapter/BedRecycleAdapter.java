/*
 * Shows patient bed records a page at a time, with each item cell sized from a measured area. Each
 * incoming list, from the constructor or setNewData, goes through resolveData, which fixes the
 * page size and page count. It then calls setCurrentPage(1), which cuts that page out with
 * copyList and hands only the slice to the base adapter. previousPage and nextPage move between
 * pages and refresh an optional bound TextView with the page number. No rows are reported until
 * measue supplies a size, so measue must be called before anything shows.
 */
package com.example.hospitalscreen.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.network.TransCode1007;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 床位信息分页展示
 */
public class BedRecycleAdapter extends BaseQuickAdapter<TransCode1007.PatientsBean.PatientBean,BaseViewHolder>
        implements ViewMeasueInterface
{

    private final Logger logger = new Logger(this.getClass().getSimpleName());
    /**
     * Full list as last passed in; the base adapter only ever holds the current page slice kept in
     * showDataEntries.
     */
    private List<TransCode1007.PatientsBean.PatientBean> dataEntries;

    private List<TransCode1007.PatientsBean.PatientBean> showDataEntries;
    /**
     * Page count, kept at 1 or more, so the clamp in setShowDataEntries never drives currentPage
     * below 1.
     */
    private int maxPage;
    private int currentPage = 1;
    private int pageMaxItem = 25;   //默认25条数据为一页
    /**
     * -1 means not yet measured; getItemCount reports 0 while either size is still -1.
     */
    private int width = -1;

    private int height = -1;
    //绑定一个textview管理,页面切换时显示当前的页数
    private TextView bindView;
    private String bindViewFormatText;

    /**
     * While true, a non-null list sets pageMaxItem to its own size, so the whole list becomes one
     * page and the default of 25 only applies to a null list.
     */
    private boolean hidePageSelectBtn = true;   //隐藏翻页按钮

    public BedRecycleAdapter(int layoutResId, @Nullable List<TransCode1007.PatientsBean.PatientBean> data)
    {
        super(layoutResId, data);
        resolveData(data);
    }

    /**
     * 设置如何解析展示数据
     *
     * @param data
     */
    private void resolveData(@Nullable List<TransCode1007.PatientsBean.PatientBean> data)
    {
        if (hidePageSelectBtn)
        {
            if (data != null)
            {
                logger.d("hide page select btn ,so pageMaxItem is :" + data.size());
                // An empty list sets pageMaxItem to 0, but the empty branch below then takes over,
                // so no division by it happens.
                pageMaxItem = data.size();
            }
        }

        dataEntries = data;
        // Null and empty both become empty immutable lists with one page, so page 1 shows nothing
        // instead of failing.
        if (dataEntries == null || dataEntries.size() == 0)
        {
            dataEntries = Collections.emptyList();
            showDataEntries = Collections.emptyList();
            maxPage = 1;    //没有数据显示时，最大页1
        }//if end

        else
        {
            if (dataEntries.size() > pageMaxItem)
            {
                // Ceiling division: 25 items with 10 per page gives 25/10 = 2 with remainder 5, so
                // maxPage becomes 3.
                maxPage = dataEntries.size()/ pageMaxItem; //比如9条为一页，有23条数据，那么就展示三页，最后一页的数据会少
                if (dataEntries.size() % pageMaxItem > 0)
                {
                    maxPage += 1;
                }//if end
            }//if end

            else
            {
                maxPage = 1;    //一页就可以显示完全
            }
        }

        // Any data change restarts at page 1; this call is also what fills the base adapter.
        setCurrentPage(1);

    }

    /**
     * 根据限制条数设置展示数据
     */
    private void setShowDataEntries()
    {
        if (dataEntries == null)
        {
            dataEntries = Collections.emptyList();
            showDataEntries = Collections.emptyList();  //数据未解析，那么就不显示
        }//if end

        // Clamp in case the page count shrank after currentPage was last set.
        if (currentPage > maxPage)
        {
            currentPage = maxPage;
        }//if end

        // With 10 per page and 25 items, page 3 gives fromIndex 20 and toIndex 30, which is cut to
        // 25 below, so the last page shows 5 items.
        int fromIndex = (currentPage - 1) * pageMaxItem;
        int toIndex = (currentPage - 1) * pageMaxItem + pageMaxItem;

        if (toIndex > dataEntries.size())
        {
            toIndex = dataEntries.size();
        }//if end

        // super.setNewData is called directly because this class overrides setNewData to run
        // resolveData, which would lead back here without end.
        showDataEntries = copyList(dataEntries, fromIndex, toIndex);
        super.setNewData(showDataEntries);
    }//fun end

    /**
     * 拷贝一段数据的集合
     *
     * @param list
     * @param from
     * @param to
     * @return
     */
    private List<TransCode1007.PatientsBean.PatientBean> copyList(List<TransCode1007.PatientsBean.PatientBean> list, int from,
                                                                  int to)
    {
        // Copies indexes from (inclusive) to to (exclusive) into a new list, so the shown page is
        // a separate list from dataEntries; equal bounds give an empty list.
        LinkedList<TransCode1007.PatientsBean.PatientBean> newList = new LinkedList<>();
        for (; from < to; from++)
        {
            newList.addLast(list.get(from));
        }//for end

        return newList;
    }//fun end

    @Override
    protected void convert(BaseViewHolder helper, TransCode1007.PatientsBean.PatientBean item)
    {
        // The measured cell size is applied before the text, so recycled rows take the current
        // size.
        RecycleScreenUtil.setRecycleItemWAndH(helper, width, height);
        helper.setText(R.id.bed_recycle_item_index, String.valueOf(item.getBedNo()))
                .setText(R.id.bed_recycle_item_name,item.getName()).
                setText(R.id.bed_recycle_item_age,item.getAge()).
                setText(R.id.bed_recycle_item_time,"入院时间"+item.getInTime());

        LinearLayout layout = helper.getView(R.id.bed_recycle_item_status);

        // Rows are recycled, so status chips left from a previous patient must be removed before
        // this patient's are added.
        if (layout.getChildCount() > 0)
        {
            layout.removeAllViews();
        }//if end

        String status = item.getStatus();
        // Each comma-separated code becomes one chip; for example "Ⅰ,Ⅲ" gives a red chip and then
        // a green chip.
        String [] statuses = status.split(",");
        logger.d("status:"+LogUtil.objToString(statuses));

        for (String stat : statuses)
        {
            try
            {
                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.bed_recycle_item_statu_layout, layout,false);
                textView.setText(stat);
                int resourceInt = getBackColor(stat);
                // Unmatched codes keep the inflated layout's own text colour and background; only
                // the three known codes get white text on a coloured fill.
                if (resourceInt != R.drawable.gray_round_stroke_bg)
                {
                    //非灰色背景使用白色字体
                    textView.setTextColor(ContextCompat.getColor(layout.getContext(),R.color.colorWhite));
                    textView.setBackgroundResource(resourceInt);
                }//if end
                layout.addView(textView);
            } catch (Exception e)
            {
                // A failure for one chip is logged, and the loop goes on with the next status.
                LogUtil.w(TAG,"from layout inflater statu view faild,error:"+LogUtil.objToString(e));
            }

        }//for end

    }

    private int getBackColor(String stat)
    {
        // Matching is exact, so a code with surrounding spaces falls through to gray.
        if ("Ⅰ".equals(stat))
        {
            return R.drawable.red_round_bg;
        }

        else if("Ⅱ".equals(stat))
        {
            return R.drawable.light_blue_round_bg;
        }

        else if("Ⅲ".equals(stat))
        {
            return R.drawable.green_round_bg;
        }

        else
        {
            return R.drawable.gray_round_stroke_bg;
        }
    }

    /**
     * 设置当前显示的页数
     * @param currentPageIndex
     */
    @SuppressLint("DefaultLocale")
    public void setCurrentPage(int currentPageIndex)
    {
        // Only pages above maxPage are rejected, with a log line and no change; previousPage keeps
        // its own calls at 1 or higher.
        if (currentPageIndex > maxPage)
        {
            logger.e(String.format("max page:%d,current set page:%d",maxPage,currentPageIndex));
            return;
        }

        this.currentPage = currentPageIndex;

        // The bound view is updated before the page data changes; its format text must take one
        // integer argument, such as %d, for the page number.
        if (bindView != null && (!TextUtils.isEmpty(bindViewFormatText)))
        {
            bindView.setText(String.format(bindViewFormatText, currentPage));
        }//if end

        setShowDataEntries();
    }

    /**
     * 获取当前显示的是哪一页
     * @return
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 上一页
     * @return  true 为上一页成功，当返回false时一般都为当前页为第一页，按钮不可使用
     */
    public boolean previousPage()
    {
        int previousPage = getCurrentPage() - 1;    //页码从1开始，没有0和-1
        if (previousPage < 1)
        {
            return false;
        }

        else
        {
            setCurrentPage(previousPage);
            return true;
        }//else end
    }//fun end

    /**
     * 下一页
     * @return true 为下一页成功，当返回 false时，一般为当前页为最后一页，按钮不可使用
     */
    public boolean nextPage()
    {
        int nextPage = getCurrentPage() + 1;
        if (nextPage > maxPage)
        {
            return false;
        }

        else
        {
            setCurrentPage(nextPage);
            return true;
        }
    }

    /**
     * 绑定一个show view
     * @param bind
     * @param bindViewFormatText
     */
    public void bindShowView(TextView bind, String bindViewFormatText)
    {
        // Binding does not update the view right away; the text appears on the next page change or
        // data reset.
        this.bindView = bind;
        this.bindViewFormatText = bindViewFormatText;
    }

    @Override
    public void setNewData(@Nullable List<TransCode1007.PatientsBean.PatientBean> data)
    {
        // New data is re-paged and shown from page 1 instead of being handed straight to the base
        // adapter.
        resolveData(data);
    }

    /**
     * 不能在没有格式化布局大小和翻页模式是显示数据，不然无法获取当前到底有多少
     * @return
     */
    @Override
    public int getItemCount()
    {
        // Zero until measue has run, and zero for an empty page, whatever the base adapter holds.
        return (width == -1 || height == -1)
                ? 0
                : (showDataEntries == null || showDataEntries.size() == 0) ? 0 : super.getItemCount();
    }

    /**
     * 被设置之后告诉Adapter，当前内容需要的大小，以便计算需要展示的子项的条数
     * @param width
     * @param height
     */
    @Override
    public void measue(int width, int height)
    {
        // Each cell gets a fifth of the measured area in each direction; for example, 1000 by 600
        // gives 200 by 120. The refresh then lets getItemCount return the real count.
        this.width = width / 5;
        this.height = height / 5;
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue() {
        // Always false; no flag records whether measue has been called.
        return false;
    }
}
