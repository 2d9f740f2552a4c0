/*
 * Serializable record of a gold amount rgold and a long createtime, each stored exactly as its
 * setter receives it.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

public class HelpPayInfo implements Serializable {

    private long rgold;
    private long createtime;

    public long getRgold() {
        return rgold;
    }

    public void setRgold(long rgold) {
        this.rgold = rgold;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
