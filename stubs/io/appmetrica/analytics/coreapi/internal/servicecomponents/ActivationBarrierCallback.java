// Stands in for AppMetrica's ActivationBarrierCallback (analytics SDK, not rebuilt).
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
