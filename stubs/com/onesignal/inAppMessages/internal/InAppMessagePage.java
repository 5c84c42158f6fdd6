// OneSignal SDK stand-in.
package com.onesignal.inAppMessages.internal;

public class InAppMessagePage {
}
