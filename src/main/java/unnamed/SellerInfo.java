package unnamed;

/**
 * The seller of a sMart vehicle listing, as the vehicle card binding (SmartVehicleBinding, through
 * FragmentRideDetailBinding) holds it; no view of this version reads a field of it.
 */
public class SellerInfo {
}
