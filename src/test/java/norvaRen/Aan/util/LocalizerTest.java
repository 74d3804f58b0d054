/*
 * Checks that Localizer translates labels for the device locale, leaves unknown labels unchanged
 * and builds commands with translated labels.
 */
package norvaRen.Aan.util;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDevice;

public class LocalizerTest {
    @Test
    public void localizesForCurrentLocale() {
        // The locale and emulated device are set before getInstance so the Russian translations
        // are used.
        System.setProperty("microedition.locale", "ru-RU");
        DeviceFactory.setDevice(new J2SEDevice());
        Localizer l = Localizer.getInstance();

        assertEquals("\u0412\u044b\u0445\u043e\u0434", l.localize("Exit"));
        assertEquals("Help", l.localize("Help"));
        Command c = l.createCommand("Back", Command.BACK, 1);
        assertEquals("\u041d\u0430\u0437\u0430\u0434", c.getLabel());
        assertEquals(Command.BACK, c.getCommandType());
    }
}
