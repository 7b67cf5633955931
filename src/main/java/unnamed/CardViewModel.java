package unnamed;

/**
 * The card state that the trip card layouts hand on to their included base card binding; the
 * bindings read no member of it.
 */
public class CardViewModel {
}
