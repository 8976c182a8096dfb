/*
 * Shows surgeries from 1010 and today's and tomorrow's checks from 1012. Each list reaches the
 * fragment as an EventBus event once the view has requested it. Each subscriber turns the response
 * items into SurgeryDataEntry rows and passes them to ThreadUtils.post, where showRecyclerData
 * creates or refreshes that recycler's adapter. A row click opens a new details dialog and
 * requests 1011 or 1013 with the row's apply code. The matching subscriber fills the dialog kept
 * in surgeryDialog or checkDialog.
 */
package com.example.hospitalscreen.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.adapter.SurgeryRecycleAdapter;
import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.entrys.SurgeryDataEntry;
import com.example.hospitalscreen.entrys.network.TransCode1010;
import com.example.hospitalscreen.entrys.network.TransCode1011;
import com.example.hospitalscreen.entrys.network.TransCode1012;
import com.example.hospitalscreen.entrys.network.TransCode1013;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.JsonNodeName;
import com.example.hospitalscreen.network.LooperRequest;
import com.example.hospitalscreen.utils.RecycleScreenUtil;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.example.hospitalscreen.view.CheckDetailsDialog;
import com.example.hospitalscreen.view.SurgeryDetailsDialog;
import com.zhou.logutils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the surgeries from 1010 and today's and tomorrow's checks from 1012. The details icon of
 * a row opens a dialog that 1011 (surgery) or 1013 (check) fills.
 */
public class SurgeryFragment extends BaseFragment {
    /**
     * Log tag taken from the class name.
     */
    private final String TAG=SurgeryFragment.class.getSimpleName();

    @BindView(R.id.surgeryRecycler)
    RecyclerView surgeryRecycler;
    @BindView(R.id.checkTodayRecycler)
    RecyclerView checkTodayRecycler;
    @BindView(R.id.checkTomorrowRecycler)
    RecyclerView checkTomorrowRecycler;

