/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each onChanged value to that lambda.
 * Equality and hashing use the wrapped function, so two adapters built around the same lambda
 * compare equal and hash alike.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ActivityFragmentObserverAdapter<T>(private val `function`: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            this.functionDelegate == (other as FunctionAdapter).functionDelegate


    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
