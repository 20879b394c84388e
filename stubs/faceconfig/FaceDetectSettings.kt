package faceconfig

/** Stand-in for the face-detect SDK's settings: the detect mode. */
object FaceDetectSettings {
    @JvmStatic
    var mode: Int = 0
}
