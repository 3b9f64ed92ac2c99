/*
 * Activity whose onCreate only calls the superclass and sets no content view.
 */
package com.cyrozo.loopers.ui.main;

import android.app.Activity;
import android.os.Bundle;

public class OneActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
