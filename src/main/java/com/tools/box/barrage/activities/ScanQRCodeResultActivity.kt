/*
 * Shows a scanned QR code's text and lets the user copy it to the clipboard or send it through the
 * system share chooser. Callers open the screen with start(), which passes the text as the
 * "intent_data" extra. intentData reads that extra once, on first use, and substitutes an empty
 * string when it is absent. The display, copy and share actions all use that single value. Copy
 * and share return without acting when the text is empty.
 */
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
import logging.Logger

class ScanQRCodeResultActivity : BaseActivity() {

    private val backView by lazy { findViewById<AppCompatImageView>(ViewIds.backView) }
    private val resultView by lazy { findViewById<AppCompatTextView>(ViewIds.resultView) }
    private val copyView by lazy { findViewById<AppCompatTextView>(ViewIds.copyView) }
    private val shareView by lazy { findViewById<AppCompatTextView>(ViewIds.shareView) }
    /**
     * A missing extra becomes "", which makes the copy and share handlers return without doing
     * anything.
     */
    private val intentData by lazy { intent.getStringExtra("intent_data") ?: "" }

    companion object {
        private fun ScanQRCodeResultActivity.onBackClick(v: View) {
            checkDoubleClick() ?: return
            finish()
        }

        private fun ScanQRCodeResultActivity.onCopyClick(v: View) {
            checkDoubleClick() ?: return
            copyToClipboard(intentData)
        }

        private fun ScanQRCodeResultActivity.onShareClick(v: View) {
            checkDoubleClick() ?: return
            shareText(intentData)
        }

        /**
         * Builds an explicit intent for this screen with the result under "intent_data", the key
         * that intentData reads. A null result is stored as such, and intentData later turns it
         * into "".
         */
        fun start(context: Context, result: String?) {
            val intent = Intent(context, ScanQRCodeResultActivity::class.java)
            intent.putExtra("intent_data", result)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return ResourceIds.activity_scan_qr_code_result
    }

    override fun getActivityClass(): Class<*> {
        return ScanQRCodeResultActivity::class.java
    }

    override fun initView() {
        setDefaultWindow()
        // Writes the received text to the log before the views are set up.
        Logger.log("ScanQRCodeResultActivity result:$intentData")
        setupListeners()
        displayResult()
    }

    private fun displayResult() {
        resultView.text = intentData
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
        // Intent.createChooser shows the system app picker, titled with the localized share
        // string, so the user picks a target every time.
        startActivity(Intent.createChooser(shareIntent, self.getString(StringIds.share)))
    }

    private fun copyToClipboard(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val clipboard = self.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets an empty label. Only its plain-text content carries the scanned result.
        val clipData = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clipData)
        // The toast confirms the copy. It is reached only after a non-empty text has been placed
        // on the clipboard.
        showToast(StringIds.copy)
    }

    private fun setupListeners() {
        backView.setOnClickListener { onBackClick(it) }
        copyView.setOnClickListener { onCopyClick(it) }
        shareView.setOnClickListener { onShareClick(it) }
    }
}
