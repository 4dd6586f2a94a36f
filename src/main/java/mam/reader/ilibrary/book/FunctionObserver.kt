/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality follows the wrapped function.
 */
package mam.reader.ilibrary.book

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Any Observer that also exposes a function delegate equals this one when the two delegates
     * are equal, and hashCode matches this.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == (other as FunctionAdapter).functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
