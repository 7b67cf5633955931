/*
 * Holds one skill entry read through Gson, with a name, a checked flag and a flag saying whether
 * its chip may be checked; two entries count as equal when their names match ignoring case.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class Skill {

    @SerializedName("skill")
    private String skill;

    /**
     * Starts as true, so JSON that omits this key leaves the chip checkable.
     */
    @SerializedName("isChipCheckable")
    private boolean isChipCheckable = true;

    @SerializedName("checked")
    private boolean isChecked;

    public String getSkill() {
        return skill;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isChipCheckable() {
        return isChipCheckable;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChipCheckable(boolean chipCheckable) {
        isChipCheckable = chipCheckable;
    }

    @Override
    public boolean equals(Object upcomingSkill) {
        // Only the name is compared, ignoring case, so "Java" equals "java" whatever the checked
        // or checkable flags hold.
        if (upcomingSkill instanceof Skill) {
            return ((Skill) upcomingSkill).getSkill().equalsIgnoreCase(this.skill);
        }
        return false;
    }

    public void setSkillName(String skill) {
        this.skill = skill;
    }
}
