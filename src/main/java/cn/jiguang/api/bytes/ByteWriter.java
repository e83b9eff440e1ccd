/*
 * A growable byte array that appends raw bytes, length-prefixed byte runs and big- or
 * little-endian integers, advancing a single write position. writeByteAt, writeShortAt and
 * writeIntBEAt patch bytes that are already written, such as a length filled in once the body is
 * known, and throw for indexes whose bytes lie past the written data. mark/reset and setPosition
 * move the position backward. toByteArray copies only the bytes before the current position, so
 * data beyond a rewound position is dropped.
 */
package cn.jiguang.api.bytes;

import java.math.BigInteger;

/**
 * Write a binary message.
 */
public class ByteWriter
{

    private static final BigInteger UNSIGNED_LONG_RANGE = BigInteger.ONE.shiftLeft(64);

    /**
     * Zigzag maps signed to unsigned so small magnitudes stay small: 0→0, -1→1, 1→2, -2→3. For -1,
     * (v >> 31) is all ones and (v << 1) is -2, and their XOR is 1.
     */
    public static int zigzagEncodeInt(int v)
    {
        return (v >> 31) ^ (v << 1);
    }

    /**
     * Same zigzag mapping as the int version, using the 64-bit sign shift.
     */
    public static long zigzagEncodeLong(long v)
    {
        return (v >> 63) ^ (v << 1);
    }

    /**
     * Only indexes below position hold written data; the rest is spare capacity.
     */
    private byte[] buffer;

    private int    position;

    /**
     * -1 means no mark is saved.
     */
    private int    mark;

    public ByteWriter()
    {
        this(32);
    }

    public ByteWriter(int initialCapacity)
    {
        this.buffer = new byte[initialCapacity];
        this.position = 0;
        mark = -1;
    }

    /**
     * Grows to the larger of double the current length and exactly what is needed, copying only
     * the written prefix. With length 32 and position 30, needing 8 gives 64; needing 100 gives
     * 130.
     */
    private void ensureCapacity(int additionalLength)
    {
        if (buffer.length - position >= additionalLength) return;
        byte[] newBuffer = new byte[buffer.length * 2 < position + additionalLength ? position
                + additionalLength : buffer.length * 2];
        System.arraycopy(buffer, 0, newBuffer, 0, position);
        buffer = newBuffer;
    }

    public int getPosition()
    {
        return position;
    }

    /**
     * Only allows moving back or staying put; later writes overwrite the bytes after the new
     * position.
     */
    public void setPosition(int position)
    {
        if (position > this.position) throw new IllegalArgumentException(
                                                                        "cannot jump past end of data");
        this.position = position;
    }

    public void writeByte(int b)
    {
        ensureCapacity(1);
        buffer[position++] = (byte)(b & 0xff);
    }

    /**
     * Overwrites a byte already written, so i must be below position.
     */
    public void writeByteAt(int b, int i)
    {
        if (i > position - 1) throw new IllegalArgumentException("cannot write past end of data");
        buffer[i] = (byte)(b & 0xff);
    }

    public void writeBytes(byte[] input)
    {
        writeBytesRange(input, 0, input.length);
    }

    public void writeBytesRange(byte[] input, int offset, int len)
    {
        ensureCapacity(len);
        System.arraycopy(input, offset, buffer, position, len);
        position += len;
    }

    /**
     * The one-byte prefix caps the length at 255; room for prefix and data is reserved in one
     * step.
     */
    public void writeCountedBytes(byte[] input) // 1 byte length
    {
        if (input.length > 255) throw new IllegalArgumentException("Invalid counted string");
        ensureCapacity(1 + input.length);
        buffer[position++] = (byte)(0xff & input.length);
        writeBytesRange(input, 0, input.length);
    }

    /**
     * The prefix is two bytes big-endian and keeps the low 16 bits of the length.
     */
    public void writeShortCountedBytes(byte[] data) // 2 byte length
    {
        writeShortBE(data.length);
        writeBytesRange(data, 0, data.length);
    }

    public void mark()
    {
        this.mark = position;
    }

    /**
     * Restores the saved position and clears the mark, so each mark supports one reset; another
     * reset without a new mark throws.
     */
    public void reset()
    {
        if (mark < 0) throw new IllegalStateException("no previous state");
        position = mark;
        mark = -1;
    }

