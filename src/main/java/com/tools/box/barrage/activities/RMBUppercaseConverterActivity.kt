/*
 * Turns a renminbi amount typed on an on-screen keypad into its formal Chinese uppercase wording,
 * which the user can then copy or share. Each key tap goes to clickItem. clickItem edits
 * mStringBuilder, mirrors it into moneyView and then calls convertToChinese. convertToChinese
 * rebuilds the whole of resultView from that text on every tap. Copy and share read resultView, so
 * they always act on the latest conversion. Both return at once when resultView is empty.
 */
package com.tools.box.barrage.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OptionalClickTextAdapter
import app.consent.ResourceIds
import app.consent.StringIds
import app.consent.ViewIds
import app.model.RMBUppercaseConverterEntity

class RMBUppercaseConverterActivity : BaseActivity() {

    private val backView by lazy { findViewById<AppCompatImageView>(ViewIds.backView) }
    private val moneyView by lazy { findViewById<AppCompatTextView>(ViewIds.moneyView) }
    private val resultView by lazy { findViewById<AppCompatTextView>(ViewIds.resultView) }
    private val copyView by lazy { findViewById<AppCompatTextView>(ViewIds.copyView) }
    private val shareView by lazy { findViewById<AppCompatTextView>(ViewIds.shareView) }
    private val recyclerView by lazy { findViewById<RecyclerView>(ViewIds.recyclerView) }
    /**
     * The adapter gets clickItem as its callback, so every keypad entry added in fillKeypad
     * reaches clickItem through it.
     */
    private val adapter by lazy { OptionalClickTextAdapter(::clickItem) }

    companion object {
        private fun RMBUppercaseConverterActivity.onBackClick(v: View) {
            // When checkDoubleClick() yields null, the handler ends before doing anything. The
            // copy and share handlers below use the same guard.
            checkDoubleClick() ?: return
            finish()
        }

        private fun RMBUppercaseConverterActivity.onCopyClick(v: View) {
            checkDoubleClick() ?: return
            copyToClipboard(resultView.text.toString())
        }

        private fun RMBUppercaseConverterActivity.onShareClick(v: View) {
            checkDoubleClick() ?: return
            shareText(resultView.text.toString())
        }
    }

    //数字
    private val digitChars = "零壹贰叁肆伍陆柒捌玖".toCharArray().map { it.toString() }.toCollection(mutableListOf())

    //货币单位
    private val unitChars = "元拾佰仟万拾佰仟亿拾佰".toCharArray().map { it.toString() }.toCollection(mutableListOf())

    override fun getLayoutId(): Int {
        return ResourceIds.activity_rmb_uppercase_converter
    }

    override fun getActivityClass(): Class<*> {
        return RMBUppercaseConverterActivity::class.java
    }

    override fun initView() {
        setDefaultWindow()
        setupListeners()
        setupRecyclerView()
        fillKeypad()
    }

