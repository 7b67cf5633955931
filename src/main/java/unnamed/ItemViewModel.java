package unnamed;

import co.soldario.smart.postvehicle.data.local.PostSmartActionDetails;
import co.soldario.smart.postvehicle.data.local.SmartCategories;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The sMart section of the app config as the post screens use it: the title of the "I want to"
 * chooser, its post actions (sell, buy, rent out, rent in) and the categories they offer.
 */
public class ItemViewModel {
    @SerializedName("title")
    private String title;
    @SerializedName("postActions")
    private List<PostSmartActionDetails> postActions;
    @SerializedName("categories")
    private SmartCategories smartCategories;

    public String getTitle() {
        return title;
    }

    public List<PostSmartActionDetails> getPostActions() {
        return postActions != null ? postActions : new ArrayList<>();
    }

    public SmartCategories getSmartCategories() {
        return smartCategories;
    }
}
