package unnamed;

/** Something an AttachmentListener is told about when it is attached or detached. */
public interface Attachable {
}
