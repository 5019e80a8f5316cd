/*
 * Builds a two-column grid menu of tools, where each entry pairs a label, a tint colour and an
 * icon with a click action. initView lays out the RecyclerView first and then fills the shared
 * adapter with eight entries. Most actions start an activity with an explicit intent, one opens
 * the camera screen through its start helper, and one shows a vibration dialog. The recyclerView
 * is found lazily from the fragment's view, so reading it before the view exists would cache null
 * for good.
 */
package app.home.tools

import adapter.IconActionAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.ColorRes
import app.consent.DrawableRes
import app.consent.ResourceIds
import app.consent.StringIds
import app.consent.ViewIds
import app.model.NewMainHomeEntity
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.box.tools.CompassActivity
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.IdiomActivity
import com.tools.box.tools.LightActivity
import com.tools.box.tools.PictureWaterActivity
import com.tools.box.tools.RelativeActivity
import ui.fragment.BaseViewFragment

/**
 * A private constructor means instances come only from create().
 */
class ToolsMenuFragment private constructor() : BaseViewFragment() {

    companion object Factory {
        fun create(): ToolsMenuFragment {
            return ToolsMenuFragment()
        }
    }

    /**
     * Lazy keeps its first result, so if view is null on first read this stays null and
     * setupRecyclerView silently does nothing.
     */
    private val recyclerView by lazy { view?.findViewById<RecyclerView>(ResourceIds.u2) }

    /**
     * One instance is shared: setupRecyclerView attaches it and addMenuItems fills it.
     */
    private val adapter by lazy { IconActionAdapter() }

    override fun getLayout(): Int {
        return ViewIds.L0
    }

    override fun initView() {
        setupRecyclerView()
        addMenuItems()
    }

    /**
     * The Intent argument is evaluated only when context is non-null, so a detached fragment
     * simply ignores the tap.
     */
    private fun clickRelativeTitleCalculation() {
        context?.startActivity(Intent(context, RelativeActivity::class.java))
    }

    private fun clickPictureWatermark() {
        context?.startActivity(Intent(context, PictureWaterActivity::class.java))
    }

    private fun clickDrawingBoard() {
        context?.startActivity(Intent(context, DrawActivity::class.java))
    }

    /**
     * Unlike the other actions, requireActivity throws IllegalStateException when the fragment is
     * detached instead of skipping.
     */
    private fun clickPlantScan() {
        NewCameraMagnifygActivity.start(requireActivity(), 1)
    }

    private fun clickIdiomDictionary() {
        context?.startActivity(Intent(context, IdiomActivity::class.java))
    }

    /**
     * requireContext throws if the fragment is detached, so the dialog is only built while
     * attached.
     */
    private fun clickVibrator() {
        val vibrator: Vibrator =
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        val contentView = View.inflate(context, ViewIds.G0, null)
        dialog.setView(contentView)

        // The !! makes a layout without these ids fail here with a NullPointerException rather
        // than later in a listener.
        val cancelBtn = contentView.findViewById<MaterialButton>(ResourceIds.s)!!
        val startBtn = contentView.findViewById<MaterialButton>(ResourceIds.t)!!

        cancelBtn.setOnClickListener { vibrator.cancel() }
        startBtn.setOnClickListener {
            // The pattern waits 100 ms, buzzes 100 ms, pauses 100 ms and buzzes 1000 ms; repeat
            // index 0 loops it from the start until cancel() is called.
            vibrator.vibrate(
                longArrayOf(100, 100, 100, 1000), 0
            )
        }

        // Without this, closing the dialog by back or outside tap would leave the looping
        // vibration running.
        dialog.setOnDismissListener { vibrator.cancel() }
        dialog.show()

        val params = dialog.window?.attributes
        // Integer division runs first: 1080 px gives 108 * 9 = 972, and the fallback 1 gives 0.
        val screenWidth =
            context?.resources?.displayMetrics?.widthPixels ?: 1

        // Dialog takes nine tenths of the screen width
        params?.width = screenWidth / 10 * 9

        // Assigning the attributes back is what applies the new width to the window.
        dialog.window?.attributes = params
    }

    private fun clickLightDetection() {
        context?.startActivity(Intent(context, LightActivity::class.java))
    }

    private fun clickCompass() {
        context?.startActivity(Intent(context, CompassActivity::class.java))
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            // Two columns, scrolling vertically.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // The qualified this picks the fragment's adapter, not RecyclerView's own adapter
            // property that is in scope inside apply.
            adapter = this@ToolsMenuFragment.adapter
        }
    }

    /**
     * Each trailing lambda is that entry's click action. getString needs an attached context and
     * throws otherwise.
     */
    private fun addMenuItems() {
        // Add menu items with their corresponding actions
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.q0), getColor(ColorRes.j), getDrawable(
                    DrawableRes.h
                )
            ) { clickRelativeTitleCalculation() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.k0), getColor(ColorRes.m), getDrawable(DrawableRes.f)
            ) { clickPictureWatermark() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.B), getColor(ColorRes.q), getDrawable(
                    DrawableRes.b
                )
            ) { clickDrawingBoard() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.m0), getColor(ColorRes.h), getDrawable(
                    DrawableRes.g
                )
            ) { clickPlantScan() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.H), getColor(ColorRes.i), getDrawable(
                    DrawableRes.c
                )
            ) { clickIdiomDictionary() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.O0), getColor(ColorRes.o), getDrawable(
                    DrawableRes.i
                )
            ) { clickVibrator() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.N), getColor(ColorRes.r), getDrawable(
                    DrawableRes.d
                )
            ) { clickLightDetection() })
        adapter.add(
            NewMainHomeEntity(
                getString(StringIds.p), getColor(ColorRes.k), getDrawable(
                    DrawableRes.a
                )
            ) { clickCompass() })
    }

    /**
     * The elvis fallback means this never returns null despite its type. It gives -1 only when
     * detached.
     */
    private fun getColor(colorId: Int): Int? {
        return context?.let { ContextCompat.getColor(it, colorId) } ?: -1
    }

    /**
     * Returns null when detached or when the resource cannot be loaded.
     */
    private fun getDrawable(drawableId: Int): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, drawableId) }
    }
}
