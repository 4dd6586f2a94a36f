/*
 * Passes each call to the supplied owner producer and returns its result as is, without caching
 * it.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelStoreOwner

private class ActivityFragmentViewModelsDefault12(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
