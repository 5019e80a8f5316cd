/*
 * A number-base converter screen where a grid keypad builds the input and the other bases are
 * shown as results. Each key press reaches clickItem through the adapter. clickItem keeps
 * inputBuilder and the input view in step, then calls updateResults. updateResults parses the
 * input with BigInteger in whichever base icon is selected and writes the other three bases.
 * Choosing a base card clears everything, enables only the keys valid for that base plus clear and
 * delete, and leaves only that icon selected. The setup order in initView is that the recycler
 * gets the adapter before the keypad is filled and decimal is marked selected.
 */
package com.tools.box.barrage.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import adapter.ClickableTextAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.ResourceIds
import app.consent.StringIds
import app.consent.ViewIds
import app.model.HexadecimalInput
import java.util.Locale

class HexadecimalConverterActivity : BaseActivity() {
    // 各进制切换按钮。
    private val binary by lazy { findViewById<AppCompatImageView>(ResourceIds.binary) }
    private val octal by lazy { findViewById<AppCompatImageView>(ResourceIds.octal) }
    private val decimal by lazy { findViewById<AppCompatImageView>(ResourceIds.decimal) }
    private val hexadecimal by lazy { findViewById<AppCompatImageView>(ResourceIds.hexadecimal) }

    // 当前输入与转换结果展示区域。
    private val input by lazy { findViewById<AppCompatTextView>(ResourceIds.input) }
    private val binaryResult by lazy { findViewById<AppCompatTextView>(ResourceIds.binaryResult) }
    private val octalResult by lazy { findViewById<AppCompatTextView>(ResourceIds.octalResult) }
    private val decimalResult by lazy { findViewById<AppCompatTextView>(ResourceIds.decimalResult) }
    private val hexadecimalResult by lazy { findViewById<AppCompatTextView>(ResourceIds.hexadecimalResult) }

    // 结果卡片点击区域，点击后切换当前输入进制。
    private val binaryClick by lazy { findViewById<View>(ResourceIds.binaryClick) }
    private val octalClick by lazy { findViewById<View>(ResourceIds.octalClick) }
    private val decimalClick by lazy { findViewById<View>(ResourceIds.decimalClick) }
    private val hexadecimalClick by lazy { findViewById<View>(ResourceIds.hexadecimalClick) }

    // 十六进制按键列表。
    private val recyclerView by lazy { findViewById<RecyclerView>(ResourceIds.recyclerView) }
    /**
     * The adapter calls clickItem with the text of the tapped key, so digits, letters and the
     * localized clear and delete labels all arrive as plain strings.
     */
    private val adapter: ClickableTextAdapter by lazy { ClickableTextAdapter(::clickItem) }

    private val back by lazy { findViewById<AppCompatImageView>(ResourceIds.back) }
    /**
     * Holds the same characters as the input view, so delete has to shorten both to keep them
     * equal.
     */
    private val inputBuilder = StringBuilder()

    // 根据当前键盘内容重新计算各进制展示结果。
    private fun updateResults() {
        // Any exception thrown while parsing or formatting is printed and the result views are
        // left as they were.
        try {
            when {
                // The branch is chosen by the selected icon. setSelections keeps at most one
                // selected, and if none is selected nothing is updated.
                binary.isSelected -> {
                    // Binary input "1010" gives octal "12", decimal "10" and hex "a".
                    // BigInteger.toString(16) writes lowercase letters.
                    binaryResult.text = input.text
                    octalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        binaryResult.text.toString().toBigIntegerOrNull(2)?.toString(8)
                    )
                    decimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        binaryResult.text.toString().toBigIntegerOrNull(2)?.toString()
                    )
                    hexadecimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        binaryResult.text.toString().toBigIntegerOrNull(2)?.toString(16)
                    )

                }

