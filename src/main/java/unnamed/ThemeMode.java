package unnamed;

/**
 * Display style choice: either a light or a dark theme.
 */
public enum ThemeMode {
    LIGHT, // 浅色风格
    DARK // 深色风格
}
