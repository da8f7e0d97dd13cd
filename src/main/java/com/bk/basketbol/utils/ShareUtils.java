/*
 * Builds a web share link for Facebook or Twitter with Uri.Builder, which percent-encodes each
 * query value, and passes it to open. open sends it as an ACTION_VIEW intent, so the system picks
 * which app or browser shows it.
 */
package com.bk.basketbol.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens each network's web share page for a URL, in its app or the browser.
 */
public class ShareUtils {

    public static void shareFacebook(Activity activity, String text, String url) {
        open(activity, Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                .appendQueryParameter("u", url)
                .appendQueryParameter("quote", text));
    }

    public static void shareTwitter(Activity activity, String text, String url, String via, String hashtags) {
        // Each argument fills the tweet-intent query key of the same name, so a hashtags value
        // such as "club,basket" is sent encoded but otherwise unchanged.
        open(activity, Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                .appendQueryParameter("text", text)
                .appendQueryParameter("url", url)
                .appendQueryParameter("via", via)
                .appendQueryParameter("hashtags", hashtags));
    }

    private static void open(Activity activity, Uri.Builder share) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, share.build()));
    }
}
