/*
 * Personal-center screen: a RecyclerView of menu entries under a header showing the user's avatar,
 * name and id. initView creates the MainPresenterImpl, binds AppMenuAdapter, and inflates the
 * header, which assigns the header fields. Loading is lazy: onFragmentFirst fills seven menu items
 * and asks the presenter for user info, which comes back through callbackUserInfo. Menu clicks are
 * dispatched on item ids 100–106 to other screens, web pages or the presenter's update check, and
 * some of them also log a TJUtils event.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.h5.WebViewActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.clean.CleanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.AppMenuAdapter;
import app.core.MainContract;
import app.core.MainPresenterImpl;

public class PersonalFragment extends BaseLazyLoadFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, MainContract.MainView {
    /**
     * The header views are assigned in initTopHeaderView, not by ButterKnife, and stay null until
     * initView has run.
     */
    ImageView imgUserTx;
    TextView textUserName;
    TextView textView2;
    TextView textUserId;
    /**
     * Filled by PersonalFragment_ViewBinding; initView dereferences it, so binding must already
     * have happened.
     */
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    ImageView play_icon;

    private AppMenuAdapter personalAdpter;
    private MainPresenterImpl presenter;

    public static PersonalFragment newInstance(Bundle args) {
        PersonalFragment fragment = new PersonalFragment();
        // With null args the fragment's arguments are left unset.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView(View rootView) {
        presenter = new MainPresenterImpl(this);
        recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personalAdpter = new AppMenuAdapter(R.layout.item_personal_menu, new ArrayList<>());
        personalAdpter.bindToRecyclerView(recyView);
        personalAdpter.setOnItemClickListener(this);

        // The header must be inflated here, before the next lines use play_icon, because
        // initTopHeaderView is what assigns it.
        personalAdpter.setHeaderView(initTopHeaderView());

        play_icon.setOnClickListener(this);
        ViewTool.setImageViewForUrl(play_icon,"https://cdn.example/zatu/zadan.png",15,R.mipmap.banner);
    }

    private View initTopHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(getTargetActivity());
        View view = inflater.inflate(R.layout.view_personal_top, null);
        imgUserTx = view.findViewById(R.id.img_user_tx);
        textUserName = view.findViewById(R.id.text_user_name);
        textView2 = view.findViewById(R.id.textView2);
        textUserId = view.findViewById(R.id.text_user_id);
        play_icon = view.findViewById(R.id.play_icon);
        return view;
    }


    @Override
    public void onFragmentVisble() {

    }

    /**
     * presenter exists only after initView, so a call made earlier does nothing.
     */
    public void updatUserInfoData() {
        if (presenter != null) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onFragmentFirst() {
        // Runs once on first visibility; presenter is used directly here, which relies on initView
        // having run before.
        initMenuData();
        presenter.getUserInfo();
    }

    @Override
    public void onFragmentInVisible() {

    }

    private void initMenuData() {
        List<AppMenuAdapter.MenuItem> menuItemList = new ArrayList<>();
        // Each id is the key onItemClick switches on, so changing an id means changing its case
        // too. Only 106 carries extra text: "v" followed by the app's version name.
        menuItemList.add(new AppMenuAdapter.MenuItem(100, "我的游戏", R.mipmap.tb_wdyx, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(101, "赚钱", R.mipmap.tb_rw, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(102, "清理缓存", R.mipmap.tb_qlhc, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(103, "联系客服", R.mipmap.tb_lxkf, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(104, "隐私政策", R.mipmap.icon_setting_yszc, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(105, "用户协议", R.mipmap.tb_yhxy, ""));
        menuItemList.add(new AppMenuAdapter.MenuItem(106, "检查更新", R.mipmap.tb_jcgx, "v"+AppUtils.getAppVerName(getTargetActivity())));
        personalAdpter.setNewData(menuItemList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into the adapter's data list, and the item's id selects the
        // action.
        AppMenuAdapter.MenuItem item = (AppMenuAdapter.MenuItem) adapter.getData().get(position);
        switch (item.getId()) {
            case 100://我的游戏
                toMyGame();
                break;
            case 101://赚钱
                toMyTask();
                break;
            case 102://清理缓存
                cleanApp();
                break;
            case 103://联系客服
                openQQ();
                break;
            case 104://隐私政策
                openWebView("https://docs.example/pro/yxc/doc.html","隐私政策");
                break;
            case 105://用户协议
                openWebView("https://docs.example/pro/yxc/index.html?t=1&n=666乐园","用户协议");
                break;
            case 106://检查更新
                checkUpdate();
                break;

            default:
                break;
        }
    }

    private void openQQ() {
        AppUtils.openQQ(getTargetActivity());
    }

    private void openWebView(String url,String title) {
        WebViewActivity.toWebViewActivity(getTargetActivity(),url,title);
    }

    private void toMyGame() {
        TJUtils.onEvent(getTargetActivity(),"onAppMyPageMenuGameClick");
        if (getActivity() != null) {
            MyLikeActivity.goMyLikeActivity(getActivity());
        }
    }

    private void toMyTask() {
        EventUtil.toTaskFragment();
        TJUtils.onEvent(getTargetActivity(),"onAppMyPageMenuTaskClick");
    }

    private void cleanApp() {
        LogUtils.d("GameLoadingActivity.class.getSimpleName():"+GameLoadingActivity.class.getName());
        // requireNonNull throws if the fragment is detached, whereas toMyGame skips navigation in
        // that case.
        CleanActivity.goCleanActivity(Objects.requireNonNull(getActivity()));
        TJUtils.onEvent(getTargetActivity(),"onAppMyPageMenuCleanClick");
    }

    private void checkUpdate() {
        TJUtils.onEvent(getTargetActivity(),"onAppMyPageMenuUpdateClick");
        presenter.checkUpdate();
    }

    /**
     * 更新用户信息展示面板
     */
    @Override
    public void callbackUserInfo(UserInfo userInfo) {
        // Expects a non-null userInfo; each text field is set through ViewTool with "xxxx" as its
        // third argument.
        String userId = userInfo.getUserId();
        String userName = userInfo.getNickName();
        String userUrl = userInfo.getHeadUrl();


        ViewTool.setARCImageViewForUrl(imgUserTx,userUrl);
        ViewTool.setText(textUserName, userName, "xxxx");
        ViewTool.setText(textUserId, userId, "xxxx");
    }

    @Override
    public BaseActivity getTargetActivity() {
        // The hosting activity is cast to BaseActivity; any other host throws ClassCastException,
        // and a detached fragment gets null.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View view) {
        // Tapping play_icon opens the task screen like menu item 101, but logs no event.
        if (view == play_icon){
            EventUtil.toTaskFragment();
        }
    }

    @Override
    public void callbackData(List<GameEntity> data) {

    }

    @Override
    public void uninstallSucNot() {

    }
}
