package norvaRen.Aan.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodecTest {
    @Test
    public void convertsCyrillic() {
        String cp = "\u00c0\u00df\u00e0\u00ff\u00a8\u00b8a";
        assertEquals("\u0410\u042f\u0430\u044f\u0401\u0451a", Codec.toCyrillic(cp));
        assertEquals(cp, Codec.fromCyrillic(Codec.toCyrillic(cp)));
        // letters outside 1040..1103 are not shifted into unrelated bytes
        assertEquals("\u040a\u0456", Codec.fromCyrillic("\u040a\u0456"));
    }

    @Test
    public void encodesAndDecodesBase64() {
        assertEquals("TQ==", Codec.encodeBase64("M"));
        assertEquals("TWE=", Codec.encodeBase64("Ma"));
        assertEquals("TWFu", Codec.encodeBase64("Man"));
        assertEquals("", Codec.encodeBase64(""));

        byte[] b = {(byte) 0xff, 0, 'M', 'a'};
        assertEquals("/wBNYQ==", Codec.encodeBase64(b, -1));
        assertEquals("/wBN", Codec.encodeBase64(b, 3));

        assertArrayEquals(b, Codec.decodeBase64("/wBN\r\nYQ=="));
        assertArrayEquals("Ma".getBytes(), Codec.decodeBase64("TWE=</x>"));
        assertArrayEquals("Man".getBytes(), Codec.decodeBase64("TWFu"));
    }

    @Test
    public void encodesUtf8AndLowersCase() {
        assertEquals("a\u00c3\u00a9\u00c0\u0080\u00e2\u0082\u00ac",
            Codec.encodeUtf8("a\u00e9\u0000\u20ac"));
        assertEquals("abc\u0430\u044f\u0401", Codec.toLowerCase("AbC\u0410\u042f\u0401"));
    }
}
