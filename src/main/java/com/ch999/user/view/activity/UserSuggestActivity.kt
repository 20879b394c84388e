/*
 * Collects feedback text, a contact entry and up to nine image or video attachments, then passes
 * them to UserSuggestViewModel for submission. onCreate inflates the binding. findViewById then
 * wires the toolbar, buttons and debounced text watchers. setUp observes the submit result, and
 * refreshView sizes the add button and attaches the horizontal attachment list. Attachments come
 * from the camera through onActivityResult or from the media pickers. Each batch is inserted at
 * the front of picAdapter, and updateAfterAdd hides the add button once the limit is reached. A
 * successful submit closes the screen.
 */
package com.ch999.user.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ch999.View.MDToolbar
import com.ch999.baseres.permission.PermissionHelper
import com.ch999.commonUI.CommonToast
import com.ch999.commonUI.CustomViewDialog
import com.ch999.commonUI.PermissionTipUtils
import com.ch999.jiujibase.util.MediaSelectUtil
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.lib.common.extension.ContextExtensions
import com.ch999.lib.common.extension.DialogExtensions
import com.ch999.lib.common.extension.DimensionUtils
import com.ch999.user.R
import com.ch999.user.adapter.SuggestPicSelectAdapter
import com.ch999.user.databinding.ActivityUserSuggestBinding
import com.ch999.user.model.SuggestFileInfoBean
import com.ch999.user.viewmodel.UserSuggestViewModel
import com.ch999.util.PickImageUtil
import com.cocosw.bottomsheet.BottomSheet
import com.jakewharton.rxbinding.widget.RxTextView
import com.luck.picture.lib.entity.LocalMedia
import com.scorpio.mylib.Tools.Logger
import imagecompressutil.example.com.lubancompresslib.ImageCompressHelper
import rx.android.schedulers.AndroidSchedulers
import selector.OnMediaSelectListener
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class UserSuggestActivity : PririlixBaseActivity() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserSuggestActivity::class.java))
        }
    }


    /**
     * Enforced only at submit time on the trimmed text; typing past it just turns the counter's
     * number red.
     */
    private val maxInputCount = 500
    /**
     * Images and videos share this limit; each picker is asked for the remaining slots,
     * maxPicCount minus the adapter's current item count.
     */
    private val maxPicCount = 9

    /**
     * Set in onCreate; getBinding asserts non-null, so any view access before onCreate throws.
     */
    private var _binding: ActivityUserSuggestBinding? = null
    /**
     * Holds the last failure dialog, so a repeated failure while it is still showing does not
     * stack a second one.
     */
    private var tipDialog: CustomViewDialog? = null

    private val viewModel: UserSuggestViewModel by viewModels()

    /**
     * Screen width minus 64dp, split so three and a half tiles fit. For example, at 1080px wide
     * and 3x density (192px): (1080 - 192) / 3.5 = 253.7, rounded to 254.
     */
    private val imgWidth: Int =
        ((ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(64)) / 3.5f)
            .roundToInt()

    /**
     * The adapter gets the tile size and a callback that re-checks the add button's visibility
     * whenever the adapter invokes it.
     */
    private val picAdapter by lazy {
        SuggestPicSelectAdapter(imgWidth) { updateAddButtonVisibility() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before findViewById, setUp and
        // refreshView, which all read it.
        _binding = ActivityUserSuggestBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        findViewById()
        setUp()
        refreshView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun findViewById() {
        getBinding().apply {
            mtbFeedbackActivityToolbar.setBackTitle("")
            mtbFeedbackActivityToolbar.setBackIcon(R.mipmap.icon_back_black)
            mtbFeedbackActivityToolbar.setMainTitle("意见反馈")
            mtbFeedbackActivityToolbar.setMainTitleColor(getResources().getColor(R.color.font_dark))
            mtbFeedbackActivityToolbar.setRightTitle("")
            mtbFeedbackActivityToolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
                override fun onRightClick() {

                }

                override fun onBackClick() {
                    finish()
                }
            })


            // The hint is built at runtime so it includes the app's name string.
            etContent.setHint("感谢您对" + getString(R.string.app_name) + "的支持，留下您的宝贵意见")
            //图片选择
            btnAddImg.setOnClickListener { showAttachmentMenu() }

            //提交按钮
            btnSubmit.setOnClickListener { submitFeedback() }

            //监听输入框
            RxTextView.textChanges(etContent)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sequence: CharSequence ->
                    refreshSubmitState()
                    // Runs on the main thread after skip(1) drops the value emitted at
                    // subscription and debounce waits for 300 ms of quiet. For 512 characters it
                    // renders a red "512" followed by "/500". The length is untrimmed, unlike the
                    // check in submitFeedback.
                    SpanUtils.with(tvCount)
                        .append(sequence.length.toString())
                        .apply {
                            if (sequence.length > maxInputCount) setForegroundColor(
                                ContextExtensions.getColorCompat(
                                    context,
                                    R.color.es_red1
                                )
                            )
                        }
                        .append("/$maxInputCount")
                        .create()
                }
            // The contact field has no counter; its changes only re-evaluate whether submit is
            // enabled.
            RxTextView.textChanges(etContactMethod)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refreshSubmitState() }
        }
    }

    override fun refreshView() {
        getBinding().apply {
            // The add button is made square at the same size as the attachment tiles so it lines
            // up with them.
            btnAddImg.layoutParams.width = imgWidth
            btnAddImg.layoutParams.height = imgWidth
            rcvImgList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rcvImgList.adapter = picAdapter
        }
    }

    override fun setUp() {
        // Dismisses the loading dialog shown by submitFeedback. On success, the screen finishes
        // when the message dialog closes, or at once if no dialog was returned. On failure, the
        // message is skipped while tipDialog is still showing.
        viewModel.getSubmitResult()
            .observe(this) { result ->
                DialogExtensions.dismissDialog(dialog)
                result.onSuccess {
                    val tip = CommonToast.showCustomToastDilaog(context, it)
                    if (tip != null) tip.setOnDismissCallback { finish() } else finish()
                }
                result.onFailure {
                    if (tipDialog?.isDialogShowing() == true) return@onFailure
                    CommonToast.showCustomToastDilaog(context, it.message)?.let { tip -> tipDialog = tip }
                }
            }
    }

    private fun getBinding(): ActivityUserSuggestBinding {
        return _binding!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PickImageUtil.startCamera launches the camera with REQUEST_CAMERA; other request codes
        // and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PickImageUtil.REQUEST_CAMERA) { //拍照后返回路径
            val capturedImageUri = PickImageUtil.handleResult(requestCode, resultCode, data)
            if (capturedImageUri != null) {
                addCapturedImage(capturedImageUri, false)
            }
        }
    }

    /**
     * Camera shots use type 1, the same as picked images. The name is the current millisecond
     * timestamp plus ".jpg", so shots taken in separate milliseconds get distinct names.
     */
    private fun addCapturedImage(capturedImageUri: Uri, needCompress: Boolean) {
        picAdapter.addData(0, SuggestFileInfoBean(
            1,
            capturedImageUri,
            System.currentTimeMillis().toString() + ".jpg",
            needCompress
        ))
        // Passes a count, not a position: the new items go in at index 0, and updateAfterAdd
        // refreshes that many rows from the top.
        updateAfterAdd(1)
    }

    /**
     * The remaining-slot count is computed when an item is tapped, not when the sheet opens. The
     * add button is hidden at the limit, so this menu is normally reached with free slots.
     */
    private fun showAttachmentMenu() {
        BottomSheet.Builder(
            this,
            if (isDarkMode()
            ) R.style.BottomSheet_Dialog_Dark
            else R.style.BottomSheet_Dialog
        )
            .title("选择附件")
            .sheet(R.menu.upload)
            .listener { _: DialogInterface?, itemId: Int ->
                if (itemId == R.id.ic_camera) {
                    openCamera()
                } else if (itemId == R.id.ic_photo) {
                    pickImages(maxPicCount - picAdapter.itemCount)
                } else if (itemId == R.id.ic_play) {
                    pickVideo(maxPicCount - picAdapter.itemCount)
                }
            }
            .show()
    }

    /**
     * The camera is started only after permission is granted; a denial shows a tip and adds
     * nothing.
     */
    private fun openCamera() {
        //申请相机权限
        PermissionHelper(this)
            .request(4115) { granted: Boolean ->
                if (granted) {
                    PickImageUtil.startCamera(this@UserSuggestActivity)
                } else {
                    PermissionTipUtils.showDeniedTip(this@UserSuggestActivity, 16789508)
                }
            }
    }

    /**
     * Picked images are added as type 1; cancelling only logs.
     */
    private fun pickImages(count: Int) {
        MediaSelectUtil.selectImages(this, null, count, object : OnMediaSelectListener {
            override fun onSelected(result: MutableList<LocalMedia>) {
                addMediaFiles(result, 1)
            }

            override fun onCancel() {
                Logger.log("PictureSelector Cancel")
            }
        })
    }

    /**
     * Videos are added as type 2; an empty selection or a cancel leaves the list unchanged.
     */
    private fun pickVideo(count: Int) {
        MediaSelectUtil.selectVideos(this, null, 30, count, object : OnMediaSelectListener {
            override fun onSelected(result: MutableList<LocalMedia>) {
                if (result.isEmpty()) {
                    return
                }
                addMediaFiles(result, 2)
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Each picked item becomes a bean whose compress flag is the inverse of the picker's
     * isCompressed. The batch is inserted at index 0 in picker order, ahead of earlier
     * attachments.
     */
    private fun addMediaFiles(list: List<LocalMedia>, type: Int) {
        val mediaList = ArrayList<SuggestFileInfoBean>(list.size)
        for (localMedia in list) {
            mediaList.add(
                SuggestFileInfoBean(
                    type,
                    Uri.parse(localMedia.path),
                    localMedia.fileName, !localMedia.isCompressed
                )
            )
        }
        picAdapter.addData(0, mediaList)
        updateAfterAdd(mediaList.size)
    }

    /**
     * Shared by the camera and picker paths after inserting at the front. The add button hides at
     * 9 or more items, matching updateAddButtonVisibility. The scroll is posted 100 ms later so it
     * runs after the adapter update, bringing the newest items into view.
     */
    private fun updateAfterAdd(count: Int) {
        getBinding().btnAddImg.setVisibility(if (picAdapter.data.size >= maxPicCount) View.GONE else View.VISIBLE)
        picAdapter.notifyItemRangeChanged(0, count)
        getBinding().rcvImgList.postDelayed(
            {
                getBinding().rcvImgList.scrollToPosition(
                    0
                )
            }, 100
        )
    }

    /**
     * Checks run in order: empty content, then empty contact, then too-long content. The first
     * failure shows a toast and stops. Whitespace-only content like "   " trims to empty and hits
     * the first check.
     */
    private fun submitFeedback() {
        val content = getBinding().etContent.getText().toString().trim()
        val contactMethod = getBinding().etContactMethod.getText().toString().trim()

        if (content.length == 0) {
            CommonToast.showToast(context, "请输入您的建议")
            return
        }
        if (contactMethod.isEmpty()) {
            CommonToast.showToast(context, "请输入您的联系方式")
            return
        }
        if (content.length > maxInputCount) {
            CommonToast.showToast(context, "反馈字数超过上限了哦")
            return
        }

        // Disabling for one second blocks double taps from sending duplicate submissions.
        getBinding().btnSubmit.setEnabled(false)
        getBinding().btnSubmit.postDelayed(
            { getBinding().btnSubmit.setEnabled(true) }, 1000
        )
        DialogExtensions.showDialog(dialog)

        // The adapter's live list is handed over as-is, with items in on-screen order, newest
        // first.
        viewModel.submit(this@UserSuggestActivity, content, contactMethod, picAdapter.data)
    }

    private fun updateAddButtonVisibility() {
        getBinding().btnAddImg.visibility =
            if (picAdapter.data.size < maxPicCount) View.VISIBLE else View.GONE
    }

    /**
     * Uses untrimmed text, so whitespace-only input enables the button, but submitFeedback still
     * rejects it. A dimmed alpha of 0.4 marks the disabled state.
     */
    private fun refreshSubmitState() {
        val enabled =
            getBinding().etContent.text != null && getBinding().etContent.text.isNotEmpty() &&
                    getBinding().etContactMethod.text != null && getBinding().etContactMethod.text.isNotEmpty()
        getBinding().btnSubmit.isEnabled = enabled
        getBinding().btnSubmit.alpha = if (enabled) 1f else 0.4f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the compression helper's resources when this screen is destroyed.
        ImageCompressHelper.release()
    }
}
