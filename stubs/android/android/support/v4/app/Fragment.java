/*
 * Stand-in for the support library's Fragment under its plain name, which Glide's API names (the
 * app's own fragments use the obfuscated copy, l). Nothing in the app creates one.
 */
package android.support.v4.app;

public class Fragment extends l {
}
