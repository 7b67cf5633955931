/*
 * Declares four integer-valued comparisons between a source string and a target string.
 */
package unnamed;

interface StringMetric {
    int distance(String source, String target);

    int similarity(String source, String target);

    int ratio(String source, String target);

    int weight(String source, String target);
}
