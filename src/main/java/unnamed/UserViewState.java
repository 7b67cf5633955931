package unnamed;

/**
 * The view state of a user card (profile details, neighbour list) that the bindings hand on to
 * their nested user views; it carries nothing they read yet.
 */
public class UserViewState {
}
