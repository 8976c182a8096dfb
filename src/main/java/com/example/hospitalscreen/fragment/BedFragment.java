/*
 * Shows patient bed entries in a five-column grid, with previous and next page buttons and a page
 * label. InitData subscribes to EventBus and then asks LooperRequest for PATIENT data. A
 * TransCode1007 event with result code 0 is passed to ThreadUtils.post, which runs
 * showRecyclerData to build the grid once and refresh it on later events. Paging state lives in
 * BedRecycleAdapter, which the click handlers query.
 */
package com.example.hospitalscreen.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.adapter.BedRecycleAdapter;
import com.example.hospitalscreen.base.BaseFragment;
import com.example.hospitalscreen.entrys.network.TransCode1007;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.LooperRequest;
import com.example.hospitalscreen.utils.RecycleScreenUtil;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.example.hospitalscreen.utils.Toast;
import com.zhou.logutils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BedFragment extends BaseFragment {

    private final String TAG=BedFragment.class.getSimpleName();

    @BindView(R.id.bedRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pageShowView)
    TextView pageShowView;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bed;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the superclass tears the view down stops 1007 events from reaching
        // released views; it also pairs with InitData, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void InitData() {
        super.InitData();
        // Subscribing before the request goes out means the reply isn't missed, because EventBus
        // doesn't hold non-sticky events for later subscribers.
        EventBus.getDefault().register(this);
        LooperRequest.instance.requestDataFromDeep(HttpDataType.PATIENT);
    }

    @Subscribe
    public void receive1007Data(final TransCode1007 transCode){
        LogUtil.v(TAG,"receive 1007 data:"+LogUtil.objToString(transCode));
        // Any other result code is dropped after the log line, and the grid stays as it was.
        if(transCode.getResultCode()==0){
            ThreadUtils.post(()->{
                showRecyclerData(transCode.getPatients().getPatient());
            });
        }
    }

    private void showRecyclerData(List<TransCode1007.PatientsBean.PatientBean> beanList){
        if(beanList==null){
            LogUtil.w(TAG,"bed data entry list is null");
            return;
        }
        // A runnable queued through ThreadUtils.post can still run after the view binding has
        // cleared this field.
        if(recyclerView==null){
            LogUtil.e("recycler data,but view is null");
            return;
        }
        // The cast assumes that any manager already attached is a GridLayoutManager; the five
        // columns are applied only when no manager exists.
        GridLayoutManager layoutManager=(GridLayoutManager)recyclerView.getLayoutManager();
        if(layoutManager==null){
            layoutManager=new GridLayoutManager(mActivity,5);
            recyclerView.setLayoutManager(layoutManager);
        }
        BedRecycleAdapter adapter=(BedRecycleAdapter) recyclerView.getAdapter();
        if(adapter==null){
            // On the first delivery the label gets page 1 through the format's placeholder, and
            // the adapter then takes the label and format; later deliveries go to the else branch
            // and leave the label text alone.
            adapter= new BedRecycleAdapter(R.layout.bed_reycycle_item_layout,beanList);
            pageShowView.setText(String.format(getString(R.string.bedPageFormatText),1));
            adapter.bindShowView(pageShowView,getString(R.string.bedPageFormatText));
            recyclerView.setAdapter(adapter);
            RecycleScreenUtil.listenerViewMeasue(view,adapter);
        }else{
            adapter.setNewData(beanList);
        }
    }

    @OnClick(R.id.previousPageBtn)
    void previousBedPage(){
        BedRecycleAdapter adapter=(BedRecycleAdapter)recyclerView.getAdapter();
        // A missing adapter means no data has arrived yet, so the request gets the not-possible
        // message.
        if(adapter==null){
            Toast.show(mActivity,getString(R.string.notPreviousBedPage),Toast.LENGTH_SHORT);
            return;
        }
        if(adapter.previousPage()){
            Toast.show(mActivity,getString(R.string.previousBedPage),Toast.LENGTH_SHORT);
        }else{
            Toast.show(mActivity,getString(R.string.notPreviousBedPage),Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.nextPageBtn)
    void nextBedPage(){
        BedRecycleAdapter adapter=(BedRecycleAdapter)recyclerView.getAdapter();
        if(adapter==null){
            Toast.show(mActivity,getString(R.string.notNextBedPage),Toast.LENGTH_SHORT);
            return;
        }
        if(adapter.nextPage()){
            Toast.show(mActivity,getString(R.string.nextBedPage),Toast.LENGTH_SHORT);
        }else{
            Toast.show(mActivity,getString(R.string.notNextBedPage),Toast.LENGTH_SHORT);
        }
    }
}
