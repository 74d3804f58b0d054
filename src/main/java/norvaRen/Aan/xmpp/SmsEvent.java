package norvaRen.Aan.xmpp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An XML element: the base of every stanza.
 */
public class SmsEvent {
    /**
     * Element name; null for stanzas, which override getElementName.
     */
    private String name;

    /**
     * Element text, or null.
     */
    private String text;

    private Hashtable attributes = new Hashtable();

    /**
     * Attribute names in the order they were set, so the XML keeps it.
     */
    private Vector names = new Vector();

    private Vector children = new Vector();

    /**
     * Construct an empty element.
     */
    public SmsEvent() {
    }

    /**
     * Construct an element.
     * @param parent an element to add this one to, or null
     * @param a an attribute table, or null
     */
    public SmsEvent(SmsEvent parent, Hashtable a) {
        if (a != null) {
            for (Enumeration e = a.keys(); e.hasMoreElements();) {
                String n = (String) e.nextElement();
                setAttribute(n, (String) a.get(n));
            }
        }
        if (parent != null) {
            parent.children.addElement(this);
        }
    }

    /**
     * Set an attribute.
     * @param n attribute name
     * @param v attribute value; null leaves the attribute unset
     */
    public void setAttribute(String n, String v) {
        if (v == null) {
            return;
        }
        if (!attributes.containsKey(n)) {
            names.addElement(n);
        }
        attributes.put(n, v);
    }

    /**
     * Return an attribute.
     * @param n attribute name
     * @return its value, or null if absent
     */
    public String getAttribute(String n) {
        return (String) attributes.get(n);
    }

    /**
     * Return <strong>type</strong> attribute.
     * @return type, or null if absent
     */
    public String getTypeAttribute() {
        return getAttribute("type");
    }

    /**
     * Append a child element holding a text.
     * @param n child name
     * @param t child text, or null for an empty element
     */
    public void addChild(String n, String t) {
        SmsEvent c = new SmsEvent(this, null);
        c.name = n;
        c.text = t;
    }

    /**
     * Return the text of the first child of that name.
     * @param n child name
     * @return its text, or "" if there is none
     */
    public String getChildText(String n) {
        for (int i = 0; i < children.size(); i++) {
            SmsEvent c = (SmsEvent) children.elementAt(i);
            if (n.equals(c.getElementName())) {
                return (c.text == null) ? "" : c.text;
            }
        }
        return "";
    }

    /**
     * Return name of element.
     * @return element name
     */
    public String getElementName() {
        return name;
    }

    /**
     * Write the element as XML.
     * @return XML text
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append('<').append(getElementName());
        for (int i = 0; i < names.size(); i++) {
            String n = (String) names.elementAt(i);
            b.append(' ').append(n).append("=\"");
            escape(b, getAttribute(n));
            b.append('"');
        }
        if (text == null && children.isEmpty()) {
            return b.append("/>").toString();
        }
        b.append('>');
        if (text != null) {
            escape(b, text);
        }
        for (int i = 0; i < children.size(); i++) {
            b.append(children.elementAt(i));
        }
        return b.append("</").append(getElementName()).append('>').toString();
    }

    private static void escape(StringBuffer b, String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    b.append("&amp;");
                    break;
                case '<':
                    b.append("&lt;");
                    break;
                case '>':
                    b.append("&gt;");
                    break;
                case '"':
                    b.append("&quot;");
                    break;
                case '\'':
                    b.append("&apos;");
                    break;
                default:
                    b.append(c);
            }
        }
    }
}
