/*
 * Builds a tools screen whose buttons open other activities, show a random tip from an in-memory
 * list, or let the user pick a gallery image as the screen background. onCreateView inflates the
 * binding, and onViewCreated calls setupViews, which fills the tips, restores the saved background
 * and wires every click listener. Picking an image runs from checkStoragePermission to pickImage,
 * either directly or through onRequestPermissionsResult after a grant, then onActivityResult
 * resolves a file path and hands it to showBackground. Two preference-backed values are shared
 * across calls: whether the permission was already asked, and the last background path.
 */
package app.home.tools

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.ToolsBinding
import app.consent.PluralIds
import com.tools.box.CalculatorActivity
import com.tools.box.TextLoopActivity
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.EatActivity
import util.InputDialog
import app.common.PreferenceDelegate
import util.TipsDialog
import utils.FileUtils
import kotlin.random.Random

class ToolsFragment: Fragment() {

    companion object {
        private var instance: ToolsFragment? = null

        /**
         * Creates the fragment lazily on the first call, and every later call returns that same
         * object.
         */
        fun getInstance(): ToolsFragment {
            if (instance == null) {
                instance = ToolsFragment()
            }
            return instance!!
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, so the safe calls elsewhere do nothing
     * while no view exists.
     */
    private var binding: ToolsBinding? = null
    /**
     * Matched in onActivityResult to recognise the gallery result.
     */
    private val pickRequestCode = 2;
    /**
     * Matched in onRequestPermissionsResult, where a grant goes straight on to pickImage.
     */
    private val permissionRequestCode = 2

    /**
     * Persisted flag that defaults to false and becomes true after the first permission answer.
     * After that, checkStoragePermission only shows its toast and no longer asks the system.
     */
    private val permissionAskedPref = PreferenceDelegate("is_bt_read_premiss", false)
    private var permissionAsked by permissionAskedPref

    /**
     * 检查存储权限
     */
    private fun checkStoragePermission(requestCode: Int): Boolean {
        // Returns true only when the permission is already granted. Otherwise it shows a toast,
        // may start a request and returns false. A grant that arrives later reaches pickImage
        // through the permission callback instead of through the caller.
        return if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            Toast.makeText(requireActivity(), "请开启存储权限后再次重试哦～", Toast.LENGTH_SHORT).show()
            if (!permissionAsked) {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode);
            }
            false
        }
    }

    /**
     * 打开吃什么小游戏
     */
    private fun openEatGame(view: View) {
        val intent = Intent(requireActivity(), EatActivity::class.java)
        // The asset page is passed to EatActivity under its own extra key.
        val url = "file:///android_asset/game/jintianchishenme/index.html"
        intent.putExtra(EatActivity.extraKey, url)
        requireActivity().startActivity(intent)
    }

