package norvaRen.Aan.util;

import java.io.ByteArrayOutputStream;

/**
 * Text, UTF-8 and base64 encoding helpers.
 */
public class Codec {
    private Codec() {
    }

    /**
     * Convert single-byte Cyrillic text to unicode.
     *
     * @param s a string to convert
     * @return unicode string
     */
    public static final String toCyrillic(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer t = new StringBuffer(s.length());

        for(int c=0; c < s.length(); c++) {
            char chr = s.charAt(c);
            // Codes 192..255 shift by 848 into 1040..1103, e.g. 192 becomes 1040.
            if (chr > 191) {
                chr += 848;
            }
            // 168 and 184 lie below 192, so they are remapped only by these two explicit checks.
            if (chr == 168) {
                chr = 1025;
            }
            if (chr == 184) {
                chr = 1105;
            }
            t.append(chr);
        }
        return t.toString();
    }

    /**
     * Convert unicode Cyrillic text to single-byte text.
     * @param s a string to convert
     * @return single-byte string
     */
    public static final String fromCyrillic(String s) {
        if (s == null) {
            return null;
        }

        StringBuffer t = new StringBuffer(s.length());

        for (int c = 0; c < s.length(); c++) {
            char chr = s.charAt(c);
            // These two are mapped before the shift test, so 1025 and 1105 become 168 and 184
            // instead of being shifted by 848.
            if (chr == 1025) {
                chr = 168;
            }
            if (chr == 1105) {
                chr = 184;
            }
            // Only 1040..1103 shift, e.g. 1040 becomes 192; 168 and 184 stay as set.
            if (chr > 1039 && chr < 1104) {
                chr -= 848;
            }
            t.append(chr);
        }
        return t.toString();
    }

    /**
     * Convert a <strong>string</strong> to base64-encoded string.
     * @param t a string to convert
     */
    public static final String encodeBase64(String t) {
        // Index 64 is the '=' padding character.
        String b = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            + "0123456789+/=";
        // Only the low 8 bits of each char are encoded, so input should already be single-byte
        // text.
        int n = t.length();
        // Output length rounds up to whole quartets: 4 chars give 8.
        char[] s = new char[((n + 2) / 3) * 4];
        int from = 0;
        int to = 0;

        while(from < n) {
            boolean two = false;
            boolean thr = false;
            int value = (0xff & t.charAt(from)) << 8;
            if (from + 1 < n) {
                value |= 0xff & t.charAt(from + 1);
                two = true;
            }
            value <<= 8;
            if (from + 2 < n) {
                value |= 0xff & t.charAt(from + 2);
                thr = true;
            }
            // Missing input bytes become '=': "M" encodes as "TQ==".
            s[to + 3] = b.charAt(thr ? value & 63 : 64);
            value >>= 6;
            s[to + 2] = b.charAt(two ? value & 63 : 64);
            value >>= 6;
            s[to + 1] = b.charAt(value & 63);
            value >>= 6;
            s[to] = b.charAt(value & 63);
            from += 3;
            to += 4;
        }
        return new String(s);
    }

    /**
     * Convert a <strong>byte array</strong> to base64-encoded string.
     * @param a a byte array
     * @param l number of bytes to encode, or negative for the whole array
     */
    public static final String encodeBase64(byte[] a, int l) {
        String b = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            + "0123456789+/=";

        // A negative length means the whole array; 0 gives an empty string.
        int n = (l < 0) ? a.length : l;
        char[] s = new char[((n + 2) / 3) * 4];
        int from = 0;
        int to = 0;

        while(from < n) {
            boolean two = false;
            boolean thr = false;
            int value = (0xff & a[from]) << 8;
            if (from + 1 < n) {
                value |= 0xff & a[from + 1];
                two = true;
            }
            value <<= 8;
            if (from + 2 < n) {
                value |= 0xff & a[from + 2];
                thr = true;
            }
            s[to + 3] = b.charAt(thr ? value & 63 : 64);
            value >>= 6;
            s[to + 2] = b.charAt(two ? value & 63 : 64);
            value >>= 6;
            s[to + 1] = b.charAt(value & 63);
            value >>= 6;
            s[to] = b.charAt(value & 63);
            from += 3;
            to += 4;
        }
        return new String(s);
    }

    /**
     * Encode unicode stream into UTF-8.
     * @param s a string to encode
     * @return UTF-8-encoded string buffer
     */
    public static StringBuffer utf8Encode(StringBuffer s) {
        char c;
        int l = s.length(); 
        StringBuffer r = new StringBuffer(l);

        for (int i = 0; i < l; i++) {
            c = s.charAt(i);

            // Each appended char holds one byte value from 0 to 255.
            if (c >= 1 && c<= 127) {
                r.append(c);
            }

            // Zero is written as the two-byte pair 192,128, so the output never contains char 0;
            // 233 becomes 195,169.
            if ((c >= 128 && c <= 2047) || c==0) {
                r.append((char)(192 | (31 & (c >> 6))));
                r.append((char)(128 | (63 & c)));
            }

            // Surrogate halves fall in this range and are each written as three bytes.
            if (c >= 2048 && c <= 65535) {
                r.append((char)(224 | (15 & (c >> 12))));
                r.append((char)(128 | (63 & (c >> 6))));
                r.append((char)(128 | (63 & c)));
            }
        }
        return r;
    }

    /**
     * Decode base64-encoded strings.
     * @param s a string to decode
     * @return byte array
     */
    public static byte[] decodeBase64(String s) {
        // buf starts at 1 as a sentinel; after four 6-bit digits it reaches 2^24, which marks a
        // full quartet.
        int buf = 1, n = 0;
        int padding = 0;
        ByteArrayOutputStream ms = new ByteArrayOutputStream(2048);

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            n = -1;
            if (c > 64 && c < 91) {
                n = c - 65;
            } else if (c > 96 && c < 123) {
                n = c + 26 - 97;
            } else if (c > 47 && c < 58) {
                n = c + 52 - 48;
            } else if (c == 43) {
                n = 62;
            } else if (c == 47) {
                n = 63;
            } else if (c == 61) {
                n = 0;
                padding++;
            } else if (c == 60) {
                // '<' ends decoding; other unlisted characters such as whitespace are skipped.
                break;
            }

            if (n >= 0) {
                buf = (buf << 6) + n; 
            }

            if (buf >= 16777216) {
                ms.write((buf >> 16) & 0xff);

                // padding is never reset, so "=" is expected only in the last quartet.
                if (padding < 2) {
                    ms.write((buf >> 8) & 0xff);
                }
                if (padding == 0) {
                    ms.write(buf & 0xff);
                }
                buf = 1;
            }
        }

        try {
            ms.close();
        } catch (Exception e) {
        }
        return ms.toByteArray();
    }

    /**
     * return a UTF-8 encoded string corresponding the string specified
     * in <strong>s</strong>
     * @param s the string to encode
     * @return s in UTF-8
     */
    public static String encodeUtf8(String s) {
        StringBuffer b = new StringBuffer(s);
        return utf8Encode(b).toString();
    }

    /**
     * Convert to lowercase.
     * @param s the string to be converted
     * @return lowercase string
     */
    public static String toLowerCase(String s) {
        StringBuffer b = new StringBuffer(s);

        int n = b.length();
        for (int i = 0;i < n; i++) {
            char c = b.charAt(i);
            // Only ASCII A-Z and 1040..1071 are lowered; 1025 stays unchanged.
            if (c > 64 && c < 91) {
                c += 32;
            }
            if (c > 1039 && c < 1072) {
                c += 32;
            }
            b.setCharAt(i, c);
        }
        return b.toString();
    }
}
