/*
 * When run, writes one string under its key, first initializing PreferencesHolder if needed;
 * apply() commits asynchronously.
 */
package unnamed;

public final class PreferenceWriter implements Runnable {

    public final String key;
    public final String value;


    public PreferenceWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (!PreferencesHolder.initialized.get()) {
            PreferencesHolder.init();
        }

        PreferencesHolder.preferences.edit().putString(key, value).apply();
    }
}
