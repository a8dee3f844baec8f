/*
 * Base activity that fans its lifecycle callbacks out to components built by the subclass in
 * createComponents. Each callback runs the superclass step, then every component in ascending
 * SparseArray key order; onDestroy reverses this so components finish before the superclass.
 * onStop goes through stopAndPreDraw, which does the normal stop dispatch and may then force a
 * pre-draw pass on the window's view tree.
 */
package com.ss.android.ugc.common.component.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bytedance.ies.uikit.base.AbsActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public abstract class ComponentActivity extends AbsActivity {

    /**
     * Filled once in onCreate and set to null at the end of onDestroy; the loops below rely on it
     * being non-null between those two points.
     */
    private SparseArray<ActivityComponent> components;

    /**
     * Stops the activity through dispatchStop. Then, only when EnterTransitionCrashOptimizer has a
     * context and the API level is 21 or higher, it dispatches a pre-draw on the decor view's
     * observer and discards any Throwable that raises.
     */
    public static void stopAndPreDraw(ComponentActivity activity) {
        activity.dispatchStop();
        if (EnterTransitionCrashOptimizer.getContext() != null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so the field is already set during the base activity's
        // creation; components receive onCreate only after that creation has finished.
        components = createComponents();
        super.onCreate(savedInstanceState);

        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onPause();
        }
    }

    @Override
    protected void onStop() {
        stopAndPreDraw(this);
    }

    public void dispatchStop() {
        super.onStop();
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onStop();
        }

    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onDestroy();
        }
        // Clearing and nulling after the components' onDestroy stops the activity from holding
        // them once it is destroyed.
        if (components != null) {
            components.clear();
            components = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (int i = 0; i < components.size(); i++) {
            components.valueAt(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must not return null; the keys fix the order in which components receive every callback.
     */
    @NonNull
    public abstract SparseArray<ActivityComponent> createComponents();
}
