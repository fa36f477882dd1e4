package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Calls onChanged with each value the LiveData takes while this owner is active. */
fun <T> LifecycleOwner.observe(data: LiveData<T>, onChanged: (T?) -> Unit) = data.observe(this) { onChanged(it) }
