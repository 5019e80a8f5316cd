package com.tools.box.barrage.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.consent.ResourceIds
import app.consent.StringIds
import app.consent.ViewIds
import app.model.MarketCapEntity
import app.units.UnitType
import format.NumberFormatter

class MarketCapConversionResultActivity : BaseActivity() {

    private val backView by lazy { findViewById<AppCompatImageView>(ResourceIds.back) }
    private val insideView by lazy { findViewById<AppCompatTextView>(ResourceIds.inside) }
    private val husbandView by lazy { findViewById<AppCompatTextView>(ResourceIds.husband) }
    private val rulerView by lazy { findViewById<AppCompatTextView>(ResourceIds.ruler) }
    private val inchView by lazy { findViewById<AppCompatTextView>(ResourceIds.inch) }
    private val pointView by lazy { findViewById<AppCompatTextView>(ResourceIds.point) }
    private val centimetersView by lazy { findViewById<AppCompatTextView>(ResourceIds.centimeters) }
    private val millimeterView by lazy { findViewById<AppCompatTextView>(ResourceIds.millimeter) }
    private val meterView by lazy { findViewById<AppCompatTextView>(ResourceIds.meter) }
    private val cmView by lazy { findViewById<AppCompatTextView>(ResourceIds.cm) }

    /**
     * The key must match the one written by Launcher.start; a different key yields null and the
     * screen closes through the missing-data branch.
     */
    private val intentData by lazy { getIntent().getParcelableExtra<MarketCapEntity>("intent_data") }

    override fun getLayoutId(): Int = ViewIds.marketCapConversionResult

    override fun getActivityClass(): Class<*> = MarketCapConversionResultActivity::class.java

    /**
     * convertAllUnits runs last because it may call finish() when the extra is missing. The window
     * and listeners are already set up by then.
     */
    override fun initView() {
        setDefaultWindow()
        bindClickListeners()
        convertAllUnits()
    }

    /**
     * Bind click listeners for all views
     */
    private fun bindClickListeners() {
        backView.setOnClickListener { onBackClicked(it) }
        // Each long-click copies that view's current text. Returning true consumes the event, so
        // no regular click fires after it.
        insideView.setOnLongClickListener { onInsideLongClicked(it) }
        husbandView.setOnLongClickListener { onHusbandLongClicked(it) }
        rulerView.setOnLongClickListener { onRulerLongClicked(it) }
        inchView.setOnLongClickListener { onInchLongClicked(it) }
        pointView.setOnLongClickListener { onPointLongClicked(it) }
        centimetersView.setOnLongClickListener { onCentimetersLongClicked(it) }
        millimeterView.setOnLongClickListener { onMillimeterLongClicked(it) }
        meterView.setOnLongClickListener { onMeterLongClicked(it) }
        cmView.setOnLongClickListener { onCmLongClicked(it) }
    }

    /**
     * Handle back button click event
     *
     * @param view   The view that was clicked
     */
    private fun onBackClicked(view: View) = run { if (checkDoubleClick() != null) finish() }

    /**
     * Handle inside view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onInsideLongClicked(view: View): Boolean {
        copyToClipboard(insideView.text.toString())
        return true
    }

    /**
     * Handle husband view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onHusbandLongClicked(view: View): Boolean {
        copyToClipboard(husbandView.text.toString())
        return true
    }

    /**
     * Handle ruler view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onRulerLongClicked(view: View): Boolean {
        copyToClipboard(rulerView.text.toString())
        return true
    }

    /**
     * Handle inch view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onInchLongClicked(view: View): Boolean {
        copyToClipboard(inchView.text.toString())
        return true
    }

    /**
     * Handle point view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onPointLongClicked(view: View): Boolean {
        copyToClipboard(pointView.text.toString())
        return true
    }

    /**
     * Handle centimeters view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onCentimetersLongClicked(view: View): Boolean {
        copyToClipboard(centimetersView.text.toString())
        return true
    }

    /**
     * Handle millimeter view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onMillimeterLongClicked(view: View): Boolean {
        copyToClipboard(millimeterView.text.toString())
        return true
    }

    /**
     * Handle meter view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onMeterLongClicked(view: View): Boolean {
        copyToClipboard(meterView.text.toString())
        return true
    }

    /**
     * Handle CM view long click event
     *
     * @param view   The view that was long clicked
     * @return true, the long click is always consumed
     */
    private fun onCmLongClicked(view: View): Boolean {
        copyToClipboard(cmView.text.toString())
        return true
    }

