/*
 * Feeds hand-built byte sequences and small fixtures straight into media parsing, indexing,
 * queueing and audio-processing classes, without a player. RecordingOutput acts as the track
 * output, collecting the sample bytes and per-sample metadata the parsers emit so tests can
 * compare them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPiecesTest {

    /**
     * Narrows each int to a byte, so values above 127, such as 255, can be written as plain
     * numbers.
     */
    private static byte[] bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    @Test
    public void oggPageHeaderIsFoundAndParsed() throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes(9, 9, 9, 'O', 'g', 'g', 'S', 0, 2,
                2, 1, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 2, 255, 10));
        // Adapts the stream to DataReader, mapping the stream's -1 at end of data to
        // C.RESULT_END_OF_INPUT.
        DataReader reader = (buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        };
        // Starts at position 0 with an unknown total length.
        DefaultExtractorInput input = new DefaultExtractorInput(reader, 0, C.LENGTH_UNSET);
        OggPageHeader header = new OggPageHeader();
        // Three bytes come before the OggS capture pattern, so skipping leaves the input at
        // position 3, where the page begins.
        assertTrue(header.skipToNextPage(input));
        assertEquals(3, input.getPosition());
        assertTrue(header.populate(input, false));
        assertEquals(2, header.headerType);
        assertEquals(258, header.granulePosition);
        assertEquals(7, header.streamSerialNumber);
        assertEquals(3, header.pageSequenceNumber);
        assertEquals(29, header.headerSize);
        assertEquals(265, header.payloadSize);
    }

    @Test
    public void dtsFrameSizeAndSampleCount() {
        byte[] frame = bytes(0x7F, 0xFE, 0x80, 0x01, 0x00, 0x3D, 0x02, 0x30);
        assertEquals(4132, DtsUtil.getDtsFrameSize(frame));
        assertEquals(512, DtsUtil.parseDtsAudioSampleCount(frame));
        assertEquals(20, DtsUtil.getDtsFrameSize(bytes(0x1F, 0xFF, 0xE8, 0x00, 0x07, 0xF0, 0x00, 0x01, 0x04)));
        // isSyncWord accepts the 0x7FFE8001 word that the first frame above starts with.
        assertTrue(DtsUtil.isSyncWord(0x7FFE8001));
    }

    /**
     * Only the ParsableByteArray form of sampleData records anything. The DataReader form throws,
     * because these tests feed parsers only from byte arrays.
     */
    private static final class RecordingOutput implements TrackOutput {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<long[]> samples = new ArrayList<>();

        @Override
        public void format(Format format) {
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray source, int length, int sampleDataPart) {
            byte[] chunk = new byte[length];
            source.readBytes(chunk, 0, length);
            data.write(chunk, 0, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Each sample is kept as time, flags and size, so a test compares one long array per
            // sample.
            samples.add(new long[] {timeUs, flags, size});
        }
    }

    @Test
    public void ceaSeiPayloadGoesToEveryOutput() {
        ParsableByteArray sei = new ParsableByteArray(bytes(4, 16, 0xB5, 0x00, 0x31, 0x47, 0x41, 0x39, 0x34, 0x03,
                0x42, 0xFF, 1, 2, 3, 4, 5, 6, 0x80));
        RecordingOutput first = new RecordingOutput();
        RecordingOutput second = new RecordingOutput();
        // Both outputs get the same message, so each must receive the six payload bytes and one
        // sample at time 1000 with flags 1 and size 6.
        CeaUtil.parseSeiMessages(1000, sei, new TrackOutput[] {first, second});
        for (RecordingOutput output : new RecordingOutput[] {first, second}) {
            assertArrayEquals(bytes(1, 2, 3, 4, 5, 6), output.data.toByteArray());
            assertArrayEquals(new long[] {1000, 1, 6}, output.samples.get(0));
        }
    }

    @Test
    public void chunkIndexSeekPoints() {
        // Chunks start at 0, 1000 and 2000 µs and each lasts 1000 µs. They sit at byte offsets 0,
        // 10 and 30.
        ChunkIndex index = new ChunkIndex(new int[] {10, 20, 30}, new long[] {0, 10, 30},
                new long[] {1000, 1000, 1000}, new long[] {0, 1000, 2000});
        // 1500 falls in the chunk starting at 1000. The first point is that chunk at offset 10,
        // and the second is the next chunk's start at offset 30.
        SeekMap.SeekPoints between = index.getSeekPoints(1500);
        assertEquals(1000, between.first.timeUs);
        assertEquals(10, between.first.position);
        assertEquals(30, between.second.position);
        // 2500 falls in the last chunk, which has no successor, so both points are the same
        // object.
        SeekMap.SeekPoints last = index.getSeekPoints(2500);
        assertSame(last.first, last.second);
        // The duration is the last start plus its length: 2000 + 1000 = 3000.
        assertEquals(3000, index.getDurationUs());
    }

    @Test
    public void sampleIndexSeeksToKeyFrames() {
        SampleIndex index = new SampleIndex(0, 2, 10_000_000, 100, new RecordingOutput());
        index.addSample(100);
        for (int i = 0; i < 5; i++) {
            index.incrementSyncCount();
        }
        index.addSample(900);
        index.compact();
        // 300000 µs lies between the two recorded positions, so the expected points are (0, 100)
        // before it and (500000, 900) after it.
        SeekMap.SeekPoints points = index.getSeekPoints(300_000);
        assertEquals(0, points.first.timeUs);
        assertEquals(100, points.first.position);
        assertEquals(500_000, points.second.timeUs);
        assertEquals(900, points.second.position);
        index.seekToTimeUs(950);
        assertEquals(500_000, index.getCurrentSampleTimeUs());
    }

    @Test
    public void timedQueuePolls() {
        TimedQueue<String> queue = new TimedQueue<>(2);
        queue.put(10, "a");
        queue.put(20, "b");
        queue.put(30, "c");
        // removeBefore(22) must return b at time 20 rather than a at 10, and leave c at 30 for
        // poll.
        assertEquals("b", queue.removeBefore(22));
        assertEquals("c", queue.poll());
        queue.put(50, "p");
        queue.put(60, "q");
        assertEquals("p", queue.removeAllBefore(55));
        assertEquals("q", queue.removeBefore(58));
        queue.put(40, "y");
        // 35 comes after 40 but is earlier in time. The test expects only this last put, z, to
        // remain.
        queue.put(35, "z");
        assertEquals(1, queue.size());
        assertEquals("z", queue.poll());
    }

    @Test
    public void trimmingAudioProcessorTrimsBothEnds() throws Exception {
        TrimmingAudioProcessor processor = new TrimmingAudioProcessor();
        // Mono 16-bit PCM makes one frame 2 bytes, so the 8 input bytes are 4 frames. Trimming one
        // frame at each end drops bytes 1, 2 and 7, 8 and leaves 3 to 6.
        processor.setTrimLengths(1, 1);
        AudioProcessor.AudioFormat format = new AudioProcessor.AudioFormat(44100, 1, C.ENCODING_PCM_16BIT);
        // For 16-bit PCM, configure hands back the same format object.
        assertSame(format, processor.configure(format));
        processor.flush();
        processor.queueInput(ByteBuffer.wrap(bytes(1, 2, 3, 4, 5, 6, 7, 8)));
        ByteBuffer out = processor.getOutput();
        byte[] kept = new byte[out.remaining()];
        out.get(kept);
        assertArrayEquals(bytes(3, 4, 5, 6), kept);
        // Reconfiguring and ending the stream then reports the 2 frames cut, one from each end,
        // and the processor counts as ended.
        processor.configure(format);
        processor.queueEndOfStream();
        assertEquals(2, processor.getTrimmedFrameCount());
        assertTrue(processor.isEnded());
        try {
            // Float PCM is rejected with UnhandledAudioFormatException.
            processor.configure(new AudioProcessor.AudioFormat(44100, 1, C.ENCODING_PCM_FLOAT));
            fail();
        } catch (AudioProcessor.UnhandledAudioFormatException expected) {
        }
    }

    @Test
    public void smallMediaPieces() {
        CodecInfo info = CodecInfo.parse(new ParsableByteArray(bytes(0, 0, 0x0A, 0x30)));
        assertEquals("dvhe.05.06", info.codec);
        List<Cue> cues = Collections.singletonList(new Cue.Builder().setText("hi").build());
        // One cue list with a single event at time 0. getCues returns that same list at 0 and an
        // empty one before it, and the next event index is 0 before time 0 and -1 after it.
        FixedSubtitle subtitle = new FixedSubtitle(cues);
        assertSame(cues, subtitle.getCues(0));
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertEquals(0, subtitle.getNextEventTimeIndex(-5));
        assertEquals(-1, subtitle.getNextEventTimeIndex(5));
        DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED);
        // readData reports a buffer read but only marks the buffer as end of stream.
        assertEquals(C.RESULT_BUFFER_READ, new NoOpSampleStream().readData(new FormatHolder(), buffer, 0));
        assertTrue(buffer.isEndOfStream());
        ParsableByteArray data = new ParsableByteArray(3);
        // sampleData consumes all 3 bytes, moving the array's position to 3.
        new NoOpSession().track(0, C.TRACK_TYPE_AUDIO).sampleData(data, 3);
        assertEquals(3, data.getPosition());
    }

    @Test
    public void bundleableRoundTrips() {
        Version version = new Version.Builder(2).setMinor(1).setPatch(3).setLabel("route").build();
        // A full version survives toBundle and fromBundle unchanged.
        assertEquals(version, Version.CREATOR.fromBundle(version.toBundle()));
        android.os.Bundle bad = new Version.Builder(2).setMinor(1).setPatch(3).build().toBundle();
        // Putting 5 under key 1 of an otherwise valid bundle makes fromBundle throw
        // IllegalArgumentException.
        bad.putInt(Util.intToKey(1), 5);
        try {
            Version.CREATOR.fromBundle(bad);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        TrackGroup audio = new TrackGroup(new Format.Builder().setId("a").build());
        TrackGroup video = new TrackGroup(new Format.Builder().setId("v").build());
        TrackGroupArray groups = new TrackGroupArray(audio, video);
        // The array round-trips through a bundle. indexOfTrackGroup gives a group's position, and
        // -1 for a group not in the array.
        assertEquals(groups, TrackGroupArray.CREATOR.fromBundle(groups.toBundle()));
        assertEquals(1, groups.indexOfTrackGroup(video));
        assertEquals(-1, groups.indexOfTrackGroup(new TrackGroup()));
    }
}
