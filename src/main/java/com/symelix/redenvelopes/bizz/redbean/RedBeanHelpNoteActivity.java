/*
 * Shows a static help screen. actionStart launches it, and onCreate inflates the layout, binds the
 * header bar and wires its back button to finish().
 */
package com.symelix.redenvelopes.bizz.redbean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

public class RedBeanHelpNoteActivity extends BaseActivity {

	@BindView(R.id.head_bar)
	HeaderBar headBar;

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, RedBeanHelpNoteActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_bean_help_note);
		// bind has to follow setContentView so head_bar exists for lookup, and initView needs
		// headBar already set.
		ButterKnife.bind(this);
		setImmersive();
		initView();
	}

	private void initView() {
		headBar.setOnBackClickListener(view -> finish());
	}
}
