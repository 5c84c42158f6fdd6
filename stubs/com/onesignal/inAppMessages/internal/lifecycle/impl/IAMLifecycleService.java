// OneSignal SDK stand-in.
package com.onesignal.inAppMessages.internal.lifecycle.impl;

import ads.ActionCallback;
import ads.VoidResult;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessagePage;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;

import java.util.ArrayList;
import java.util.List;

public class IAMLifecycleService {
    private final List<IInAppLifecycleEventHandler> handlers = new ArrayList<>();

    public void subscribe(IInAppLifecycleEventHandler handler) {
        handlers.add(handler);
    }

    public void messagePageChanged(InAppMessage message, InAppMessagePage page) {
        handlers.forEach(new ActionCallback(0, message, page)::invoke);
    }

    public static VoidResult d(InAppMessage message, InAppMessagePage page, IInAppLifecycleEventHandler handler) {
        handler.onMessagePageChanged(message, page);
        return VoidResult.INSTANCE;
    }
}
