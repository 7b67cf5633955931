package unnamed;

import java.io.Serializable;

/**
 * Which parts of the subscription screen the backend asks to show.
 */
public class Visibility implements Serializable {
}
