/*
 * Callbacks through which BrowserDialog reports loading, finished, refused and failed pages,
 * cookies read from a page, and dismissal. It also asks whether a whitelisted link may open.
 */
package net.ixvatro.sqmk.android.lib.utils;

import java.util.List;

public interface BrowserListener
{

    public abstract void onCookiesReceived(BrowserDialog dialog, String url, List cookies);

    public abstract void onDismissed(BrowserDialog dialog);

    public abstract void onError(BrowserDialog dialog);

    public abstract void onPageLoaded(BrowserDialog dialog, String url);

    public abstract void onPageLoading(BrowserDialog dialog, String url);

    public abstract void onUrlRefused(BrowserDialog dialog, String url);

    /**
     * Returning false blocks a whitelisted URL; the dialog asks only when a listener is set.
     */
    public abstract boolean shouldOpenUrl(BrowserDialog dialog, String url);
}
