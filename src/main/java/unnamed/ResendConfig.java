/*
 * Immutable ResendSettings holding a resend id and an updates flag. It converts to and from a
 * LiveDataHolder bundle under the keys resend_id and updates_enabled.
 */
package unnamed;

public final class ResendConfig implements ResendSettings {
   private final String resendId;
   private final boolean updatesEnabled;

   private ResendConfig() {
      this.resendId = "";
      this.updatesEnabled = true;
   }

   private ResendConfig(String resendId, boolean updatesEnabled) {
      this.resendId = resendId;
      this.updatesEnabled = updatesEnabled;
   }

   public static ResendSettings createDefault() {
      return new ResendConfig();
   }

   public static ResendSettings fromBundle(LiveDataHolder bundle) {
      // Missing keys fall back to the same values createDefault uses: an empty id and updates on.
      String resendId = bundle.getString("resend_id", "");
      boolean updatesEnabled = bundle.optBoolean("updates_enabled", Boolean.valueOf(true));
      return new ResendConfig(resendId, updatesEnabled);
   }

   @Override
   public LiveDataHolder toBundle() {
      LiveDataHolder bundle = DefaultLiveDataHolder.create();
      bundle.putString("resend_id", this.resendId);
      // Writes the same keys fromBundle reads, so a round trip gives back equal settings.
      bundle.putBoolean("updates_enabled", this.updatesEnabled);
      return bundle;
   }

   @Override
   public String getResendId() {
      return this.resendId;
   }

   @Override
   public boolean isUpdatesEnabled() {
      return this.updatesEnabled;
   }
}
