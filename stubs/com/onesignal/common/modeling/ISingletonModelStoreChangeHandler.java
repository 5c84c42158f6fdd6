// OneSignal SDK stand-in.
package com.onesignal.common.modeling;

public interface ISingletonModelStoreChangeHandler {
    void onModelReplaced(Model model, String tag);
}
