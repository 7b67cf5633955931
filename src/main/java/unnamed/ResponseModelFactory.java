package unnamed;

/**
 * Provides the graph's ResponseModel. Called by ComponentFactory.
 */
public final class ResponseModelFactory {
    private ResponseModelFactory() {}

    public static ResponseModel provide(ResponseRemoteDataSource responseRemoteDataSource) {
        return new ResponseModel(responseRemoteDataSource);
    }
}
