/*
 * Static pass-throughs to a Guava Graph's predecessors and successors of a node, returned as raw
 * Iterables.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class GraphEdges
{
    public static Iterable predecessors(Graph graph, Object node)
    {
        return graph.predecessors(node);
    }

    public static Iterable successors(Graph graph, Object node)
    {
        return graph.successors(node);
    }
}
