/*
 * Calls ownerProducer again on every invocation and keeps no result, so any caching must come from
 * the caller.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer12(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()

}