                // Octal input "17" gives binary "1111", decimal "15" and hex "f".
                octal.isSelected -> {
                    octalResult.text = input.text
                    binaryResult.text = String.format(
                        Locale.getDefault(), "%s",
                        octalResult.text.toString().toBigIntegerOrNull(8)?.toString(2)
                    )
                    decimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        octalResult.text.toString().toBigIntegerOrNull(8)?.toString()
                    )
                    hexadecimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        octalResult.text.toString().toBigIntegerOrNull(8)?.toString(16)
                    )
                }

                // Decimal input "255" gives binary "11111111", octal "377" and hex "ff".
                decimal.isSelected -> {
                    decimalResult.text = input.text
                    binaryResult.text = String.format(
                        Locale.getDefault(), "%s",
                        decimalResult.text.toString().toBigIntegerOrNull()?.toString(2)
                    )
                    octalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        decimalResult.text.toString().toBigIntegerOrNull()?.toString(8)
                    )
                    hexadecimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        decimalResult.text.toString().toBigIntegerOrNull()?.toString(16)
                    )
                }

                // Radix 16 parsing accepts the uppercase keypad letters, so "FF" gives binary
                // "11111111", octal "377" and decimal "255". The hex field keeps the input as
                // typed.
                hexadecimal.isSelected -> {
                    hexadecimalResult.text = input.text
                    binaryResult.text = String.format(
                        Locale.getDefault(), "%s",
                        hexadecimalResult.text.toString().toBigIntegerOrNull(16)?.toString(2)
                    )
                    octalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        hexadecimalResult.text.toString().toBigIntegerOrNull(16)?.toString(8)
                    )
                    decimalResult.text = String.format(
                        Locale.getDefault(), "%s",
                        hexadecimalResult.text.toString().toBigIntegerOrNull(16)?.toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object

    /**
     * Keys are told apart by comparing their text with the localized clear and delete strings. Any
     * other text is treated as a digit and appended.
     */
    private fun clickItem(key: String) {
        if (key == self.getString(StringIds.clear)) {
            clearAll()
        } else if (key == self.getString(StringIds.delete)) {
            // Returns early so deleteCharAt is never called with index -1 on an empty builder.
            if (input.text.toString().length == 0) {
                return
            }
            inputBuilder.deleteCharAt(inputBuilder.length - 1)
            input.text = input.text.toString().substring(0, input.text.length - 1).trim()
            // Removing the last character blanks every field through clearAll instead of passing
            // an empty string to updateResults.
            if (input.text.isEmpty()) {
                clearAll()
                return
            }
            updateResults()
        } else {
            inputBuilder.append(key)
            input.text = inputBuilder
            updateResults()
        }
    }

    // 将非空文本复制到剪贴板并提示。
    private fun copyToClipboard(text: String?) {
        // Null or empty text is neither copied nor toasted. This covers long presses on blank
        // result fields.
        if (text.isNullOrEmpty()) {
            return
        }
        val clipboard = self.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        showToast(StringIds.copied)
    }

    private fun clearAll() {
        input.text = ""
        binaryResult.text = ""
        octalResult.text = ""
        decimalResult.text = ""
        hexadecimalResult.text = ""
        // Emptying the builder lets the next key start a new number, matching the blank input
        // view.
        inputBuilder.delete(0, inputBuilder.length)
    }

    override fun getLayoutId(): Int {
        return ViewIds.activityHexadecimalConverter
    }

    override fun getActivityClass(): Class<*> {
        return HexadecimalConverterActivity::class.java
    }

    override fun initView() {
        setDefaultWindow()
        bindListeners()
        // 初始化按键网格与默认十进制输入状态。
        setupRecycler()
        populateKeypad()
    }

    // 绑定返回按钮、各进制切换点击和长按复制。
    private fun bindListeners() {
        // Each action runs only when checkDoubleClick returns non-null.
        back.setOnClickListener { checkDoubleClick()?.let { finish() } }
        binaryClick.setOnClickListener { checkDoubleClick()?.let { selectBinary() } }
        octalClick.setOnClickListener { checkDoubleClick()?.let { selectOctal() } }
        decimalClick.setOnClickListener { checkDoubleClick()?.let { selectDecimal() } }
        hexadecimalClick.setOnClickListener { checkDoubleClick()?.let { selectHexadecimal() } }
        // 各进制结果及当前输入都支持长按复制。
        binaryResult.setOnLongClickListener { copyToClipboard(binaryResult.text.toString()); true }
        octalResult.setOnLongClickListener { copyToClipboard(octalResult.text.toString()); true }
        decimalResult.setOnLongClickListener { copyToClipboard(decimalResult.text.toString()); true }
        hexadecimalResult.setOnLongClickListener {
            copyToClipboard(
                hexadecimalResult.text.toString()
            ); true
        }
        input.setOnLongClickListener { copyToClipboard(input.text.toString()); true }
    }

    // 初始化 RecyclerView，设置网格布局和按键适配器。
    private fun setupRecycler() {
        recyclerView.apply {
            // Five columns hold the 18 keys (ten digits, six letters, clear and delete) as three
            // full rows and a row of three.
            layoutManager = GridLayoutManager(self, 5, RecyclerView.VERTICAL, false)
            // With no item animator, the range updates made on every base switch redraw without
            // change animations.
            itemAnimator = null
            adapter = this@HexadecimalConverterActivity.adapter
        }
    }

    // 生成十六进制键盘，并默认选中十进制转换模式。
    private fun populateKeypad() {
        // The adapter is emptied first, so a repeat call does not add the keys twice.
        adapter.clearAll()
        for (i in 0 until 10) {
            adapter.add(HexadecimalInput(i.toString()))
        }
        // The letter keys get false as their second argument, while the digits and the clear and
        // delete keys use the default.
        adapter.add(HexadecimalInput("A", false))
        adapter.add(HexadecimalInput("B", false))
        adapter.add(HexadecimalInput("C", false))
        adapter.add(HexadecimalInput("D", false))
        adapter.add(HexadecimalInput("E", false))
        adapter.add(HexadecimalInput("F", false))
        adapter.add(HexadecimalInput(self.getString(StringIds.clear)))
        adapter.add(HexadecimalInput(self.getString(StringIds.delete)))
        // A single insert notification covers every key just added.
        adapter.notifyItemRangeInserted(0, adapter.itemCount)
        // Decimal is marked selected directly rather than through selectDecimal, so no clearAll
        // runs and the letter keys keep the state they were created with.
        decimal.isSelected = true
    }

    // 按当前进制启用或禁用键盘，保证输入合法。
    private fun selectBinary() {
        // Input is cleared first because digits typed in another base may be invalid here, for
        // example "9" under octal.
        clearAll()
        // Only "0", "1", clear and delete are enabled, and every other key is disabled, by
        // matching each key's content text.
        adapter.data.forEach { e ->
            when (e.content) {
                "0", "1", self.getString(StringIds.delete), self.getString(StringIds.clear) -> {
                    e.isClick = true
                }

                else -> {
                    e.isClick = false
                }
            }
        }
        // Every key is rebound with a payload, so the new isClick flags are shown.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
        setSelections(binary = true)
    }

    /**
     * Enables "0" to "7" plus clear and delete and disables "8", "9" and the letters, after
     * clearing the input.
     */
    private fun selectOctal() {
        clearAll()
        adapter.data.forEach { e ->
            when (e.content) {
                "0",
                "1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                self.getString(StringIds.delete),
                self.getString(StringIds.clear) -> {
                    e.isClick = true
                }

                else -> {
                    e.isClick = false
                }
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
        setSelections(octal = true)
    }

    /**
     * Enables all ten digits plus clear and delete, leaving only "A" to "F" disabled.
     */
    private fun selectDecimal() {
        clearAll()
        adapter.data.forEach { e ->
            when (e.content) {
                "0",
                "1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                self.getString(StringIds.delete),
                self.getString(StringIds.clear) -> {
                    e.isClick = true
                }

                else -> {
                    e.isClick = false
                }
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
        setSelections(decimal = true)
    }

    private fun selectHexadecimal() {
        clearAll()
        // Every key is valid in hexadecimal, so all of them are enabled without checking content.
        adapter.data.forEach { e ->
            e.isClick = true
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
        setSelections(hexadecimal = true)
    }

    // 同一时间只允许选中一个进制切换图标。
    private fun setSelections(
        binary: Boolean = false,
        octal: Boolean = false,
        decimal: Boolean = false,
        hexadecimal: Boolean = false
    ) {
        // All four flags are written on every call, and each caller passes exactly one true, so
        // the previous selection is always switched off.
        this.binary.isSelected = binary
        this.octal.isSelected = octal
        this.decimal.isSelected = decimal
        this.hexadecimal.isSelected = hexadecimal
    }
}