    private fun setupListeners() {
        backView.setOnClickListener { onBackClick(it) }
        copyView.setOnClickListener { onCopyClick(it) }
        shareView.setOnClickListener { onShareClick(it) }
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            // Five columns lay out the 13 keys from fillKeypad as rows of 5, 5 and 3.
            layoutManager = GridLayoutManager(self, 5, RecyclerView.VERTICAL, false)
            itemAnimator = null
            setHasFixedSize(true)
            adapter = this@RMBUppercaseConverterActivity.adapter
        }
    }

    /**
     * Adds the digits 0–9, then ".", then the localized clear and delete labels. clickItem tells
     * keys apart by comparing against these same strings, so the labels added here and the strings
     * checked there must match.
     */
    private fun fillKeypad() {
        adapter.clearAll()
        for (i in 0 until 10) {
            adapter.add(RMBUppercaseConverterEntity(i.toString()))
        }
        adapter.add(RMBUppercaseConverterEntity("."))
        adapter.add(RMBUppercaseConverterEntity(self.getString(StringIds.clear)))
        adapter.add(RMBUppercaseConverterEntity(self.getString(StringIds.delete)))
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    /**
     * 分享
     */
    private fun shareText(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, self.getString(StringIds.share)))
    }

    /**
     * Holds the typed amount. moneyView only mirrors it, and every path that reaches the end of
     * clickItem writes it back, which keeps the two in step for the emptiness and dot checks
     * below.
     */
    private val mStringBuilder = StringBuilder()
    /**
     * Applies one key to the amount, checking it against the input limits, and then reconverts.
     * Keys that are refused return early, leaving both moneyView and resultView unchanged.
     */
    private fun clickItem(key: String) {
        if (key == self.getString(StringIds.clear)) {
            moneyView.text = ""
            mStringBuilder.delete(0, mStringBuilder.length)
        } else if (key == self.getString(StringIds.delete)) {
            // With nothing typed there is nothing to delete. deleteCharAt would otherwise be
            // called on an empty buffer.
            if (moneyView.text.toString().isEmpty()) {
                resultView.text = ""
                return
            } else {
                mStringBuilder.deleteCharAt(mStringBuilder.length - 1)
            }
        } else if (key == ".") {
            // A dot is refused as the first character and refused if a dot is already there. This
            // keeps the input to at most one dot, with a digit before it.
            if (moneyView.text.toString().isEmpty()) {
                return
            } else if (moneyView.text.toString().indexOf(".") != -1) {
                return
            }
            mStringBuilder.append(key)
        } else {
            val dotIndex = moneyView.text.toString().indexOf(".")
            // 单独的0会被新输入的数字替换
            if (moneyView.text.toString() == "0") {
                mStringBuilder.deleteCharAt(0)
            }
            // Caps the amount at two decimal places (fen). For example, "12.3" has dotIndex 2 and
            // length 4, so a fifth character is accepted. "12.34" has length 5, which is more than
            // 4, so any further digit is refused.
            if (dotIndex != -1 && moneyView.text.toString().length > dotIndex + 2) {
                showToast(StringIds.interrupt2)
                return
            } else if (dotIndex == -1 && moneyView.text.toString().length >= 11) {
                showToast(StringIds.interrupt3)
                return
            } else if (dotIndex != -1 && moneyView.text.toString().length >= 14) {
                showToast(StringIds.interrupt3)
                return
            }
            mStringBuilder.append(key)
        }
        moneyView.text = mStringBuilder
        if (moneyView.text.toString().isEmpty()) {
            resultView.text = ""
            return
        }
        convertToChinese(moneyView.text.toString())
    }

    private fun copyToClipboard(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val clipboard = self.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clipData)
        showToast(StringIds.copy)
    }

    /**
     * 精确到分
     */
    private fun convertToChinese(strInput: String) {
        // A lone zero shows nothing, not "零元整".
        if (strInput == "0") {
            resultView.text = ""
            return
        }
        var strFraction: String
        val btemp = StringBuffer()
        var strIntegral: String
        val dotIndex = strInput.indexOf(".")
        if (dotIndex < 0) {
            strIntegral = strInput
            strFraction = ""
        } else {
            strIntegral = strInput.substring(0, dotIndex)
            strFraction = strInput.substring(dotIndex)
            strFraction = strFraction.replace(".", "")
        }
        // p = strIntegral.length - i is the digit's place counted from the right, starting at 1,
        // and unitChars[p - 1] is its unit. This relies on the first digit being non-zero whenever
        // there are two or more, because the zero branch calls btemp.last(). The lone-0
        // replacement in clickItem keeps input in that form.
        var i = 0
        while (i <= strIntegral.length - 1) {
            val digit = strIntegral.substring(i, i + 1).toIntOrNull() ?: return
            when (strIntegral.length - i) {
                11,
                10,
                9, 8, 7, 6, 5, 4, 3, 2 -> {
                    if (digit == 0) {
                        // 亿位、万位为0时仍需补上单位（万级四位全为0时不补“万”）
                        if (strIntegral.length - i == 9) {
                            if (btemp.last().toString() == digitChars[0]) {
                                btemp.deleteCharAt(btemp.length - 1)
                            }
                            btemp.append(unitChars[8])
                        } else if (strIntegral.length - i == 5 && (i < 3 || strIntegral.substring(i - 3, i).trim('0').isNotEmpty())) {
                            if (btemp.last().toString() == digitChars[0]) {
                                btemp.deleteCharAt(btemp.length - 1)
                            }
                            btemp.append(unitChars[4])
                        }
                        // Collapses a run of zeros into a single 零. For "10050" this gives 壹万零伍拾,
                        // not 壹万零零伍拾.
                        if (btemp.last().toString() != digitChars[0]) {
                            btemp.append(digitChars[0])
                        }
                    } else {
                        // For example, digit 5 at p = 2 appends 伍 and 拾.
                        btemp.append(digitChars[digit]).append(unitChars[strIntegral.length - i - 1])
                    }
                }
                // The ones digit gets no unit here. 元 is appended once after the loop.
                1 -> {
                    if (digit != 0) {
                        btemp.append(digitChars[digit])
                    }
                }
            }
            i++
        }
        // Drops a trailing 零 left by zeros at the end, so "1000" becomes 壹仟, not 壹仟零.
        if (btemp.lastOrNull()?.toString() == digitChars[0]) {
            btemp.deleteCharAt(btemp.length - 1)
        }
        // 元 is written only when the integer part produced text, so "0.5" reads 伍角 with no 元 in
        // front.
        if (btemp.isNotEmpty()) btemp.append(unitChars[0])
        // Fractions with no non-zero digit end in 整. An empty string covers both no dot and a
        // trailing dot such as "12.". A zero amount such as "0.0" stays empty, as a lone 0 does.
        if (strFraction.isEmpty() || strFraction == "0" || strFraction == "00") {
            if (btemp.isNotEmpty()) btemp.append("整")
        } else if (strFraction.length == 1) {
            if (strFraction.toIntOrNull() != 0) {
                btemp.append(digitChars[strFraction.toInt()])
                btemp.append("角")
            }
        } else if (strFraction.length == 2) {
            // For "12.30", the fraction "30" appends 叁角 and then stops, since 0 fen adds nothing.
            // The result is 壹拾贰元叁角.
            if (strFraction.substring(0, 1).toIntOrNull() != 0) {
                btemp.append(digitChars[strFraction.substring(0, 1).toInt()])
                btemp.append("角")
                if (strFraction.substring(1, 2).toIntOrNull() == 0) {
                    resultView.text = btemp.toString()
                    return
                }
            } else {
                if (strFraction.substring(1, 2).toIntOrNull() == 0) {
                    resultView.text = btemp.toString()
                    return
                }
                // A zero jiao before a non-zero fen becomes 零, but only after an integer part. So
                // "12.05" gives 壹拾贰元零伍分, while "0.05" gives only 伍分.
                if (btemp.isNotEmpty()) btemp.append(digitChars[0])
            }
            btemp.append(digitChars[strFraction.substring(1, 2).toInt()])
            btemp.append("分")
        }
        resultView.text = btemp.toString()
    }
}
