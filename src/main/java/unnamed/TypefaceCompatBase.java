/*
 * Declares, without implementing, how a Typeface is built from four sources: a parsed font-family
 * resource entry, font infos from a font provider with a CancellationSignal to abandon the work, a
 * raw InputStream, or a resource file; the public builders each take a style.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.InputStream;

/** The ways a platform-specific implementation builds a Typeface. */
public abstract class TypefaceCompatBase {

    public abstract Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontData,
            Resources resources, int style);

    public abstract Typeface createFromFontInfoAsync(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int style);

    protected abstract Typeface createFromStream(Context context, InputStream is);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style);

    /**
     * Chooses one of the given font infos for the requested style.
     */
    protected abstract FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts, int style);
}
