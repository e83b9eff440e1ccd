/* Stand-in for JCore's ByteBufferReader (not served): only the members its callers use, read straight from the buffer. */
package cn.jiguang.api.bytes;

import cn.jiguang.api.ParseContext;

import java.nio.ByteBuffer;

public class ByteBufferReader {
    public static short readShortLength(ByteBuffer bb, ParseContext context) {
        return bb.getShort();
    }

    public static void readFully(ByteBuffer bb, byte[] arr, ParseContext context) {
        bb.get(arr);
    }
}