    /**
     * Convert all units
     */
    private fun convertAllUnits() {
        // When there is no entity, a toast is shown and the activity closes before any view is
        // filled.
        if (intentData == null) {
            showToast(StringIds.missingData)
            finish()
            return
        }

        var content = intentData?.content
        var type = intentData?.type

        // Only the view for the entered unit, plus a few directly computed ones, is set here. If
        // the type matches no branch, every view stays empty. Then fillEmptyFields also returns at
        // once, because the meter text is empty.
        when (type) {
            UnitType.INSIDE.code() -> {
                insideView.setText(content)
                // When content is null, only the source view is set, and it gets no text. The
                // meter view then stays empty unless this is the METER branch, so nothing else is
                // derived.
                if (content != null) {
                    // The INSIDE multiplier 500 and the 0.002 used in fillEmptyFields are
                    // reciprocals. So an inside value survives a round trip through meters: 2
                    // gives 1000 meters, and 1000 * 0.002 gives 2.
                    meterView.setText(NumberFormatter.multiply(content, "500"))
                    husbandView.setText(NumberFormatter.multiply(content, "150"))
                }
            }
            UnitType.HUSBAND.code() -> {
                husbandView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "3.3333333333333335"))
                    insideView.setText(NumberFormatter.multiply(content, "0.006666666666666667"))
                }
            }
            UnitType.RULER.code() -> {
                rulerView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "0.3333333333333333"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.1"))
                    insideView.setText(NumberFormatter.multiply(content, "6.666666666666666E-4"))
                }
            }
            UnitType.INCH.code() -> {
                inchView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "0.03333333333333333"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.01"))
                    insideView.setText(NumberFormatter.multiply(content, "6.666666666666667E-5"))
                }
            }
            UnitType.POINT.code() -> {
                pointView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "0.0033333333333333335"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.001"))
                    insideView.setText(NumberFormatter.multiply(content, "6.666666666666667E-6"))
                }
            }
            UnitType.CENTIMETERS.code() -> {
                centimetersView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "3.333333333333333E-4"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.0001"))
                    insideView.setText(NumberFormatter.multiply(content, "6.666666666666667E-7"))
                }
            }
            UnitType.MILLIMETER.code() -> {
                millimeterView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "3.3333333333333335E-5"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.00001"))
                    insideView.setText(NumberFormatter.multiply(content, "6.666666666666667E-8"))
                }
            }
            UnitType.METER.code() -> {
                meterView.setText(content)
                if (content != null) {
                    // For the METER branch, meters 3 gives husband 0.9 here. fillEmptyFields then
                    // supplies cm 300, inside 0.006, ruler 9, inch 90, point 900, centimeters 9000
                    // and millimeter 90000.
                    husbandView.setText(NumberFormatter.multiply(content, "0.3"))
                }
            }
            UnitType.CM.code() -> {
                cmView.setText(content)
                if (content != null) {
                    meterView.setText(NumberFormatter.multiply(content, "0.01"))
                    husbandView.setText(NumberFormatter.multiply(content, "0.003"))
                }
            }
        }

        // This must run after the branch above. It only writes views that are still empty, so
        // values set directly from the input are kept.
        fillEmptyFields()
    }

    /**
     * Copy to clipboard
     * @param text The text to be copied to the clipboard
     */
    private fun copyToClipboard(text: String?) {
        // Null or empty text is ignored silently, with no clipboard write and no success toast.
        if (text.isNullOrEmpty()) {
            return
        } else {
            var clipboardManager = getSelf().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is left empty. Only the text itself is meant to be pasted.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", text))
            showToast(StringIds.copySuccess)
        }
    }

    /**
     * Fill empty fields with converted values
     */
    private fun fillEmptyFields() {
        // Nothing can be derived without a meter value
        val meterValue = meterView.text.toString()
        // The meter view is the root of every derivation, so an empty meter text leaves the
        // remaining views empty.
        if (meterValue.isEmpty()) return

        // Each empty unit is derived from meters or from the unit filled before it
        if (cmView.text.toString().isEmpty()) {
            // cm, inside and husband are computed from the meter text. The steps after them read
            // the text of the view filled just before, so these lines must stay in this order.
            cmView.setText(NumberFormatter.multiply(meterView.text.toString(), "100"))
        }
        if (insideView.text.toString().isEmpty()) {
            insideView.setText(NumberFormatter.multiply(meterView.text.toString(), "0.002"))
        }
        if (husbandView.text.toString().isEmpty()) {
            husbandView.setText(NumberFormatter.multiply(meterView.text.toString(), "3.3333333333333335"))
        }
        if (rulerView.text.toString().isEmpty()) {
            // From here on, each unit is 10 times the previous one in the chain: husband, then
            // ruler, inch, point, centimeters, millimeter. Reordering these blocks would read a
            // view that is still empty.
            rulerView.setText(NumberFormatter.multiply(husbandView.text.toString(), "10"))
        }
        if (inchView.text.toString().isEmpty()) {
            inchView.setText(NumberFormatter.multiply(rulerView.text.toString(), "10"))
        }
        if (pointView.text.toString().isEmpty()) {
            // If inchView was set by the INCH branch, this step and the ones after it scale that
            // entered value rather than the meter value.
            pointView.setText(NumberFormatter.multiply(inchView.text.toString(), "10"))
        }
        if (centimetersView.text.toString().isEmpty()) {
            centimetersView.setText(NumberFormatter.multiply(pointView.text.toString(), "10"))
        }
        if (millimeterView.text.toString().isEmpty()) {
            millimeterView.setText(NumberFormatter.multiply(centimetersView.text.toString(), "10"))
        }
    }

    /**
     * Use start() to open this screen, so the entity is stored under the key that intentData
     * reads.
     */
    companion object Launcher {

        /**
         * Start [MarketCapConversionResultActivity]
         *
         * @param launchContext   The context of the activity
         * @param intentData       The data to convert and show.
         */
        fun start(launchContext: Context, intentData: MarketCapEntity) {
            var intent = Intent(launchContext, MarketCapConversionResultActivity::class.java)
            // The entity travels as a Parcelable extra, so MarketCapEntity must be parcelable for
            // getParcelableExtra to restore it.
            intent.putExtra("intent_data", intentData)
            launchContext.startActivity(intent)
        }
    }
}
