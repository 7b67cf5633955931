package unnamed;

import java.io.IOException;

/**
 * Interface for implementing instances that are capable of serializing data types.
 *
 * @param <T> data type
 */
public interface Serializer<T> {
  /**
   * Serialize an object to an appendable.
   *
   * @param t value to serialize
   * @param appendable the appendable to write the data to
   * @param runtimeContext serializer context
   * @throws IOException if an error occurs writing to the appendable
   */
  <E extends T> void write(E t, Appendable appendable, SerializerContext runtimeContext)
      throws IOException;
}
