package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * An Ogg page header.
 */
@Deprecated
final class OggPageHeader {

    /**
     * Denotes conformance to version 0 of the specification. Other versions are currently
     * undefined.
     */
    public int revision;

    /**
     * A flag denoting whether and how the current page is continued.
     */
    public int headerType;

    /**
     * Position of granule within the stream. This means the last sample's position for the current
     * page.
     */
    public long granulePosition;

    /**
     * The unique serial number of the stream the current page belongs to.
     */
    public long streamSerialNumber;

    /**
     * Sequence number of the current page (increasing by one for each sequential page).
     */
    public long pageSequenceNumber;

    /**
     * Checksum for the current page.
     */
    public long pageChecksum;

    /**
     * Number of segments in the current page determining the lengths of the segment table and data,
     * in bytes.
     */
    public int pageSegmentCount;

    /** Length of the entire header in bytes. */
    public int headerSize;

    /** Number of bytes of data of all laces in the current page. */
    public int payloadSize;

    /** Length in bytes of each segment - up to 255. */
    public final int[] laceSizes = new int[255];

    private final ParsableByteArray scratch = new ParsableByteArray(255);

    /**
     * Resets the header to its unset state.
     */
    public void reset() {
        revision = 0;
        headerType = 0;
        granulePosition = 0;
        streamSerialNumber = 0;
        pageSequenceNumber = 0;
        pageChecksum = 0;
        pageSegmentCount = 0;
        headerSize = 0;
        payloadSize = 0;
    }

    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        reset();
        scratch.reset(27);
        byte[] scratchBytes = scratch.getData();
        if (!ExtractorUtil.peekFullyQuietly(
                input, scratchBytes, /* offset= */ 0, /* length= */ 27, quiet)
                || scratch.readUnsignedInt() != 0x4F676753) { // OggS
            return false;
        }

        revision = scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("unsupported bit stream revision");
        }

        headerType = scratch.readUnsignedByte();

        granulePosition = scratch.readLittleEndianLong();
        streamSerialNumber = scratch.readLittleEndianUnsignedInt();
        pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
        pageChecksum = scratch.readLittleEndianUnsignedInt();
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = pageSegmentCount + 27;

        scratch.reset(pageSegmentCount);
        if (!ExtractorUtil.peekFullyQuietly(
                input, scratch.getData(), /* offset= */ 0, /* length= */ pageSegmentCount, quiet)) {
            return false;
        }

        for (int i = 0; i < pageSegmentCount; i++) {
            laceSizes[i] = scratch.readUnsignedByte();
            payloadSize += laceSizes[i];
        }

        return true;
    }

    /**
     * Peeks data into the scratch buffer and advances {@code peekPosition} until an Ogg page header
     * is found, or the end of the peek buffer is reached.
     *
     * @param input The {@link ExtractorInput} to peek from.
     * @return Whether an Ogg page header was found before the end of the buffer. If {@code true}
     *     then the peek position points to the header.
     * @throws IOException If peeking/reading the {@code input} fails.
     */
    public boolean skipToNextPage(ExtractorInput input) throws IOException {
        return skipToNextPageBefore(input, -1L);
    }

    /**
     * Peeks data into the scratch buffer and advances {@code peekPosition} until an Ogg page header
     * is found, or the end of the peek buffer or given limit is reached.
     *
     * @param input The {@link ExtractorInput} to peek from.
     * @param limit The (exclusive) input limit in bytes, or -1 for no limit.
     * @return Whether an Ogg page was found. If {@code true} then the peek position points to the
     *     header. {@code false} if the end of the input or the limit was reached.
     * @throws IOException If peeking/reading the {@code input} fails.
     */
    public boolean skipToNextPageBefore(ExtractorInput input, long limit) throws IOException {
        Assertions.checkArgument(input.getPeekPosition() == input.getPosition());
        scratch.reset(4);
        while ((limit == -1 || (input.getPeekPosition() + 4) < limit)
                && ExtractorUtil.peekFullyQuietly(
                        input, scratch.getData(), /* offset= */ 0, /* length= */ 4, /* allowEndOfInput= */ true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 0x4F676753) { // OggS
                input.resetPeekPosition();
                return true;
            } else {
                input.skipFully(1);
            }
        }
        while ((limit == -1 || input.getPeekPosition() < limit) && input.skip(1) != -1) {
            // Do nothing.
        }
        return false;
    }
}
