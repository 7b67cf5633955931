/*
 * Key made of a string, a group id and a version, used for equality and hashing.
 */
package unnamed;

import android.text.TextUtils;

class SearchKey implements PlaceholderMarker {

    private String key;
    private int groupId;
    private int version;

    SearchKey(String key, int groupId, int version) {
        this.key = key;
        this.groupId = groupId;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SearchKey)) {
            return false;
        }

        SearchKey s = (SearchKey) o;
        // The group id only takes part in the comparison when both sides have one
        if(groupId >= 0 && s.groupId >= 0) {
            return TextUtils.equals(this.key, s.key) && this.groupId == s.groupId && this.version == s.version;
        } else {
            // For example ("a", -1, 2) equals ("a", 5, 2), because the negative id drops the group
            // from the check.
            return TextUtils.equals(this.key, s.key) && this.version == s.version;
        }
    }

    @Override
    public int hashCode() {
        // The group id is left out of the hash because equals can ignore it, and keys that are
        // equal under equals must hash alike.
        return HashUtils.hash(this.key, this.version);
    }
}
