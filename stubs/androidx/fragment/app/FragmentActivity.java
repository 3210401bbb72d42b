// Stand-in for AndroidX's FragmentActivity: an Activity whose back press finishes it.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.u_2;

public class FragmentActivity extends Activity implements u_2 {
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            finish();
        }
    });

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }
}
