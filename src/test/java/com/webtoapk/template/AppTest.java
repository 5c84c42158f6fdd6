/*
 * Robolectric tests that drive WebViewActivity end to end. They cover the update banner and its
 * lasting dismissal; the Bluetooth bridge's dialog, open-failure and permission-denial paths; the
 * ad check report with and without test mode; and the OneSignal and speech stubs. start keeps the
 * activity and its WebView in fields so later steps can inspect them.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import ads.AdLoadTask;
import ads.WebBluetoothBridge;

import com.getcapacitor.community.speechrecognition.SpeechRecognition;
import com.getcapacitor.community.speechrecognition.a;
import com.onesignal.common.modeling.Model;
import com.onesignal.common.modeling.SingletonModelStore;
import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessagePage;
import com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private WebViewActivity activity;
    private WebView webView;

    /**
     * Relies on the layout WebViewActivity builds: the root LinearLayout is the first child of the
     * content view, and the WebView is always its last child, whether or not a banner sits above
     * it.
     */
    private LinearLayout start(Intent intent) {
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        webView = (WebView) root.getChildAt(root.getChildCount() - 1);
        return root;
    }

    private String report() {
        // Reads the JSON report that the ad check stored in the activity's result intent.
        return shadowOf(activity).getResultIntent().getStringExtra("ad_check_result");
    }

    @Test
    public void startShowsPageUnderBannerThatClosesForGood() {
        LinearLayout root = start(null);
        // The URL comes from the app_config.json asset that the activity loads at start.
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
        ((LinearLayout) root.getChildAt(0)).getChildAt(1).performClick();
        // Clicking Close leaves only the WebView, and a freshly started activity also has no
        // banner, because the dismissal for this tag is stored.
        assertEquals(1, root.getChildCount());
        assertEquals(1, start(null).getChildCount());
    }

    @Test
    public void bluetoothOpensEnableScreenOrReportsWhyNot() {
        start(null);
        // Granting first makes requestPermission take the immediate path, so the dialog appears
        // without any permission result being delivered.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        WebBluetoothBridge bridge = (WebBluetoothBridge) shadowOf(webView).getJavascriptInterface("WebBluetooth");
        bridge.requestEnable("t");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        // With activity checking on, the second click's start has no activity to resolve to, and
        // the bridge reports open_failed for tag t.
        shadowOf(activity.getApplication()).checkActivities(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Turned back off so later starts in this test are not checked.
        shadowOf(activity.getApplication()).checkActivities(false);
        assertEquals("window.onWebBluetoothError(\"t\", \"open_failed\")", shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        bridge.requestEnable("u");
        // Answers the pending system request by hand with -1, the value of PERMISSION_DENIED,
        // which reaches the page as permission_denied for tag u.
        activity.onRequestPermissionsResult(1, new String[0], new int[]{-1});
        assertEquals("window.onWebBluetoothError(\"u\", \"permission_denied\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void adCheckReportsEachFormatOrNoTestMode() throws Exception {
        start(new Intent().putExtra("ad_check", true));
        // With only the ad_check extra, the report is no_test_mode with an empty format list and
        // testDevice false.
        assertEquals("{\"status\":\"no_test_mode\",\"formats\":[],\"testDevice\":false}", report());
        // A fresh activity supplies the result slot for the next report.
        start(null);
        // rewarded has an id but is turned off
        JSONObject config = new JSONObject().put("admobBannerId", " ca-app-pub-1/2 ").put("mrecAdId", "bad").put("rewardAdId", "ca-app-pub-1/3");
        new AdLoadTask("device", false, activity, activity.getIntent(), new AppConfig(config)).run();
        // The stub ad answers are posted to the main looper, so idling it delivers every load
        // result and then the report.
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray formats = new JSONObject(report()).getJSONArray("formats");
        assertEquals("loaded", formats.getJSONObject(0).getString("status"));
        // This is the stub error's code and message joined by the finisher.
        assertEquals("1: Invalid ad unit ID.", formats.getJSONObject(1).getString("error"));
        assertEquals("skipped", formats.getJSONObject(3).getString("status"));
    }

    @Test
    public void oneSignalEventsReachSubscribedHandlers() {
        List<Object> seen = new ArrayList<>();
        IAMLifecycleService service = new IAMLifecycleService();
        service.subscribe((message, page) -> seen.add(page));
        SingletonModelStore store = new SingletonModelStore();
        store.subscribe((model, tag) -> seen.add(tag));
        InAppMessagePage page = new InAppMessagePage();
        service.messagePageChanged(new InAppMessage(), page);
        store.replace(new Model(), "HYDRATE");
        // Both handlers append to one list, so the order shows that each event reached its own
        // handler in call order.
        assertEquals(List.of(page, "HYDRATE"), seen);
    }

    @Test
    public void speechStartListensInLanguage() {
        // start posts its work to the main looper, so the looper is idled before the recognizer's
        // intent is read.
        new SpeechRecognition(start(null).getContext()).start(new a(), true, "de-DE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de-DE", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
