package com.ch999.facedetect.request

/** Stand-in for the face-detect SDK's request settings: the backend base URL. */
object FaceDetectRequest {
    @JvmStatic
    var baseUrl: String = ""
}
