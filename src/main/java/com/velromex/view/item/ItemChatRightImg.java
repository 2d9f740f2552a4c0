/*
 * Shows an outgoing image message in the inherited bubble frame, with a text overlay that reports
 * upload progress. setMsgInfo decodes the image data and sizes the image and overlay. For a status
 * 0 message it sets status 1, saves it and calls doUpload. Upload callbacks set precent or the
 * message status and post a code to the Handler, which shows or hides the overlay. Success stores
 * the uploaded URL and sends the message through LogicTxIm with status 2, while cancel or failure
 * set status 3 and go through updateMsgInBackground.
 */
package com.velromex.view.item;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.velromex.R;
import com.velromex.bean.MsgImgInfo;
import com.velromex.bean.MsgInfo;
import com.velromex.db.dao.MsgInfoDAO;
import com.velromex.logic.LogicTxIm;
import com.velromex.utils.txcos.LogicTxUpload;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgImageViewTx;

/*************************************************************************************************
 * 聊天单条-图片
 *************************************************************************************************/
public class ItemChatRightImg extends ItemChatRightBase
{
    private final int MSG_PROCESS = 100;
    private final int MSG_SEND_FINISH = 101;
    private                MsgImgInfo    msgImgInfo;
    private                WgImageViewTx vImg;
    private                TextView      vCover;
    /**
     * Upload progress in whole percent, written by onProgress and read by the Handler; reset to 0
     * when an upload starts and when the overlay is hidden.
     */
    private                int           precent = 0;
    private                Context       mContext;
    /**
     * Built without a Looper argument, this Handler runs on the thread that constructs the view,
     * so upload callbacks change vCover only by posting messages to it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case MSG_PROCESS:{
                    // At 100 the overlay is hidden instead of showing 100%.
                    if(precent<100){
                        vCover.setVisibility(VISIBLE);
                        vCover.setText(precent+"%");
                    }else{
                        precent = 0;
                        vCover.setVisibility(GONE);
                    }
                }
                break;
                case MSG_SEND_FINISH:{
                    precent = 0;
                    vCover.setVisibility(GONE);
                }
                break;
            }
        }
    };

    public ItemChatRightImg(Context context)
    {
        super(context);
        mContext = context;
        initThis();
    }

    public ItemChatRightImg(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initThis();
    }

    public ItemChatRightImg(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initThis();
    }

    /**********************************
     * do upload
     **********************************/
    private void doUpload()
    {
        precent = 0;
        // Captured so onSuccess updates and sends the message this upload started for, even if
        // setMsgInfo rebinds the view meanwhile.
        final MsgInfo upMsgInfo = msgInfo;
        final MsgImgInfo upImgInfo = msgImgInfo;
        LogicTxUpload.getInstance(mContext).uploadImgFile(msgImgInfo.getLocalPath(), new IUploadTaskListener()
        {
            @Override public void onProgress(COSRequest cosRequest, long currentSize, long totalSize)
            {
                // The long sizes are divided as doubles and the cast drops the fraction, e.g. 1000
                // of 3000 gives 33.
                precent = (int)(100.0*currentSize/totalSize);
                handler.sendEmptyMessage(MSG_PROCESS);
            }
            @Override public void onCancel(COSRequest cosRequest, COSResult cosResult)
            {
                msgInfo.setMsgStatus(3);
                updateMsgInBackground(msgInfo);
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
            @Override public void onSuccess(COSRequest cosRequest, COSResult cosResult)
            {
                PutObjectResult result = (PutObjectResult)cosResult;
                String url = result.source_url;
                // Every cosgz in the returned source URL becomes picgz before the URL is stored.
                url = url.replace("cosgz", "picgz");
                upImgInfo.setUrl(url);
                // The remote URL goes into the message and its JSON data, and status 2 is set
                // before sendMsg is called.
                upImgInfo.toMsgInfo(upMsgInfo);
                upMsgInfo.setMsgStatus(2);
                upMsgInfo.setData(upImgInfo.toJsonStr());
                LogicTxIm.getInstance(mContext).sendMsg(upMsgInfo, upMsgInfo.getChatWithUid());
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
            @Override public void onFailed(COSRequest cosRequest, COSResult cosResult)
            {
                // Failure is handled like cancel: status 3, background update, overlay hidden.
                msgInfo.setMsgStatus(3);
                updateMsgInBackground(msgInfo);
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
        });
    }

    /**********************************
     * do update in background
     **********************************/
    protected void updateMsgInBackground(MsgInfo msgInfo){
        // The background step returns the passed message, and onPostExecute, on the main thread,
        // hands it to app.doAction with action code 101.
        new AsyncTask<MsgInfo,Void,MsgInfo>(){
            @Override protected MsgInfo doInBackground(MsgInfo... msgInfos){
                return prepareMsg(msgInfos);
            }
            @Override protected void onPostExecute(MsgInfo msg){
                onPostMsg(msg);
            }
            protected MsgInfo prepareMsg(MsgInfo... msgInfos){
                msgInfo.getT0();
                return msgInfo;
            }
            protected void onPostMsg(MsgInfo msgInfo){
                super.onPostExecute(msgInfo);
                app.doAction(101, new Object[]{msgInfo});
            }
        }.execute(msgInfo);
    }

    /**********************************
     * 设置信息
     * @param msgInfo : info
     **********************************/
    @Override
    public void setMsgInfo(MsgInfo msgInfo)
    {
        super.setMsgInfo(msgInfo);
        // The decoded data is cast to MsgImgInfo, so only image messages may be bound to this
        // item.
        msgImgInfo = (MsgImgInfo)LogicTxIm.getInstance(mContext).getMsgData(msgInfo).getObject();
        // Image and overlay share the thumbnail size so the overlay covers the image exactly.
        UIHelper.setView(vImg, msgImgInfo.getThumbnailWidth(), msgImgInfo.getThumbnailHeight());
        UIHelper.setView(vCover, msgImgInfo.getThumbnailWidth(), msgImgInfo.getThumbnailHeight());
        vImg.setImgUrl(msgImgInfo.getLocalPath());
        // Only status 0 uploads; saving status 1 first means a later bind of the same message
        // matches no case and starts no second upload.
        switch(msgInfo.getMsgStatus()){
            case 0:{
                msgInfo.setMsgStatus(1);
                MsgInfoDAO.getInstance(mContext).update(msgInfo);
                doUpload();
            }
            break;
        }
    }

    private void initThis()
    {
        vImg = new WgImageViewTx(mContext);
        bodyFrame.addView(vImg);
        bodyFrame.setBackgroundResource(R.drawable.general_chatbubble_me_normal);
        bodyFrame.setPadding(getResources().getDimensionPixelSize(R.dimen.new_8px),getResources().getDimensionPixelSize(R.dimen.new_8px),getResources().getDimensionPixelSize(R.dimen.new_8px),getResources().getDimensionPixelSize(R.dimen.new_8px));
        vCover = new TextView(mContext);
        vCover.setBackgroundColor(0x30000000);
        vCover.setTextAppearance(mContext, R.style.TEXT_WHITE_28PX_100A);
        vCover.setGravity(Gravity.CENTER);
        // Added after vImg so it draws on top, and hidden until progress arrives.
        bodyFrame.addView(vCover);
        vCover.setVisibility(GONE);
    }
}
