/*
 * Reads a Lottie repeater object from JSON into a Repeater. It handles name, copies, offset,
 * transform and hidden flag under the keys nm, c, o, tr and hd, and skips keys it does not know.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RepeaterParser {
  /**
   * selectName() returns the position of the matching name in this list, and the switch cases 0 to
   * 4 follow that order.
   */
  private static final JsonReader.Options NM_C_O_TR_HD_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  static Repeater parse(JsonReader reader, LottieComposition context)    throws IOException {
    // Keys absent from the JSON leave these null, or false for hidden, and they go to Repeater
    // that way.
    String name = null;
    AnimatableFloatValue copies = null;
    AnimatableFloatValue offset = null;
    AnimatableTransform transform = null;
    boolean hidden = false;

    // Reads names until the current object has no more; this method calls neither beginObject nor
    // endObject itself.
    while (reader.hasNext()) {
      switch (reader.selectName(NM_C_O_TR_HD_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          copies = AnimatableValueParser.parseFloat(reader, context, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, context, false);
          break;
        case 3:
          transform = AnimatableTransformParser.parse(reader, context);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new Repeater(name, copies, offset, transform, hidden);
  }
}
