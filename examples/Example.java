/*
 * Runs once as a MIDlet: builds an outgoing iq and presence, fills a received presence from an
 * attribute table, round-trips Base64 and Cyrillic conversions, creates a localized command,
 * prints each result and then exits.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.midlet.MIDlet;

import norvaRen.Aan.c.stanza.Iq;
import norvaRen.Aan.c.stanza.Presence;
import norvaRen.Aan.util.Codec;
import norvaRen.Aan.util.Localizer;

/**
 * Uses the library as a MIDlet does and prints what it builds.
 */
public class Example extends MIDlet {
    protected void startApp() {
        // The language is static, so the iq built below carries xml:lang="ru".
        Iq.setLanguage("ru");
        System.out.println("iq: " + new Iq("juliet@example.com", Iq.TYPE_GET, "1"));

        System.out.println("presence out: " + new Presence(0, 5, "Working"));

        Hashtable a = new Hashtable();
        a.put("from", "romeo@example.net/home");
        Presence in = new Presence(null, a);
        in.setShow("away");
        in.addChild("status", "Busy");
        in.addChild("priority", "5");
        in.buildStatus();
        System.out.println("presence in: " + in.getFrom() + " " + in.getStatus());

        String b = Codec.encodeBase64("user\0secret");
        // The NUL separator is replaced by a space so it is visible in the printed text.
        System.out.println("base64: " + b + " -> " + new String(Codec.decodeBase64(b)).replace('\0', ' '));
        String cp = Codec.fromCyrillic("Привет");
        // Letters in 1040..1103 map linearly onto 192..255, so П (1055) prints as 1055 - 1040 +
        // 192 = 207.
        System.out.println("cp1251: " + (int) cp.charAt(0) + " -> " + Codec.toCyrillic(cp));

        Command c = Localizer.getInstance().createCommand("Back", Command.BACK, 1);
        System.out.println("command: " + c.getLabel());
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
