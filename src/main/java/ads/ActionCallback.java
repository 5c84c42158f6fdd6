/*
 * Runs one of three callbacks, chosen by kind, on the single argument it receives. Kind 0 passes
 * the captured message, page and incoming handler to IAMLifecycleService.d. Kind 1 passes the
 * captured model, string and incoming change handler to SingletonModelStore.b. Any other kind
 * treats the argument as a permission result.
 */
package ads;

import com.onesignal.common.modeling.ISingletonModelStoreChangeHandler;
import com.onesignal.common.modeling.Model;
import com.onesignal.common.modeling.SingletonModelStore;
import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessagePage;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;
import com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService;

public final class ActionCallback implements OneArgFunction {
    public final Object first;
    public final Object second;
    /**
     * Chooses the branch in invoke. The casts of first and second depend on it, so objects that
     * don't match the kind fail with a ClassCastException only when invoke runs.
     */
    public final int kind;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return IAMLifecycleService.d((InAppMessage) this.first, (InAppMessagePage) this.second, (IInAppLifecycleEventHandler) obj);
            case 1:
                return SingletonModelStore.b((Model) this.first, (String) this.second, (ISingletonModelStoreChangeHandler) obj);
            default:
                // Permission result: run the action when granted, otherwise report the denial
                NoArgAction action = (NoArgAction) this.first;
                OneArgFunction onDenied = (OneArgFunction) this.second;
                // A null argument throws NullPointerException on unboxing.
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    action.invoke();
                    return VoidResult.INSTANCE;
                }
                // The denial callback gets the fixed reason string, and its return value is
                // ignored.
                onDenied.invoke("permission_denied");
                return VoidResult.INSTANCE;
        }
    }
}
