/*
 * The Gson target for list replies that have a header. Gson fills both fields by reflection, so
 * the class needs no setters.
 */
package lib.frame.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list reply with a header object: {@code {"detail": A, "list": [B...]}}.
 */
public class RichListInfo<A, B> implements Serializable {
    private A detail;
    private List<B> list;

    public A getDetail() {
        return detail;
    }

    public List<B> getList() {
        return list;
    }
}
