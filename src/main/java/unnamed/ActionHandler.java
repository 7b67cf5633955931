package unnamed;

public interface ActionHandler
{
  /**
   * Handles one dispatched event.
   */
  void handle(Event2 event);
}
