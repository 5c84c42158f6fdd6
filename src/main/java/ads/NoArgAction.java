/*
 * Callback with no arguments and no result, used as the permission-granted action.
 */
package ads;

public interface NoArgAction {
    void invoke();
}
