/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call forces ownerDelegate
 * to compute its value and later calls reuse it.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelsStoreProvider23(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :

    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
