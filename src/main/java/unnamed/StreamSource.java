package unnamed;

import java.io.InputStream;

/** A source of stream data. */
interface StreamSource {
  /** Returns an {@link InputStream} from which the source data can be read. */
  InputStream openStream();
  /** Returns the name of the source. */
  String getName();
  /** Type of this resource */
  SourceManager.Source.Type getSourceType();
}
