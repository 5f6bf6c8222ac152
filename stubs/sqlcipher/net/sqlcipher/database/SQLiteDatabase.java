// Stand-in for SQLCipher's SQLiteDatabase (its native library cannot load here): only the passphrase helper.
package net.sqlcipher.database;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    /** The UTF-8 bytes of the passphrase. */
    public static byte[] getBytes(char[] data) {
        java.nio.ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] result = new byte[bytes.remaining()];
        bytes.get(result);
        return result;
    }
}
