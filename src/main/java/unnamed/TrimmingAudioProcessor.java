package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;

/**
 * An {@link AudioProcessor} that trims audio from the start/end of stream.
 */
@Deprecated
final class TrimmingAudioProcessor extends BaseAudioProcessor {

    private int trailingFrames;
    private int leadingFrames;

    private int skipRemaining;
    private boolean active;
    private long trimmedFrames;
    private int bufferedBytes;
    private byte[] trimBuffer;

    /**
     * Creates a new audio processor for trimming samples from the start/end of data.
     */
    public TrimmingAudioProcessor() {
        trimBuffer = Util.EMPTY_BYTE_ARRAY;
    }

    /** Resets the trimmed frame count to zero. */
    public void resetTrimmedFrameCount() {
        trimmedFrames = 0;
    }

    /** Gets the number of frames trimmed since the last call to {@link #resetTrimmedFrameCount}. */
    public long getTrimmedFrameCount() {
        return trimmedFrames;
    }

    /**
     * Sets trim lengths in frames. They take effect at the next flush after the processor has been
     * configured.
     *
     * @param leadingTrimFrames The number of frames to trim from the start of the output audio.
     * @param trailingTrimFrames The number of frames to trim from the end of the output audio.
     */
    public void setTrimLengths(int leadingTrimFrames, int trailingTrimFrames) {
        leadingFrames = leadingTrimFrames;
        trailingFrames = trailingTrimFrames;
    }

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Only 16-bit PCM input is supported
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        active = true;
        return (leadingFrames != 0 || trailingFrames != 0) ? inputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        return super.isEnded() && bufferedBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && bufferedBytes > 0) {
            ByteBuffer buffer = replaceOutputBuffer(bufferedBytes);
            buffer.put(trimBuffer, 0, bufferedBytes).flip();
            bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    protected void onFlush() {
        if (active) {
            active = false;
            trimBuffer = new byte[trailingFrames * inputAudioFormat.bytesPerFrame];
            skipRemaining = leadingFrames * inputAudioFormat.bytesPerFrame;
        }
        bufferedBytes = 0;
    }

    @Override
    protected void onQueueEndOfStream() {
        if (active) {
            // We haven't received enough samples to fill the buffer.
            if (bufferedBytes > 0) {
                trimmedFrames += bufferedBytes / inputAudioFormat.bytesPerFrame;
            }
            bufferedBytes = 0;
        }
    }

    @Override
    protected void onReset() {
        trimBuffer = Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int count = limit - position;

        if (count == 0) {
            return;
        }

        // Trim any pending frames from the start of the buffer.
        int trimCount = Math.min(count, skipRemaining);
        trimmedFrames += trimCount / inputAudioFormat.bytesPerFrame;
        skipRemaining -= trimCount;
        inputBuffer.position(position + trimCount);
        if (skipRemaining > 0) {
            return;
        }

        count -= trimCount;
        int remaining = bufferedBytes + count - trimBuffer.length;
        ByteBuffer output = replaceOutputBuffer(remaining);

        // Output the contents of trimBuffer.
        int trimBytesToOutput = Util.constrainValue(remaining, 0, bufferedBytes);
        output.put(trimBuffer, 0, trimBytesToOutput);
        remaining -= trimBytesToOutput;

        // Then output some input bytes.
        int inputBytesToOutput = Util.constrainValue(remaining, 0, count);
        inputBuffer.limit(inputBuffer.position() + inputBytesToOutput);
        output.put(inputBuffer);
        inputBuffer.limit(limit);
        count -= inputBytesToOutput;

        // Save remaining input bytes to trimBuffer. This will have enough space to save these bytes
        // because they were previously in trimBuffer.
        bufferedBytes -= trimBytesToOutput;
        System.arraycopy(trimBuffer, trimBytesToOutput, trimBuffer, 0, bufferedBytes);
        inputBuffer.get(trimBuffer, bufferedBytes, count);
        bufferedBytes += count;

        // Prepare the output buffer for reading by the consumer.
        output.flip();
    }

}
