/*
 * Carries one chat line whose name and message are fixed at construction, since the class has no
 * setters.
 */
package com.gallania.amazing.bean;

/**
 * One line of the in-game chat list; name is empty for system lines.
 */
public class ChatInfo {

    private String name;
    private String msg;

    public ChatInfo(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
