/*
 * Declares the callbacks WgSwipeWebView makes while a page loads: start, progress, title, finish
 * or error, and a veto over each link.
 */
package lib.frame.view.wgwebkitbase;

/**
 * What a WgSwipeWebView reports about its page.
 */
public interface WgWebViewInterface {
    void onPageStart();

    void onPageFinish();

    /**
     * The value comes straight from WebChromeClient, which reports 0 to 100.
     */
    void onProgressChanged(int newProgress);

    void receiveTitle(String title);

    /** A link is about to open; true when the receiver handled it, so the view does not load it. */
    boolean onUrlLink(String url);

    /**
     * This is called after the spinner has already been stopped.
     */
    void onError(String description);
}
