package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the chosen language to a context and remembers it in default shared preferences.
 */
public class LocaleHelper {

	private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

	private static String getPersistedLocale(Context context, String language) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(SELECTED_LANGUAGE, language);
	}

	/**
	 * A previously persisted language takes priority over the one passed in, which is used only
	 * when nothing is stored yet.
	 */
	public static Context wrapContext(Context context, String language) {

		String lang = getPersistedLocale(context, language);
		return setLocale(context, lang);
	}

	/**
	 * persist locale to shared preferences
	 *
	 * @param context  current context
	 * @param language string locale to persist
	 */
	private static void persistLocale(Context context, String language) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(SELECTED_LANGUAGE, language);
		editor.apply();
	}

	/**
	 * update resource configuration based on android os version
	 *
	 * @param context  current context
	 * @param language string locale to apply
	 * @return wrapped context
	 */
	public static Context setLocale(Context context, String language) {
		// Persisting first means wrapContext returns this language on later calls.
		persistLocale(context, language);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return updateConfigApi24(context, language);
		} else {
			return updateConfigLegacy(context, language);
		}
	}

	/**
	 * update resource configuration on api level 24 (android os >= nougat)
	 *
	 * @param context  current context
	 * @param language string locale to apply
	 * @return wrapped context
	 */
	@TargetApi(Build.VERSION_CODES.N)
	private static Context updateConfigApi24(Context context, String language) {
		Locale locale = new Locale(language);
		// This also changes the JVM-wide default locale, not just this context.
		Locale.setDefault(locale);
		// The configuration object here belongs to the resources and is modified directly before
		// being wrapped in a new context.
		Configuration config = context.getResources().getConfiguration();
		config.setLocale(locale);
		config.setLayoutDirection(locale);
		return context.createConfigurationContext(config);
	}

	/**
	 * update resource configuration on  android os less than nougat
	 *
	 * @param context  current context
	 * @param language string locale to apply
	 * @return wrapped context
	 */
	private static Context updateConfigLegacy(Context context, String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Resources resources = context.getResources();
		Configuration config = resources.getConfiguration();
		config.locale = locale;
		config.setLayoutDirection(locale);
		// Before API 24 the resources themselves are updated, so the same context is returned.
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		return context;
	}
}
