package unnamed;

/**
 * State that the app chooser row layout declares as a variable; each row holder gets its own.
 * The layout binds none of its members.
 */
public class StateModel {
}
