/*
 * Lets the user pick an APK, installs it into VirtualCore's virtual environment on a background
 * task, and lists the apps installed there; tapping a row launches that package through
 * PluginUtils. onCreate requests permissions, builds the list with a header button, then fills it
 * from VirtualCore.getInstalledApps. The header button opens a content picker with request code
 * 1000. onActivityResult turns the returned Uri into a path with getPath, and only a path ending
 * in ".apk" reaches installApp. A successful install appends one row. Row labels come from
 * getAppName, which reads each package's label resource through VirtualCore.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.PluginUtils;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.LoadingDialog;
import app.core.StringUtils;

public class TestActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Shared by initView, updateRecvData and the install callback, so it must exist before either
     * of the last two runs.
     */
    AppListAdapter adpter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // requestPermissions returns at once and the answer arrives later, so the list is built
        // and loaded before the user responds.
        checkPermissions();
        // initView has to run before updateRecvData, which calls setNewData on adpter; in the
        // other order adpter is still null and that call throws.
        initView();
        updateRecvData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recv_test);
        recyclerView.setLayoutManager(new LinearLayoutManager(TestActivity.this));
        adpter = new AppListAdapter(TestActivity.this, R.layout.item_test_view, new ArrayList<>());
        adpter.bindToRecyclerView(recyclerView);
        adpter.setHeaderView(createHeaderView());
        adpter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked entry is cast to AppInfo and only its package name is passed on to start
            // the app.
            TestActivity.this.startApp(((AppInfo) adapter.getData().get(position)).getPackageName());
        });
    }

    private void checkPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, "com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT"}, 1000);
    }

    private View createHeaderView() {
        LinearLayout linearLayout = new LinearLayout(TestActivity.this);
        // The header row is 100 dp high, converted to pixels by DPUtils.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPUtils.dip2px(100)));
        Button button = new Button(TestActivity.this);
        button.setText("添加应用");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestActivity.this.openFile();
            }
        });
        linearLayout.addView(button);
        return linearLayout;
    }

    private void openFile() {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.parse(rootPath), "file/*.apk");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1000 is the value onActivityResult checks before it tries to install the
        // chosen file.
        startActivityForResult(intent, 1000);
    }

    @SuppressLint("StaticFieldLeak")
    private void installApp(String apkPath) {
        // The dialog is shown in onPreExecute on the main thread and dismissed in
        // onInstallFinished, on both success and failure.
        LoadingDialog loadingDialog = new LoadingDialog(TestActivity.this);
        new AsyncTask<String, Integer, AppInfo>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }

            @Override
            protected AppInfo doInBackground(String... strings) {
                return installApk(strings);
            }

            @Override
            protected void onPostExecute(AppInfo appInfo) {
                onInstallFinished(appInfo);
            }

            protected AppInfo installApk(String... enforcedPkgs) {
                Log.d("MultipleGameApp", "安装的apk路径:" + apkPath);
                InstallOptions options = InstallOptions.makeOptions(false, false, InstallOptions.UpdateStrategy.COMPARE_VERSION);
                // installPackageSync blocks until the install ends, which is why it runs inside
                // doInBackground and not on the main thread.
                InstallResult res = VirtualCore.get().installPackageSync(apkPath, options);
                if (res.isSuccess) {
                    String pkg = res.packageName;
                    // The name can be null when the label lookup fails; AppInfo.getName then falls
                    // back to the package name.
                    String name = getAppName(pkg);
                    return new AppInfo(name, pkg);
                }

                Log.d("MultipleGameApp", "安装失败:" + res.error);


                // A toast cannot be shown from the worker thread, so it is posted to the main
                // looper. Because null is returned, onInstallFinished also shows its own generic
                // failure toast, so a failure produces two toasts.
                new Handler(TestActivity.this.getMainLooper()).post(() -> {
                    this.showError(res);
                });
                return null;
            }

            private void showError(InstallResult res) {
                Toast.makeText(TestActivity.this, "安装失败:" + res.error, Toast.LENGTH_SHORT).show();
            }

            protected void onInstallFinished(AppInfo data) {
                super.onPostExecute(data);
                loadingDialog.dismiss();

                if (data == null) {
                    Toast.makeText(TestActivity.this, "安装失败:", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the new row is appended; the list is not reloaded from VirtualCore.
                adpter.addData(data);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void startApp(String packageName) {
        LoadingDialog loadingDialog = new LoadingDialog(TestActivity.this);
        // Launching runs off the main thread with a loading dialog; the result string is always
        // null and only serves to dismiss the dialog.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }

            @Override
            protected String doInBackground(String... strings) {
                return launchApp(strings);
            }

            @Override
            protected void onPostExecute(String result) {
                onLaunchFinished(result);
            }

            protected String launchApp(String... enforcedPkgs) {
                PluginUtils.launchGame(packageName, "");
                return null;
            }

            protected void onLaunchFinished(String data) {
                super.onPostExecute(data);
                loadingDialog.dismiss();
            }
        }.execute();
    }

    private void updateRecvData() {
        // Builds one AppInfo per installed package, in the order VirtualCore returns them;
        // setNewData replaces whatever the adapter held.
        List<InstalledAppInfo> apps = VirtualCore.get().getInstalledApps(0);
        List<AppInfo> infos = new ArrayList<>();
        for (InstalledAppInfo app : apps) {
            String pkg = app.packageName;
            String name = TestActivity.getAppName(pkg);
            infos.add(new AppInfo(name, pkg));
        }
        adpter.setNewData(infos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Try to install a file selected.
        if (requestCode == 1000) {
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                String path = getPath(uri);
                if (path != null && path.endsWith(".apk")) {
                    LogUtils.d("选中的文件路径:" + path);
                    installApp(path);
                    return;
                }
            }
            Toast.makeText(TestActivity.this, "文件不符合要求", Toast.LENGTH_SHORT).show();
        }
    }

    public String getPath(Uri uri) {
        // Asks the content provider for its DATA column, which holds a file path; a null or empty
        // cursor, or one without that column, yields null, which the caller rejects.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Pairs a display label with a package name; the label may be null or empty when no label
     * could be read.
     */
    class AppInfo {
        private String name;
        private String packageName;

        public AppInfo(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }

        public String getName() {
            // For example, when getAppName returned null for a package, the row shows the package
            // name instead.
            if (StringUtils.isStringEmpty(name)) {
                return packageName;
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * Builds "#RRGGBB" from three random values 0–255, each turned into upper-case hex and padded
     * to two digits. For example, 10 gives "A", which becomes "0A". The result is always valid
     * input for Color.parseColor.
     */
    public static String getRandColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        return "#" + R + G + B;
    }

    /**
     * 得到某包名应用的程序名
     */
    public static String getAppName(String packagename) {

        // Every failure, including an unknown package or a labelRes of 0 (getString then throws
        // Resources.NotFoundException), is caught, and the method returns null.
        try {
            PackageManager pm = VirtualCore.get().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packagename, 0);
            ApplicationInfo ai = pi.applicationInfo;
            int stringId = ai.labelRes;
            Resources resources = VirtualCore.get().getResources(packagename);

            return resources.getString(stringId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds AppInfo rows; convert delegates to bindAppItem.
     */
    class AppListAdapter extends MMBaseQuickAdapter<AppInfo, BaseViewHolder> {


        public AppListAdapter(Context mContext, int layoutResId, @Nullable List<AppInfo> data) {
            super(mContext, layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AppInfo item) {
            bindAppItem(helper, item);
        }

        protected void bindAppItem(BaseViewHolder helper, AppInfo item) {
            helper.setText(R.id.item_app_name, "" + item.getName());
            // A new random color is picked on every bind, so a row's background changes whenever
            // it is rebound, for example after scrolling.
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor(getRandColor()));
        }
    }
}
