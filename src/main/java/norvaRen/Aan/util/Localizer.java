package norvaRen.Aan.util;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;

/**
 * Caches strings for current interface locale.
 */
public final class Localizer {

    /**
     * Created on the first getInstance call.
     */
    private static Localizer instance = null;

    private Hashtable strings = new Hashtable();

    /**
     * getInstance.
     *
     * @return Localizer
     * @see Localizer
     */
    public static final Localizer getInstance() {
        if (instance == null) {
            instance = new Localizer();
        }
        return instance;
    }

    private Localizer() {
    }

    /**
     * Returns the string for current locale, or the resource name itself
     * if no translation is known.
     *
     * @param s resource name
     * @return localized string
     */
    public final String localize(String s) {
        if (strings == null) {
            return null;
        }
        String t = (String) strings.get(s);
        // Unknown names come back unchanged, so labels still show in the resource name.
        return (t == null) ? s : t;
    }

    /**
     * i18n-aware command creator.
     *
     * @param label    the Command label
     * @param c        the Command commandType
     * @param priority the Command priority
     * @return a new Command, localized.
     * @see Command
     * @see Command#Command(String, int, int)
     */
    public final Command createCommand(String label, int c, int priority) {
        // The label is localized once here; the Command keeps that text afterwards.
        return new Command(localize(label), c, priority);
    }
}
