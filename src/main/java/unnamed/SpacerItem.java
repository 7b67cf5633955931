package unnamed;

/**
 * An empty spacer entry of a sectioned list; {@link SectionedAdapter} gives it view type 2.
 */
public class SpacerItem implements Range {
}
