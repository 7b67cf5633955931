package unnamed;

/**
 * The skills picker shown inside SkillsInterestsActivity (SkillsFragment); the activity keeps it
 * once the fragment reports that the user has no skills yet.
 */
public interface SkillsListener {
}
