/*
 * Names five kinds of list change, with single and all-items forms of removal and update.
 */
package unnamed;

public enum ListChangeType {
  Add,
  Remove,
  RemoveAll,
  Update,
  UpdateAll,
}
