package unnamed

import android.location.Location

/**
 * Finds the address of a location for the route, post-ride and ride preference screens: the
 * lookup of LocationAddressRepository on the geocode data source.
 */
class GeoLookup(geoLookupRemoteDataSource: GeoLookupRemoteDataSource) {
    private val repository = LocationAddressRepository(geoLookupRemoteDataSource)

    fun fetchAddressFromLocation(requestCode: Int?, location: Location?, callback: AddressResultCallback?) {
        repository.getAddressDetailsFromLocation(requestCode, location, callback)
    }

    fun reverseGeocode(requestCode: Int?, location: Location?, callback: AddressResultCallback?) {
        repository.getAddressDetailsFromLocation(requestCode, location, callback)
    }
}
