package unnamed;

import java.util.Objects;

/**
 * помощь для класса Objects.
 */
public final class MoreObjects {
  /**
   * Возвращает не нулевой первый аргумент или не нулевой второй аргумент, или выдает NullPointerException, если оба аргумента нулевые.
   */
  public static <T> T firstNonNull(T first, T second) {
    if (first != null) {
      return first;
    }

    return Objects.requireNonNull(second, "Both parameters are null");
  }
}
