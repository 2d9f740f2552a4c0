/*
 * Shows an outgoing voice message as a bar whose width grows with its duration and that plays the
 * local recording when tapped. setMsgInfo sizes the bar and, for status 0, sets status 1, saves it
 * and calls doUpload. The upload callbacks then either send the message with status 2 or set
 * status 3 and update it in the background. Playback events from the shared LogicMusicPlayer drive
 * startAnima and stopAnima. These share count with the Handler that cycles the speaker icon every
 * 350 ms.
 */
package com.velromex.view.item;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velromex.R;
import com.velromex.bean.MsgInfo;
import com.velromex.bean.MsgVoiceInfo;
import com.velromex.db.dao.MsgInfoDAO;
import com.velromex.logic.LogicTxIm;
import com.velromex.utils.txcos.LogicTxUpload;
import com.velromex.view.widget.WgChatVoiceRight;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import lib.frame.module.music.LogicMusicPlayer;
import lib.frame.module.music.NlMediaPlayer;
import lib.frame.utils.UIHelper;

/*************************************************************************************************
 * 聊天单条-语音
 *************************************************************************************************/
public class ItemChatRightVoice extends ItemChatRightBase
{
    private final int                 MSG_SEND_FINISH = 101;
    private final int                 MSG_COUNT       = 102;
    private       WgChatVoiceRight    vVoice;
    private       MsgVoiceInfo        msgVoiceInfo;
    private       int                 barW            = 0;
    private       NlMediaPlayer.OnNlMediaPlayerListener onNlMediaPlayerListener;
    /**
     * Speaker animation frames in play order; index 2 also serves as the idle icon.
     */
    private       int[]               voicePlayRight  = {R.mipmap.general_icon_audiotag_me_changing1, R.mipmap.general_icon_audiotag_me_changing2, R.mipmap.general_icon_audiotag_me_changing3};
    /**
     * Next frame index while animating; a negative value ends the loop at the next MSG_COUNT.
     */
    private       int count;
    private       Context             mContext;
    /**
     * Built without a Looper argument, it runs on the thread that constructs the view, so upload
     * callbacks hide progressBar through MSG_SEND_FINISH.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case MSG_COUNT:{
                    if(count>=0){
                        // count 0, 1, 2 show frames [0], [1], [2]; after [2] it reaches 3 and
                        // wraps to 0, and each step posts the next one 350 ms later.
                        vVoice.getvSpeech().setImageResource(voicePlayRight[count]);
                        count++;
                        if(count>=voicePlayRight.length){
                            count = 0;
                        }
                        handler.sendEmptyMessageDelayed(MSG_COUNT, 350);
                    }else{
                        vVoice.getvSpeech().setImageResource(voicePlayRight[2]);
                    }
                }
                break;
                case MSG_SEND_FINISH:{
                    progressBar.setVisibility(GONE);
                }
                break;
            }
        }
    };

    public ItemChatRightVoice(Context context)
    {
        super(context);
        mContext = context;
        initThis();
    }

    public ItemChatRightVoice(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initThis();
    }

    public ItemChatRightVoice(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initThis();
    }

    /**********************************
     * start anima
     **********************************/
    public void startAnima(){
        count = 0;
        handler.sendEmptyMessage(MSG_COUNT);
    }

    /**********************************
     * stop anima
     **********************************/
    public void stopAnima(){
        // Any negative value works here: the next pending MSG_COUNT sees it and stops
        // rescheduling, while the idle frame is shown at once.
        count = -10;
        vVoice.getvSpeech().setImageResource(voicePlayRight[2]);
    }

    /**********************************
     * play
     * @param path : play path
     **********************************/
    private void play(String path)
    {
        // Acts as a toggle on the shared player: if anything is playing it is stopped, whatever
        // started it; otherwise this path is played.
        if(LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().isPlaying()){
            LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().stop();
        }else{
            LogicMusicPlayer.getInstance(mContext).play(0, path, path, 0);
            // One listener per view, built on first play and reattached on each play; pause and
            // stop end the animation, start begins it.
            if(onNlMediaPlayerListener== null){
                onNlMediaPlayerListener = new NlMediaPlayer.OnNlMediaPlayerListener()
                {
                    @Override public void onMpPuse(){
                        stopAnima();
                    }
                    @Override public void onMpStop(){
                        stopAnima();
                    }
                    @Override public void onMpStart(){
                        startAnima();
                    }
                };
            }
            LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().setOnWgMediaPlayerListener(onNlMediaPlayerListener);
        }
    }

