/*
 * Drives the ward home screen: nursing-level counts, a statistics grid, a nurse grid, two
 * scrolling text bands, and a call list with the bed being called. InitData registers on the
 * default EventBus, restores the call list and called bed from ACache, then starts four
 * LooperRequest requests. The @Subscribe methods receive TransCode events and hand view work to
 * ThreadUtils.post. M102 call events extend the cached call list and rewrite the cache before the
 * screen changes. HomeFragment_ViewBinding's unbind can null the bound views, so each posted block
 * checks its view first.
 */
package com.example.hospitalscreen.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hospitalscreen.Constant;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.adapter.CallRecycleAdapter;
import com.example.hospitalscreen.adapter.CountRecycleAdapter;
import com.example.hospitalscreen.adapter.NurseRecycleAdapter;
import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.entrys.CallDataEntry;
import com.example.hospitalscreen.entrys.network.TransCode1003;
import com.example.hospitalscreen.entrys.network.TransCode1004;
import com.example.hospitalscreen.entrys.network.TransCode1005;
import com.example.hospitalscreen.entrys.network.TransCode1006;
import com.example.hospitalscreen.entrys.network.TransCodeM102;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.LooperRequest;
import com.example.hospitalscreen.utils.ACache;
import com.example.hospitalscreen.utils.RecycleScreenUtil;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.example.hospitalscreen.view.BroadDetailsDialog;
import com.example.hospitalscreen.view.HScrollTextView;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.countRecycler) RecyclerView countView;
    @BindView(R.id.nurseRecycler) RecyclerView nurseView;
    @BindView(R.id.callRecycle) RecyclerView callView;
    @BindView(R.id.countNurseText1) TextView nurse1;
    @BindView(R.id.countNurseText2) TextView nurse2;
    @BindView(R.id.countNurseText3) TextView nurse3;
    @BindView(R.id.countNurseText4) TextView nurse4;
    @BindView(R.id.scrollTextView) HScrollTextView scrollTextView;
    @BindView(R.id.broadTextView) HScrollTextView broadTextView;

    @BindView(R.id.curCallBedView) TextView curCallBedView;

    private final Logger logger=new Logger(getClass().getSimpleName());
    /**
     * Last board event received, kept whatever its result code, so showBroadDetails can split its
     * content into title, body and signature lines; null until the first such event.
     */
    private TransCode1005 broadData;

    @Override
    protected void InitView(View view) {
        super.InitView(view);
    }

    @Override
    protected void InitData() {
        super.InitData();
        // Registering first means any event posted from here on, including during the restore and
        // requests below, reaches the @Subscribe methods.
        EventBus.getDefault().register(this);

        //从缓存中获取呼叫系统的数据
        try {
            // Restores the last call list and called bed before any network reply arrives, so the
            // screen is not blank on start. A missing or wrongly typed cache entry is only logged.
            // With no cache the call list starts empty.
            showCallSystemData(getCallSystemData());

            // This sits inside the same try as the call list, so if restoring the list throws, the
            // called bed is not restored either.
            String curCallBed=ACache.getString(Constant.GET_CUR_CALL_DATA);
            curCallBedView.setText(curCallBed);
        }catch (Exception e){
            logger.w("from cache get call data error:"+ LogUtil.objToString(e));
        }

        //从网络请求数据---验证
        LooperRequest.instance.requestDataFromDeep(HttpDataType.COUNT);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.NURSE);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.BOARD);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.SCROLL_INFO);
    }
    //<editor-fold desc="eventbus接收数据">
    @Subscribe
    public void receive1003Data(TransCode1003 data){
        // With the default @Subscribe mode this runs on the posting thread, so view updates are
        // handed to ThreadUtils.post rather than done here.
        logger.v("get 1003 data:"+LogUtil.objToString(data));

        // Only result code 0 updates the screen; any other code is logged and dropped, leaving the
        // previous counts on display.
        if (data.getResultCode()==0){
            ThreadUtils.post(()->flush1003Data(data));
        }
    }
    @Subscribe
    public void receive1004Data(TransCode1004 data){
        logger.v("get 1004 data:"+LogUtil.objToString(data));

        if (data.getResultCode()==0){
            ThreadUtils.post(()->flush1004Data(data));
        }
    }
    @Subscribe
    public void receive1005Data(TransCode1005 data){
        logger.v("get 1005 data:"+LogUtil.objToString(data));
        // Stored before posting, so a board dialog opened later shows this content even if the
        // view update below is skipped.
        broadData=data;
        ThreadUtils.post(()->{
            //更新护理呼叫的跑马灯
            if (broadTextView==null)return;
            broadTextView.setText(data.getContent());
        });
    }
    @Subscribe
    public void receive1006Data(TransCode1006 data){
        logger.v("get 1006 data:"+LogUtil.objToString(data));

        // Unlike the 1003 and 1004 handlers, neither this one nor the 1005 handler checks the
        // result code; content is shown as received.
        ThreadUtils.post(()->{
            //更新护理呼叫的跑马灯
            if (scrollTextView==null)return;
            scrollTextView.setText(data.getContent());
        });
    }

    @Subscribe
    public void receiveM102Data(TransCodeM102 data){
        logger.v("receive m102 data:"+LogUtil.objToString(data));

        //获取当前的呼叫系统中的床号
        ArrayList<CallDataEntry> oldCallEntry=getCallSystemData();
        try{
            CallDataEntry callDataEntry=new CallDataEntry();
            // Integer.valueOf throws on a null or non-numeric bed number such as "A12", which
            // skips the cache writes and the screen update; "007" is stored as 7, while the
            // current-bed text keeps the raw "007".
            callDataEntry.setBedIndexs(new int[]{Integer.valueOf(data.getBedNo())});

            // With more than 100 entries, the oldest (index 0) is removed before appending. For
            // example, 101 entries become 100, then 101 after the add.
            if (oldCallEntry.size()>100) oldCallEntry.remove(0);
            oldCallEntry.add(callDataEntry);
        }catch (Exception e){
            logger.e("from m102 get bed no data error:"+LogUtil.objToString(e));
            return;
        }

        //呼叫的床号放到缓存中
        ACache.putString(Constant.GET_CUR_CALL_DATA,data.getBedNo());
        //呼叫系统的数据保存到缓存中
        ACache.putObject(Constant.GET_CALL_DATA,oldCallEntry);

        // If curCallBedView is gone, the early return also skips the call list refresh; the cache
        // still holds the new entry for the next InitData.
        ThreadUtils.post(()->{
            if (curCallBedView==null)return;
            curCallBedView.setText(data.getBedNo());
            //显示呼叫的数据
            showCallSystemData(oldCallEntry);
        });
    }
    //</editor-fold>

    //<editor-fold desc="刷新1003 1004数据">
    private void flush1003Data(TransCode1003 data){
        //更新护理等级
        if (nurse1==null||nurse2==null||nurse3==null||nurse4==null){
            return;
        }
        // Each nurse_N string is a format pattern filled with one count, from special-level
        // nursing in nurse1 to level three in nurse4.
        nurse1.setText(String.format(getString(R.string.nurse_1),data.getSpecialLevelNursing()));
        nurse2.setText(String.format(getString(R.string.nurse_2),data.getOneLevelNursing()));
        nurse3.setText(String.format(getString(R.string.nurse_3),data.getTwoLevelNursing()));
        nurse4.setText(String.format(getString(R.string.nurse_4),data.getThreeLevelNursing()));

        // The first four characters of each label are recoloured red, yellow, orange and blue in
        // turn; setSpan throws IndexOutOfBoundsException if a formatted label is shorter than four
        // characters.
        Spannable sp1 = new SpannableString(nurse1.getText());
        sp1.setSpan(new ForegroundColorSpan(Color.RED), 0 , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nurse1.setText(sp1);

        Spannable sp2 = new SpannableString(nurse2.getText());
        sp2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.colorYellow)), 0 , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nurse2.setText(sp2);

        Spannable sp3 = new SpannableString(nurse3.getText());
        sp3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.colorOrange)), 0 , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nurse3.setText(sp3);

        Spannable sp4 = new SpannableString(nurse4.getText());
        sp4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.colorBlue)), 0 , 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nurse4.setText(sp4);
        //更新统计数据
        showCountData(data.getStatistics().getItem());
    }
    private void flush1004Data(TransCode1004 data){
        // The result-code check has already been done in receive1004Data, so the list goes
        // straight to the grid.
        showNurseData(data.getNurseItems().getItem());
    }
    //</editor-fold>

    //从网络获取到护理的数据---显示到护理recycle中
    private void showNurseData(List<TransCode1004.NurseItemsBean.ItemBean> data) {
        logger.v("show nurse system data");
        if (data==null||nurseView==null){
            logger.w("nurse data or view is null");
            return;
        }
        //设置2列显示
        GridLayoutManager lm=new GridLayoutManager(mActivity,2);
        // A new two-column layout manager and adapter are set on every call, so each reply
        // replaces the grid's contents rather than merging with them.
        nurseView.setLayoutManager(lm);
        NurseRecycleAdapter adapter=new NurseRecycleAdapter(R.layout.nurse_recycle_item_layout,data);
        nurseView.setAdapter(adapter);
    }

    //从网络获取到所有护理统计的数据---显示到护理统计recycle中
    private void showCountData(List<TransCode1003.StatisticsBean.ItemBean> data) {
        logger.v("show count system data");
        if (data==null||countView==null){
            logger.w("count data or view is null");
            return;
        }

        //设置6列显示
        GridLayoutManager lm=new GridLayoutManager(mActivity,6);
        // Six columns. As with the nurse grid, each 1003 reply replaces the layout manager and
        // adapter, and RecycleScreenUtil is attached to every new adapter.
        countView.setLayoutManager(lm);
        CountRecycleAdapter adapter=new CountRecycleAdapter(R.layout.count_recycle_item_layout,data);
        logger.v("set adapter,count:"+adapter.getItemCount());
        countView.setAdapter(adapter);
        RecycleScreenUtil.listenerViewMeasue(countView,adapter);
    }

   //显示呼叫系统 , 设置到呼叫recycle中
    private void showCallSystemData(List<CallDataEntry> callData){
        logger.v("show call system data");
        if (callData==null||callView==null){
            logger.w("call data or view is null");
            return;
        }
        //设置呼叫recycle的显示layoutmanager
        LinearLayoutManager lm=(LinearLayoutManager)callView.getLayoutManager();
        // The layout manager and adapter are created on the first call only. Later calls just swap
        // in the new list through setNewData, and RecycleScreenUtil is hooked up once, with the
        // first adapter.
        if (lm==null){
            lm=new LinearLayoutManager(mActivity);
            callView.setLayoutManager(lm);
        }
        //设置呼叫recycle的adapter
        CallRecycleAdapter adapter=(CallRecycleAdapter)callView.getAdapter();
        if (adapter==null){
            adapter=new CallRecycleAdapter(R.layout.call_recycle_item_layout,callData);
            callView.setAdapter(adapter);
            RecycleScreenUtil.listenerViewMeasue(callView,adapter);
        }else {
            adapter.setNewData(callData);
        }
    }
    //获取到呼叫系统的数据
    private ArrayList<CallDataEntry> getCallSystemData(){
        // Always returns a new non-null list, so callers can add to it directly. It is read from the
        // cache, which each call updates at once, and not from the adapter, whose list only the
        // main thread changes.
        ArrayList<CallDataEntry> calls=new ArrayList<>();
        // A missing entry yields the fresh empty list; a cached object that is not an ArrayList
        // makes the cast below throw ClassCastException.
        Object data=ACache.getObject(Constant.GET_CALL_DATA);
        if (data==null) return calls;
        return (ArrayList<CallDataEntry>) data;
    }
    //展示公告
    @OnClick(R.id.broadDetails)
    public void showBroadDetails(){
        logger.i("show broad details");
        //解析公告
        BroadDetailsDialog dialog=new BroadDetailsDialog(mActivity);
        // If no board event has arrived yet, the dialog shows the not_broad message instead.
        if (broadData!=null){
            if (broadData.getContent()!=null){
                String content[]=broadData.getContent().split("\n");
                logger.d(content);

                if (content.length>4){
                    dialog.setTitle(content[0]);
                    String doctorAndTime=content[content.length-3] + "\n" + content[content.length-2] + "\n" + content[content.length-1] + "\n";
                    dialog.setTime(doctorAndTime);
                    StringBuilder sb=new StringBuilder();
                    for (int i=1;i<content.length-3;i++){
                        sb.append(content[i]);
                        sb.append("\n");
                    }
                    dialog.setText(sb.toString());
                }else dialog.setText(broadData.getContent());
            }else dialog.setText(broadData.getContent());
        }else dialog.setText(mActivity.getString(R.string.not_broad));
        dialog.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroyView() {
        //禁用当前页面的eventbus
        EventBus.getDefault().unregister(this);
        // Unregistering first stops new events. Blocks already handed to ThreadUtils.post may
        // still run after teardown, which is why they check their views for null.
        super.onDestroyView();
    }
}
