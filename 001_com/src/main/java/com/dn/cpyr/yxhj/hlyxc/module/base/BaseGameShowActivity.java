package com.dn.cpyr.yxhj.hlyxc.module.base;

/**
 * Base of the host screens shown over a running game (game menu, share). Same contract as
 * BaseActivity: layoutId(), initView(), initViewData().
 */
public abstract class BaseGameShowActivity extends BaseActivity {
}
