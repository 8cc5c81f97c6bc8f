package net.ixvatro.sqmk.android.lib.utils;

import java.util.List;

public interface BrowserListener
{

    public abstract void onCookiesReceived(BrowserDialog browserdialog, String s, List list);

    public abstract void onDismissed(BrowserDialog browserdialog);

    public abstract void onError(BrowserDialog browserdialog);

    public abstract void onPageLoaded(BrowserDialog browserdialog, String s);

    public abstract void onPageLoading(BrowserDialog browserdialog, String s);

    public abstract void onUrlRefused(BrowserDialog browserdialog, String s);

    public abstract boolean shouldOpenUrl(BrowserDialog browserdialog, String s);
}
