package app.pdf.converter.picker.util.scale;

public class ScaleSettings {
    /**
     * How images are scaled onto a page: "maintain_aspect_ratio" fits them, any other value
     * stretches them over the page.
     */
    public static class ScaleType {
        /**
         * Static and shared. It stays null until something assigns it.
         */
        public static String current;
    }
}
