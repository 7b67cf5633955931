/*
 * Provides state by wrapping the initial value in a ValueHolder, while the default factory goes to
 * the base provider.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class DefaultStateProvider<T>(
    defaultFactory: () -> T
) : BaseStateProvider<T>(defaultFactory) {

    @Composable
    override fun createState(initialValue: T): State<T> = ValueHolder(initialValue)
}
