package unnamed;

/** Told by PreviewLinkEditText when the user cuts, copies or pastes through the context menu. */
public interface CopyPasteListener {
    void onCut();

    void onCopy();

    void onPaste();
}
