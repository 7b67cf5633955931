/*
 * Static wrappers that return a Guava ValueGraph node's predecessors or successors as raw
 * Iterables.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public final class GraphNeighbors {
    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
