/*
 * Reads fields from DTS audio frame headers with ExoPlayer's bit reader and Format builder: frame
 * size, samples per frame, and a Format with channel count, sample rate and bitrate. The first
 * header byte selects one of four layouts, which differ in byte order and in whether words carry
 * 14 or 16 bits. The size and sample-count methods read bits at fixed offsets for each layout.
 * parseDtsFormat first normalizes the frame to a big-endian 16-bit layout and then reads its
 * fields in sequence. All methods are static and keep no state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

@Deprecated
public final class DtsUtil {
    /**
     * Lookup tables indexed by header fields read in parseDtsFormat; a -1 in the sample-rate table
     * is passed to the Format unchanged.
     */
    private static final int[] CHANNELS_BY_AMODE = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    private static final int[] SAMPLE_RATE_BY_SFREQ = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Indexed by the 5-bit rate field and holding twice the kbps, so parseDtsFormat halves the
     * value; with 29 entries, indices 29 to 31 fall outside the table.
     */
    private static final int[] TWICE_BITRATE_KBPS_BY_RATE = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    public DtsUtil() {
    }

    // Frame size from the header; sizes of 14-bit streams are scaled by 16/14.
    public static int getDtsFrameSize(byte[] frame) {
        int size;
        boolean isFourteenBit;
        // The first byte picks the layout, and each case builds a 14-bit field from parts of three
        // bytes and adds one; the caller must supply enough bytes, up to index 9 for the -1
        // layout.
        switch(frame[0]) {
            case -2:
                size = ((frame[4] & 3) << 12 | (frame[7] & 255) << 4 | (frame[6] & 240) >> 4) + 1;
                isFourteenBit = false;
                break;
            case -1:
                size = ((frame[7] & 3) << 12 | (frame[6] & 255) << 4 | (frame[9] & 60) >> 2) + 1;
                isFourteenBit = true;
                break;
            case 31:
                size = ((frame[6] & 3) << 12 | (frame[7] & 255) << 4 | (frame[8] & 60) >> 2) + 1;
                isFourteenBit = true;
                break;
            default:
                size = ((frame[5] & 3) << 12 | (frame[6] & 255) << 4 | (frame[7] & 240) >> 4) + 1;
                isFourteenBit = false;
        }

        if (isFourteenBit) {
            // For example, a raw size of 1400 becomes 22400 / 14 = 1600, and integer division
            // truncates.
            size = size * 16 / 14;
        }

        return size;
    }

    // Returns a bit reader over the frame with byte order swapped and 14-bit words packed as needed.
    private static ParsableBitArray getNormalizedFrame(byte[] frame) {
        ParsableBitArray frameParsableBitArray;
        // A first byte of 127 means the frame is already in the target layout, so it is wrapped
        // directly.
        if (frame[0] == 127) {
            frameParsableBitArray = new ParsableBitArray(frame);
        } else {
            // Copied so that the swaps and repacking leave the caller's array unchanged.
            byte[] frameBytes = Arrays.copyOf(frame, frame.length);
            if (isLittleEndianFrameHeader(frameBytes)) {
                // Swaps each pair of bytes; an odd trailing byte stays in place.
                for(int i = 0; i < frameBytes.length - 1; i += 2) {
                    byte temp = frameBytes[i];
                    frameBytes[i] = frameBytes[i + 1];
                    frameBytes[i + 1] = temp;
                }
            }

            ParsableBitArray bitArray = new ParsableBitArray(frameBytes);
            // Tested after the swap, so it applies to frames that start with 31 and to swapped
            // frames whose second byte was 31.
            if (frameBytes[0] == 31) {
                // A second reader walks the same bytes ahead of the writer, dropping the top 2
                // bits of each 16-bit word and writing its low 14 bits contiguously; the write
                // position falls 2 bits further behind per word, so unread input is never
                // overwritten.
                ParsableBitArray bytesParsableBitArray = new ParsableBitArray(frameBytes);
                while(bytesParsableBitArray.bitsLeft() >= 16) {
                    bytesParsableBitArray.skipBits(2);
                    bitArray.putInt(bytesParsableBitArray.readBits(14), 14);
                }
            }

            // Rewinds to bit 0 over the repacked bytes before the caller reads fields.
            bitArray.reset(frameBytes);
            frameParsableBitArray = bitArray;
        }

        return frameParsableBitArray;
    }

    private static boolean isLittleEndianFrameHeader(byte[] frameHeader) {
        return frameHeader[0] == -2 || frameHeader[0] == -1;
    }

    // Samples per frame, read from the header at the buffer's position.
    public static int parseDtsAudioSampleCount(ByteBuffer buffer) {
        int samples;
        int lowBits;
        int highBits;
        // Two sync values give a fixed 1024 samples and a third gives 4096; these checks read
        // absolute index 0, while the header fields below are read relative to the buffer's
        // position.
        if (buffer.getInt(0) != -233094848 && buffer.getInt(0) != -398277519) {
            if (buffer.getInt(0) == 622876772) {
                samples = 4096;
            } else {
                int position = buffer.position();
                // The same four layouts as the byte-array overload; each advanced position minus
                // its back-offset reaches the same bytes, for example -2 reads bytes 5 and 4 after
                // position.
                switch(buffer.get(position)) {
                    case -2:
                        position += 4;
                        highBits = (buffer.get(position + 1) & 1) << 6;
                        lowBits = (buffer.get(position) & 252) >> 2;
                        break;
                    case -1:
                        position += 7;
                        highBits = (buffer.get(position - 3) & 7) << 4;
                        lowBits = (buffer.get(position) & 60) >> 2;
                        break;
                    case 31:
                        position += 6;
                        highBits = (buffer.get(position - 1) & 7) << 4;
                        lowBits = (buffer.get(position) & 60) >> 2;
                        break;
                    default:
                        position += 5;
                        highBits = (buffer.get(position - 1) & 1) << 6;
                        lowBits = (buffer.get(position) & 252) >> 2;
                }

                // Precedence makes this ((high | low) + 1) << 5, a 7-bit block count times 32; for
                // example, a field of 15 gives 16 * 32 = 512 samples.
                samples = (highBits | lowBits) + 1 << 5;
            }
        } else {
            samples = 1024;
        }

        return samples;
    }

    /**
     * Reads the same 7-bit field as the ByteBuffer overload from a frame that starts at index 0,
     * without the fixed-count sync checks.
     */
    public static int parseDtsAudioSampleCount(byte[] frame) {
        int samples;
        int lowBits;
        int highBits;
        switch(frame[0]) {
            case -2:
                highBits = (frame[5] & 1) << 6;
                lowBits = (frame[4] & 252) >> 2;
                break;
            case -1:
                highBits = (frame[4] & 7) << 4;
                lowBits = (frame[7] & 60) >> 2;
                break;
            case 31:
                highBits = (frame[5] & 7) << 4;
                lowBits = (frame[6] & 60) >> 2;
                break;
            default:
                highBits = (frame[4] & 1) << 6;
                lowBits = (frame[5] & 252) >> 2;
        }

        // The largest field, 127, gives 128 * 32 = 4096 samples.
        samples = (highBits | lowBits) + 1 << 5;
        return samples;
    }

    /**
     * After normalizing, it skips 60 bits and reads consecutive fields: a 6-bit channel
     * arrangement, a 4-bit rate index and a 5-bit bitrate index, then skips 10 bits and reads a
     * 2-bit field.
     */
    public static Format parseDtsFormat(byte[] frame, String trackId, String language, DrmInitData drmInitData) {
        ParsableBitArray frameParsableBitArray = getNormalizedFrame(frame);
        frameParsableBitArray.skipBits(60);
        int channelCount = CHANNELS_BY_AMODE[frameParsableBitArray.readBits(6)];
        int sampleRate = SAMPLE_RATE_BY_SFREQ[frameParsableBitArray.readBits(4)];
        int rawBitrate = frameParsableBitArray.readBits(5);
        // For example, index 2 gives 128 * 1000 / 2 = 64000 bits per second; indices past the
        // table give -1.
        int bitrate = rawBitrate >= TWICE_BITRATE_KBPS_BY_RATE.length ? -1 : TWICE_BITRATE_KBPS_BY_RATE[rawBitrate] * 1000 / 2;
        frameParsableBitArray.skipBits(10);
        // Any nonzero value in this 2-bit field adds exactly one channel.
        channelCount += frameParsableBitArray.readBits(2) > 0 ? 1 : 0;
        return (new Format.Builder()).setId(trackId).setSampleMimeType("audio/vnd.dts").setAverageBitrate(bitrate).setChannelCount(channelCount).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
    }

    /**
     * True only for these four 32-bit values; any other word is rejected.
     */
    public static boolean isSyncWord(int word) {
        return word == 2147385345 || word == -25230976 || word == 536864768 || word == -14745368;
    }
}