    /**********************************
     * do upload
     **********************************/
    private void doUpload()
    {
        // The bar stays visible until MSG_SEND_FINISH; onProgress reports nothing here.
        progressBar.setVisibility(VISIBLE);
        // All callbacks use these captured references, so they act on the message this upload
        // started for even if setMsgInfo rebinds the view.
        final MsgInfo upMsgInfo = msgInfo;
        final MsgVoiceInfo upVoiceInfo = msgVoiceInfo;
        LogicTxUpload.getInstance(mContext).uploadVoiceFile(upVoiceInfo.getLocalPath(), new IUploadTaskListener()
        {
            @Override public void onProgress(COSRequest cosRequest, long currentSize, long totalSize){
            }
            @Override public void onCancel(COSRequest cosRequest, COSResult cosResult)
            {
                upMsgInfo.setMsgStatus(3);
                updateMsgInBackground(upMsgInfo);
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
            @Override public void onSuccess(COSRequest cosRequest, COSResult cosResult)
            {
                // The source URL is stored unchanged and written into the message and its JSON
                // data, and status 2 is set before LogicTxIm sends it.
                PutObjectResult result = (PutObjectResult)cosResult;
                String url = result.source_url;
                upVoiceInfo.setUrl(url);
                upVoiceInfo.toMsgInfo(upMsgInfo);
                upMsgInfo.setMsgStatus(2);
                upMsgInfo.setData(upVoiceInfo.toJsonStr());
                LogicTxIm.getInstance(mContext).sendMsg(upMsgInfo, upMsgInfo.getChatWithUid());
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
            @Override public void onFailed(COSRequest cosRequest, COSResult cosResult)
            {
                upMsgInfo.setMsgStatus(3);
                updateMsgInBackground(upMsgInfo);
                handler.sendEmptyMessage(MSG_SEND_FINISH);
            }
        });
    }

    /**********************************
     * do update in background
     **********************************/
    protected void updateMsgInBackground(MsgInfo msgInfo){
        // The background step returns the passed message; onPostExecute, on the main thread, hands
        // it to app.doAction with action code 101.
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
        // The decoded data is cast to MsgVoiceInfo, so only voice messages may be bound to this
        // item.
        msgVoiceInfo = (MsgVoiceInfo)LogicTxIm.getInstance(mContext).getMsgData(msgInfo).getObject();
        // Width is the new_100px dimension plus duration/60 of two thirds of the screen width:
        // with UIHelper.scrW 1080, duration 30 adds 0.5*2*1080/3 = 360 px, 60 adds 720, 0 adds
        // nothing.
        barW = (int)(getResources().getDimensionPixelSize(R.dimen.new_100px)+((msgVoiceInfo.getDuration()/60.0f)*2.0f* UIHelper.scrW/3.0f));
        UIHelper.setView(vVoice, barW, FrameLayout.LayoutParams.WRAP_CONTENT);
        vVoice.getvDuration().setText(msgVoiceInfo.getDuration()+"\"");
        // Status 0 becomes 1 and is saved before uploading, so a rebind does not upload again;
        // status 2 hides the progress bar; other statuses leave it as it is.
        switch(msgInfo.getMsgStatus()){
            case 0:{
                msgInfo.setMsgStatus(1);
                MsgInfoDAO.getInstance(mContext).update(msgInfo);
                doUpload();
            }
            break;
            case 2:{
                progressBar.setVisibility(GONE);
            }
            break;
        }
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // super.onClick runs for every click; only a tap on the voice bar plays.
        if(v==vVoice){
            play(msgVoiceInfo.getLocalPath());
        }
    }

    private void initThis()
    {
        vVoice = new WgChatVoiceRight(mContext);
        bodyFrame.addView(vVoice);
        // Taps on the bar reach onClick through this view as listener; the bar starts on the idle
        // frame.
        vVoice.setOnClickListener(this);
        vVoice.getvSpeech().setImageResource(voicePlayRight[2]);
    }
}
