/*
 * Read-only replay record; uri is kept as a string and turned into an android Uri only when it is
 * read.
 */
package com.gallania.amazing.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One replay of a round: the video address and who played it when.
 */
public class ReviewInfo implements Serializable {

    private String uri;
    private String nick_name;
    private String thumb;
    private long createtime;

    /**
     * The video address, or null when there is none.
     */
    public Uri getUri() {
        // Both null and "" give null. Any other text, even malformed, goes to Uri.parse, which
        // does not validate it.
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getThumb() {
        return thumb;
    }

    public long getCreatetime() {
        return createtime;
    }
}
