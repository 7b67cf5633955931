package unnamed;

/**
 * Entry point to the app graph's CabpoolPresenter, for screens that Hilt does not inject.
 */
public interface CabpoolPresenterProvider {
    CabpoolPresenter getPresenter();
}
