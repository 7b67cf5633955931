package unnamed;

/**
 * An entry of a sectioned list ({@link SectionedAdapter}): a row, a header ({@link RangeBounds})
 * or a spacer.
 */
public interface Range {
}
