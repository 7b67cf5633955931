/*
 * Keeps one value for a delegated property and lets subclasses veto or react to each write. Reads
 * return the stored value, while writes consult beforeChange before storing and then call
 * afterChange.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("RedundantVisibilityModifier")
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V>
{
	private var value = initialValue

	protected open fun beforeChange(
    property: KProperty<*>,
    oldValue: V,
    newValue: V,
  ): Boolean { return true }


	protected open fun afterChange(
    property: KProperty<*>,
    oldValue: V,
    newValue: V,
  ) {}

	override public fun getValue(thisRef: Any?, property: KProperty<*>): V { return value }

	override public fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    val oldValue = this.value
    // A false veto keeps the old value and skips afterChange entirely.
    if (!beforeChange(property, oldValue, value)) { return }
    this.value = value
    afterChange(property, oldValue, value)
  }

  override fun toString(): String { return "ObservableProperty(value=$value)" }
}
