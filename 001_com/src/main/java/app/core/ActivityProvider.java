/*
 * Lets a presenter reach the activity that its loading dialog attaches to.
 */
package app.core;

import android.app.Activity;

public interface ActivityProvider  {

    Activity getTargetActivity();
}