    /**
     * 打开涂鸦工具
     */
    private fun openDrawTool(view: View) {
        val intent = Intent(requireActivity(), DrawActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * 输入弹框
     */
    private fun showInputDialog(view: View) {
        showTextLoopDialog()
    }

    /**
     * 随机鸡汤
     */
    private fun showRandomTip(view: View) {
        //从tipsList这个集合中，随机拿出一个字符串
        val tipIndex = Random.nextInt(0, tipsList.size)
        // The upper bound of nextInt is exclusive, so with 20 tips the index runs from 0 to 19. An
        // empty list would make nextInt throw, but setupViews fills the list before the button can
        // be tapped.
        val tipText = tipsList[tipIndex]
        showTipDialog(tipText)
    }

    /**
     * 计算器
     */
    private fun openCalculator(view: View) {
        val intent = Intent(requireActivity(), CalculatorActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * Filled by loadTips, and each call appends its entries to what is already there.
     */
    private val tipsList = ArrayList<String>()

    private fun loadTips() {
        tipsList.add("无论有多困难，都坚强地抬头挺胸，人生是一场醒悟，不要昨天，不要明天，只要今天。活在当下，放眼未来。人生是一种态度，心静自然天地宽。不一样的你我，不一样的心态，不一样的人生")
        tipsList.add("面对生活，我们应该勇敢。不要被生活中的挫折，困难打败。面临困难，我们要勇敢向前走，不畏艰巨，因为希望在前面！狭路相逢勇者胜，只有战胜了困难，才能到达成功的顶峰")
        tipsList.add("在友谊面前，人与人之间，犹如星与星之间，不是彼此妨碍，而是互相照耀")
        tipsList.add("天上星亮晶晶，对你思念不曾停，脑中全是你身影，小小短信表深情。愿把心声谱成曲，浪漫夜晚请你听，对你终生难忘情，天涯海角永同行")
        tipsList.add("人世间的每一分温暖和友情，朋友间的每一个牵挂和祝福，都是心灵与心灵的交融！我珍惜我生命中每一个与我有缘的朋友！")
        tipsList.add("如果友谊一旦破坏了，连爱情也不能够再使它恢复")
        tipsList.add("将过去抱的太紧，就会腾不出手来拥抱现在。与其伤心回忆，不如微笑遗忘。")
        tipsList.add("人生无法预测，结局无法改变，生活就是皮鞭，每一天都在鞭策")
        tipsList.add("快乐不是因为得到的多而是因为计较的少！")
        tipsList.add("路有点长，夜有点微凉，心情迷迷茫茫，和寂寞交换沮丧，天边星辰，忽明又忽暗，哪一颗最能照亮心房？")
        tipsList.add("我一定要，马上行动，决不放弃")
        tipsList.add("咱们什么都没有，唯一的本钱就是青春。梦想让我与众不一样，奋斗让我改变命运！")
        tipsList.add("已经记不起日期，只记得你忽忽地离去，你的背影突然间出现在我的脑海里，不是不舍，也不是无奈，有的只是你摔门而去的声音。")
        tipsList.add("人间总是充满了奇迹，在某一个瞬间你忽然决定要对某人动心，可能是因为一丝微笑，一个低头或者一点挑眉")
        tipsList.add("你想成为幸福的人吗?但愿你，首先学会勤奋。你想拥有勤奋吗?但愿你，请别浪费时间。因为，时间是幸福的链条，一生为你滚出无限的幸福。 世界上最宝贵的除了良好的心里素质，还有一个东西，就是勤奋。最宝贵的勤奋，不光是身体上的勤奋，而是精神上的勤奋。")
        tipsList.add("能牵手时，不要只肩并肩。能拥抱时，不要只牵手。爱就好好爱。要分手就不要拖拖踏踏，要放开就不要犹犹豫豫。")
        tipsList.add("看着很容易的事，实际上做起来往往是很不容易的。除了少许的天份之外，大多是靠努力得来的：三分天才，七分努力。是成功不变的法则，一个不愿或不肯努力的人，比起原地踏步，还要糟糕，所以你要好好的去把握一分一秒的时刻。")
        tipsList.add("阳光的午后，微风习习。一杯茶，一把竹椅，一本书，多悠闲的日子。")
        tipsList.add("一次痛彻心扉的经历，抵得过千百次的告诫")
        tipsList.add("坚持自己的梦想，即使没有翅膀也能飞翔。")
    }

    /**
     * 展示关于输入的文本框
     */
    private fun showTextLoopDialog() {
        // The dialog is shown first and gets its listener right after, so confirmation is handled
        // only through the listener set below.
        val dialog = InputDialog(requireActivity(), PluralIds.dialogStyle)
        dialog.show()

        dialog.setListener(object : InputDialog.InputListener {
            override fun onCancel() {
            }

            override fun onConfirm(text: String) {
                // isEmpty is true for both null and "", so whitespace-only text still passes and
                // opens TextLoopActivity.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(requireActivity(), "输入内容不能为空", Toast.LENGTH_LONG).show()
                    return
                }

                val intent = Intent(requireActivity(), TextLoopActivity::class.java)
                // TextLoopActivity receives the entered text under the key "inputText".
                intent.putExtra("inputText", text)
                requireActivity().startActivity(intent)
            }

        })
    }

    /**
     * 展示提示弹框
     */
    private fun showTipDialog(tipText: String) {
        // Both listener callbacks below are empty, so this dialog only displays the tip text.
        val dialog = TipsDialog(requireActivity(), PluralIds.dialogStyle)
        dialog.setTipText(tipText)
        dialog.show()
        dialog.setListener(object : TipsDialog.TipsListener {
            override fun onCancel() {

            }
            override fun onConfirm(txt: String) {

            }
        })
    }

    /**
     * 触发存储权限
     */
    private fun onPickImageClick(view: View) {
        // When the check fails, the user sees this toast as well as the one from
        // checkStoragePermission.
        if (checkStoragePermission(permissionRequestCode)) {
            pickImage()
        } else {
            Toast.makeText(requireActivity(), " 请到设置里打开存储权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 上一次保存的地址
     */
    private val locationBgPref = PreferenceDelegate("save_location_img", "")
    /**
     * Defaults to the empty string, which setupViews treats as having no saved background.
     */
    private var locationBg: String by locationBgPref

    /**
     * 展示背景
     */
    private fun showBackground(path: String) {
        // The path is saved before it is decoded, so even an unreadable path is kept and retried
        // on later loads.
        locationBg = path
        // createFromPath returns null when the file can't be decoded, and setting a null
        // background clears it.
        val drawable = Drawable.createFromPath(path)
        binding?.background?.setBackground(drawable)
    }

    /**
     * 调用相册
     */
    private fun pickImage() {
        // Asks the gallery for one image from external storage. The chosen item comes back as a
        // content URI in onActivityResult.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Started from the fragment rather than the activity, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, pickRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Set on every answer, grant or denial, so the system dialog is asked for at most once
        // across launches.
        permissionAsked = true
        // Only the first result is checked, because exactly one permission was requested.
        if (permissionRequestCode == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //成功的callback
            Log.i("onRequestPermissionsResult===", "请求权限成功！！！")
            pickImage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                // Asks the provider for the DATA column, which holds a file path that
                // Drawable.createFromPath can read.
                val filePathColumn = arrayOf( MediaStore.Images.Media.DATA)
                uri?.let {
                    val cursor = requireActivity().contentResolver.query(uri, filePathColumn, null, null, null)
                    cursor?.let {
                        val columnIndex =  cursor.getColumnIndex(filePathColumn[0])
                        // A provider with no DATA column (common under scoped storage) or an empty
                        // cursor gives no path here: FileUtils then copies the content into the cache.
                        val imagePath = (if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null)
                            ?: FileUtils.getPath(requireActivity(), uri)

                        // The path is stored before decoding, so it is reloaded on every later
                        // setupViews; createFromPath returns null for an unreadable file, which
                        // leaves the view without a background. No path at all keeps the old one.
                        imagePath?.let { path -> showBackground(path) }

                        // The cursor is closed once the path has been read, whether or not a path
                        // was found.
                        cursor.close()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root view.
        binding = ToolsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared instance outlives its views, so it lets go of them with their screen.
        binding = null
    }

    private fun setupViews() {
        loadTips()

        // A stored empty string means no image has been chosen yet, so the view keeps its layout
        // background.
        if (!locationBg.isNullOrEmpty()) {
            showBackground(locationBg)
        }
        binding?.let {
            // The shared toolbar layout is reused here with its icon hidden and a fixed title.
            it.toolbar.icon.visibility = View.GONE
            it.toolbar.title.text = "睿知工具"

            it.eatButton.setOnClickListener { view ->
                openEatGame(view)
            }
            it.drawButton.setOnClickListener { view ->
                openDrawTool(view)
            }
            it.inputButton.setOnClickListener { view ->
                showInputDialog(view)
            }
            it.tipButton.setOnClickListener { view ->
                showRandomTip(view)
            }
            it.calculatorButton.setOnClickListener { view ->
                openCalculator(view)
            }
            it.pickImageButton.setOnClickListener { view ->
                onPickImageClick(view)
            }
        }
    }

}
