package unnamed;

import java.io.IOException;

/**
 * Output goes to any Appendable, such as a StringBuilder or a Writer.
 */
public interface TextWriter {
    /** Writes a textual representation of this instance to {@code out}. */
    public void writeTo(Appendable out) throws IOException;
}
