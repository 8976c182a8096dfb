/*
 * Fills two two-column grids: one from TransCode1008 nurse-bed entries and one from TransCode1009
 * schedule entries. InitData subscribes to EventBus and then asks LooperRequest for
 * NURSE_IN_CHARGE and DOCTOR_SCHEDULING data. Each event type has its own handler, so the two
 * lists can arrive and render in either order. A handler passes its list to ThreadUtils.post only
 * for result code 0, and the show method creates the layout manager and adapter on the first call
 * and swaps in new data on later calls.
 */
package com.example.hospitalscreen.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.adapter.DoctorInchargeRecycleAdapter;
import com.example.hospitalscreen.adapter.DoctorSchedulingRecycleAdapter;
import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.entrys.network.TransCode1008;
import com.example.hospitalscreen.entrys.network.TransCode1009;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.LooperRequest;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.zhou.logutils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoctorFragment extends BaseFragment {
    private final String TAG=DoctorFragment.class.getSimpleName();

    @BindView(R.id.doctorInChargeRecyclerView)
    RecyclerView doctorInchargeRecycler;
    @BindView(R.id.doctorSchedulingRecycleView)
    RecyclerView doctorSchedulingRecycle;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_doctor;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in InitData; a later InitData can register again only
        // because this call removed the subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void InitData() {
        // Subscribing before either request is sent means a quick reply is not posted while no
        // subscriber is listening.
        EventBus.getDefault().register(this);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.NURSE_IN_CHARGE);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.DOCTOR_SCHEDULING);
    }


    @Subscribe
    public void receive1008Data(final TransCode1008 transCode){
        LogUtil.v(TAG,"receive 1008 data:"+LogUtil.objToString(transCode));
        // Non-zero codes are ignored after logging, and the in-charge grid stays unchanged.
        if(transCode.getResultCode()==0){
            ThreadUtils.post(()->{
                showInChargeData(transCode.getNurseBeds().getNurseBed());
            });
        }
    }

    @Subscribe
    public void receive1009Data(final TransCode1009 transCode){
        LogUtil.v(TAG,"receive 1009 data:"+LogUtil.objToString(transCode));
        // Same success test as receive1008Data; the two handlers share no state.
        if(transCode.getResultCode()==0){
            ThreadUtils.post(()->{
                showSchedulingData(transCode.getSchedules().getSchedule());
            });
        }
    }

    private void showInChargeData(List<TransCode1008.NurseBedsBean.NurseBedBean> beanList){
        // The view is null when the runnable runs after the binding's unbind; a null list leaves
        // the current grid as it is.
        if(beanList==null||doctorInchargeRecycler==null){
            LogUtil.w(TAG,"doctor incharge data entry or view is null");
            return;
        }
        // The cast expects any existing manager to be a GridLayoutManager; the two columns are set
        // only when no manager exists.
        GridLayoutManager layoutManager=(GridLayoutManager)doctorInchargeRecycler.getLayoutManager();
        if(layoutManager==null){
            layoutManager=new GridLayoutManager(mActivity,2);
            doctorInchargeRecycler.setLayoutManager(layoutManager);
        }
        DoctorInchargeRecycleAdapter adapter=(DoctorInchargeRecycleAdapter) doctorInchargeRecycler.getAdapter();
        // The adapter is created on the first list; after that, setNewData replaces the data in
        // the same adapter.
        if(adapter==null){
            adapter=new DoctorInchargeRecycleAdapter(R.layout.doctor_incharge_item_layout,beanList);
            doctorInchargeRecycler.setAdapter(adapter);
        }else{
            adapter.setNewData(beanList);
        }
    }

    private void showSchedulingData(List<TransCode1009.SchedulesBean.ScheduleBean> beans){
        // As in showInChargeData, a view cleared by unbind is skipped too.
        if(beans==null||doctorSchedulingRecycle==null){
            LogUtil.w(TAG,"doctor scheduling data entry or view is null");
            return;
        }
        GridLayoutManager layoutManager=(GridLayoutManager)doctorSchedulingRecycle.getLayoutManager();
        if(layoutManager==null){
            layoutManager=new GridLayoutManager(mActivity,2);
            doctorSchedulingRecycle.setLayoutManager(layoutManager);
        }
        DoctorSchedulingRecycleAdapter adapter=(DoctorSchedulingRecycleAdapter) doctorSchedulingRecycle.getAdapter();
        if(adapter==null){
            adapter=new DoctorSchedulingRecycleAdapter(R.layout.doctor_scheduling_item_layout,beans);
            doctorSchedulingRecycle.setAdapter(adapter);
        }else{
            adapter.setNewData(beans);
        }
    }

}
