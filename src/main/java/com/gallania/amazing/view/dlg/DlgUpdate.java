/*
 * Shows an app-update dialog that downloads a new package and hands it to the installer. setMsg
 * stores the version info and builds a three-thread downloader whose listener drives everything
 * after that, so it must run before the download button is pressed. Whether the update is forced
 * decides the route. A forced update keeps the dialog open, shows progress on its button and moves
 * through the wait, downloading, finish and fail states. An optional update dismisses the dialog
 * and reports progress in notification 1.
 */
package com.gallania.amazing.view.dlg;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.base.IdConfig;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.VersionInfo;
import com.gallania.amazing.databinding.DlgUpdateBinding;
import com.gallania.amazing.downloader.DownloadProgressListener;
import com.gallania.amazing.downloader.DownloaderConfig;
import com.gallania.amazing.downloader.WolfDownloader;
import com.gallania.amazing.permission.PermissionListener;
import com.gallania.amazing.permission.PermissionUtils;
import com.gallania.amazing.BR;

import java.io.File;
import java.util.Locale;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.NotificationUtils;
import lib.frame.utils.PackageUtils;
import lib.frame.utils.SysTools;

public class DlgUpdate extends BaseMvvmDialog<DlgUpdateBinding>{

    /**
     * These states set both the button label in getBtnString and what the download button does in
     * onClick.
     */
    private static final int STATE_WAIT=0;
    private static final int STATE_DOWNLOADING=1;
    private static final int STATE_FINISH=2;
    private static final int STATE_FAIL=3;
    /**
     * Set only on the forced route, which is also the only route that reaches STATE_FINISH, so the
     * button can start the install again from it.
     */
    private String mApkpath;

