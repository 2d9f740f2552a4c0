package com.zenbetia;

public interface IZenbeTia {
    /**
     * 进入房间
     * @param puid 用户id
     * @param sessionKey 用户token
     */
    void joinRoom(String puid, String sessionKey);

    /**
     * 退出房间
     */
    void leaveRoom();

    /**
     * 开使进行游戏
     */
    void startGame();

    /**
     * 初始化对应角度的rtmp视频流
     * @param pullUrl 对应角度的视频流地址
     * @param streamName 视频对应角度的视频名
     */
    void initStream(String pullUrl, String streamName);

    /**
     * 播放当前角度对应的rtmp视频流
     * @param streamType 视频角度
     */
    void playStream(int streamType);

    /**
     * 进行视频角度轮询切换
     */
    void switchStream();


    /**
     * 游戏结束
     */
    void finishGame();

    /**
     * 是否已经点击了结束游戏
     * @return true,false
     */
    boolean isFinishGame();


    /**
     * 设置台标对应的流
     * @param mid 台标对应的mid
     */
    void setMid(long mid);

    /**
     * Lifecycle hooks forwarded from the hosting screen.
     */
    void onPause();

    void onResume();

    /**
     * The scale type value is passed through as given; no range is checked here.
     */
    void setScaleType(int scaleType);
    /**
     * 发送弹幕
     *
     * @param content
     */
    void sendChatMsg(String content);

    /**
     * 更新房间人数的显示
     */
    void updateRoomCount();

    /**
     * Token attached to every control command sent afterwards.
     */
    void setPayToken(String token);
}
