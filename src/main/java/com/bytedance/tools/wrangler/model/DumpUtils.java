/*
 * Static helpers that render an object's identity hash as fixed-width uppercase hex and gzip a
 * string into a String holding one char per compressed byte.
 */
package com.bytedance.tools.wrangler.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

public class DumpUtils {

    public static String identityHexOf(final Object obj) {
        return toPaddedHex(System.identityHashCode(obj));
    }

    public static String toPaddedHex(int i) {
        // For example, 255 gives "ff", padded to "000000FF"; negative ints already yield eight hex
        // digits, so nothing is padded.
        return String.format("%8s", Integer.toHexString(i)).replace(" ", "0").toUpperCase();
    }

    public static String gzipCompress(String value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);

        gzip.write(value.getBytes(Charset.forName("UTF-8")));
        gzip.close();

        // ISO-8859-1 maps each byte to exactly one char, so the compressed bytes stay intact
        // inside the String.
        return out.toString("ISO-8859-1");
    }
}
