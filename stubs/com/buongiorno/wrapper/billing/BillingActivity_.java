// Stand-in for the billing service's purchase screen: it answers unpaid, owns nothing new and
// finishes with RESULT_CANCELED.
package com.buongiorno.wrapper.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BillingActivity_ extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("dvwaa_2", "purchase of " + dvwaa_2.productId + " (" + dvwaa_2.type + "): unpaid");
        setResult(RESULT_CANCELED);
        finish();
    }
}
