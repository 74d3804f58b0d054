package norvaRen.Aan.c.stanza;

import java.util.Hashtable;

import norvaRen.Aan.xmpp.SmsEvent;

/**
 * A packet that is used to inform and update the availability status of the
 * entity or resource.
 */
public class Presence extends SmsEvent {
    /**
     * A presence type that represents available status.
     */
    public static final int TYPE_AVAILABLE = 0;

    /**
     * A "chat" show status present.
     */
    public static final String SHOW_CHAT = "chat";

    /**
     * A unavailable type specification.
     */
    public static final String UNAVAILABLE_TYPE = "unavailable";

    /**
     * A constant for no priority available.
     */
    public static final int NO_PRIORITY = -1;

    /**
     * Set only by buildStatus, so buildStatus must run before getStatus is called.
     */
    private StringBuffer status;
    /**
     * Holds the code computed by buildStatus, not the type attribute itself.
     */
    private int type;

    /**
     * Initialize presence packet from SmsEvent.
     * @param e a SmsEvent to initialize from
     * @param a an attribute table
     */
    public Presence(SmsEvent e, Hashtable a) {
        super(e, a);
    }

    /**
     * Construct presence packet.
     * @param to presence recipient
     * @param type presence type
     */
    public Presence(String to, String type) {
        super(null, null);

        setAttribute("to", to);
        setAttribute("type", type);
    }

    /**
     * Construct presence packet.
     * @param presence presence code; 5 marks the packet as unavailable.
     * @param priority presence priority or a negative value if absent.
     * @param message presence status.
     */
    public Presence(int presence, int priority, String message) {
        super(null, null);

        // Only code 5 writes a type attribute; any other code leaves it unset, which buildStatus
        // reads as available.
        switch (presence) {
            case 5:
                setType(UNAVAILABLE_TYPE);
                break;
            default:
                break;
        }

        if ((message != null) && (message.length() > 0)) {
            addChild("status", message);
        }

        // A negative priority adds no priority child, so getPriority later returns NO_PRIORITY.
        if (priority >= 0) {
            addChild("priority", String.valueOf(priority));
        }
    }

    /**
     * Set <strong>type</strong> attribute of presence packet.
     * @param type type string.
     */
    public void setType(String type) {
        setAttribute("type", type);
    }

    /**
     * Set <strong>to</strong> attribute of presence packet.
     * @param to receiver.
     */
    public void setTo(String to) {
        setAttribute("to", to);
    }

    /**
     * Return presence packet priority or {@link #NO_PRIORITY} if absent.
     * @return priority
     */
    public int getPriority() {
        // A missing or non-numeric priority child makes parseInt throw, which yields NO_PRIORITY.
        try {
            return Integer.parseInt(getChildText("priority"));
        } catch (Exception e) {
            return NO_PRIORITY;
        }
    }

    /**
     * Set <strong>show</strong> element of presence packet.
     * @param show status description.
     */
    public void setShow(String show) {
        addChild("show", show);
    }

    /**
     * Return name of presence packet.
     * @return "presence"
     */
    public String getElementName() {
        return "presence";
    }

    /**
     * Get presence type.
     * @return {@link #TYPE_AVAILABLE}, 5 for unavailable or -1 otherwise.
     */
    public int getType() {
        return type;
    }

    /**
     * Get presence status line built by {@link #buildStatus()}.
     * @return status string.
     */
    public String getStatus() {
        return status.toString();
    }

    private String getShow() {
        // An empty show element is reported as chat.
        return (getChildText("show").length() == 0) ? SHOW_CHAT : getChildText("show");
    }

    /**
     * Return <strong>from</strong> attribute of presence packet.
     * @return from attribute.
     */
    public String getFrom() {
        return getAttribute("from");
    }

    /**
     * Build presence line from type, show and status.
     */
    public void buildStatus() {
        // Example: no type, show "away", status "Busy", priority 5 gives "away(Busy) [5]"; type
        // "unavailable" with the same children gives "unavailable(Busy) [5]".
        status = new StringBuffer();
        String t = getTypeAttribute();
        // Stays -1 for any type attribute other than unavailable, and the line then starts with no
        // show text.
        type = -1;

        if (t != null) {
            if (t.equals(UNAVAILABLE_TYPE)) {
                // 5 is the unavailable presence code
                type = 5;
                status.append(UNAVAILABLE_TYPE);
            }
        } else {
            // Show is read only when the type attribute is absent, meaning available.
            status.append(getShow());
            type = TYPE_AVAILABLE;
        }

        String desc = getChildText("status");
        // Parentheses are added only for a non-empty status text.
        if (desc.length() > 0) {
            status.append('(');
            status.append(desc);
            status.append(')');
        }

        // Priority is appended only when non-negative.
        if (getPriority() >= 0) {
            status.append(" [");
            status.append(getPriority());
            status.append(']');
        }
    }
}
