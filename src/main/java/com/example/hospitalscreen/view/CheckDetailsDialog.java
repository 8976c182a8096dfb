/*
 * Shows a check request's patient and order details from a TransCode1013 in a dialog inflated from
 * check_details_layout. setDetails drops null data and data arriving while the dialog is hidden.
 * It then fills the views directly on the main thread, or hands the work to ThreadUtils.post from
 * any other thread. show() sizes the window to the screen minus margins, and dismiss() releases
 * the ButterKnife bindings, so details are only written between those two calls.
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
import com.example.hospitalscreen.entrys.network.TransCode1013;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.zhou.logutils.LogUtil;
import com.zhou.logutils.Logger;

public class CheckDetailsDialog extends BaseDialog {

    private final Logger logger = new Logger(getClass().getSimpleName());

    private Context mContext;

    private Unbinder unbinder;

    @BindView(R.id.detailsCheckUserName)
    TextView checkName;

    @BindView(R.id.detailsCheckUserSex)
    TextView checkUserSex;

    @BindView(R.id.detailsCheckUserAge)
    TextView checkUserAge;

    @BindView(R.id.detailsCheckMedNo)
    TextView checkMedNo;

    @BindView(R.id.detailsCheckApplyCode)
    TextView checkApplyCode;

    @BindView(R.id.detailsCheckUserAddr)
    TextView checkUserAddr;

    @BindView(R.id.detailsCheckDept)
    TextView checkDept;

    @BindView(R.id.detailsCheckStatu)
    TextView checkStatu;

    @BindView(R.id.detailsCheckTime)
    TextView checkTime;

    @BindView(R.id.detailsCheckProj)
    TextView checkProject;

    @BindView(R.id.detailsCheckPlace)
    TextView checkPlace;

    @BindView(R.id.detailsCheckICDName)
    TextView checkICDName;

    @BindView(R.id.detailsCheckDescription)
    TextView checkDescription;

    @BindView(R.id.detailsCheckCause)
    TextView checkCause;

    @BindView(R.id.detailsPayNumber)
    TextView checkPayNumber;

    @BindView(R.id.detailsCheckDoctor)
    TextView checkDoctor;

    public CheckDetailsDialog(Context context) {
        super(context);
        mContext = context;
        logger.d("new check details dialog ,set content view");

        View view = LayoutInflater.from(context).inflate(R.layout.check_details_layout, null, false);
        setContentView(view);

        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * isShowing is checked on the calling thread, so posted work can still run after dismiss. In
     * that case the bound fields are null, and the resulting exception is caught and logged.
     */
    public void setDetails(TransCode1013 det) {
        logger.d("get details ,flush display view");
        if (det == null) return;
        if (!isShowing()) return;

        // Comparing with the main looper's thread decides whether the views can be written
        // immediately.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                // Any exception from the getters or from setText is logged and not rethrown.
                flushDetails(det);
            } catch (Exception e) {
                logger.e("flush check details data error:" + LogUtil.objToString(e));
            }
        } else {
            ThreadUtils.post(() -> {
                try {
                    flushDetails(det);
                } catch (Exception e) {
                    logger.e("flush check details data error:" + LogUtil.objToString(e));
                }
            });
        }
    }

    /**
     * Copies each getter result into its view in order. If one step throws, the views after it
     * keep their previous text.
     */
    private void flushDetails(TransCode1013 det) {
        if (det == null) return;
        checkName.setText(det.getPatName());
        checkUserSex.setText(det.getPatSex());
        checkUserAge.setText(det.getPatAge());
        checkMedNo.setText(det.getMedNumber());
        checkApplyCode.setText(det.getApplyNo());
        checkDept.setText(det.getExecDptName());
        checkTime.setText(det.getApplyTime());
        checkProject.setText(det.getItemName());
        checkICDName.setText(det.getICDName());
        checkDescription.setText(det.getDescription());
        checkCause.setText(det.getCause());
        checkPayNumber.setText(det.getCash());
        checkDoctor.setText(det.getApplyDocName());
    }

    @Override
    public void show() {
        logger.d("check details dialog show");
        super.show();
        setDialogWandH();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        logger.d("check details dialog is null");
        // The unbinder is nulled so a repeated dismiss does not call unbind twice, which the
        // binding class would reject.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setDialogWandH() {
        // The window becomes the screen width minus 200 px by the screen height minus 100 px; a
        // 1280×800 display gives 1080×700.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels - 100;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow == null ? null : dialogWindow.getAttributes();
        if (lp != null) {
            lp.width = screenWidth;
            lp.height = screenHeight;
            getWindow().setAttributes(lp);
            logger.d("set dialog new width and height");
        }
    }

}
