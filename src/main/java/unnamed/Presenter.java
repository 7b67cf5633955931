package unnamed;

/**
 * Presenter a binding hands its views' actions to; the wallet layout binds one.
 */
public interface Presenter {
}
