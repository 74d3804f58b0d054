/*
 * Checks that Iq and Presence build the XML expected for outgoing stanzas and, for received ones,
 * read attributes and derive type, priority and a status string; the iq language is static state,
 * so the test that sets it restores it.
 */
package norvaRen.Aan.c.stanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.Test;

public class StanzaTest {
    @Test
    public void buildsIq() {
        assertEquals("<iq to=\"a@b.c\" type=\"get\" id=\"1\"/>",
            new Iq("a@b.c", Iq.TYPE_GET, "1").toString());
        assertEquals("set", new Iq("a", Iq.TYPE_SET, "2").getTypeAttribute());
        assertEquals("error", new Iq("a", Iq.TYPE_ERROR, "3").getTypeAttribute());
        assertEquals("result", new Iq("a", Iq.TYPE_RESULT, "4").getTypeAttribute());
        // A type code outside the four constants falls back to result.
        assertEquals("result", new Iq("a", 9, "5").getTypeAttribute());

        Iq.setLanguage("ru");
        try {
            // xml:lang is written before the other attributes, and &, < and > in values are
            // escaped.
            assertEquals("<iq xml:lang=\"ru\" to=\"a&amp;b\" type=\"set\" id=\"&lt;6&gt;\"/>",
                new Iq("a&b", Iq.TYPE_SET, "<6>").toString());
        } finally {
            // Reset in finally so a failed assertion cannot leave the language set for later
            // tests.
            Iq.setLanguage(null);
        }
    }

    @Test
    public void readsReceivedIq() {
        Hashtable a = new Hashtable();
        a.put("from", "a@b.c/r");
        a.put("type", "result");
        Iq iq = new Iq(null, a);
        assertEquals("a@b.c/r", iq.getAttribute("from"));
        assertEquals("result", iq.getTypeAttribute());
        // Only attributes present in the table are set, so id reads as null.
        assertNull(iq.getAttribute("id"));
    }

    @Test
    public void buildsPresence() {
        Presence p = new Presence("a@b.c", "subscribe");
        assertEquals("<presence to=\"a@b.c\" type=\"subscribe\"/>", p.toString());

        // Code 5 writes type unavailable; status precedes priority and its quotes are escaped.
        p = new Presence(5, 2, "Bye \"all\"");
        assertEquals("<presence type=\"unavailable\">"
            + "<status>Bye &quot;all&quot;</status><priority>2</priority></presence>", p.toString());

        // A priority of -1 and a null status add no child elements.
        p = new Presence(0, -1, null);
        p.setTo("x@y");
        p.setType("probe");
        p.setShow("dnd");
        assertEquals("<presence to=\"x@y\" type=\"probe\"><show>dnd</show></presence>",
            p.toString());
    }

    @Test
    public void readsReceivedPresence() {
        Hashtable a = new Hashtable();
        a.put("from", "a@b.c/r");
        Presence p = new Presence(null, a);
        p.setShow("away");
        p.addChild("status", "Busy");
        p.addChild("priority", "5");
        // buildStatus runs after show and the children are set; the string is the show, the status
        // in parentheses, then the priority in brackets.
        p.buildStatus();
        assertEquals("away(Busy) [5]", p.getStatus());
        assertEquals(Presence.TYPE_AVAILABLE, p.getType());
        assertEquals(5, p.getPriority());
        assertEquals("a@b.c/r", p.getFrom());

        // no show reads as chat; no priority is NO_PRIORITY
        p = new Presence(null, new Hashtable());
        p.buildStatus();
        assertEquals("chat", p.getStatus());
        assertEquals(Presence.NO_PRIORITY, p.getPriority());

        p = new Presence(null, new Hashtable());
        p.setType(Presence.UNAVAILABLE_TYPE);
        p.addChild("status", "Gone");
        p.buildStatus();
        // An unavailable presence reads as unavailable followed by its status, and its type code
        // is 5.
        assertEquals("unavailable(Gone)", p.getStatus());
        assertEquals(5, p.getType());

        p = new Presence(null, new Hashtable());
        p.setType("error");
        p.setShow("away");
        p.buildStatus();
        // An error type yields an empty status despite the show, and type code -1.
        assertEquals("", p.getStatus());
        assertEquals(-1, p.getType());
    }
}
