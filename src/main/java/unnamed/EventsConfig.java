/*
 * Lazily created singleton that reads the eventsConfig map out of AppConfigStore's config once, on
 * the first getInstance call. It then looks up event values by name with case-insensitive key
 * matching.
 */
package unnamed;

import java.util.Map;

public class EventsConfig {

   private Map<String, Object> config = null;
   private Map<String, Object> eventsConfig = null;
   private static EventsConfig instance;

   /**
    * If the config or its eventsConfig entry is absent, eventsConfig stays null and every lookup
    * returns null.
    */
   private EventsConfig() {
      this.config = AppConfigStore.getInstance().getConfig();
      if (this.config != null) {
         this.eventsConfig = (Map<String, Object>) this.config.get("eventsConfig");
      }
   }

   public static EventsConfig getInstance() {
      if (instance == null) {
         instance = new EventsConfig();
      }
      return instance;
   }

   public Object getEventValue(String eventName) {
      if (eventsConfig != null && eventName != null) {
         String key = eventName;

         Object result = null;

         // Scans all entries instead of calling get so that keys match ignoring case; if several
         // keys differ only in case, the last one iterated wins.
         for (Map.Entry<String, Object> entry : eventsConfig.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
               result = entry.getValue();
            }
         }
         return result;

      }
      return null;
   }
}
