/*
 * Converts a RideResponse to a RideDomainModel via the shared mapper registry, then passes the
 * result through ProvisionChecks.requireNonNullProvided.
 */
package unnamed;

public final class RideConverter implements Provider<RideDomainModel> {

    public static RideDomainModel convert(RideResponse rideResponse) {
        return ProvisionChecks.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.toDomainModel(rideResponse));
    }

}
