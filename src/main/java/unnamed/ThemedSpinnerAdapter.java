package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {
  /**
   * Возвращает текущую тему для раскрывающихся представлений.
   *
   * @see #setDropDownViewTheme(Resources.Theme)
   */
  Resources.Theme getDropDownViewTheme();

  /**
   * Устанавливает тему, используемую при создании раскрывающихся представлений.
   */
  void setDropDownViewTheme(Resources.Theme theme);
}
