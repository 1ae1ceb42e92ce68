/*
 * A modifier element exposing a typed modifier-local key together with a value of that type.
 */
package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    val key: ProvidableModifierLocal<T>
    val value: T
}
