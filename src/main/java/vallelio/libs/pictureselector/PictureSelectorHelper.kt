/*
 * Configures and launches a media picker from one entry point, startSelection, which builds a
 * style object and crop options and then chains them, with a set of small adapter classes, into
 * the selector builder before handing over the result callback. The adapters plug into the
 * selector's hooks for compression, cropping, gallery launching, preview, permission banners and
 * dialogs, and minimum-count messages. addPermissionExplain and removePermissionExplain are linked
 * through the view tag "TAG_EXPLAIN_VIEW". The sandbox path helpers create a Sandbox folder under
 * the app's external files directory when it is missing. buildCropOptions has to run after
 * buildSelectorStyle because it reads its colors from that style.
 */
package vallelio.libs.pictureselector

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.widget.MediumBoldTextView
import com.yalantis.ucrop.a_2
import java.io.File

/**
 * Holds no fields, so every startSelection call builds its own style, crop options and adapter
 * instances.
 */
object PictureSelectorHelper {

    // Maps the selector's resource types to this module's layouts.
    private class LayoutResolver : com.bytedance.sdk.commonsdk.biz.proguard.hg.j {
        /**
         * Codes 1 to 9 each map to exactly one layout, so 6, for example, yields layoutSlot10. Any
         * other code returns 0.
         */
        override fun a(context: Context?, layoutResource: Int): Int {
            return when (layoutResource) {
                1 -> R.layout.layoutSlot14
                2 -> R.layout.layoutSlot13
                3 -> R.layout.layoutSlot16
                4 -> R.layout.layoutSlot17
                5 -> R.layout.layoutSlot15
                6 -> R.layout.layoutSlot10
                7 -> R.layout.layoutSlot19
                8 -> R.layout.layoutSlot20
                9 -> R.layout.layoutSlot18
                else -> 0
            }
        }
    }

    /**
     * Called from the factory lambda in startSelection, so each requesting context gets a new
     * SelectorDialog.
     */
    private fun createDialog(context: Context): Dialog = SelectorDialog(context)

    /**
     * Compresses the URIs the selector hands over and reports each outcome per source through the
     * given callback.
     */
    private class CompressEngine : com.bytedance.sdk.commonsdk.biz.proguard.eg.b {
        companion object {
            // Decides which files are passed on to the compressor.
            private fun isBitmap(path: String): Boolean {
                // Whenever q(path) is false, the whole expression is true, whatever r and i
                // return.
                return (com.bytedance.sdk.commonsdk.biz.proguard.cg.g.r(path) && !com.bytedance.sdk.commonsdk.biz.proguard.cg.g.i(path)) || !com.bytedance.sdk.commonsdk.biz.proguard.cg.g.q(path)
            }
        }

        override fun a(context: Context?, source: ArrayList<Uri>?, call: com.bytedance.sdk.commonsdk.biz.proguard.hg.l?) {
            // The namer, the isBitmap filter and the callback adapter are all attached before r()
            // ends the chain. The value 100 goes to p.
            com.bytedance.sdk.commonsdk.biz.proguard.zl.g.o(context).z(source).p(100).E(CompressOutputNamer())
                .l { path -> isBitmap(path) }
                .C(CompressCallbackAdapter(call)).r()
        }

        private class CompressOutputNamer : com.bytedance.sdk.commonsdk.biz.proguard.zl.k {
            /**
             * Keeps the source's extension, dot included, and falls back to .jpg when there is no
             * dot. For example, "a/b.png" gives the CMP_ name plus ".png". Because lastIndexOf
             * finds the last dot, "x.tar.gz" keeps only ".gz".
             */
            override fun a(source: String): String {
                val suffix = source.lastIndexOf(".")
                var postfix = ".jpg"
                if (suffix != -1) {
                    postfix = source.substring(suffix)
                }
                return com.bytedance.sdk.commonsdk.biz.proguard.sg.d.e("CMP_") + postfix
            }
        }

