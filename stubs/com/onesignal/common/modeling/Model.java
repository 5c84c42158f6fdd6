// OneSignal SDK stand-in.
package com.onesignal.common.modeling;

public class Model {
}
