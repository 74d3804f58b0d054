package norvaRen.Aan.util;

import java.io.InputStream;
import java.io.InputStreamReader;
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

    /**
     * Loads /lang/&lt;language&gt;.txt (UTF-8, one name=text a line) for the
     * microedition.locale property, e.g. "ru" for "ru-RU".
     */
    private Localizer() {
        String locale = System.getProperty("microedition.locale");
        if (locale == null) {
            return;
        }
        int i = 0;
        while (i < locale.length() && locale.charAt(i) != '-' && locale.charAt(i) != '_') {
            i++;
        }
        String lang = locale.substring(0, i);
        InputStream in = getClass().getResourceAsStream("/lang/" + lang + ".txt");
        if (in == null) {
            return;
        }
        try {
            InputStreamReader r = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = r.read();
                if (c == '\n' || c < 0) {
                    String s = line.toString().trim();
                    int eq = s.indexOf('=');
                    if (eq > 0) {
                        strings.put(s.substring(0, eq), s.substring(eq + 1));
                    }
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            } while (c >= 0);
            r.close();
        } catch (Exception e) {
        }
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
     * @param label       the Command label
     * @param commandType the Command commandType
     * @param priority    the Command priority
     * @return a new Command, localized.
     * @see Command
     * @see Command#Command(String, int, int)
     */
    public final Command createCommand(String label, int commandType, int priority) {
        // The label is localized once here; the Command keeps that text afterwards.
        return new Command(localize(label), commandType, priority);
    }
}
