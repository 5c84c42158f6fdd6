/*
 * Gives the page a JavaScript method that asks for the Bluetooth connect permission and then shows
 * a dialog whose button leads to the system screen for turning Bluetooth on. Every failure goes
 * back to the page as a call to window.onWebBluetoothError with the caller's tag and a reason
 * string.
 */
package ads;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.webtoapk.template.WebViewActivity;

import org.json.JSONObject;

public final class WebBluetoothBridge {
    public final WebViewActivity context;
    private final WebView webView;

    public WebBluetoothBridge(WebViewActivity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void requestEnable(String tag) {
        // JavaScript interface calls arrive off the main thread, so the work is moved to the UI
        // thread before any dialog is built. The click listener is attached after show(), because
        // getButton gives null until the dialog is shown.
        context.runOnUiThread(() -> context.requestPermission(Manifest.permission.BLUETOOTH_CONNECT, () -> new AlertDialog.Builder(context)
                .setPositiveButton("Turn on Bluetooth", null).show().getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ViewClickHandler(this, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), tag)), reason -> {
            reportError(tag, (String) reason);
            return VoidResult.INSTANCE;
        }));
    }

    public void handleOpenFailure(String tag) {
        reportError(tag, "open_failed");
    }

    private void reportError(String tag, String reason) {
        // JSONObject.quote turns each value into a quoted, escaped script string, e.g. tag t and
        // reason open_failed give window.onWebBluetoothError("t", "open_failed").
        webView.evaluateJavascript("window.onWebBluetoothError(" + JSONObject.quote(tag) + ", " + JSONObject.quote(reason) + ")", null);
    }
}
