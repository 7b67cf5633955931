package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the SMeetMatchesApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class SMeetMatchesApiFactory {
    private SMeetMatchesApiFactory() {}

    public static SMeetMatchesApi provide(Retrofit retrofit) {
        return retrofit.create(SMeetMatchesApi.class);
    }
}
