// Stand-in for the wrapper library's base activity, which this project can't have: a plain Activity.
package com.buongiorno.wrapper;

import android.app.Activity;

public class SuperStartActivity extends Activity {
}
