package unnamed;

import java.io.IOException;

@Deprecated
public interface Extractor {
    void init(Output output);

    void seek(long position, long timeUs);

    void release();

    boolean sniff(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, SeekPositionHolder seekPosition) throws IOException;
}
