// OneSignal SDK stand-in.
package com.onesignal.inAppMessages.internal.lifecycle;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessagePage;

public interface IInAppLifecycleEventHandler {
    void onMessagePageChanged(InAppMessage message, InAppMessagePage page);
}
