package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns skill names (the user's saved skills, the config's skill lists) into skill chips.
 */
public class SkillMapper {

    public List<RideModel> toSkills(List<String> names) {
        List<RideModel> skills = new ArrayList<>();
        if (names == null) {
            return skills;
        }
        for (String name : names) {
            if (name != null && !name.trim().isEmpty()) {
                RideModel skill = new RideModel();
                skill.setName(name.trim());
                skills.add(skill);
            }
        }
        return skills;
    }

    /** The names of the chips, as the profile stores them. */
    public List<String> toNames(List<RideModel> skills) {
        List<String> names = new ArrayList<>();
        if (skills != null) {
            for (RideModel skill : skills) {
                names.add(skill.getName());
            }
        }
        return names;
    }
}
