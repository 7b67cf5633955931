package unnamed;

/**
 * Provides the graph's RidesActionManager. Called by ComponentFactory.
 */
public final class RidesActionManagerFactory {
    private RidesActionManagerFactory() {}

    public static RidesActionManager provide(RidesActionRepository ridesActionRepository) {
        return new RidesActionManager(ridesActionRepository);
    }
}
