package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write AddressSearchFragment's injected fields.
 */
public final class AddressSearchFragmentInjector {
    private AddressSearchFragmentInjector() {}

    public static void injectPresenter(AddressSearchFragment instance, AddressSearchPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
