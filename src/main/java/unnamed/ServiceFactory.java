/*
 * Provides the ApiService that ServiceModule builds from a builder, passing the result through
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ServiceFactory implements InstanceFactory<ApiService> {
  public static ApiService provideService(ServiceBuilder builder) {
    return ProvisionChecks.checkNotNull(ServiceModule.INSTANCE.provideService(builder));
  }
}
