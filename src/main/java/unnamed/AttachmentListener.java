package unnamed;

/**
 * Receives events when an Attachable is attached or detached, and the create-post screen's
 * choices: the community list, and the camera, gallery or video as the source of an attachment.
 */
public interface AttachmentListener {

  default void onAttached(Attachable attachable) {}
  default void onDetached(Attachable attachable) {}

  void openCommunityList();

  void onCameraSelected();

  void onGallerySelected();

  void onVideoSelected();
}
