/*
 * Untyped one-argument callback; the Bluetooth bridge receives a reason string through it.
 */
package ads;

public interface OneArgFunction {
    Object invoke(Object obj);
}
