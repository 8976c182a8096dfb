/*
 * Sets up the main screen: binds its views, builds a FragmentController that places the
 * MainRootFragment pages in the ViewPager through the support fragment manager, then starts the
 * config request and the nurse-call socket service. The two buttons either move the pager to the
 * remark page through the controller or open the device settings screen. The Butter Knife binding
 * made in onCreate is kept until onDestroy releases it.
 */
package com.example.hospitalscreen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hospitalscreen.R;
import com.example.hospitalscreen.fragment.FragmentController;
import com.example.hospitalscreen.fragment.MainRootFragment;
import com.example.hospitalscreen.fragment.RemarkFragment;
import com.example.hospitalscreen.network.Socket.SocketManager;
import com.example.hospitalscreen.utils.GlobalConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 主界面
 * Holds the five pages in a ViewPager, asks for the app config and starts the socket server of
 * the nurse-call platform.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.fragmentViewPage) ViewPager viewPager;
    @BindView(R.id.barView) MagicIndicator barView;
    @BindView(R.id.title_text) TextView titleView;
    @BindView(R.id.main_activity_top_view) View topView;

    private Unbinder unbinder;

    private FragmentController fragmentController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The returned Unbinder is kept so onDestroy can clear the bound fields and click
        // listeners.
        unbinder = ButterKnife.bind(this);

        // Built after bind, because it takes the bound viewPager; built before it, the controller
        // would get null.
        fragmentController = new FragmentController.Builder()
                .setViewPaper(viewPager)
                .setFragmentList(MainRootFragment.getFragments())
                .setFragmentManager(getSupportFragmentManager())
                .build();

        //请求程序配置,配置到达后开始循环请求数据
        GlobalConfig.instance.init();
        //开启护理呼叫平台的socket服务
        new SocketManager(null).startService();
    }

    @OnClick(R.id.messageBtn)
    void messageBtnClick() {
        // Asks the controller built in onCreate to show the page whose fragment class is
        // RemarkFragment.
        fragmentController.navigatorTo(RemarkFragment.class);
    }

    @OnClick(R.id.settingBtn)
    void settingBtnClick() {
        // Opens the platform's system settings activity through its standard intent action.
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the activity is torn down so the bound fields stop pointing at its views.
        unbinder.unbind();
        super.onDestroy();
    }
}
