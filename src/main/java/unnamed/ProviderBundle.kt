/*
 * Contract exposing a bundle's provider and data plus a mutable Long value.
 */
package unnamed

interface ProviderBundle {

	val provider: BundleProvider

	val data: BundleData

	var value: Long
}
