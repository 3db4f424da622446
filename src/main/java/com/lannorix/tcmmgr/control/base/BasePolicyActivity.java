package com.lannorix.tcmmgr.control.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the policy web page. It is shown before sign-in (from the splash policy dialog), so it
 * extends AppCompatActivity directly rather than BaseActivity, whose login check would send the
 * user away.
 */
public abstract class BasePolicyActivity extends AppCompatActivity {
}