        // Both callbacks are skipped when no callback was given.
        private class CompressCallbackAdapter(private val callback: com.bytedance.sdk.commonsdk.biz.proguard.hg.l?) : com.bytedance.sdk.commonsdk.biz.proguard.zl.j {
            override fun onStart() = Unit
            /**
             * On failure the source is reported with a null path and the Throwable is dropped.
             */
            override fun a(source: String?, tr: Throwable?) {
                callback?.a(source, null)
            }

            /**
             * On success the compressed file's absolute path is reported against the same source.
             */
            override fun b(source: String?, compressFile: File) {
                callback?.a(source, compressFile.absolutePath)
            }
        }
    }

    /**
     * Builds and starts a separate launcher for each request, starting it against the fragment's
     * activity with the given callback code.
     */
    private class GalleryLauncher : com.bytedance.sdk.commonsdk.biz.proguard.hg.e {
        override fun a(context: Fragment, currentAlbumTotal: Int, callback: Int) {
            val openGallery = com.bytedance.sdk.commonsdk.biz.proguard.tf.e.g()
            openGallery.c(true)
            openGallery.l(currentAlbumTotal)
            openGallery.x(25)
            // 3 * 1024 * 1024 evaluates to 3,145,728.
            openGallery.w(3 * 1024 * 1024)
            openGallery.d(true)
            openGallery.e(true)
            openGallery.f(true)
            // getSandboxPath creates the Sandbox folder if it is absent and returns it with a
            // trailing separator.
            openGallery.r(getSandboxPath())
            openGallery.s(PermissionDeniedHandler())
            openGallery.t(ExplainViewCallback())
            openGallery.q(PreviewImageLoader())
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this call has to happen while it is attached.
            openGallery.z(context.requireActivity(), context, callback)
        }

        private class PreviewImageLoader : com.bytedance.sdk.commonsdk.biz.proguard.tf.b {
            /**
             * Passes the path and ImageView straight into the Glide request chain, with no check
             * on the context.
             */
            override fun a(context: Context, path: String?, imageView: ImageView) {
                com.bumptech.glide.a_2.E(context).q(path).r1(imageView)
            }
        }
    }

    /**
     * Sets fixed flags, uses the sandbox root as the output folder and restricts input to the two
     * entries from getAllowedMimeTypes. It then picks the bar colors. When c().T() is nonzero, the
     * dark flag is copied, and T() goes to K and M if sg.t.c accepts it, otherwise library color
     * d1 is used. Q gets d().q() under the same check, otherwise l1. When c().T() is 0, all three
     * take the library colors.
     */
    private fun buildCropOptions(mainStyle: com.bytedance.sdk.commonsdk.biz.proguard.qg.c): a_2.a_3 {
        val options = a_2.a_3()
        // CropLauncher sets A to false on this same instance before every crop, so this true is
        // replaced before each request.
        options.A(true)
        options.z(true)
        options.H(true)
        options.I(true)
        options.k(false)
        options.x(getSandboxRootPath())
        options.b(false)
        // The spread operator unpacks the array into the vararg parameter.
        options.J(*getAllowedMimeTypes())
        options.e(true)
        options.f(true)
        options.E(100f)

        // A value of 0 skips reading the rest of the style and sends control to the else branch.
        if (mainStyle.c().T() != 0) {
            val statusBarStyle = mainStyle.c()
            val isDarkStatusBar = statusBarStyle.W()
            val titleBarBackground = statusBarStyle.T()

            options.c(isDarkStatusBar)

            if (com.bytedance.sdk.commonsdk.biz.proguard.sg.t.c(titleBarBackground)) {
                options.K(titleBarBackground)
                options.M(titleBarBackground)
            } else {
                options.K(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.d1))
                options.M(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.d1))
            }

