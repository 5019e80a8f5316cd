/*
 * A tap counter with sound: each tap on the fish image raises a count, replays the chosen sound
 * clip and runs two short animations, a pulse on the image and a label that floats up and fades.
 * On view creation the saved clip index and label text are read from preferences, the click
 * listeners are wired and a player is built for that clip. The picker dialog changes the clip and
 * label, and a confirmed pick rebuilds the player. The count lives in the shared fragment returned
 * by getInstance, while the binding, player and dialog belong to one view and are dropped in
 * onDestroyView, so every binding!! call relies on a live view.
 */
package app.consent

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import app.binding.RelativeImageBinding
import app.common.GridPickerDialog
import app.common.PreferenceDelegate
import com.tools.box.ToolsSettingActivity

/**
 * 木鱼
 */
class WoodenFishFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; each listener and animation method
     * dereferences it with !!, so they must only run while the view exists.
     */
    private var binding: RelativeImageBinding? = null

    private var mediaPlayer: MediaPlayer? = null

    private var meritCount = 0 // 功德数
    /**
     * Each of these is rebuilt on every tap, and the two sets are kept so onDestroyView can reset
     * them.
     */
    private var textAnimationSet: AnimationSet? = null
    private var fishAnimationSet: AnimationSet? = null
    private var fishScaleAnimation: ScaleAnimation? = null
    private var textScaleAnimation: ScaleAnimation? = null
    private var textTranslateAnimation: TranslateAnimation? = null
    private var textAlphaAnimation: AlphaAnimation? = null

    private var audioSelectDialog: GridPickerDialog? = null
    /**
     * Index into audioResIds, so it must stay within 0..13; a larger saved value would throw in
     * onViewCreated when the array is read.
     */
    private var audioPos = 0 // 当前选中的音频索引
    private var audioText: String? = null // 当前选中的文本

    /**
     * Backed by preferences under these keys; the default index 0 selects the first clip in
     * audioResIds.
     */
    private var savedAudioPos by PreferenceDelegate("AudioSelectPos", 0)
    private var savedAudioText by PreferenceDelegate("AudioSelectTxt", "")

    companion object {
        // The cached fragment outlives its view, so meritCount survives view recreation while
        // binding, the player and the dialog are rebuilt.
        private var instance: WoodenFishFragment? = null

        // The first call creates the fragment, and every later call returns that same object, so a
        // caller that re-adds it keeps meritCount.
        fun getInstance(): WoodenFishFragment {
            if (instance == null) {
                instance = WoodenFishFragment()
            }
            return instance as WoodenFishFragment
        }
    }

    // 播放音频
    private fun playAudio(resId: Int) {
        try {
            // Only a player that is still playing is stopped and reset; the old instance is
            // released before it is replaced.
            mediaPlayer?.run {
                if (isPlaying) {
                    stop()
                    reset()
                }
                release()
            }
            // MediaPlayer.create returns a prepared player, so tapFish can call start on it
            // directly; if create fails it returns null and mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(requireContext(), resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RelativeImageBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved pick is read before initViews so that the label shows the saved text from the
        // start.
        audioPos = savedAudioPos
        audioText = savedAudioText
        if (TextUtils.isEmpty(audioText)) {
            audioText = "咚"
        }
        initViews()

        // This only builds the player; MediaPlayer.create does not start playback, so the sound
        // first plays on the first tap.
        playAudio(audioResIds[audioPos]) // 播放
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player belongs to this view and is released here; the next onViewCreated makes a
        // fresh one.
        mediaPlayer?.run { // 释放播放器
            stop()
            release()
        }
        mediaPlayer = null
        // The views and the dialog belong to the leaving screen; the next view builds its own.
        binding = null
        audioSelectDialog = null

        textAnimationSet?.reset() // 清理动画
        fishAnimationSet?.reset()
    }

    /**
     * Fourteen clip ids; their order defines which clip each index from the saved preference or
     * the dialog position selects.
     */
    private val audioResIds = intArrayOf(
        R.raw.a,R.raw.g,R.raw.h,R.raw.i,R.raw.j,R.raw.k,R.raw.l,R.raw.m,R.raw.n,
        R.raw.b,R.raw.c,R.raw.d,R.raw.e,R.raw.f
    )

    private fun onFishClick(view: View) {
        // For example, three taps after a reset show the text with count 3.
        meritCount++ // 增加功德数
        binding!!.meritText.text = "功德数  $meritCount"
        tapFish()
    }

    /**
     * Only the count and its label are cleared; the chosen clip and label text stay.
     */
    private fun onResetClick(view: View) {
        meritCount = 0 // 重置功德数
        binding!!.meritText.text = "功德数  $meritCount"
    }

    private fun onAudioSelectClick(view: View) {
        showAudioDialog()
    }

    private fun onSettingsClick(view: View) {
        startActivity(Intent(requireContext(), ToolsSettingActivity::class.java))
    }

    private fun initViews() {
        // The same label that floats away after each tap, so it shows the selected text.
        binding!!.fishLabel.text = audioText
        // 点击事件
        binding!!.fishImage.setOnClickListener { onFishClick(it) }
        binding!!.resetImage.setOnClickListener { onResetClick(it) }
        binding!!.audioImage.setOnClickListener { onAudioSelectClick(it) }
        binding!!.settingsImage.setOnClickListener { onSettingsClick(it) }
    }

    private fun tapFish() {
        try {
            mediaPlayer?.run {
                // A clip still playing from the last tap is stopped and prepared again, so start
                // replays it from the beginning on fast taps instead of doing nothing.
                if (isPlaying) {
                    stop()
                    prepare()
                }
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These run outside the try, so the animations still play when playback throws.
        playTextAnimation()
        playFishAnimation()
    }

    private fun showAudioDialog() {
        // The dialog is built once per view with the text and index current at that time; later
        // opens reuse it with its own state.
        if (audioSelectDialog == null) {
            // Built from the text and index that are current at this moment, once per view.
            audioSelectDialog = GridPickerDialog(requireContext(), audioText, audioPos)
            audioSelectDialog!!.setListener(object : GridPickerDialog.OnPickListener {
                // A pick updates the label and index and saves them, but the player still holds
                // the old clip until a confirm.
                override fun onSelect(audioText: String?, position: Int) {
                    // The pick and its text are saved, so they are back after a restart.
                    savedAudioPos = position
                    savedAudioText = audioText.toString()
                    audioPos = position
                    binding!!.fishLabel.text = audioText
                }
                // A confirm loads the picked clip and plays one tap's sound and animation; the
                // count does not rise, since only onFishClick increments it.
                override fun onConfirm(audioText: String?, position: Int) {
                    audioPos = position
                    binding!!.fishLabel.text = audioText
                    playAudio(audioResIds[audioPos]) // 播放
                    tapFish()
                }
            })
        }
        audioSelectDialog!!.show()
    }

    // 播放木鱼动画
    private fun playFishAnimation() {
        // Clearing first lets a tap during an unfinished pulse restart it.
        binding!!.fishImage.clearAnimation()

        fishAnimationSet = AnimationSet(false)
        // Grows to 1.1× about the centre for 200 ms; with fillAfter false the image returns to its
        // normal size.
        fishScaleAnimation = ScaleAnimation(
            1.0f,
            1.1f,
            1.0f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        fishAnimationSet!!.addAnimation(fishScaleAnimation)
        fishAnimationSet!!.duration = 200
        fishAnimationSet!!.fillAfter = false
        fishAnimationSet!!.fillBefore = true

        // Cancel and reset put the new set at its start before it is handed to the view.
        fishAnimationSet!!.cancel()
        fishAnimationSet!!.reset()

        binding!!.fishImage.startAnimation(fishAnimationSet)
    }

    // 播放文字动画
    private fun playTextAnimation() {
        binding!!.fishLabel.clearAnimation()
        // Made visible again because the previous run's onAnimationEnd set it to GONE.
        binding!!.fishLabel.visibility = View.VISIBLE

        // 创建一个AnimationSet对象，参数为Boolean型，
        // true表示使用Animation的interpolator，false则是使用自己的
        textAnimationSet = AnimationSet(false)

        // 创建一个AlphaAnimation对象，参数从完全不透明到完全透明
        textAlphaAnimation = AlphaAnimation(1.0f, 0.0f)

        // 创建一个ScaleAnimation对象
        textScaleAnimation = ScaleAnimation(
            1.0f,
            1.5f,
            1.0f,
            1.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // 创建一个TranslateAnimation对象
        textTranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f
        )

        // 将创建的子Animation都添加到AnimationSet对象中
        textAnimationSet!!.addAnimation(textAlphaAnimation)
        // The set fades the label from 1 to 0, grows it to 1.5× about its centre and moves it up
        // by its own height (-1.0 relative to self), all over the shared 500 ms.
        textAnimationSet!!.addAnimation(textScaleAnimation)
        textAnimationSet!!.addAnimation(textTranslateAnimation)

        // 设置动画持续时间
        textAnimationSet!!.duration = 500
        textAnimationSet!!.fillAfter = false
        textAnimationSet!!.fillBefore = true

        textAnimationSet!!.cancel()
        textAnimationSet!!.reset()

        binding!!.fishLabel.startAnimation(textAnimationSet)

        // The listener is set just after the animation starts, and it takes effect when the
        // animation ends.
        textAnimationSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The label stays hidden until the next tap shows it again.
                binding!!.fishLabel.visibility = View.GONE
            }
        })
    }
}
