/*
 * Builds the single screen: an optional dismissible update banner above a WebView that loads the
 * configured URL with JavaScript enabled and a Bluetooth bridge named WebBluetooth. When started
 * with the ad_check extra, it also runs the ad check, whose report becomes this activity's result.
 * It also runs permission requests for the bridge one at a time, keeping the pending callbacks in
 * a field until the system answers.
 */
package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.ActionCallback;
import ads.AdLoadTask;
import ads.NoArgAction;
import ads.OneArgFunction;
import ads.ViewClickHandler;
import ads.WebBluetoothBridge;

public class WebViewActivity extends Activity {
    /**
     * Holds only the latest request's callbacks; a second request made before the first is
     * answered replaces it.
     */
    private ActionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig config = AppConfig.load(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String tag = config.json.optString("updateTag");
        // The banner shows only when updateTag is set and no dismissed_ flag for that exact tag is
        // stored, so a new tag shows the banner again after an older one was closed.
        if (!tag.isEmpty() && !getSharedPreferences("remote_update_ui", MODE_PRIVATE).getBoolean("dismissed_" + tag, false)) {
            LinearLayout banner = new LinearLayout(this);
            TextView message = new TextView(this);
            message.setText(config.json.optString("updateMessage"));
            banner.addView(message);
            Button close = new Button(this);
            close.setText("Close");
            close.setOnClickListener(new ViewClickHandler(this, tag, banner));
            banner.addView(close);
            root.addView(banner);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebBluetoothBridge(this, webView), "WebBluetooth");
        webView.loadUrl(config.json.optString("url"));
        // Height 0 with weight 1 lets the WebView fill whatever space the banner leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("ad_check", false)) {
            new AdLoadTask(intent.getStringExtra("test_device_id"), (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, this, intent, config).run();
        }
    }

    public void requestPermission(String permission, NoArgAction onGranted, OneArgFunction onDenied) {
        permissionCallback = new ActionCallback(2, onGranted, onDenied);
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            // An already granted permission answers at once, with no system prompt and no later
            // result callback.
            permissionCallback.invoke(true);
        } else {
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, counts as denied; requestCode
        // is not checked, so any result goes to the latest callbacks.
        permissionCallback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