    public void writeShortLE(int n)
    {
        ensureCapacity(2);
        buffer[position++] = (byte)(n & 0xFF);
        buffer[position++] = (byte)((n >> 8) & 0xFF);
    }

    public void writeShortBE(int n)
    {
        ensureCapacity(2);
        buffer[position++] = (byte)((n >>> 8) & 0xFF);
        buffer[position++] = (byte)(n & 0xFF);
    }

    /**
     * Both target bytes, i and i + 1, must already be written.
     */
    public void writeShortAt(int n, int i)
    {
        if (i > position - 2) throw new IllegalArgumentException("cannot write past end of data");
        buffer[i] = (byte)((n >>> 8) & 0xFF);
        buffer[i + 1] = (byte)(n & 0xFF);
    }

    public void writeIntLE(int n)
    {
        ensureCapacity(4);
        buffer[position++] = (byte)(n & 0xFF);
        buffer[position++] = (byte)((n >> 8) & 0xFF);
        buffer[position++] = (byte)((n >> 16) & 0xFF);
        buffer[position++] = (byte)((n >> 24) & 0xFF);
    }

    /**
     * Takes a long so unsigned 32-bit values fit; only the low 32 bits are stored, e.g.
     * 4294967295L writes FF FF FF FF.
     */
    public void writeIntBE(long n)
    {
        ensureCapacity(4);
        buffer[position++] = (byte)((n >>> 24) & 0xFF);
        buffer[position++] = (byte)((n >>> 16) & 0xFF);
        buffer[position++] = (byte)((n >>> 8) & 0xFF);
        buffer[position++] = (byte)(n & 0xFF);
    }

    /**
     * Patches four already-written bytes big-endian, so i + 4 must not pass position.
     */
    public void writeIntBEAt(long n, int i)
    {
        if (i > position - 4) throw new IllegalArgumentException("cannot write past end of data");
        buffer[i++] = (byte)((n >>> 24) & 0xFF);
        buffer[i++] = (byte)((n >>> 16) & 0xFF);
        buffer[i++] = (byte)((n >>> 8) & 0xFF);
        buffer[i++] = (byte)(n & 0xFF);
    }

    public void writeLongLE(long n)
    {
        ensureCapacity(8);
        buffer[position++] = (byte)(n & 0xFF);
        buffer[position++] = (byte)((n >> 8) & 0xFF);
        buffer[position++] = (byte)((n >> 16) & 0xFF);
        buffer[position++] = (byte)((n >> 24) & 0xFF);
        buffer[position++] = (byte)((n >> 32) & 0xFF);
        buffer[position++] = (byte)((n >> 40) & 0xFF);
        buffer[position++] = (byte)((n >> 48) & 0xFF);
        buffer[position++] = (byte)((n >> 56) & 0xFF);
    }

    public void writeLongBE(long v)
    {
        ensureCapacity(8);
        buffer[position++] = (byte)((v >>> 56) & 0xFF);
        buffer[position++] = (byte)((v >>> 48) & 0xFF);
        buffer[position++] = (byte)((v >>> 40) & 0xFF);
        buffer[position++] = (byte)((v >>> 32) & 0xFF);
        buffer[position++] = (byte)((v >>> 24) & 0xFF);
        buffer[position++] = (byte)((v >>> 16) & 0xFF);
        buffer[position++] = (byte)((v >>> 8) & 0xFF);
        buffer[position++] = (byte)(v & 0xFF);
    }

    /**
     * Neither checks position nor grows the buffer; i + 8 must lie within the array or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public void writeLongBEAt(long v, int i)
    {
        buffer[i++] = (byte)((v >>> 56) & 0xFF);
        buffer[i++] = (byte)((v >>> 48) & 0xFF);
        buffer[i++] = (byte)((v >>> 40) & 0xFF);
        buffer[i++] = (byte)((v >>> 32) & 0xFF);
        buffer[i++] = (byte)((v >>> 24) & 0xFF);
        buffer[i++] = (byte)((v >>> 16) & 0xFF);
        buffer[i++] = (byte)((v >>> 8) & 0xFF);
        buffer[i++] = (byte)(v & 0xFF);
    }

    /**
     * Returns a separate copy of the written prefix, so later writes do not change it.
     */
    public byte[] toByteArray()
    {
        byte[] result = new byte[position];
        System.arraycopy(buffer, 0, result, 0, position);
        return result;
    }

}
