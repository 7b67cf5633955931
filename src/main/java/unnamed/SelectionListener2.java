package unnamed;

/**
 * Callbacks for a Skill being selected or deselected.
 */
public interface SelectionListener2 {
  void onItemSelected(Skill item);

  void onItemDeselected(Skill item);
}
