package unnamed;

/**
 * Receives events when an Attachable is attached or detached.
 */
public interface AttachmentListener {

  void onAttached(Attachable attachable);
  void onDetached(Attachable attachable);
}
