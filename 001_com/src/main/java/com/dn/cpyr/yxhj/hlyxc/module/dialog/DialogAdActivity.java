/*
 * A dialog screen that fills its title, content and button text from intent extras. Its button
 * handling depends on the type extra: it just closes, returns an award claim, or plays a rewarded
 * video through ADManager first. The result code, with the award id in the result Intent, is the
 * only output the caller receives.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseDialogActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;

/**
 * Award / notice dialog started by DialogHelper.showAD*DialogActivity (request code 100).
 * intent_key_type 0 is a notice whose button just closes; 1 claims the award (result 1001);
 * 2 plays a video first and claims it doubled (1002), or reports a failed video (1000).
 * Claim results carry intent_key_award_id back. Closing gives no result.
 */
public class DialogAdActivity extends BaseDialogActivity implements View.OnClickListener {

    private TextView btn;
    private View close;
    private int type;
    private String awardId;

    @Override
    public int layoutId() {
        return R.layout.dialog_no_ad;
    }

    @Override
    public void initView() {
        btn = findViewById(R.id.text_dialog_btn_fb);
        close = findViewById(R.id.dialog_close);
        btn.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void initViewData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.text_dialog_title)).setText(intent.getStringExtra("intent_key_title"));
        ((TextView) findViewById(R.id.text_dialog_content)).setText(intent.getStringExtra("intent_key_content"));
        btn.setText(intent.getStringExtra("intent_key_btn1_text"));
        // A missing type extra defaults to 0, the notice whose button only closes.
        type = intent.getIntExtra("intent_key_type", 0);
        awardId = intent.getStringExtra("intent_key_award_id");
    }

    @Override
    public void onClick(View v) {
        // Checked first, so the close view ends the dialog with no result whatever the type.
        if (v == close || type == 0) {
            finish();
        } else if (type == 1) {
            finishWithResult(1001);
        } else {
            // The callback body is posted with runOnUiThread, so the toast and finish run on the
            // main thread whichever thread ADManager calls back on.
            ADManager.openVideoAndCallback("gold_mfzs", this, (result, adName, msg) -> runOnUiThread(() -> {
                if (result == ADManager.AdCallback.Result.success) {
                    finishWithResult(1002);
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    // A failed video still closes the dialog. It shows the ad's message first and
                    // returns 1000 with the award id.
                    finishWithResult(1000);
                }
            }));
        }
    }

    private void finishWithResult(int resultCode) {
        Intent data = new Intent();
        // awardId is put as is, so it is null when the extra was absent.
        data.putExtra("intent_key_award_id", awardId);
        setResult(resultCode, data);
        finish();
    }
}
