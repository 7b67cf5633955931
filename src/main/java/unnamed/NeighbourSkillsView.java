package unnamed;

/**
 * The sMeet skills screen (NeighbourSkillsFragment) as its host sees it.
 */
public interface NeighbourSkillsView {
}
