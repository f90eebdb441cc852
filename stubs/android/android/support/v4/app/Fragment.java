/*
 * Stand-in for the support library's Fragment, which the app's fragments extend and Glide's API
 * names: it runs on the platform android.app.Fragment and keeps its members.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
