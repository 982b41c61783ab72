/*
 * WebViewClient for a WebDialog that passes the page start, page finish, error and URL-loading
 * events on to the object obtained from WebDialog.a(dialog). For URL loading it returns that
 * object's answer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.androidquery.WebDialog;

public class WebDialogViewClient extends WebViewClient {
	private WebDialogViewClient(WebDialog dialog) {
		this.dialog = dialog;
	}

	// Public entry point; the second argument is ignored.
	public WebDialogViewClient(WebDialog dialog, WebDialogViewClient unused) {
		this(dialog);
	}

	/**
	 * Set once by the private constructor and read by every callback below.
	 */
	final WebDialog dialog;

	public void onPageFinished(WebView view, String url) {
		// Before the finish event is forwarded, the two-argument WebDialog.a is called with false.
		WebDialog.a(dialog, false);
		WebDialog.a(dialog).onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		WebDialog.a(dialog).onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		WebDialog.a(dialog).onReceivedError(view, errorCode, description,
				failingUrl);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return WebDialog.a(dialog).shouldOverrideUrlLoading(view, url);
	}
}