    @OnClick({R.id.dlg_update_cancel,R.id.dlg_invitecode_close,R.id.dlg_update_download})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dlg_update_cancel:
            case R.id.dlg_invitecode_close:
                this.dismiss();
                break;
            case R.id.dlg_update_download:
                // Waiting and failed states both start the download. STATE_DOWNLOADING has no
                // case, so taps during a download do nothing.
                switch (state) {
                    case STATE_FAIL:
                    case STATE_WAIT:
                        // Storage read and write permissions are requested first, and the download
                        // starts only from permissionGranted. A denial leaves the state as it was.
                        PermissionUtils.dealPermission((Activity) mContext, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                wolfDownloader.startDownload();
                                // Same comparison as isForce. With force_update 12 and installed
                                // version code 10, the dialog stays and shows progress. Otherwise
                                // it closes while the download keeps reporting through the
                                // notification.
                                if(mVersionInfo.getForce_update() > SysTools.getVersionCode(mContext)){
                                    setState(STATE_DOWNLOADING);
                                }else{
                                    dismiss();
                                }
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case STATE_FINISH:
                        PackageUtils.install(mContext,mApkpath);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_update;
    }

    @BindView(R.id.dlg_update_msg)
    private TextView dlg_update_msg;

    @Override
    protected void initViews() {
        super.initViews();
        // Lets long update notes scroll inside the TextView instead of being cut off.
        dlg_update_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        // Binds the dialog itself as the layout's view model, so the bindable button label is read
        // through getBtnString.
        mBinding.setViewModel(this);
    }

    private WolfDownloader wolfDownloader;
    /**
     * Created on the first progress callback of an optional update and reused for later ones.
     */
    NotificationUtils notificationUtils;
    private VersionInfo mVersionInfo;
    private int state=STATE_WAIT;

    public DlgUpdate setMsg(final VersionInfo versionInfo){
        mVersionInfo = versionInfo;
        // A forced dialog ignores taps outside it, and onBackPressed keeps it open on back as
        // well.
        if(isForce()){
            this.setCanceledOnTouchOutside(false);
        }
        wolfDownloader = new DownloaderConfig()
                .setThreadNum(3)
                .setDownloadUrl(versionInfo.getVurl())
                .setSaveDir(new File(IdConfig.DOWNLOAD_FILE))
                .setDownloadListener(new DownloadProgressListener() {
                    @Override
                    public void onDownloadTotalSize(int totalSize) {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void updateDownloadProgress(int size, float percent, float speed) {
                        if(isForce()){
                            // Writes the percentage straight onto the button, replacing the bound
                            // label until the next setState. The cast truncates, so 37.9 shows as
                            // 37.
                            mBinding.dlgUpdateDownload.setText(mContext.getString(R.string.dlg_update_downloading,(int)percent));
                        }else {
                            if (notificationUtils == null) {
                                notificationUtils = new NotificationUtils(mContext);
                            }
                            notificationUtils.setContentTitle(mContext.getString(R.string.update_str));
                            // Notification 1 is rebuilt on every callback as an ongoing progress
                            // bar out of 100. FLAG_ONLY_ALERT_ONCE keeps the repeated posts from
                            // alerting again.
                            notificationUtils.setContentText(String.format(Locale.getDefault(), "%d%%",
                                    (int) percent));
                            notificationUtils.setSmallIcon(0);
                            notificationUtils.setProgress(100, (int) percent, false);
                            notificationUtils.setAutoCancel(false);
                            notificationUtils.setOngoing(true);
                            notificationUtils.setFlags(Notification.FLAG_ONLY_ALERT_ONCE);
                            notificationUtils.showNotification(1);
                        }
                    }

                    @Override
                    public void onDownloadSuccess(String apkPath) {
                        // The forced route records the path and switches to STATE_FINISH. The
                        // optional route removes the progress notification by the same id 1 it was
                        // posted under. Both routes then launch the installer at once.
                        if(isForce()){
                            mApkpath = apkPath;
                            setState(STATE_FINISH);
                        }else{
                            NotificationManager notifyManager =(NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            if(notifyManager != null) {
                                notifyManager.cancel(1);
                            }
                        }
                        PackageUtils.install(mContext,apkPath);
                    }

                    @Override
                    public void onDownloadFailed() {
                        // Failure makes the button usable again, since onClick treats STATE_FAIL
                        // like STATE_WAIT.
                        setState(STATE_FAIL);
                    }

                    @Override
                    public void onPauseDownload() {

                    }

                    @Override
                    public void onStopDownload() {

                    }
                })
                .buildWolf(mContext);
        return this;
    }

    @Override
    public void onBackPressed() {
        // A forced dialog never closes on back; the press goes to the hosting activity, which
        // requires mContext to be a BaseActivity.
        if(!isForce()){
            super.onBackPressed();
        }else {
            ((BaseActivity)mContext).onBackPressed();
        }
    }

    public VersionInfo getVersion(){
        return mVersionInfo;
    }

    /**
     * 这里最好弄成statesetup的靠
     */
    @Bindable
    public String getBtnString(){
        String update = "";
        switch (state){
            case STATE_WAIT:
                update = mContext.getString(R.string.dlg_update_download);
                break;
            case STATE_DOWNLOADING:
                // Shows 0 percent when downloading starts; the listener then writes the real
                // percentages straight onto the button.
                update = mContext.getString(R.string.dlg_update_downloading,0);
                break;
            case STATE_FINISH:
                update = mContext.getString(R.string.dlg_update_install);
                break;
            case STATE_FAIL:
                update = mContext.getString(R.string.dlg_update_install);
                break;
            default:update = mContext.getString(R.string.dlg_update_download);
        }
        return update;
    }

    public void setState(int state) {
        // notifyPropertyChanged makes the binding call getBtnString again, so the new state has to
        // be stored before it.
        this.state = state;
        // refresh the bound button text
        this.notifyPropertyChanged(BR.btnString);
    }

    public boolean isForce(){
        // A null version info counts as forced, so calls before setMsg take the stricter route.
        // Otherwise the update is forced when force_update exceeds the installed version code, for
        // example 12 against 10.
        return mVersionInfo == null || mVersionInfo.getForce_update() > SysTools.getVersionCode(mContext);
    }

    public DlgUpdate(@NonNull Context context) {
        super(context);
    }

    public DlgUpdate(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgUpdate(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
