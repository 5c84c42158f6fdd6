// OneSignal SDK stand-in.
package com.onesignal.common.modeling;

import ads.ActionCallback;
import ads.VoidResult;

import java.util.ArrayList;
import java.util.List;

public class SingletonModelStore {
    private final List<ISingletonModelStoreChangeHandler> handlers = new ArrayList<>();

    public void subscribe(ISingletonModelStoreChangeHandler handler) {
        handlers.add(handler);
    }

    public void replace(Model model, String tag) {
        handlers.forEach(new ActionCallback(1, model, tag)::invoke);
    }

    public static VoidResult b(Model model, String tag, ISingletonModelStoreChangeHandler handler) {
        handler.onModelReplaced(model, tag);
        return VoidResult.INSTANCE;
    }
}
