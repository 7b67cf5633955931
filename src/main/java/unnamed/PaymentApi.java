package unnamed;

/**
 * Entry point that hands ride payments their {@link PaymentRepository}
 * (EntryPointAccessors.fromApplication(context, PaymentApi.class).createRepository()).
 */
public interface PaymentApi {
    PaymentRepository createRepository();
}
