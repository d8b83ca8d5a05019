package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

import java.io.IOException;

/**
 * 样本读取器接口（已弃用）。
 */
@Deprecated
public interface SampleReader {

  /**
   * 读取输入。
   *
   * @param input 输入。
   * @throws IOException 读取失败时抛出。
   */
  boolean readSample(ExtractorInput input) throws IOException;

  /**
   * Output this reader is bound to, supplied by the caller.
   */
  void setTarget(ExtractorOutput target);

  void flush();

  boolean hasPendingData();

  boolean isFinished();

  /** Forks this sample reader. */
  SampleReader fork();
}
