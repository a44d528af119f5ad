/*
 * Holds the context, local store and configuration that a ServiceClient is built with, unchanged,
 * with no behaviour of its own.
 */
package service;

import android.content.Context;

import persistence.LocalStore;

/** The client TagStateStore builds from its three providers. */
public final class ServiceClient {
    public final Context context;
    public final LocalStore store;
    public final ServiceConfig config;

    public ServiceClient(Context context, LocalStore store, ServiceConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
