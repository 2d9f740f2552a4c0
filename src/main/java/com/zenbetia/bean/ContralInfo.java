/*
 * Command payload for the control channel, turned into JSON with Gson by toJsonStr. cmd holds the
 * coin code, the catch code, or one of nine direction codes from 1 to 9. Gson writes the private
 * fields under their own names and skips the static constants.
 */
package com.zenbetia.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ContralInfo implements Serializable {
	/** 投币指令 */
	public static final int CMD_COIN = 0;
	/** 抓取指令 */
	public static final int CMD_CATCH = 10;
	/**左移*/
	public final static int RockDirectionLeft  =1;
	/**左上移*/
	public final static int RockDirectionLeftUp  =2;
	/**上移*/
	public final static int RockDirectionUp   =3;
	/**右上移*/
	public final static int RockDirectionRightUp  =4;
	/**右移*/
	public final static int RockDirectionRight   =5;
	/**右下移*/
	public final static int RockDirectionRightDown  =6;
	/**下移*/
	public final static int RockDirectionDown  =7;
	/**左下移*/
	public final static int RockDirectionLeftDown  =8;
	/**居中*/
	public final static int RockDirectionCenter  =9;
	/**
	 * 用户id
	 */
	private long uid;
	/**
	 * 会话key
	 */
	private String token;
	/** 指令类型 */
	private int cmd;
	/** 云端渲染动画类型 */
	private int data;
	/**
	 * 游戏ID
	 */
	private long mid;
	/**
	 * 当前游戏币
	 */
    private double gain;
	/**
	 * 抓中概率 0-100
	 */
	private int willProbability;

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}

	/**
	 * A new Gson is built on each call. JSON keys come from the field names uid, token, cmd, data,
	 * mid, gain and willProbability, so renaming a field changes the message format.
	 */
	public String toJsonStr() {
		return new Gson().toJson(this);
	}

	/**
	 * Gson reads the field and not this accessor, so the JSON key stays "uid" whatever this method
	 * is called.
	 */
	public long getuId() {
		return uid;
	}

	public void setuId(long uId) {
		this.uid = uId;
	}

	public long getmId() {
		return mid;
	}

	public void setmId(long mId) {
		this.mid = mId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public double getGain() {
		return gain;
	}

	public void setGain(double gain) {
		this.gain = gain;
	}

	public int getWillProbability() {
		return willProbability;
	}

	public void setWillProbability(int willProbability) {
		this.willProbability = willProbability;
	}
}
