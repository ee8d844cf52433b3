/*
 * Asks a list of ImageHeaderParser objects, in order, for an image's type or orientation and
 * returns the first known answer. Each public method wraps its source in a TypeReader or
 * OrientationReader that gives one parser a fresh view of the data. getTypeInternal or
 * getOrientationInternal then runs the first-match loop over the list. Streams are marked once and
 * reset after each parser, file descriptors get a new stream per parser, and a ByteBuffer is
 * passed as it is. Parser exceptions are not caught here and end the whole search.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Helpers that ask a list of ImageHeaderParser objects, one after another, for an image's type or
 * orientation.
 */
public final class ImageHeaderParsers {
    /**
     * Parsers are tried in list order and the first result other than -1 wins. An empty list, or
     * no parser with an answer, gives -1.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader call) throws IOException {
        int parsersSize = parsers.size();
        // Parsers are taken by position from the start, so for [UNSURE, standard] UNSURE is asked
        // first and standard only after UNSURE answers -1.
        for (int i = 0; i < parsersSize; i++) {
            int orientation = call.getOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                // Found orientation, stop immediately
                return orientation;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same first-match rule as getOrientationInternal, with ImageType.UNKNOWN as the "no answer"
     * value.
     */
    @NonNull
    private static ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers,
                                            TypeReader call) throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageType type = call.getType(parsers.get(i));
            // A parser that answers UNKNOWN counts as no answer, so the next one is tried; with a
            // GIF-answering stub placed before standard, GIF wins even on PNG data.
            if (type != ImageType.UNKNOWN) {
                // Found type, stop immediately
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder reader, final ArrayPool byteArrayPool)
            throws IOException {
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        // Starts as null so the finally block can tell whether opening the stream
                        // failed before there was anything to close.
                        InputStream is = null;
                        // Each parser gets its own stream opened on reader.rewindAndGet()'s file descriptor,
                        // so nothing has to be rewound between parsers.
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(reader.rewindAndGet()
                                    .getFileDescriptor()), byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    // Close failures are ignored so they cannot replace the
                                    // parser's result or exception.
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored
                                }
                            }
                            // reader.rewindAndGet() is called again after every attempt, whether the parser
                            // returned or threw.
                            reader.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * Reads from the stream's current position, not its start; after every parser, including the
     * last, the stream is reset to that position.
     */
    @NonNull
    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream skips the parsers entirely.
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        // Streams without mark support are wrapped so that reset() below can rewind them.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position before reading to we can reset it after each parser reads.
        // At most this will be 5MB.
        is.mark(5 * 1024 * 1024);
        // The effectively-final copy is needed because is may have been reassigned to the wrapper,
        // and the anonymous reader must read that wrapper.
        final InputStream finalIs = is;
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        // A parser that reads only some bytes, as the tests' stubs do with 8,
                        // still leaves the next parser at the marked start because of the reset
                        // below.
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            // Runs even when the parser throws and rewinds to the mark. If a
                            // parser read past the 5 * 1024 * 1024 = 5,242,880-byte mark limit,
                            // reset() may throw.
                            finalIs.reset();
                        }
                    }
                }
        );
    }

    /**
     * Uses the same per-parser stream handling as the descriptor getType, except that the parser
     * also receives byteArrayPool for its own buffers.
     */
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder reader, final ArrayPool byteArrayPool)
            throws IOException {
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(reader.rewindAndGet()
                                    .getFileDescriptor()), byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Called in finally, so it runs whether the parser returned or threw;
                            // its return value is not used here.
                            reader.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * -1 means unknown, and the first parser to give anything else, such as 6 or 3 in the tests,
     * decides the result.
     */
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives -1, the "no orientation" value, without asking any parser.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Wrapping in a RecyclableBufferedInputStream makes the mark and reset below work for
        // streams that cannot mark themselves.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position before reading to we can reset it after each parser reads.
        // At most this will be 5MB.
        is.mark(5 * 1024 * 1024);
        final InputStream finalIs = is;
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Reset the stream so that each parser can still read rewound data, even if
                            // the previous parser breaking our contract has read bytes.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Takes no ArrayPool because nothing is wrapped or buffered; a null buffer gives UNKNOWN
     * without asking any parser.
     */
    public static ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        // The same buffer is handed to every parser with no rewind between them, unlike the stream
        // variants.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        return parser.getType(byteBuffer);
                    }
                }
        );
    }

    /**
     * Each reader hides how one parser gets its view of the source, so the two Internal loops stay
     * the same for streams, descriptors and buffers.
     */
    private interface TypeReader {
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * The orientation counterpart of TypeReader, with -1 standing for no answer.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }
}
