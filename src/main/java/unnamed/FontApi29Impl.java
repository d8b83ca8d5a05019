/*
 * Builds Typefaces with the platform Font and FontFamily builders available from API 29. The
 * resource-entry path and the font-provider path each gather every font that loads into one
 * FontFamily, skipping those that throw IOException. findBestFont then picks the font closest to
 * the requested style, and its style is used with CustomFallbackBuilder. Either path returns null
 * when no font loads or any other exception occurs. A single resource file uses its own font's
 * style, while the stream and findBestInfo overrides throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;
import java.io.InputStream;

public class FontApi29Impl extends TypefaceCompatBase {

    private Font findBestFont(FontFamily family, int style) {
        // Bit 1 of style selects weight 700 instead of 400, and bit 2 selects italic. Example:
        // style 3 means weight 700, italic.
        FontStyle targetStyle = new FontStyle((style & 1) != 0 ? 700 : 400,
                (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        // Starts from the first font. Because the comparison below is strict, the earliest font
        // wins a tie.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(targetStyle, bestFont.getStyle());

        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int candidateScore = styleDistance(targetStyle, candidate.getStyle());
            if (candidateScore < bestScore) {
                bestFont = candidate;
                bestScore = candidateScore;
            }
        }
        return bestFont;
    }

    private static int styleDistance(FontStyle target, FontStyle candidate) {
        // Distance is the weight difference in whole hundreds plus 2 for a slant mismatch.
        // Example: a 700 italic target scores 5 against 400 upright and 2 against 700 upright.
        // Integer division makes 450 against 400 score 0.
        return Math.abs(target.getWeight() - candidate.getWeight()) / 100
                + (target.getSlant() == candidate.getSlant() ? 0 : 2);
    }

    @Override
    public Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontData, Resources resources, int style) {
        Typeface result = null;
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontResourcesParserCompat.FontFileResourceEntry dataItem : fontData.getEntries()) {
                try {
                    Font font = new Font.Builder(resources, dataItem.getResourceId())
                            .setWeight(dataItem.getWeight())
                            .setSlant(dataItem.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(dataItem.getTtcIndex())
                            .setFontVariationSettings(dataItem.getVariationSettings())
                            .build();
                    // FontFamily.Builder needs a font in its constructor, so the first font that
                    // loads seeds it and later fonts are added.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException ignored) {
                    // Skip fonts that can't be loaded
                }
            }

            // An empty entry list, or one where every font failed, gives null instead of an empty
            // family.
            if (familyBuilder == null) {
                return null;
            }

            FontFamily family = familyBuilder.build();
            // findBestFont reads font 0, which is safe here because the family holds at least one
            // font.
            FontStyle fontStyle = findBestFont(family, style).getStyle();
            result = new Typeface.CustomFallbackBuilder(family)
                    .setStyle(fontStyle)
                    .build();
        } catch (Exception e) {
            // The caller gets null on failure
        }
        return result;
    }

    @Override
    public Typeface createFromFontInfoAsync(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        ContentResolver cr = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontsContractCompat.FontInfo font : fonts) {
                // The descriptor is closed at the end of each iteration. A missing file throws
                // FileNotFoundException, an IOException, so that font is skipped.
                try (ParcelFileDescriptor pfd = cr.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
                    // A null descriptor skips that font, the same as a load failure.
                    if (pfd == null) {
                        continue;
                    }
                    Font f = new Font.Builder(pfd)
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(f);
                    } else {
                        familyBuilder.addFont(f);
                    }
                } catch (IOException ignored) {
                    // ignore
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            FontStyle bestStyle = findBestFont(family, style).getStyle();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestStyle)
                    .build();
        } catch (Exception e) {
            // Cancellation through the signal throws OperationCanceledException, a
            // RuntimeException, so a cancelled load also ends here with null.
            return null;
        }
    }

    @Override
    protected Typeface createFromStream(Context context, InputStream is) {
        // Only the builder-based paths are supported here; this stream path always throws.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // No weight or slant is set, so the typeface takes whatever style the built Font
            // reports.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
