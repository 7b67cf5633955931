package unnamed;

import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the sMeet matches into their cards, one card per match in the same order, so a card's
 * index is its match's index.
 */
public class MatchSorter {

    public List<MatchCard> sort(List<SMeetMatchesResult> matches) {
        List<MatchCard> cards = new ArrayList<>();
        for (SMeetMatchesResult match : matches) {
            ImageModel image = new ImageModel();
            image.setUrl(match.getImageUrl() != null ? match.getImageUrl() : "");
            String name = TextUtils.join(" ", nonEmpty(match.getFirstName(), match.getLastName()));
            cards.add(new MatchCard(match.getUserId(), name, image, "CONNECT".equals(match.getStatus())));
        }
        return cards;
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> out = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                out.add(part);
            }
        }
        return out;
    }
}
