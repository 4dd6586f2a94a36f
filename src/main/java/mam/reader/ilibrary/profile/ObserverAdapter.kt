/*
 * Adapts a Kotlin function to an androidx Observer and passes each onChanged value straight to
 * that function.
 */
package mam.reader.ilibrary.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [Observer] that forwards to a function; equality follows the wrapped function. */
private class ObserverAdapter<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) = function(value)

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whichever
     * wrapper instance holds it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
