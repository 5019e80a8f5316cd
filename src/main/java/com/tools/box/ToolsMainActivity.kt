/*
 * Main screen with three tab fragments sharing one container, plus shortcuts that start the
 * settings and search activities. onCreate inflates the binding, styles the window, builds each
 * tab fragment once, shows the home tab and wires the clicks. Every tab switch goes through
 * showFragment, which hides everything in the fragments list and then shows or adds the target. A
 * startup helper runs 500 ms after creation. Bottom inset callbacks adjust the root view's bottom
 * margin.
 */
package com.tools.box

import a9.DpConverter
import a9.InsetListener
import a9.StartupHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.box.tools.SearchActivity
import ui.fragment.KeepingAccountsFragment
import g9.StatusBarHelper
import base.BaseActivity
import app.binding.CoordinatorCardBinding
import app.home.tools.ToolsMenuFragment
import app.home.tools.WdFragment
import v4.EventTracker
import androidx.core.view.WindowInsetsControllerCompat
import app.consent.ColorRes
import app.consent.ResourceIds

class ToolsMainActivity : BaseActivity(), InsetListener {
    /**
     * Every fragment that showFragment has added, in the order added. Membership decides whether a
     * later switch shows an existing fragment or adds a new one.
     */
    private val fragments = ArrayList<Fragment>()

    private var binding: CoordinatorCardBinding? = null
    /**
     * Throws NullPointerException until onCreate has inflated the binding, so it must not be
     * called before that.
     */
    fun getBinding(): CoordinatorCardBinding = binding!!

    // Hides, not removes: showFragment only shows a fragment it added before, so a removed one
    // would leave the container empty.
    private fun removeAllFragments() {
        if (fragments.size > 0) {
            fragments.forEach { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    hide(fragment)
                    commit()
                }
            }
        }
    }

    private fun openSettings(activity: ToolsMainActivity, view: View) {
        val intent = Intent(activity, ToolsSettingActivity::class.java);
        activity.startActivity(intent)
    }

    private fun openSearch(activity: ToolsMainActivity, view: View) {
        val intent = Intent(activity, SearchActivity::class.java);
        activity.startActivity(intent)
    }

    private fun openHomeFragment(
        activity: ToolsMainActivity,
        homeFragment: ToolsMenuFragment,
        view: View
    ) {
        activity.showFragment(homeFragment)
    }

    private fun openWdFragment(activity: ToolsMainActivity, wdFragment: WdFragment, view: View) {
        activity.showFragment(wdFragment)
    }

    private fun openKeepingAccountsFragment(
        activity: ToolsMainActivity,
        keepingAccountsFragment: KeepingAccountsFragment,
        view: View
    ) {
        activity.showFragment(keepingAccountsFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventTracker.instance.register(this)

        binding = CoordinatorCardBinding.inflate(layoutInflater)
        this.setContentView(getBinding().root)

        this.initView()

        setupWindow()

        // 初始化Fragment
        val homeFragment = ToolsMenuFragment.create()
        val wdFragment = WdFragment.create()
        // Built once per onCreate, and the click lambdas capture these instances. Tapping a tab
        // again therefore shows the fragment already in the list instead of adding a duplicate.
        val keepingAccountsFragment = KeepingAccountsFragment.factory.create()
        // 显示默认的
        showFragment(homeFragment)

        binding?.let { mainBinding ->
            mainBinding.mainSettings.setOnClickListener { view ->
                openSettings(
                    this, view
                )
            }
            mainBinding.mainSearchCard.setOnClickListener { view ->
                openSearch(this, view)
            }

            mainBinding.mainTabHome.setOnClickListener { view ->
                openHomeFragment(this, homeFragment, view)
            }

            mainBinding.mainTabMine.setOnClickListener { view ->
                openWdFragment(this, wdFragment, view)
            }

            mainBinding.mainTabBills.setOnClickListener { view ->
                openKeepingAccountsFragment(this, keepingAccountsFragment, view)
            }
        }

        // Assigned before the delayed runnable is posted, so the task 500 ms later finds it set.
        startupHelper = StartupHelper(application, findViewById(android.R.id.content), this)
        // 延迟执行启动任务
        getBinding().root.postDelayed({ runStartupTask(this) }, 500)
    }

    private var startupHelper: StartupHelper? = null


    /**
     * Starts the helper only when it has been assigned. A null helper is skipped silently.
     */
    private fun runStartupTask(activity: ToolsMainActivity) {
        // 执行启动任务
        if (startupHelper != null) {
            startupHelper!!.start()
        }
    }

    private fun showFragment(fragment: Fragment?) {
        // 遍历所有 Fragment,按是否在添加列表判断
        removeAllFragments()


        // 添加新 fragment
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment already in the list is shown again. An unlisted one that is not yet added
        // goes into the container and is recorded. For null, or an added but unlisted fragment,
        // the transaction commits with every fragment hidden.
        if (fragment != null && fragments.contains(fragment)) {
            transaction.show(fragment)
        } else if (fragment != null && !fragment.isAdded) {
            transaction.add(ResourceIds.fragmentContainer, fragment)
            fragments.add(fragment)
        }
        transaction.commit()
    }

    private fun setupWindow() {
        window.apply {
            setNavigationBarColor(ContextCompat.getColor(this@ToolsMainActivity, ColorRes.navigationBar))
            // true asks for dark navigation bar icons, suited to a light bar colour.
            WindowInsetsControllerCompat(this, decorView).setAppearanceLightNavigationBars(true)
        }

        StatusBarHelper.instance.apply(this)
    }

    override fun onInsetChanged(top: Int, bottom: Int) {
        // Only the bottom inset is used; top is ignored.
        updateBottomMargin(bottom)
    }

    fun updateBottomMargin(margin: Int) {
        if (getBinding().root != null) {
            val layoutParams = getBinding().root.layoutParams
            // Throws ClassCastException if the root's parent does not supply
            // FrameLayout.LayoutParams.
            val marginLayoutParams = layoutParams as FrameLayout.LayoutParams
            // Positive insets lose 50dp, while zero or negative pass through unchanged. Example:
            // bottom 200 px at density 2 gives 200 − 100 = 100 px.
            if (marginLayoutParams.bottomMargin != margin) {
                // 正值时扣除 50dp
                marginLayoutParams.bottomMargin =
                    if (margin > 0) (margin - DpConverter.dpToPx(50)) else margin
                (getBinding().root).layoutParams = marginLayoutParams
            }
        }
    }

    /**
     * These lifecycle overrides only call super.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onStop() {
        super.onStop()
    }
}
