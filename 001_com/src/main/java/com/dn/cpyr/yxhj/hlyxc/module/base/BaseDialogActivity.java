package com.dn.cpyr.yxhj.hlyxc.module.base;

/**
 * Base of the dialog-styled screens (translucent dialog theme in the manifest). Same contract as
 * BaseActivity: layoutId(), initView(), initViewData().
 */
public abstract class BaseDialogActivity extends BaseActivity {
}
