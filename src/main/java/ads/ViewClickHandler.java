/*
 * Click listener that does one of two things, fixed by which constructor built it. Mode 0, built
 * from a Bluetooth bridge, an intent and a tag, starts the intent from the bridge's context. If
 * that throws, it logs a warning and passes the tag to the bridge's handleOpenFailure. Mode 1,
 * built from an activity, a tag and a banner layout, records the banner as dismissed in private
 * preferences and detaches the layout from its parent.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.webtoapk.template.WebViewActivity;

public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final String tag;
    /**
     * Holds the Intent in mode 0 and the banner LinearLayout in mode 1.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WebBluetoothBridge webBluetoothBridge = (WebBluetoothBridge) this.owner;
                Intent intent = (Intent) this.target;
                String str = this.tag;
                try {
                    webBluetoothBridge.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log.w("WebBluetooth", "could not open " + intent, e);
                    webBluetoothBridge.handleOpenFailure(str);
                    return;
                }
            default:
                // Remember the dismissal and remove the banner from its parent
                WebViewActivity webViewActivity = (WebViewActivity) this.owner;
                String str2 = this.tag;
                LinearLayout linearLayout = (LinearLayout) this.target;
                // The key is built from the tag, so tag "v2" is stored as "dismissed_v2". apply
                // writes in the background, and the flag is saved before the view is removed.
                webViewActivity.getSharedPreferences("remote_update_ui", Context.MODE_PRIVATE).edit().putBoolean("dismissed_" + str2, true).apply();
                ViewParent parent = linearLayout.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                // A layout with no ViewGroup parent, such as one already removed by an earlier
                // click, is left alone, but the flag is still written.
                if (viewGroup == null) {
                    return;
                }
                viewGroup.removeView(linearLayout);
                return;
        }
    }

    public ViewClickHandler(WebViewActivity webViewActivity, String tag, LinearLayout linearLayout) {
        this.mode = 1;
        this.owner = webViewActivity;
        this.tag = tag;
        this.target = linearLayout;
    }

    /**
     * Sets mode 0. The intent goes into target and the tag into tag, while the other constructor
     * places them the other way round.
     */
    public ViewClickHandler(WebBluetoothBridge webBluetoothBridge, Intent intent, String tag) {
        this.mode = 0;
        this.owner = webBluetoothBridge;
        this.target = intent;
        this.tag = tag;
    }
}
