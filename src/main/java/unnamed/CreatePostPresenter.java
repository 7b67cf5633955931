package unnamed;

import java.io.File;

/** The post being composed on the create-post screen: its community and attached media. */
public interface CreatePostPresenter {

    void setCommunity(CommunityModel community);

    void attachCroppedImage(File image);

    void attachMediaFile(File media);
}
