package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The skills the picker offers, from the "skillsConfig" entry of the app config: "topSkills" are
 * suggested up front, "allSkills" are searched as the user types.
 */
public class SkillsRepository {
    private static SkillsRepository instance;

    private SkillsRepository() {
    }

    public static synchronized SkillsRepository getInstance() {
        if (instance == null) {
            instance = new SkillsRepository();
        }
        return instance;
    }

    /** The suggested skills, or null when the config names none. */
    public List<RideModel> getTopSkills() {
        List<String> names = names("topSkills");
        return names == null ? null : new SkillMapper().toSkills(names);
    }

    /** Every known skill; empty when the config names none. */
    public List<RideModel> getAllSkills() {
        return new SkillMapper().toSkills(names("allSkills"));
    }

    private List<String> names(String key) {
        Map<String, Object> config = AppConfigStore.getInstance().getConfig();
        Object skills = config == null ? null : config.get("skillsConfig");
        Object list = skills instanceof Map ? ((Map<?, ?>) skills).get(key) : null;
        if (!(list instanceof List)) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Object name : (List<?>) list) {
            if (name != null) {
                names.add(name.toString());
            }
        }
        return names;
    }
}
