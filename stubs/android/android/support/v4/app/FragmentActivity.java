/*
 * Stand-in for the support library's FragmentActivity, which Glide's API names. Nothing in the app
 * creates one.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
