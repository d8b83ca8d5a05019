package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Utility methods for handling CEA-608/708 messages.
 */
@Deprecated
public final class CeaUtil {

  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  /**
   * Consumes an SEI buffer, outputting contained CEA-608/708 messages to each of the
   * {@code outputs}. The buffer position is undefined when the method returns.
   *
   * @param presentationTimeUs The presentation time in microseconds for any CEA-608/708 messages
   *     extracted from the SEI buffer.
   * @param seiBuffer The SEI buffer.
   * @param outputs The outputs to which CEA-608/708 messages should be output.
   */
  public static void parseSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer,
        TrackOutput[] outputs) {
    while (seiBuffer.bytesLeft() > 1) {
      int payloadType = readVarLengthValue(seiBuffer);
      int payloadSize = readVarLengthValue(seiBuffer);

      // Process the payload.
      int payloadEndPosition = seiBuffer.getPosition() + payloadSize;
      if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        payloadEndPosition = seiBuffer.limit();
      } else if (payloadType == 4
          && payloadSize >= 8) {
        int countryCode = seiBuffer.readUnsignedByte();
        int providerCode = seiBuffer.readUnsignedShort();
        int userIdentifier = 0;
        if (providerCode == 0x31) {
          userIdentifier = seiBuffer.readInt();
        }
        int userDataTypeCode = seiBuffer.readUnsignedByte();
        if (providerCode == 0x2F) {
          seiBuffer.skipBytes(1);
        }

        boolean messageIsSupportedCeaCaption = countryCode == 0xB5
            && (providerCode == 0x31 || providerCode == 0x2F) && userDataTypeCode == 0x03;
        // For provider code 0x31 the user identifier must be "GA94" (0x47413934).
        if (providerCode == 0x31) {
          messageIsSupportedCeaCaption &= (userIdentifier == 0x47413934);
        }
        if (messageIsSupportedCeaCaption) {
          consumeCcData(presentationTimeUs, seiBuffer, outputs);
        }
      }
      seiBuffer.setPosition(payloadEndPosition);
    }
  }

  /**
   * Consumes a CEA-608/708 message and outputs the contained data to each of the
   * {@code outputs}. It is assumed that the buffer's position is set to the beginning of the
   * message.
   *
   * @param presentationTimeUs The presentation time in microseconds for any CEA-608/708 messages
   *     extracted from the SEI buffer.
   * @param seiBuffer The SEI buffer.
   * @param outputs The outputs to which CEA-608/708 messages should be output.
   */
  public static void consumeCcData(long presentationTimeUs, ParsableByteArray seiBuffer,
      TrackOutput[] outputs) {
    // Check the flag that tells whether the cc data is to be processed.
    int headerFlags = seiBuffer.readUnsignedByte();
    boolean processCcData = (headerFlags & 0x40) != 0;
    if (!processCcData) {
      return;
    }

    seiBuffer.skipBytes(1);

    int ccCount = headerFlags & 0x1F;

    // Process each CC block.
    int bytesPerCc = 3;
    int startPosition = seiBuffer.getPosition();
    for (TrackOutput output : outputs) {
      seiBuffer.setPosition(startPosition);
      output.sampleData(seiBuffer, bytesPerCc * ccCount);
      if (presentationTimeUs != TIME_UNSET) {
        int cea608SampleFlag = BUFFER_FLAG_KEY_FRAME;
        output.sampleMetadata(presentationTimeUs, cea608SampleFlag, bytesPerCc * ccCount, 0, null);
      }
    }
  }

  private static int readVarLengthValue(ParsableByteArray buffer) {
    int value = 0;
    int b;
    do {
      if (buffer.bytesLeft() == 0) {
        // the end of the buffer has been reached
        return -1;
      }
      b = buffer.readUnsignedByte();
      value += b;
    } while (b == 0xFF);
    return value;
  }

}
