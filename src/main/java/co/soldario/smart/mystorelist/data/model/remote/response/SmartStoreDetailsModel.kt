package co.soldario.smart.mystorelist.data.model.remote.response

/**
 * The listings screens' name for a listing: the same model as unnamed.VehicleDetailsModel.
 */
typealias SmartStoreDetailsModel = unnamed.VehicleDetailsModel
