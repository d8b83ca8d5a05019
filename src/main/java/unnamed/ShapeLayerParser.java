package unnamed;

import java.io.IOException;

class ShapeLayerParser {
  private static final JsonReader.Options NM_C_O_TR_HD_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  static ci1 parse(JsonReader reader, ParseContext context)    throws IOException {
    String name = null;
    AnimatableProperty colorProperty = null;
    AnimatableProperty opacityProperty = null;
    Transform transform = null;
    boolean hasMask = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NM_C_O_TR_HD_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          colorProperty = PropertyParser.parseProperty(reader, context, false);
          break;
        case 2:
          opacityProperty = PropertyParser.parseProperty(reader, context, false);
          break;
        case 3:
          transform = TransformParser.parse(reader, context);
          break;
        case 4:
          hasMask = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ci1(name, colorProperty, opacityProperty, transform, hasMask);
  }
}
