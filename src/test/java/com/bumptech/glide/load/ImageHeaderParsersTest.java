/*
 * Checks the first-match rules of ImageHeaderParsers using the real DefaultImageHeaderParser and
 * stub parsers, under Robolectric so that ParcelFileDescriptor is available. answering builds
 * parsers that read a few bytes and return a fixed answer. UNSURE returns the two no-answer
 * values, and NEVER_ASKED fails on any call to prove that a null source skips every parser. Each
 * test feeds the same image bytes through marked streams, streams without mark support,
 * file-descriptor rewinders and ByteBuffers.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParsersTest {
    /** PNG signature and the start of an IHDR chunk for a 1x1 image with alpha (colour type 6). */
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0, 0, 0, 0);
    /** A JPEG whose EXIF segment holds orientation 6. */
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);

    /**
     * A fresh LruArrayPool per test instance supplies the buffers that the stream wrappers and
     * parsers borrow.
     */
    final ArrayPool pool = new LruArrayPool();
    final ImageHeaderParser standard = new DefaultImageHeaderParser();

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so values from 0x80 to 0xFF become negative
            // bytes; for example, 0xFF turns into -1.
            result[i] = (byte) values[i];
        }
        return result;
    }

    /** Reads the first bytes, as a parser that does not know the format would, and answers as told. */
    static ImageHeaderParser answering(final ImageType type, final int orientation) {
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                // Reading moves the stream on, so a later parser sees the start again only because
                // ImageHeaderParsers resets it.
                is.read(new byte[8]);
                return type;
            }

            @Override
            public ImageType getType(ByteBuffer buffer) {
                // The ByteBuffer variants read nothing, so they cannot show whether the buffer is
                // rewound.
                return type;
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
                is.read(new byte[8]);
                return orientation;
            }

            @Override
            public int getOrientation(ByteBuffer buffer, ArrayPool byteArrayPool) {
                return orientation;
            }
        };
    }

    /**
     * UNKNOWN and -1 are exactly the values the first-match loops treat as no answer.
     */
    static final ImageHeaderParser UNSURE = answering(ImageType.UNKNOWN, -1);
    /**
     * A dynamic proxy answers every interface method, getType and getOrientation included, by
     * throwing.
     */
    static final ImageHeaderParser NEVER_ASKED = (ImageHeaderParser) Proxy.newProxyInstance(
            ImageHeaderParser.class.getClassLoader(), new Class<?>[]{ImageHeaderParser.class},
            (proxy, method, args) -> {
                throw new AssertionError("asked");
            });

    static InputStream withoutMark(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /**
     * A rewinder over a file. Only one parser is given with it: on the JVM, unlike Android,
     * closing a stream on a descriptor closes the descriptor, and Robolectric's lseek does not
     * rewind it.
     */
    static ParcelFileDescriptorRewinder rewinder(byte[] data) throws IOException {
        // deleteOnExit removes the temp file when the JVM ends, not when the test ends.
        File file = File.createTempFile("image", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), data);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void typeIsTheFirstKnownAnswerInListOrder() throws IOException {
        List<ImageHeaderParser> parsers = List.of(UNSURE, standard);
        // UNSURE reads eight bytes first, and the reset lets standard still see the PNG signature.
        assertEquals(ImageType.PNG_A, ImageHeaderParsers.getType(parsers, new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParsers.getType(parsers, withoutMark(PNG), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(List.of(standard), rewinder(JPEG), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParsers.getType(List.of(UNSURE, standard), ByteBuffer.wrap(PNG)));
        // The stub's GIF wins because the stub comes first, even though the data is a PNG.
        assertEquals(ImageType.GIF, ImageHeaderParsers.getType(List.of(answering(ImageType.GIF, -1), standard), new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(List.of(UNSURE), new ByteArrayInputStream(PNG), pool));

        // The cast selects the InputStream overload; a bare null would be ambiguous with the
        // rewinder overload.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(List.of(NEVER_ASKED), (InputStream) null, pool));
        // The two-argument overload takes a ByteBuffer, so this null needs no cast.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(List.of(NEVER_ASKED), null));
    }

    @Test
    public void orientationIsTheFirstAnswerOtherThanMinusOne() throws IOException {
        List<ImageHeaderParser> parsers = List.of(UNSURE, standard);
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(6, ImageHeaderParsers.getOrientation(List.of(standard), rewinder(JPEG), pool));
        // The stub answers 3 before standard is asked, so the JPEG's own orientation is never
        // reached.
        assertEquals(3, ImageHeaderParsers.getOrientation(List.of(answering(ImageType.UNKNOWN, 3), standard), withoutMark(JPEG), pool));
        // With no parser answering, the result is -1 even though the data holds an orientation.
        assertEquals(-1, ImageHeaderParsers.getOrientation(List.of(UNSURE), new ByteArrayInputStream(JPEG), pool));

        assertEquals(-1, ImageHeaderParsers.getOrientation(List.of(NEVER_ASKED), (InputStream) null, pool));
    }
}
