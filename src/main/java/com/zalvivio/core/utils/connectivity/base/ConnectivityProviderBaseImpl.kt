/*
 * Base that owns the listener set. It calls the subclass's subscribe when the first listener
 * arrives and unsubscribe after the last one leaves, and it delivers the subclass's changes
 * through dispatchChange on the main looper.
 */
package com.zalvivio.core.utils.connectivity.base

import android.os.Handler
import android.os.Looper
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider.ConnectivityStateListener
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider.NetworkState

/**
 * Keeps the listeners and subscribes to the system only while there is at least one; changes are
 * delivered on the main thread.
 */
abstract class ConnectivityProviderBaseImpl : ConnectivityProvider {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A listener added twice is kept once, and listeners are called in the order they were added.
     */
    private val listeners = linkedSetOf<ConnectivityStateListener>()
    private var subscribed = false

    override fun addListener(listener: ConnectivityStateListener) {
        listeners.add(listener)
        // The new listener gets the current state at once, on the calling thread, before any
        // subscription exists.
        listener.onStateChange(getNetworkState())
        verifySubscription()
    }

    override fun removeListener(listener: ConnectivityStateListener) {
        listeners.remove(listener)
        verifySubscription()
    }

    private fun verifySubscription() {
        if (!subscribed && listeners.isNotEmpty()) {
            subscribe()
            subscribed = true
        } else if (subscribed && listeners.isEmpty()) {
            unsubscribe()
            subscribed = false
        }
    }

    protected fun dispatchChange(state: NetworkState) {
        handler.post {
            // Iterating a copy lets a listener add or remove listeners while it is being called.
            for (listener in listeners.toList()) listener.onStateChange(state)
        }
    }

    protected abstract fun subscribe()

    protected abstract fun unsubscribe()
}
