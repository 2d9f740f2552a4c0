/*
 * Puts a WebView, built in code, inside a pull-to-refresh layout. Pulling reloads the page, and
 * the page's load events, progress, title and errors are forwarded to an optional
 * WgWebViewInterface. The spinner is switched off when a page finishes or fails. Links go to the
 * interface first, and the WebView loads them only when the interface declines. The lifecycle
 * calls resume, pause and destory pass through to the WebView, and after destory the view cannot
 * be used.
 */
package lib.frame.view.wgwebkitbase;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that reloads when pulled down and reports its page to a {@link WgWebViewInterface}.
 */
public class WgSwipeWebView extends SwipeRefreshLayout {
    private final WebView webView;
    /**
     * This field is null until setWgInterface is called. Every callback checks for null, so events
     * before then are dropped, except that the spinner still stops.
     */
    private WgWebViewInterface wgInterface;

    public WgSwipeWebView(Context context) {
        this(context, null);
    }

    public WgSwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // JavaScript and DOM storage are turned on before any page loads, for every page this view
        // shows.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The WebView fills the layout as its only child, so it is the content the pull gesture
        // acts on.
        addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the current page. The spinner shown for the pull stays on until
                // onPageFinished or onReceivedError clears it.
                webView.reload();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself. That happens both when no
                // interface is set and when onUrlLink declines.
                return wgInterface != null && wgInterface.onUrlLink(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (wgInterface != null) {
                    wgInterface.onPageStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The spinner is cleared before the interface is told, whether or not an interface
                // is set.
                setRefreshing(false);
                if (wgInterface != null) {
                    wgInterface.onPageFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load also stops the spinner. The interface receives only the
                // description text.
                setRefreshing(false);
                if (wgInterface != null) {
                    wgInterface.onError(description);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (wgInterface != null) {
                    wgInterface.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Null titles are dropped, so receiveTitle always gets a non-null string.
                if (wgInterface != null && title != null) {
                    wgInterface.receiveTitle(title);
                }
            }
        });
    }

    public void setWgInterface(WgWebViewInterface wgInterface) {
        this.wgInterface = wgInterface;
    }

    /**
     * This exposes the inner WebView for settings or calls that this class does not wrap.
     */
    public WebView getvWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Handles a back key: goes back a page and returns false when the page has history, else
     * returns true so the caller handles the key.
     */
    public boolean keyDown() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    public void resume() {
        webView.onResume();
    }

    public void pause() {
        webView.onPause();
    }

    /** Destroys the WebView; the view is unusable afterwards. */
    public void destory() {
        // The WebView is detached from the layout before it is destroyed.
        removeView(webView);
        webView.destroy();
    }
}
