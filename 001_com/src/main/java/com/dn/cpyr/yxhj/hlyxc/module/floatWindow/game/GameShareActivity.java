/*
 * Shows the game share dialog. The static launcher opens it with optional extras. initView records
 * an event carrying the game_menu_package extra and wires three image buttons. A tap on those
 * buttons either closes the screen or calls SdkHelper.share with 0 or 1.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseGameShowActivity;

import app.core.SdkHelper;

import me.jessyan.autosize.internal.CancelAdapt;

public class GameShareActivity extends BaseGameShowActivity implements View.OnClickListener, CancelAdapt {


    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.image_wx)
    ImageView imageWx;
    @BindView(R.id.image_friend)
    ImageView imageFriend;
    @BindView(R.id.textView4)
    TextView textView4;

    /**
     * 打开游戏分享界面
     */
    public static void toGameShareActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, GameShareActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // With SINGLE_TOP, an instance already at the top of the task is reused and receives the
        // intent instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public int layoutId() {
        return R.layout.dialog_game_share;
    }

    @Override
    public void initView() {
        // Concatenating with "" turns a missing extra into the text "null", so the event call
        // never receives a null value.
        TJUtils.onEvent(this,"onGameShareBtnClick",""+getIntent().getStringExtra("game_menu_package"));
        dialogClose.setOnClickListener(this);
        imageWx.setOnClickListener(this);
        imageFriend.setOnClickListener(this);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onClick(View v) {

        if (v == dialogClose){
            finish();
        }else if(v == imageWx){
            // The two share buttons differ only in the second argument: image_wx passes 0 and
            // image_friend passes 1, both with an empty third argument.
            SdkHelper.share(this,0,"");
        }else if(v == imageFriend){
            SdkHelper.share(this,1,"");
        }

    }
}
