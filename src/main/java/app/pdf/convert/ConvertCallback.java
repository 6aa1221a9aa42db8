/*
 * Declares one method, onComplete, which takes no arguments and returns nothing.
 */
package app.pdf.convert;

public interface ConvertCallback {
    void onComplete();
}
