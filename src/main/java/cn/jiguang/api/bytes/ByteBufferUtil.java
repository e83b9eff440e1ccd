/*
 * Static helpers that convert between ByteBuffers, byte arrays and strings. The reading methods
 * take the rest of a buffer, a UTF-8 string of a given byte count, or a UTF-8 string behind a
 * two-byte length. The writing methods turn longs, ints, shorts and strings into big-endian byte
 * arrays. Every read advances the buffer's position, so fields must be read in the order they were
 * written. Several readers return null on any exception instead of throwing.
 */
package cn.jiguang.api.bytes;

import cn.jiguang.api.ParseContext;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferUtil {

    /**
     * Takes the bytes from position to limit with bb.get and leaves position at limit; an empty
     * remainder yields a zero-length array, and any exception yields null.
     */
    public static byte[] readRemainingBytes(ByteBuffer bb){
        try{
            int length = bb.remaining();
            byte[] arr = new byte[length];
            ((Buffer)bb.asReadOnlyBuffer()).flip();
            bb.get(arr);
            return arr;
        }catch(Exception e){
            return null;
        }
    }
    /**
     * Consumes the remaining bytes into a new array of exactly remaining() length; any exception
     * gives null.
     */
    public static byte[] copyRemainingBytes(ByteBuffer bb){
        try{
            int length = bb.remaining();
            byte[] arr = new byte[length];
            bb.get(arr);
            return arr;
        }catch(Exception e){
            return null;
        }
    }
    /**
     * Reads exactly bytesLength bytes and decodes them as UTF-8; only the encoding exception is
     * caught, so a BufferUnderflowException from get reaches the caller when fewer bytes remain.
     */
    public static String readString(ByteBuffer bb, int bytesLength){
        byte[] arr = new byte[bytesLength];
        bb.get(arr);
        try{
            return new String(arr, "UTF-8");
        }catch(UnsupportedEncodingException e){
            return null;
        }
    }
    /**
     * Gets the length and the bytes through ByteBufferReader with the given context; a negative
     * length returns null before any byte array is built.
     */
    public static String readPrefixedString(ByteBuffer bb, ParseContext context){
        short stringLength = ByteBufferReader.readShortLength(bb, context);
        if (stringLength < 0) {
            return null;
        }
        byte[] arr = new byte[stringLength];
        ByteBufferReader.readFully(bb, arr, context);
        try{
            return new String(arr, "UTF-8");
        }catch(Throwable e){
            return null;
        }
    }
    /**
     * The length is a signed short in the buffer's current byte order, so with the default
     * big-endian order the bytes 00 02 61 62 give "ab". A negative length fails in new byte[] and,
     * like underflow, ends in null.
     */
    public static String readShortPrefixedString(ByteBuffer bb){
        try{
            int length = bb.getShort();
            byte[] arr = new byte[length];
            bb.get(arr);
            return new String(arr, "UTF-8");
        }catch(Exception e){
            return null;
        }
    }
    
    public static byte[] zeroBytes(int size){
        byte[] bytes = new byte[size];
        for(int i=0;i<size;i++){
            bytes[0] = 0x00;
        }
        return bytes;
    }
    
    /**
     * Most significant byte first, so 0x0102030405060708L gives {1,2,3,4,5,6,7,8}.
     */
    public static byte[] longToBytes(long x) {
        return new byte[] {
                (byte)(x >>> 56),
                (byte)(x >>> 48),
                (byte)(x >>> 40),
                (byte)(x >>> 32),
                (byte)(x >>> 24),
                (byte)(x >>> 16),
                (byte)(x >>> 8),
                (byte)x
        };
    }

    /**
     * Big-endian as well: 258 gives {0,0,1,2}.
     */
    public static byte[] intToBytes(int x) {
        return new byte[] {(byte)(x >>> 24), (byte) (x >>> 16), (byte)(x >>> 8), (byte) x};
    }

    public static byte[] shortToBytes(short x) {
        return new byte[] {(byte)(x >>> 8), (byte) x};
    }
    
    /**
     * Overwrites four bytes starting at fromIndex, so buffer must hold at least fromIndex + 4
     * bytes or arraycopy throws.
     */
    public static void writeIntAt(byte[] buffer, int value, int fromIndex){
        byte[] v = intToBytes(value);
        System.arraycopy(v,0,buffer,fromIndex,4);
    }
    
    /**
     * Encodes with the platform default charset, not explicit UTF-8, and writes all encoded bytes,
     * so the target must have room for them.
     */
    public static void writeStringAt(byte[] buffer, String value, int fromIndex){
        byte[] v = value.getBytes();
        System.arraycopy(v,0,buffer,fromIndex,v.length);
    }

    /**
     * Output is a two-byte big-endian length followed by the UTF-8 bytes, e.g. "ab" gives
     * {0,2,0x61,0x62}; null or empty input gives just the zero length {0,0}.
     */
    public static byte[] stringToPrefixedBytes(String value){
        if(value == null || "".equals(value)) return new byte[]{0,0};
        byte[] bvalue = null;
        try{
            bvalue = value.getBytes("UTF-8");
        }catch(UnsupportedEncodingException e){
        }
        if(bvalue != null){
            short sz = (short)bvalue.length;
            byte[] arr = new byte[sz+2];
            byte[] size = shortToBytes(sz);
            System.arraycopy(size, 0, arr, 0, 2);
            System.arraycopy(bvalue, 0, arr, 2, sz);
            return arr;
        }
        return new byte[]{0,0};
    }
    
    /**
     * Copies the UTF-8 bytes into a size-long zeroed array and cuts off anything longer, so "ab"
     * with size 4 gives {0x61,0x62,0,0}; null or empty input returns four zero bytes whatever size
     * is.
     */
    public static byte[] stringToFixedBytes(String value,int size){
        if(value == null || "".equals(value)) return new byte[]{0,0,0,0};
        byte[] bvalue = null;
        try{
            bvalue = value.getBytes("UTF-8");
        }catch(UnsupportedEncodingException e){
        }
        if(bvalue == null) return new byte[]{0,0,0,0};
        byte[] arr = zeroBytes(size);
        System.arraycopy(bvalue, 0, arr, 0, bvalue.length <= size ? bvalue.length : size);
        return arr;
    }

    /**
     * Runs the fixed-width conversion once and discards the result.
     */
    public static void main(String[] args){
        stringToFixedBytes("ab",4);
    }
}
