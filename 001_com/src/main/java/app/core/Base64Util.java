/*
 * Converts between bytes and standard Base64 text with '+', '/' and '=' padding. encode packs each
 * 3 input bytes into 4 alphabet characters and pads the last group. decode reverses this through
 * decodeTable, which the static block builds from ALPHABET when the class loads. decodeToString
 * and the String overload of encode wrap these, giving an empty string for null input and, in
 * decodeToString, for data that StringUtils reports as empty. Exceptions inside encode and decode
 * are printed and answered with an empty string or null rather than thrown.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * base64工具类
 */
public class Base64Util {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();
    /**
     * Indexed by character code, so only codes below 128 can be looked up; characters outside
     * ALPHABET, including '=', keep the default 0.
     */
    private static int[] decodeTable = new int[0x80];

    static {
        for (int i = 0; i < ALPHABET.length; i++) {
            decodeTable[ALPHABET[i]] = i;
        }
    }

    /**
     * 编码
     */
    public static String encode(byte[] data) {
        try {
            int start = 0;
            int len = data.length;
            // Four output characters per started group of three bytes; for 5 bytes, (5+2)/3*4
            // gives 8.
            char[] buf = new char[((len + 2) / 3) * 4];
            // The loop handles only full triples; with 5 bytes it runs once for bytes 0 to 2 and
            // leaves 2 bytes for the switch.
            int end = len - 2;
            int i = start;
            int index = 0;
            while (i < end) {
                int bt0 = data[i++] & 0xff;
                int bt1 = data[i++] & 0xff;
                int bt2 = data[i++] & 0xff;
                buf[index++] = ALPHABET[(bt0 >> 2) & 0x3f];
                buf[index++] = ALPHABET[((bt0 << 4) | (bt1 >> 4)) & 0x3f];
                buf[index++] = ALPHABET[((bt1 << 2) | (bt2 >> 6)) & 0x3f];
                buf[index++] = ALPHABET[bt2 & 0x3f];
            }
            // One leftover byte yields 2 characters plus '==', and two leftover bytes yield 3
            // characters plus '='.
            switch (len % 3) {
                case 1:
                    int bt0 = data[i++] & 0xff;
                    buf[index++] = ALPHABET[(bt0 >> 2) & 0x3f];
                    buf[index++] = ALPHABET[(bt0 << 4) & 0x3f];
                    buf[index++] = '=';
                    buf[index++] = '=';
                    break;
                case 2:
                    bt0 = data[i++] & 0xff;
                    int bt1 = data[i++] & 0xff;
                    buf[index++] = ALPHABET[(bt0 >> 2) & 0x3f];
                    buf[index++] = ALPHABET[((bt0 << 4) | (bt1 >> 4)) & 0x3f];
                    buf[index++] = ALPHABET[(bt1 << 2) & 0x3f];
                    buf[index++] = '=';
                    break;
            }
            return new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 编码
     */
    public static String encode(String str) {
        if (str == null)
            return "";
        else
            return encode(str.getBytes());
    }

    /**
     * 解码
     */
    public static byte[] decode(String s) {
        try {
            int delta = s.endsWith("==") ? 2 : s.endsWith("=") ? 1 : 0;
            // Output size comes from the padding count; "TWE=" has length 4 and one '=', so
            // 4*3/4-1 gives 2 bytes.
            byte[] buffer = new byte[(s.length() * 3 / 4 - delta)];
            int mask = 0xFF;
            int index = 0;
            int i = 0;
            while (i < s.length()) {
                int c0 = decodeTable[s.charAt(i)];
                int c1 = decodeTable[s.charAt(i + 1)];
                buffer[index++] = (byte) (((c0 << 2) | (c1 >> 4)) & mask);
                // Returns as soon as the buffer is full, so the padding characters of the last
                // group are never turned into bytes.
                if (index >= buffer.length) {
                    return buffer;
                }
                int c2 = decodeTable[s.charAt(i + 2)];
                buffer[index++] = (byte) (((c1 << 4) | (c2 >> 2)) & mask);
                if (index >= buffer.length) {
                    return buffer;
                }
                int c3 = decodeTable[s.charAt(i + 3)];
                buffer[index++] = (byte) (((c2 << 6) | c3) & mask);
                i += 4;
            }
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 解码为字符串
     */
    public static String decodeToString(String data) {
        if (!StringUtils.isStringEmpty(data)) {
            byte[] decodeData = decode(data);
            if (decodeData != null) {
                return new String(decodeData, StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public static void main(String[] args) {
        String key = "{\"memparas\":[{\"type\":\"\",\"value\":\"\",\"intype\":\"client\"}]}";
        String encodeStr = encode(key.getBytes());
        System.out.println("encode:" + encodeStr);
        System.out.println(new String(decode(encodeStr)));
    }

}
