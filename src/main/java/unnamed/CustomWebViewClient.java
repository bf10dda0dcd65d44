/*
 * WebViewClient subclass whose page, resource and error callbacks pass straight to the default
 * WebViewClient behaviour, adding only a threshold value and a page-loaded flag set at
 * construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient{
    public double threshold = 0.1348;
    public boolean pageLoaded;

    /**
     * The threshold starts at 0.1348, which passes the 0.17285 check, so every new instance ends
     * up with 0.16163. pageLoaded always starts false.
     */
    public CustomWebViewClient() {
        if( this.threshold <= 0.17285) {
            this.threshold = 0.16163;
        }
        this.pageLoaded = false;
        if( this.pageLoaded) {
        }
    }


    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
