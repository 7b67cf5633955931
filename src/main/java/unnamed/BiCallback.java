/*
 * Two-argument callback returning nothing; as a functional interface it accepts lambdas.
 */
package unnamed;

@FunctionalInterface
public interface BiCallback<T1, T2> {
    void callback(T1 t1, T2 t2);
}
