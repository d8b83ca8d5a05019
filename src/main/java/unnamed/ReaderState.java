/*
 * Mutable holder of reader state: a config, loader, display and callback plus counters, sizes, a
 * level, a mode, an enabled flag and texts. Every field except callback has a public getter, while
 * only loader, callback and total can be changed from outside; the remaining fields keep the
 * values they start with, and tag and text start as empty text.
 */
package unnamed;

public final class ReaderState {
   private ReaderConfig config;
   private Loader loader;
   private Display display;
   private Callback callback;
   private int total;
   private int position;
   private int level;
   private boolean enabled;
   private String label;
   private int scale;
   private String tag = "";
   private int count;
   private String text = "";
   private int width;
   private int height;
   private int mode;

   public final String getTag() {
      return this.tag;
   }

   public final int getCount() {
      return this.count;
   }

   public final String getText() {
      return this.text;
   }

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getMode() {
      return this.mode;
   }

   public final int getScale() {
      return this.scale;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getLevel() {
      return this.level;
   }

   public final ReaderConfig getConfig() {
      return this.config;
   }

   public final String getLabel() {
      return this.label;
   }

   public final Loader getLoader() {
      return this.loader;
   }

   public final int getTotal() {
      return this.total;
   }

   public final int getPosition() {
      return this.position;
   }

   public final Display getDisplay() {
      return this.display;
   }

   /**
    * Setters exist only for loader, callback and total.
    */
   public final void setLoader(Loader loader) {
      this.loader = loader;
   }

   public final void setCallback(Callback callback) {
      this.callback = callback;
   }

   public final void setTotal(int total) {
      this.total = total;
   }

   /**
    * Label starts as empty text and scale as 1, so a fresh state returns those rather than null
    * and 0.
    */
   public ReaderState() {
      this.label = "";
      this.scale = 1;
   }
}
