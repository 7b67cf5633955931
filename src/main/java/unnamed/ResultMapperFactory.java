/*
 * Static provider that obtains a ResultMapper from ResultMapperModule and passes it through
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ResultMapperFactory implements BindingFactory<ResultMapper> {
    public static ResultMapper provideResultMapper(ResultMapperDependency dependency) {
        return ProvisionChecks.checkNotNull(ResultMapperModule.INSTANCE.provideResultMapper(dependency));
    }
}
