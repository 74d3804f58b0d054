package norvaRen.Aan.c.stanza;

import java.util.Hashtable;

import norvaRen.Aan.xmpp.SmsEvent;

/**
 * A packet that is used to convey information intended for processing
 * by the server or other entity (client).
 */
public class Iq extends SmsEvent {
    /**
     * Indicates that this is set request. 
     */
    public static final int TYPE_SET = 0;

    /**
     * Indicates that this is get request. 
     */
    public static final int TYPE_GET = 1;

    /**
     * Indicates that this is set result. 
     */
    public static final int TYPE_RESULT = 2;

    /**
     * Indicates that this is set error. 
     */
    public static final int TYPE_ERROR = 3;

    /**
     * Shared by every Iq built after the latest setLanguage call; packets already built keep their
     * value.
     */
    private static String language = null;

    /**
     * Set the xml:lang value used for new iq packets.
     * @param lang a language name.
     */
    public static void setLanguage(String lang) {
        language = lang;
    }

    /**
     * Initialize iq from SmsEvent.
     * @param e event to initialize from
     * @param a attributes
     */
    public Iq(SmsEvent e, Hashtable a) {
        super(e, a);
    }

    /**
     * Construct iq packet.
     * @param to recipient
     * @param type iq type
     * @param id packet id
     */
    public Iq(String to, int type, String id) {
        String s;

        // Each new packet reads the static language at construction time.
        setAttribute("xml:lang", language);
        setAttribute("to", to);

        // TYPE_RESULT and any unrecognised value both become "result".
        switch (type) {
            case TYPE_GET:
                s = "get";
                break;

            case TYPE_SET:
                s = "set";
                break;

            case TYPE_ERROR:
                s = "error";
                break;

            default:
                s = "result";
        }

        setAttribute("type", s);
        setAttribute("id", id);
    }

    /**
     * Return name of iq. 
     * @return "iq".
     */
    public String getElementName() {
        return "iq";
    }
}
