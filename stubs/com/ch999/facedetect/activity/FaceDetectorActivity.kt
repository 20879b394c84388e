package com.ch999.facedetect.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * Stand-in for the face-detect SDK's screen (camera and face service are devices here): a plain
 * page that names itself.
 */
class FaceDetectorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "人脸识别（替身页面：相机与识别服务不可用）"
            gravity = Gravity.CENTER
        })
    }
}
