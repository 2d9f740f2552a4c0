package lib.frame.module.http;

/**
 * The reply envelope of one HTTP call. Each server family extends it with its own field names and
 * rules; HttpHelper only asks it whether the call succeeded, needs a new login, and what to show.
 */
public abstract class HttpResult<T> {

    public abstract T getResults();

    public abstract boolean isSuccess();

    public abstract int getCode();

    public abstract String getMsg();

    public abstract boolean isNeedlogin();

    public abstract String getUserMsg();

    public abstract long getTime();

    /** The payload of a reply, typed as the caller assigns it; null when there is no reply. */
    @SuppressWarnings("unchecked")
    public static <E> E getResults(HttpResult<?> result) {
        return result == null ? null : (E) result.getResults();
    }
}
