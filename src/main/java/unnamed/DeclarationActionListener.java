package unnamed;

/**
 * Told when the user confirms a declaration; the tag says which declaration it was.
 */
public interface DeclarationActionListener {

    void onDeclarationAction(String tagName);
}
