/*
 * Shows one surgery request's details in a dialog sized to nearly fill the screen. The constructor
 * inflates the layout and binds its TextViews through ButterKnife, keeping the returned Unbinder.
 * setDetails copies a TransCode1011 record into those views, running the copy inline on the main
 * thread or handing it to ThreadUtils.post from any other thread. show sizes the window after it
 * appears, and dismiss releases the bindings, so the expected order is construct, show,
 * setDetails, then dismiss.
 */
package com.example.hospitalscreen.view;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.base.BaseDialog;
import com.example.hospitalscreen.entrys.network.TransCode1011;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

public class SurgeryDetailsDialog extends BaseDialog {

    /**
     * Set once in the constructor and cleared in dismiss; null means the view fields have already
     * been released.
     */
    private Unbinder unbinder;

    @BindView(R.id.detailsRequestTime)
    TextView requestTime;
    @BindView(R.id.detailsSurgeryDept)
    TextView requestDept;
    @BindView(R.id.detailsRequestNo)
    TextView requestNo;
    @BindView(R.id.detailsApplyCode)
    TextView applyCode;
    @BindView(R.id.detailsUserName)
    TextView name;
    @BindView(R.id.detailsSex)
    TextView userSex;
    @BindView(R.id.detailsAge)
    TextView userAge;
    @BindView(R.id.detailsDeptName)
    TextView deptName;
    @BindView(R.id.detailsBedNo)
    TextView bedNo;
    @BindView(R.id.detailsPayType)
    TextView payType;
    @BindView(R.id.detailsDiagName)
    TextView diagName;
    @BindView(R.id.detailsinfectionName)
    TextView infectionName;
    @BindView(R.id.detailsApplyDept)
    TextView applyDeptName;
    @BindView(R.id.detailsApplyDoctor)
    TextView applyDoc;
    @BindView(R.id.detailsSurgeryTime)
    TextView applySurgeryTime;
    @BindView(R.id.detailsHocusType)
    TextView hocusType;
    @BindView(R.id.detailsApplySurgeryName)
    TextView applySurgeryName;
    @BindView(R.id.detailsSurgeryDoctor)
    TextView surgeryDoc;
    @BindView(R.id.detailsSurgeryHelpDoc1)
    TextView surgeryHelp1;
    @BindView(R.id.detailsSurgeryHelpDoc2)
    TextView surgeryHelp2;
    @BindView(R.id.detailsSurgeryHelpDoc3)
    TextView surgeryHelp3;
    @BindView(R.id.detailsHocusDocName)
    TextView hocusDoc;
    @BindView(R.id.detailsIncisionLevelName)
    TextView incisionLevelName;
    @BindView(R.id.detailsMemo)
    TextView memo;
    @BindView(R.id.detailsSubSurgery)
    TextView subSurgery;
    @BindView(R.id.detailsApproval)
    TextView approval;

    /**
     * Kept for the string resources read in flushDetails and the display metrics read in
     * setDialogWandH.
     */
    private Context mContext;
    /**
     * Log tag is the simple class name, so it reads SurgeryDetailsDialog for this class.
     */
    private final Logger logger = new Logger(this.getClass().getSimpleName());

    public SurgeryDetailsDialog(Context context) {
        super(context);
        mContext = context;
        logger.d("new surgery details dialog ,set content view");
        // Inflated with no parent, so the layout's root layout params are not applied; the sizing
        // in setDialogWandH sets the window size instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.surgery_details_layout, null, false);
        setContentView(contentView);
        // Fills every @BindView field from contentView; a missing id or a non-TextView at any id
        // makes this throw, so the layout and the annotations must match.
        unbinder = ButterKnife.bind(this, contentView);
    }

    public void setDetails(TransCode1011 data) {
        logger.d("get details ,flush display view");
        if (data == null) {
            return;
        }
        // Updates arriving while the dialog is hidden are dropped, not queued, so callers must
        // call show before passing data.
        if (!isShowing()) {
            return;
        }
        // Views may only be touched on the main thread: the current thread is compared with the
        // main looper's thread and the copy runs inline when they match.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            try {
                flushDetails(data);
            }catch (Exception e){
                logger.e("flush surgery details dialog error:"+ LogUtil.objToString(e));
            }
        }else{
            // From any other thread the same work goes to ThreadUtils.post, and the record is read
            // only when that task runs.
            ThreadUtils.post(() -> {
                try {
                    flushDetails(data);
                }catch (Exception e){
                    logger.e("flush surgery details dialog error:"+LogUtil.objToString(e));
                }
            });
        }
    }

    /**
     * Three header views are built by String.format from a resource pattern with the value as its
     * argument; every other view gets the raw getter value.
     */
    private void flushDetails(TransCode1011 data) {
        if (data == null) {
            return;
        }
        logger.d("request view is null?:" + (requestTime == null));
        requestTime.setText(String.format(mContext.getString(R.string.requestTime), data.getApplyTime()));
        requestDept.setText(String.format(mContext.getString(R.string.surgeryDept), data.getSurgeryDeptName()));
        requestNo.setText(String.format(mContext.getString(R.string.requestNo), data.getMedNumber()));
        applyCode.setText(data.getApplyCode());
        name.setText(data.getPatName());
        userSex.setText(data.getPatSex());
        userAge.setText(data.getPatAge());
        deptName.setText(data.getPatDptName());
        bedNo.setText(data.getApplyBedNo());
        payType.setText(data.getPatPayType());
        diagName.setText(data.getDiagName());
        infectionName.setText(data.getInfectionName());
        applyDeptName.setText(data.getApplyDeptName());
        applyDoc.setText(data.getApplyDocName());
        applySurgeryTime.setText(data.getApplySurgeryTime());
        hocusType.setText(data.getHocusTypeName());
        applySurgeryName.setText(data.getSurgeryName());
        surgeryDoc.setText(data.getSurgeryDocName());
        surgeryHelp1.setText(data.getSurgeryHelpName());
        surgeryHelp2.setText(data.getSurgeryHelp2Name());
        surgeryHelp3.setText(data.getSurgeryHelp3Name());
        hocusDoc.setText(data.getHocusDocName());
        incisionLevelName.setText(data.getIncisionLevelName());
        memo.setText(data.getMemo());
        subSurgery.setText(data.getSubSurgerys());
        // The approval view is always blanked here rather than filled from the record.
        approval.setText("");
        logger.d("flush surgery details success");
    }

    @Override
    public void show() {
        logger.d("surgery details dialog show");
        super.show();
        // Sizing runs after super.show, so it applies to the window of this showing.
        setDialogWandH();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        logger.d("surgery details dialog dismiss");
        // The null check and reset stop a second dismiss from reaching unbind, which throws once
        // bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Sizes the window to the screen minus 200 px wide and 100 px high; on a 1920x1080 screen that
     * gives 1720x980.
     */
    private void setDialogWandH() {
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - 200);
        int height = mContext.getResources().getDisplayMetrics().heightPixels - 100;
        Window window = getWindow();
        // If getWindow returns null the size is left unchanged.
        WindowManager.LayoutParams wl = window == null ? null : window.getAttributes();
        if (wl != null) {
            wl.width = width;
            wl.height = height;
            getWindow().setAttributes(wl);
            logger.d("set dialog new width and height");
        }
    }
}
