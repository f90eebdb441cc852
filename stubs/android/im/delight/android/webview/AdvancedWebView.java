/*
 * Stand-in for AdvancedWebView (no registry serves the library): a WebView that also reports to a
 * Listener, with the Listener members that the app implements.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                String contentDisposition, String userAgent);

        void onPageFinished(String url);

        void onExternalPageRequest(String url);
    }

    private Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadUrl(String url) {
        // The library reports start, finish and errors as the page loads; this stub reports only a
        // start, at once, with no favicon.
        super.loadUrl(url);
        if (listener != null) {
            listener.onPageStarted(url, null);
        }
    }
}