    /**
     * Holds only the newest dialog; each row click replaces it.
     */
    private SurgeryDetailsDialog surgeryDialog;
    private CheckDetailsDialog checkDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_surgery;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super unbinds the views, so no new event reaches a subscriber after
        // the fields are cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void InitData() {
        // Registration comes before the requests so a fast reply is not posted while nothing is
        // subscribed.
        EventBus.getDefault().register(this);
        // Both lists are requested each time the view is created; the replies arrive through the
        // subscribers below.
        LooperRequest.instance.requestDataFromDeep(HttpDataType.SURGERY);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.CHECK_INFO);
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; view work therefore
     * goes through ThreadUtils.post.
     */
    @Subscribe
    public void receive1010Data(final TransCode1010 transCode){
        LogUtil.v(TAG,"receive 1010 data:"+LogUtil.objToString(transCode));
        // Either failure leaves the surgery recycler showing its previous rows.
        if(transCode.getResultCode()==0&&transCode.getSurgerys()!=null){
            List<SurgeryDataEntry> entries=new ArrayList<>();
            for (TransCode1010.SurgerysBean.SurgeryBean bean:transCode.getSurgerys().getSurgery()){
                entries.add(getEntry(bean.getApplyCode(),bean.getBedNo(),bean.getPatName(),bean.getSurgeryName(),bean.getMemo(),bean.getState()));
            }
            // Rows are built here and only the recycler update is posted; true marks the rows as
            // surgeries for the click handler.
            ThreadUtils.post(()->showRecyclerData(surgeryRecycler,entries,true));
        }
    }

    @Subscribe
    public void receive1012Data(final TransCode1012 transCode){
        LogUtil.v(TAG,"receive 1012 data:"+LogUtil.objToString(transCode));
        // A non-zero result leaves both check lists untouched.
        if(transCode.getResultCode()!=0){
            return;
        }
        List<SurgeryDataEntry> todays=new ArrayList<>();
        // A null part gives an empty list, so that recycler is emptied rather than kept; for
        // example, with no InspectTomorrows, tomorrows has 0 rows and is still shown.
        if (transCode.getInspectTodays()!=null){
            for (TransCode1012.InspectTodaysBean.InspectBean bean:transCode.getInspectTodays().getInspect()){
                todays.add(getEntry(bean.getApplyCode(),bean.getBedNo(),bean.getPatName(),bean.getInspectName(),bean.getMemo(),bean.getState()));
            }
        }
        List<SurgeryDataEntry> tomorrows=new ArrayList<>();
        if (transCode.getInspectTomorrows()!=null){
            for (TransCode1012.InspectTomorrowsBean.InspectBeanX bean:transCode.getInspectTomorrows().getInspect()){
                tomorrows.add(getEntry(bean.getApplyCode(),bean.getBedNo(),bean.getPatName(),bean.getInspectName(),bean.getMemo(),bean.getState()));
            }
        }
        // Both check recyclers update in one posted task.
        ThreadUtils.post(()->{
            showRecyclerData(checkTodayRecycler,todays,false);
            showRecyclerData(checkTomorrowRecycler,tomorrows,false);
        });
    }

    @Subscribe
    public void receive1011Data(TransCode1011 transCode){
        LogUtil.v(TAG,"receive 1011 data:"+LogUtil.objToString(transCode));
        // A reply that comes before any surgery row was clicked finds no dialog and is dropped.
        if(transCode.getResultCode()==0&&surgeryDialog!=null){
            surgeryDialog.setDetails(transCode);
        }
    }

    @Subscribe
    public void receive1013Data(TransCode1013 transCode){
        LogUtil.v(TAG,"receive 1013 data:"+LogUtil.objToString(transCode));
        // Same rule as 1011: the reply is used only on success and only if a check dialog was
        // opened.
        if(transCode.getResultCode()==0&&checkDialog!=null){
            checkDialog.setDetails(transCode);
        }
    }

    /**
     * Shared by both lists; surName takes either the surgery name or the inspect name.
     */
    private SurgeryDataEntry getEntry(String applyCode,String bedNo,String patName,String surName,String memo,int state){
        SurgeryDataEntry entry=new SurgeryDataEntry();
        entry.setApplyCode(applyCode);
        entry.setBedNo(bedNo);
        entry.setPatName(patName);
        entry.setSurName(surName);
        entry.setMemo(memo);
        entry.setState(state);
        return entry;
    }

    private void showRecyclerData(RecyclerView recyclerView,List<SurgeryDataEntry> entries,boolean isSurgery){
        // The posted task can run after unbind has cleared the views.
        if(recyclerView==null){
            LogUtil.w(TAG,"surgery data,but view is null");
            return;
        }
        // The layout manager is set only on the first data, then kept.
        if(recyclerView.getLayoutManager()==null){
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // The cast holds because this method is the only place shown that sets these adapters.
        SurgeryRecycleAdapter adapter=(SurgeryRecycleAdapter)recyclerView.getAdapter();
        if(adapter==null){
            // The first call builds the adapter with the rows; later calls take the else branch.
            adapter=new SurgeryRecycleAdapter(R.layout.surgery_recycle_item_layout,entries);
            // isSurgery is captured per recycler, so surgery rows open the surgery dialog and
            // check rows the check dialog; the row is read by position from the adapter's current
            // data, so it follows setNewData.
            adapter.setOnItemChildClickListener((clickedAdapter,view,position)->
                    showDetails((SurgeryDataEntry)clickedAdapter.getData().get(position),isSurgery));
            recyclerView.setAdapter(adapter);
            // Runs once per recycler, when its adapter is first created.
            RecycleScreenUtil.listenerViewMeasue(recyclerView,adapter);
        }else{
            // Keeps the adapter and its click listener and only swaps the rows.
            adapter.setNewData(entries);
        }
    }

    //显示详情,并请求详情数据
    private void showDetails(SurgeryDataEntry entry,boolean isSurgery){
        // The only parameter is the row's apply code, under the APPLY_CODE key.
        HashMap<String,String> param=new HashMap<>();
        param.put(JsonNodeName.APPLY_CODE,entry.getApplyCode());
        if(isSurgery){
            // The dialog is created and shown before the request so the reply has a target; a
            // later click replaces it, so only the newest dialog is filled.
            surgeryDialog=new SurgeryDetailsDialog(mActivity);
            surgeryDialog.show();
            LooperRequest.instance.requestDataFromDeep(HttpDataType.SURGERY_DETAILS,param);
        }else{
            checkDialog=new CheckDetailsDialog(mActivity);
            checkDialog.show();
            LooperRequest.instance.requestDataFromDeep(HttpDataType.CHECK_DETAILS,param);
        }
    }
}
