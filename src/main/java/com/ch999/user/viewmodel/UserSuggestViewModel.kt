/*
 * Builds a multipart form of the content, the contact and one "files" part per attachment, posts
 * it on the IO dispatcher and publishes the outcome on the main thread through submitResult. post
 * blocks and throws on any failure, and runCatching turns that into a failed Result. submit runs
 * in viewModelScope, so a cancelled scope publishes no result.
 */
package com.ch999.user.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ch999.user.model.SuggestFileInfoBean
import com.scorpio.baselib.http.HttpManager
import com.scorpio.baselib.http.callback.ResponseParser
import imagecompressutil.example.com.lubancompresslib.ImageCompressHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pririlix.userinfo.HostConfig
import java.io.IOException

/** Sends the feedback form, with its attachments, as one multipart request. */
class UserSuggestViewModel : ViewModel() {

    private val submitResult = MutableLiveData<Result<String>>()

    /** The outcome of the last submit: the server's message, or the error. */
    fun getSubmitResult(): LiveData<Result<String>> = submitResult

    fun submit(context: Context, content: String, contact: String, files: List<SuggestFileInfoBean>) {
        // Keeps only the application context, because the background work may outlive the
        // activity.
        val app = context.applicationContext
        // Copies the list, so changes the caller makes to its list during the upload do not change
        // what is sent.
        val attachments = files.toList()
        viewModelScope.launch {
            submitResult.value = withContext(Dispatchers.IO) {
                runCatching { post(app, content, contact, attachments) }
            }
        }
    }

    private fun post(context: Context, content: String, contact: String, files: List<SuggestFileInfoBean>): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("content", content)
            .addFormDataPart("contact", contact)
        for (file in files) {
            // Only images flagged needCompress go through the compressor and are sent as JPEG;
            // videos and other images are read raw.
            val part = if (file.type == 1 && file.needCompress) {
                ImageCompressHelper.compress(context, file.uri).asRequestBody("image/jpeg".toMediaType())
            } else {
                val resolver = context.contentResolver
                val bytes = resolver.openInputStream(file.uri)?.use { it.readBytes() }
                    ?: throw IOException("cannot read ${file.uri}")
                // Uses the resolver's MIME type, or application/octet-stream when that type is
                // unknown.
                bytes.toRequestBody((resolver.getType(file.uri) ?: "application/octet-stream").toMediaType())
            }
            body.addFormDataPart("files", file.name, part)
        }
        val request = Request.Builder().url(HostConfig.baseUrl() + "/web/api/feedback/submit/v1").post(body.build()).build()
        HttpManager.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // A non-zero envelope code throws a ServerException here, which becomes a failed
            // Result.
            val parsed = ResponseParser().parse(response.body!!.string(), Any::class.java)
            // A missing or empty userMsg becomes the fixed thank-you text, so every success
            // carries a message.
            return parsed.userMsg?.takeIf { it.isNotEmpty() } ?: "提交成功，感谢您的反馈"
        }
    }
}
