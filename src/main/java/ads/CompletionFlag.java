/*
 * A mutable box passed by reference, so several callbacks share one done state.
 */
package ads;

public final class CompletionFlag {
    public boolean done;
}