            val titleBarStyle = mainStyle.d()
            if (com.bytedance.sdk.commonsdk.biz.proguard.sg.t.c(titleBarStyle.q())) {
                options.Q(titleBarStyle.q())
            } else {
                options.Q(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.l1))
            }
        } else {
            options.K(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.d1))
            options.M(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.d1))
            options.Q(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.l1))
        }
        return options
    }

    /**
     * Returns exactly two entries, in this order.
     */
    private fun getAllowedMimeTypes(): Array<String> {
        return arrayOf(
            com.bytedance.sdk.commonsdk.biz.proguard.cg.g.x(),
            com.bytedance.sdk.commonsdk.biz.proguard.cg.g.D()
        )
    }

    /**
     * Resolves <external files dir>/Sandbox/ and creates any missing folders. The !! throws
     * NullPointerException when getExternalFilesDir returns null, which Android allows when shared
     * storage is unavailable. For example, /x/files gives /x/files/Sandbox/.
     */
    private fun getSandboxPath(): String {
        val externalFilesDir = com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext().getExternalFilesDir("")
        val absolutePath = externalFilesDir!!.absolutePath
        val file = File(absolutePath, "Sandbox")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * Returns the same path as getSandboxPath. This copy supplies the crop output folder to
     * buildCropOptions and CropLauncher.
     */
    private fun getSandboxRootPath(): String {
        val externalFilesDir = com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext().getExternalFilesDir("")
        val absolutePath = externalFilesDir!!.absolutePath
        val file = File(absolutePath, "Sandbox")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * Undoes addPermissionExplain by finding the view through the same tag string.
     */
    private fun removePermissionExplain(viewGroup: ViewGroup) {
        viewGroup.removeView(viewGroup.findViewWithTag<View>("TAG_EXPLAIN_VIEW"))
    }

    /**
     * Holds one options instance that is shared by every crop started from the same startSelection
     * call.
     */
    private class CropLauncher(val outputDirectory: String?, val cropOptions: a_2.a_3) : com.bytedance.sdk.commonsdk.biz.proguard.hg.m {

        override fun a(context: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
            val currentPath = currentLocalMedia.C()
            // When cg.g.d accepts the path, it is parsed as a URI string. Otherwise it is wrapped
            // as a file URI.
            val currentUri = if (com.bytedance.sdk.commonsdk.biz.proguard.cg.g.d(currentPath)) {
                Uri.parse(currentPath)
            } else {
                Uri.fromFile(File(currentPath))
            }
            // Each crop gets a new CROP_-prefixed .jpeg name. File(parent, child) joins the
            // directory correctly whether or not it ends with a separator.
            val uri: Uri = Uri.fromFile(File(outputDirectory, com.bytedance.sdk.commonsdk.biz.proguard.sg.d.e("CROP_") + ".jpeg"))
            val uCrop = a_2.k(currentUri, uri)
            cropOptions.A(false)
            uCrop.v(cropOptions)
            uCrop.m(GlideImageEngine())
            // Like the gallery launcher, this needs the fragment to be attached, or
            // requireActivity throws.
            uCrop.r(context.requireActivity(), context, requestCode)
        }

        /**
         * Supplies the crop screen with two loaders: a fills an ImageView, and b delivers a Bitmap
         * through a callback.
         */
        private class GlideImageEngine : com.bytedance.sdk.commonsdk.biz.proguard.zh.d {
            override fun a(context: Context, url: String?, imageView: ImageView) {
                // Loads only when u3.e.a accepts the context. The values 180 and 180 go to y0
                // before the target view.
                if (com.bytedance.sdk.commonsdk.biz.proguard.u3.e.a(context)) {
                    com.bumptech.glide.a_2.E(context).q(url).y0(180, 180).r1(imageView)
                }
            }

            override fun b(
                context: Context,
                source: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: com.bytedance.sdk.commonsdk.biz.proguard.zh.d.a_2<Bitmap?>?
            ) {
                // Requests a Bitmap-typed load of the URI, passes the caller's maximum width and
                // height to y0, and delivers the result through BitmapTarget.
                com.bumptech.glide.a_2.E(context).u()
                    .b(source)
                    .y0(maxWidth, maxHeight)
                    .o1(BitmapTarget(call)
                    )
            }

            /**
             * k forwards the loaded bitmap and j forwards null, so the callback receives either a
             * bitmap or null. Both are skipped when no callback was given.
             */
            private class BitmapTarget(private val callback: com.bytedance.sdk.commonsdk.biz.proguard.zh.d.a_2<Bitmap?>?) : com.bytedance.sdk.commonsdk.biz.proguard.s6.e<Bitmap?>() {
                override fun k(resource: Bitmap, transition: com.bytedance.sdk.commonsdk.biz.proguard.t6.f<in Bitmap?>?) {
                    callback?.a(resource)
                }

                override fun j(placeholder: Drawable?) {
                    callback?.a(null)
                }
            }
        }
    }

    /**
     * Builds a styled banner for the first permission in the array and adds it to parent under the
     * tag that removePermissionExplain looks for. The array needs at least one element, or the
     * first index throws. relative chooses both the audio wording and the layout: RelativeLayout
     * params with a top margin, or ConstraintLayout params placed below R.id.explainAnchor.
     */
    private fun addPermissionExplain(relative: Boolean, parent: ViewGroup, permissionArray: Array<out String?>) {
        // 10f and 15f each pass through sg.e.a with the view's context. The first gives the side
        // padding and margins, and the second the top and bottom padding.
        val basePadding = com.bytedance.sdk.commonsdk.biz.proguard.sg.e.a(parent.context, 10f)
        val basePaddingHeader = com.bytedance.sdk.commonsdk.biz.proguard.sg.e.a(parent.context, 15f)
        val explainView = MediumBoldTextView(parent.context)
        explainView.tag = "TAG_EXPLAIN_VIEW"
        explainView.setTextSize(14f)
        explainView.setTextColor(Color.parseColor("#333333"))
        explainView.setPadding(basePadding, basePaddingHeader, basePadding, basePaddingHeader)
        var explain: String
        val permissionTitle: String
        // Only the first entry is checked, in this order: the camera entry ng.b.h[0], then
        // RECORD_AUDIO. Anything else gets the storage text.
        if (TextUtils.equals(permissionArray[0], com.bytedance.sdk.commonsdk.biz.proguard.ng.b.h[0])) {
            permissionTitle = "相机权限使用说明"
            explain = "$permissionTitle\n用户app用于拍照/录视频"
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            if (relative) {
                permissionTitle = "麦克风权限使用说明"
                explain = "$permissionTitle\n用户app用于录视频时采集声音"
            } else {
                permissionTitle = "录音权限使用说明"
                explain = "$permissionTitle\n用户app用于采集声音"
            }
        } else {
            permissionTitle = "存储权限使用说明"
            explain = "$permissionTitle\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
        }
        // explain starts with the title, so the span range [0, titleLength) covers only the title
        // line. For example, the camera title "相机权限使用说明" has 8 characters, so characters 0 to 7
        // are styled and the newline and body keep the view's own size.
        val titleLength = permissionTitle.length
        val builder = SpannableStringBuilder(explain)
        // AbsoluteSizeSpan(int) takes pixels, so the 16f is passed through sg.e.a first.
        builder.setSpan(
            AbsoluteSizeSpan(com.bytedance.sdk.commonsdk.biz.proguard.sg.e.a(parent.context, 16f)),
            0,
            titleLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 0xFF333333 is an opaque ARGB value, the same color as the #333333 set on the view above.
        builder.setSpan(
            ForegroundColorSpan(0xFF333333.toInt()),
            0,
            titleLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        explainView.text = builder
        explainView.background = ContextCompat.getDrawable(parent.context, R.drawable.drawableSlot17)
        if (relative) {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The top margin comes from sg.e.k with the parent's context.
            layoutParams.topMargin = com.bytedance.sdk.commonsdk.biz.proguard.sg.e.k(parent.context)
            layoutParams.leftMargin = basePadding
            layoutParams.rightMargin = basePadding
            parent.addView(explainView, layoutParams)
        } else {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // leftToLeft = 0 is ConstraintLayout.LayoutParams.PARENT_ID, which pins the left edge
            // to the parent.
            layoutParams.topToBottom = R.id.explainAnchor
            layoutParams.leftToLeft = 0
            layoutParams.leftMargin = basePadding
            layoutParams.rightMargin = basePadding
            parent.addView(explainView, layoutParams)
        }
    }

    /**
     * Both methods use fragment.requireView(), which throws when the fragment has no view.
     */
    private class PermissionResultHandler : com.bytedance.sdk.commonsdk.biz.proguard.hg.o {

        /**
         * Adds the constraint-layout banner (relative = false), but only when the root view is a
         * ViewGroup.
         */
        override fun a(fragment: Fragment, permissionArray: Array<String>) {
            val rootView: View = fragment.requireView()
            if (rootView is ViewGroup) {
                addPermissionExplain(false, rootView, permissionArray)
            }
        }

        /**
         * Removes the banner by its tag from the fragment's root view.
         */
        override fun b(fragment: Fragment) {
            removePermissionExplain(fragment.requireView() as ViewGroup)
        }
    }

    /**
     * Returns true for codes 5, 7 and 12 after showing a message through sg.u.c. Every other code
     * returns false. For example, code 7 with config.n = 2 shows the video text followed by "2个".
     */
    private class SelectionLimitChecker : com.bytedance.sdk.commonsdk.biz.proguard.hg.f0 {

        override fun a(context: Context?, media: LocalMedia?, config: com.bytedance.sdk.commonsdk.biz.proguard.cg.k, resultCode: Int): Boolean {
            return when (resultCode) {
                5 -> {
                    com.bytedance.sdk.commonsdk.biz.proguard.sg.u.c(context, "图片最少不能低于" + config.l + "张")
                    true
                }

                7 -> {
                    com.bytedance.sdk.commonsdk.biz.proguard.sg.u.c(context, "视频最少不能低于" + config.n + "个")
                    true
                }

                12 -> {
                    com.bytedance.sdk.commonsdk.biz.proguard.sg.u.c(context, "音频最少不能低于" + config.o_3 + "个")
                    true
                }

                else -> false
            }
        }
    }

    private class ResultPathCallback : com.bytedance.sdk.commonsdk.biz.proguard.eg.j {
        /**
         * Passes the original path, plus the value sg.n.a derives from context, path and MIME
         * type. Nothing happens when call is null.
         */
        override fun a(context: Context?, path: String?, mimeType: String?, call: com.bytedance.sdk.commonsdk.biz.proguard.hg.l?) {
            call?.a(path, com.bytedance.sdk.commonsdk.biz.proguard.sg.n.a(context, path, mimeType))
        }
    }

    private class PermissionRationale : com.bytedance.sdk.commonsdk.biz.proguard.hg.n {
        /**
         * Uses the same first-entry matching as addPermissionExplain to choose one of three
         * messages. It then shows a dialog whose button forwards the fragment and request code to
         * ng.d.b.
         */
        override fun a(fragment: Fragment, permissionArray: Array<String>, requestCode: Int, callback: com.bytedance.sdk.commonsdk.biz.proguard.hg.d<Boolean>?) {
            val explain: String
            if (TextUtils.equals(permissionArray[0], com.bytedance.sdk.commonsdk.biz.proguard.ng.b.h[0])) {
                explain = "缺少相机权限\n可能会导致不能使用摄像头功能"
            } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
                explain = "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
            } else {
                explain = "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
            }
            val dialog = com.bytedance.sdk.commonsdk.biz.proguard.dg.d.a(fragment.context, explain)
            dialog.b("去设置")
            dialog.c(-8552961)
            dialog.e(-13421773)
            dialog.g(RationaleSettingsClickListener(fragment, requestCode, dialog))
            dialog.show()
        }

        /**
         * Keeps the fragment, request code and dialog, so one click both forwards the request code
         * and dismisses that same dialog.
         */
        private class RationaleSettingsClickListener(private val context: Fragment, private val requestCode: Int, private val dialog: com.bytedance.sdk.commonsdk.biz.proguard.dg.d) : com.bytedance.sdk.commonsdk.biz.proguard.dg.d.a_2 {
            override fun onClick(v: View?) {
                com.bytedance.sdk.commonsdk.biz.proguard.ng.d.b(context, requestCode)
                dialog.dismiss()
            }
        }

    }

    /**
     * A null result is turned into an empty list, so onSuccess always receives a non-null list.
     * onCancel is empty, so the caller is never told about a cancellation.
     */
    private class OnResultCallback(private val onSuccess: (List<LocalMedia>) -> Unit) : com.bytedance.sdk.commonsdk.biz.proguard.hg.c0<LocalMedia> {
        override fun a(result: ArrayList<LocalMedia>?) {
            onSuccess(result ?: emptyList())
        }

        override fun onCancel() {
        }
    }

    /**
     * isSingle feeds d1 (1 when isSingle is 1, otherwise 2) and is also passed unchanged to v0.
     * For example, isSingle = 3 gives d1(2) and v0(3). isReturnUrl goes to m, selectedList goes to
     * c1, and onSuccess is wrapped as the final e call.
     */
    fun startSelection(
        activity: FragmentActivity,
        isSingle: Int = 1,
        isReturnUrl: Boolean = true,
        selectedList: List<LocalMedia>? = null,
        onSuccess: (List<LocalMedia>) -> Unit
    ) {
        // The style is built first because buildCropOptions reads its colors from it.
        val selectorStyle = buildSelectorStyle()
        val cropOptions = buildCropOptions(selectorStyle)

        com.bytedance.sdk.commonsdk.biz.proguard.bg.o.d(activity)
            .i(com.bytedance.sdk.commonsdk.biz.proguard.cg.i.c())
            .e1(selectorStyle)
            .p0(com.bytedance.sdk.commonsdk.biz.proguard.u3.b.g())
            .c0(CompressEngine())
            .U0(ResultPathCallback())
            .Y(GalleryLauncher())
            .X0(SelectionLimitChecker())
            .i0(CropLauncher(getSandboxRootPath(), cropOptions))
            .H0(PermissionResultHandler())
            .J0(PreviewStarter())
            .G0(PermissionRationale())
            .F(true)
            .f0 { context: Context ->
                createDialog(
                    context
                )
            }
            .r0(LayoutResolver())
            .d1(if (isSingle == 1) 1 else 2)
            .n(true)
            .m(isReturnUrl)
            .q(true)
            .I(true)
            .L(true)
            .J(true)
            .v(true)
            .l(true)
            .v0(isSingle)
            .s(true)
            .c1(selectedList)
            .e(OnResultCallback(onSuccess))
    }

    private class PreviewStarter : com.bytedance.sdk.commonsdk.biz.proguard.hg.r {
        /**
         * Creates the custom preview fragment and hands it the preview state in the argument order
         * J2 expects. It then attaches the fragment through bg.a_2.a under the tag
         * PictureSelectorPreviewFragment.Q.
         */
        override fun a(
            context: Context?, currentPosition: Int, totalNum: Int, currentPage: Int, totalCount: Long,
            bucketName: String?, isOriginal: Boolean, imageData: ArrayList<LocalMedia>?, isRemoveAction: Boolean
        ) {
            val fragment: PictureSelectorPreviewFragment = CustomPreviewFragment.newInstance()
            fragment.J2(isRemoveAction, bucketName, isOriginal, currentPosition, totalNum, currentPage, totalCount, imageData)
            // context must be a FragmentActivity or null, or the cast throws ClassCastException.
            com.bytedance.sdk.commonsdk.biz.proguard.bg.a_2.a(context as FragmentActivity?, PictureSelectorPreviewFragment.Q, fragment)
        }
    }

    /**
     * Builds the bottom, title-bar and main sub-styles from library resources and fixed values,
     * then merges all three into one container. Colors are read through s3.a_2.getContext(), and
     * the 52f and 6f sizes pass through sg.e.a.
     */
    private fun buildSelectorStyle(): com.bytedance.sdk.commonsdk.biz.proguard.qg.c {
        val selectorStyle = com.bytedance.sdk.commonsdk.biz.proguard.qg.c()

        val bottomStyle = com.bytedance.sdk.commonsdk.biz.proguard.qg.b()
        bottomStyle.I(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.f1))
        bottomStyle.J(com.luck.picture.lib.R.string.s0)
        bottomStyle.L(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.J0))
        bottomStyle.M(16)
        bottomStyle.T(false)
        bottomStyle.N(com.luck.picture.lib.R.string.u0)
        bottomStyle.P(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.l1))

        // ==== title bar
        val titleBarStyle = com.bytedance.sdk.commonsdk.biz.proguard.qg.f()
        titleBarStyle.y(true)
        titleBarStyle.w(true)
        titleBarStyle.D(com.luck.picture.lib.R.drawable.V0)
        titleBarStyle.O(com.luck.picture.lib.R.drawable.z1)
        titleBarStyle.C(com.luck.picture.lib.R.drawable.C1)

        // ==== main style
        val mainStyle = com.bytedance.sdk.commonsdk.biz.proguard.qg.e()
        mainStyle.W0(true)
        mainStyle.J0(false)
        mainStyle.G0(true)
        mainStyle.P0(com.luck.picture.lib.R.drawable.j1)
        mainStyle.H0(com.luck.picture.lib.R.drawable.V1)
        mainStyle.R0(com.luck.picture.lib.R.drawable.b2)
        mainStyle.U0(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.D0))
        mainStyle.S0(com.luck.picture.lib.R.string.O0)
        mainStyle.q0(com.luck.picture.lib.R.drawable.W1)
        mainStyle.s0(com.bytedance.sdk.commonsdk.biz.proguard.sg.e.a(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), 52f))
        mainStyle.L0(com.luck.picture.lib.R.string.G0)
        mainStyle.O0(14)
        mainStyle.N0(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.l1))
        mainStyle.I0(com.bytedance.sdk.commonsdk.biz.proguard.sg.e.a(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), 6f))
        mainStyle.Q0(com.luck.picture.lib.R.drawable.a2)
        mainStyle.X0(com.luck.picture.lib.R.string.P0)
        mainStyle.Z0(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.l1))
        mainStyle.D0(ContextCompat.getColor(com.bytedance.sdk.commonsdk.biz.proguard.s3.a_2.getContext(), com.luck.picture.lib.R.color.Q0))
        mainStyle.B0(true)
        mainStyle.K0(true)
        mainStyle.o0(false)

        // ==== merge style
        selectorStyle.i(titleBarStyle)
        selectorStyle.g(bottomStyle)
        selectorStyle.h(mainStyle)
        return selectorStyle
    }

    /**
     * Serves GalleryLauncher: a removes the banner, and b wraps the single permission in an array
     * for the relative-layout banner. With relative set to true, RECORD_AUDIO gets the first of
     * the two audio texts.
     */
    private class ExplainViewCallback : com.bytedance.sdk.commonsdk.biz.proguard.uf.i {
        override fun a(container: ViewGroup) {
            removePermissionExplain(container)
        }

        override fun b(context: Context?, container: ViewGroup, permission: String?) {
            addPermissionExplain(true, container, arrayOf(permission))
        }
    }

    private class PermissionDeniedHandler : com.bytedance.sdk.commonsdk.biz.proguard.uf.h {
        /**
         * Only RECORD_AUDIO gets the microphone text. Any other permission gets the camera text.
         */
        override fun a(context: Context?, permission: String?, requestCode: Int) {
            val explain: String = if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                "缺少麦克风权限\n可能会导致录视频无法采集声音"
            } else {
                "缺少相机权限\n可能会导致不能使用摄像头功能"
            }
            val dialog = com.bytedance.sdk.commonsdk.biz.proguard.dg.d.a(context, explain)
            dialog.b("去设置")
            dialog.c(-8552961)
            dialog.e(-13421773)
            dialog.g(DeniedSettingsClickListener(context, requestCode, dialog))
            dialog.show()
        }

        /**
         * context must be an Activity or null, or the cast before vf.c.a throws
         * ClassCastException.
         */
        private class DeniedSettingsClickListener(private val context: Context?, private val requestCode: Int, private val dialog: com.bytedance.sdk.commonsdk.biz.proguard.dg.d) : com.bytedance.sdk.commonsdk.biz.proguard.dg.d.a_2 {
            override fun onClick(v: View?) {
                com.bytedance.sdk.commonsdk.biz.proguard.vf.c.a(context as Activity?, requestCode)
                dialog.dismiss()
            }
        }
    }

}
