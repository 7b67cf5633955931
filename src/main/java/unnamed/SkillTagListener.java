package unnamed;

/**
 * Told when a skill chip is tapped: to add a suggested skill or remove an added one.
 */
public interface SkillTagListener {

    void onTagAdded(RideModel skill);

    void onTagRemoved(RideModel skill);
}
